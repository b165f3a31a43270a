// Stand-in for androidx.appcompat.app.AlertDialog.Builder: collects title, message, view and
// buttons in params, and builds (create) or builds and shows (show) the dialog.
package alert;

import android.content.Context;
import android.content.DialogInterface;

import compat.AppAlertDialog;
import compat.DialogParams;

public class AlertBuilder {
    public final DialogParams params;

    public AlertBuilder(Context context) {
        params = new DialogParams(context);
    }

    public AlertBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        params.positiveText = params.context.getText(textId);
        params.positiveListener = listener;
        return this;
    }

    public AlertBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        params.negativeText = params.context.getText(textId);
        params.negativeListener = listener;
        return this;
    }

    public AppAlertDialog create() {
        return new AppAlertDialog(params);
    }

    public AppAlertDialog show() {
        AppAlertDialog dialog = create();
        dialog.show();
        return dialog;
    }
}

// Stand-in for androidx.appcompat.app.AlertDialog: the framework alert dialog built from a
// builder's params; alert.positiveButton is the shown positive button, set before the show
// listener runs.
package androidx.appcompat.app;

import android.os.Bundle;
import android.widget.Button;

public class AlertDialog extends android.app.AlertDialog {
    /** Stand-in for AlertController: the dialog's buttons once it is created. */
    public static final class Controller {
        public Button positiveButton;
    }

    public final Controller alert = new Controller();

    public AlertDialog(AlertParams params) {
        super(params.context);
        if (params.title != null) setTitle(params.title);
        if (params.message != null) setMessage(params.message);
        if (params.view != null) setView(params.view);
        if (params.positiveText != null) setButton(BUTTON_POSITIVE, params.positiveText, params.positiveListener);
        if (params.negativeText != null) setButton(BUTTON_NEGATIVE, params.negativeText, params.negativeListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alert.positiveButton = getButton(BUTTON_POSITIVE);
    }
}

// Stand-in for androidx.appcompat.app.AlertController.AlertParams: what a dialog builder collects.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertParams {
    public final Context context;
    public CharSequence title, message, positiveText, negativeText;
    public View view;
    public DialogInterface.OnClickListener positiveListener, negativeListener;

    public AlertParams(Context context) {
        this.context = context;
    }
}

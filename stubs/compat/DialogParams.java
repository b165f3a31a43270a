// Stand-in for androidx.appcompat.app.AlertController.AlertParams: what a dialog builder collects.
package compat;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class DialogParams {
    public final Context context;
    public CharSequence title, message, positiveText, negativeText;
    public View view;
    public DialogInterface.OnClickListener positiveListener, negativeListener;

    public DialogParams(Context context) {
        this.context = context;
    }
}

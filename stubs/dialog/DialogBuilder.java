// Stand-in for com.google.android.material.dialog.MaterialAlertDialogBuilder: the alert dialog
// builder (alert.AlertBuilder) as the screens create it.
package dialog;

import android.content.Context;

import alert.AlertBuilder;

public class DialogBuilder extends AlertBuilder {
    public DialogBuilder(Context context) {
        super(context);
    }
}

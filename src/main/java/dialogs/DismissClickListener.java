/*
 * Closes whatever dialog invoked it; neither the button pressed nor kind changes that.
 */
package dialogs;

import android.content.DialogInterface;

/** A dialog's cancel button: closes the dialog and does nothing else. */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DismissClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

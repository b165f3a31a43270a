// Stand-in for com.google.android.material.dialog.MaterialAlertDialogBuilder: the alert dialog
// builder (androidx.appcompat.app.AlertDialogBuilder) as the screens create it.
package com.google.android.material.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialogBuilder;

/**
 * Applies no Material theme overlay or background shape, unlike the real builder.
 */
public class MaterialAlertDialogBuilder extends AlertDialogBuilder {
    public MaterialAlertDialogBuilder(Context context) {
        super(context);
    }
}

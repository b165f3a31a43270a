/*
 * Routes clicks by kind. Each kind casts target to what it needs, so the kind and the target
 * passed in must agree or the cast fails.
 */
package callbacks;

import android.view.View;

import androidx.fragment.app.Fragment;

import utils.AppUtils;

/** Click listener of several screens; kind decides what target is. */
public final class CallbackClickListener implements View.OnClickListener {
    /**
     * kind decides the cast of target: an Activity for 1 and a Fragment for 3.
     */
    public final int kind;
    public final Object target;

    public CallbackClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // Kinds without a case, such as 2, do nothing. The history clear runs on the database
        // executor, off the click's main thread.
        switch (kind) {
            // Downloads' back arrow closes the screen.
            case 1 -> ((android.app.Activity) target).finish();
            // Error's retry: back to the screen that failed, whose view loads again.
            case 3 -> AppUtils.navController(((Fragment) target).requireActivity()).popBackStack();
            // History's clear action: the whole reading history goes.
            case 4 -> org.garratec.garratec.database.GarratecDatabase.databaseExecutor.execute(() -> androidx.work.impl.model.WorkTypeConvertersAndDBUtil.performBlocking(
                    org.garratec.garratec.database.GarratecDatabase.getInstance(), false, true, new app.db.queries.QueryDispatcher(7)));
        }
    }
}

package app.sidesheet;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup.MarginLayoutParams;

import androidx.annotation.NonNull;

import com.google.android.material.animation.AnimationUtils;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SheetSlideAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final SideSheetBehavior sheet;
    public final MarginLayoutParams params;
    public final View view;
    public final int startMargin;

    public SheetSlideAnimatorListener(SideSheetBehavior sheet, MarginLayoutParams params,
                                      int startMargin, View view) {
        this.sheet = sheet;
        this.params = params;
        this.startMargin = startMargin;
        this.view = view;
    }

    /**
     * Each frame passes startMargin, the animated fraction and 0 to the interpolation and writes
     * the result through sheet.sheetDelegate. Changing layout params alone does not lay the view out again, so
     * requestLayout is needed.
     */
    @Override public void onAnimationUpdate(@NonNull ValueAnimator valueAnimator) {
        sheet.sheetDelegate.setTopMargin(params, AnimationUtils.lerp(startMargin, 0, valueAnimator.getAnimatedFraction()));
        view.requestLayout();
    }
}

// Stand-in for ItemTouchHelper.RecoverAnimation: slides a released row from its offset back to its
// place; translateX/translateY hold where it is drawn now.
package recycler;

import android.animation.ValueAnimator;

public class ReturnAnimation {
    public final ItemHolder viewHolder;
    public final int actionState;
    public float translateX, translateY;
    final ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);

    public ReturnAnimation(ItemHolder viewHolder, int actionState, float startX, float startY) {
        this.viewHolder = viewHolder;
        this.actionState = actionState;
        animator.addUpdateListener(animation -> {
            float left = (float) animation.getAnimatedValue();
            translateX = startX * left;
            translateY = startY * left;
            viewHolder.itemView.setTranslationX(translateX);
            viewHolder.itemView.setTranslationY(translateY);
        });
    }
}

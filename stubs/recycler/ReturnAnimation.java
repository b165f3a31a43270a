// Stand-in for ItemTouchHelper.RecoverAnimation: slides a released row from its offset back to its
// place; translateX/translateY hold where it is drawn now.
package recycler;

import android.animation.ValueAnimator;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public class ReturnAnimation {
    public final ViewHolder viewHolder;
    public final int actionState;
    public float translateX, translateY;
    final ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);

    public ReturnAnimation(ViewHolder viewHolder, int actionState, float startX, float startY) {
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

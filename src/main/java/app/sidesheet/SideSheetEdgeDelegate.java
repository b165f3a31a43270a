/*
 * Answers a side sheet's geometry queries for one edge, fixed at construction: 0 for the left
 * side, any other value for the right. Each method reads the widths and margins held on behavior
 * and mirrors the result between the two sides. The values are horizontal positions, widths and
 * margins. The left edge's outer limit is negative, -(childWidth + innerMargin), while the right
 * edge's is parentWidth.
 */
package app.sidesheet;

import android.view.View;
import android.view.ViewGroup.MarginLayoutParams;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.util.AppUtils;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetEdgeDelegate extends AppUtils {
    public final SideSheetBehavior behavior;
    // 0: sheet anchored at the left edge, otherwise at the right edge
    public final int edge;

    public SideSheetEdgeDelegate(SideSheetBehavior behavior, int edge) {
        this.edge = edge;
        this.behavior = behavior;
    }

    @Override public int getViewOffset(View child) {
        return switch (edge) {
            // The left edge measures from the child's right side and the right edge from its left
            // side, each pushed outward by innerMargin.
            case 0 -> child.getRight() + behavior.innerMargin;
            default -> child.getLeft() - behavior.innerMargin;
        };
    }

    @Override public int getScrollRange() {
        return switch (edge) {
            case 0 -> -behavior.childWidth;
            default -> getMinHeight();
        };
    }

    @Override public int getBehaviorOffset(CoordinatorLayout parent) {
        return switch (edge) {
            case 0 -> parent.getLeft();
            default -> parent.getRight();
        };
    }

    @Override public int getChildCount() {
        return switch (edge) {
            case 0 -> 1;
            default -> 0;
        };
    }

    @Override public int getMinHeight() {
        return switch (edge) {
            // Clamped at 0. For the right edge, with parentWidth 1000, childWidth 300 and
            // innerMargin 20, this gives 680.
            case 0 -> Math.max(0, behavior.parentInnerEdge + behavior.innerMargin);
            default -> Math.max(0, behavior.parentWidth - behavior.childWidth - behavior.innerMargin);
        };
    }

    @Override public int getMaxHeight() {
        return switch (edge) {
            case 0 -> -behavior.childWidth - behavior.innerMargin;
            default -> behavior.parentWidth;
        };
    }

    @Override public int getCurrentHeight() {
        return switch (edge) {
            case 0 -> behavior.innerMargin;
            default -> behavior.parentWidth;
        };
    }

    @Override public boolean canFlingBy(float velocityX) {
       return switch (edge) {
            // Only a positive velocity counts for the left edge and only a negative one for the
            // right. Zero counts for neither.
            case 0 -> velocityX > 0;
            default -> velocityX < 0;
        };
    }

    @Override public boolean isViewAttached(View child) {
        return switch (edge) {
            // Compares against the midpoint of the two limits. With the numbers above, the right
            // edge tests getLeft() > (680 + 1000) / 2 = 840. The left edge, with parentInnerEdge
            // 0, tests getRight() < (20 + 320) / 2 = 170.
            case 0 -> child.getRight() < (getMinHeight() - getMaxHeight()) / 2;
            default -> child.getLeft() > (getMinHeight() + behavior.parentWidth) / 2;
        };
    }

    @Override public boolean isPointInside(float velocityX, float velocityY) {
        return switch (edge) {
            // Both edges use the same test: horizontal speed must exceed vertical speed and be
            // above 500 in magnitude.
            case 0 -> Math.abs(velocityX) > Math.abs(velocityY)
                && Math.abs(velocityX) > 500;
            default -> Math.abs(velocityX) > Math.abs(velocityY)
                    && Math.abs(velocityX) > 500;
        };
    }

    @Override public boolean shouldSnapTo(View child, float tolerance) {
        return switch (edge) {
            // The position is advanced by tolerance scaled by hideFriction before its magnitude is
            // compared with 0.5.
            case 0 -> Math.abs(child.getLeft() + tolerance * behavior.hideFriction)
                > 0.5F;
            default -> Math.abs(child.getRight() + tolerance * behavior.hideFriction)
                > 0.5F;
        };
    }

    @Override public void setVerticalMargins(@NonNull MarginLayoutParams params,
            int unscaledMargins, int extraMargin) {
        switch (edge) {
            // The margin is written only when unscaledMargins is at most behavior.parentWidth, so the
            // right-edge value is never negative. Otherwise the margin is left unchanged.
            case 0: if (unscaledMargins <= behavior.parentWidth) params.leftMargin = extraMargin; break;
            default: if (unscaledMargins <= behavior.parentWidth) params.rightMargin = behavior.parentWidth - unscaledMargins; break;
        }
    }

    @Override public void setTopMargin(@NonNull MarginLayoutParams params, int topMargin) {
        switch (edge) {
            // Writes the side margin on the anchored edge. getTopMargin and getBottomMargin read
            // the same field back.
            case 0 -> params.leftMargin = topMargin;
            default -> params.rightMargin = topMargin;
        }
    }

    @Override public int getTopMargin(@NonNull MarginLayoutParams params) {
        return switch (edge) {
            case 0 -> params.leftMargin;
            default -> params.rightMargin;
        };
    }

    @Override public int getBottomMargin(@NonNull MarginLayoutParams params) {
        return switch (edge) {
            case 0 -> params.leftMargin;
            default -> params.rightMargin;
        };
    }

    @Override public float getScaleForIndex(int i) {
        return switch (edge) {
            case 0 -> {
                float minHeight = getMaxHeight();
                // Maps a position linearly between the two limits. For the left edge,
                // getMaxHeight() gives 0 and getMinHeight() gives 1. For the right edge, with the
                // numbers above, 680 gives 1 and 1000 gives 0.
                yield (i - minHeight) / ((float) getMinHeight() - minHeight);
            }
            default -> {
                float maxHeight = behavior.parentWidth;
                yield (maxHeight - i) / (maxHeight - getMinHeight());
            }
        };
    }
}

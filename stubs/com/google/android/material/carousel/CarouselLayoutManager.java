// Stand-in for com.google.android.material.carousel.CarouselLayoutManager: a horizontal line of
// items; requestLayout() lays its list out again.
package com.google.android.material.carousel;

import androidx.recyclerview.widget.LinearLayoutManager;

public class CarouselLayoutManager extends LinearLayoutManager {
    public CarouselLayoutManager() {
        super(HORIZONTAL);
    }

    public void requestLayout() {
        if (recyclerView != null) recyclerView.requestLayout();
    }
}

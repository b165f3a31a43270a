// Stand-in for com.google.android.material.tabs.TabLayoutMediator with its
// ViewPagerOnTabSelectedListener and TabLayoutOnPageChangeCallback: keeps a tab row in step with a
// pager. The search screen attaches it itself (adapter, observer and both listeners);
// populateTabs makes one tab per page, lets the strategy name it, and selects the pager's page.
package com.google.android.material.tabs;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.viewpager2.adapter.PagerAdapterObserver;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Has no attach() or detach(), so the caller sets adapter, adapterObserver and both listeners,
 * while the real mediator wires them itself.
 */
public final class TabLayoutMediator {
    public interface TabConfigurationStrategy {
        void onConfigureTab(TabLayout.Tab tab, int position);
    }

    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final TabConfigurationStrategy strategy;
    public Adapter adapter;
    public PagerAdapterObserver adapterObserver;
    public ViewPagerOnTabSelectedListener tabSelectedListener;
    public TabLayoutOnPageChangeCallback pageChangeCallback;
    public boolean attached;

    public TabLayoutMediator(TabLayout tabLayout, ViewPager2 viewPager, TabConfigurationStrategy strategy) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.strategy = strategy;
    }

    public void populateTabs() {
        tabLayout.removeAllTabs();
        if (adapter == null) return;
        int count = adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            strategy.onConfigureTab(tab, i);
            tabLayout.addTab(tab, false);
        }
        if (count > 0) {
            int selected = Math.min(viewPager.getCurrentItem(), count - 1);
            if (selected != tabLayout.getSelectedTabPosition()) tabLayout.selectTab(tabLayout.getTabAt(selected));
        }
    }

    /** Shows the page of the tab tapped. */
    public static final class ViewPagerOnTabSelectedListener implements TabLayout.OnTabSelectedListener {
        public final ViewPager2 viewPager;

        public ViewPagerOnTabSelectedListener(ViewPager2 viewPager) {
            this.viewPager = viewPager;
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Always scrolls smoothly, while the real listener follows the mediator's smoothScroll
            // setting.
            viewPager.setCurrentItem(tab.getPosition(), true);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    }

    /** Selects the tab of the page the pager moved to. */
    public static final class TabLayoutOnPageChangeCallback extends ViewPager2.OnPageChangeCallback {
        public final TabLayout tabLayout;

        public TabLayoutOnPageChangeCallback(TabLayout tabLayout) {
            this.tabLayout = tabLayout;
        }

        /**
         * Only page selection is handled here, while the real callback also moves the tab
         * indicator as a page scrolls.
         */
        @Override
        public void onPageSelected(int position) {
            if (position != tabLayout.getSelectedTabPosition() && position < tabLayout.getTabCount()) {
                tabLayout.selectTab(tabLayout.getTabAt(position));
            }
        }
    }
}

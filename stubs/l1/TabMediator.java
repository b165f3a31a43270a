// Stand-in for com.google.android.material.tabs.TabLayoutMediator: keeps a tab row in step with a
// pager. The search screen attaches it itself (adapter, observer and both listeners);
// populateTabs makes one tab per page, lets the strategy name it, and selects the pager's page.
package l1;

import androidx.viewpager2.adapter.b_2;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.recyclerview.widget.RecyclerView.Adapter;

import x4.PagerTabSelectedListener;
import x4.TabPageChangeCallback;

public final class TabMediator {
    public interface TabConfigurationStrategy {
        void onConfigureTab(TabLayout.Tab tab, int position);
    }

    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final TabConfigurationStrategy strategy;
    public Adapter adapter;
    public b_2 adapterObserver;
    public PagerTabSelectedListener tabSelectedListener;
    public TabPageChangeCallback pageChangeCallback;
    public boolean attached;

    public TabMediator(TabLayout tabLayout, ViewPager2 viewPager, TabConfigurationStrategy strategy) {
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
}

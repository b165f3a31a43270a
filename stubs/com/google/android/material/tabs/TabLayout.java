// Stand-in for com.google.android.material.tabs.TabLayout: a scrollable row of text tabs; tapping
// a tab selects it and tells the listeners in selectedListeners; setScrollPosition moves the
// selection mark without telling them (what the pager does while it scrolls).
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Marks the selected tab with bold text and draws no indicator line, unlike the real TabLayout.
 */
public class TabLayout extends HorizontalScrollView {
    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public static final class Tab {
        public final TabLayout parent;
        public final TextView view;
        public CharSequence text;
        int position = -1;

        Tab(TabLayout parent) {
            this.parent = parent;
            view = new TextView(parent.getContext());
            int pad = Math.round(16 * parent.getResources().getDisplayMetrics().density);
            view.setPadding(pad, pad / 2, pad, pad / 2);
            view.setGravity(Gravity.CENTER);
            view.setOnClickListener(v -> parent.selectTab(this));
        }

        public Tab setText(CharSequence text) {
            this.text = text;
            view.setText(text);
            return this;
        }

        public int getPosition() {
            return position;
        }
    }

    /** The selection listeners. */
    public final ArrayList selectedListeners = new ArrayList();
    private final LinearLayout strip;
    private final ArrayList<Tab> tabs = new ArrayList<>();
    private Tab selected;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        strip = new LinearLayout(context);
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public Tab newTab() {
        return new Tab(this);
    }

    public void addTab(Tab tab, boolean setSelected) {
        tab.position = tabs.size();
        tabs.add(tab);
        strip.addView(tab.view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        if (setSelected) selectTab(tab);
    }

    public void removeAllTabs() {
        strip.removeAllViews();
        for (Tab tab : tabs) tab.position = -1;
        tabs.clear();
        selected = null;
    }

    public int getTabCount() {
        return tabs.size();
    }

    public Tab getTabAt(int index) {
        return index < 0 || index >= tabs.size() ? null : tabs.get(index);
    }

    public int getSelectedTabPosition() {
        return selected == null ? -1 : selected.position;
    }

    public void selectTab(Tab tab) {
        Tab before = selected;
        ArrayList listeners = new ArrayList(selectedListeners);
        if (tab == before) {
            if (tab != null) for (Object listener : listeners) ((OnTabSelectedListener) listener).onTabReselected(tab);
            return;
        }
        mark(tab == null ? -1 : tab.position);
        selected = tab;
        if (before != null) for (Object listener : listeners) ((OnTabSelectedListener) listener).onTabUnselected(before);
        if (tab != null) for (Object listener : listeners) ((OnTabSelectedListener) listener).onTabSelected(tab);
    }

    /** Marks the tab nearest to position + offset and scrolls it into view. */
    public void setScrollPosition(int position, float offset, boolean updateSelectedText, boolean updateIndicator, boolean updateScroll) {
        // Snaps to the nearest tab: position 1 with offset 0.6 gives index 2, which is marked at
        // once, while the real layout slides its indicator part way.
        int index = Math.round(position + offset);
        if (index < 0 || index >= tabs.size()) return;
        if (updateSelectedText || updateIndicator) mark(index);
        if (updateScroll) smoothScrollTo(tabs.get(index).view.getLeft(), 0);
    }

    private void mark(int index) {
        for (Tab tab : tabs) {
            tab.view.setSelected(tab.position == index);
            tab.view.setTypeface(null, tab.position == index ? Typeface.BOLD : Typeface.NORMAL);
        }
    }
}

// Stand-in for a library widget callback merged into CompatDelegate (tab and scroll notices).
package widget;

public interface WidgetCallback {
    void onTabSelected(int position);

    void onScrolled(int position, float offset);
}

// Stand-in for core's AccessibilityNodeProviderCompat, holding only its platform providers, which
// ask the compat object.
package androidx.core.view.accessibility;

import app.compat.CompatDelegate;

public class AccessibilityNodeProviderCompat {
    public static class AccessibilityNodeProviderApi19 {
        public final CompatDelegate compat;

        public AccessibilityNodeProviderApi19(CompatDelegate compat) {
            this.compat = compat;
        }
    }

    public static class AccessibilityNodeProviderApi26 extends AccessibilityNodeProviderApi19 {
        public AccessibilityNodeProviderApi26(CompatDelegate compat) {
            super(compat);
        }
    }
}

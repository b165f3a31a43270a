// Stand-in for core's AccessibilityNodeProviderCompat platform provider, which asks the compat object.
package accessibility;

import app.compat.CompatDelegate;

public class NodeProviderBase {
    public final CompatDelegate compat;

    public NodeProviderBase(CompatDelegate compat) {
        this.compat = compat;
    }
}

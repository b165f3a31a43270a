package accessibility;

import app.compat.CompatDelegate;

// Stand-in for core's AccessibilityNodeProviderCompat platform provider, which asks the compat object.
public class NodeProviderBase {
    public final CompatDelegate compat;

    public NodeProviderBase(CompatDelegate compat) {
        this.compat = compat;
    }
}

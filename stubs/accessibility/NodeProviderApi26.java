package accessibility;

import app.compat.CompatDelegate;

// Stand-in for core's AccessibilityNodeProviderCompat API 26 provider.
public class NodeProviderApi26 extends NodeProviderBase {
    public NodeProviderApi26(CompatDelegate compat) {
        super(compat);
    }
}

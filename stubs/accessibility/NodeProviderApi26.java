// Stand-in for core's AccessibilityNodeProviderCompat API 26 provider.
package accessibility;

import app.compat.CompatDelegate;

public class NodeProviderApi26 extends NodeProviderBase {
    public NodeProviderApi26(CompatDelegate compat) {
        super(compat);
    }
}

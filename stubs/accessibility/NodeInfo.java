// Stand-in for core's AccessibilityNodeInfoCompat.
package accessibility;

public final class NodeInfo {
}

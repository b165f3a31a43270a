package accessibility;

// Stand-in for core's AccessibilityNodeInfoCompat.
public final class NodeInfo {
}

// Stand-in for core's AccessibilityNodeInfoCompat.
package androidx.core.view.accessibility;

public final class AccessibilityNodeInfoCompat {
}

// Stand-in for Kotlin's kotlin.jvm.internal.markers.KMutableMap: marks a mutable Kotlin map.
package app.markers;

public interface MutableMapMarker extends MappedMarker {
}

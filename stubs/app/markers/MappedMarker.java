// Stand-in for Kotlin's kotlin.jvm.internal.markers.KMappedMarker: marks a read-only Kotlin collection.
package app.markers;

public interface MappedMarker {
}

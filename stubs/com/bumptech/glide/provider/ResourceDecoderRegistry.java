// Stand-in for Glide's ResourceDecoderRegistry, for its Entry: the data class and resource class it serves.
package com.bumptech.glide.provider;

public final class ResourceDecoderRegistry {
    private ResourceDecoderRegistry() {
    }

    public static final class Entry {
        public final Class dataClass;
        public final Class resourceClass;

        public Entry(Class dataClass, Class resourceClass) {
            this.dataClass = dataClass;
            this.resourceClass = resourceClass;
        }
    }
}

// Stand-in for Glide's ResourceDecoderRegistry.Entry: the data class and resource class it serves.
package n3;

public final class c_2 {
    public final Class a;
    public final Class b;

    public c_2(Class dataClass, Class resourceClass) {
        a = dataClass;
        b = resourceClass;
    }
}

// Stand-in for Glide's Resource: the held value.
package z2;

public interface a0_2 {
    Object get();
}

package z2;

// Stand-in for Glide's Resource: the held value.
public interface a0_2 {
    Object get();
}

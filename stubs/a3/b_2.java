package a3;

// Stand-in for Glide's BitmapPool.
public interface b_2 {
}

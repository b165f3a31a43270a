// Stand-in for Glide's BitmapPool.
package a3;

public interface b_2 {
}

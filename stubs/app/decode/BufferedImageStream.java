// Stand-in for Glide's RecyclableBufferedInputStream: its buffer and mark limit.
package app.decode;

public class BufferedImageStream {
    public volatile byte[] buffer = new byte[0];
    public int markLimit;
}

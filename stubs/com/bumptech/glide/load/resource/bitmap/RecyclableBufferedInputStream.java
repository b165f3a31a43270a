// Stand-in for Glide's RecyclableBufferedInputStream: its buffer and mark limit.
package com.bumptech.glide.load.resource.bitmap;

public class RecyclableBufferedInputStream {
    public volatile byte[] buffer = new byte[0];
    public int markLimit;
}

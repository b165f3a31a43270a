// Stand-in for Glide's ExceptionPassthroughInputStream: the read failure it recorded.
package com.bumptech.glide.util;

public class ExceptionPassthroughInputStream {
    public volatile java.io.IOException exception;
}

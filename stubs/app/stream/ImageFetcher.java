// Stand-in for Glide's ExceptionPassthroughInputStream: the read failure it recorded.
package app.stream;

public class ImageFetcher {
    public volatile java.io.IOException exception;
}

package app.stream;

// Stand-in for Glide's ExceptionPassthroughInputStream: the read failure it recorded.
public class ImageFetcher {
    public volatile java.io.IOException exception;
}

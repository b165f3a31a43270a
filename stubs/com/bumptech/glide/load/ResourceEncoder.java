// Stand-in for Glide's ResourceEncoder: encode writes the data to the file; getEncodeStrategy gives the
// encode strategy.
package com.bumptech.glide.load;

import java.io.File;

public interface ResourceEncoder {
    boolean encode(Object data, File file, Options options);

    int getEncodeStrategy(Options options);
}

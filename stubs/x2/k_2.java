// Stand-in for Glide's ResourceEncoder: c writes the data to the file, g is the encode strategy.
package x2;

import java.io.File;

public interface k_2 {
    boolean c(Object data, File file, h options);

    int g(h options);
}

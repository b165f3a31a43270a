// Stand-in for Glide's Options (no option is read).
package com.bumptech.glide.load;

public final class Options {
}

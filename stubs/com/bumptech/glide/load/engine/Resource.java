// Stand-in for Glide's Resource: the held value.
package com.bumptech.glide.load.engine;

public interface Resource {
    Object get();
}

// Stand-in for Glide's BitmapEncoder: writes a bitmap resource to a file as PNG.
package g3;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class b_2 implements x2.k_2 {
    @Override
    public boolean c(Object data, File file, x2.h options) {
        try (OutputStream out = new FileOutputStream(file)) {
            return ((Bitmap) ((z2.a0_2) data).get()).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public int g(x2.h options) {
        return 2;
    }
}

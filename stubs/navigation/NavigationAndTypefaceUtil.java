// Stand-in for two androidx helpers merged into one: Navigation.findNavController for a view or
// an activity, and TypefaceCompatUtil.mmap, which maps a font file.
package navigation;

import androidx.navigation.NavController;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.View;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public final class NavigationAndTypefaceUtil {
    public static NavController findNavController(View view) {
        Context context = view.getContext();
        // Finds the controller through the view's activity, while the real lookup walks up the
        // view's parents for one set on a view.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        NavController navigator = context instanceof Activity ? NavController.of((Activity) context) : null;
        if (navigator == null) throw new IllegalStateException("View " + view + " does not have a NavController set");
        return navigator;
    }

    public static NavController findNavController(Activity activity) {
        NavController navigator = NavController.of(activity);
        if (navigator == null) throw new IllegalStateException("Activity " + activity + " does not have a NavController set");
        return navigator;
    }

    /** The file's bytes mapped read-only, or null when it cannot be opened. */
    public static ByteBuffer mmap(Context context, Uri uri) {
        // Opens the file with no cancellation signal, while the real mmap takes one.
        try (ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(uri, "r", null)) {
            if (descriptor == null) return null;
            try (FileInputStream in = new FileInputStream(descriptor.getFileDescriptor())) {
                FileChannel channel = in.getChannel();
                return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
            }
        } catch (IOException e) {
            return null;
        }
    }
}

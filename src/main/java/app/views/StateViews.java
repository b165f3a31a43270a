/*
 * Fills a binding's icon, title, message and optional button, and shows or hides its root.
 * Separately, it tells an image file's type from its first bytes.
 */
package app.views;

import android.view.View;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import layouts.EmptyStateBinding;

/** Shows and hides a screen's empty-state block. */
public final class StateViews {
    private StateViews() {
    }

    /** With a button: its text and what a tap on it does. */
    public static void showEmpty(EmptyStateBinding host, int icon, int title, String message, int actionText,
                                 View.OnClickListener action) {
        // fill makes the root visible first and the button is set up after, so a button hidden by
        // the other showEmpty comes back.
        fill(host, icon, title, message);
        host.action.setText(actionText);
        host.action.setOnClickListener(action);
        host.action.setVisibility(View.VISIBLE);
    }

    /** Without a button. */
    public static void showEmpty(EmptyStateBinding host, int icon, int title, int message) {
        // The message is a string resource resolved with the root view's context, while the button
        // form takes ready text.
        fill(host, icon, title, host.root.getContext().getString(message));
        host.action.setVisibility(View.GONE);
    }

    public static void hide(EmptyStateBinding host) {
        // Only the root is hidden; the texts and listener stay set until the next show replaces
        // them.
        host.root.setVisibility(View.GONE);
    }

    private static void fill(EmptyStateBinding host, int icon, int title, String message) {
        host.icon.setImageResource(icon);
        host.title.setText(title);
        host.message.setText(message);
        host.root.setVisibility(View.VISIBLE);
    }

    /** What image a file holds, by its first bytes: "jpg", "png", "gif", or null for any other. */
    public static String imageType(File file) throws IOException {
        byte[] head = new byte[4];
        try (InputStream in = new FileInputStream(file)) {
            // A file shorter than four bytes, or a first read that returns fewer, gives null.
            if (in.read(head) < head.length) return null;
        }
        if ((head[0] & 0xff) == 0xff && (head[1] & 0xff) == 0xd8) return "jpg";
        if ((head[0] & 0xff) == 0x89 && head[1] == 'P' && head[2] == 'N' && head[3] == 'G') return "png";
        return head[0] == 'G' && head[1] == 'I' && head[2] == 'F' ? "gif" : null;
    }
}

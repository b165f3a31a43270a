// Stand-in for emoji2's FontRequestEmojiCompatConfig.FontRequestMetadataLoader under its shrunk
// name: c is the context, j the callback told of the loaded metadata (v) or the failure (u), f the
// lock; c() asks for the emoji font, b() lets go of the request. No font provider serves an emoji
// font here, so the request answers "provider not found" (1).
package androidx.emoji2.text;

import android.content.Context;

import l0.f_2;

public final class w_2 {
    public abstract static class Callback {
        public abstract void v(z_2 metadataRepo);

        public abstract void u(Throwable failure);
    }

    public final Context c;
    public final Object f = new Object();
    public Callback j;

    public w_2(Context c, Callback j) {
        this.c = c;
        this.j = j;
    }

    public f_2 c() {
        return new f_2(null, 1);
    }

    public void b() {
        synchronized (f) {
            j = null;
        }
    }
}

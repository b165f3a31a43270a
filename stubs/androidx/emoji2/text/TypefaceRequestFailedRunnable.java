// Stand-in for core's CallbackWithHandler failure runnable: tells the callback the failure reason.
package androidx.emoji2.text;

import app.font.FontCallback;

public final class TypefaceRequestFailedRunnable implements Runnable {
    public final int reason;
    public final int kind;
    public final FontCallback callback;

    public TypefaceRequestFailedRunnable(int reason, int kind, FontCallback callback) {
        this.reason = reason;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onTypefaceRequestFailed(reason);
    }
}

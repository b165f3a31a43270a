// Stand-in for core's CallbackWithHandler failure runnable: tells the callback the failure reason.
package androidx.emoji2.text;

import androidx.core.provider.FontsContractCompat.FontRequestCallback;

public final class TypefaceRequestFailedRunnable implements Runnable {
    public final int reason;
    public final int kind;
    public final FontRequestCallback callback;

    public TypefaceRequestFailedRunnable(int reason, int kind, FontRequestCallback callback) {
        this.reason = reason;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onTypefaceRequestFailed(reason);
    }
}

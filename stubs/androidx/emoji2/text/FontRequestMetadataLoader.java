// Stand-in for emoji2's FontRequestEmojiCompatConfig.FontRequestMetadataLoader: the callback
// is told of the loaded metadata or the failure; retrieveFontInfo() asks for the emoji font, cleanUp()
// lets go of the request. No font provider serves an emoji
// font here, so the request answers "provider not found" (1).
package androidx.emoji2.text;

import android.content.Context;

import androidx.core.provider.FontInfo;

public final class FontRequestMetadataLoader {
    public abstract static class MetadataRepoLoaderCallback {
        public abstract void onLoaded(DownloadsBindingAndMetadataRepo metadataRepo);

        public abstract void onFailed(Throwable failure);
    }

    public final Context mContext;
    public final Object mLock = new Object();
    public MetadataRepoLoaderCallback mCallback;

    public FontRequestMetadataLoader(Context mContext, MetadataRepoLoaderCallback mCallback) {
        this.mContext = mContext;
        this.mCallback = mCallback;
    }

    public FontInfo retrieveFontInfo() {
        // Always a fixed not-found result, without asking any font provider as the library's does.
        return new FontInfo(null, 1);
    }

    public void cleanUp() {
        synchronized (mLock) {
            mCallback = null;
        }
    }
}

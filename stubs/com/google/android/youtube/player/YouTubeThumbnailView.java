// Stand-in for the YouTube Android Player API's YouTubeThumbnailView: an image view whose initialize reports,
// on the main thread, a loader that fetches nothing.
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

public class YouTubeThumbnailView extends ImageView {
    public interface OnInitializedListener {
        void onInitializationSuccess(YouTubeThumbnailView view, YouTubeThumbnailLoader loader);

        void onInitializationFailure(YouTubeThumbnailView view, YouTubeInitializationResult result);
    }

    public YouTubeThumbnailView(Context context) {
        this(context, null);
    }

    public YouTubeThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initialize(String developerKey, OnInitializedListener listener) {
        // The developer key is ignored and initialization never fails, unlike the real view.
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationSuccess(this, new YouTubeThumbnailLoader() {
            public void setVideo(String videoId) {
            }

            public void release() {
            }

            public void setOnThumbnailLoadedListener(YouTubeThumbnailLoader.OnThumbnailLoadedListener l) {
            }
        }));
    }
}

// Stand-in for the YouTube Android Player API's YouTubeThumbnailLoader: takes the calls; no thumbnail is
// fetched, so its listener is never called.
package com.google.android.youtube.player;

public interface YouTubeThumbnailLoader {
    enum ErrorReason {
    }

    interface OnThumbnailLoadedListener {
        void onThumbnailLoaded(YouTubeThumbnailView view, String videoId);

        void onThumbnailError(YouTubeThumbnailView view, ErrorReason reason);
    }

    void setVideo(String videoId);

    void release();

    void setOnThumbnailLoadedListener(OnThumbnailLoadedListener listener);
}

// Stand-in for the YouTube Android Player API (com.google.android.youtube.player): not served by the registry; only the members this app calls.
package com.google.android.youtube.player;

public interface YouTubePlayer {
    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    /** Loads the video's thumbnail without playing it. */
    void cueVideo(String videoId);

    void release();
}

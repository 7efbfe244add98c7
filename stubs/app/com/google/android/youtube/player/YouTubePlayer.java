// Stand-in for the YouTube Player API's YouTubePlayer, with its OnInitializedListener and Provider.
package com.google.android.youtube.player;

public interface YouTubePlayer {
    void cueVideo(String videoId);

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }
}

// Stand-in for the YouTube Player API's YouTubePlayerView: a plain view whose player shows the id of the video it is asked to play.
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

public class YouTubePlayerView extends TextView implements YouTubePlayer.Provider {

    private final YouTubePlayer mPlayer = videoId -> setText(videoId);

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initialize(String developerKey, final YouTubePlayer.OnInitializedListener listener) {
        // The YouTube service would report back later, on the main thread.
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationSuccess(this, mPlayer, false));
    }
}

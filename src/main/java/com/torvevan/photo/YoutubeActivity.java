/*
 * Plays one YouTube video whose id comes from the "youtube_video_id" intent extra, in the player
 * view from activity_youtube. The player is initialised with the API key from resources, and once
 * it is ready the video is cued, loaded but not started, unless the player was restored;
 * initialisation failures are ignored.
 */
package com.torvevan.photo;

import android.os.Bundle;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.torvevan.R;

public class YoutubeActivity extends YouTubeBaseActivity {
    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.activity_youtube);

        final String videoId = getIntent().getStringExtra("youtube_video_id");

        YouTubePlayerView youTubeView = (YouTubePlayerView)findViewById(R.id.youtube_view);
        youTubeView.initialize(getString(R.string.youtube_release_api_key), new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
                // A restored player already holds its earlier video and position, so cueing again
                // would reset them.
                if(!wasRestored) {
                    player.cueVideo(videoId);
                }
            }
            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
            }
        });
    }
}

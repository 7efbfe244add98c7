// Stand-in for the YouTube Player API's YouTubeBaseActivity: a plain Activity, as the stand-in player view needs no service binding.
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}

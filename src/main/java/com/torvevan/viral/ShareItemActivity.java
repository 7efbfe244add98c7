package com.torvevan.viral;

import android.os.Bundle;

import com.torvevan.R;
import com.torvevan.RealmActivity;

/**
 * Renders a post, comment, photo or profile as an image to share. Callers set the kind with
 * setShareType before starting it: 5 banner, 6 photo, 17 post or comment, 23 profile.
 */
public class ShareItemActivity extends RealmActivity {

    private static int shareType;

    public static void setShareType(int type) {
        shareType = type;
    }

    public static int getShareType() {
        return shareType;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_fragment);
        if (savedInstanceState == null) {
            ShareItemFragment fragment = new ShareItemFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.content_frame, fragment).commit();
        }
    }
}

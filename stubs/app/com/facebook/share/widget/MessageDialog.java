// Stand-in for the Facebook SDK's MessageDialog: sends the link to the Messenger app with a plain share intent.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.facebook.share.model.ShareLinkContent;

public final class MessageDialog {

    private static final String MESSENGER = "com.facebook.orca";

    private final Activity mActivity;

    public MessageDialog(Activity activity) {
        mActivity = activity;
    }

    /** Only the Messenger app can take the message. */
    public boolean canShow(ShareLinkContent content) {
        try {
            mActivity.getPackageManager().getPackageInfo(MESSENGER, 0);
            return content.getContentUrl() != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void show(ShareLinkContent content) {
        mActivity.startActivity(new Intent(Intent.ACTION_SEND)
                .setPackage(MESSENGER)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, content.getContentTitle())
                .putExtra(Intent.EXTRA_TEXT, content.getContentUrl().toString()));
    }
}

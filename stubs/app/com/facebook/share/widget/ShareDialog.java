// Stand-in for the Facebook SDK's ShareDialog: shares the link through Facebook's web share page, opened in the browser.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.facebook.share.model.ShareLinkContent;

public final class ShareDialog {

    private final Activity mActivity;

    public ShareDialog(Activity activity) {
        mActivity = activity;
    }

    /** The web page can share any link. */
    public boolean canShow(ShareLinkContent content) {
        return content.getContentUrl() != null;
    }

    /** Facebook reads the title, description and picture from the shared page itself. */
    public void show(ShareLinkContent content) {
        Uri page = Uri.parse("https://www.facebook.com/sharer/sharer.php").buildUpon()
                .appendQueryParameter("u", content.getContentUrl().toString()).build();
        mActivity.startActivity(new Intent(Intent.ACTION_VIEW, page));
    }
}

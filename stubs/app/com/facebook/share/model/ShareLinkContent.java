// Stand-in for the Facebook SDK's ShareLinkContent: a link to share and its title.
package com.facebook.share.model;

import android.net.Uri;

public final class ShareLinkContent {

    private final Uri mContentUrl;
    private final String mContentTitle;

    private ShareLinkContent(Builder builder) {
        mContentUrl = builder.mContentUrl;
        mContentTitle = builder.mContentTitle;
    }

    public Uri getContentUrl() {
        return mContentUrl;
    }

    public String getContentTitle() {
        return mContentTitle;
    }

    public static final class Builder {

        private Uri mContentUrl;
        private String mContentTitle;

        public Builder setContentUrl(Uri contentUrl) {
            mContentUrl = contentUrl;
            return this;
        }

        public Builder setContentTitle(String contentTitle) {
            mContentTitle = contentTitle;
            return this;
        }

        /** Not kept: the stand-in dialogs share the link, and the page behind it has its own description. */
        public Builder setContentDescription(String contentDescription) {
            return this;
        }

        /** Not kept: the page behind the link has its own picture. */
        public Builder setImageUrl(Uri imageUrl) {
            return this;
        }

        public ShareLinkContent build() {
            return new ShareLinkContent(this);
        }
    }
}

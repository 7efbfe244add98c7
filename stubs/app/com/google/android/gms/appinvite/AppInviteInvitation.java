// Stand-in for Play services' AppInviteInvitation: builds a plain send intent from the builder's values, which a
// messaging or mail app on the device resolves: the title as subject, the message followed by the deep link as text.
package com.google.android.gms.appinvite;

import android.content.Intent;
import android.net.Uri;

public final class AppInviteInvitation {

    private AppInviteInvitation() {
    }

    public static final class IntentBuilder {

        private final String mTitle;
        private String mMessage;
        private Uri mDeepLink;

        public IntentBuilder(String title) {
            mTitle = title;
        }

        public IntentBuilder setMessage(String message) {
            mMessage = message;
            return this;
        }

        public IntentBuilder setDeepLink(Uri deepLink) {
            mDeepLink = deepLink;
            return this;
        }

        public Intent build() {
            String text = mDeepLink == null ? mMessage : mMessage + "\n" + mDeepLink;
            return new Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, mTitle)
                    .putExtra(Intent.EXTRA_TEXT, text);
        }
    }
}

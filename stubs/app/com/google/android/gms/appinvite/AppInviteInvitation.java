// Stand-in for Play services' AppInviteInvitation: builds the intent for Play services' invitation screen from the builder's values.
package com.google.android.gms.appinvite;

import android.content.Intent;

public final class AppInviteInvitation {

    private AppInviteInvitation() {
    }

    public static final class IntentBuilder {

        private final String mTitle;
        private String mMessage;

        public IntentBuilder(String title) {
            mTitle = title;
        }

        public IntentBuilder setMessage(String message) {
            mMessage = message;
            return this;
        }

        public Intent build() {
            return new Intent("com.google.android.gms.appinvite.ACTION_APP_INVITE")
                    .setPackage("com.google.android.gms")
                    .putExtra("com.google.android.gms.appinvite.TITLE", mTitle)
                    .putExtra("com.google.android.gms.appinvite.MESSAGE", mMessage);
        }
    }
}

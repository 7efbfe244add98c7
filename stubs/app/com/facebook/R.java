// Stand-in for the Facebook SDK's resource ids that the app's layouts reuse: the platform's own ids take their place.
package com.facebook;

public final class R {

    private R() {
    }

    public static final class id {

        public static final int title = android.R.id.title;
        public static final int text = android.R.id.text1;

        private id() {
        }
    }
}

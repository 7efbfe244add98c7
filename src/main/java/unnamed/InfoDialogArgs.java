/*
 * Each setter writes one key into a single Bundle and returns this for chaining. build returns
 * that same Bundle rather than a copy, so later setter calls still change it.
 */
package unnamed;

import android.os.Bundle;

/**
 * Builds the arguments of an InfoAlertDialogFragment.
 */
public class InfoDialogArgs {

    public static final String KEY_MESSAGE = "message";
    public static final String KEY_ERROR_CODE = "error_code";

    private final Bundle args = new Bundle();

    public InfoDialogArgs setMessage(String message) {
        args.putString(KEY_MESSAGE, message);
        return this;
    }

    public InfoDialogArgs setErrorCode(int errorCode) {
        args.putInt(KEY_ERROR_CODE, errorCode);
        return this;
    }

    public Bundle build() {
        return args;
    }
}

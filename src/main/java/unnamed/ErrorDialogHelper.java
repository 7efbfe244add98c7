/*
 * handleError turns an error into a dialog Bundle and adds it to the pending list. resume sets the
 * resumed flag, shows every queued dialog under one tag and empties the list. pause clears the
 * flag, and clear discards queued dialogs that have not been shown. resumed starts false, so
 * dialogs show only after the owning screen's first resume call.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.torvevan.R;
import com.torvevan.api.torvevan.model.RequestError;
import com.torvevan.dialogs.InfoAlertDialogFragment;

import java.util.ArrayList;
import java.util.Map;

/**
 * Shows request errors as dialogs. A dialog can't be shown while its screen is paused, so errors
 * arriving then wait for resume().
 */
public class ErrorDialogHelper {

    private final Activity activity;
    private final FragmentManager fragmentManager;
    private final ArrayList<Bundle> pending = new ArrayList<>();
    private boolean resumed;

    public ErrorDialogHelper(Activity activity, FragmentManager fragmentManager) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
    }

    /** The field errors joined by lines, else the error text; without either, a general text. */
    public void handleError(RequestError error) {
        String message = null;
        if (error != null && error.getErrors() != null && !error.getErrors().isEmpty()) {
            for (Map.Entry<String, String> entry : error.getErrors().entrySet()) {
                // Messages are joined in the map's iteration order with a line break between them:
                // values "x" then "y" give "x", a newline, then "y".
                message = message == null ? entry.getValue() : message + "\n" + entry.getValue();
            }
        } else if (error != null) {
            message = error.getError();
        }
        InfoDialogArgs args = new InfoDialogArgs()
                .setMessage(message != null ? message : activity.getString(R.string.err_request_failed))
                .setErrorCode(error == null ? 0 : error.getCode());
        pending.add(args.build());
        // While resumed, the new Bundle is shown at once by reusing resume; otherwise it stays
        // queued until the next resume call.
        if (resumed) {
            resume();
        }
    }

    public void resume() {
        resumed = true;
        for (Bundle args : pending) {
            InfoAlertDialogFragment dialog = new InfoAlertDialogFragment();
            dialog.setArguments(args);
            dialog.show(fragmentManager, "dialogFragment");
        }
        pending.clear();
    }

    public void pause() {
        resumed = false;
    }

    public void clear() {
        pending.clear();
    }
}

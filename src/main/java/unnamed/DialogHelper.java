/*
 * Shows one- or two-button alert dialogs over an activity. Any exception thrown while building or
 * showing a dialog, such as on a finishing activity, is logged with the activity's class and not
 * rethrown.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.torvevan.R;
import timber.log.Timber;

public final class DialogHelper {

    /**
     * Single button with the app's confirm label; tapping it only dismisses the dialog.
     */
    public static void showOkDialog(Activity owner, String message) {
        try {
            AlertDialog.Builder dialog = new AlertDialog.Builder(owner);
            dialog.setMessage(message);
            dialog.setPositiveButton(owner.getString(R.string.dialog_confirm), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            dialog.create().show();
        } catch (Exception e) {
            Timber.e(e, "Showing simple OK dialog from activity: %s", owner.getClass());
        }
    }

    /**
     * The confirm listener is passed through unchanged. When the cancel listener is null, a
     * listener that only dismisses the dialog is used in its place.
     */
    public static void showConfirmDialog(Activity owner, String title, String message, String confirm, String cancel, DialogInterface.OnClickListener ok, DialogInterface.OnClickListener none) {
        try {
            AlertDialog.Builder dialog = new AlertDialog.Builder(owner);
            dialog.setTitle(title);
            dialog.setMessage(message);
            dialog.setPositiveButton(confirm, ok);
            dialog.setNegativeButton(cancel, none != null ? none : new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            dialog.create().show();
        } catch (Exception e) {
            Timber.e(e, "Showing full dialog from activity: %s", owner.getClass());
        }
    }

}

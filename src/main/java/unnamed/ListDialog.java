package unnamed;

import android.content.Context;
import android.support.v7.app.AlertDialog;

/**
 * A dialog offering a list of choices (setItems, then show); a choice closes it.
 */
public class ListDialog extends AlertDialog.Builder {

    public ListDialog(Context context) {
        super(context);
    }
}

/*
 * Dialog that explains a needed permission, with text chosen by type. Its settings button opens
 * this app's system details page through startActivityForResult, using the stored request code.
 * The setters must be called before show, because show reads type when it picks the text. When a
 * listener is set, both buttons go to it with null data, and the dialog neither dismisses itself
 * nor opens settings.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AppCompatDialog;
import android.view.View;
import android.widget.TextView;

import com.torvevan.R;

/**
 * Explains why a permission is needed (type 1 location, 2 contacts, 3 storage) and offers the
 * app's system settings, where it can be granted; the result comes back under the request code.
 * A listener set with setOnButtonClickListener handles the buttons (btn_settings, cancel_field)
 * instead.
 */
public class PermissionRationaleDialog extends AppCompatDialog implements View.OnClickListener {

    private final Activity activity;
    /**
     * Defaults to 3, so the storage text appears when setType is never called. Any value other
     * than 1 or 2 also gives the storage text.
     */
    private int type = 3;
    /**
     * Stays 0 if setRequestCode is never called, and that is the code the settings result comes
     * back under.
     */
    private int requestCode;
    private OnButtonClickListener listener;

    public PermissionRationaleDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        setContentView(R.layout.dialog_permission_rationale);
        findViewById(R.id.btn_settings).setOnClickListener(this);
        findViewById(R.id.cancel_field).setOnClickListener(this);
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPermissionType(int type) {
        setType(type);
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        ((TextView) findViewById(R.id.rationale_text)).setText(type == 1 ? R.string.permission_rationale_location
                : type == 2 ? R.string.permission_rationale_contacts : R.string.permission_rationale_storage);
        super.show();
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            // The listener gets the tapped view, so it can tell btn_settings from cancel_field by
            // id.
            listener.onButtonClick(view, null);
            return;
        }
        // Both buttons close the dialog. Only btn_settings goes on to open the settings page.
        dismiss();
        if (view.getId() == R.id.btn_settings) {
            // The "package" URI with this app's package name makes the settings screen open on
            // this app's own page.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivityForResult(intent, requestCode);
        }
    }
}

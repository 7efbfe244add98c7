package com.torvevan;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvevan.api.torvevan.model.RequestError;
import com.torvevan.dialogs.InfoAlertDialogFragment;
import com.torvevan.eventbus.ApiErrorShowGPSDialog;
import com.torvevan.eventbus.ApiLoginRequiredEvent;
import com.torvevan.eventbus.EventInviteFriends;
import com.torvevan.eventbus.EventNoInternetConnection;
import com.torvevan.eventbus.EventUpdateAvailable;
import com.torvevan.eventbus.user.EventLogOutCurrentUser;
import com.torvevan.invite.InviteFriendsActivity;
import com.torvevan.login.RegisterActivity;
import com.torvevan.tags.TagsActivity;
import com.torvevan.user.model.realm.CurrentUser;
import com.torvevan.views.CustomRoundedImageView;
import com.torvevan.viral.ShareItemActivity;

import java.util.HashMap;
import java.util.Set;

import unnamed.AccountManager2;
import unnamed.AndroidUtils;
import unnamed.ChatManager2;
import unnamed.DisplayMetricsHelper;
import unnamed.InfoDialogArgs;
import unnamed.LocaleContextWrapper;
import unnamed.ShareUtils;
import de.greenrobot.event.EventBus;
import com.squareup.picasso.Picasso;
import timber.log.Timber;

public class UpNavigationActionBarActivity extends AppCompatActivity {
    public Toolbar navigationToolbar;
    // Some screens read the bound toolbar under this name.
    public Toolbar toolbar;

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Wraps the base context in the locale saved under "app_locale", falling back to "en". This
     * has to happen here, before super, because the base context can be attached only once.
     */
    @Override
    protected void attachBaseContext(final Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String locale = preferences.getString("app_locale", "en");
        super.attachBaseContext(LocaleContextWrapper.create(context, locale));
    }

    @Override
    public void onResume() {
        super.onResume();

        // registerSticky(this) is called only when isRegistered(this) is false, so returning to this
        // screen does not repeat it. onPause undoes it with unregister(this).
        if (!EventBus.getDefault().isRegistered(this)) {
            Timber.d("REGISTER EVENT BUS IN : %s", getClass().getSimpleName());
            EventBus.getDefault().registerSticky(this);
        }
    }

    public Toolbar getToolbar() {
        return navigationToolbar;
    }

    public CurrentUser getCurrentUser() {
        return AccountManager2.getInstance().getCurrentUser();
    }

    /**
     * bindToolbar must run first. If the layout has no R.id.toolbar, navigationToolbar is null and
     * the calls below throw.
     */
    public void setupToolbarWithTitle(String title, Activity activity) {
        bindToolbar(activity);

        ActionBar supportActionBar = getSupportActionBar();
        // The action bar title is cleared so the title is shown only through the toolbar's
        // setTitle below.
        if (supportActionBar != null) {
            supportActionBar.setTitle(null);
        }

        Drawable backArrowDrawable = VectorDrawableCompat.create(getResources(), R.drawable.ic_action_bar_back, null);

        navigationToolbar.setNavigationIcon(backArrowDrawable);
        navigationToolbar.setTitle(title);
    }

    // Other names the screens call these two by.
    public void setupToolbar(String title, Activity activity) {
        setupToolbarWithTitle(title, activity);
    }

    public void setToolbarTitle(String title, Activity activity) {
        setupToolbarWithTitle(title, activity);
    }

    public void setupToolbar(Activity activity) {
        bindToolbar(activity);
    }

    public void setupToolBar(Activity activity) {
        bindToolbar(activity);
    }

    public CurrentUser getSession() {
        return getCurrentUser();
    }

    public void bindToolbar(Activity activity) {
        toolbar = navigationToolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        setSupportActionBar(navigationToolbar);
    }

    @Override
    public void onPause() {
        super.onPause();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Every handler below ends by passing its event to EventBus.getDefault().removeStickyEvent.
     */
    public void onEventMainThread(EventLogOutCurrentUser eventLogOutCurrentUser) {
        AccountManager2.getInstance().logout(getApplicationContext());

        EventBus.getDefault().removeStickyEvent(eventLogOutCurrentUser);
    }

    public void onEventMainThread(EventInviteFriends inviteFriends) {
        if (showInviteFriendsDialog()){
            EventBus.getDefault().removeStickyEvent(inviteFriends);
        }
    }

    public void onEventMainThread(EventUpdateAvailable eventUpdateAvailable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.update_dialog_title));
        builder.setMessage(getString(R.string.update_dialog_message));
        builder.setPositiveButton(getString(R.string.update_dialog_positive_button), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=" + getPackageName()));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Timber.e(e, "Update available, but phone has no Google Play Store");
                }
            }
        });
        builder.setNegativeButton(getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        // Not cancelable, so the user has to pick one of the two buttons.
        builder.setCancelable(false);

        final AlertDialog alertDialog = builder.create();
        alertDialog.show();

        EventBus.getDefault().removeStickyEvent(eventUpdateAvailable);
    }

    public void onEventMainThread(ApiLoginRequiredEvent apiLoginRequiredEvent) {
        Timber.e("API Login Required Error");
        showLoginRequiredDialog();
        EventBus.getDefault().removeStickyEvent(apiLoginRequiredEvent);
    }

    public void onEventMainThread(ApiErrorShowGPSDialog event) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(event.getErrorString());
        builder.setPositiveButton(getString(R.string.go_to_settings), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                // Request code 17 comes back through onActivityResult when the settings screen
                // closes.
                startActivityForResult(intent, 17);
            }
        });
        builder.setNegativeButton(getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        final AlertDialog alertDialog = builder.create();
        alertDialog.show();

        EventBus.getDefault().removeStickyEvent(event);
    }

    public void onEventMainThread(EventNoInternetConnection event) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.dialog_title_error));
        builder.setMessage(getString(R.string.err_no_internet_check_settings));
        builder.setPositiveButton(getString(R.string.go_to_settings), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                UpNavigationActionBarActivity.this.startActivity(new Intent(Settings.ACTION_SETTINGS));
            }
        });
        builder.setNegativeButton(getString(R.string.dialog_close), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        // The handler is created lazily on first use and bound to the looper of the thread running
        // this handler.
        if (handler3 == null) {
            handler3 = new Handler();
        }
        // The dialog is shown 200 ms later. Exceptions from show() are caught, since the activity
        // may no longer have a window by then.
        handler3.postDelayed(new Runnable() {

            @Override
            public void run() {
                try {
                    builder.create().show();
                } catch (Exception e) {
                    e.printStackTrace();
                    Timber.e(e);
                }
            }
        }, 200);

        EventBus.getDefault().removeStickyEvent(event);
    }

    private Handler handler3;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the toolbar reference so the destroyed view is not held.
        navigationToolbar = null;
        AndroidUtils.clearTextLineCache();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                try{
                    // Exceptions from back navigation are swallowed. The item still falls through
                    // to super, and its result is returned.
                    onBackPressed();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns false only for the three excluded screens, and then the event is not passed to g. It
     * returns true even when there is no current user and no dialog was shown.
     */
    private boolean showInviteFriendsDialog(){
        if (this instanceof TagsActivity ||
                this instanceof InviteFriendsActivity ||
                this instanceof ShareItemActivity ){
            return false;
        }

        final CurrentUser currentUser = getCurrentUser();

        if (currentUser != null) {
            AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
            LayoutInflater inflater = LayoutInflater.from(this);
            // With a non-null root, inflate attaches the layout to the new RelativeLayout and
            // returns that wrapper. The lookups below search inside it.
            final View view = inflater.inflate(R.layout.dialog_invite, new RelativeLayout(this));

            CustomRoundedImageView userAvatar = (CustomRoundedImageView) view.findViewById(R.id.user_avatar);
            // Square avatar one third of the screen width, e.g. 1080 px wide gives 360 x 360.
            int placeholderImageWidth = new DisplayMetricsHelper(this).getScreenWidth() / 3;
            // This cast requires the avatar's parent in dialog_invite to be a RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) userAvatar.getLayoutParams();
            layoutParams.width = placeholderImageWidth;
            layoutParams.height = placeholderImageWidth;

            TextView dialogInviteTitle = (TextView) view.findViewById(R.id.invite_dialog_title);
            dialogInviteTitle.setText(getString(R.string.dialog_invite_title, currentUser.getFullname()));

            int placeHolderId = currentUser.getPlaceholderAvatarResId();
            String placeHolderUrl = currentUser.getAvatar();
            // The same placeholder shows while loading and on load failure. An empty URL shows it
            // directly.
            if (!TextUtils.isEmpty(placeHolderUrl)) {
                Picasso
                        .with(this)
                        .load(placeHolderUrl)
                        .placeholder(placeHolderId)
                        .error(placeHolderId)
                        .resize(placeholderImageWidth, placeholderImageWidth)
                        .into(userAvatar);
            } else {
                userAvatar.setImageResource(placeHolderId);
            }

            builder1.setView(view);
            // Not cancelable, so the dialog closes only through the two layout buttons wired
            // below.
            builder1.setCancelable(false);

            AndroidUtils.hideKeyboard(this);

            final AlertDialog dialog = builder1.create();
            dialog.show();
            // These buttons are part of the inflated layout, not dialog buttons, so their
            // listeners are attached here after show().
            View positiveBtn = view.findViewById(R.id.invite_dialog_positive_button);
            positiveBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    ShareUtils.shareProfile(view.getContext());
                }
            });
            Button negativeBtn = (Button) view.findViewById(R.id.invite_dialog_negative_button);
            negativeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    ChatManager2.getInstance().suppressInvite();
                }
            });
            return true;
        }
        return true;
    }

    public void showLoginRequiredDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(UpNavigationActionBarActivity.this);
        builder.setMessage(getString(R.string.dialog_login_required_message));
        builder.setPositiveButton(getString(R.string.dialog_login_required_positive_button), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(UpNavigationActionBarActivity.this, RegisterActivity.class);
                UpNavigationActionBarActivity.this.startActivity(intent);
                // Finishing keeps this screen off the back stack behind RegisterActivity.
                UpNavigationActionBarActivity.this.finish();
            }
        });
        builder.setNegativeButton(getString(R.string.dialog_login_required_negative_button), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }


    /**
     * A null error shows nothing. Messages from the error map are joined with newlines in HashMap
     * key order, which is unspecified, e.g. "taken\nshort" or "short\ntaken". getError() is used
     * only when the map is null or empty.
     */
    public void handleRequestError(RequestError error) {
        showRequestError(error);
    }

    public void showRequestError(RequestError error) {
        if (error != null){
            String message = null;
            HashMap<String, String> errors = error.getErrors();
            if (errors != null && !errors.isEmpty()) {
                Set<String> keySet = errors.keySet();
                for (String s : keySet) {
                    // Null keys are skipped. If every key is null, message stays null and no
                    // dialog appears.
                    if (s != null) {
                        if (message == null) {
                            message = errors.get(s);
                        } else {
                            message = message + "\n" + errors.get(s);
                        }
                    }
                }
            } else {
                message = error.getError();
            }

            Timber.d("message: %s", message);

            if (message != null) {
                InfoAlertDialogFragment dialogFragment = new InfoAlertDialogFragment();
                InfoDialogArgs dialogArgs = new InfoDialogArgs();
                dialogArgs.setMessage(message).setErrorCode(error.getCode());
                dialogFragment.setArguments(dialogArgs.build());
                // Every error dialog is shown under the same tag, "dialogFragment".
                dialogFragment.show(getSupportFragmentManager(), "dialogFragment");
            }
        }
    }
}

/*
 * Builds and runs the settings screen: a list of SettingsItem rows shown through SettingsAdapter,
 * with row clicks and switch toggles sent back to onItemClick and onItemChecked. Which rows appear
 * depends on three things: whether the stored current user is anonymous, whether Facebook is
 * linked, and whether location is on. The list is rebuilt in onStart and again after a Facebook
 * link succeeds. The sound setting is kept in default SharedPreferences and synced with the
 * server, and soundItemIndex tracks that row's list position. Logout, deactivation and Facebook
 * linking call the users service with the user's token and end in an AccountManager2 logout or a
 * list rebuild.
 */
package com.torvevan.settings.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.apptentive.android.sdk.Apptentive;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.torvevan.R;
import com.torvevan.TorveVanFragment;
import com.torvevan.api.ServiceClient;
import com.torvevan.api.torvevan.WrappedCallback;
import com.torvevan.api.torvevan.model.RequestError;
import com.torvevan.pushNotifications.PushNotificationsHelper;
import com.torvevan.pushNotifications.manager.PushNotificationsManager;
import com.torvevan.settings.BlockedUsersActivity;
import com.torvevan.settings.ChangeEmailActivity;
import com.torvevan.settings.ChangePasswordActivity;
import com.torvevan.settings.NotificationSettingsActivity;
import com.torvevan.settings.PrivacyActivity;
import com.torvevan.settings.model.SettingsItem;
import com.torvevan.user.EditProfileActivity;
import com.torvevan.user.ProfileActivity;
import com.torvevan.user.model.realm.CurrentUser;
import com.torvevan.views.utils.WrapperLinearLayoutManager;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import okhttp3.ResponseBody;
import unnamed.AccountManager2;
import unnamed.AndroidUtils;
import unnamed.DividerDecoration;
import unnamed.FacebookPermissions;
import unnamed.NetworkUtils;
import unnamed.OnItemCheckedListener;
import unnamed.OnItemClickListener;
import unnamed.PermissionRationaleDialog;
import unnamed.SettingsAdapter;
import timber.log.Timber;

/**
 * The fragment is its own adapter listener, so the adapter created in onViewCreated reports clicks
 * and checks straight back here.
 */
public class SettingsFragment extends TorveVanFragment implements OnItemClickListener, OnItemCheckedListener {
    /**
     * The adapter holds this same list. buildSettingsItems refills it in place, so a
     * notifyDataSetChanged call is all the adapter needs.
     */
    private ArrayList<SettingsItem> settingsItems;
    private SettingsAdapter adapter;
    /**
     * True only when a current user exists and reports itself anonymous. Anonymous users get a
     * shorter list with no account, Facebook or deactivate rows.
     */
    private boolean isAnonymousUser;
    private boolean facebookConnected = false;
    private ProgressDialog progressDialog;
    /**
     * Set by setLoading. logout checks it, so a second tap while the dialog is up does nothing.
     */
    private boolean isLoading;
    private CurrentUser currentUser;
    /**
     * Filled in onCreate, or later in onItemClick case 3 if it was still null.
     */
    private String userId;
    /**
     * Receives Facebook login results. onActivityResult must forward to it, or the registered
     * callback never runs.
     */
    private CallbackManager callbackManager;
    private SharedPreferences preferences;
    private SharedPreferences.Editor preferencesEditor;
    /**
     * The user's app token for every users-service call here. When it is null, the sound load, the
     * sound update and deactivation send nothing.
     */
    private String token;
    // Position of the sound effects item in the settings list
    private static int soundItemIndex = 7;

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    @SuppressLint("CommitPrefEdits")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settingsItems = new ArrayList<>();
        currentUser = getCurrentUser();
        // A null user counts as not anonymous, so it gets the full list but has no userId or
        // token.
        isAnonymousUser = currentUser != null && currentUser.isUserAnonymous();
        preferences = PreferenceManager.getDefaultSharedPreferences(getAppContext());
        // One editor is kept for the fragment's whole life. Each write through it ends in apply(),
        // which saves asynchronously.
        preferencesEditor = preferences.edit();
        if (currentUser != null) {
            userId = currentUser.getUserId();
            token = currentUser.getToken();
            String socialNetwork = currentUser.getSocialNetwork();
            // The name is compared lower-cased, so "Facebook" or "FACEBOOK" both mark the account
            // as linked. An empty or null value leaves the flag false.
            if (!TextUtils.isEmpty(socialNetwork) && socialNetwork.toLowerCase().equals("facebook")) {
                facebookConnected = true;
            }
            Timber.i("SOCIAL NETWORK: %s", socialNetwork);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The toolbar belongs to the host activity, so that activity must contain a Toolbar with
        // id toolbar.
        Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        toolbar.setLogo(null);
        toolbar.setTitle(getString(R.string.title_activity_settings));
        view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.background_main_gray));
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new WrapperLinearLayoutManager(getActivity()));
        // The adapter starts with the still-empty list. Rows appear when onStart calls
        // buildSettingsItems, which the fragment lifecycle runs after this method.
        adapter = new SettingsAdapter(this, settingsItems);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerDecoration.Builder(getActivity())
                .build());
        // Asks the server for the sound flag now. The reply goes to soundSettingsCallback, which
        // updates the sound row and the stored preference.
        loadSoundSettings();
        callbackManager = CallbackManager.Factory.create();
        // Uses the native Facebook app when it is installed and falls back to a web login
        // otherwise.
        LoginManager.getInstance().setLoginBehavior(LoginBehavior.NATIVE_WITH_FALLBACK);
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        handleLoginResult(loginResult);
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onError(FacebookException error) {

                    }

                    // Runs only on a successful login. It takes the Facebook access token and, if
                    // that token is non-empty, links it to the account on the server.
                    public void handleLoginResult(LoginResult loginResult) {
                        AccessToken accessToken = loginResult.getAccessToken();
                        if (accessToken != null) {
                            final String token = accessToken.getToken();
                            if (!TextUtils.isEmpty(token)) {
                                Call<ResponseBody> call = ServiceClient
                                        .getInstance()
                                        .getUsersService()
                                        .connectWithFacebook(SettingsFragment.this.token, token);
                                call.enqueue(new WrappedCallback<ResponseBody>() {
                                    @Override
                                    public void onResponse(Response<ResponseBody> response) {
                                        // Skips the update if the fragment was detached before the
                                        // reply arrived.
                                        if (isAdded()) {
                                            // Saves the network locally so the next onCreate also
                                            // sees Facebook as linked. The rebuild then swaps the
                                            // row to its connected title.
                                            currentUser.setSocialNetwork("facebook");
                                            AccountManager2.getInstance().saveCurrentUser(currentUser);
                                            facebookConnected = true;
                                            buildSettingsItems();
                                            adapter.notifyDataSetChanged();
                                        }
                                    }

                                    @Override
                                    public void onFailure(Throwable t, RequestError error) {
                                        if (isAdded()) {
                                            showError(error);
                                        }
                                    }
                                });
                            }
                        }
                    }
                });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Rebuilt on every start, so coming back from system location settings or another screen
        // refreshes the locate-me and Facebook rows.
        buildSettingsItems();
        adapter.notifyDataSetChanged();
    }

    /**
     * Row order sets list positions. For a signed-in user: rows 0 to 6 are account screens and row
     * 7 is sound. Then come the optional locate-me row, language, support, feedback, Facebook,
     * logout and, after a spacer, deactivate. The last number passed to each row matches the case
     * that handles it in onItemClick.
     */
    private void buildSettingsItems() {
        settingsItems.clear();
        adapter.notifyDataSetChanged();
        if (!isAnonymousUser) {
            // soundItemIndex must equal the number of rows added before the sound row: seven here,
            // none for anonymous users. The field is static, so the value from the latest build
            // holds for every instance.
            soundItemIndex = 7;
            settingsItems.add(new SettingsItem(getString(
                    R.string.settings_change_email), 0, 0, 0));
            settingsItems.add(new SettingsItem(getString(
                    R.string.settings_change_password), 0, 0, 1));
            settingsItems.add(new SettingsItem(getString(
                    R.string.settings_edit_profile), 0, 0, 2));
            settingsItems.add(new SettingsItem(getString(
                    R.string.settings_my_profile), 0, 0, 3));
            settingsItems.add(new SettingsItem(getString(
                    R.string.settings_blocked_users), 0, 0, 4));
            settingsItems.add(new SettingsItem(getString(
                    R.string.settings_privacy), 0, 0, 5));
            settingsItems.add(new SettingsItem(getString(
                    R.string.settings_notifications), 0, 0, 6));
        } else {
            soundItemIndex = 0;
        }
        // The switch starts from the stored preference (default true) until the server reply in
        // applySoundSettings replaces it.
        settingsItems.add(new SettingsItem(
                getString(R.string.settings_sound_effects),
                1, isSoundEnabled() ? 1 : 0, 7));
        // Added after the sound row, so whether it appears never shifts soundItemIndex. It only
        // shows while location is off.
        if (!AndroidUtils.isLocationEnabled(getAppContext())) {
            settingsItems.add(new SettingsItem(getString(
                    R.string.settings_locate_me), 0, 0, 14));
        }
        settingsItems.add(new SettingsItem(
                getString(R.string.settings_language), 0, isSoundEnabled() ?
                1 : 0, 8));
        settingsItems.add(new SettingsItem(
                getString(R.string.settings_support), 0, 0, 9));
        settingsItems.add(new SettingsItem(
                getString(R.string.settings_feedback), 0, 0, 10));

        if(!isAnonymousUser) {
            settingsItems.add(new SettingsItem(facebookConnected ?
                    getString(R.string.settings_connected_with_facebook) :
                    getString(R.string.settings_connect_facebook),
                    5, 0, 11));
        }

        settingsItems.add(new SettingsItem(
                getString(R.string.settings_logout), 0, 0, 12));

        if (!isAnonymousUser) {
            // A row with no title and number -1 sits before deactivate. -1 matches no case in
            // onItemClick, so a click on it does nothing.
            settingsItems.add(new SettingsItem(null,
                    4, 0, -1));
            settingsItems.add(new SettingsItem(getString(
                    R.string.settings_deactivate), 2, 0, 13));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding lets the Facebook SDK deliver the login started from case 11 to the callback
        // registered in onViewCreated.
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
        // Request code 1 is the blocked-users screen. Its OK result is passed on as the host
        // activity's own result.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            getActivity().setResult(Activity.RESULT_OK);
        }
    }

    /**
     * Each true call builds and shows a new non-cancelable dialog. A false call dismisses only the
     * most recently created one.
     */
    private void setLoading(boolean loading) {
        isLoading = loading;
        if (loading) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage(getString(R.string.please_wait));
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        } else if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Used after push unregistration in logout. On success the local session ends through
     * AccountManager2; on failure the error is shown and the user stays signed in.
     */
    private final WrappedCallback<ResponseBody> unregisterCallback =
            new WrappedCallback<ResponseBody>() {
                @Override
                public void onResponse(Response<ResponseBody> response) {
                    if (isAdded()) {
                        setLoading(false);
                        AccountManager2.getInstance().logout(getAppContext());
                    }
                }

                @Override
                public void onFailure(Throwable t, RequestError error) {
                    if (isAdded()) {
                        setLoading(false);
                        showError(error);
                    }
                }
            };

    /**
     * The initial load and every update share this callback, so the switch and the stored
     * preference end at whatever value the server returns. A failure leaves both unchanged.
     */
    private final WrappedCallback<ResponseBody> soundSettingsCallback = new WrappedCallback<ResponseBody>() {
        @Override
        public void onResponse(Response<ResponseBody> response) {
            applySoundSettings(response.body());
        }

        @Override
        public void onFailure(Throwable t, RequestError error) {

        }
    };

    private void loadSoundSettings() {
        // Without a token nothing is requested, and the row keeps its preference value.
        if (token != null) {
            Call<ResponseBody> soundSettingsCall = ServiceClient.getInstance().getUsersService()
                    .getUserSoundSettings(token);
            soundSettingsCall.enqueue(soundSettingsCallback);
        }
    }

    private void updateSoundSettings(boolean checked) {
        if (token != null) {
            Call<ResponseBody> soundSettingsCall = ServiceClient.getInstance().getUsersService()
                    .updateUserSoundSettings(token, checked);
            soundSettingsCall.enqueue(soundSettingsCallback);
        }
    }

    private boolean isSoundEnabled() {
        // Defaults to true, so sounds count as on until a value has been stored.
        return preferences.getBoolean("prefs_settings_sounds_enabled", true);
    }

    private void applySoundSettings(ResponseBody apiResponse) {
        String responseBody = AndroidUtils.readBody(apiResponse);
        if (AndroidUtils.isSuccessResponse(responseBody)) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(responseBody);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // A JSON parse failure leaves jsonObject null and the method ends quietly. A missing
            // or non-boolean "sounds" key is caught the same way below.
            if (jsonObject != null) {
                try {
                    boolean enabled = jsonObject.getBoolean("sounds");
                    // soundItemIndex is the sound row's list position for this user type: 7 for a
                    // signed-in user, 0 for an anonymous one.
                    SettingsItem settingsItem = settingsItems.get(soundItemIndex);
                    if (settingsItem != null) {
                        settingsItem.setIsChecked(enabled ? 1 : 0);
                        adapter.notifyDataSetChanged();
                        // The preference is written only while the fragment has an activity. The
                        // row and adapter are updated either way.
                        if (getActivity() != null) {
                            preferencesEditor.putBoolean("prefs_settings_sounds_enabled", enabled).apply();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Acts only when online and when no request is already in flight.
     */
    private void logout() {
        if (NetworkUtils.isOnline()) {
            if (!isLoading) {
                // The Facebook session is cleared and local push notifications are dropped before
                // any server step, so both happen even if that step later fails.
                AccessToken.setCurrentAccessToken(null);
                // Shows the dialog only when there is a user to sign out. With no current user,
                // nothing further happens after the notifications are cleared.
                setLoading(currentUser != null);
                PushNotificationsManager.getInstance().clearAll(getAppContext());
                if (currentUser != null) {
                    if (!isAnonymousUser) {
                        // Signed-in users first unregister this device's push registration id on
                        // the server; unregisterCallback then finishes the logout.
                        PushNotificationsHelper.unregisterForNotifications(token,
                                PushNotificationsHelper.getRegistrationId(getAppContext()),
                                unregisterCallback);
                    } else {
                        // Anonymous users have no server step, so the dialog just opened is closed
                        // and the local logout runs at once.
                        setLoading(false);
                        AccountManager2.getInstance().logout(getAppContext());
                    }
                }
            }
        } else {
            Toast.makeText(getActivity(), getString(R.string
                    .err_no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * First of two steps: a confirm dialog whose positive button opens the reason list in
     * showDeactivateReasons.
     */
    private void confirmDeactivate() {
        if (NetworkUtils.isOnline()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    getActivity());
            builder.setTitle(getString(R.string.settings_deactivate));
            builder.setMessage(getString(R.string.settings_deactivate_message));
            builder.setPositiveButton(getString(R.string.dialog_sure),
                    new android.content.DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            showDeactivateReasons();
                        }
                    });
            builder.setNegativeButton(getString(R.string.dialog_cancel),
                    new android.content.DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            AlertDialog dialog = builder.create();
            dialog.show();
        } else {
            Toast.makeText(getActivity(), getString(R.string
                    .err_no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    private void showDeactivateReasons() {
        AlertDialog.Builder builder = new AlertDialog.Builder(
                getActivity());
        builder.setTitle(getString(R.string.select_reason));
        builder.setItems(
                getResources().getStringArray(R.array.deactivate),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(final DialogInterface dialog,
                                        final int which) {
                        dialog.dismiss();
                        // Connectivity is checked again because time can pass between the two
                        // dialogs. Without a token, the tap only closes the dialog.
                        if (getActivity() != null) {
                            if (NetworkUtils.isOnline()) {
                                if (token != null) {
                                    setLoading(true);
                                    Call<ResponseBody> call = ServiceClient.getInstance()
                                            .getUsersService().deactivateUserAccount(
                                                    token, which);
                                    call.enqueue(new WrappedCallback<ResponseBody>() {
                                        @Override
                                        public void onResponse(Response<ResponseBody> response) {
                                            if (isAdded()) {
                                                setLoading(false);
                                                // On success both the Facebook token and the local
                                                // session are cleared, the same end state as a
                                                // logout.
                                                AccessToken.setCurrentAccessToken(null);
                                                AccountManager2.getInstance().logout(getAppContext());
                                            }
                                        }

                                        @Override
                                        public void onFailure(Throwable t, RequestError error) {
                                            if (isAdded()) {
                                                setLoading(false);
                                                showError(error);
                                            }
                                        }
                                    });
                                }
                            } else {
                                Toast.makeText(getActivity(), getString(R.string
                                        .err_no_internet), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onItemClick(View view, Bundle bundle) {
        if (bundle != null) {
            int position = bundle.getInt("position");
            switch (position) {
                case 0:
                    startActivity(new Intent(getActivity(),
                            ChangeEmailActivity.class));
                    break;
                case 1:
                    startActivity(new Intent(getActivity(),
                            ChangePasswordActivity.class));
                    break;
                case 2:
                    startActivity(new Intent(getActivity(),
                            EditProfileActivity.class));
                    break;
                case 3:
                    // If onCreate found no user, the lookup is repeated here, and userId and token
                    // stay filled for later calls too.
                    if (userId == null) {
                        currentUser = getCurrentUser();
                        if (currentUser != null) {
                            userId = currentUser.getUserId();
                            token = currentUser.getToken();
                        }
                    }
                    if (userId != null) {
                        Intent i = new Intent(view.getContext(),
                                ProfileActivity.class);
                        i.putExtra("userId", userId);
                        view.getContext().startActivity(i);
                    } else {
                        Timber.e("USER ID SHOULD NEVER BE NULL");
                    }
                    break;
                case 4:
                    startActivityForResult(new Intent(getActivity(),
                            BlockedUsersActivity.class), 1);
                    break;
                case 5:
                    startActivity(new Intent(getActivity(),
                            PrivacyActivity.class));
                    break;
                case 6:
                    startActivity(new Intent(getActivity(),
                            NotificationSettingsActivity.class));
                    break;
                case 8:
                    // The current locale (default "en") is read before the dialog opens, so
                    // picking the same language skips the restart.
                    final String locale = preferences.getString("app_locale", "en");
                    AlertDialog.Builder builder = new AlertDialog.Builder(
                            getActivity());
                    builder.setItems(R.array.languages,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(
                                        final DialogInterface dialog,
                                        final int which) {
                                    String newLocale = "";
                                    switch (which) {
                                        // Index 0 of R.array.languages maps to "en" and index 1 to
                                        // "bg".
                                        case 0:
                                            newLocale = "en";
                                            break;
                                        case 1:
                                            newLocale = "bg";
                                            break;
                                    }
                                    dialog.dismiss();
                                    if (!locale.equals(newLocale)) {
                                        preferencesEditor.putString("app_locale", newLocale).apply();
                                        // Recreating the activity rebuilds its screens after the
                                        // new app_locale has been stored.
                                        getActivity().recreate();
                                    }
                                }
                            });
                    AlertDialog dialog = builder.create();
                    dialog.show();
                    break;
                // Support and feedback both open the Apptentive message center.
                case 9:
                case 10:
                    Apptentive.showMessageCenter(getActivity());
                    break;
                case 11:
                    // Once linked, the row only shows its connected title. The login result
                    // returns through onActivityResult to the callback set up in onViewCreated.
                    if (!facebookConnected) {
                        LoginManager.getInstance().logInWithReadPermissions(getActivity(), FacebookPermissions.permissions);
                    }
                    break;
                case 12:
                    logout();
                    break;
                case 13:
                    confirmDeactivate();
                    break;
                case 14:
                    checkLocationPermission();
                    break;
            }
        }
    }

    private void checkLocationPermission() {
        int locationStatus = ContextCompat.checkSelfPermission(getActivity(),
                "android.permission.ACCESS_FINE_LOCATION");
        Timber.d("locationStatus: %s", locationStatus);
        // 0 is PackageManager.PERMISSION_GRANTED, so any other status shows the rationale dialog
        // of type 1 instead.
        if (locationStatus != 0) {
            Timber.d("permission dialog");
            PermissionRationaleDialog rationaleDialog =
                    new PermissionRationaleDialog(getActivity());
            rationaleDialog.setType(1);
            rationaleDialog.show();
        } else if (!AndroidUtils.isLocationEnabled(getAppContext())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    getActivity());
            builder.setMessage(getString(R.string.settings_location_message));
            builder.setPositiveButton(getString(R.string.go_to_settings),
                    new android.content.DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            dialog.dismiss();
                            AndroidUtils.openLocationSettings(SettingsFragment.this, 17);
                        }
                    });
            builder.setNegativeButton(getString(R.string.dialog_cancel),
                    new android.content.DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            dialog.dismiss();
                        }
                    });
            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    @Override
    public void onItemChecked(View view, boolean checked, int position) {
        // The position is a list index and is checked against the list bounds before use.
        if ((position >= 0) && (position < settingsItems.size())) {
            SettingsItem settingsItem = settingsItems.get(position);
            if (settingsItem != null) {
                boolean isChecked = settingsItem.getIsChecked() == 1;
                // Only the sound row at soundItemIndex triggers a call, and only when the new
                // state differs from the stored one. For a signed-in user, unchecking a checked
                // row at position 7 sends false, while repeating the current state sends nothing.
                if (position == soundItemIndex && checked != isChecked) {
                    updateSoundSettings(checked);
                }
            }
        }
    }
}

/*
 * Lets the signed-in user edit name, birthday and its visibility, gender, about text, three social
 * handles and the avatar, then sends the edits to the users service. On view creation the form is
 * filled from the cached current user, and social data and photos are refreshed from the server.
 * saveProfile validates the handles, compares the form with the stored values, and enqueues a
 * profile update and an avatar upload or removal independently of each other. Their callbacks save
 * the server's answer through AccountManager2, then finish the activity with RESULT_OK and post
 * UserProfileChanged once no request is left pending. Picture picking uses the inherited picker,
 * whose onBitmapReady and onLoadFailed hooks update the avatar view and the change flags.
 */
package com.torvevan.user.fragments;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.torvevan.R;
import com.torvevan.api.APIs;
import com.torvevan.api.ServiceClient;
import com.torvevan.api.torvevan.WrappedCallback;
import com.torvevan.api.torvevan.model.RequestError;
import com.torvevan.eventbus.user.UserProfileChanged;
import com.torvevan.feed.model.ExtraItem;
import com.torvevan.microfragments.PicturePickerFragment;
import com.torvevan.user.model.realm.CurrentUser;
import com.torvevan.user.model.realm.SocialProfile;
import com.torvevan.user.model.realm.User;
import com.torvevan.views.UserAvatarView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

import unnamed.AccountManager2;
import unnamed.AndroidUtils;
import unnamed.DialogHelper;
import de.greenrobot.event.EventBus;
import unnamed.ExtraItemAdapter;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import io.realm.RealmList;
import okhttp3.RequestBody;
import com.squareup.picasso.Picasso;
import timber.log.Timber;

/**
 * A picture-picker fragment that adds a profile form on top of the inherited photo source and
 * bitmap loading.
 */
public class EditProfileFragment extends PicturePickerFragment {
//<editor-fold desc="Members">
    private UserAvatarView      avatarView;
    private ProgressBar         avatarProgress;
    private TextView            birthdayView;
    private SwitchCompat        publicBirthdaySwitch;
    private EditText            nameField;
    private EditText            aboutField;
    private EditText            facebookField;
    private EditText            instagramField;
    private EditText            twitterField;

    /**
     * Shown only while a save runs; dismissProgress sets it back to null.
     */
    private ProgressDialog  progressDialog;
    private RadioGroup      genderGroup;
    /**
     * Cached signed-in user that the form is compared with; the save callbacks update it and store
     * it again.
     */
    private CurrentUser     currentUser;
    /**
     * Handle values last copied from the user's social profiles by populateViews;
     * hasProfileChanged compares the fields against them.
     */
    private String          facebookEntry;
    private String          instagramEntry;
    private String          twitterEntry;

    /**
     * hasAvatarChanged marks a picked or removed photo that has not been sent yet. isUploading is
     * set only while an upload request is pending. isProfilePending marks profile edits that were
     * sent and are not saved yet.
     */
    private boolean isUploading     = false,
                    hasAvatarChanged,
                    hasRequestFailed;
    private boolean isProfilePending;

    /**
     * Birthday picked or loaded, with a one-based month; birthdayMonth == -1 means no birthday was
     * ever set, and saveProfile then sends null.
     */
    private int birthdayDay         = 0,
                birthdayMonth       = -1,
                birthdayYear        = 0;
//</editor-fold>

//<editor-fold desc="Activity events">
    public static EditProfileFragment newInstance() {
        return new EditProfileFragment();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Options menu on, so onCreateOptionsMenu adds the done action that calls saveProfile.
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        useLargeThumbnails();
        // Can be null here; onViewCreated tries the load again before the server refresh.
        currentUser = loadCurrentUser();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_edit_profile, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedState) {
        // The flags and birthday are restored before the views are filled, so the restored avatar
        // flag is seen by the refresh callback below.
        if(savedState != null) {
            restoreState(savedState);
        }

        avatarView      = (UserAvatarView) view.findViewById(R.id.user_avatar);
        // Tapping the avatar and the change-photo button both open the same source dialog.
        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPictureSourceDialog();
            }
        });

        avatarProgress  = (ProgressBar) view.findViewById(R.id.avatar_progress);
        birthdayView    = (TextView) view.findViewById(R.id.lbl_birthday);
        birthdayView.setOnClickListener(birthdayClickListener);
        publicBirthdaySwitch = (SwitchCompat) view.findViewById(R.id.chb_birthday_public);
        nameField       = (EditText) view.findViewById(R.id.et_name);
        aboutField      = (EditText) view.findViewById(R.id.et_about);
        genderGroup     = (RadioGroup) view.findViewById(R.id.rg_reg_gender);

        Button changeButton = (Button) view.findViewById(R.id.btn_change_photo);
        changeButton.setOnClickListener(avatarButtonListener);

        facebookField = (EditText) view.findViewById(R.id.facebook);
        instagramField = (EditText) view.findViewById(R.id.instagram);
        twitterField = (EditText) view.findViewById(R.id.twitter);

        // Called even with a null user; populateViews then leaves the views empty.
        populateViews(currentUser);
        if (currentUser == null) {
            currentUser = loadCurrentUser();
        }
        if (currentUser != null) {
            // Refreshes social profiles, network, last photos and photo from the server, saves
            // them, then repopulates unless the user has started editing. A failure is ignored and
            // the cached values stay on screen.
            ServiceClient.getInstance()
                    .getUsersService()
                    .getUser(currentUser.getToken(), currentUser.getUserId())
                    .enqueue(new WrappedCallback<User>() {
                @Override
                public void onResponse(Response<User> response) {
                    // The request can answer after the fragment is detached, when its views and
                    // activity are no longer usable.
                    if (isAdded()) {
                        User user = response.body();
                        if (user != null && currentUser != null) {
                            currentUser.setSocialProfiles(user.getSocialProfiles());
                            currentUser.setSocialNetwork(user.getSocialNetwork());
                            currentUser.setLastPhotos(user.getLastPhotos());
                            currentUser.setPhoto(user.getPhoto());
                            AccountManager2.getInstance().saveCurrentUser(currentUser);
                            // Fields the user has already edited are not overwritten.
                            if (!hasAvatarChanged && !hasProfileChanged()) {
                                populateViews(currentUser);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Throwable throwable, RequestError requestError) {}
            });
        }
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        inflater.inflate(R.menu.profile_edit, menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final boolean result;
        switch(item.getItemId()) {
            // Only the done action is handled here; any other item goes to the superclass.
            case R.id.action_done: {
                saveProfile();
                result = true;
                break;
            }

            default: {
                result = super.onOptionsItemSelected(item);
                break;
            }
        }

        return result;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The spinner runs while the inherited picker loads the chosen image; onBitmapReady or
        // onLoadFailed hides it again.
        if(resultCode == Activity.RESULT_OK) {
            avatarProgress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only the avatar flag, the error flag and the birthday parts are saved; restoreState
        // reads the same keys back.
        outState.putBoolean(FIELD_HAS_AVATAR_CHANGED, hasAvatarChanged);
        outState.putBoolean(FIELD_HAS_REQUEST_FAILED, hasRequestFailed);

        outState.putInt(FIELD_BIRTHDAY_DAY, birthdayDay);
        outState.putInt(FIELD_BIRTHDAY_MONTH, birthdayMonth);
        outState.putInt(FIELD_BIRTHDAY_YEAR, birthdayYear);
        super.onSaveInstanceState(outState);
    }

    /**
     * Public so a caller holding a saved Bundle can reapply these values; a missing key reads as
     * false or 0.
     */
    public void restoreState(Bundle savedInstanceState) {
        hasAvatarChanged = savedInstanceState.getBoolean(FIELD_HAS_AVATAR_CHANGED);
        hasRequestFailed = savedInstanceState.getBoolean(FIELD_HAS_REQUEST_FAILED);

        birthdayDay = savedInstanceState.getInt(FIELD_BIRTHDAY_DAY);
        birthdayMonth = savedInstanceState.getInt(FIELD_BIRTHDAY_MONTH);
        birthdayYear = savedInstanceState.getInt(FIELD_BIRTHDAY_YEAR);
    }

    private void populateViews(CurrentUser currentUser) {
        if(currentUser != null) {
            // Handle fields are set only for profiles whose name matches; a missing network leaves
            // its field and entry as they were.
            RealmList<SocialProfile> profiles = currentUser.getSocialProfiles();
            if (profiles != null && !profiles.isEmpty()) {
                String name;
                for (SocialProfile socialProfile : profiles) {
                    if (socialProfile == null) {
                        continue;
                    }
                    name = socialProfile.getName();

                    if (!TextUtils.isEmpty(name)) {
                        // Lowercasing makes the match case-insensitive, so "Facebook" and
                        // "FACEBOOK" both fill the Facebook field.
                        name = name.toLowerCase();
                        Timber.d("name: %s", name);
                        switch (name) {
                            case "facebook": {
                                facebookEntry = socialProfile.getUserEntry();
                                facebookField.setText(facebookEntry);
                                break;
                            }
                            case "twitter": {
                                twitterEntry = socialProfile.getUserEntry();
                                twitterField.setText(twitterEntry);
                                break;
                            }
                            case "instagram": {
                                instagramEntry = socialProfile.getUserEntry();
                                instagramField.setText(instagramEntry);
                                break;
                            }
                        }
                    }
                }
            }

            // The placeholder also serves as Picasso's error image, so a failed download still
            // shows it.
            int  placeholderImageRes = currentUser.getPlaceholderAvatarResId();
            final String avatar = currentUser.getAvatar();
            if(!TextUtils.isEmpty(avatar)) {
                Picasso.with(getContext())
                        .load(avatar)
                        .placeholder(placeholderImageRes)
                        .error(placeholderImageRes)
                        .into(avatarView.getTarget());
            } else {
                avatarView.getTarget().setImageResource(placeholderImageRes);
            }
            nameField.setText(currentUser.getFullname());

            Calendar cal = Calendar.getInstance();
            if(currentUser.getBirthday() != null) {
                cal.setTime(currentUser.getBirthday());
                // Calendar months start at zero, so a March birthday gives MONTH 2 and is stored
                // as birthdayMonth 3.
                updateBirthday(cal.get(Calendar.YEAR), (cal.get(Calendar.MONTH)+1), cal.get(Calendar.DAY_OF_MONTH));
            }

            publicBirthdaySwitch.setChecked(currentUser.isBirthdayPublic());
            selectGender(currentUser.getGender());
            aboutField.setText(currentUser.getAboutMe());
        }
    }

    @Override
    public void showPictureSourceDialog() {
        // Remove is offered when a picked image exists or the server already has an avatar; with
        // neither, the dialog has only two rows.
        boolean hasImageToRemove = (imageUri != null && !TextUtils.isEmpty(imageUri.toString()))
                || !TextUtils.isEmpty(currentUser.getAvatar());
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        List<ExtraItem> extraItems = new ArrayList<>();

        ExtraItem takePhotoItem = new ExtraItem();
        takePhotoItem.setErrorMsgTitle(getString(R.string.photo_take_photo));
        takePhotoItem.setErrorMsgDrawable(R.drawable.ic_attach_take_photo);
        extraItems.add(takePhotoItem);

        ExtraItem choosePhotoItem = new ExtraItem();
        choosePhotoItem.setErrorMsgTitle(getString(R.string.photo_choose_existing));
        choosePhotoItem.setErrorMsgDrawable(R.drawable.ic_attach_photo);
        extraItems.add(choosePhotoItem);

        if(hasImageToRemove) {
            ExtraItem removePhotoItem = new ExtraItem();
            removePhotoItem.setErrorMsgTitle(getString(R.string.remove_photo));
            removePhotoItem.setErrorMsgDrawable(R.drawable.ic_content_remove);
            extraItems.add(removePhotoItem);
        }

        builder.setAdapter(new ExtraItemAdapter(extraItems), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The which index follows the row order built above, so case 2 can occur only when
                // the remove row was added.
                switch (which) {
                    case 0: {
                        selectPictureSource(0);
                        break;
                    }

                    case 1: {
                        selectPictureSource(1);
                        break;
                    }

                    // Removal happens only locally at first: the placeholder is shown and imageUri
                    // cleared, so saveProfile later takes the removeAvatar branch.
                    case 2: {
                        if(currentUser != null) {
                            avatarView.getTarget().setImageResource(currentUser.getPlaceholderAvatarResId());
                        }
                        hasAvatarChanged = true;
                        imageUri = null;
                        break;
                    }
                }
                dialog.dismiss();
            }
        });
        builder.create()
               .show();
    }

    /**
     * Maps stored gender codes to radio buttons: 1 male, 2 female, 3 private; any other value,
     * such as 0, clears the group.
     */
    private void selectGender(final int gender) {
        switch (gender) {
            case 2: {
                genderGroup.check(R.id.rb_gender_female);
                break;
            }

            case 1: {
                genderGroup.check(R.id.rb_gender_male);
                break;
            }

            case 3: {
                genderGroup.check(R.id.rb_gender_private);
                break;
            }

            default: {
                genderGroup.clearCheck();
                break;
            }
        }
    }

    /**
     * Inverse of selectGender; with no button checked it returns 0.
     */
    private int getSelectedGender() {
        final int value;
        switch (genderGroup.getCheckedRadioButtonId()) {
            case R.id.rb_gender_male: {
                value = 1;
                break;
            }

            case R.id.rb_gender_female: {
                value = 2;
                break;
            }

            case R.id.rb_gender_private: {
                value = 3;
                break;
            }

            default: {
                value = 0;
                break;
            }
        }
        return value;
    }

    /**
     * A null or empty field is sent as an empty string rather than left out, so all three networks
     * always appear.
     */
    private String buildSocialProfilesJson() {
        Editable editable = facebookField.getText();
        String userText = null;
        if(editable != null) {
            userText = editable.toString();
        }

        String instaText = null;
        editable = instagramField.getText();
        if(editable != null) {
            instaText = editable.toString();
        }

        String twitterText = null;
        editable = twitterField.getText();
        if(editable != null) {
            twitterText = editable.toString();
        }

        // Each network becomes its own one-key object, e.g. Facebook "jdoe" with the rest blank
        // gives [{"Facebook":"jdoe"},{"Instagram":""},{"Twitter":""}].
        JSONArray socialProfiles = new JSONArray();
        JSONObject value = new JSONObject();
        try {
            value.put("Facebook", TextUtils.isEmpty(userText) ? "" : userText);
            socialProfiles.put(value);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        value = new JSONObject();
        try {
            value.put("Instagram", TextUtils.isEmpty(instaText) ? "" : instaText);
            socialProfiles.put(value);
        } catch (Exception e) {
            e.printStackTrace();
        }

        value = new JSONObject();
        try {
            value.put("Twitter", TextUtils.isEmpty(twitterText) ? "" : twitterText);
            socialProfiles.put(value);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return socialProfiles.toString();
    }

    /**
     * Gives the same codes as getSelectedGender; isGenderChanged compares its result with the
     * stored gender.
     */
    private int getSelectedGenderValue() {
        final int value;
        switch (genderGroup.getCheckedRadioButtonId()) {
            case R.id.rb_gender_male: {
                value = 1;
                break;
            }

            case R.id.rb_gender_female: {
                value = 2;
                break;
            }

            case R.id.rb_gender_private: {
                value = 3;
                break;
            }

            default: {
                value = 0;
                break;
            }
        }
        return value;
    }

    private void showDatePicker() {
        // The picker opens on the stored birthday, or on today when none is stored. month stays
        // zero-based because DatePickerDialog takes Calendar-style months.
        Calendar cal = Calendar.getInstance();

        // Get birthday from user profile
        if (currentUser.getBirthday() != null) {
            cal.setTime(currentUser.getBirthday());
        }
        // These are read from the stored birthday, so a date picked earlier in this session is not
        // where the picker opens.
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);

        final DatePickerDialog datePickerDialog;
        final boolean isBuggedDevice = AndroidUtils.isSamsungLollipop();
        if (!isBuggedDevice) {
          datePickerDialog = new DatePickerDialog(getActivity(),
                  android.R.style.Theme_Holo_Light_Dialog, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
              // The picker reports zero-based months; adding one stores January as 1, matching the
              // one-based birthdayMonth.
              updateBirthday(year, monthOfYear + 1, dayOfMonth);
            }
          }, year, month, day);

        } else {

          datePickerDialog = new DatePickerDialog(getActivity(),
                  android.R.style.Theme_Holo_Light_Dialog, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
              updateBirthday(year, monthOfYear + 1, dayOfMonth);
            }
          }, year, month, day);
        }
        // A dialog may have no window yet; the transparent background is applied only when one
        // exists.
        if (datePickerDialog.getWindow() != null) {
            datePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        datePickerDialog.setTitle(R.string.register_birthday_dialog_title);
        datePickerDialog.show();
    }

    /**
     * Same action as tapping the avatar itself.
     */
    private void openAvatarPicker() {
        showPictureSourceDialog();
    }

    @Override
    protected void onBitmapReady(Bitmap bitmap) {
        // A null bitmap changes nothing, and the spinner shown in onActivityResult stays visible.
        if(bitmap != null) {
            avatarProgress.setVisibility(View.GONE);
            avatarView.getTarget().setImageBitmap(bitmap);
            hasAvatarChanged = true;
        }
    }

    @Override
    protected void onLoadFailed(final int errorType) {
        if (isAdded()) {
            // Clearing the uri and the flag means a later save does not send the image that failed
            // to load.
            imageUri = null;
            hasAvatarChanged = false;

            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    avatarProgress.setVisibility(View.GONE);
                    // The error dialog appears 400 ms after the spinner is hidden; isAdded is
                    // checked again because the fragment can detach during the delay.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(isAdded()) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                builder.setTitle(getString(R.string.dialog_title_error));
                                // errorType 0 shows the file-not-found message; every other value
                                // shows the image-too-big message.
                                if (errorType == 0) {
                                    builder.setMessage(getString(R.string.dialog_file_not_found));
                                } else {
                                    builder.setMessage(getString(R.string.dialog_image_big));
                                }
                                builder.setPositiveButton(getString(R.string.dialog_confirm), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.create().show();
                            }
                        }
                    }, 400);
                }
            });
        }
    }
//</editor-fold>

//<editor-fold desc="Birthday handlers">
    private void updateBirthday(final int y, final int m, final int d) {
        // Stores the one-based date that formatBirthday and isBirthdayChanged read later.
        birthdayDay     = d;
        birthdayMonth   = m;
        birthdayYear    = y;

        // Black text replaces whatever colour the label had while no birthday was shown.
        birthdayView.setTextColor(Color.BLACK);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(getResources().
                getString(R.string.birthday_display_format, birthdayMonth, birthdayDay, birthdayYear));

        // Colours the single characters at offsets 2 and 5 of the formatted text with the label
        // colour; the offsets are fixed and do not depend on the digits.
        stringBuilder.setSpan(new ForegroundColorSpan(
                ContextCompat.getColor(getActivity(), R.color.register_label)), 2, 3,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        stringBuilder.setSpan(new ForegroundColorSpan(
                ContextCompat.getColor(getActivity(), R.color.register_label)), 5, 6,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        birthdayView.setText(stringBuilder);
    }

    /**
     * Zero-pads month and day with a US locale so the digits stay ASCII, e.g. 1990, 3, 7 gives
     * "1990-03-07".
     */
    private String formatBirthday() {
        return birthdayYear + "-" + String.format(Locale.US, "%02d", birthdayMonth) + "-"
                + String.format(Locale.US, "%02d", birthdayDay );
    }
//</editor-fold>

//<editor-fold desc="Events">
    public void saveProfile() {

        // The handles are checked in the order Facebook, Instagram, Twitter; the first invalid one
        // shows a dialog and the save stops before any request.
        Editable editable = facebookField.getText();
        if (editable != null) {
            String value = editable.toString();
            if (!TextUtils.isEmpty(value) && !isValidSocialName(value, false)) {
                DialogHelper.showOkDialog(
                        getActivity(),
                        getString(R.string.social_network_main_error, "Facebook"));
                return;
            }
        }
        editable = instagramField.getText();
        if (editable != null) {
            String value = editable.toString();
            if (!TextUtils.isEmpty(value) && !isValidSocialName(value, true)) {
                DialogHelper.showOkDialog(
                        getActivity(),
                        getString(R.string.social_network_main_error, "Instagram"));
                return;
            }
        }
        // Twitter also refuses dots, so "john.doe" is rejected here although Instagram accepts it.
        editable = twitterField.getText();
        if (editable != null) {
            String value = editable.toString();
            if (!TextUtils.isEmpty(value) && (!isValidSocialName(value, true) || value.contains("."))) {
                DialogHelper.showOkDialog(
                        getActivity(),
                        getString(R.string.social_network_twitter_error));
                return;
            }
        }

        final boolean profileChanged = hasProfileChanged();
        // If neither the avatar nor the profile has changed we just return to the parent activity
        if(hasAvatarChanged || profileChanged) {
            // Not cancelable, so the user cannot leave the dialog while requests run; the
            // callbacks close it through dismissProgress.
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage(getString(R.string.edit_profile_progress_dialog_please_wait));
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.show();

            // The same token goes to the profile request and, wrapped in a request body, to the
            // avatar upload.
            final String token = currentUser.getToken();
            final APIs.UsersService usersService = ServiceClient.getInstance().getUsersService();

            // The profile and avatar requests are enqueued independently and may complete in
            // either order. The callbacks coordinate completion through isUploading,
            // hasAvatarChanged and isProfilePending, so the last answer closes the screen.
            isProfilePending = profileChanged;
            if(profileChanged) {
                // A birthday that was never stored or picked is left out rather than sent unset.
                usersService.updateMyUserInfo(token, nameField.getText().toString(), birthdayMonth == -1 ? null : formatBirthday(),
                        publicBirthdaySwitch.isChecked() ? 1 : 0, aboutField.getText().toString(),
                        getSelectedGender(), buildSocialProfilesJson())
                        .enqueue(profileSaveCallback);
            }

            if(hasAvatarChanged) {
                // An image that was picked and loaded is uploaded; after a removal imageUri is
                // null, so the else branch asks the server to delete the avatar.
                if (imageUri != null && !isUploading) {
                    isUploading = true;

                    // The token, an empty string and "profile" travel as separate parts, with the
                    // file as the "avatar" part named after the local file.
                    final RequestBody requestToken = RequestBody.create(MediaType.parse(
                            "multipar/form-data"), token);
                    final File imageFile = new File(imageUri.getPath());
                    final RequestBody imageBody = RequestBody.create(MediaType.parse("image/png"),
                            imageFile);
                    final MultipartBody.Part multipartBody = MultipartBody.Part
                            .createFormData("avatar", imageFile.getName(), imageBody);
                    usersService.uploadAvatar(requestToken, "", "profile", multipartBody)
                            .enqueue(uploadAvatarCallback);
                } else {
                    usersService.removeAvatar(token)
                            .enqueue(removeAvatarCallback);
                }
            }
        } else {
            // With nothing to send, any dialog still shown is closed and the screen ends with
            // RESULT_OK but without posting UserProfileChanged.
            if(progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    /**
     * Posting UserProfileChanged on the default bus lets subscribers reload the user after the
     * activity has been told to finish.
     */
    private void finishWithSuccess() {
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
        EventBus.getDefault().post(new UserProfileChanged());
    }

    /**
     * Setting the field to null makes a second call from the other callback do nothing.
     */
    private void dismissProgress() {
        if(progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * The full name must be non-null; a missing about text counts as empty. The social checks
     * stop once one network differs, because any single change resends all three.
     */
    private boolean hasProfileChanged() {
        // Non-short-circuit operators: every check is evaluated
        boolean hasChanged = !currentUser.getFullname().equals(nameField.getText().toString())
            | isBirthdayChanged()
            | (currentUser.isBirthdayPublic() != publicBirthdaySwitch.isChecked())
            | isGenderChanged()
            | !(currentUser.getAboutMe() == null ? "" : currentUser.getAboutMe()).equals(aboutField.getText().toString());

        // A stored handle counts as changed only when the text differs; an empty field with a
        // stored value also counts as a change.
        final String facebookText = facebookField.getText().toString(),
                instagramText = instagramField.getText().toString(),
                twitterText = twitterField.getText().toString();
        boolean hasSocialProfilesChanged = false;

        if (!TextUtils.isEmpty(facebookText)) {
            // With no stored Facebook entry the text is compared with a single space, so a handle
            // such as "jdoe" counts as changed.
            hasSocialProfilesChanged = !facebookText.equals(facebookEntry == null ? " " : facebookEntry);
        } else if (!TextUtils.isEmpty(facebookEntry)) {
            hasSocialProfilesChanged = true;
        }

        // Twitter and Instagram use the same rule, but a field left empty while the stored entry
        // is also empty does not count as a change.
        if (!TextUtils.isEmpty(twitterText)) {
            if (!hasSocialProfilesChanged) {
                hasSocialProfilesChanged = !twitterText.equals(twitterEntry);
            }
        } else if (!hasSocialProfilesChanged) {
            hasSocialProfilesChanged = !TextUtils.isEmpty(twitterEntry);
        }

        if (!TextUtils.isEmpty(instagramText)) {
            if (!hasSocialProfilesChanged) {
                hasSocialProfilesChanged = !instagramText.equals(instagramEntry);
            }
        } else if (!hasSocialProfilesChanged) {
            hasSocialProfilesChanged = !TextUtils.isEmpty(instagramEntry);
        }
        hasChanged = hasChanged || hasSocialProfilesChanged;
        Timber.i("HAS SOCIAL PROFILES CHANGED: %s", hasSocialProfilesChanged);

        return hasChanged;
    }

    /**
     * With underscores allowed, letters, digits, dots and underscores are accepted; without them,
     * "john_doe" fails and "john.doe" passes.
     */
    private boolean isValidSocialName(String value, boolean allowUnderscore) {
        return allowUnderscore ? value.matches("^[a-zA-Z0-9._]+$") :
                               value.matches("^[a-zA-Z0-9.]*$");
    }

    /**
     * A stored 0 with no button checked counts as unchanged.
     */
    private boolean isGenderChanged() {
        return currentUser.getGender() != getSelectedGenderValue();
    }

    /**
     * Compares against the stored birthday, shifting Calendar's zero-based month by one. Without a
     * stored birthday, any picked date is a change.
     */
    private boolean isBirthdayChanged() {
        if (currentUser.getBirthday() == null) {
            return birthdayMonth != -1;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(currentUser.getBirthday());

        return birthdayDay != cal.get(Calendar.DAY_OF_MONTH)
                || birthdayMonth != (cal.get(Calendar.MONTH)+1)
                || birthdayYear != cal.get(Calendar.YEAR);
    }
//</editor-fold>

//<editor-fold desc="Click listeners">
    private final View.OnClickListener birthdayClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            showDatePicker();
        }
    };

    /**
     * Same path as tapping the avatar view: both open the picture source dialog.
     */
    private final View.OnClickListener avatarButtonListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            openAvatarPicker();
        }
    };
//</editor-fold>

//<editor-fold desc="Callbacks">
    private final WrappedCallback<CurrentUser> uploadAvatarCallback = new WrappedCallback<CurrentUser>() {
        // Runs when the server answers the upload; a null body means no usable user came back.
        @Override
        public void onResponse(final Response<CurrentUser> response) {
            if(isAdded()) {
                isUploading = false;
                // Save user profile and finish
                final CurrentUser result = response.body();
                if(result != null) {
                    currentUser.setAvatar(result.getAvatar());
                    currentUser.setAvatarOriginal(result.getAvatarOriginal());
                    AccountManager2.getInstance().saveCurrentUser(currentUser);
                    hasAvatarChanged = false;
                } else {
                    hasRequestFailed = true;
                    handleRequestError(null);
                }

                // Finishes with RESULT_OK in both branches, unless profile edits are still unsaved;
                // then the profile callback finishes, or its error keeps the screen open. A null
                // body only reports the error first and leaves the stored avatar as it was.
                dismissProgress();
                if(!isProfilePending) {
                    finishWithSuccess();
                }
            }
        }

        @Override
        public void onFailure(final Throwable throwable, final RequestError requestError) {
            if(isAdded()) {
                isUploading = false;
                dismissProgress();
                handleRequestError(requestError);
                try {
                    Timber.e("onFailure uploadAvatarCallback "
                                    + (requestError != null ? "RequestError Info: " + requestError.getError() + "" +
                                    " / " + requestError.getCode() : " RequestError == null")
                                    + (throwable != null ? " Throwable Info: " + throwable.getClass().getSimpleName() : " Throwable == null") + " mImageFileUri Info: " + (imageUri != null ? imageUri.getPath() : " mImageFileUri = null")
                            + " / mIsImageForAvatar: " + useLowResolution
                            + (currentBitmap != null ? " / width: " + currentBitmap.getWidth() + " / height: " + currentBitmap.getHeight() : " mScaledBitmap == null"), throwable);
                } catch (final Exception e) {
                    Timber.e(e, "onFailure error during report");
                }
            }
        }
    };

    /**
     * Saves the server's copy of the profile fields, not the form text, so values the server
     * adjusts are what gets stored.
     */
    private final WrappedCallback<CurrentUser> profileSaveCallback = new WrappedCallback<CurrentUser>() {
        @Override
        public void onResponse(final Response<CurrentUser> response) {
            if(isAdded()) {
                final CurrentUser result = response.body();
                if(result != null) {
                    // Updating user profile here
                    currentUser.setAboutMe(result.getAboutMe());
                    currentUser.setSocialProfiles(result.getSocialProfiles());
                    final Date date = result.getBirthday();
                    currentUser.setBirthday(date);
                    currentUser.setBirthdayPublic(result.isBirthdayPublic());
                    currentUser.setFullname(result.getFullname());
                    currentUser.setGender(result.getGender());
                    currentUser.setAges(result.getAges());
                    AccountManager2.getInstance().saveCurrentUser(currentUser);
                    isProfilePending = false;
                } else {
                    // isProfilePending stays set here, so an avatar callback that comes later does
                    // not finish the screen.
                    hasRequestFailed = true;
                    handleRequestError(null);
                }
            }

            // Finishes here only when no avatar is left to send. While hasAvatarChanged is set,
            // the upload or remove callback finishes the activity instead, so the screen closes
            // once even with two requests in flight. A detached fragment has no activity to finish.
            if(isAdded() && !isUploading && !hasAvatarChanged) {
                // The screen is told to finish first; the dialog is dismissed right after.
                finishWithSuccess();
                dismissProgress();
            }
        }

        @Override
        public void onFailure(final Throwable throwable, final RequestError requestError) {
            if(isAdded()) {
                hasRequestFailed = true;
                dismissProgress();
                handleRequestError(requestError);
            }
        }
    };

    /**
     * Handles the server's answer to the removal request sent when no picked image is left.
     */
    private final WrappedCallback<CurrentUser> removeAvatarCallback = new WrappedCallback<CurrentUser>() {
        @Override
        public void onResponse(final Response<CurrentUser> response) {
            if(isAdded()) {
                isUploading = false;
                final CurrentUser result = response.body();
                if(result != null) {
                    // Updating user profile here
                    currentUser.setAvatar(result.getAvatar());
                    currentUser.setAvatarOriginal(result.getAvatarOriginal());
                    AccountManager2.getInstance().saveCurrentUser(currentUser);
                    hasAvatarChanged = false;
                }

                // Finishes even when the body is null, in which case the stored avatar is left
                // unchanged, unless profile edits are still unsaved.
                if(!isProfilePending) {
                    finishWithSuccess();
                }
                dismissProgress();
            }
        }

        @Override
        public void onFailure(final Throwable throwable, final RequestError requestError) {
            if(isAdded()) {
                // hasAvatarChanged stays set, so pressing done again sends the removal once more.
                hasRequestFailed = true;
                isUploading = false;
                dismissProgress();
                handleRequestError(requestError);
            }
        }
    };
//</editor-fold>

//<editor-fold desc="Constants">
    private static final String FIELD_HAS_AVATAR_CHANGED = "has_avatar_changed";
    /**
     * Bundle keys shared by onSaveInstanceState and restoreState; changing one breaks restoring
     * that value.
     */
    private static final String FIELD_HAS_REQUEST_FAILED = "has_request_failed";

    /**
     * The three birthday parts are stored under separate keys; the month is kept one-based as in
     * the fields.
     */
    private static final String FIELD_BIRTHDAY_DAY = "birthday_day";
    private static final String FIELD_BIRTHDAY_MONTH = "birthday_month";
    private static final String FIELD_BIRTHDAY_YEAR = "birthday_year";
//</editor-fold>
}

/*
 * Runs a sign-up screen that gathers email, password, name, gender and birthday into a
 * Registration object, checks them, and after the user confirms the email address sends them to
 * the auth service's sign-up call; a successful reply is saved and passed to the hosting activity
 * through OnRegistrationListener. A second path starts a Facebook login: the returned token goes
 * to the server, which either returns a ready profile, in which case the user is logged in and
 * sent straight to HomeActivity, or returns user data that pre-fills the form and hides the
 * password field. The registration object, facebookAccessToken, hidePasswordField, the birth date
 * fields and the registering flag are shared by these paths. The hosting context must implement
 * OnRegistrationListener by onAttach. onCreate must set up the adapters and the Facebook callback
 * before onViewCreated binds the views, and activity results must reach onActivityResult so the
 * Facebook login can finish.
 */
package com.torvevan.login.fragments;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.torvevan.R;
import com.torvevan.TorveVanFragment;
import com.torvevan.api.APIs;
import com.torvevan.api.ServiceClient;
import com.torvevan.api.torvevan.WrappedCallback;
import com.torvevan.api.torvevan.model.RequestError;
import com.torvevan.api.torvevan.response.user.FacebookUserDataResponse;
import com.torvevan.feed.HomeActivity;
import com.torvevan.login.TermsAndPrivacyActivity;
import com.torvevan.login.model.Registration;
import com.torvevan.user.model.realm.CurrentUser;
import com.torvevan.xmpp.XMPPService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import retrofit2.Response;

import unnamed.AccountEmailUtils;
import unnamed.AccountManager2;
import unnamed.AndroidUtils;
import unnamed.ChatManager2;
import unnamed.FacebookPermissions;
import unnamed.GenderAdapter;
import unnamed.LinkSpan;
import unnamed.LocationTracker;
import unnamed.OnRegistrationListener;
import unnamed.UserCredentialStore;
import timber.log.Timber;

/**
 * Acts as the click listener for two views, the Facebook info wrapper and the sign-up button;
 * onClick tells them apart by view id.
 */
public class RegisterFragment extends TorveVanFragment implements View.OnClickListener {
    /**
     * Created in onCreate and fed by onActivityResult; it passes the Facebook login result on to
     * facebookCallback.
     */
    private CallbackManager callbackManager;
    private TextInputLayout passwordLayout;
    private TextInputLayout emailLayout;
    private TextInputLayout nameLayout;
    private ArrayAdapter<String> emailAdapter;
    private ArrayAdapter<String> genderAdapter;
    private AppCompatAutoCompleteTextView emailField;
    private TextInputEditText nameField;
    private ProgressBar loadingProgress;
    /**
     * Editor on the default shared preferences, made once in onCreate; each write through it calls
     * apply() right away, which is why the lint warning is suppressed on onCreate.
     */
    private SharedPreferences.Editor prefsEditor;
    /**
     * Built by initSpaceFilter, which must run before the filter is installed on nameField.
     */
    private InputFilter spaceFilter;
    /**
     * The hosting context cast in onAttach; it receives the created user once sign-up succeeds.
     */
    private OnRegistrationListener registrationCallback;
    private Spinner genderSpinner;
    private TextView birthdayView;
    private CheckBox birthdayPublicCheckBox;
    private TextInputEditText passwordField;
    /**
     * Collects the form values and is the source of the sign-up request; it comes from the
     * fragment arguments or is created empty, so it is never null after onCreate.
     */
    private Registration registration;
    private LinearLayout bottomPartWrapper;
    /**
     * True when a Registration arrived through the arguments or Facebook returned user data; the
     * password is then left out of validation and sent as null.
     */
    private boolean hidePasswordField = false;
    /**
     * True from the start of signUp until its callback runs; while set, the terms and privacy
     * links ignore taps.
     */
    private boolean registering = false;
    private View facebookInfoWrapper;
    /**
     * Empty or null means a plain email sign-up; when set, signUp sends it with the provider name
     * "Facebook".
     */
    private String facebookAccessToken;
    private int birthDay = 0;
    /**
     * Holds a 1-based month once a date is set; -1 (with day and year at 0) marks no date, and
     * validateInput rejects that state.
     */
    private int birthMonth = -1;
    private int birthYear = 0;
    /**
     * Becomes true once the user confirms a date in the picker; after that the picker reopens on
     * the stored date instead of the default.
     */
    private boolean birthdayPicked = false;

    /**
     * Shared by the birthday label and the birthday value view, so tapping either one opens the
     * picker.
     */
    private final View.OnClickListener birthdayClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showDatePicker();
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnRegistrationListener; if it does not, the cast fails and a
        // ClassCastException with a clearer message is thrown.
        try {
            registrationCallback = (OnRegistrationListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context + " must implements RegistrationCallback");
        }
    }

    @SuppressLint("CommitPrefEdits")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The Facebook SDK is initialised before anything below uses LoginManager.
        FacebookSdk.sdkInitialize(getAppContext());
        super.onCreate(savedInstanceState);
        prefsEditor = PreferenceManager.getDefaultSharedPreferences(getAppContext()).edit();

        // The gender hint string is appended after the resource options, so it is always the last
        // list entry.
        String[] gender_options = getResources().getStringArray(R.array.gender_options);
        List<String> list = new ArrayList<>();
        list.addAll(Arrays.asList(gender_options));
        list.add(getString(R.string.register_gender_hint));

        genderAdapter = new GenderAdapter<>(getActivity(), list, R.layout.spinner_item);
        genderAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        emailAdapter = AccountEmailUtils.createEmailAdapter(getActivity());

        // A Registration passed in by the caller means the account details came from elsewhere, so
        // the password field is hidden whether or not a Facebook token is present; the log only
        // records whether the token is non-empty.
        Bundle arguments = getArguments();
        if (arguments != null) {
            registration = arguments.getParcelable("registration");

            if (registration != null) {
                hidePasswordField = true;
                Timber.d("FB TOKEN present: %s / mHidePasswordField %s", !TextUtils.isEmpty(registration.getFacebookAccessToken()), hidePasswordField);
            }
        }

        // Fallback so the rest of the fragment can use registration without null checks.
        if (registration == null) {
            registration = new Registration();
        }

        callbackManager = CallbackManager.Factory.create();

        // Prefers the native Facebook app and falls back to another login flow; the callback
        // registered next is reached only through callbackManager.
        LoginManager.getInstance().setLoginBehavior(LoginBehavior.NATIVE_WITH_FALLBACK);
        LoginManager.getInstance().registerCallback(callbackManager, facebookCallback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_register, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        emailLayout = (TextInputLayout) view.findViewById(R.id.input_layout_email);
        // Enabling errors up front reserves room for the error text so the layout does not jump
        // when an error appears.
        emailLayout.setErrorEnabled(true);

        passwordLayout = (TextInputLayout) view.findViewById(R.id.input_layout_password);
        passwordLayout.setErrorEnabled(true);

        nameLayout = (TextInputLayout) view.findViewById(R.id.input_layout_name);
        nameLayout.setErrorEnabled(true);

        TextView fbTextView = (TextView) view.findViewById(R.id.text_view_facebook);
        // The vector icon is tinted base blue with SRC_IN; create can return null, in which case
        // the text view keeps its default drawable.
        VectorDrawableCompat fbDrawable = VectorDrawableCompat.create(getResources(), R.drawable.ic_attach_facebook, null);
        if (fbDrawable != null) {
            fbDrawable.setColorFilter(ContextCompat.getColor(getContext(), R.color.base_blue), PorterDuff.Mode.SRC_IN);
            fbTextView.setCompoundDrawablesWithIntrinsicBounds(fbDrawable, null, null, null);
        }

        emailField = (AppCompatAutoCompleteTextView) view.findViewById(R.id.reg_email);
        emailField.setAdapter(emailAdapter);
        // Any edit clears the email error and resets the underline tint to white, so a server or
        // validation error disappears as soon as the user types.
        emailField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    emailLayout.setError(null);
                    ViewCompat.setBackgroundTintList(emailField, ColorStateList.valueOf(Color.WHITE));
                }
            }
        });

        // Pre-fill order: the email already in registration wins; otherwise the first suggestion
        // from the email adapter is used, and with no suggestions the field stays empty.
        String emailStr = registration.getEmail();
        if (!TextUtils.isEmpty(emailStr)) {
            emailField.setText(emailStr);
        } else if (emailAdapter != null && emailAdapter.getCount() > 0) {
            emailField.setText(emailAdapter.getItem(0));
        }

        passwordField = (TextInputEditText) view.findViewById(R.id.reg_password);
        // The password watcher is added only when the field is visible; a hidden password layout
        // is set to GONE and its field is never read.
        if (!hidePasswordField) {
            passwordLayout.setVisibility(View.VISIBLE);
            passwordField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s != null) {
                        passwordLayout.setError(null);
                        ViewCompat.setBackgroundTintList(passwordField, ColorStateList.valueOf(Color.WHITE));
                    }
                }
            });
            passwordLayout.setTypeface(Typeface.DEFAULT);
        } else {
            passwordLayout.setVisibility(View.GONE);
        }

        // Must run before the name field's filters are set below, or the filter array would hold
        // null.
        initSpaceFilter();

        nameField = (TextInputEditText) view.findViewById(R.id.reg_name);
        nameField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    nameLayout.setError(null);
                    ViewCompat.setBackgroundTintList(nameField, ColorStateList.valueOf(Color.WHITE));
                }
            }
        });

        // Replaces the name field's whole filter array, so the space filter is the only input
        // filter on it.
        nameField.setFilters(new InputFilter[] {spaceFilter});

        genderSpinner = (Spinner) view.findViewById(R.id.reg_gender);
        genderSpinner.setAdapter(genderAdapter);
        // Sets the initial selection to the position equal to the adapter's reported count, with
        // the hint having been added as the last item in onCreate.
        genderSpinner.setSelection(genderAdapter.getCount());
        TextView genderLabel = (TextView) view.findViewById(R.id.lbl_reg_gender);
        // Tapping the gender label opens the spinner's dropdown; any exception from performClick
        // is swallowed.
        genderLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    genderSpinner.performClick();
                } catch (Exception e) {
                }
            }
        });

        // Only MALE (position 0) and FEMALE (position 1) are restored from registration; other
        // genders keep the initial selection.
        Registration.Gender gender = registration.getGender();
        if (gender != null) {
            switch (gender) {
                case MALE:
                    genderSpinner.setSelection(0);
                    break;
                case FEMALE:
                    genderSpinner.setSelection(1);
                    break;
            }
        }
        // May be null; a Facebook login later in handleLoginResult replaces it.
        facebookAccessToken = registration.getFacebookAccessToken();
        facebookInfoWrapper = view.findViewById(R.id.btn_facebook_get_info_wrapper);
        facebookInfoWrapper.setOnClickListener(this);

        birthdayPublicCheckBox = (CheckBox) view.findViewById(R.id.chb_reg_birthday_public);
        TextView birthdayLabel = (TextView) view.findViewById(R.id.lbl_reg_birthday);
        birthdayView = (TextView) view.findViewById(R.id.reg_birth);
        birthdayView.setOnClickListener(birthdayClickListener);
        birthdayLabel.setOnClickListener(birthdayClickListener);
        // The coloured hint shows until setBirthday puts text in the view.
        setBirthdayHint();

        // A stored day of 0 means no birthday was provided, so nothing is restored.
        if (registration.getBirthDay() != 0) {
            setBirthday(registration.getBirthDay(), registration.getBirthMonth(), registration.getBirthYear());
        }

        Button signUpBtn = (Button) view.findViewById(R.id.btn_register_next);
        signUpBtn.setOnClickListener(this);

        TextView termsAndPrivacyTextView = (TextView) view.findViewById(R.id.terms_privacy);
        bottomPartWrapper = (LinearLayout) view.findViewById(R.id.bottom_part_wrapper);
        loadingProgress = (ProgressBar) view.findViewById(R.id.loading_progress);

        StyleSpan boldTerms = new StyleSpan(Typeface.BOLD);
        StyleSpan boldPrivacy = new StyleSpan(Typeface.BOLD);

        // Both link spans do nothing while a sign-up request is running.
        LinkSpan termsLink = new LinkSpan(Color.WHITE) {
            @Override
            public void onClick(View widget) {
                if (!registering) {
                    openUrl("https://app.example/terms/mobile");
                }
            }
        };
        LinkSpan privacyLink = new LinkSpan(Color.WHITE) {
            @Override
            public void onClick(View widget) {
                if (!registering) {
                    openUrl("http://app.example/privacy/mobile");
                }
            }
        };

        String termsString = getString(R.string.terms_and_privacy_policy);
        SpannableStringBuilder termsSpannable = new SpannableStringBuilder(termsString);

        try {

            // The phrases are searched in the resource text as shown so the span lands on the
            // right words in either language; for the English "Terms", a string starting "Agree to
            // Terms" gives start 9 and a span over 9 to 14.
            if (termsString.contains("условия за ползване")) {
                int start = termsString.indexOf("условия за ползване");
                termsSpannable.setSpan(boldTerms, start, start + "условия за ползване".length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                termsSpannable.setSpan(termsLink, start, start + "условия за ползване".length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            } else if (termsString.contains("Terms")) {
                int start = termsString.indexOf("Terms");
                termsSpannable.setSpan(boldTerms, start, start + "Terms".length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                termsSpannable.setSpan(termsLink, start, start + "Terms".length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }

            // The privacy phrase is searched separately from the terms phrase, English first, so a
            // string may get one, both or neither link.
            if (termsString.contains("Privacy Policy")) {
                int start = termsString.indexOf("Privacy Policy");
                termsSpannable.setSpan(boldPrivacy, start, start + "Privacy Policy".length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                termsSpannable.setSpan(privacyLink, start, start + "Privacy Policy".length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            } else if (termsString.contains("поверителност")) {
                int start = termsString.indexOf("поверителност");
                termsSpannable.setSpan(boldPrivacy, start, start + "поверителност".length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                termsSpannable.setSpan(privacyLink, start, start + "поверителност".length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }

        } catch (Exception e) {
            Timber.e(e,"Error settings privacy string in Register");
        }

        termsAndPrivacyTextView.setText(termsSpannable);
        // LinkMovementMethod is what lets taps on the LinkSpan ranges reach their onClick
        // handlers.
        termsAndPrivacyTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forward the Facebook login activity result would never reach
        // facebookCallback.
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    private final FacebookCallback<LoginResult> facebookCallback = new FacebookCallback<LoginResult>() {

        @Override
        public void onSuccess(LoginResult loginResult) {
            handleLoginResult(loginResult);
        }

        // A cancelled login leaves the form as it is.
        @Override
        public void onCancel() {

        }

        // A Facebook error is not shown to the user; the form stays unchanged.
        @Override
        public void onError(FacebookException e) {

        }

        // With a token, asks the server for the Facebook user's data and then either logs in
        // straight away or pre-fills the form; without a token nothing happens.
        private void handleLoginResult(LoginResult loginResult) {

            AccessToken accessToken = loginResult.getAccessToken();
            if (accessToken != null) {
                facebookAccessToken = accessToken.getToken();
                Timber.d("FACEBOOK TOKEN received: %s", !TextUtils.isEmpty(facebookAccessToken));

                // The token is also kept on registration so it goes with the Registration passed
                // to the host after sign-up.
                registration.setFacebookAccessToken(facebookAccessToken);
                // The progress dialog is dismissed as soon as the request completes.
                final ProgressDialog prg = new ProgressDialog(getActivity());
                prg.setIndeterminate(true);
                prg.setMessage(getString(R.string.please_wait));
                prg.show();
                ServiceClient.getInstance().getAuthService().getFacebookUserDataFormatted(facebookAccessToken).enqueue(new WrappedCallback<FacebookUserDataResponse>() {
                    @Override
                    public void onResponse(Response<FacebookUserDataResponse> response) {

                        // The dialog is closed before the isAdded check so it cannot stay on
                        // screen when the fragment is gone.
                        if (prg.isShowing()) {
                            prg.dismiss();
                        }
                        // A detached fragment has no usable views or activity, so the reply is
                        // dropped.
                        if (!isAdded()) {
                            return;
                        }
                        // A null body ends the handling here with no message shown.
                        FacebookUserDataResponse data = response.body();
                        if (data != null) {
                            Timber.d("success: %s", data.getSuccess());
                            CurrentUser profile = data.getProfile();
                            if (profile != null) {
                                Timber.d("profile username: %s / %s", profile.getFullname(), profile.getEmail());
                                String userToken = profile.getToken();
                                String pass = profile.getSocialPassword();

                                // Both a social password and a user token are needed for a direct
                                // login; if either is empty nothing further happens and the user
                                // stays on the form.
                                if (!TextUtils.isEmpty(pass) && !TextUtils.isEmpty(userToken)) {
                                    if (prg.isShowing()) {
                                        prg.dismiss();
                                    }
                                    // Order of the direct login: store the feed mode, save the
                                    // password and user, start the XMPP service with an
                                    // immediate-connect flag, connect chat, open HomeActivity,
                                    // then start location updates.
                                    prefsEditor.putInt("main_feed_mode", 1).apply();
                                    UserCredentialStore credentialStore = new UserCredentialStore(getAppContext());
                                    credentialStore.savePassword(pass);
                                    AccountManager2.getInstance().saveCurrentUser(profile);

                                    Intent startIntent = new Intent(getActivity(), XMPPService.class);
                                    startIntent.putExtra("should_connect_immediately", true);
                                    getActivity().startService(startIntent);

                                    ChatManager2.getInstance().connect();

                                    Intent homeIntent = new Intent(getActivity(), HomeActivity.class);
                                    homeIntent.putExtra("facebook_login", true);
                                    // NEW_TASK with CLEAR_TASK replaces the whole task, so
                                    // pressing back from the home screen does not return to
                                    // registration.
                                    homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(homeIntent);

                                    LocationTracker.getInstance(getAppContext()).startLocationUpdates();
                                }
                            } else {
                                // No profile means the server returned data for a new account; the
                                // form is filled from it instead.
                                Timber.d("manualRegistration: %s", data.isManualRegistration());

                                if (prg.isShowing()) {
                                    prg.dismiss();
                                }

                                CurrentUser user = data.getUser();
                                if (user != null) {
                                    // Facebook supplies the credentials, so the password field is
                                    // hidden and skipped by validateInput and signUp.
                                    hidePasswordField = true;
                                    Timber.d("USER AVATAR FROM FB: %s", user.getAvatar());
                                    registration.setAvatarPath(user.getAvatar());
                                    passwordLayout.setVisibility(View.GONE);
                                    registration.setFacebookAccessToken(facebookAccessToken);
                                    registration.setName(user.getFullname());
                                    nameField.setText(user.getFullname());
                                    registration.setEmail(user.getEmail());
                                    emailField.setText(user.getEmail());

                                    // Server gender code 1 maps to MALE and 2 to FEMALE; any other
                                    // code leaves registration's gender unchanged.
                                    switch (user.getGender()) {
                                        case 1:
                                            registration.setGender(Registration.Gender.MALE);
                                            break;
                                        case 2:
                                            registration.setGender(Registration.Gender.FEMALE);
                                            break;
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable t, RequestError error) {
                        if (prg.isShowing()) {
                            prg.dismiss();
                        }
                        // A request failure is shown only while the fragment is still attached.
                        if (isAdded()) {
                            showRequestError(error);
                        }
                    }
                });

            }
        }
    };

    // Replaces space characters in the typed name with underscores
    private void initSpaceFilter() {
        // Turns each Unicode space separator that is typed or pasted into an underscore, so "John
        // Smith" becomes "John_Smith"; the two branches differ only in how the text is replaced.
        spaceFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // A SpannableStringBuilder source is edited in place and returned; going from
                // end-1 down to start keeps the indexes still to be checked valid, since each
                // replacement has the same length.
                if (source instanceof SpannableStringBuilder) {
                    SpannableStringBuilder sb = (SpannableStringBuilder) source;
                    for (int i = end - 1; i >= start; i--) {
                        char currentChar = source.charAt(i);
                        if (Character.isSpaceChar(currentChar)) {
                            sb.replace(i, i + 1, "_");
                        }
                    }
                    return source;
                } else {
                    // Any other source is copied into a new String of the same length with spaces
                    // swapped, which drops any spans the source had.
                    StringBuilder sb = new StringBuilder();
                    for (int i = start; i < end; i++) {
                        char currentChar = source.charAt(i);
                        if (Character.isSpaceChar(currentChar)) {
                            sb.append("_");
                        } else {
                            sb.append(currentChar);
                        }
                    }
                    return sb.toString();
                }
            }
        };
    }

    /**
     * Checks every field in turn so that all errors show at once, copying valid values into
     * registration; if all pass, the user confirms the email before signUp runs, otherwise a
     * general fix-your-input dialog appears.
     */
    private void validateInput() {

        boolean validInput = true;

        String email = emailField.getText().toString();
        // The email is accepted or rejected solely by AndroidUtils.isEmailValid, and the
        // email-empty error text is used for any rejection.
        if (AndroidUtils.isEmailValid(email)) {
            registration.setEmail(email);
            emailLayout.setError(null);
            ViewCompat.setBackgroundTintList(emailField, ColorStateList.valueOf(Color.WHITE));
        } else {
            emailLayout.setError(getString(R.string.err_email_empty));
            validInput = false;
        }

        // A hidden password field is neither checked nor copied, so registration keeps whatever
        // password it already had.
        if (!hidePasswordField) {
            String password = passwordField.getText().toString();
            if (!TextUtils.isEmpty(password)) {
                registration.setPassword(password);
                passwordLayout.setError(null);
                ViewCompat.setBackgroundTintList(passwordField, ColorStateList.valueOf(Color.WHITE));
            } else {
                passwordLayout.setError(getString(R.string.err_password_empty));
                validInput = false;
            }
        }

        String name = nameField.getText().toString();
        if (!TextUtils.isEmpty(name)) {
            registration.setName(name);
            nameLayout.setError(null);
            ViewCompat.setBackgroundTintList(nameField, ColorStateList.valueOf(Color.WHITE));
        } else {
            nameLayout.setError(getString(R.string.err_name_empty));
            validInput = false;
        }

        // A date counts as set only when day and year are non-zero and the month is not negative,
        // which rules out the field defaults 0, -1 and 0.
        if (birthDay != 0 && birthMonth >= 0 && birthYear != 0) {
            registration.setBirthday(birthDay, birthMonth, birthYear);
            birthdayView.setError(null);
        } else {
            birthdayView.setError(getString(R.string.err_birthdate_empty));
            validInput = false;
        }

        // The public-birthday flag is copied even when other fields fail, since it cannot be
        // invalid.
        registration.setBirthdayPublic(birthdayPublicCheckBox.isChecked());

        // Positions 0 to 3 map to MALE, FEMALE, PRIVATE and NO_GENDER; any other position, such as
        // the hint entry, leaves the gender registration already holds.
        switch (genderSpinner.getSelectedItemPosition()) {
            case 0:
                registration.setGender(Registration.Gender.MALE);
                break;
            case 1:
                registration.setGender(Registration.Gender.FEMALE);
                break;
            case 2:
                registration.setGender(Registration.Gender.PRIVATE);
                break;
            case 3:
                registration.setGender(Registration.Gender.NO_GENDER);
                break;
        }
        // The confirm dialog shows the typed email; the positive button starts signUp, and the
        // negative button toggles the keyboard so the user can correct the address.
        if (validInput) {
            AlertDialog.Builder validateDialogBuilder = new AlertDialog.Builder(getActivity());
            validateDialogBuilder.setTitle(R.string.email_validation_message);
            validateDialogBuilder.setMessage(email);
            validateDialogBuilder.setPositiveButton(R.string.email_validation_positive, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    signUp();
                }
            });
            validateDialogBuilder.setNegativeButton(R.string.email_validation_negative, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    AndroidUtils.toggleKeyboard(getActivity());
                }
            });
            validateDialogBuilder.create().show();
        } else {
            // The keyboard is hidden first so the error dialog and the field errors behind it are
            // not covered.
            AndroidUtils.hideKeyboard(getActivity());
            AlertDialog.Builder errorDialogBuilder = new AlertDialog.Builder(getActivity());
            errorDialogBuilder.setMessage(getString(R.string.register_fix_error));
            errorDialogBuilder.setPositiveButton(getString(R.string.dialog_confirm), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            AlertDialog errorDialog = errorDialogBuilder.create();
            errorDialog.show();
        }
    }

    /**
     * Locks the form, sends the sign-up request and handles the reply: a user with a non-empty
     * token is saved and handed to the host, and any other result puts the form back and shows an
     * error.
     */
    private void signUp() {

        setLoading(true);

        // setLoading has already changed visibilities; these fades animate the swap from the
        // buttons area to the progress bar.
        Animation anim = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_out);
        bottomPartWrapper.startAnimation(anim);
        bottomPartWrapper.setVisibility(View.INVISIBLE);

        anim = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in);
        loadingProgress.startAnimation(anim);
        loadingProgress.setVisibility(View.VISIBLE);

        registering = true;

        APIs.AuthService authService = ServiceClient.getInstance().getAuthService();

        // Built from the fields without zero padding and with the 1-based month, so day 7 of the
        // fifth month of 1990 becomes "1990-5-7".
        String birthday = birthYear + "-" + birthMonth + "-" + birthDay;
        // The password is sent as null when hidden, the public flag as 1 or 0, and the provider as
        // "Facebook" only when a Facebook token is present.
        authService.signUp(
            registration.getEmail(),
            hidePasswordField ? null : registration.getPassword(),
            registration.getGender().getApiValue(),
            birthday,
            registration.isBirthdayPublic() ? 1 : 0,
            registration.getName(),
            TextUtils.isEmpty(facebookAccessToken) ? null : "Facebook",
            facebookAccessToken
        ).enqueue(new WrappedCallback<CurrentUser>() {
            @Override
            public void onResponse(Response<CurrentUser> response) {
                if (isAdded()) {
                    CurrentUser currentUser = response.body();

                    // Success needs both a body and a non-empty token; only then are the password
                    // and user stored and the host notified through onRegistrationComplete.
                    if (currentUser != null) {
                        registering = false;
                        if (!TextUtils.isEmpty(currentUser.getToken())) {
                            UserCredentialStore credentialStore = new UserCredentialStore(getActivity());
                            credentialStore.savePassword(registration.getPassword());
                            AccountManager2.getInstance().saveCurrentUser(currentUser);

                            prefsEditor.putInt("main_feed_mode", 1).apply();
                            if (registrationCallback != null) {
                                registrationCallback.onRegistrationComplete(currentUser, registration);
                            }

                            setLoading(false);
                            loadingProgress.setVisibility(View.GONE);
                            return;
                        }
                    }
                    // A missing body or token falls through to here: the form is unlocked and
                    // shown again, and a general error is displayed with no RequestError details.
                    registering = false;
                    setLoading(false);
                    loadingProgress.setVisibility(View.GONE);
                    bottomPartWrapper.setVisibility(View.VISIBLE);
                    showRequestError((RequestError) null);
                }
            }

            @Override
            public void onFailure(Throwable t, RequestError error) {
                registering = false;
                if (isAdded()) {
                    setLoading(false);
                    // Codes under 500 are treated as field validation errors and shown on their
                    // fields; a null error or a server error gets the general error display.
                    if (error != null && error.getCode() < 500) { // Validation error
                        handleRequestError(error);
                    } else {
                        showRequestError(error);
                    }
                }
            }
        });
    }

    /**
     * Opens a date picker on the chosen date, or on today's date moved back 13 years when none has
     * been picked yet.
     */
    private void showDatePicker() {
        Calendar calendar = Calendar.getInstance();

        if (!birthdayPicked) {
            birthDay = calendar.get(Calendar.DAY_OF_MONTH);
            // Calendar months are 0-based, so they are stored as 1-based here and shifted back by
            // one for the dialog; Calendar month 4 is stored as 5 and passed as 4.
            birthMonth = calendar.get(Calendar.MONTH) + 1;
            birthYear = calendar.get(Calendar.YEAR) - 13;
        }

        DatePickerDialog datePickerDialog;

        // Both branches build the same Holo light dialog with the same listener and starting date.
        if (!AndroidUtils.isSamsungLollipop()) {
            datePickerDialog = new DatePickerDialog(getActivity(), android.R.style.Theme_Holo_Light_Dialog, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    birthdayPicked = true;
                    // The picker's 0-based month is turned into a 1-based month before storing.
                    setBirthday(dayOfMonth, month+1, year);
                    birthdayView.setError(null);
                }
            }, birthYear, birthMonth - 1, birthDay);
        } else {
            datePickerDialog = new DatePickerDialog(getActivity(), android.R.style.Theme_Holo_Light_Dialog,
                    new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    birthdayPicked = true;
                    setBirthday(dayOfMonth, month + 1, year);
                    birthdayView.setError(null);
                }
            }, birthYear, birthMonth - 1, birthDay);
        }

        // The window can be null, so the transparent background is set only when a window exists.
        if(datePickerDialog.getWindow() != null) {
            datePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        datePickerDialog.setTitle(R.string.register_birthday_dialog_title);
        datePickerDialog.show();
    }

    private void setBirthdayHint() {
        // Gives the characters at indexes 2 and 5 of the birthday hint the divider colour; the
        // hint string must be at least six characters long or setSpan throws.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(getResources().getString(R.string.register_birthday));
        stringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.register_date_divider)), 2, 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        stringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.register_date_divider)), 5, 6, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        birthdayView.setHint(stringBuilder);
    }

    /**
     * Stores the date in both the fragment fields and registration, then shows it through the
     * display format resource with the same colour at indexes 2 and 5; month must already be
     * 1-based.
     */
    private void setBirthday(int day, int month, int year) {
        birthDay = day;
        birthMonth = month;
        birthYear = year;
        SpannableStringBuilder date = new SpannableStringBuilder(getResources().getString(R.string.birthday_display_format, day, month, year));
        date.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.register_date_divider)), 2, 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        date.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.register_date_divider)), 5, 6, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        registration.setBirthday(day, month, year);
        birthdayView.setText(date);
    }

    /**
     * Opens the URL inside TermsAndPrivacyActivity through the "key_url" extra; does nothing while
     * the fragment has no activity.
     */
    private void openUrl(String url) {
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), TermsAndPrivacyActivity.class);
            intent.putExtra("key_url", url);
            startActivity(intent);
        }
    }

    /**
     * Disables the inputs and dims the Facebook button and gender spinner to 0.8 alpha while
     * loading, and swaps the bottom buttons area for the progress bar; passing false reverses
     * every step.
     */
    private void setLoading(boolean loading) {

        emailField.setEnabled(!loading);
        passwordField.setEnabled(!loading);
        nameField.setEnabled(!loading);
        genderSpinner.setEnabled(!loading);
        birthdayPublicCheckBox.setEnabled(!loading);
        facebookInfoWrapper.setEnabled(!loading);
        birthdayView.setClickable(!loading);

        facebookInfoWrapper.animate().alpha(loading ? 0.8F : 1F);
        genderSpinner.animate().alpha(!loading ? 1F : 0.8F);

        loadingProgress.setVisibility(!loading ? View.GONE : View.VISIBLE);
        bottomPartWrapper.setVisibility(!loading ? View.VISIBLE : View.GONE);
    }

    /**
     * Each key in the error map is sent to showFieldError; every key it does not recognise
     * triggers one general error display, so two unknown keys show it twice, and a null map shows
     * nothing.
     */
    public void handleRequestError(RequestError error) {
        boolean handled;
        if (error.getErrors() != null) {
            for (String key : error.getErrors().keySet()) {
                handled = showFieldError(key, error.getErrors().get(key));
                if (!handled) {
                    showRequestError(error);
                }
            }
        }
    }

    /**
     * Shows an error returned by the API on the field that the key names;
     * a birthday error is also shown as a toast.
     *
     * @param key The key from the response
     * @param errorMessage The error message
     * @return true if it handled it
     */
    private boolean showFieldError(String key, String errorMessage) {
        // Keys are matched ignoring case, and "fullname" goes to the name field; a birthday error
        // is also shown as a toast because the birthday view is a TextView and not an input
        // layout.
        boolean handled = true;
        if (key.equalsIgnoreCase("email")) {
            emailLayout.setError(errorMessage);
        } else if (key.equalsIgnoreCase("password")) {
            passwordLayout.setError(errorMessage);
        } else if (key.equalsIgnoreCase("fullname")) {
            nameLayout.setError(errorMessage);
        } else if (key.equalsIgnoreCase("birthday")) {
            birthdayView.setError(errorMessage);
            Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_LONG).show();
        }else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Starts the Facebook login with the read permissions in FacebookPermissions; the
            // result comes back through onActivityResult and callbackManager.
            case R.id.btn_facebook_get_info_wrapper:
                LoginManager.getInstance().logInWithReadPermissions(getActivity(), FacebookPermissions.permissions);
                break;
            case R.id.btn_register_next:
                // Sign-up always goes through validateInput, which calls signUp only after the
                // user confirms the email.
                validateInput();
                break;
        }
    }
}

/*
 * Drives the email sign-in screen: it checks the email and password fields, sends them to the auth
 * service, and on a reply holding a token stores the user and password, then opens the home screen
 * and starts the chat and location services. A second mode hides the password field and sends a
 * password-reset request for the email instead. This mode is toggled by the forgot button or
 * entered after two failed requests made while online. The resetMode flag decides what the shared
 * action button does, and a ViewSwitcher swaps that button for a progress view while a request is
 * running. All views are bound in onViewCreated, which has to run before any other method touches
 * them.
 */
package com.torvevan.login.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.view.ViewCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import com.torvevan.R;
import com.torvevan.TorveVanFragment;
import com.torvevan.api.ServiceClient;
import com.torvevan.api.torvevan.WrappedCallback;
import com.torvevan.api.torvevan.model.RequestError;
import com.torvevan.feed.HomeActivity;
import com.torvevan.user.model.realm.CurrentUser;
import com.torvevan.xmpp.XMPPService;

import java.io.IOException;

import retrofit2.Response;

import okhttp3.ResponseBody;
import unnamed.AccountEmailUtils;
import unnamed.AccountManager2;
import unnamed.AndroidUtils;
import unnamed.ChatManager2;
import com.google.gson.Gson;
import unnamed.LocationTracker;
import unnamed.NetworkUtils;
import unnamed.UserCredentialStore;
import timber.log.Timber;

@SuppressWarnings("ConstantConditions")
public class EmailLoginFragment extends TorveVanFragment {

    private AutoCompleteTextView emailInput;
    private TextInputEditText passwordInput;
    private TextInputLayout emailLayout;
    private TextInputLayout passwordInputLayout;
    private CurrentUser currentUser;
    /**
     * Opened once in onViewCreated and kept so the sign-in callback can write to it later.
     */
    private SharedPreferences.Editor prefsEditor;
    private View passwordContainer;
    private TextSwitcher loginButtonSwitcher;
    private Button forgotButton;
    private ViewSwitcher buttonSwitcher;

    /**
     * Counts sign-in requests that failed while the device was online; reaching 2 switches to
     * reset mode, which sets it back to 0. Replies that parse to no user or no token go through
     * handleLoginFailure and are not counted.
     */
    private int failedLoginCount = 0;

    private final Handler handler = new Handler();

    /**
     * When true, the action button sends a password-reset request instead of signing in, and the
     * password field is hidden.
     */
    private boolean resetMode = false;

    /**
     * Builds the TextViews that the login TextSwitcher flips between; the switcher calls this when
     * setFactory runs, so setFactory has to come before the first setText.
     */
    private final ViewSwitcher.ViewFactory viewFactory = new ViewSwitcher.ViewFactory() {
        @Override
        public View makeView() {
            TextView tv = new TextView(getActivity());
            tv.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getResources().getDimension(R.dimen.text_boarding_bottom_label));
            tv.setGravity(Gravity.CENTER);

            // setTextAppearance(int) only exists from API 23, so older releases use the deprecated
            // overload that takes a Context.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                tv.setTextAppearance(R.style.BoardingButtonTextStyle);
            } else {
                //noinspection deprecation
                tv.setTextAppearance(getActivity(), R.style.BoardingButtonTextStyle);
            }

            return tv;
        }
    };

    /**
     * One listener serves the action button: the keyboard is hidden first, then resetMode picks
     * between a reset request and a sign-in.
     */
    private final View.OnClickListener switcherClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            AndroidUtils.hideKeyboard(getActivity());
            if (v.getId() == loginButtonSwitcher.getId()) {
                if (resetMode) {
                    requestPasswordReset();
                } else {
                    attemptLogin();
                }
            }
        }
    };

    public static EmailLoginFragment newInstance() {
        return new EmailLoginFragment();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_email_login, container, false);
    }

    @SuppressLint("CommitPrefEdits")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        prefsEditor = PreferenceManager.getDefaultSharedPreferences(getFragmentContext()).edit();
        emailLayout = (TextInputLayout) view.findViewById(R.id.input_layout_email);
        passwordInputLayout = (TextInputLayout) view.findViewById(R.id.input_layout_password);
        passwordInputLayout.setTypeface(Typeface.DEFAULT);
        passwordContainer = view.findViewById(R.id.password_layout);

        emailInput = (AutoCompleteTextView) view.findViewById(R.id.login_email);
        // Any edit clears the error under the email field and sets the underline tint back to
        // white, so an error shows only until the user types again.
        emailInput.addTextChangedListener(new TextWatcher() {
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
                    ViewCompat.setBackgroundTintList(emailInput,
                            ColorStateList.valueOf(Color.WHITE));
                }
            }
        });

        forgotButton = (Button) view.findViewById(R.id.boarding_start);
        forgotButton.setText(R.string.forgot_pass);
        // The forgot button toggles between the two modes; showResetMode and showLoginMode relabel
        // it to match the mode it leads to.
        forgotButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View unused) {
                if (!resetMode) {
                    showResetMode();
                } else {
                    showLoginMode();
                }
            }
        });

        passwordInput = (TextInputEditText) view.findViewById(R.id.login_password);
        // Same clearing as for the email field.
        passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    passwordInputLayout.setError(null);
                    ViewCompat.setBackgroundTintList(passwordInput,
                            ColorStateList.valueOf(Color.WHITE));
                }
            }
        });

        passwordInput.setTypeface(Typeface.DEFAULT);
        passwordInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                // The keyboard's Go action submits the form; returning true consumes it, and any
                // other action is left to default handling.
                if (id == EditorInfo.IME_ACTION_GO) {
                    View view = getActivity().getCurrentFocus();
                    if (view != null) {
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getActivity().getCurrentFocus()
                                .getWindowToken(), 0);
                    }
                    attemptLogin();
                    return true;
                }
                return false;
            }
        });

        // showProgress flips this switcher, so it must be bound before any request starts.
        buttonSwitcher = (ViewSwitcher) view.findViewById(R.id.btn_email_login_wrapper);

        loginButtonSwitcher = (TextSwitcher) view.findViewById(R.id.btn_email_login);

        // Fade-in and fade-out animations are used whenever the label changes between login and
        // reset text.
        final Animation in = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in);
        final Animation out = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_out);
        loginButtonSwitcher.setInAnimation(in);
        loginButtonSwitcher.setOutAnimation(out);
        loginButtonSwitcher.setFactory(viewFactory);
        loginButtonSwitcher.setText(getString(R.string.login_cs));
        loginButtonSwitcher.setOnClickListener(switcherClickListener);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The email suggestion adapter needs the activity, so it is attached here; emailInput is
        // already bound because onViewCreated runs first.
        emailInput.setAdapter(AccountEmailUtils.createEmailAdapter(getActivity()));
    }

    /**
     * Every check runs before returning, so all errors show at once: an empty email and an empty
     * password mark both layouts and nothing is sent. performLogin runs only when every check
     * passes.
     */
    private void attemptLogin() {
        final String email = emailInput.getText().toString();
        final String password = passwordInput.getText().toString();

        boolean passed = true;

        if (TextUtils.isEmpty(email)) {
            passed = false;
            emailLayout.setError(getString(R.string.err_email_empty));
        } else if (!AndroidUtils.isEmailValid(email)) {
            passed = false;
            emailLayout.setError(getString(R.string.err_email_invalid));
        }

        if (TextUtils.isEmpty(password)) {
            passed = false;
            passwordInputLayout.setError(getString(R.string.err_password_empty));
        }

        if (!passed) {
            return;
        }

        performLogin(email, password);
    }

    private void performLogin(final String email, final String password) {
        // The progress view is shown here and must be hidden on every exit of the callback;
        // navigateToHome, handleLoginFailure and onFailure each do that.
        showProgress(true);
        ServiceClient
                .getInstance()
                .getAuthService()
                .signIn(email, password)
                .enqueue(new WrappedCallback<ResponseBody>() {
                    @Override
                    public void onResponse(Response<ResponseBody> response) {
                        // The reply can arrive after the fragment is detached, when getString and
                        // getActivity no longer work, so it is dropped.
                        if (!isAdded()) {
                            return;
                        }
                        final ResponseBody body = response.body();
                        String result = null;
                        // If reading the body throws, result stays null and the else branch below
                        // treats it as a failed sign-in.
                        try {
                            result = body.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (!TextUtils.isEmpty(result)) {
                            final Gson gson = ServiceClient.getInstance().getGson();
                            currentUser = gson.fromJson(result, CurrentUser.class);
                            // A body that parses but has no token counts as a rejected sign-in,
                            // not as a signed-in user.
                            if (currentUser == null || currentUser.getToken() == null) {
                                handleLoginFailure();
                                return;
                            }
                            // The preferences, user and password are all stored before
                            // navigateToHome, while the fragment is still attached.
                            prefsEditor.putInt("main_feed_mode", 0).apply();
                            AccountManager2.getInstance().saveCurrentUser(currentUser);
                            new UserCredentialStore(EmailLoginFragment.this.getFragmentContext())
                                    .savePassword(passwordInput.getText().toString());
                            navigateToHome();
                        } else {
                            handleLoginFailure();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t, RequestError error) {
                        if (!isAdded()) {
                            return;
                        }
                        if (t != null) {
                            t.printStackTrace();
                        }
                        showProgress(false);
                        Timber.d("ON FAILURE");
                        showRequestError(error);
                        // Only failures while online count toward the reset prompt. With the count
                        // at 1, a second online failure raises it to 2, which switches to reset
                        // mode and sets the count back to 0.
                        if (NetworkUtils.isOnline()) {
                            failedLoginCount++;
                            if (failedLoginCount == 2) {
                                showResetMode();
                            }
                        }
                    }
                });
    }

    /**
     * Applies the same email checks as attemptLogin, ignores the password, and sends nothing if a
     * check fails.
     */
    private void requestPasswordReset() {
        String email = emailInput.getText().toString();

        boolean passed = true;

        if (TextUtils.isEmpty(email)) {
            passed = false;
            emailLayout.setError(getString(R.string.err_email_empty));
        } else if (!AndroidUtils.isEmailValid(email)) {
            passed = false;
            emailLayout.setError(getString(R.string.err_email_invalid));
        }

        if (passed) {
            sendPasswordReset(email);
        }
    }

    private void sendPasswordReset(String email) {
        showProgress(true);
        // The reply body is read and checked by AndroidUtils. On success a toast tells the user
        // and the stored password is cleared with null; otherwise a generic error is shown.
        ServiceClient.getInstance().getAuthService().resetPassword(email).enqueue(new WrappedCallback<ResponseBody>() {
            @Override
            public void onResponse(Response<ResponseBody> response) {
                if (!isAdded()) {
                    return;
                }
                showProgress(false);
                ResponseBody result = response.body();
                String body = AndroidUtils.readBody(result);
                if (AndroidUtils.isSuccessResponse(body)) {
                    Toast.makeText(getActivity(), getString(R.string.toast_pass_reset), Toast.LENGTH_LONG).show();
                    new UserCredentialStore(getActivity()).savePassword(null);
                } else {
                    showRequestError(null);
                }
            }

            @Override
            public void onFailure(Throwable t, RequestError error) {
                if (!isAdded()) {
                    return;
                }
                showProgress(false);
                showRequestError(error);
            }
        });
    }

    /**
     * Hides the password field, relabels both buttons and restarts the failure count, so two more
     * online failures are needed before performLogin calls this again.
     */
    private void showResetMode() {
        resetMode = true;
        passwordContainer.setVisibility(View.GONE);
        loginButtonSwitcher.setText(getString(R.string.reset_cs));
        forgotButton.setText(R.string.back_to_login);
        failedLoginCount = 0;
    }

    /**
     * Reverses showResetMode; failedLoginCount is not touched here.
     */
    private void showLoginMode() {
        resetMode = false;
        passwordContainer.setVisibility(View.VISIBLE);
        loginButtonSwitcher.setText(getString(R.string.login_cs));
        forgotButton.setText(R.string.forgot_pass);
    }

    /**
     * showNext and showPrevious step between the switcher's views, so calls must pair as true then
     * false; two trues in a row would step again and leave the progress view.
     */
    private void showProgress(boolean enabled) {
        if (enabled) {
            buttonSwitcher.showNext();
        } else {
            buttonSwitcher.showPrevious();
        }
    }

    /**
     * Used when the server replies but gives no usable user; unlike onFailure, this does not raise
     * the failure count.
     */
    private void handleLoginFailure() {
        showProgress(false);
        showRequestError(null);
    }

    private void navigateToHome() {
        showProgress(false);
        Intent intent = new Intent(getActivity(), HomeActivity.class);
        // The new-task and clear-task flags make HomeActivity the root of a fresh task, so Back
        // cannot return to this sign-in screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

        // After the home screen is started, the chat service is started with an extra asking it to
        // connect at once, then location updates and the chat manager begin; this uses getActivity
        // while the fragment is still attached.
        intent = new Intent(getActivity(), XMPPService.class);
        intent.putExtra("should_connect_immediately", true);
        getActivity().startService(intent);

        LocationTracker.getInstance(getFragmentContext()).startLocationUpdates();
        ChatManager2.getInstance().start();
    }

}

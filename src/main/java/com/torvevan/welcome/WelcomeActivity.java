/*
 * Runs the welcome screen: a walkthrough pager that can step forward on its own, plus four ways in
 * (Facebook, register, log in, or browse as a guest). Facebook login goes from LoginManager,
 * through the result forwarded in onActivityResult, into facebookCallback, which asks the backend
 * for the user's data. A known profile is stored and leads to HomeActivity. Otherwise a prefilled
 * Registration starts RegisterActivity, and a successful RC_REGISTER result closes this screen.
 * The guest path wipes local Realm data and logs in with an anonymous token. The field currentPage
 * is written by the page listener and read by advanceRunnable, and both timers post through one
 * main-thread Handler.
 */
package com.torvevan.welcome;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.external.viewpagerindicator.CirclePageIndicator;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.torvevan.R;
import com.torvevan.api.ServiceClient;
import com.torvevan.api.torvevan.WrappedCallback;
import com.torvevan.api.torvevan.model.RequestError;
import com.torvevan.api.torvevan.response.AnonymousResponse;
import com.torvevan.api.torvevan.response.user.FacebookUserDataResponse;
import com.torvevan.feed.HomeActivity;
import com.torvevan.login.LoginActivity;
import com.torvevan.login.RegisterActivity;
import com.torvevan.login.model.Registration;
import com.torvevan.user.model.realm.CurrentUser;
import com.torvevan.views.ViewPagerFix;
import com.torvevan.xmpp.XMPPService;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Response;

import unnamed.LocationTracker;
import unnamed.UserCredentialStore;
import unnamed.AccountManager2;
import unnamed.ChatManager2;
import unnamed.AppDataManager;
import unnamed.FacebookPermissions;
import unnamed.UpdateChecker;
import unnamed.DisplayMetricsHelper;
import unnamed.FixedSpeedScroller;
import unnamed.WelcomePagerAdapter;
import io.realm.Realm;
import timber.log.Timber;

public class WelcomeActivity extends AppCompatActivity implements View.OnClickListener, WelcomePagerAdapter.SlideActionListener {

    /**
     * Bundle keys for saving cityMoved and animationsOpened across recreation.
     */
    private static final String STATE_CITY_MOVED = "com.torvevan.walkthrough.STATE_CITY_MOVED";
    private static final String STATE_ANIMATIONS_OPENED = "com.torvevan.walkthrough.STATE_ANIMATIONS_OPENED";

    private ViewPagerFix pager;
    /**
     * Index of the page last selected in the pager. PageChangeListener keeps it current and
     * advanceRunnable reads it to choose the next page.
     */
    private int currentPage = 0;

    /**
     * Set to false in onCreate, true in onResume, and carried through the saved-state bundle.
     */
    private static boolean cityMoved;
    /**
     * One flag per walkthrough animation, indexed 0 to 2. An index outside that range throws
     * ArrayIndexOutOfBoundsException in markAnimationOpened and isAnimationOpened.
     */
    private boolean[] animationsOpened;

    /**
     * Created once in onCreate and applied later from the Facebook login callback, which is why
     * CommitPrefEdits is suppressed there.
     */
    private SharedPreferences.Editor prefsEditor;

    /**
     * Receives Facebook login results once onActivityResult forwards them, and passes them to
     * facebookCallback.
     */
    private CallbackManager callbackManager;

    /**
     * Created as a field of the activity, so its runnables run on the main thread where the pager
     * can be touched.
     */
    private final Handler handler = new Handler();

    /**
     * Moves the pager one page forward with a smooth scroll unless the last page read was 3. Pages
     * 0 to 2 step to 1 to 3, and page 3 stays put.
     */
    private final Runnable advanceRunnable = new Runnable() {
        @Override
        public void run() {
            if (currentPage != 3) {
                pager.setCurrentItem(currentPage + 1, true);
            }
        }
    };

    /**
     * Registered with LoginManager in onCreate. Only a successful login does any work, while
     * cancel and error are ignored.
     */
    private final FacebookCallback<LoginResult> facebookCallback = new FacebookCallback<LoginResult>() {
        @Override
        public void onSuccess(LoginResult loginResult) {
            handleLoginResult(loginResult);
        }

        @Override
        public void onCancel() {
            // NO OP
        }

        @Override
        public void onError(FacebookException e) {
            // NO OP
        }

        // Stops before any network call or dialog if the result has no access token. Otherwise it
        // shows a wait dialog and trades the Facebook token for the backend's view of that user.
        public void handleLoginResult(LoginResult loginResult) {
            String facebookAccessToken;
            AccessToken accessToken = loginResult.getAccessToken();
            if (accessToken != null) {
                facebookAccessToken = accessToken.getToken();
            } else {
                return;
            }

            final ProgressDialog progressDialog = new ProgressDialog(WelcomeActivity.this);
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage(getString(R.string.please_wait));
            progressDialog.show();

            ServiceClient.getInstance().getAuthService().getFacebookUserDataFormatted(facebookAccessToken)
                    .enqueue(new WrappedCallback<FacebookUserDataResponse>() {
                        @Override
                        public void onResponse(Response<FacebookUserDataResponse> response) {
                            FacebookUserDataResponse userDataResponse = response.body();
                            // A non-null profile means the backend already knows this Facebook
                            // user. A null profile with a user present leads to registration
                            // instead.
                            if (userDataResponse != null) {

                                CurrentUser data = userDataResponse.getProfile();
                                if (data != null) {
                                    String authToken = data.getToken();
                                    String fbPassword = data.getSocialPassword();
                                    // Both the backend auth token and the social password must be
                                    // non-empty. If either is empty, nothing is saved and the
                                    // screen does not change.
                                    if (TextUtils.isEmpty(fbPassword) || TextUtils.isEmpty(authToken)) {
                                        return;
                                    }

                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }

                                    // Stores the password and the current user before the chat
                                    // service is started and before the chat manager is told about
                                    // the login.
                                    new UserCredentialStore(getApplicationContext()).savePassword(fbPassword);
                                    AccountManager2.getInstance().saveCurrentUser(data);

                                    //set feed default mode
                                    prefsEditor.putInt("main_feed_mode", 1).apply();

                                    // start XMPP chat
                                    Intent chatService = new Intent(WelcomeActivity.this, XMPPService.class);
                                    // Tells XMPPService to connect as soon as it starts.
                                    chatService.putExtra("should_connect_immediately", true);
                                    WelcomeActivity.this.startService(chatService);

                                    ChatManager2.getInstance().onLogin();

                                    Intent intent = new Intent(WelcomeActivity.this, HomeActivity.class);
                                    // Marks for HomeActivity that the session came from a Facebook
                                    // login.
                                    intent.putExtra("facebook_login", true);
                                    // NEW_TASK with CLEAR_TASK makes HomeActivity the root of a
                                    // fresh task, so Back does not return to this welcome screen.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);

                                    // start location tracking
                                    LocationTracker.getInstance(getApplicationContext()).startLocationUpdates();
                                }

                                else {
                                    // With no profile, the Facebook data is used to prefill a
                                    // registration form rather than to log in.
                                    Timber.d("manualRegistration: %s", userDataResponse.isManualRegistration());
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }

                                    CurrentUser user = userDataResponse.getUser();
                                    if (user != null) {
                                        Registration regObj = new Registration();
                                        regObj.setAvatarPath(user.getAvatar());
                                        // Carries the Facebook token into registration along with
                                        // the name, email and avatar.
                                        regObj.setFacebookAccessToken(facebookAccessToken);
                                        regObj.setName(user.getFullname());
                                        regObj.setEmail(user.getEmail());
                                        Date birthday = user.getBirthday();
                                        if (birthday != null) {
                                            Calendar cal = Calendar.getInstance();
                                            cal.setTime(birthday);
                                            // Calendar.MONTH counts from zero, so it gets 1 added.
                                            // A March birthday reads as 2 and is passed as 3, with
                                            // the day and the four-digit year.
                                            regObj.setBirthday(cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.YEAR));
                                        }
                                        // Only 1 and 2 map to a gender. Any other value leaves the
                                        // Registration without a gender.
                                        switch (user.getGender()) {
                                            case 1:
                                                regObj.setGender(Registration.Gender.MALE);
                                                break;
                                            case 2:
                                                regObj.setGender(Registration.Gender.FEMALE);
                                                break;
                                            default:
                                        }

                                        Intent fbRegStartIntent = new Intent(WelcomeActivity.this, RegisterActivity.class);
                                        fbRegStartIntent.putExtra("registration", regObj);
                                        // Uses RC_REGISTER so a successful registration is caught
                                        // in onActivityResult, which then finishes this activity.
                                        startActivityForResult(fbRegStartIntent, RC_REGISTER);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(Throwable t, RequestError error) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    });
        }
    };

    /**
     * Hands out this activity as the listener that walkthrough slides call through onAction.
     */
    public WelcomePagerAdapter.SlideActionListener getWalkthroughListener() {
        return this;
    }

    /**
     * Request code shared by the Facebook-prefilled registration and the plain register button.
     * onActivityResult finishes this screen when either returns RESULT_OK.
     */
    private static final int RC_REGISTER = 123;

    @SuppressLint("CommitPrefEdits")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Initialises the Facebook SDK before the layout is set and before LoginManager and
        // CallbackManager are used further down.
        FacebookSdk.sdkInitialize(getApplicationContext());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        prefsEditor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();

        int screenWidth = new DisplayMetricsHelper(this).getScreenWidth();

        pager = (ViewPagerFix) findViewById(R.id.pager);
        if (pager != null) {
            // Keeps up to three pages on each side of the current one alive, so slides keep their
            // state while the user pages back and forth.
            pager.setOffscreenPageLimit(3);
        }

        View continueAsGuestLayout = findViewById(R.id.browse_as_guest);
        continueAsGuestLayout.setOnClickListener(this);

        View continueWithFacebook = findViewById(R.id.continue_with_facebook_layout);
        if (continueWithFacebook != null) {
            continueWithFacebook.setOnClickListener(this);
        }

        Button registerBtn = (Button) findViewById(R.id.btn_register);
        if (registerBtn != null) {
            registerBtn.setOnClickListener(this);
        }

        Button loginBtn = (Button) findViewById(R.id.btn_login);
        if (loginBtn != null) {
            loginBtn.setOnClickListener(this);
        }

        ImageView logo = (ImageView) findViewById(R.id.logo_in_activity);
        if (logo != null) {
            RelativeLayout.LayoutParams logoParams = (RelativeLayout.LayoutParams) logo.getLayoutParams();
            // The float division is cast to int before doubling, so the width is two thirds of the
            // screen, truncated first. A 1080 px screen gives 360 and then 720, and a 1000 px
            // screen gives 333 and then 666.
            logoParams.width = (int) ((float) screenWidth / 3) * 2;
        }

        // Replace the pager's scroller through reflection
        Field _mScroller;
        // Swaps ViewPager's private mScroller for a FixedSpeedScroller with a decelerating curve,
        // so page changes animate at that scroller's pace. If the field cannot be found or set,
        // the stack trace is printed and the default scroller stays.
        try {
            _mScroller = ViewPager.class.getDeclaredField("mScroller");
            _mScroller.setAccessible(true);
            FixedSpeedScroller _fsInterpolator = new FixedSpeedScroller(
                    pager.getContext(),
                    new DecelerateInterpolator());
            _mScroller.set(pager, _fsInterpolator);
        } catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException e) {
            e.printStackTrace();
        }

        TranslateAnimation cloudToRight = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 1.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f);

        cloudToRight.setDuration(1000);
        cloudToRight.setFillAfter(true);
        cloudToRight.setStartOffset(250);

        // Reset on every create. When there is saved state, onRestoreInstanceState later
        // overwrites these values, because it runs after onCreate.
        cityMoved = false;

        animationsOpened = new boolean[3];
        for (int i = 0; i < animationsOpened.length; i++) {
            animationsOpened[i] = false;
        }


        WelcomePagerAdapter adapter = new WelcomePagerAdapter(getSupportFragmentManager());
        // A click on a slide moves one page forward. ViewPager clamps the index to the adapter's
        // range, so a click on the last page stays there.
        adapter.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int currentPage = pager.getCurrentItem();
                pager.setCurrentItem(currentPage + 1);
            }
        });
        pager.setAdapter(adapter);

        final CirclePageIndicator indicator = (CirclePageIndicator) findViewById(R.id.viewpager_indicator);
        if (indicator != null) {
            indicator.setViewPager(pager);
            indicator.setSnap(true);

            // Registered on the indicator rather than directly on the pager. The indicator passes
            // page events on to this listener.
            indicator.setOnPageChangeListener(new PageChangeListener());
        }

        // check for new version of the app
        new UpdateChecker().checkForUpdate();

        callbackManager = CallbackManager.Factory.create();
        // Prefers the native Facebook app for login and falls back to the web dialog. Results come
        // back through callbackManager.
        LoginManager.getInstance().setLoginBehavior(LoginBehavior.NATIVE_WITH_FALLBACK);
        LoginManager.getInstance().registerCallback(callbackManager, facebookCallback);
    }

    /**
     * Ties manual paging to the auto-advance timer and keeps currentPage in step with the pager.
     */
    final class PageChangeListener implements ViewPager.OnPageChangeListener {
        private PageChangeListener() {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // When the user starts dragging, or a scroll is settling, any pending auto-advance is
            // cancelled, so a manual swipe is not followed by an extra jump.
            switch (state) {
                case ViewPager.SCROLL_STATE_DRAGGING:
                case ViewPager.SCROLL_STATE_SETTLING:
                    handler.removeCallbacks(advanceRunnable);
                    break;
                default:
            }
        }

        @Override
        public void onPageSelected(int position) {
            currentPage = position;
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Replaces the values set in onCreate with the saved ones. Both keys are written by
        // onSaveInstanceState.
        cityMoved = savedInstanceState.getBoolean(STATE_CITY_MOVED);
        animationsOpened = savedInstanceState.getBooleanArray(STATE_ANIMATIONS_OPENED);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Once set, it stays true for the rest of this activity's life and is written into saved
        // state.
        if (!cityMoved) {
            cityMoved = true;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The state is written before calling super, so both keys are in the bundle that
        // onRestoreInstanceState reads back.
        outState.putBoolean(STATE_CITY_MOVED, cityMoved);
        outState.putBooleanArray(STATE_ANIMATIONS_OPENED, animationsOpened);
        super.onSaveInstanceState(outState);
    }

    public void markAnimationOpened(int position) {
        animationsOpened[position] = true;
    }

    public boolean isAnimationOpened(int position) {
        return animationsOpened[position];
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (callbackManager != null) {
            // Must be forwarded, or the Facebook SDK never delivers the login result to
            // facebookCallback.
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
        // Other request codes and non-OK results leave this screen open.
        if (requestCode == RC_REGISTER && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onAction() {
        // Chains two delays, 600 ms and then 1300 ms, so the pager moves on about 1.9 s after a
        // slide reports its action. Dragging only cancels the second stage once it is posted.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                handler.postDelayed(advanceRunnable, 1300);
            }
        }, 600);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.continue_with_facebook_layout:
                // Starts Facebook login with the shared permission set. The outcome arrives
                // through onActivityResult and then facebookCallback.
                LoginManager.getInstance().logInWithReadPermissions(WelcomeActivity.this, FacebookPermissions.permissions);
                break;

            case R.id.btn_register:
                Intent intent = new Intent(v.getContext(), RegisterActivity.class);
                startActivityForResult(intent, RC_REGISTER);
                break;

            case R.id.btn_login:
                // Started without a request code, so a login from there does not finish this
                // screen from here.
                startActivity(new Intent(v.getContext(), LoginActivity.class));
                break;
            case R.id.browse_as_guest:
                ServiceClient.getInstance().getAuthService().signInAnonymous()
                        .enqueue(new WrappedCallback<AnonymousResponse>() {
                            @Override
                            public void onResponse(Response<AnonymousResponse> response) {

                                AnonymousResponse responseBody = response.body();
                                if (responseBody != null) {
                                    String responseStatus = responseBody.getSuccess();
                                    // Goes on only when the status is exactly "success" and a
                                    // non-empty token came back. Any other answer, and onFailure,
                                    // leave the user on this screen.
                                    if (!TextUtils.isEmpty(responseStatus) && responseStatus.equals("success")) {
                                        String token = responseBody.getToken();
                                        Timber.d("TOKEN: %s", token);

                                        if (!TextUtils.isEmpty(token)) {

                                            Realm realm = null;
                                            try {
                                                realm = Realm.getDefaultInstance();
                                                // Deletes every object in the default Realm, so no
                                                // data from an earlier account remains before the
                                                // guest session begins.
                                                realm.executeTransaction(new Realm.Transaction() {
                                                    @Override
                                                    public void execute(Realm realm) {
                                                        realm.deleteAll();
                                                    }
                                                });
                                            } finally {
                                                // Closes the Realm instance even if the transaction
                                                // throws. The guest login steps below are also in
                                                // this finally block, so they run on that path too
                                                // before the exception carries on.
                                                if (realm != null && !realm.isClosed()) {
                                                    realm.close();
                                                }

                                                AppDataManager.getInstance().clearData();
                                                AccountManager2.getInstance().loginAnonymously(token);

                                                // start location tracking
                                                LocationTracker.getInstance(getApplicationContext()).startLocationUpdates();

                                                // Unlike the Facebook path, no task-clearing flags
                                                // are set, so this screen stays on the back stack
                                                // under HomeActivity.
                                                Intent intent = new Intent(WelcomeActivity.this, HomeActivity.class);
                                                startActivity(intent);
                                            }
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Throwable t, RequestError error) {
                            }
                        });
                break;
            default:
                break;
        }
    }
}

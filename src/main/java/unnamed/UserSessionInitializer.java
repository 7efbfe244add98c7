/*
 * Starts per-user services for a non-null, non-anonymous user. initForUser registers the user with
 * Apptentive, starts the Facebook SDK and app event logging, and refreshes a Facebook token when
 * one exists for a Facebook user. It then fires independent background requests: trending tags
 * when online, an update check, super tags when AppDataManager says they are due, and privacy
 * settings until they have been saved once. Each request's callback opens its own default Realm,
 * writes the response in one transaction and closes the Realm in finally; failures are ignored.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.apptentive.android.sdk.Apptentive;
import com.facebook.AccessToken;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.torvevan.TorveVanApp;
import com.torvevan.api.ServiceClient;
import com.torvevan.api.torvevan.WrappedCallback;
import com.torvevan.api.torvevan.model.RequestError;
import com.torvevan.api.torvevan.response.tags.SuperTagResponse;
import com.torvevan.api.torvevan.response.tags.TagsResponse;
import com.torvevan.eventbus.feed.EventTrendingTagsFetched;
import com.torvevan.settings.model.realm.UserPrivacy;
import com.torvevan.tags.model.realm.TrendingTags;
import com.torvevan.user.model.realm.CurrentUser;

import retrofit2.Response;
import de.greenrobot.event.EventBus;
import io.realm.Realm;

public final class UserSessionInitializer {

    private final Context context;

    public UserSessionInitializer(Context context) {
        this.context = context;
    }

    public void initForUser(final CurrentUser user) {
        // A null or anonymous user gets no services and no requests.
        if (user == null || user.isUserAnonymous()) return;
        Apptentive.register(TorveVanApp.getInstance(), "YOUR_APPTENTIVE_API_KEY");
        Apptentive.setPersonEmail(user.getEmail());
        Apptentive.setPersonName(user.getFullname());
        Apptentive.addCustomPersonData("userId", user.getUserId());
        FacebookSdk.sdkInitialize(TorveVanApp.getInstance());
        AppEventsLogger.activateApp(TorveVanApp.getInstance());
        // The refresh is asynchronous; success tells AppDataManager, and a failure is only
        // printed.
        if (AccessToken.getCurrentAccessToken() != null && AppDataManager.getInstance().isFacebookUser()) {
            AccessToken.refreshCurrentAccessTokenAsync(new AccessToken.AccessTokenRefreshCallback() {
                @Override
                public void OnTokenRefreshed(AccessToken accessToken) {
                    AppDataManager.getInstance().onFacebookTokenRefreshed();
                }

                @Override
                public void OnTokenRefreshFailed(FacebookException exception) {
                    exception.printStackTrace();
                }
            });
        }

        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // The editor is created here but only written in the privacy callback, after the settings
        // are stored.
        final SharedPreferences.Editor editor = prefs.edit();

        // Only the trending tags request depends on NetworkUtils reporting the device online; the
        // other two are sent regardless.
        if (NetworkUtils.isOnline()) {
            ServiceClient.getInstance()
                    .getTagsService()
                    .getTrendingTags(user.getToken())
                    .enqueue(new WrappedCallback<TagsResponse>() {
                        @Override
                        public void onResponse(Response<TagsResponse> response) {
                            final TagsResponse tagsResponse = response.body();
                            if (tagsResponse != null) {
                                final String userId = user.getUserId();
                                Realm realm = null;
                                try {
                                    realm = Realm.getDefaultInstance();
                                    realm.executeTransaction(new Realm.Transaction() {
                                        @Override
                                        public void execute(Realm realm) {
                                            // One TrendingTags row per user id: it is found by
                                            // primary key or created with that key, then its count
                                            // and tags are replaced by the response.
                                            TrendingTags trendingTags = realm.where(TrendingTags.class)
                                                    .equalTo("primaryKey", userId)
                                                    .findFirst();
                                            if (trendingTags == null) {
                                                trendingTags = realm.createObject(TrendingTags.class, userId);
                                            }
                                            trendingTags.setCount(tagsResponse.getCount());
                                            trendingTags.setTags(tagsResponse.getTags());
                                            realm.insertOrUpdate(trendingTags);
                                            // A sticky EventBus event also reaches subscribers
                                            // that register after it is posted.
                                            EventBus.getDefault().postSticky(new EventTrendingTagsFetched());
                                        }
                                    });
                                } finally {
                                    if (realm != null && !realm.isClosed()) {
                                        realm.close();
                                    }
                                }
                            }
                        }

                        // A failed request leaves stored trending tags as they were.
                        @Override
                        public void onFailure(Throwable t, RequestError error) {

                        }
                    });
        }

        // Runs whatever happens to the requests above, which may still be pending at this point.
        new UpdateChecker().checkForUpdate();

        if (AppDataManager.getInstance().shouldFetchSuperTags()) {
            ServiceClient.getInstance()
                    .getTagsService()
                    .getSuperTags(user.getToken(), null, 0)
                    .enqueue(new WrappedCallback<SuperTagResponse>() {
                        @Override
                        public void onResponse(Response<SuperTagResponse> response) {
                            final SuperTagResponse superTagResponse = response.body();
                            if (superTagResponse != null) {
                                Realm realm = null;
                                try {
                                    realm = Realm.getDefaultInstance();
                                    realm.executeTransaction(new Realm.Transaction() {
                                        @Override
                                        public void execute(Realm realm) {
                                            // Copies every returned super tag into Realm, updating
                                            // rows that share a primary key.
                                            realm.copyToRealmOrUpdate(superTagResponse.getTags());
                                            // The fetched flag is set inside the same transaction,
                                            // so a request that fails or returns no body leaves it
                                            // unset.
                                            AppDataManager.getInstance().setSuperTagsFetched();
                                        }
                                    });
                                } finally {
                                    if (realm != null && !realm.isClosed()) {
                                        realm.close();
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(Throwable t, RequestError error) {

                        }
                    });
        }

        // The preference defaults to false, so privacy settings are requested on every call until
        // one response has been saved.
        final boolean userPrivacySettingsDownloaded = prefs.getBoolean("user_privacy_settings_downloaded", false);
        if (!userPrivacySettingsDownloaded) {
            ServiceClient.getInstance()
                    .getUsersService()
                    .getUserPrivacy(user.getToken())
                    .enqueue(new WrappedCallback<UserPrivacy>() {
                        @Override
                        public void onResponse(Response<UserPrivacy> response) {
                            final UserPrivacy privacy = response.body();
                            if (privacy != null) {
                                Realm realm = null;
                                try {
                                    realm = Realm.getDefaultInstance();
                                    realm.executeTransaction(new Realm.Transaction() {
                                        @Override
                                        public void execute(Realm realm) {
                                            // Stores the privacy record tagged with the current
                                            // user's token.
                                            privacy.setToken(user.getToken());
                                            realm.insertOrUpdate(privacy);
                                        }
                                    });
                                } finally {
                                    if (realm != null && !realm.isClosed()) {
                                        realm.close();
                                    }
                                }
                                // Reached only after the Realm block finishes without throwing;
                                // apply saves the flag asynchronously.
                                editor.putBoolean("user_privacy_settings_downloaded", true).apply();
                            }
                        }

                        // Failures leave the flag false, so the next initForUser asks again.
                        @Override
                        public void onFailure(Throwable t, RequestError error) {

                        }
                    });
        }
    }
}

/*
 * Loads notification pages from the server, stores them in Realm and reports the stored set to a
 * listener. fetchNotifications sends one request at a time, guarded by the loading flag. The
 * shared response callback writes each page in a transaction on its own Realm instance, then
 * notifyFromRealm queries the caller's Realm and passes every stored item on. The first page
 * written after realmClearPending is set wipes stored notifications, so a refresh replaces data
 * instead of appending to it. The token, Realm and listener need to be set first.
 */
package unnamed;

import com.torvevan.TorveVanApp;
import com.torvevan.api.APIs;
import com.torvevan.api.ServiceClient;
import com.torvevan.api.torvevan.WrappedCallback;
import com.torvevan.api.torvevan.model.RequestError;
import com.torvevan.feed.model.realm.FeedMessage;
import com.torvevan.feed.model.realm.FeedPost;
import com.torvevan.notifications.model.Notification;
import com.torvevan.notifications.model.NotificationItem;
import com.torvevan.notifications.model.NotificationItemsResponse;
import com.torvevan.pushNotifications.manager.PushNotificationsManager;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import timber.log.Timber;

public final class NotificationsRepository {

    /**
     * Total reported by the server, updated from each successful response body.
     */
    private int total;
    /**
     * Set when a fetch is sent, and reset when its transaction runs or the request fails.
     */
    private boolean loading = false;
    /**
     * Starts true so the first stored page replaces old data; it is reset inside the write
     * transaction.
     */
    private boolean realmClearPending = true;
    /**
     * Realm supplied by the caller and used only for reading in notifyFromRealm; it is never
     * closed here.
     */
    private Realm realm;
    private String userToken;

    private NotificationsCallback listener;
    private final APIs.NotificationsService notificationsService;
    private final WrappedCallback<NotificationItemsResponse> responseCallback = new WrappedCallback<NotificationItemsResponse>() {
        @Override
        public void onResponse(Response<NotificationItemsResponse> response) {
            final NotificationItemsResponse notificationItemsResponse = response.body();
            if (notificationItemsResponse != null) {
                total = notificationItemsResponse.getTotal();
                Timber.i("TOTAL: %s", total);

                final ArrayList<NotificationItem> notificationItems = notificationItemsResponse.getNotificationItems();
                if (notificationItems != null) {
                    Timber.i("notificationItems size: %s", notificationItems.size());
                    Realm localRealm = null;
                    try {
                        // A separate instance handles the write and is closed in finally, apart
                        // from the caller's Realm.
                        localRealm = Realm.getDefaultInstance();
                        localRealm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {

                                // The deletes share a transaction with the insert, so other
                                // readers never see the tables empty between the two.
                                if (realmClearPending) {
                                    realm.delete(NotificationItem.class);
                                    realm.delete(Notification.class);
                                    realmClearPending = false;
                                }

                                for (NotificationItem item : notificationItems) {
                                    if (item != null) {
                                        Notification notification = item.getNotification();
                                        if (notification != null) {
                                            // The notification's read id becomes the item's
                                            // primary key, so copyToRealmOrUpdate updates an
                                            // existing row instead of adding a duplicate.
                                            item.setPrimaryKey(notification.getNotificationReadId());
                                        }
                                        item.populateData();

                                        FeedPost feedPost = item.getFeedPost();
                                        if (feedPost != null) {
                                            FeedMessage message = feedPost.getMessage();
                                            if (message != null) {
                                                // The post is keyed by its message id, so it is
                                                // updated in place the same way.
                                                feedPost.setPrimaryKey(message.getId());
                                            }
                                        }
                                    }
                                }

                                // Rows whose primary key already exists are overwritten; the
                                // others are inserted.
                                realm.copyToRealmOrUpdate(notificationItems);

                                if (notificationItemsResponse.getNewNotificationsCount() > 0) {
                                    // The seen request is sent only when the response reports new
                                    // notifications; it is enqueued, not awaited.
                                    markSeen();
                                }

                                // Reset inside the transaction, so the flag clears only once the
                                // write has run.
                                loading = false;
                            }
                        });
                        // Runs after the transaction has committed, so the new rows are written
                        // before the listener hears about them.
                        notifyFromRealm();
                        AppDataManager.getInstance().clearCache();
                    } finally {
                        if (localRealm != null && !localRealm.isClosed()) {
                            localRealm.close();
                        }
                    }
                }
            }
        }

        @Override
        public void onFailure(Throwable throwable, RequestError error) {
            if (throwable != null) {
                Timber.e(throwable);
            }

            // Resetting here lets a later fetchNotifications try again.
            loading = false;

            if (listener != null) {
                listener.onError(error);
            }
        }
    };

    public NotificationsRepository() {
        this.notificationsService = ServiceClient.getInstance().getNotificationsService();
    }

    public int getTotal() {
        return total;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isRealmClearPending() {
        return realmClearPending;
    }

    public void setRealmClearPending(boolean realmClearPending) {
        this.realmClearPending = realmClearPending;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setRealm(Realm realm) {
        this.realm = realm;
    }

    public void setListener(NotificationsCallback listener) {
        this.listener = listener;
    }

    public void clearListener() {
        listener = null;
    }

    /**
     * Hands the listener the live RealmResults of all stored items, or signals the empty state;
     * nothing happens unless the Realm is open.
     */
    public void notifyFromRealm() {
        if (realm != null && !realm.isClosed()) {
            RealmResults<NotificationItem> results = realm.where(NotificationItem.class).findAll();

            Timber.d("realm result size: %s", results.size());
            if (results.isEmpty() == false) {
                if (listener != null) {
                    listener.onNotificationsLoaded(results);
                }
            } else {
                if (listener != null) {
                    listener.onEmptyState(true);
                }
            }
        }
    }

    /**
     * upper and lower go into the request unchanged, along with the token and 20. A call made
     * while a fetch is in flight is dropped, not queued.
     */
    public void fetchNotifications(String upper, String lower) {
        Timber.i("GET ALL NOTIFICATIONS");

        if (!loading) {
            loading = true;
            notificationsService.getNotifications(userToken, "", 20, upper, lower, null).enqueue(responseCallback);
        }
    }

    /**
     * Not guarded by loading and leaves stored Realm data unchanged; the listener gets
     * onAllCleared from onResponse and onError from onFailure.
     */
    public void clearAllNotifications() {
        Timber.i("CLEAR ALL NOTIFICATIONS");
        Call<ResponseBody> readAllCall = notificationsService.readAll(userToken);
        readAllCall.enqueue(new WrappedCallback<ResponseBody>() {
            @Override
            public void onResponse(Response<ResponseBody> response) {
                if (listener != null) {
                    listener.onAllCleared();
                }
            }

            @Override
            public void onFailure(Throwable throwable, RequestError requestError) {
                if (listener != null) {
                    listener.onError(requestError);
                }
            }
        });
    }

    /**
     * The push notification is cleared at once, before the server replies, and a failed request is
     * ignored.
     */
    public void markAsRead(String notificationType, String notificationId) {
        Call<ResponseBody> call = notificationsService.markAsRead(userToken, notificationId);
        call.enqueue(new WrappedCallback<ResponseBody>() {
            @Override
            public void onResponse(Response<ResponseBody> response) {
                if (response != null) {
                    ResponseBody resp = response.body();
                    Timber.i(AndroidUtils.readBody(resp));
                }
            }

            @Override
            public void onFailure(Throwable throwable, RequestError requestError) {

            }
        });
        PushNotificationsManager.getInstance().clearNotification(TorveVanApp.getAppContext(), notificationType, notificationId);
    }

    /**
     * Tells the server the notifications have been seen; the reply is only logged.
     */
    private void markSeen() {
        Call<ResponseBody> call = notificationsService.seen(userToken);
        call.enqueue(new WrappedCallback<ResponseBody>() {
            @Override
            public void onResponse(Response<ResponseBody> response) {
                if (response != null) {
                    ResponseBody resp = response.body();
                    Timber.i(AndroidUtils.readBody(resp));
                }
            }

            @Override
            public void onFailure(Throwable throwable, RequestError requestError) {
                if (throwable != null) {
                    throwable.printStackTrace();
                }
            }
        });
    }

}

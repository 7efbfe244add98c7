/*
 * Singleton that marks one notification read on the server and removes the matching system
 * notification. The server call is enqueued with callbacks that only log. The local notification
 * is cleared right away without waiting for the server, and nothing happens at all when no user is
 * signed in.
 */
package unnamed;

import android.content.Context;

import com.torvevan.api.APIs;
import com.torvevan.api.ServiceClient;
import com.torvevan.api.torvevan.WrappedCallback;
import com.torvevan.api.torvevan.model.RequestError;
import com.torvevan.pushNotifications.manager.PushNotificationsManager;
import com.torvevan.user.model.realm.CurrentUser;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import timber.log.Timber;

public final class NotificationActions {

    /**
     * Holder idiom: the instance is created when SingletonHolder is first loaded, which happens on
     * the first call here.
     */
    public static NotificationActions getInstance() {
        return SingletonHolder.instance;
    }

    public void markNotificationRead(Context context, String userNotificationId, String notificationType) {
        CurrentUser currentUser = AccountManager2.getInstance().getCurrentUser();
        if (currentUser != null) {
            APIs.NotificationsService noService = ServiceClient.getInstance().getNotificationsService();
            Call<ResponseBody> call = noService.markAsRead(currentUser.getToken(), userNotificationId);
            call.enqueue(new WrappedCallback<ResponseBody>() {
                @Override
                public void onResponse(Response<ResponseBody> response) {
                    Timber.i("onResponse");
                }

                @Override
                public void onFailure(Throwable throwable, RequestError requestError) {
                    Timber.i("onFailure");
                }
            });
            // Runs no matter how the server call ends, because it does not wait for the enqueued
            // request.
            PushNotificationsManager.getInstance().clearNotification(context.getApplicationContext(), notificationType, userNotificationId);
        }
    }

    static final class SingletonHolder {
        static final NotificationActions instance = new NotificationActions();
    }
}

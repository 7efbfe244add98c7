/*
 * Receives repository outcomes: loaded items, the empty state, request errors and confirmation
 * that everything was cleared.
 */
package unnamed;

import com.torvevan.api.torvevan.model.RequestError;
import com.torvevan.notifications.model.NotificationItem;

import java.util.List;

public interface NotificationsCallback {
    void onNotificationsLoaded(List<NotificationItem> notifications);
    void onEmptyState(boolean emptyState);
    void onError(RequestError requestError);
    void onAllCleared();
}

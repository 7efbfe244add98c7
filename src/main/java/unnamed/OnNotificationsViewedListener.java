package unnamed;

/**
 * Implemented by the activity hosting NotificationsListFragment, told when the list was shown.
 */
public interface OnNotificationsViewedListener {
    void onNotificationsViewed();
}

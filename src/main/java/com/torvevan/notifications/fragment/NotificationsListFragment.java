/*
 * Shows the user's notifications in a pull-to-refresh list, loading pages through a
 * NotificationsRepository presenter that reads from the host activity's Realm and reports back
 * through the NotificationsCallback methods. A fetch starts on start (when a sync is due or the
 * stored notification counter is above zero), on pull-to-refresh, on a new-notification EventBus
 * event, and on scrolling to the end. Each load rebuilds the items list newest first, with a
 * banner row and possibly a load-more row. Tapping a row marks it read locally and on the server,
 * then opens the screen for its target. Swiping a row left removes it at once and offers undo in a
 * snackbar. The server delete is sent only when that snackbar closes without undo, and
 * swipedPosition, swipedId and pendingDelete carry that pending state across reloads.
 */
package com.torvevan.notifications.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvevan.R;
import com.torvevan.RealmActivity;
import com.torvevan.TorveVanFragment;
import com.torvevan.api.ServiceClient;
import com.torvevan.api.torvevan.WrappedCallback;
import com.torvevan.api.torvevan.model.RequestError;
import com.torvevan.eventbus.notifications.ActionNewNotificationReceived;
import com.torvevan.feed.PostDetailsActivity;
import com.torvevan.feed.SingleEventActivity;
import com.torvevan.notifications.model.Notification;
import com.torvevan.notifications.model.NotificationItem;
import com.torvevan.photo.FullscreenPhotoActivity;
import com.torvevan.pushNotifications.manager.PushNotificationsManager;
import com.torvevan.user.ProfileActivity;
import com.torvevan.user.model.realm.CurrentUser;
import com.torvevan.user.model.realm.User;
import com.torvevan.utils.models.BannerView;
import com.torvevan.views.utils.EndlessRecyclerOnScrollListener;
import com.torvevan.views.utils.WrapperLinearLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import retrofit2.Response;

import okhttp3.ResponseBody;
import unnamed.AndroidUtils;
import unnamed.AppDataManager;
import unnamed.DisplayMetricsHelper;
import unnamed.DividerDecoration;
import unnamed.LoadMoreItem;
import unnamed.NetworkUtils;
import unnamed.NotificationsAdapter;
import unnamed.NotificationsCallback;
import unnamed.NotificationsRepository;
import unnamed.OnNotificationsViewedListener;
import unnamed.TimeFormat;
import de.greenrobot.event.EventBus;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import timber.log.Timber;

/**
 * Acts as both the adapter's click listener and the presenter's callback. The host must be a
 * RealmActivity that also implements OnNotificationsViewedListener.
 */
public class NotificationsListFragment extends TorveVanFragment implements NotificationsAdapter.OnNotificationItemClickListener, NotificationsCallback {

    /**
     * Read only through getRealm(), which fills it from the host activity.
     */
    private Realm realm;

    private RecyclerView recyclerView;
    private NotificationsAdapter adapter;
    private LinearLayout emptyWrapper;
    private Snackbar snackbar;
    private SwipeRefreshLayout swipeRefresh;

    /**
     * Adapter position of the most recently swiped row, or -1 before any swipe. Undo reinserts the
     * row here, and a reload moves it to wherever that row landed.
     */
    private int swipedPosition = -1;
    /**
     * The notification read id of the last row removed by a swipe.
     */
    private String swipedId = null;
    /**
     * Set by the undo action just before its click closes the snackbar, so the dismissal callback
     * skips the server delete. That callback resets it.
     */
    private boolean undoInProgress = false;
    /**
     * True from a swipe until undo or a server response to the delete. While it is true,
     * onNotificationsLoaded strips the swiped row out of fresh results.
     */
    private boolean pendingDelete = false;

    private View rootView;

    /**
     * Mixed rows: NotificationItem entries, a BannerView inserted at index 5 and an optional
     * trailing LoadMoreItem. It is given to the adapter in onViewCreated, and each change here is
     * followed by an adapter notify call.
     */
    private final ArrayList<Object> items = new ArrayList<>();
    /**
     * Orders NotificationItem rows newest first by notification date.
     */
    private final Comparator<Object> notificationComparator = new Comparator<Object>() {
        @Override
        public int compare(Object value1, Object value2) {
            if (value1 != null && value1 instanceof NotificationItem &&
                    value2 != null && value2 instanceof NotificationItem) {

                Notification first = ((NotificationItem) value1).getNotification();
                Notification second = ((NotificationItem) value2).getNotification();

                if (first != null && second != null) {
                    Date date1 = first.getNotificationDate();
                    Date date2 = second.getNotificationDate();

                    if (date1 != null && date2 != null) {
                        // The reversed compare puts newer dates first. With date1 at 10:00 and
                        // date2 at 11:00, the result is positive, so value2 sorts ahead.
                        return date2.compareTo(date1);
                    }
                }
            }

            // Non-notification rows, and rows with a missing notification or date, compare as
            // equal.
            return 0;
        }
    };

    private final EndlessRecyclerOnScrollListener scrollListener = new EndlessRecyclerOnScrollListener() {

        @Override
        public void onLoadMore(int current_page) {
            // Only positive page numbers trigger a load, and none starts while the presenter
            // reports a request in progress, so one scroll does not start duplicate fetches.
            if (current_page > 0) {
                if (!presenter.isLoading()) {
                    loadNotifications(true);
                }
            }
        }
    };

    public static NotificationsListFragment newInstance() {
        return new NotificationsListFragment();
    }

    /**
     * Does the fetching, marking and clearing; it is created in onCreate and given the user token
     * and Realm there.
     */
    private NotificationsRepository presenter;
    private CurrentUser currentUser;

    private OnNotificationsViewedListener viewedListener;

    private SharedPreferences preferences;
    /**
     * Opened once in onCreate and reused; onStart applies the reset of the notification counter
     * through it.
     */
    private SharedPreferences.Editor editor;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host context must implement OnNotificationsViewedListener. A failing cast is
        // rethrown with a message naming the context.
        try {
            viewedListener = (OnNotificationsViewedListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context + " must implements OnNotificationsViewed");
        }
    }

    /**
     * The editor is opened here without being committed, which is what the lint suppression
     * covers; onStart applies it.
     */
    @SuppressLint("CommitPrefEdits")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setHasOptionsMenu(true);

        currentUser = getCurrentUser();

        preferences = PreferenceManager.getDefaultSharedPreferences(getAppContext());
        editor = preferences.edit();

        presenter = new NotificationsRepository();
        // Without a current user, the presenter gets no token.
        if (currentUser != null) {
            presenter.setUserToken(currentUser.getToken());
        }

        // getRealm() needs the activity to be a RealmActivity, and it runs after the presenter
        // exists, so it also passes the instance along.
        presenter.setRealm(getRealm());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Asks the push manager to clear all its notifications once the host activity is created.
        PushNotificationsManager.getInstance().clearAll(getAppContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_notifications_rv, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        rootView = view;

        // Changes the logo and title on the host activity's toolbar, which must exist in the
        // activity layout.
        Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        toolbar.setLogo(null);
        toolbar.setTitle(getString(R.string.title_activity_notifications_list));

        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        swipeRefresh.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.yl_green));
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // When offline, the spinner is stopped at once because no request will run.
                if (NetworkUtils.isOnline()) {
                    loadNotifications(false);
                } else {
                    swipeRefresh.setRefreshing(false);
                }
            }
        });

        emptyWrapper = (LinearLayout) view.findViewById(R.id.empty_wrapper);
        recyclerView = (RecyclerView) view.findViewById(R.id.notifications_recycler_view);

        // With change animations off and a zero change duration, notifyItemChanged redraws a row
        // in place. This is how the swipe callback puts back rows it will not delete.
        if (recyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) recyclerView.getItemAnimator())
                    .setSupportsChangeAnimations(false);
        }

        recyclerView.getItemAnimator().setChangeDuration(0);
        WrapperLinearLayoutManager layoutManager = new WrapperLinearLayoutManager(getActivity());
        layoutManager.setOrientation(WrapperLinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        scrollListener.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(scrollListener);

        DisplayMetricsHelper helper = new DisplayMetricsHelper(getAppContext());
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ((ImageView) view.findViewById(R.id.empty_view_image)).getLayoutParams();
        // A margin of a third of the screen width on each side leaves the empty-state image the
        // middle third. With a width of 1080, each margin is 360.
        int dp = helper.getScreenWidth() / 3;
        params.setMargins(dp, 0, dp, 0);

        // Attaches swipeCallback, which handles left swipes only.
        ItemTouchHelper touchHelper = new ItemTouchHelper(swipeCallback);
        touchHelper.attachToRecyclerView(recyclerView);

        // The adapter is built on the items field, with this fragment as click listener.
        adapter = new NotificationsAdapter(this, items);
        recyclerView.setAdapter(adapter);

        DividerDecoration.Builder builder = new DividerDecoration.Builder(getActivity());
        recyclerView.addItemDecoration(builder.build());
    }

    @Override
    public void onStart() {
        super.onStart();

        // isRegistered(this) is checked first so registerSticky(this) runs at most once per start.
        // onStop undoes it with unregister(this).
        if (!EventBus.getDefault().isRegistered(this)) {
            // Sticky registration also delivers an ActionNewNotificationReceived that was posted
            // while the fragment was stopped.
            EventBus.getDefault().registerSticky(this);
        }

        // The listener is set before notifyFromRealm, so whatever the presenter reports from Realm
        // reaches this fragment. onStop clears it.
        presenter.setListener(this);
        presenter.notifyFromRealm();

        boolean shouldSync = AppDataManager.getInstance().shouldSync();
        Timber.d("shouldSync");

        // The counter is read and reset in the same step, so a later start fetches only if a sync
        // is due or the counter has risen again. For example, a count of 3 with no sync due still
        // triggers a fetch.
        int count = preferences.getInt("app_notifications_count", 0);
        editor.putInt("app_notifications_count", 0).apply();
        if (shouldSync || count > 0) {
            // The spinner is shown only when online. loadNotifications runs either way, and when
            // offline it shows the empty state and hides the spinner itself.
            if (NetworkUtils.isOnline()) {
                swipeRefresh.post(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefresh.setRefreshing(true);
                    }
                });
            }

            loadNotifications(false);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Detaches this fragment from the presenter it was attached to in onStart.
        presenter.clearListener();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        menuInflater.inflate(R.menu.notifications, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_clear_all:
                // The clear-all action is handed to the presenter, and the call still falls
                // through to the superclass.
                presenter.clearAllNotifications();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs on the main thread for each new-notification event, including a sticky one delivered on
     * registration.
     */
    public void onEventMainThread(ActionNewNotificationReceived action) {
        if (isAdded()) {
            if (swipeRefresh != null) {
                swipeRefresh.post(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefresh.setRefreshing(true);
                    }
                });
            }

            // With a Realm clear pending, loadNotifications sends no dateAfter, so the first page
            // is fetched whole rather than only rows newer than the top one.
            presenter.setRealmClearPending(true);
            loadNotifications(false);
        }

        // The sticky event is removed even when the fragment is not added, so the next
        // registerSticky does not deliver it again.
        EventBus.getDefault().removeStickyEvent(action);
    }

    /**
     * The instance is taken again from the host when unset or when isClosed() is false, and the presenter
     * is kept on the same instance. The host must be a RealmActivity.
     */
    private Realm getRealm() {
        if (realm == null || !realm.isClosed()) {
            realm = ((RealmActivity) getActivity()).getRealm();
        }

        if (presenter != null) {
            presenter.setRealm(realm);
        }

        return realm;
    }

    /**
     * Builds one date bound from the current rows and hands it to the presenter. loadMore sends
     * the last NotificationItem's date as dateBefore to get older rows; a refresh sends the first
     * row's date as dateAfter to get newer ones. With no rows or no usable date, both stay null.
     */
    private void loadNotifications(boolean loadMore) {
        String dateAfter = null;
        String dateBefore = null;

        if (NetworkUtils.isOnline() && isAdded()) {
            NotificationItem notificationItem = null;
            if (items.size() > 0) {
                if (loadMore) {
                    // get last
                    for (int i = items.size() - 1; i >= 0; i--) {
                        Object object = items.get(i);
                        if (object != null && object instanceof NotificationItem) {
                            notificationItem = (NotificationItem) object;
                            Timber.i("i: %s", i);
                            break;
                        }
                    }
                } else {
                    // A pending Realm clear skips the top row, so dateAfter stays null.
                    Object object = presenter.isRealmClearPending() ? null : items.get(0);
                    if (object != null && object instanceof NotificationItem) {
                        notificationItem = (NotificationItem) object;
                    }
                }

                // isValid() skips a Realm object deleted since it was listed.
                if (notificationItem != null && notificationItem.isValid()) {
                    Notification notification = notificationItem.getNotification();
                    if (notification != null) {
                        Date date = notification.getNotificationDate();
                        if (date != null) {
                            // The date is shifted to UTC, then formatted to the second as
                            // yyyy-MM-dd HH:mm:ss.
                            date = AndroidUtils.toUtc(date);
                            String value = TimeFormat.format(date, "yyyy-MM-dd HH:mm:ss");
                            if (loadMore) {
                                dateBefore = value;
                            } else {
                                dateAfter = value;
                            }
                        }
                    }
                }
            }

            presenter.fetchNotifications(dateBefore, dateAfter);
        } else {
            // When offline or detached, nothing is fetched: the empty view follows the current
            // rows and the spinner is stopped.
            onEmptyState(items.isEmpty());
            showLoadingView(false);
        }
    }

    @Override
    public void onItemClick(View view, final int position) {
        // Positions from a stale click outside the current list are ignored.
        if (position >= 0 && position < items.size()) {
            Object object = items.get(position);
            if (object != null && object instanceof NotificationItem) {
                final Notification notification = ((NotificationItem) object).getNotification();
                if (notification != null) {
                    boolean isJustMarked = false;
                    // Only an unread notification is written back with isRead 1. Only in that case
                    // is the server told through markAsRead, after navigation starts.
                    if (notification.getIsRead() != 1) {
                        isJustMarked = true;
                        getRealm().executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                notification.setIsRead(1);
                                realm.insertOrUpdate(notification);
                            }
                        });
                    }

                    // Target 1 opens the post with request code 20, target 2 opens the photo with
                    // 30, target 4 opens the first listed user's profile if there is one, and
                    // target 5 opens the event. Any other target opens nothing, but the row is
                    // still marked read.
                    switch (notification.getNotificationTarget()) {
                        case 1:
                            Intent intent = new Intent(getActivity(), PostDetailsActivity.class);
                            intent.putExtra("key_user_mode", true);
                            intent.putExtra("key_message_id", ((NotificationItem) object).getPostId());
                            startActivityForResult(intent, 20);
                            break;
                        case 2:
                            Intent intent2 = new Intent(getActivity(), FullscreenPhotoActivity.class);
                            intent2.putExtra("photo_id", ((NotificationItem) object).getPhotoId());
                            startActivityForResult(intent2, 30);
                            break;
                        case 4:
                            RealmList<User> users = notification.getUsers();
                            if (users != null && !users.isEmpty()) {
                                Intent intent3 = new Intent(getActivity(), ProfileActivity.class);
                                String userId = users.get(0).getUserId();
                                intent3.putExtra("userId", userId);
                                startActivity(intent3);
                            }
                            break;
                        case 5:
                            Intent intent4 = new Intent(getActivity(), SingleEventActivity.class);
                            intent4.putExtra("event_id", ((NotificationItem) object).getEventId());
                            startActivity(intent4);
                            break;
                    }
                    if (isJustMarked) {
                        presenter.markAsRead(notification.getNotificationType(), notification.getNotificationReadId());
                    }
                }
            }
        }
    }

    @Override
    public void onNotificationsLoaded(List<NotificationItem> items) {
        if (viewedListener != null) {
            viewedListener.onNotificationsViewed();
        }

        this.items.clear();
        adapter.notifyDataSetChanged();
        this.items.addAll(items);
        Collections.sort(this.items, notificationComparator);

        // More than five rows get a banner at index 5. With 8 notifications, the banner becomes
        // the sixth row and the list holds 9.
        if (this.items.size() > 5 && !(this.items.get(5) instanceof BannerView)) {
            this.items.add(5, new BannerView());
        }

        // A reload can bring back a row that was swiped away but not yet deleted on the server.
        // While pendingDelete is set, that row is found again by its notification read id and
        // removed.
        if (swipedPosition != -1 && swipedId != null) {
            int index = indexOfNotification(swipedId);
            // The row is removed only while the delete is still pending and the row is present.
            // swipedPosition moves to its new index so that undo reinserts it there.
            if (pendingDelete && index != -1) {
                swipedPosition = index;
                Timber.d("position: %s", swipedPosition);
                this.items.remove(swipedPosition);
                adapter.notifyItemRemoved(swipedPosition);
            }
        }

        Timber.d("items size: %s / total: %s", this.items.size(), presenter.getTotal());
        // The load-more row is added only when fewer rows than the presenter's total are shown and
        // at least 20 are. The count includes the banner, so 19 notifications plus the banner make
        // 20; 20 rows against a total of 45 adds it.
        if (this.items.size() < presenter.getTotal() && this.items.size() >= 20) {
            Timber.i("ADD LOADING");
            this.items.add(new LoadMoreItem());
        }

        // The whole rebuilt list is reported as inserted, starting at 0.
        adapter.notifyItemRangeInserted(0, this.items.size());
        onEmptyState(this.items.isEmpty());
    }

    /**
     * Linear scan for the first valid NotificationItem whose read id equals id; returns -1 when
     * there is none. id must be non-null, which the caller checks.
     */
    private int indexOfNotification(String id) {
        for (int i = 0; i < items.size(); i++) {
            Object object = items.get(i);
            if (object instanceof NotificationItem && ((NotificationItem) object).isValid()) {
                Notification notification = ((NotificationItem) object).getNotification();
                if (notification != null && id.equals(notification.getNotificationReadId())) {
                    return i;
                }
            }
        }
        return -1;
    }

    public void showLoadingView(final boolean show) {
        Timber.d("showLoadingView: %s", show);

        // Posted to the SwipeRefreshLayout, so the change runs on the main thread whether it is
        // called from a lifecycle method or a presenter callback.
        swipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                swipeRefresh.setRefreshing(show);
            }
        });
    }

    @Override
    public void onEmptyState(boolean isEmpty) {
        // The spinner follows the presenter's loading state, and exactly one of the empty view and
        // the list is visible.
        showLoadingView(presenter.isLoading());
        emptyWrapper.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(!isEmpty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onError(RequestError error) {
        // showRequestError comes from the base fragment, and the spinner is stopped after any
        // error.
        showRequestError(error);
        showLoadingView(false);
    }

    @Override
    public void onAllCleared() {
        // Marks every stored NotificationItem's notification read in one transaction and writes
        // the results back. It then asks the presenter to report again from Realm while still
        // inside that transaction.
        getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<NotificationItem> results = realm.where(NotificationItem.class).findAll();
                for (NotificationItem notificationItem : results) {
                    if (notificationItem != null) {
                        Notification notification = notificationItem.getNotification();
                        if (notification != null) {
                            notification.setIsRead(1);
                        }
                    }
                }

                realm.copyToRealmOrUpdate(results);
                presenter.notifyFromRealm();
            }
        });
    }

    /**
     * No drag directions and LEFT only: rows can be swiped left but never dragged.
     */
    private final ItemTouchHelper.SimpleCallback swipeCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // Not reached for drags, since none are enabled.
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
            // getAdapterPosition can return NO_POSITION (-1) while updates are pending; that, and
            // any index past the end, is ignored.
            final int position = holder.getAdapterPosition();
            Timber.d("pos: %s", position);

            if (position < 0 || position >= items.size()) {
                return;
            }

            final Object object = items.get(position);

            if (object instanceof BannerView) {
                // The banner cannot be removed, so notifyItemChanged rebinds it and the
                // swiped-away view returns.
                adapter.notifyItemChanged(position);
                return;
            }

            if (!(object instanceof NotificationItem)) {
                return;
            }

            final NotificationItem notificationItem = (NotificationItem) object;
            // Unmanaged or deleted Realm rows are left as they are.
            if (!notificationItem.isValid() || !notificationItem.isManaged()) {
                return;
            }

            final Notification notification = notificationItem.getNotification();
            if (notification == null) {
                return;
            }

            final String id = notification.getNotificationReadId();
            Timber.i("ID: %s", id);
            // the placeholder banner entry cannot be deleted
            if (!TextUtils.isEmpty(id) && id.equals("ViralManager#FAKE_USER_ID_BANNER")) {
                // Rebinding the row brings the swiped view back instead of removing it.
                adapter.notifyItemChanged(position);
                return;
            }

            // Kept for undo, and for onNotificationsLoaded, which strips the row again if a reload
            // brings it back.
            swipedPosition = position;
            swipedId = id;
            items.remove(position);
            adapter.notifyItemRemoved(position);

            // A snackbar still showing belongs to an earlier swipe. Dismissing it fires that
            // snackbar's onDismissed, which sends the delete for its own captured id.
            // pendingDelete is cleared in a transaction and then set again for this swipe.
            if (snackbar != null && snackbar.isShown()) {
                snackbar.dismiss();
                getRealm().executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        pendingDelete = false;
                        Timber.d("DELETE VISIBLE");
                    }
                });
            }

            pendingDelete = true;

            // Short snackbar on the root view; when it closes decides whether the server delete is
            // sent.
            snackbar = Snackbar.make(rootView, getString(R.string.notification_deleted), Snackbar.LENGTH_SHORT);
            snackbar.setActionTextColor(Color.WHITE);
            snackbar.setAction(getString(R.string.undo), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A reload may have changed the list since the swipe, so the position is
                    // checked. It may equal items.size(), in which case the row is appended.
                    if (swipedPosition < 0 || swipedPosition > items.size()) {
                        return;
                    }

                    // Set before the insert so the dismissal caused by this click skips the
                    // delete.
                    undoInProgress = true;

                    items.add(swipedPosition, object);
                    adapter.notifyItemInserted(swipedPosition);
                    // A row reinserted at the top may sit above the visible area, so the list
                    // scrolls back to it once the insert has been applied.
                    if (swipedPosition == 0) {
                        recyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                recyclerView.smoothScrollToPosition(0);
                            }
                        });
                    }

                    // The row is back, so a reload no longer strips it.
                    pendingDelete = false;
                }
            });

            snackbar.addCallback(new Snackbar.Callback() {
                @Override
                public void onDismissed(Snackbar snackbar, int event) {
                    // Called however the snackbar closes: timeout, swipe away, a later swipe's
                    // dismiss, or the undo action.
                    super.onDismissed(snackbar, event);

                    if (!undoInProgress) {
                        // The delete uses the current user's token and the id captured at swipe
                        // time, so an earlier snackbar deletes its own row even after swipedId has
                        // moved on.
                        ServiceClient.getInstance().getNotificationsService()
                                .delete(currentUser.getToken(), id)
                                .enqueue(new WrappedCallback<ResponseBody>() {
                                    @Override
                                    public void onResponse(Response<ResponseBody> response) {
                                        // Clears pendingDelete and deletes the stored
                                        // NotificationItem whose primaryKey equals the read id, so
                                        // later reads from Realm no longer return it.
                                        getRealm().executeTransaction(new Realm.Transaction() {
                                            @Override
                                            public void execute(Realm realm) {
                                                pendingDelete = false;
                                                NotificationItem item = realm.where(NotificationItem.class).equalTo("primaryKey", id).findFirst();
                                                if (item != null) {
                                                    item.deleteAllFromRealm();
                                                }
                                            }
                                        });

                                        // The row already left items at swipe time; this only
                                        // switches to the empty view when it was the last row.
                                        if (items.isEmpty()) {
                                            emptyWrapper.setVisibility(View.VISIBLE);
                                            recyclerView.setVisibility(View.GONE);
                                        }
                                    }

                                    @Override
                                    public void onFailure(Throwable throwable, RequestError error) {

                                    }
                                });
                    }

                    // Reset so that the next snackbar's dismissal sends its delete.
                    undoInProgress = false;
                }
            });

            // Styles the snackbar with an accent background, a bold action and white text. Each
            // child view is looked up by its support library id and skipped if absent.
            View view = snackbar.getView();
            view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.accent_blue));
            TextView snackbarAction = (TextView) view.findViewById(R.id.snackbar_action);
            if (snackbarAction != null) {
                snackbarAction.setTypeface(Typeface.DEFAULT_BOLD);
            }

            TextView snackbarText = (TextView) view.findViewById(R.id.snackbar_text);
            if (snackbarText != null) {
                snackbarText.setTextColor(Color.WHITE);
            }
            snackbar.show();
        }
    };
}

/*
 * Home feed screen built on FeedFragment that adds location and permission setup, a filter/range
 * menu and reactions to feed events. onAttach takes the Realm from the host RealmActivity, and
 * syncRealm re-fetches it if closed and passes it to the presenter before use. onCreate checks
 * location settings and requests any missing permissions in one batch. onViewCreated decides the
 * first load from location, network and local post count. The isFirstRun flag is shared by the
 * lifecycle methods, reloadFeed and the filter event, and controls storage clearing and query
 * building. Request code 17 marks a return from location settings, while 1, 2 and 3 mark
 * permission results.
 */
package com.torvevan.feed.fragments;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.torvevan.R;
import com.torvevan.RealmActivity;
import com.torvevan.eventbus.feed.EventFilterChanged;
import com.torvevan.eventbus.feed.EventRefreshMainFeed;
import com.torvevan.feed.model.realm.FeedMessage;
import com.torvevan.feed.model.realm.FeedPost;
import com.torvevan.filter.FilterActivity;
import com.torvevan.locations.SearchLocationsActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AndroidUtils;
import unnamed.AppDataManager;
import unnamed.ContactsUploadTask;
import unnamed.FeedPreferences;
import unnamed.LocationSettingsManager;
import unnamed.LocationTracker;
import unnamed.NetworkUtils;
import unnamed.OnButtonClickListener;
import unnamed.PermissionRationaleDialog;
import de.greenrobot.event.EventBus;
import io.realm.Realm;
import timber.log.Timber;

public class HomeFeedFragment extends FeedFragment implements LocationSettingsManager.LocationSettingsListener {


    private MenuItem filterItem;
    private MenuItem rangeItem;

    private Realm realm;

    /**
     * Read from the "hide_locations_dialog" argument; when true, onSettingsUnavailable shows no
     * dialog at all.
     */
    private boolean hideLocationsDialog = false;

    /**
     * Held so that a dialog still on screen can be dismissed before onSettingsUnavailable shows a
     * new one; the locals of the same name elsewhere in this class do not touch this field.
     */
    private PermissionRationaleDialog locationDialog;


    /**
     * extras may be null, in which case onCreate keeps hideLocationsDialog false.
     */
    public static HomeFeedFragment newInstance(@Nullable Bundle extras) {

        HomeFeedFragment fragment = new HomeFeedFragment();
        fragment.setArguments(extras);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host must be a RealmActivity, otherwise the cast throws ClassCastException.
        realm = ((RealmActivity) context).getRealm();

        // ADD HAS OPTIONS MENU FOR HOME FRAGMENT
        setHasOptionsMenu(true);
        showEmptyState();


    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        final Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);

        // The logo is only set when the toolbar has none, so an existing logo is kept, while the
        // title is cleared on every call.
        if (toolbar.getLogo() == null) {
            toolbar.setLogo(VectorDrawableCompat.create(getResources(), R.drawable.ic_home_torvevan, null));
        }

        toolbar.setTitle(null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle args = getArguments();

        if (args != null) {
            hideLocationsDialog   = args.getBoolean("hide_locations_dialog");
        }

        // Collects every missing permission so they can be requested together under request code
        // 1.
        final List<String> permissions = new ArrayList<>();

        final int writeStoragePermissionCheck = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        final int readContactsPermissionCheck = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS);
        final boolean isLocationEnabled = AndroidUtils.isLocationEnabled(getAppContext());

        // With location services off, LocationSettingsManager reports back through
        // onSettingsSatisfied or onSettingsUnavailable. In that case fine location is not queued
        // and the batch request below is skipped even if storage or contacts are missing.
        if (!isLocationEnabled) {
            new LocationSettingsManager()
                    .setContext(getActivity())
                    .setListener(this)
                    .checkSettings();
        }
        else {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            else {
                // Permission already granted and services on, so updates can start right away.
                LocationTracker.getInstance(getAppContext()).startLocationUpdates();
            }
        }

        if (writeStoragePermissionCheck != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (readContactsPermissionCheck != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.READ_CONTACTS);
        }

        if (!permissions.isEmpty() && isLocationEnabled) {

            final String[] permissionsArray = permissions.toArray(new String[permissions.size()]);
            // At most one branch runs, in the order location, storage, contacts. If any rationale
            // applies, no permissions are requested here, even for the others. The location and
            // contacts dialogs are also throttled by AppDataManager.
            final boolean finePermissionCheck = ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);

            if (finePermissionCheck) {

                if (AppDataManager.getInstance().shouldShowLocationDialog()) {
                    final PermissionRationaleDialog locationDialog = new PermissionRationaleDialog(getActivity());
                    // Type values pair with permissions across this class: 1 with location, 2 with
                    // contacts and 3 with storage.
                    locationDialog.setType(1);
                    locationDialog.show();

                    AppDataManager.getInstance().setLocationDialogShown();
                }
            }
            else if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                final PermissionRationaleDialog locationDialog = new PermissionRationaleDialog(getActivity());
                locationDialog.setType(3);
                locationDialog.show();
            }
            else if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.READ_CONTACTS)) {

                if (AppDataManager.getInstance().shouldShowContactsDialog()) {
                    final PermissionRationaleDialog locationDialog = new PermissionRationaleDialog(getActivity());
                    locationDialog.setType(2);
                    locationDialog.show();

                    AppDataManager.getInstance().setContactsDialogShown();
                }
            }
            else {
                // Handled in onRequestPermissionsResult under case 1.
                ActivityCompat.requestPermissions(getActivity(), permissionsArray, 1);
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Timber.d("isFirstLoad: %s", isFirstRun);

        // The presenter clears its stored feed only on a first run, which is true here only on the
        // initial view creation or after a filter change.
        feedPresenter.setClearStorage(isFirstRun);

        if (isFirstRun) {

            // Synced before the count query below so both the fragment and the presenter work on
            // an open Realm.
            syncRealm();

            // Without a location the feed is not requested yet and isFirstRun stays true.
            if (isLocationMissing()) {
                showLoadingIndicator();

                LocationTracker.getInstance(getAppContext()).startLocationUpdates();
            }
            else if (NetworkUtils.isOnline()) {

                final long count = getRealm().where(FeedPost.class).count();

                Timber.d("COUNT: %s", count);

                // With no stored posts there is nothing to show locally, so reloadFeed does a full
                // fetch. It clears isFirstRun only if it actually starts a request.
                if (count == 0L) {
                    showLoadingIndicator();
                    reloadFeed();
                }
                else {
                    // Stored posts are shown first and a network refresh runs on top of them.
                    feedPresenter.setView(this);
                    feedPresenter.loadLocalFeeds();

                    if (!FeedMessage.FEED_TYPE_FOLLOWING.equals(feedType)) {

                        if (swipeContainer != null) {
                            //noinspection Convert2Lambda
                            swipeContainer.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    swipeContainer.setRefreshing(true);
                                }
                            }, 100L);
                        }

                        // First argument false asks for a fresh page rather than the next one;
                        // isFirstRun is still true at this point.
                        feedPresenter.fetchFeeds(buildQueryParams(false, isFirstRun));
                    }
                    else {
                        feedPresenter.fetchFollowingItems();
                    }

                    isFirstRun = false;
                }
            }
            else {
                // Offline, the stored feed is shown and the first run is treated as done.
                Timber.d("loadLocalFeedFromStorage 2");
                feedPresenter.loadLocalFeeds();
                isFirstRun = false;
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        updateMenuItems();
    }

    @Override
    public void onResume() {
        super.onResume();

        syncRealm();

        // After the first run, resuming reloads stored posts. This is skipped in following mode
        // and while the presenter has a request in flight.
        if (!isFirstRun) {

            Timber.d("feed mode: %s / isRequestRunning: %s", feedType, feedPresenter.isRequestRunning());

            if (!FeedMessage.FEED_TYPE_FOLLOWING.equals(feedType)) {

                if (!feedPresenter.isRequestRunning()) {
                    Timber.d("loadLocalFeedFromStorage 4");

                    feedPresenter.loadLocalFeeds();
                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        Timber.d("IS FIRST LOAD: %s / IS VISIBLE: %s", isFirstRun, isVisibleToUser);

        // Only on becoming visible and only after the first run, so the first load in
        // onViewCreated is not repeated.
        if (isVisibleToUser) {
            if (!isFirstRun) {
                Timber.d("loadLocalFeedFromStorage 5");

                feedPresenter.loadLocalFeeds();
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.menu_home, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // The items are cached here; before the menu is first prepared they are null and
        // updateMenuItems does nothing.
        filterItem = menu.findItem(R.id.menu_filter);
        rangeItem  = menu.findItem(R.id.menu_range);

        updateMenuItems();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean isHandled = false;

        // Both entries open the same FilterActivity; any other item returns false and is left to
        // other handlers.
        switch (item.getItemId()) {

            case R.id.menu_range:
            case R.id.menu_filter:
                startActivity(new Intent(getActivity(), FilterActivity.class));
                isHandled = true;
                break;

        }

        return isHandled;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {

            // 17 is the request code passed to openLocationSettings in this class. If services are
            // still off after returning, the GPS dialog is shown after 100 ms, but only while the
            // location is missing. Otherwise updates start, or fine location is requested under
            // code 1.
            case 17: {

                if (!AndroidUtils.isLocationEnabled(getAppContext())) {

                    //noinspection Convert2Lambda
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isLocationMissing()) {
                                showLocationDialog();
                            }
                        }
                    }, 100L);
                }
                else {

                    final int fineLocationCheck = ContextCompat.checkSelfPermission(getAppContext(), Manifest.permission.ACCESS_FINE_LOCATION);

                    if (fineLocationCheck == PackageManager.PERMISSION_GRANTED) {
                        Timber.i("START LOCATIONS UPDATE");
                        LocationTracker.getInstance(getAppContext()).startLocationUpdates();
                    }
                    else {
                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                    }
                }

            } break;

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        Timber.i("REQUEST PERMISSION RESULT");

        switch (requestCode) {

            case 1: {

                // If request is cancelled, the result arrays are empty.
                // Results are matched by permission name, since this code may carry storage and
                // contacts alongside or instead of location.
                boolean isLocationRequested = permissions.length == 0;
                // Example: permissions {WRITE_EXTERNAL_STORAGE, READ_CONTACTS} with contacts
                // granted starts the contacts upload and leaves both location flags false, so
                // nothing location-related runs. Empty arrays make isLocationRequested true, so
                // the settings check runs again.
                boolean isLocationGranted = false;

                for (int i = 0; i < permissions.length; i++) {
                    // Guards against a grant array shorter than the permission array; a missing
                    // entry counts as denied.
                    final boolean isGranted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;

                    if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permissions[i])) {
                        isLocationRequested = true;
                        isLocationGranted = isGranted;
                    }
                    else if (Manifest.permission.READ_CONTACTS.equals(permissions[i]) && isGranted) {
                        new ContactsUploadTask(getActivity()).execute();
                    }
                }

                // Location denied or cancelled falls back to the settings check, whose unavailable
                // branch can show the rationale dialog.
                if (isLocationGranted) {
                    LocationTracker.getInstance(getAppContext()).startLocationUpdates();
                }
                else if (isLocationRequested) {
                    new LocationSettingsManager()
                            .setContext(getActivity())
                            .setListener(this)
                            .checkSettings();
                }

            } break;

            case 2: {

                // If request is cancelled, the result arrays are empty.
                boolean isGranted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;

                if (isGranted) {
                    new ContactsUploadTask(getActivity()).execute();
                }
                else {
                    final PermissionRationaleDialog locationDialog = new PermissionRationaleDialog(getActivity());
                    locationDialog.setType(2);
                    locationDialog.show();
                }

            } break;

            case 3: {

                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    final PermissionRationaleDialog locationDialog = new PermissionRationaleDialog(getActivity());
                    locationDialog.setType(3);
                    locationDialog.show();
                }
            } break;

        }
    }

    @Override
    public Realm getRealm() {
        // Every caller of getRealm gets an instance re-fetched if it was closed, and the presenter
        // is kept on the same instance.
        syncRealm();
        return realm;
    }




    @Override
    protected void reloadFeed() {
        super.reloadFeed();

        Timber.i("ON REFRESH mShouldSync: %s", postAllowed);

        // A fetch needs postAllowed, a presenter and no request in flight, so repeated
        // pull-to-refresh calls do not stack requests.
        if (postAllowed && feedPresenter != null) {

            if (!feedPresenter.isRequestRunning()) {

                Timber.i("FEED MODE: %s", feedType);

                if (!FeedMessage.FEED_TYPE_FOLLOWING.equals(feedType)) {

                    //noinspection Convert2Lambda
                    swipeContainer.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            // The swipe indicator is turned on only when the full loading view is
                            // hidden and posts are already listed.
                            if (loadingWrapper != null &&
                                    loadingWrapper.getVisibility() == View.GONE &&
                                    !feedItems.isEmpty()) {

                                Timber.i("SET REFRESHING TRUE");
                                swipeContainer.setRefreshing(true);
                            }
                        }
                    }, 50L);

                    feedPresenter.fetchFeeds(buildQueryParams(false, isFirstRun));
                }
                else {
                    feedPresenter.fetchFollowingItems();
                }

                // Cleared only when a request was started, so a blocked reload keeps the first-run
                // flag for the next attempt.
                isFirstRun = false;
            }
        }
    }

    @Override
    public void loadMorePosts() {
        super.loadMorePosts();

        Timber.i("ON LOAD MORE REQUEST");
        // First argument true asks for the next page; the first-run flag is always false here,
        // whatever isFirstRun holds.
        feedPresenter.fetchFeeds(buildQueryParams(true, false));
    }


    private void showLocationDialog() {
        // Also called from a delayed runnable, so it does nothing once the fragment is detached.
        if (isAdded()) {

            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(getString(R.string.turn_on_gps));
            builder.setCancelable(false);
            // Opens location settings with request code 17, whose result onActivityResult handles.
            builder.setPositiveButton(getString(R.string.go_to_settings),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();

                            AndroidUtils.openLocationSettings(HomeFeedFragment.this, 17);
                        }
                    });

            builder.setNegativeButton(getString(R.string.dialog_cancel),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();

                            final boolean isNull = isLocationMissing();

                            Timber.d("LAST LOCATION NULL: %s", isNull);

                            // With still no known location, the host activity is finished and
                            // replaced by SearchLocationsActivity.
                            if (isNull) {
                                final Intent intent = new Intent(getActivity(), SearchLocationsActivity.class);
                                startActivity(intent);
                                getActivity().finish();
                            }
                        }
                    });

            final AlertDialog alert = builder.create();
            alert.show();

            // Recorded so later shouldShowLocationDialog checks can suppress this dialog.
            AppDataManager.getInstance().setLocationDialogShown();
        }
    }




    // LOCATION SETTINGS LISTENER

    @Override
    public void onSettingsUnavailable() {
        Timber.d("onError");

        // Two paths: without fine location permission and with no known location, a rationale
        // dialog (type 1) offers settings or manual location search. With permission, the GPS
        // dialog is shown only when location services are off.
        final int fineLocationCheck = ContextCompat.checkSelfPermission(getAppContext(), Manifest.permission.ACCESS_FINE_LOCATION);

        Timber.d("HIDE DIALOG: %s", hideLocationsDialog);

        if (!hideLocationsDialog) {

            if (fineLocationCheck != PackageManager.PERMISSION_GRANTED) {
                Timber.d("LOCATION GRANTED");

                if (isLocationMissing()) {

                    // A dialog still showing is dismissed first so two never stack; one not
                    // showing is simply replaced.
                    if (locationDialog != null) {
                        if (locationDialog.isShowing()) {
                            locationDialog.dismiss();
                            locationDialog = null;
                        }
                    }

                    locationDialog = new PermissionRationaleDialog(getActivity());
                    locationDialog.setType(1);


                    locationDialog.setOnButtonClickListener(new OnButtonClickListener() {

                        @Override
                        public void onButtonClick(View view, @Nullable Bundle data) {

                            switch (view.getId()) {

                                // Same request code 17 as the GPS dialog, so the return goes
                                // through onActivityResult.
                                case R.id.btn_settings: {

                                    locationDialog.dismiss();

                                    AndroidUtils.openLocationSettings(HomeFeedFragment.this, 17);

                                } break;

                                // Cancelling leaves the home screen: the host activity is finished
                                // and location search opens instead.
                                case R.id.cancel_field: {

                                    locationDialog.dismiss();

                                    final Intent intent = new Intent(view.getContext(), SearchLocationsActivity.class);
                                    startActivity(intent);
                                    getActivity().finish();

                                } break;
                            }
                        }
                    });

                    locationDialog.show();
                }
            }
            else {

                 if (!AndroidUtils.isLocationEnabled(getAppContext())) {
                    if (isLocationMissing()) {
                        Timber.d("FALSE USER LOCATIONS");

                        // No known location forces the GPS dialog every time.
                        showLocationDialog();
                    }
                    else {
                        // With a location already known, the dialog appears only while
                        // AppDataManager allows it.
                        if (AppDataManager.getInstance().shouldShowLocationDialog()) {
                            Timber.d("SHOW GPS DIALOG LAST SYNC");
                            showLocationDialog();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onSettingsSatisfied() {
        Timber.d("onSuccess");
        // Reached once location settings are satisfied; no permission check is made here.
        LocationTracker.getInstance(getAppContext()).startLocationUpdates();
    }




    // EVENTS

    public void onEventMainThread(EventRefreshMainFeed event) {
        Timber.i("SHOULD REFRESH MAIN FEED");

        // The reload runs first, then the list is scrolled to the top and the indicator is turned
        // on directly, whatever reloadFeed's delayed check decides. The sticky event is removed at
        // the end so it is not delivered again.
        reloadFeed();

        if (feedList != null) {
            feedList.smoothScrollToPosition(0);
        }

        if (swipeContainer != null) {
            swipeContainer.setRefreshing(true);
        }

        EventBus.getDefault().removeStickyEvent(event);
    }


    public void onEventMainThread(EventFilterChanged event) {

        // The mode is turned into a String to compare with feedType, and the range is compared as
        // an exact float. Example: mode unchanged but range 10 to 25 still resets the feed.
        final String newFeedMode = String.valueOf(event.getFeedMode());

        Timber.i("FEED MODE: %s / DEFAULT RANGE: %s", newFeedMode, searchRadius);

        final float newRange = FeedPreferences.getInstance().getDefaultRange();

        if (!newFeedMode.equals(feedType) || searchRadius != newRange) {

            feedType = newFeedMode;

            updateMenuItems();

            // Resets to a first-run state so the presenter clears storage and reloadFeed passes
            // the first-run flag. The list is emptied and the loader shown before the new fetch.
            isFirstRun = true;
            postsLoaded = false;

            feedItems.clear();
            feedAdapter.notifyDataSetChanged();

            showLoadingIndicator();

            feedPresenter.setClearStorage(isFirstRun);
            feedPresenter.setFeedMode(feedType);

            // Saved so the chosen mode is kept in preferences.
            FeedPreferences.getInstance().setMainFeedMode(feedType);

            reloadFeed();
        }

        EventBus.getDefault().removeStickyEvent(event);
    }





    // INTERNALS

    private void syncRealm() {

        // Replaces the held instance when it is null or realm.isClosed() is true, then passes it to the
        // presenter if one exists.
        if (realm == null || realm.isClosed()) {
            // A held instance that is null or closed is replaced with the host activity's current
            // Realm.
            realm = ((RealmActivity) getActivity()).getRealm();
        }

        if (feedPresenter != null) {
            feedPresenter.setRealm(realm);
        }
    }

    private void updateMenuItems() {

        // Both items are null until onPrepareOptionsMenu has run, so these checks skip them.
        if (rangeItem != null) {
            rangeItem.setTitle(FeedPreferences.getInstance().getRangeLabel(getContext()));
        }

        if (filterItem != null) {
            // The default filter icon shows only for FEED_TYPE_NEW; any other mode, including
            // null, shows the active icon.
            filterItem.setIcon(FeedMessage.FEED_TYPE_NEW.equals(feedType) ? R.drawable.ic_filter_default : R.drawable.ic_filter_active);
        }
    }
}

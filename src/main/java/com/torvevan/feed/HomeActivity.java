/*
 * Runs a five-tab screen: each tab selection replaces the fragment in content_frame through
 * showTab, and the compose button changes its target with the current tab. The tab index lives in
 * currentTab. It is saved in onSaveInstanceState, read back on recreation, and can also arrive in
 * the launch intent or a later one. The notifications tab label carries an unread count, taken
 * from shared preferences on resume, updated from events and cleared when notifications are
 * viewed. Activity results and permission answers for requests started on the activity itself are
 * forwarded to whichever fragment is showing.
 */
package com.torvevan.feed;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;

import com.torvevan.R;
import com.torvevan.RealmActivity;
import com.torvevan.chat.NewMessageActivity;
import com.torvevan.chat.fragments.MessagesFragment;
import com.torvevan.eventbus.notifications.ActionNewNotificationReceived;
import com.torvevan.feed.fragments.HomeFeedFragment;
import com.torvevan.feed.fragments.PeopleFragment;
import com.torvevan.notifications.fragment.NotificationsListFragment;
import com.torvevan.pushNotifications.PushNotificationsHelper;
import com.torvevan.settings.fragments.SettingsFragment;
import com.torvevan.user.model.realm.CurrentUser;

import unnamed.OnNotificationsViewedListener;
import unnamed.UserSessionInitializer;

/**
 * The signed-in hub: a toolbar the tab fragments title, one tab at a time (feed, locals,
 * messages, notifications, settings) and a compose button on the feed and messages tabs. The
 * extra "tab_position" picks the tab; push notifications open 3, the notifications.
 */
public class HomeActivity extends RealmActivity implements OnNotificationsViewedListener {

    /**
     * Index of the notifications tab in the order the tabs are added in onCreate;
     * showNotificationsCount relabels this tab.
     */
    private static final int TAB_NOTIFICATIONS = 3;

    private TabLayout tabLayout;
    private View composeButton;
    /**
     * -1 means no tab has been shown yet, so the first selection always builds a fragment instead
     * of taking the early return in showTab.
     */
    private int currentTab = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        bindToolbar(this);

        composeButton = findViewById(R.id.fab_new_post);
        composeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On the messages tab the button starts a new chat, elsewhere a new post.
                if (currentTab == 2) {
                    startActivity(new Intent(HomeActivity.this, NewMessageActivity.class));
                } else {
                    // Request code 11 comes back through onActivityResult with zero upper bits, so
                    // it is forwarded to whichever fragment is on screen at that time.
                    startActivityForResult(new Intent(HomeActivity.this, ComposeMessageActivity.class), 11);
                }
            }
        });

        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        int[] titles = {R.string.tab_home, R.string.activity_title_locals, R.string.title_activity_messages,
                R.string.title_activity_notifications_list, R.string.settings};
        for (int title : titles) {
            // Adding with setSelected false leaves no tab selected, so the later selectTab call
            // fires onTabSelected, and that is what shows the first fragment.
            tabLayout.addTab(tabLayout.newTab().setText(title), false);
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            // Left empty, so selecting the tab that is already selected, for example from
            // onNewIntent, changes nothing on screen.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        if (savedInstanceState != null) {
            // The fragment manager has restored this tab's fragment already.
            currentTab = savedInstanceState.getInt("tab_position");
            // select() runs showTab with the saved index. Since that index equals currentTab and a
            // fragment has been restored, showTab only sets the button's visibility.
            selectTab(currentTab);
        } else {
            // A missing extra means tab 0, the feed.
            selectTab(getIntent().getIntExtra("tab_position", 0));

            // The per-user startup work and push registration run once per signed-in start.
            CurrentUser user = getCurrentUser();
            new UserSessionInitializer(this).initForUser(user);
            if (user != null && !user.isUserAnonymous() && PushNotificationsHelper.checkPlayServices(this)
                    && PushNotificationsHelper.getRegistrationId(this).isEmpty()) {
                PushNotificationsHelper.registerInBackground(this);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent lets a HomeFeedFragment built later read the new extras.
        setIntent(intent);
        if (intent.hasExtra("tab_position")) {
            selectTab(intent.getIntExtra("tab_position", 0));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The stored count defaults to 0, which shows the bare title.
        showNotificationsCount(PreferenceManager.getDefaultSharedPreferences(this).getInt("app_notifications_count", 0));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("tab_position", currentTab);
    }

    /**
     * getTabAt returns null outside 0..4, so an out-of-range position selects nothing and shows no
     * new fragment.
     */
    private void selectTab(int position) {
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        if (tab != null) {
            tab.select();
        }
    }

    private void showTab(int position) {
        composeButton.setVisibility(position == 0 || position == 2 ? View.VISIBLE : View.GONE);
        // Returns early only when the same tab is requested and a fragment is already showing. If
        // currentTab matches but content_frame is empty, the fragment is built anyway.
        if (position == currentTab && getSupportFragmentManager().findFragmentById(R.id.content_frame) != null) {
            return;
        }
        currentTab = position;
        Fragment fragment;
        switch (position) {
            case 1:
                fragment = PeopleFragment.Companion.newInstance();
                break;
            case 2:
                fragment = MessagesFragment.newInstance();
                break;
            case TAB_NOTIFICATIONS:
                fragment = NotificationsListFragment.newInstance();
                break;
            case 4:
                fragment = SettingsFragment.newInstance();
                break;
            default:
                // Tab 0 and any unexpected index land here. The feed gets the current intent's
                // extras, including tab_position when that extra is present.
                fragment = HomeFeedFragment.newInstance(getIntent().getExtras());
        }
        // replace drops the previous tab's fragment, so content_frame holds only one tab's
        // fragment at a time.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
    }

    /** The unread count from push notifications, shown on the notifications tab. */
    private void showNotificationsCount(int count) {
        TabLayout.Tab tab = tabLayout.getTabAt(TAB_NOTIFICATIONS);
        String title = getString(R.string.title_activity_notifications_list);
        // For a count of 4 the label becomes the title followed by " (4)"; a count of 0 or less
        // gives the plain title.
        tab.setText(count > 0 ? title + " (" + count + ")" : title);
    }

    public void onEventMainThread(ActionNewNotificationReceived event) {
        showNotificationsCount(event.getCount());
    }

    @Override
    public void onNotificationsViewed() {
        // Clears only the label; this method does not touch the count stored in shared
        // preferences.
        showNotificationsCount(0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of the fragment's own requests (upper bits set) were delivered by super; the
        // ones started on this activity (location settings, Facebook login) are passed on here.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // For request code 11, 11 >> 16 is 0, so the result is forwarded. A code started by a
        // fragment carries its fragment index above bit 16 and is skipped, so it is not delivered
        // twice.
        if (fragment != null && (requestCode >> 16) == 0) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // Same split as onActivityResult: only requests made on the activity itself reach the
        // fragment here.
        if (fragment != null && (requestCode >> 16) == 0) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}

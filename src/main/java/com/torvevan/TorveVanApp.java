package com.torvevan;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import com.torvevan.pushNotifications.NotificationsService;
import com.torvevan.upgrade.LocalDbToRealmUpgradeIntentService;
import com.torvevan.user.model.realm.CurrentUser;
import com.torvevan.xmpp.XMPPService;

import java.io.FileNotFoundException;

import unnamed.AccountManager2;
import unnamed.AppVisibility;
import unnamed.BooleanFlag;
import unnamed.ChatManager2;
import unnamed.CrashReporter;
import unnamed.FeedSchemaMigration;
import unnamed.LocalDbMigrationState;
import unnamed.LocationTracker;
import unnamed.LoggedMessageException;
import unnamed.NetworkUtils;
import io.realm.RealmConfiguration;
import unnamed.ReportingKit;
import unnamed.ReportingOptions;
import de.greenrobot.event.EventBus;
import io.realm.Realm;
import timber.log.Timber;

public class TorveVanApp extends MultiDexApplication{

    private static TorveVanApp instance;

    /**
     * Once onCreate has run this returns the system-created application. A call made earlier
     * constructs a separate object.
     */
    public static TorveVanApp getInstance() {
        synchronized (TorveVanApp.class) {
            if (instance == null) {
                instance = new TorveVanApp();
            }
        }
        return instance;
    }

    // Callers use these three names for the same application instance.
    public static TorveVanApp getApp() {
        return getInstance();
    }

    public static Context getAppContext() {
        return getInstance();
    }

    public static Context getContext() {
        return getInstance();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        AppVisibility.detach(this).removeListener(connectionListener);
    }

    @Override
    @SuppressLint("CommitPrefEdits")
    public void onCreate() {

        super.onCreate();

        // Set before anything else, because the code below calls getInstance().
        instance = this;

        {
            Realm.init(getInstance());
            // The schema version must be raised together with FeedSchemaMigration whenever the
            // stored model changes.
            RealmConfiguration config = new RealmConfiguration.Builder()
                    .name("torveVan.realm")
                    .schemaVersion(3L)
                    .build();
            try {
                Realm.migrateRealm(config,new FeedSchemaMigration() );
            } catch (FileNotFoundException e) {
                // A missing file is only printed, and setup continues with the same config.
                e.printStackTrace();
            }
            Realm.setDefaultConfiguration(config);

            AppVisibility.attach(getInstance()).addListener(connectionListener);

            // Crash reporting starts with reporting disabled in its options.
            final ReportingOptions reportingOptions = new ReportingOptions.Builder().setEnabled(false).build();

            CrashReporter.Builder builder = new CrashReporter.Builder().setOptions(reportingOptions);
            CrashReporter crashReporter = new CrashReporter();
            ReportingKit.start(getInstance(), builder.build(), crashReporter);

            // Initialize the Tree
            Timber.plant(new ReleaseLogger());

            Intent notificationsIntent = new Intent(this, NotificationsService.class);
            startService(notificationsIntent);
            // Only the one-time move of the old local database is guarded; everything above runs on every launch.
            if (!LocalDbMigrationState.isUpgraded(this)) {
                LocalDbMigrationState.markUpgraded(this);
                LocalDbToRealmUpgradeIntentService.start(this);
            }
        }
    }

    private final Handler handler = new Handler();

    private final IntentFilter connectivityFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
    private final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent != null) {

                final String action = intent.getAction();
                if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {

                    // CONNECTIVITY_ACTION is sticky, so registering delivers the current state at
                    // once. That first delivery is skipped. Every later one posts the online
                    // state.
                    if (!ignoreConnectivityChange) {
                        Timber.i("ON RECEIVE: %s", action);

                        EventBus.getDefault().postSticky(new BooleanFlag(NetworkUtils.isOnline()));
                    } else {
                        ignoreConnectivityChange = false;
                    }
                }
            }
        }
    };

    /**
     * Starts true and is set back to true on every background, so each foreground registration
     * skips its first broadcast.
     */
    private boolean ignoreConnectivityChange = true;

    private final AppVisibility.Listener connectionListener = new AppVisibility.Listener() {
        @Override
        public void onForeground() {
            registerReceiver(connectivityReceiver, connectivityFilter);

            CurrentUser currentUser = AccountManager2.getInstance().getCurrentUser();
            if (currentUser != null) {
                // Anonymous users never get chat. Location updates start for any signed-in user.
                if (!currentUser.isUserAnonymous()) {
                    // Cancels a pending service stop from an earlier background, so a quick return
                    // keeps the chat service running.
                    handler.removeCallbacks(stopChatRunnable);

                    Intent intent = new Intent(getApplicationContext(), XMPPService.class);
                    intent.putExtra("should_connect_immediately", true);
                    startService(intent);

                    ChatManager2.getInstance().connect();
                }

                LocationTracker.getInstance(TorveVanApp.this).startLocationUpdates();
            }

        }

        @Override
        public void onBackground() {

            // Unregistering a receiver that is not registered throws, so failures are only logged.
            try{
                ignoreConnectivityChange = true;
                unregisterReceiver(connectivityReceiver);
            } catch (Exception e){
                e.printStackTrace();
                Timber.e(e);
            }

            LocationTracker.getInstance(TorveVanApp.this).stopLocationUpdates();

            ChatManager2.getInstance().disconnect();

            // The chat service is stopped after 120 * 1000 = 120000 ms (two minutes), and only if
            // the app is still in the background then.
            handler.postDelayed(stopChatRunnable, 120 * 1000);
        }
    };

    private final Runnable stopChatRunnable = new Runnable() {
        @Override
        public void run() {
            if (AppVisibility.getInstance().isInBackground()) {
                Timber.i("STOP CHAT SERVICE");

                Intent intent = new Intent(getApplicationContext(), XMPPService.class);
                stopService(intent);
            }
        }
    };

    /**
     * A tree which logs important information for crash reporting.
     */
    static final class ReleaseLogger extends Timber.Tree {
        private ReleaseLogger() {}

        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            // DEBUG, INFO and VERBOSE are dropped. WARN, ERROR and ASSERT go to the crash
            // reporter.
            if (priority == Log.DEBUG || priority == Log.INFO || priority == Log.VERBOSE) {
                return;
            }

            CrashReporter.log(priority, tag, message);

            // A message without a throwable is wrapped in LoggedMessageException, so every
            // forwarded entry is recorded as an exception.
            if (t == null) {
                CrashReporter.recordException(new LoggedMessageException(message));
            } else {
                CrashReporter.recordException(t);
            }
        }
    }
}

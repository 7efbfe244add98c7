package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Whether any screen of the app is started, from the activity lifecycle; listeners hear when the
 * app comes to the foreground and when its last screen stops.
 */
public class AppVisibility implements Application.ActivityLifecycleCallbacks {

    public interface Listener {
        void onForeground();

        void onBackground();
    }

    private static final AppVisibility INSTANCE = new AppVisibility();

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private int startedActivities;

    public static AppVisibility getInstance() {
        return INSTANCE;
    }

    public static AppVisibility getInstance(Context context) {
        return INSTANCE;
    }

    public static AppVisibility attach(Application application) {
        application.unregisterActivityLifecycleCallbacks(INSTANCE);
        application.registerActivityLifecycleCallbacks(INSTANCE);
        return INSTANCE;
    }

    public static AppVisibility detach(Application application) {
        application.unregisterActivityLifecycleCallbacks(INSTANCE);
        return INSTANCE;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public boolean isForeground() {
        return startedActivities > 0;
    }

    public boolean isInForeground() {
        return isForeground();
    }

    public boolean isInBackground() {
        return !isForeground();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedActivities++ == 0) {
            for (Listener listener : listeners) {
                listener.onForeground();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedActivities > 0 && --startedActivities == 0) {
            for (Listener listener : listeners) {
                listener.onBackground();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}

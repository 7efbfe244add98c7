package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.torvevan.TorveVanApp;
import com.torvevan.eventbus.EventInviteFriends;
import com.torvevan.user.model.realm.CurrentUser;

import de.greenrobot.event.EventBus;

/**
 * Schedules the "invite your friends" prompt: after some minutes in the foreground it posts a
 * sticky EventInviteFriends, which the visible screen shows, unless the user was prompted, said
 * "not now" or sent an invite recently.
 */
public class ChatManager2 {

    private static final long DAY = 24 * 60 * 60 * 1000L;
    private static final long PROMPT_DELAY = 5 * 60 * 1000L;

    private static ChatManager2 instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable promptRunnable = new Runnable() {
        @Override
        public void run() {
            CurrentUser user = AccountManager2.getInstance().getCurrentUser();
            if (user != null && !user.isUserAnonymous() && System.currentTimeMillis() >= prefs().getLong("next_invite_prompt", 0)) {
                postpone(3 * DAY);
                EventBus.getDefault().postSticky(new EventInviteFriends());
            }
        }
    };

    public static synchronized ChatManager2 getInstance() {
        if (instance == null) {
            instance = new ChatManager2();
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return TorveVanApp.getAppContext().getSharedPreferences("invite_prompt", Context.MODE_PRIVATE);
    }

    private void postpone(long millis) {
        prefs().edit().putLong("next_invite_prompt", System.currentTimeMillis() + millis).apply();
    }

    /** A new session (login, sign-up) starts counting from now. */
    public void start() {
        connect();
    }

    public void onLogin() {
        start();
    }

    /** The app came to the foreground. */
    public void connect() {
        handler.removeCallbacks(promptRunnable);
        handler.postDelayed(promptRunnable, PROMPT_DELAY);
    }

    public void disconnect() {
        handler.removeCallbacks(promptRunnable);
    }

    public void onInviteSent() {
        postpone(30 * DAY);
    }

    public void trackInviteShared() {
        onInviteSent();
    }

    /** "Not now" in the prompt. */
    public void suppressInvite() {
        postpone(7 * DAY);
    }
}

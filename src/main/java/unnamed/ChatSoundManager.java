package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.torvevan.R;
import com.torvevan.TorveVanApp;

/**
 * Chat sounds: the notification tone for an incoming message, a key click for a sent one.
 */
public class ChatSoundManager {

    private static ChatSoundManager instance;

    public static synchronized ChatSoundManager getInstance() {
        if (instance == null) {
            instance = new ChatSoundManager();
        }
        return instance;
    }

    public void playMessageReceived() {
        playSound();
    }

    public void playMessageSent() {
        AudioManager audio = (AudioManager) TorveVanApp.getAppContext().getSystemService(Context.AUDIO_SERVICE);
        if (audio != null) {
            audio.playSoundEffect(AudioManager.FX_KEY_CLICK);
        }
    }

    public void playSound() {
        MediaPlayer player = MediaPlayer.create(TorveVanApp.getAppContext(), R.raw.notification_sound);
        if (player != null) {
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            player.start();
        }
    }
}

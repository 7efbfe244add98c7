/*
 * Launches the tutorial screen for a result, but only while a counter in the default shared
 * preferences is below 2. show leaves the counter unchanged, so callers must call
 * incrementShowCount themselves. Example: counts 0 and 1 allow showing, and 2 blocks it.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.torvevan.tutorial.TutorialActivity;

/**
 * Класс-хелпер для показа обучающего экрана и учёта количества его показов.
 */
public final class TutorialDialogHelper {

    private final Context context;

    private final SharedPreferences preferences;
    private final SharedPreferences.Editor editor;

    private int position;

    @SuppressLint("CommitPrefEdits")
    public TutorialDialogHelper(Context context) {
        this.context = context;

        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // One editor is created here and reused by every increment, which is why the lint warning
        // about an uncommitted edit is suppressed.
        this.editor = preferences.edit();
    }

    public TutorialDialogHelper setPosition(int position) {
        this.position = position;
        return this;
    }

    public boolean show() {

        final int showCount = preferences.getInt("tutorial_dialog_show_count", 0);
        if (showCount < 2) {
            Intent intent = new Intent(context, TutorialActivity.class);
            intent.putExtra("position", position);
            ((Activity) context).startActivityForResult(intent, 6);
            return true;
        }

        return false;
    }

    public void incrementShowCount() {
        if (preferences != null) {
            final int showCount = preferences.getInt("tutorial_dialog_show_count", 0);
            if (editor != null) {
                editor.putInt("tutorial_dialog_show_count", showCount + 1).apply();
            }
        }
    }
}

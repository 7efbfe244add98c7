package unnamed;

import com.torvevan.feed.model.realm.Range;
import com.torvevan.user.model.realm.User;

/**
 * Interface to proxy setters and getters of model Mention
 */
public interface MentionAccessor {

    /**
     * Names follow Realm's realmGet$ or realmSet$ plus field pattern; keep both halves matching
     * when renaming.
     */
    Range realmGet$range();

    User realmGet$user();

    String realmGet$text();

    void realmSet$range(Range value);

    void realmSet$user(User value);

    void realmSet$text(String value);
}

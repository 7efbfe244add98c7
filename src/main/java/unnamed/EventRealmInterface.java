/*
 * Declares a getter and setter pair for each of the nineteen Event fields, through which Realm
 * reads and writes a stored event. The createdAt, start and end times are held as strings, not
 * Date values, so comparing them compares text.
 */
package unnamed;

import com.torvevan.events.model.Going;
import com.torvevan.events.model.Interested;
import com.torvevan.events.model.realm.Author;
import com.torvevan.events.model.realm.EventPlace;
import com.torvevan.events.model.realm.EventTags;
import com.torvevan.locations.model.realm.Location;

/**
 * Accessors of the Event fields, implemented by the model and by its Realm proxy.
 */
public interface EventRealmInterface {
    Author realmGet$author();

    int realmGet$commentsCount();

    String realmGet$coverUrl();

    String realmGet$createdAt();

    String realmGet$description();

    float realmGet$distance();

    String realmGet$end();

    boolean realmGet$following();

    Going realmGet$going();

    String realmGet$id();

    Interested realmGet$interested();

    /**
     * A Location and an EventPlace are stored separately, along with their own locationName and
     * placeName strings, so setting one of these leaves the others as they were.
     */
    Location realmGet$location();

    String realmGet$locationName();

    String realmGet$name();

    String realmGet$pictureUrl();

    EventPlace realmGet$place();

    String realmGet$placeName();

    String realmGet$start();

    EventTags realmGet$tags();

    void realmSet$author(Author value);

    void realmSet$commentsCount(int value);

    void realmSet$coverUrl(String value);

    void realmSet$createdAt(String value);

    void realmSet$description(String value);

    void realmSet$distance(float value);

    void realmSet$end(String value);

    void realmSet$following(boolean value);

    void realmSet$going(Going value);

    void realmSet$id(String value);

    void realmSet$interested(Interested value);

    void realmSet$location(Location value);

    void realmSet$locationName(String value);

    void realmSet$name(String value);

    void realmSet$pictureUrl(String value);

    void realmSet$place(EventPlace value);

    void realmSet$placeName(String value);

    void realmSet$start(String value);

    void realmSet$tags(EventTags value);
}

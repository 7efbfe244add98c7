/*
 * Declares get and set pairs for a video's full size, its long file size and int duration.
 */
package unnamed;

import com.torvevan.feed.model.realm.VideoSize;

/**
 * realm accessor for video model
 */
public interface VideoAccessor {

    VideoSize realmGet$fullSize();

    long realmGet$fileSize();

    int realmGet$duration();

    void realmSet$fullSize(VideoSize value);

    void realmSet$fileSize(long value);

    void realmSet$duration(int value);
}

package unnamed;

import com.torvevan.feed.model.realm.VideoMeta;

/**
 * Accessors of the Video fields, implemented by the model and by its Realm proxy.
 */
public interface RealmModelProxy {
    String realmGet$localPath();

    VideoMeta realmGet$meta();

    String realmGet$thumb();

    String realmGet$url();

    void realmSet$localPath(String value);

    void realmSet$meta(VideoMeta value);

    void realmSet$thumb(String value);

    void realmSet$url(String value);
}

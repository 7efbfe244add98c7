package unnamed;

import com.torvevan.xmpp.model.realm.ChatImageInfo;

/**
 * Accessors of the ChatMedia fields, implemented by the model and by its Realm proxy.
 */
public interface RealmFieldAccessors {
    ChatImageInfo realmGet$imageInfo();

    String realmGet$localImagePath();

    String realmGet$messageId();

    String realmGet$originalImageUrl();

    void realmSet$imageInfo(ChatImageInfo value);

    void realmSet$localImagePath(String value);

    void realmSet$messageId(String value);

    void realmSet$originalImageUrl(String value);
}

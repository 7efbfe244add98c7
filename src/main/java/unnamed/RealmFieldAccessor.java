/*
 * Each stored chat user field has a matching realmGet$ and realmSet$ pair with the same type, in
 * the naming that Realm's generated proxies implement. Changing a field's type means changing both
 * methods of its pair.
 */
package unnamed;

import com.torvevan.xmpp.model.realm.ChatPermission;

/**
 * Accessors of the ChatUser fields, implemented by the model and by its Realm proxy.
 */
public interface RealmFieldAccessor {
    String realmGet$userId();

    String realmGet$fullname();

    String realmGet$avatar();

    String realmGet$aboutMe();

    int realmGet$gender();

    boolean realmGet$userIsFavorite();

    boolean realmGet$blockedFromMe();

    boolean realmGet$blockedMe();

    /**
     * The permission is another Realm object, reached through the proxy in the same way as the
     * plain fields.
     */
    ChatPermission realmGet$permission();

    void realmSet$userId(String value);

    void realmSet$fullname(String value);

    void realmSet$avatar(String value);

    void realmSet$aboutMe(String value);

    void realmSet$gender(int value);

    void realmSet$userIsFavorite(boolean value);

    void realmSet$blockedFromMe(boolean value);

    void realmSet$blockedMe(boolean value);

    void realmSet$permission(ChatPermission value);
}

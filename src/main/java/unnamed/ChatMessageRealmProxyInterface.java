package unnamed;

import com.torvevan.xmpp.model.realm.ChatLink;
import com.torvevan.xmpp.model.realm.ChatLocation;
import com.torvevan.xmpp.model.realm.ChatMedia;
import com.torvevan.xmpp.model.realm.ChatPlace;

import io.realm.RealmList;

import java.util.Date;

/**
 * Accessors of the ChatMessage fields, implemented by the model and by its Realm proxy.
 */
public interface ChatMessageRealmProxyInterface {
    int realmGet$attachmentType();

    String realmGet$body();

    RealmList<ChatLink> realmGet$chatLinks();

    ChatLocation realmGet$chatLocation();

    ChatMedia realmGet$chatMedia();

    ChatPlace realmGet$chatPlace();

    Date realmGet$date();

    String realmGet$from();

    String realmGet$fullJid();

    String realmGet$messageId();

    String realmGet$ownerAccount();

    String realmGet$permission();

    Date realmGet$readDate();

    boolean realmGet$readStatusSent();

    int realmGet$status();

    String realmGet$threadId();

    String realmGet$to();

    void realmSet$attachmentType(int value);

    void realmSet$body(String value);

    void realmSet$chatLinks(RealmList<ChatLink> value);

    void realmSet$chatLocation(ChatLocation value);

    void realmSet$chatMedia(ChatMedia value);

    void realmSet$chatPlace(ChatPlace value);

    void realmSet$date(Date value);

    void realmSet$from(String value);

    void realmSet$fullJid(String value);

    void realmSet$messageId(String value);

    void realmSet$ownerAccount(String value);

    void realmSet$permission(String value);

    void realmSet$readDate(Date value);

    void realmSet$readStatusSent(boolean value);

    void realmSet$status(int value);

    void realmSet$threadId(String value);

    void realmSet$to(String value);
}

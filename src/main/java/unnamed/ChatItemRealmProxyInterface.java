package unnamed;

import com.torvevan.chat.model.realm.ChatUser;
import com.torvevan.xmpp.model.realm.ChatMessage;

/**
 * Accessors of the ChatItem fields, implemented by the model and by its Realm proxy.
 */
public interface ChatItemRealmProxyInterface {
    ChatUser realmGet$chatUser();

    ChatMessage realmGet$chatMessage();

    void realmSet$chatUser(ChatUser value);

    void realmSet$chatMessage(ChatMessage value);
}

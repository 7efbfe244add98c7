/*
 * Declares Realm-style accessor pairs for a notification: type, type text and description strings,
 * an int target, a Date, a read id and an int isRead rather than a boolean. It also carries a
 * RealmList of User objects, with usersTotal stored as its own field apart from the list's size.
 */
package unnamed;

import com.torvevan.user.model.realm.User;

import io.realm.RealmList;

import java.util.Date;

public interface NotificationRealm {

    String realmGet$notificationType();

    String realmGet$notificationTypeText();

    String realmGet$notificationDescription();

    int realmGet$notificationTarget();

    Date realmGet$notificationDate();

    String realmGet$notificationReadId();

    int realmGet$isRead();

    RealmList<User> realmGet$users();

    int realmGet$usersTotal();

    void realmSet$notificationType(String value);

    void realmSet$notificationTypeText(String value);

    void realmSet$notificationDescription(String value);

    void realmSet$notificationTarget(int value);

    void realmSet$notificationDate(Date value);

    void realmSet$notificationReadId(String value);

    void realmSet$isRead(int i);

    void realmSet$users(RealmList<User> value);

    void realmSet$usersTotal(int value);
}

/*
 * Describes a chat partner three ways at once: as a Realm object, as a Parceler type and as a
 * Smack extension element. The parcel wrapper rebuilds it through the no-argument constructor and
 * the setters. toXML writes fullname, gender, avatar and the nested permission; userId, aboutMe
 * and the three flags are stored and parcelled but never sent in XML. The two static factories
 * build copies from a profile or from the signed-in account.
 */
package com.torvevan.chat.model.realm;

import com.torvevan.user.model.realm.CurrentUser;
import com.torvevan.user.model.realm.User;
import com.torvevan.xmpp.model.realm.ChatPermission;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.util.XmlStringBuilder;
import org.parceler.Parcel;

import io.realm.RealmObject;

import unnamed.RealmFieldAccessor;

/**
 * The peer of a conversation: stored in Realm and received as the {@code <user>} element the
 * server adds to each delivered message.
 */
@Parcel
public class ChatUser extends RealmObject implements ExtensionElement, RealmFieldAccessor {

    public static final String ELEMENT = "user";

    private String userId;
    private String fullname;
    private String avatar;
    private String aboutMe;
    private int gender;
    private boolean userIsFavorite;
    private boolean blockedFromMe;
    private boolean blockedMe;
    private ChatPermission permission;

    /**
     * The no-argument constructor is required by Realm and is used by the parcel wrapper when
     * rebuilding a user.
     */
    public ChatUser() {
    }

    /**
     * Builds an unmanaged chat user from a profile, for storing the peer before a conversation.
     */
    public static ChatUser getChatUser(User user) {
        // Copies the profile fields and the favorite and blocked flags; permission stays null.
        // Nothing is stored until a caller writes the result to Realm.
        ChatUser chatUser = new ChatUser();
        chatUser.setUserId(user.getUserId());
        chatUser.setFullname(user.getFullname());
        chatUser.setAvatar(user.getAvatar());
        chatUser.setAboutMe(user.getAboutMe());
        chatUser.setGender(user.getGender());
        chatUser.setUserIsFavorite(user.isUserIsFavorite());
        chatUser.setBlockedFromMe(user.isBlockedFromMe());
        chatUser.setBlockedMe(user.isBlockedMe());
        return chatUser;
    }

    /**
     * Takes only identity and profile fields from the account; the favorite and blocked flags stay
     * false and permission stays null.
     */
    public static ChatUser getChatUser(CurrentUser user) {
        ChatUser chatUser = new ChatUser();
        chatUser.setUserId(user.getUserId());
        chatUser.setFullname(user.getFullname());
        chatUser.setAvatar(user.getAvatar());
        chatUser.setAboutMe(user.getAboutMe());
        chatUser.setGender(user.getGender());
        return chatUser;
    }

    @Override
    public String getNamespace() {
        // XmlStringBuilder(this) writes this namespace as the element's xmlns, together with the
        // element name.
        return "jabber:client";
    }

    @Override
    public String getElementName() {
        return ELEMENT;
    }

    @Override
    public CharSequence toXML() {
        // Attributes must come before rightAngleBracket. optAttribute and optAppend skip null
        // values, while gender is always written. For example, fullname Ann, gender 1 and no
        // avatar or permission give a user element with xmlns, fullname and gender attributes and
        // an empty body.
        XmlStringBuilder xml = new XmlStringBuilder(this);
        xml.optAttribute("fullname", realmGet$fullname());
        xml.attribute("gender", realmGet$gender());
        xml.optAttribute("avatar", realmGet$avatar());
        xml.rightAngleBracket();
        xml.optAppend(realmGet$permission());
        xml.closeElement(this);
        return xml;
    }

    public String getUserId() {
        // Every public accessor goes through realmGet$/realmSet$ rather than the field, so a Realm
        // proxy overriding those methods can serve managed objects.
        return realmGet$userId();
    }

    public void setUserId(String userId) {
        realmSet$userId(userId);
    }

    public String getFullname() {
        return realmGet$fullname();
    }

    public void setFullname(String fullname) {
        realmSet$fullname(fullname);
    }

    public String getAvatar() {
        return realmGet$avatar();
    }

    public void setAvatar(String avatar) {
        realmSet$avatar(avatar);
    }

    public String getAboutMe() {
        return realmGet$aboutMe();
    }

    public void setAboutMe(String aboutMe) {
        realmSet$aboutMe(aboutMe);
    }

    public int getGender() {
        return realmGet$gender();
    }

    public void setGender(int gender) {
        realmSet$gender(gender);
    }

    public boolean isUserIsFavorite() {
        return realmGet$userIsFavorite();
    }

    public void setUserIsFavorite(boolean userIsFavorite) {
        realmSet$userIsFavorite(userIsFavorite);
    }

    public boolean isBlockedFromMe() {
        return realmGet$blockedFromMe();
    }

    public void setBlockedFromMe(boolean blockedFromMe) {
        realmSet$blockedFromMe(blockedFromMe);
    }

    public boolean isBlockedMe() {
        return realmGet$blockedMe();
    }

    public void setBlockedMe(boolean blockedMe) {
        realmSet$blockedMe(blockedMe);
    }

    public ChatPermission getPermission() {
        // Null for users built by either factory until a permission is set.
        return realmGet$permission();
    }

    public void setPermission(ChatPermission permission) {
        realmSet$permission(permission);
    }

    @Override
    public String realmGet$userId() {
        // The realmGet$/realmSet$ bodies are the only code touching the fields; on an unmanaged
        // object the fields hold the values directly.
        return userId;
    }

    @Override
    public void realmSet$userId(String userId) {
        this.userId = userId;
    }

    @Override
    public String realmGet$fullname() {
        return fullname;
    }

    @Override
    public void realmSet$fullname(String fullname) {
        this.fullname = fullname;
    }

    @Override
    public String realmGet$avatar() {
        return avatar;
    }

    @Override
    public void realmSet$avatar(String avatar) {
        this.avatar = avatar;
    }

    @Override
    public String realmGet$aboutMe() {
        return aboutMe;
    }

    @Override
    public void realmSet$aboutMe(String aboutMe) {
        this.aboutMe = aboutMe;
    }

    @Override
    public int realmGet$gender() {
        return gender;
    }

    @Override
    public void realmSet$gender(int gender) {
        this.gender = gender;
    }

    @Override
    public boolean realmGet$userIsFavorite() {
        return userIsFavorite;
    }

    @Override
    public void realmSet$userIsFavorite(boolean userIsFavorite) {
        this.userIsFavorite = userIsFavorite;
    }

    @Override
    public boolean realmGet$blockedFromMe() {
        return blockedFromMe;
    }

    @Override
    public void realmSet$blockedFromMe(boolean blockedFromMe) {
        this.blockedFromMe = blockedFromMe;
    }

    @Override
    public boolean realmGet$blockedMe() {
        return blockedMe;
    }

    @Override
    public void realmSet$blockedMe(boolean blockedMe) {
        this.blockedMe = blockedMe;
    }

    @Override
    public ChatPermission realmGet$permission() {
        return permission;
    }

    @Override
    public void realmSet$permission(ChatPermission permission) {
        this.permission = permission;
    }
}

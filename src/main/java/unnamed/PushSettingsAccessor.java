/*
 * Declares a getter and setter for each stored push option: a token, seven boolean switches and
 * one int value.
 */
package unnamed;

/**
 * Interface to proxy setters and getters for model {@link com.torvevan.user.model.realm.PushSettings}
 */
public interface PushSettingsAccessor {

    String realmGet$token();
    void realmSet$token(String token);

    boolean realmGet$favoriteNewFeed();
    void realmSet$favoriteNewFeed(boolean favoriteNewFeed);

    boolean realmGet$feedNewComment();
    void realmSet$feedNewComment(boolean feedCommentNew);

    boolean realmGet$feedLike();
    void realmSet$feedLike(boolean feedLike);

    boolean realmGet$feedCommentMention();
    void realmSet$feedCommentMention(boolean feedCommentMention);

    boolean realmGet$photoComment();
    void realmSet$photoComment(boolean photoComment);

    boolean realmGet$roomMention();
    void realmSet$roomMention(boolean roomMention);

    boolean realmGet$privateChat();
    void realmSet$privateChat(boolean privateChat);

    /**
     * Unlike the other options this one is an int, so it can hold more than on and off; this
     * interface does not fix which values are accepted.
     */
    int realmGet$activityEventPost();
    void realmSet$activityEventPost(int activityEventPost);
}

/*
 * Holds one page of comments for a post as a Realm object filled from JSON: the subscription
 * state, the post's comment total, the post itself and the list of CommentItems. It only stores
 * and returns these values through realmGet$/realmSet$. total is kept as received and is not
 * derived from the size of list.
 */
package com.torvevan.feed.model.realm;

import unnamed.FeedCommentRealmProxyInterface;
import com.google.gson.annotations.Expose;
import io.realm.RealmList;
import io.realm.RealmObject;

public class FeedComment extends RealmObject implements FeedCommentRealmProxyInterface {

    /**
     * состояние подписки пользователя
     */
    @Expose private int subscribeStatus;

    /**
     * количество комментариев поста
     */
    @Expose private int total;

    /**
     * пост, для которого получали данные
     */
    @Expose private FeedPost message;

    /**
     * список комментариев
     */
    @Expose private RealmList<CommentItem> list;

    public int getSubscribeStatus() {
        return realmGet$subscribeStatus();
    }

    public void setSubscribeStatus(int subscribeStatus) {
        realmSet$subscribeStatus(subscribeStatus);
    }

    /**
     * Returns the stored number, which may differ from getList().size(), since nothing here keeps
     * the two in step.
     */
    public int getTotal() {
        return realmGet$total();
    }

    public void setTotal(int total) {
        realmSet$total(total);
    }

    public FeedPost getMessage() {
        return realmGet$message();
    }

    public void setMessage(FeedPost message) {
        realmSet$message(message);
    }

    public RealmList<CommentItem> getList() {
        return realmGet$list();
    }

    /**
     * Stores the given list reference as is, null included. FavUser.setTags and
     * CommentUsers.setMentionedUsers, by contrast, copy into an existing list and ignore null.
     */
    public void setList(RealmList<CommentItem> list) {
        realmSet$list(list);
    }

    @Override
    public RealmList realmGet$list() {
        return list;
    }

    @Override
    public FeedPost realmGet$message() {
        return message;
    }

    @Override
    public int realmGet$subscribeStatus() {
        return subscribeStatus;
    }

    @Override
    public int realmGet$total() {
        return total;
    }

    @Override
    public void realmSet$list(RealmList<CommentItem> list) {
        this.list = list;
    }

    @Override
    public void realmSet$message(FeedPost message) {
        this.message = message;
    }

    @Override
    public void realmSet$subscribeStatus(int subscribeStatus) {
        this.subscribeStatus = subscribeStatus;
    }

    @Override
    public void realmSet$total(int total) {
        this.total = total;
    }
}

/*
 * Wraps a CommentUsersRealmProxy by handing it straight to the CommentUsers$$Parcelable
 * constructor.
 */
package io.realm;

import com.torvevan.feed.model.realm.CommentUsers$$Parcelable;

public class CommentUsersRealmProxy$$Parcelable extends CommentUsers$$Parcelable {

    public CommentUsersRealmProxy$$Parcelable(CommentUsersRealmProxy commentUsers) {
        super(commentUsers);
    }


}

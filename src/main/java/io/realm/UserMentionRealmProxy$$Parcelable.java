/*
 * Lets a UserMention proxy be parcelled by handing it to the UserMention parcelable constructor.
 */
package io.realm;

import com.torvevan.feed.model.realm.UserMention$$Parcelable;

public class UserMentionRealmProxy$$Parcelable extends UserMention$$Parcelable {
    public UserMentionRealmProxy$$Parcelable(UserMentionRealmProxy userMention) {
        super(userMention);
    }
}

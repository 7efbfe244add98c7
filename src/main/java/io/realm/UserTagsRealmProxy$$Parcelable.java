/*
 * Wraps a UserTagsRealmProxy by passing it to the UserTags$$Parcelable constructor.
 */
package io.realm;

import com.torvevan.user.model.realm.UserTags$$Parcelable;

public class UserTagsRealmProxy$$Parcelable extends UserTags$$Parcelable {
	public UserTagsRealmProxy$$Parcelable(UserTagsRealmProxy source) {
		super(source);
	}
}

/*
 * Parses a tag-users reply into TagUser entries of place, user and tags. getUsers turns them into
 * LocalUser objects in a new list on each call.
 */
package com.torvevan.api.torvevan.response.user;

import com.torvevan.feed.model.realm.LocalUser;
import com.torvevan.tags.model.realm.Tag;
import com.torvevan.user.model.realm.User;
import com.torvevan.user.model.realm.UserPlace;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import io.realm.RealmList;

public class TagUsersResponse {

	@Expose
	private int total;

	@Expose
	private List<TagUser> users;

	public int getTotal() {
		return total;
	}

	/**
	 * Skips null entries, so 3 entries with one null give 2 LocalUsers. The users list must be
	 * non-null, and each remaining entry's user must be non-null, since getUserId is called on it
	 * to set the primary key.
	 */
	public List<LocalUser> getUsers() {
		List<LocalUser> list = new ArrayList<>();
		for (TagUser user : users) {
			if (user != null) {
				LocalUser localUser = new LocalUser();
				localUser.setPlace(user.place);
				localUser.setTags(user.tags);
				localUser.setUser(user.user);
				localUser.setPrimaryKey(user.user.getUserId());
				list.add(localUser);
			}
		}
		return list;
	}

	class TagUser {
		@Expose
		private UserPlace place;

		@Expose
		private User user;

		@Expose
		private RealmList<Tag> tags;

		private TagUser() {}

		public UserPlace getPlace() {
			return place;
		}

		public User getUser() {
			return user;
		}

		public RealmList<Tag> getTags() {
			return tags;
		}
	}

}

package com.torvevan.api.torvevan.response.user;

import com.torvevan.user.model.realm.User;

import java.util.List;

import unnamed.gy;

/**
 * Unlike most responses here, it has no success field.
 */
public class SearchUsersResponse {

	@gy
	private int count;

	@gy
	private List<User> users;

	public int getCount() {
		return count;
	}

	public List<User> getUsers() {
		return users;
	}
}

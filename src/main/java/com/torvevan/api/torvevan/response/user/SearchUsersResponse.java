/*
 * Holds user search results as a count and a list of User, both read from JSON keys of the same
 * names.
 */
package com.torvevan.api.torvevan.response.user;

import com.torvevan.user.model.realm.User;

import java.util.List;

import com.google.gson.annotations.Expose;

public class SearchUsersResponse {

	@Expose
	private int count;

	@Expose
	private List<User> users;

	public int getCount() {
		return count;
	}

	public List<User> getUsers() {
		return users;
	}
}

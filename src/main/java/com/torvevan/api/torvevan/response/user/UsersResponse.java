/*
 * Reads users and total from the first entry of the reply's locations array.
 */
package com.torvevan.api.torvevan.response.user;

import com.torvevan.feed.model.realm.LocalUser;

import java.util.ArrayList;

import com.google.gson.annotations.Expose;

public class UsersResponse {

	@Expose
	private String success;

	@Expose
	private ArrayList<Locations> locations;

	public ArrayList<LocalUser> getUsers() {
		// Null or empty locations gives null here and 0 from getTotal. Input
		// [{users:[a,b],total:5},...] gives [a,b] and 5, and later entries are ignored.
		return locations != null && !locations.isEmpty() ? locations.get(0).users : null;
	}

	public int getTotal() {
		return locations != null && !locations.isEmpty() ? locations.get(0).total : 0;
	}

	final class Locations {

		@Expose
		private ArrayList<LocalUser> users;

		@Expose
		private int total;

		private Locations() {}
	}

}

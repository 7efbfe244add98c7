/*
 * Holds a super-tag reply: a success string, a count and the tags, which are typed as RealmList to
 * match Realm's list type.
 */
package com.torvevan.api.torvevan.response.tags;

import com.torvevan.tags.model.realm.SuperTag;

import com.google.gson.annotations.Expose;
import io.realm.RealmList;

public class SuperTagResponse {
	@Expose
	private String success;

	@Expose
	private int count;

	@Expose
	private RealmList<SuperTag> tags;

	public int getCount() {
		return count;
	}

	public String getSuccess() {
		return success;
	}

	public RealmList<SuperTag> getTags() {
		return tags;
	}

}

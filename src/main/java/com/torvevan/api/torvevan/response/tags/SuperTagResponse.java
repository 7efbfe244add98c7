package com.torvevan.api.torvevan.response.tags;

import com.torvevan.tags.model.realm.SuperTag;

import unnamed.gy;
import unnamed.zf;

/**
 * The count is a separate field and is never computed from tags.
 */
public class SuperTagResponse {
	@gy
	private String success;

	@gy
	private int count;

	@gy
	private zf<SuperTag> tags;

	/**
	 * Taken as stored; it need not equal the number of tags.
	 */
	public int getCount() {
		return count;
	}

	public String getSuccess() {
		return success;
	}

	public zf<SuperTag> getTags() {
		return tags;
	}

}

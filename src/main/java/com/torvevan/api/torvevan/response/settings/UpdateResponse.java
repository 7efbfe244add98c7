/*
 * Carries the update-check reply: a success string plus a version code and name, with versionCode
 * also public for direct field access.
 */
package com.torvevan.api.torvevan.response.settings;

import com.google.gson.annotations.Expose;

public class UpdateResponse {

	@Expose
	private String success;

	@Expose
	public int versionCode;

	@Expose
	private String versionName;

	public int getVersionCode() {
		return versionCode;
	}

	public String getVersionName() {
		return versionName;
	}

	public String getSuccess() {
		return success;
	}

}

package com.torvevan.api.torvevan.response.settings;

import unnamed.gy;

/**
 * versionCode is public, so it can be read and changed directly as well as through its getter.
 */
public class UpdateResponse {

	@gy
	private String success;

	@gy
	public int versionCode;

	@gy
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

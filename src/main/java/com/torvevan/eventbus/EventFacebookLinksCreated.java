/*
 * Holds an app URL and an image URL, both set once by the constructor and read back unchanged
 * through getters.
 */
package com.torvevan.eventbus;

public class EventFacebookLinksCreated {
	private final String appUrl;
	private final String imageUrl;

	public EventFacebookLinksCreated(String appUrl, String imageUrl) {
		this.appUrl = appUrl;
		this.imageUrl = imageUrl;
	}

	public String getAppUrl() {
		return appUrl;
	}

	public String getImageUrl() {
		return imageUrl;
	}
}

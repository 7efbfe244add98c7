/*
 * Holds a final int tab position; it has the same shape as UserProfileTabChanged but is a separate
 * type.
 */
package com.torvevan.eventbus.user;

public class EventChangeUserProfileTab {

	private final int tabPosition;

	public EventChangeUserProfileTab(int tabPosition) {
		this.tabPosition = tabPosition;
	}

	public int getTabPosition() {
		return tabPosition;
	}
}

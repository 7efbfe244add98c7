/*
 * Wraps one final int tab position, set once and returned unchanged.
 */
package com.torvevan.eventbus.user;

public class UserProfileTabChanged {

	private final int tabPosition;

	public UserProfileTabChanged(int tabPosition) {
		this.tabPosition = tabPosition;
	}

	public int getTabPosition() {
		return tabPosition;
	}
}

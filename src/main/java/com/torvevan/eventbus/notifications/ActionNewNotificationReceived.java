/*
 * Carries one int count, set at construction; zero or negative values are kept unchanged.
 */
package com.torvevan.eventbus.notifications;

public class ActionNewNotificationReceived {
	private final int count;

	public ActionNewNotificationReceived(int count) {
		this.count = count;
	}

	public int getCount() {
		return count;
	}
}

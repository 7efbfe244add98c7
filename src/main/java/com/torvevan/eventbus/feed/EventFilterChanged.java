/*
 * Wraps an int feed mode set once, and the value is not validated here.
 */
package com.torvevan.eventbus.feed;

public class EventFilterChanged {

	private final int feedMode;

	public EventFilterChanged(int feedMode) {
		this.feedMode = feedMode;
	}

	public int getFeedMode() {
		return feedMode;
	}
}

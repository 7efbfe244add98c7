/*
 * Holds a single int position, and the constructor accepts any value, including negatives.
 */
package com.torvevan.eventbus.feed;

public class EventFeedPostCommentDeleted {
	private final int position;

	public EventFeedPostCommentDeleted(int position) {
		this.position = position;
	}

	public int getPosition() {
		return position;
	}
}

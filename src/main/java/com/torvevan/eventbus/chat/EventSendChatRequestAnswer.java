/*
 * Pairs an accept-or-decline flag with a user ID, both final; the constructor takes the boolean
 * first, then the ID.
 */
package com.torvevan.eventbus.chat;

public class EventSendChatRequestAnswer {
	private final boolean accept;
	private final String userId;

	public EventSendChatRequestAnswer(boolean accept, String userId) {
		this.accept = accept;
		this.userId = userId;
	}

	public boolean isAccept() {
		return accept;
	}

	public String getUserId() {
		return userId;
	}
}

/*
 * Pairs a user ID with a beforeDate string, both final; the date is kept as text without parsing
 * or validation.
 */
package com.torvevan.eventbus.chat;

public class EventGetChatHistory {
	private final String userId;
	private final String beforeDate;

	public EventGetChatHistory(String userId, String beforeDate) {
		this.userId = userId;
		this.beforeDate = beforeDate;
	}

	public String getUserId() {
		return userId;
	}

	public String getBeforeDate() {
		return beforeDate;
	}
}

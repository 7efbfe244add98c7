package com.torvevan.eventbus.chat;

import com.torvevan.xmpp.model.realm.ChatMessage;

/**
 * A private chat message arrived and was stored.
 */
public class EventPrivateMessageReceived {
	private final ChatMessage message;

	public EventPrivateMessageReceived(ChatMessage message) {
		this.message = message;
	}

	public ChatMessage getMessage() {
		return message;
	}
}

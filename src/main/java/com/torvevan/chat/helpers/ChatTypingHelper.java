package com.torvevan.chat.helpers;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Who is typing to the current user right now, as the chat service last heard.
 */
public class ChatTypingHelper {

    private static final ChatTypingHelper INSTANCE = new ChatTypingHelper();

    private final ConcurrentHashMap<String, Boolean> typing = new ConcurrentHashMap<>();

    public static ChatTypingHelper getInstance() {
        return INSTANCE;
    }

    public boolean getIfUserIsTyping(String userId) {
        return userId != null && Boolean.TRUE.equals(typing.get(userId));
    }

    public void setUserTyping(String userId, boolean isTyping) {
        if (userId != null) {
            typing.put(userId, isTyping);
        }
    }
}

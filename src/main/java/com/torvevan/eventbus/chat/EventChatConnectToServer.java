/*
 * An empty class with no fields, so every instance is interchangeable.
 */
package com.torvevan.eventbus.chat;

public class EventChatConnectToServer {
}

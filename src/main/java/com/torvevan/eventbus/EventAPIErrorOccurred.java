package com.torvevan.eventbus;

/**
 * An API call failed with the given error text, for the visible feed to show.
 */
public class EventAPIErrorOccurred {
	private final String errorString;

	public EventAPIErrorOccurred(String errorString) {
		this.errorString = errorString;
	}

	public String getErrorString() {
		return errorString;
	}
}

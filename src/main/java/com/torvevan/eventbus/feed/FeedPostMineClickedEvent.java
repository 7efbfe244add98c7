/*
 * Pairs a retry-button flag with an int position, both final; the constructor takes the flag
 * first, then the position.
 */
package com.torvevan.eventbus.feed;

public class FeedPostMineClickedEvent {
	private final boolean isRetryBtnClicked;
	private final int position;

	public FeedPostMineClickedEvent(boolean isRetryBtnClicked, int position) {
		this.isRetryBtnClicked = isRetryBtnClicked;
		this.position = position;
	}

	public int getPosition() {
		return position;
	}

	public boolean isRetryBtnClicked() {
		return isRetryBtnClicked;
	}
}

/*
 * Wraps one FeedPostMinePending; the constructor parameter pendingPost is stored by reference in
 * the field myPost.
 */
package com.torvevan.eventbus.feed;

import com.torvevan.feed.model.FeedPostMinePending;

public class FeedPostMineAddedEvent {
	private final FeedPostMinePending myPost;

	public FeedPostMineAddedEvent(FeedPostMinePending pendingPost) {
		this.myPost = pendingPost;
	}

	public FeedPostMinePending getMyPost() {
		return myPost;
	}
}

/*
 * Holds a post position and an error flag, and optionally a like flag, a score and a list of
 * PostLike entries. Only position and isError are final, and the list is stored by reference.
 */
package com.torvevan.eventbus.feed;

import com.torvevan.feed.model.realm.PostLike;

import java.util.List;

public class FeedPostLikeEvent {
	private final int position;
	private final boolean isError;
	private boolean isLike;
	private int score;
	private List<PostLike> likeUsers;

	/**
	 * Leaves isLike false, score 0 and likeUsers null, which are the Java field defaults, so
	 * getLikeUsers returns null for instances built this way.
	 */
	public FeedPostLikeEvent(int position, boolean isError) {
		this.position = position;
		this.isError = isError;
	}

	public FeedPostLikeEvent(int position, boolean isError, boolean isLike, int score, List<PostLike> likeUsers) {
		this.position = position;
		this.isError = isError;
		this.isLike = isLike;
		this.score = score;
		this.likeUsers = likeUsers;
	}

	public boolean isLike() {
		return isLike;
	}

	public int getPosition() {
		return position;
	}

	public boolean isError() {
		return isError;
	}

	public int getScore() {
		return score;
	}

	public List<PostLike> getLikeUsers() {
		return likeUsers;
	}

}

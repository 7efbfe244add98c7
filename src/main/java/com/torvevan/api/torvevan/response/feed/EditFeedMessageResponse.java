/*
 * Wraps the edited post, returned under the newMessage key, as a FeedPost, and the setter lets
 * code replace it after parsing.
 */
package com.torvevan.api.torvevan.response.feed;

import com.torvevan.feed.model.realm.FeedPost;

import com.google.gson.annotations.Expose;

public class EditFeedMessageResponse {
    @Expose
    private FeedPost newMessage;

    public FeedPost getNewMessage() {
        return newMessage;
    }

    public void setNewMessage(FeedPost newMessage) {
        this.newMessage = newMessage;
    }
}

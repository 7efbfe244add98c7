/*
 * Lets a PostTagsRealmProxy be parcelled through its parent PostTags parcelable wrapper.
 */
package io.realm;

import com.torvevan.tags.model.realm.PostTags$$Parcelable;

public class PostTagsRealmProxy$$Parcelable extends PostTags$$Parcelable {
    public PostTagsRealmProxy$$Parcelable(PostTagsRealmProxy proxy) {
        super(proxy);
    }
}

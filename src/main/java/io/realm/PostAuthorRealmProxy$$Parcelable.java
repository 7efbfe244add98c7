/*
 * Accepts a PostAuthorRealmProxy and hands it unchanged to the PostAuthor$$Parcelable parent
 * constructor.
 */
package io.realm;

import com.torvevan.feed.model.realm.PostAuthor$$Parcelable;

public class PostAuthorRealmProxy$$Parcelable extends PostAuthor$$Parcelable {
    public PostAuthorRealmProxy$$Parcelable(PostAuthorRealmProxy proxy) {
        super(proxy);
    }
}

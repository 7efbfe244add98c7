/*
 * Wraps a TagRealmProxy by handing it unchanged to the Tag$$Parcelable constructor.
 */
package io.realm;

import com.torvevan.tags.model.realm.Tag$$Parcelable;

public class TagRealmProxy$$Parcelable extends Tag$$Parcelable {

    public TagRealmProxy$$Parcelable(TagRealmProxy realmObject) {
        super(realmObject);
    }
}

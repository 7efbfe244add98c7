/*
 * Lets a RangeRealmProxy be parceled by handing it to the Range parcelable constructor.
 */
package io.realm;

import com.torvevan.feed.model.realm.Range$$Parcelable;

public class RangeRealmProxy$$Parcelable extends Range$$Parcelable {
    public RangeRealmProxy$$Parcelable(RangeRealmProxy proxy) {
        super(proxy);
    }
}

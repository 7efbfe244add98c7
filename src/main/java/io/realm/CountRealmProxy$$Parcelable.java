/*
 * Wraps a CountRealmProxy in the Count$$Parcelable form by handing it to the parent constructor.
 */
package io.realm;

import com.torvevan.user.model.realm.Count$$Parcelable;

public class CountRealmProxy$$Parcelable extends Count$$Parcelable {
    public CountRealmProxy$$Parcelable(CountRealmProxy realmObject) {
        super(realmObject);
    }
}

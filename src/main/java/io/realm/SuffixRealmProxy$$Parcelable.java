/*
 * Gives the proxy type the parcelable behaviour of the Suffix model by passing the proxy instance
 * to its parent constructor.
 */
package io.realm;

import com.torvevan.feed.model.realm.Suffix$$Parcelable;

public class SuffixRealmProxy$$Parcelable extends Suffix$$Parcelable {

    public SuffixRealmProxy$$Parcelable(SuffixRealmProxy realmObject) {
        super(realmObject);
    }

}

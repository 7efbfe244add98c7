/*
 * Lets an IconRealmProxy be parceled by handing it to the Icon parcelable constructor.
 */
package io.realm;

import com.torvevan.locations.model.realm.Icon$$Parcelable;

public class IconRealmProxy$$Parcelable extends Icon$$Parcelable {

    public IconRealmProxy$$Parcelable(IconRealmProxy iconRealmProxy) {
        super(iconRealmProxy);
    }

}

/*
 * Wraps a SocialProfileRealmProxy by handing it unchanged to the SocialProfile parcelable
 * constructor.
 */
package io.realm;

import com.torvevan.user.model.realm.SocialProfile$$Parcelable;

public class SocialProfileRealmProxy$$Parcelable extends SocialProfile$$Parcelable {

    public SocialProfileRealmProxy$$Parcelable(SocialProfileRealmProxy socialProfileRealmProxy) {
        super(socialProfileRealmProxy);
    }
}

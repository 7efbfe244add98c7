/*
 * Wraps a SuperTagRealmProxy for the SuperTag$$Parcelable base by passing the proxy unchanged to
 * its constructor.
 */
package io.realm;

import com.torvevan.tags.model.realm.SuperTag$$Parcelable;

public class SuperTagRealmProxy$$Parcelable extends SuperTag$$Parcelable
{

    public SuperTagRealmProxy$$Parcelable(SuperTagRealmProxy superTagRealmProxy)
    {
        super(superTagRealmProxy);
    }
}

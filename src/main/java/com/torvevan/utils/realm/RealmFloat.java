/*
 * Wraps one float value as a RealmObject so it can be an element of a RealmList, such as a
 * UserPlace location. Parceler builds it with the no-argument constructor and setValue.
 */
package com.torvevan.utils.realm;

import org.parceler.Parcel;

import unnamed.RealmFloatRealmProxyInterface;
import io.realm.RealmObject;

@SuppressWarnings("unchecked")
@Parcel
public class RealmFloat extends RealmObject implements RealmFloatRealmProxyInterface {

    private float value;

    public RealmFloat() {
    }

    /**
     * Routes through realmSet$value, like setValue, so a proxy override applies here as well.
     */
    public RealmFloat(float value) {
        realmSet$value(value);
    }

    public void setValue(float value) {
        realmSet$value(value);
    }

    public float getValue() {
        return realmGet$value();
    }

    @Override
    public float realmGet$value() {
        return value;
    }

    @Override
    public void realmSet$value(float value) {
        this.value = value;
    }
}

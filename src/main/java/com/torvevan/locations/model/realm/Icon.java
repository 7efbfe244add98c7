/*
 * Stores an icon as a prefix and a suffix for Realm, Gson and Parceler, and builds a larger icon
 * path from them; the accessors go through the realmGet$ and realmSet$ pairs.
 */
package com.torvevan.locations.model.realm;

import org.parceler.Parcel;

import com.google.gson.annotations.Expose;
import unnamed.IconRealmProxyInterface;
import io.realm.RealmObject;

@Parcel
public class Icon extends RealmObject implements IconRealmProxyInterface {

    private static final String LARGE = "64";

    @Expose
    private String prefix;
    @Expose
    private String suffix;

    public Icon() {
    }

    /**
     * Joins prefix, "bg_", the LARGE size and suffix: prefix "a/" with suffix ".png" gives
     * "a/bg_64.png", and a null part becomes the text "null".
     */
    public String getLargeIcon() {
        return realmGet$prefix() + "bg_" + LARGE + realmGet$suffix();
    }

    public String getPrefix() {
        return realmGet$prefix();
    }

    public void setPrefix(String prefix) {
        realmSet$prefix(prefix);
    }

    public String getSuffix() {
        return realmGet$suffix();
    }

    public void setSuffix(String suffix) {
        realmSet$suffix(suffix);
    }

    @Override
    public String realmGet$prefix() {
        return prefix;
    }

    @Override
    public String realmGet$suffix() {
        return suffix;
    }

    @Override
    public void realmSet$prefix(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public void realmSet$suffix(String suffix) {
        this.suffix = suffix;
    }
}

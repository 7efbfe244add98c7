/*
 * Realm model holding one favourite id, read from the JSON key "id".
 */
package com.torvevan.api.torvevan.response.user;

import unnamed.FavouriteRealmProxyInterface;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;

public class Favourite extends RealmObject implements FavouriteRealmProxyInterface {
    @Expose
    @SerializedName("id")
    String favouriteId;

    /**
     * Accessors call realmGet$/realmSet$ instead of the field, so a Realm-managed proxy that
     * overrides them reads and writes the stored row, while unmanaged instances just use the
     * field.
     */
    public String getFavouriteId() {
        return realmGet$favouriteId();
    }

    public void setFavouriteId(String favouriteId) {
        realmSet$favouriteId(favouriteId);
    }

    @Override
    public String realmGet$favouriteId() {
        return favouriteId;
    }

    @Override
    public void realmSet$favouriteId(String favouriteId) {
        this.favouriteId = favouriteId;
    }
}

/*
 * Holds a city and a neighbourhood as single UserPlace links, plus two UserPlace lists, around and
 * neighborhoods, all in one Realm object keyed by a string. deleteAllFromRealm removes the linked
 * places and list elements before the object itself. isEmpty reports whether any place is held,
 * and setNeighborhoods replaces the list contents in place. Public accessors go through realmGet$
 * and realmSet$, which here read and write the fields directly.
 */
package com.torvevan.locations.model.realm;

import com.torvevan.user.model.realm.UserPlace;

import java.util.List;

import unnamed.ModelAccessor;
import com.google.gson.annotations.Expose;
import io.realm.RealmList;
import io.realm.RealmObject;

public class CurrentLocations extends RealmObject implements ModelAccessor {

    public static final int HOOD = 0;
    public static final int AROUND = 1;
    public static final int CITY = 2;

    private String primaryKey;
    @Expose
    private UserPlace city;
    @Expose
    private UserPlace neighborhood;
    @Expose
    private RealmList<UserPlace> around;
    @Expose
    private RealmList<UserPlace> neighborhoods;

    public CurrentLocations() {
    }

    /**
     * Each link or list is deleted only when it is present, still valid and managed by Realm, so a
     * part that was never saved or is already deleted is skipped. The children go first because
     * once this object is deleted its fields can no longer be read. deleteAllFromRealm on a list
     * removes the UserPlace objects themselves, not just the links.
     */
    public void deleteAllFromRealm() {
        if (realmGet$neighborhood() != null && realmGet$neighborhood().isValid() && realmGet$neighborhood().isManaged()) {
            realmGet$neighborhood().deleteFromRealm();
        }

        if (realmGet$city() != null && realmGet$city().isValid() && realmGet$city().isManaged()) {
            realmGet$city().deleteFromRealm();
        }

        if (realmGet$around() != null &&  realmGet$around().isValid() && realmGet$around().isManaged()) {
            realmGet$around().deleteAllFromRealm();
        }

        if (realmGet$neighborhoods() != null &&  realmGet$neighborhoods().isValid() && realmGet$neighborhoods().isManaged()) {
            realmGet$neighborhoods().deleteAllFromRealm();
        }

        deleteFromRealm();
    }

    /**
     * True only when both single links are null and each list is null or empty; for example, with
     * no city or neighbourhood but one around entry, it returns false.
     */
    public boolean isEmpty() {
        return realmGet$city() == null && realmGet$neighborhood() == null && (realmGet$around() == null || realmGet$around().isEmpty()) && (realmGet$neighborhoods() == null || realmGet$neighborhoods().isEmpty());
    }

    public String getPrimaryKey() {
        return realmGet$primaryKey();
    }

    public void setPrimaryKey(String primaryKey) {
        realmSet$primaryKey(primaryKey);
    }

    public UserPlace getCity() {
        return realmGet$city();
    }

    public void setCity(UserPlace city) {
        realmSet$city(city);
    }

    public UserPlace getNeighborhood() {
        return realmGet$neighborhood();
    }

    public void setNeighborhood(UserPlace neighborhood) {
        realmSet$neighborhood(neighborhood);
    }

    public List<UserPlace> getAround() {
        return realmGet$around();
    }

    public void setAround(RealmList<UserPlace> around) {
        realmSet$around(around);
    }

    public List<UserPlace> getNeighborhoods() {
        return realmGet$neighborhoods();
    }

    /**
     * A null argument changes nothing, so null cannot be used to clear the list. Otherwise the
     * RealmList is created if it is missing, then cleared and refilled, so the same list object is
     * kept: a list holding [A, B] given [C] ends up as [C].
     */
    public void setNeighborhoods(List<UserPlace> myNeighborhoods) {
        if (myNeighborhoods != null) {
            if (realmGet$neighborhoods() == null) {
                realmSet$neighborhoods(new RealmList<>());
            }

            realmGet$neighborhoods().clear();
            realmGet$neighborhoods().addAll(myNeighborhoods);
        }
    }

    @Override
    public RealmList realmGet$around() {
        return around;
    }

    @Override
    public UserPlace realmGet$city() {
        return city;
    }

    @Override
    public UserPlace realmGet$neighborhood() {
        return neighborhood;
    }

    @Override
    public RealmList realmGet$neighborhoods() {
        return neighborhoods;
    }

    @Override
    public String realmGet$primaryKey() {
        return primaryKey;
    }

    @Override
    public void realmSet$around(RealmList<UserPlace> around) {
        this.around = around;
    }

    @Override
    public void realmSet$city(UserPlace city) {
        this.city = city;
    }

    @Override
    public void realmSet$neighborhood(UserPlace neighborhood) {
        this.neighborhood = neighborhood;
    }

    @Override
    public void realmSet$neighborhoods(RealmList<UserPlace> neighborhoods) {
        this.neighborhoods = neighborhoods;
    }

    @Override
    public void realmSet$primaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }
}

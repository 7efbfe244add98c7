/*
 * Stores a Realm-persisted record with a total count, an int flag and a list of User profiles,
 * keyed by primaryKey. Public accessors delegate to the realmGet$ and realmSet$ methods, so
 * overriding those changes where values live. Only setProfiles does more than pass a value
 * through: it copies entries into the list it already holds.
 */
package com.torvevan.events.model;

import com.torvevan.user.model.realm.User;

import unnamed.ProfileListRealm;
import com.google.gson.annotations.Expose;
import io.realm.RealmList;
import io.realm.RealmObject;

public class Interested extends RealmObject implements ProfileListRealm {
    private String primaryKey;

    @Expose
    private int totalCount;

    @Expose
    private int isInterested;

    @Expose
    private RealmList<User> profiles;

    public String getPrimaryKey() {
        return realmGet$primaryKey();
    }

    public void setPrimaryKey(String primaryKey) {
        realmSet$primaryKey(primaryKey);
    }

    public int getTotalCount() {
        return realmGet$totalCount();
    }

    public void setTotalCount(int total_count) {
        realmSet$totalCount(total_count);
    }

    public int getIsInterested() {
        return realmGet$isInterested();
    }

    public void setIsInterested(int is_interested) {
        realmSet$isInterested(is_interested);
    }

    public RealmList<User> getProfiles() {
        return realmGet$profiles();
    }

    /**
     * Copies entries into the list already held instead of swapping the reference, and creates an
     * empty list first when none exists; clear() runs before addAll() so old profiles never
     * remain, e.g. holding [a, b] and passing [c] leaves [c].
     */
    public void setProfiles(RealmList<User> user_profiles) {
        if(realmGet$profiles() == null) {
            realmSet$profiles(new RealmList<>());
        }
        realmGet$profiles().clear();
        realmGet$profiles().addAll(user_profiles);
    }

    @Override
    public int realmGet$isInterested() {
        return isInterested;
    }

    @Override
    public String realmGet$primaryKey() {
        return primaryKey;
    }

    @Override
    public RealmList realmGet$profiles() {
        return profiles;
    }

    @Override
    public int realmGet$totalCount() {
        return totalCount;
    }

    @Override
    public void realmSet$isInterested(int isInterested) {
        this.isInterested = isInterested;
    }

    @Override
    public void realmSet$primaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }

    @Override
    public void realmSet$profiles(RealmList<User> profiles) {
        this.profiles = profiles;
    }

    @Override
    public void realmSet$totalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}

/*
 * Stores a Realm-persisted record with a total count, an int flag and a primaryKey. Each public
 * getter and setter goes through its realmGet$ or realmSet$ method, so a subclass overriding those
 * can redirect storage away from the plain fields.
 */
package com.torvevan.events.model;

import unnamed.RealmModelProxy4;
import com.google.gson.annotations.Expose;
import io.realm.RealmObject;

public class Going extends RealmObject implements RealmModelProxy4 {
    private String primaryKey;

    @Expose
    private int totalCount;

    @Expose
    private int isGoing;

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

    public int getIsGoing() {
        return realmGet$isGoing();
    }

    public void setIsGoing(int is_going) {
        realmSet$isGoing(is_going);
    }

    @Override
    public int realmGet$isGoing() {
        return isGoing;
    }

    @Override
    public String realmGet$primaryKey() {
        return primaryKey;
    }

    @Override
    public int realmGet$totalCount() {
        return totalCount;
    }

    @Override
    public void realmSet$isGoing(int isGoing) {
        this.isGoing = isGoing;
    }

    @Override
    public void realmSet$primaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }

    @Override
    public void realmSet$totalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}

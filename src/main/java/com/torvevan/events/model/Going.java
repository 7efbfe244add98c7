package com.torvevan.events.model;

import unnamed.GoingRealmInterface;
import unnamed.Persisted;
import unnamed.RealmObject;

/**
 * Going state for one event. Public accessors go through the realmGet$/realmSet$ methods rather
 * than the fields, so any override of those methods sees every read and write.
 */
public class Going extends RealmObject implements GoingRealmInterface {
    private String primaryKey;

    @Persisted
    private int totalCount;

    @Persisted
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

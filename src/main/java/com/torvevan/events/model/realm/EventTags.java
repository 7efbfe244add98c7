/*
 * Groups an event's tags for JSON and Realm storage as a count, a total and a list of EventTag
 * entries, with each accessor passing through its realmGet$ or realmSet$ method.
 */
package com.torvevan.events.model.realm;

import unnamed.EventTagsRealmProxyInterface;
import com.google.gson.annotations.Expose;
import io.realm.RealmList;
import io.realm.RealmObject;

public class EventTags extends RealmObject implements EventTagsRealmProxyInterface {
    /**
     * count and total are stored as received and aren't derived from the list's size, so they can
     * differ from getList().size().
     */
    @Expose
    private int count;

    @Expose
    private int total;

    @Expose
    private RealmList<EventTag> list;

    public int getCount() {
        return realmGet$count();
    }

    public void setCount(int count) {
        realmSet$count(count);
    }

    public int getTotal() {
        return realmGet$total();
    }

    public void setTotal(int total) {
        realmSet$total(total);
    }

    public RealmList<EventTag> getList() {
        return realmGet$list();
    }

    /**
     * Replaces the list reference rather than copying entries.
     */
    public void setList(RealmList<EventTag> tags_list) {
        realmSet$list(tags_list);
    }

    @Override
    public int realmGet$count() {
        return count;
    }

    @Override
    public RealmList realmGet$list() {
        return list;
    }

    @Override
    public int realmGet$total() {
        return total;
    }

    @Override
    public void realmSet$count(int count) {
        this.count = count;
    }

    @Override
    public void realmSet$list(RealmList<EventTag> list) {
        this.list = list;
    }

    @Override
    public void realmSet$total(int total) {
        this.total = total;
    }
}

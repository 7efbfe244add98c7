/*
 * A Realm-backed, Parceler-annotated holder for a count, a total and a RealmList of Tag. Its
 * public getters and setters route through the realmGet$/realmSet$ methods, which read and write
 * the plain fields here. setList copies the given elements into the list this object owns rather
 * than keeping the caller's list.
 */
package com.torvevan.tags.model.realm;

import java.util.List;

import com.google.gson.annotations.Expose;
import io.realm.RealmList;
import io.realm.RealmObject;
import unnamed.TagListRealm;

@org.parceler.Parcel
public class PostTags extends RealmObject implements TagListRealm {

    @Expose private int count;
    @Expose private int total;
    @Expose private RealmList<Tag> list;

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

    public RealmList<Tag> getList() {
        return realmGet$list();
    }

    /**
     * Clears and refills the existing RealmList, creating one first if none is set, so repeated
     * calls replace rather than append. For example, setList([a, b]) followed by setList([c])
     * leaves only c.
     */
    public void setList(final List<Tag> list) {
        if (realmGet$list()!= null) {
            realmGet$list().clear();
        }
        if (realmGet$list() == null){
            realmSet$list(new RealmList<Tag>());
        }
        realmGet$list().addAll(list);
    }

    @Override public String toString() {
        return "PostTags{" +
                "count=" + realmGet$count() +
                ", total=" + realmGet$total() +
                ", list=" + realmGet$list() +
                '}';
    }

    @Override public int realmGet$count() {
        return count;
    }

    @Override public RealmList realmGet$list() {
        return list;
    }

    @Override public int realmGet$total() {
        return total;
    }

    @Override public void realmSet$count(int count) {
        this.count = count;
    }

    @Override public void realmSet$list(RealmList<Tag> list) {
        this.list = list;
    }

    @Override public void realmSet$total(int total) {
        this.total = total;
    }
}

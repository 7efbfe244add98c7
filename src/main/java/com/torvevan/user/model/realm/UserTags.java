/*
 * A stored tag page holding a primary key, a count, a total and a list of Tag, reached through
 * realmGet$/realmSet$ pairs like the other models. Parceler fills it through the setters, and the
 * primaryKey is the only field without @Expose, so Gson set to exposed fields only neither reads
 * nor writes it.
 */
package com.torvevan.user.model.realm;

import com.torvevan.tags.model.realm.Tag;

import org.parceler.Parcel;

import com.google.gson.annotations.Expose;
import io.realm.RealmList;
import io.realm.RealmObject;
import unnamed.TagsAccessor;

@SuppressWarnings("unchecked")
@Parcel
public class UserTags extends RealmObject implements TagsAccessor {

    private String primaryKey;
    @Expose private int count;
    @Expose private int total;
    @Expose private RealmList<Tag> list;

    public String getPrimaryKey() {
        return realmGet$primaryKey();
    }

    public void setPrimaryKey(String primaryKey) {
        realmSet$primaryKey(primaryKey);
    }

    /**
     * A null argument is ignored and leaves the current list untouched. Otherwise a list is
     * created if none exists, cleared, and refilled with the given tags, so the object keeps its
     * own list instance.
     */
    public void setList(RealmList<Tag> tags) {
        if (tags != null) {
            if (realmGet$list() == null) {
                realmSet$list(new RealmList<>());
            }

            realmGet$list().clear();
            realmGet$list().addAll(tags);
        }
    }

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

    /**
     * Returns the live list itself, so changes made by the caller change this object.
     */
    public RealmList<Tag> getList() {
        return realmGet$list();
    }

    @Override
    public String toString() {
        return "UserTags{" +
                "primaryKey='" + realmGet$primaryKey() + '\'' +
                ", count=" + realmGet$count() +
                ", total=" + realmGet$total() +
                ", list=" + realmGet$list() +
                '}';
    }

    @Override
    public String realmGet$primaryKey() {
        return primaryKey;
    }

    @Override
    public void realmSet$primaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }

    @Override
    public RealmList realmGet$list() {
        return list;
    }

    @Override
    public void realmSet$list(RealmList<Tag> list) {
        this.list = list;
    }

    @Override
    public int realmGet$count() {
        return count;
    }

    @Override
    public void realmSet$count(int count) {
        this.count = count;
    }

    @Override
    public int realmGet$total() {
        return total;
    }

    @Override
    public void realmSet$total(int total) {
        this.total = total;
    }
}

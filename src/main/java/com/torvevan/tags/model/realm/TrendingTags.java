/*
 * A Realm-backed record holding a string primaryKey, a count and a RealmList of Tag. Unlike the
 * other models here, it has no Parceler or Expose annotations. Its public accessors delegate to
 * realmGet$ and realmSet$ methods, and setTags copies the given elements into a list this object
 * owns.
 */
package com.torvevan.tags.model.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import unnamed.RealmTrendingTagsAccessors;

public class TrendingTags extends RealmObject implements RealmTrendingTagsAccessors {

    private String primaryKey;
    private int count;
    private RealmList<Tag> tags;

    public String getPrimaryKey() {
        return realmGet$primaryKey();
    }

    public void setPrimaryKey(String primaryKey) {
        realmSet$primaryKey(primaryKey);
    }

    public int getCount() {
        return realmGet$count();
    }

    public void setCount(int count) {
        realmSet$count(count);
    }

    public RealmList<Tag> getTags() {
        return realmGet$tags();
    }

    /**
     * A null argument leaves the current list untouched. Otherwise the list is created if missing,
     * cleared and refilled, so setTags([a, b]) followed by setTags([c]) leaves only c.
     */
    public void setTags(RealmList<Tag> tagList) {
        if (tagList != null) {
            if (realmGet$tags() == null) {
                realmSet$tags(new RealmList<Tag>());
            }
            realmGet$tags().clear();
            realmGet$tags().addAll(tagList);
        }
    }

    @Override public String toString() {
        return "TrendingTags{" +
                "primaryKey='" + realmGet$primaryKey() + '\'' +
                ", count=" + realmGet$count() +
                ", tags=" + realmGet$tags() +
                '}';
    }

    @Override public int realmGet$count() {
        return count;
    }

    @Override public String realmGet$primaryKey() {
        return primaryKey;
    }

    @Override public RealmList realmGet$tags() {
        return tags;
    }

    @Override public void realmSet$count(int count) {
        this.count = count;
    }

    @Override public void realmSet$primaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }

    @Override public void realmSet$tags(RealmList<Tag> tags) {
        this.tags = tags;
    }
}

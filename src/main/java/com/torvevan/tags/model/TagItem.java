package com.torvevan.tags.model;

import com.google.gson.annotations.Expose;
import com.torvevan.tags.model.realm.Tag;

import org.parceler.Parcel;

/**
 * A tag in a list where it can be picked. Two items are equal when their tags are.
 */
@Parcel
public class TagItem {

    @Expose
    Tag tag;

    @Expose
    boolean selected;

    public TagItem() {
    }

    public TagItem(Tag tag, boolean selected) {
        this.tag = tag;
        this.selected = selected;
    }

    public Tag getTag() {
        return tag;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TagItem && (tag == null ? ((TagItem) o).tag == null : tag.equals(((TagItem) o).tag));
    }

    @Override
    public int hashCode() {
        return tag == null ? 0 : tag.hashCode();
    }
}

/*
 * Same shape as SuperTagResponse but for Tag. The count is read from the JSON rather than computed
 * from the tags list, so the two may differ.
 */
package com.torvevan.api.torvevan.response.tags;

import com.torvevan.tags.model.realm.Tag;

import com.google.gson.annotations.Expose;
import io.realm.RealmList;

public class TagsResponse {
    @Expose
    private String success;

    @Expose
    private int count;

    @Expose
    private RealmList<Tag> tags;

    public int getCount() {
        return count;
    }

    public String getSuccess() {
        return success;
    }

    public RealmList<Tag> getTags() {
        return tags;
    }

}

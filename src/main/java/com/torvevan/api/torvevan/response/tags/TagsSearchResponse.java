/*
 * Holds one page of tag search results with paging fields, and tags is a plain List, not a
 * RealmList.
 */
package com.torvevan.api.torvevan.response.tags;

import com.torvevan.tags.model.realm.Tag;

import java.util.List;

import com.google.gson.annotations.Expose;

public class TagsSearchResponse {

    @Expose
    private String success;

    @Expose
    private int count;

    /**
     * Both page fields are plain ints parsed from the reply, and a key missing from the JSON
     * leaves its field at 0.
     */
    @Expose
    private int nextPage;

    @Expose
    private int page;

    @Expose
    private List<Tag> tags;

    public String getSuccess() {
        return success;
    }

    public int getCount() {
        return count;
    }

    public int getNextPage() {
        return nextPage;
    }

    public int getPage() {
        return page;
    }

    public List<Tag> getTags() {
        return tags;
    }
}

package com.torvevan.api.torvevan.response.tags;

import com.torvevan.tags.model.realm.Tag;

import java.util.List;

import unnamed.gy;

/**
 * Paged result: page and nextPage are both kept, with tags in a plain List.
 */
public class TagsSearchResponse {

    @gy
    private String success;

    @gy
    private int count;

    @gy
    private int nextPage;

    @gy
    private int page;

    @gy
    private List<Tag> tags;

    public String getSuccess() {
        return success;
    }

    public int getCount() {
        return count;
    }

    /**
     * Stored, not computed from page; 0 when unset.
     */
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

package com.torvevan.api.torvevan.response.tags;

import com.torvevan.tags.model.realm.Tag;

import unnamed.gy;
import unnamed.zf;

/**
 * Same shape as SuperTagResponse, but holding Tag rather than SuperTag.
 */
public class TagsResponse {
    @gy
    private String success;

    @gy
    private int count;

    @gy
    private zf<Tag> tags;

    public int getCount() {
        return count;
    }

    public String getSuccess() {
        return success;
    }

    public zf<Tag> getTags() {
        return tags;
    }

}

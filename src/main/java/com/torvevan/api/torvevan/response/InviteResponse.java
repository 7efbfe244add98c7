package com.torvevan.api.torvevan.response;

import unnamed.gy;
import unnamed.ha;

/**
 * Holds the invite link, code and image address, each null until populated. There are no setters.
 */
public class InviteResponse {

    @gy
    private String success;
    @gy
    private String url;
    @gy
    private String code;
    @gy
    @ha(a = "image_url")
    private String imageUrl;

    public String getUrl() {
        return url;
    }

    public String getCode() {
        return code;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSuccess() {
        return success;
    }
}

/*
 * Gson fills the success string, url, code and image URL of an invite reply, and the class offers
 * getters only.
 */
package com.torvevan.api.torvevan.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InviteResponse {

    @Expose
    private String success;
    @Expose
    private String url;
    @Expose
    private String code;
    @Expose
    @SerializedName("image_url")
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

/*
 * Gson fills the success string and token from a reply, and with no setters only deserialization
 * sets them.
 */
package com.torvevan.api.torvevan.response;

import com.google.gson.annotations.Expose;

public class AnonymousResponse {

    @Expose
    private String success;

    @Expose
    private String token;

    public String getSuccess() {
        return success;
    }

    public String getToken() {
        return token;
    }
}

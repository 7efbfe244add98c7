package com.torvevan.api.torvevan.response;

import unnamed.gy;

/**
 * Neither field has a setter, and both stay null until populated.
 */
public class AnonymousResponse {

    @gy
    private String success;

    @gy
    private String token;

    public String getSuccess() {
        return success;
    }

    public String getToken() {
        return token;
    }
}

/*
 * Holds the body of a failed call as read from JSON: a numeric code, a general error text and a
 * map from field name to its message.
 */
package com.torvevan.api.torvevan.model;

import com.google.gson.annotations.Expose;

import java.util.HashMap;

/**
 * The error body of a failed call: {"code":int,"error":"text","errors":{"field":"text"}}.
 */
public class RequestError {

    @Expose
    private int code;

    @Expose
    private String error;

    @Expose
    private HashMap<String, String> errors;

    public int getCode() {
        return code;
    }

    public String getError() {
        return error;
    }

    public HashMap<String, String> getErrors() {
        return errors;
    }
}

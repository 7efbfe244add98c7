/*
 * Package-private holder for a block's id, read from the JSON key "id", and its block date as a
 * Calendar; it has no accessors.
 */
package com.torvevan.api.torvevan.response.user;

import java.util.Calendar;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

class BlockMetaData {
    @Expose
    @SerializedName("id")
    private String blockId;

    @Expose
    @SerializedName("dateBlocked")
    private Calendar dateBlocked;
}

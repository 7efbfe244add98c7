/*
 * Holds a venue's check-in counter; it is Serializable so VenueObject can write it with
 * writeSerializable.
 */
package com.torvevan.locations.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * A venue's counters.
 */
public class Stats implements Serializable {

    @Expose
    private int checkInsCount;

    public void setCheckInsCount(int checkInsCount) {
        this.checkInsCount = checkInsCount;
    }
}

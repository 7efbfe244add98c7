package com.torvevan.api.torvevan.response.locations;

import com.google.gson.annotations.Expose;
import com.torvevan.locations.model.VenueObject;

import java.util.List;

/**
 * Venues near a point matching a query, nearest first.
 */
public class TrendingLocationsResponse {

    @Expose
    private int count;

    @Expose
    private List<VenueObject> places;

    public int getCount() {
        return count;
    }

    public List<VenueObject> getPlaces() {
        return places;
    }
}

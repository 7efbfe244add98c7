package com.torvevan.api.torvevan.response.locations;

import com.google.gson.annotations.Expose;
import com.torvevan.locations.model.realm.Place;

import java.util.List;

/**
 * A page of places matching a search, with the number of matches.
 */
public class LocationResponse {

    @Expose
    private int count;

    @Expose
    private List<Place> places;

    public int getCount() {
        return count;
    }

    public List<Place> getPlaces() {
        return places;
    }
}

/*
 * Wraps one CurrentLocations object read from the JSON key "location" under Gson's default naming,
 * and a setter lets callers replace it after parsing.
 */
package com.torvevan.api.torvevan.response.locations;

import com.torvevan.locations.model.realm.CurrentLocations;

import com.google.gson.annotations.Expose;

public class UserCurrentLocationsResponse {

    @Expose
    private CurrentLocations location;

    public CurrentLocations getLocation() {
        return location;
    }

    public void setLocation(CurrentLocations location) {
        this.location = location;
    }
}

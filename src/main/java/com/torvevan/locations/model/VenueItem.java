/*
 * Pairs a VenueObject with an int main value, and setters can replace both; no equality is
 * defined, so instances compare by reference.
 */
package com.torvevan.locations.model;

public class VenueItem {

    private VenueObject venueObject;
    private int main;

    public VenueItem(VenueObject venueObject, int main) {
        this.venueObject = venueObject;
        this.main = main;
    }

    public VenueObject getVenueObject() {
        return venueObject;
    }

    public void setVenueObject(VenueObject venueObject) {
        this.venueObject = venueObject;
    }

    public int getMain() {
        return main;
    }

    public void setMain(int main) {
        this.main = main;
    }
}

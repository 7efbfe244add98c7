/*
 * Wraps a UserPlace as a list entry with an int checked state, an optional VenueObject, a
 * selectable flag and an int type. Its identity comes from the wrapped place's id, so two items
 * for the same place count as equal whatever their other fields hold.
 */
package com.torvevan.locations.model;

import com.torvevan.user.model.realm.UserPlace;

public class LocationItem {

    private int isChecked;
    private UserPlace userPlace;
    private VenueObject venueObject;
    /**
     * Every new item starts selectable and with type 0, because the constructor sets neither
     * value.
     */
    private boolean canSelect = true;
    private int type = 0;

    public LocationItem(UserPlace userPlace, int isChecked) {
        this.userPlace = userPlace;
        this.isChecked = isChecked;
    }

    public int getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(int isChecked) {
        this.isChecked = isChecked;
    }

    public UserPlace getUserPlace() {
        return userPlace;
    }

    public void setUserPlace(UserPlace userPlace) {
        this.userPlace = userPlace;
    }

    public boolean isCanSelect() {
        return canSelect;
    }

    public void setCanSelect(boolean canSelect) {
        this.canSelect = canSelect;
    }

    public VenueObject getVenueObject() {
        return venueObject;
    }

    public void setVenueObject(VenueObject venueObject) {
        this.venueObject = venueObject;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Compares only the UserPlace ids. This item's place and its id, and the other item's place,
     * must be non-null, or a NullPointerException follows.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof LocationItem)) {
            return false;
        }

        LocationItem locationItem = (LocationItem) o;
        return getUserPlace().getId().equals(locationItem.getUserPlace().getId());
    }

    @Override
    public int hashCode() {
        return getUserPlace().hashCode();
    }
}

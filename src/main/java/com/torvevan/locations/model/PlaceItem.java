/*
 * Pairs a Place with an int type and a checked flag that can change; the place and the type are
 * fixed once the item is built.
 */
package com.torvevan.locations.model;

import com.torvevan.locations.model.realm.Place;

public class PlaceItem {
    private final Place place;
    private final int type;
    private boolean isChecked;

    public PlaceItem(Place place, int type, boolean isChecked) {
        this.place = place;
        this.type = type;
        this.isChecked = isChecked;
    }

    public Place getPlace() {
        return place;
    }

    public int getType() {
        return type;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Equality and hash both come from the Place alone, so items that differ only in type or
     * checked state are equal; place must be non-null for either method.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof PlaceItem)) {
            return false;
        }

        PlaceItem placeItem = (PlaceItem) o;
        return place.equals(placeItem.place);
    }

    @Override
    public int hashCode() {
        return place.hashCode();
    }
}

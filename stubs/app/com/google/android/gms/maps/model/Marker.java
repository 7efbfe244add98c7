// Stand-in for Google Maps' Marker: a marker the map keeps, as its options describe it.
package com.google.android.gms.maps.model;

public final class Marker {

    private final MarkerOptions mOptions;

    public Marker(MarkerOptions options) {
        mOptions = options;
    }
}

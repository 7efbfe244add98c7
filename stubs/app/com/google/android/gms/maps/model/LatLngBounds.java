// Stand-in for Google Maps' LatLngBounds: the box between a south-west and a north-east corner.
package com.google.android.gms.maps.model;

public final class LatLngBounds {

    public final LatLng southwest;
    public final LatLng northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    public LatLng getCenter() {
        double longitude = (southwest.longitude + northeast.longitude) / 2;
        // A box across the 180th meridian has its west edge east of its east edge.
        if (southwest.longitude > northeast.longitude) {
            longitude += 180;
        }
        return new LatLng((southwest.latitude + northeast.latitude) / 2, longitude);
    }
}

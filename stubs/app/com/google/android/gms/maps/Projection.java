// Stand-in for Google Maps' Projection: the region the map view shows around the camera, in Web Mercator with 256 dp tiles.
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {

    private final CameraPosition mCamera;
    private final View mView;

    Projection(CameraPosition camera, View view) {
        mCamera = camera;
        mView = view;
    }

    /** Tilt and bearing are left out: the region is the box of a flat map facing north. */
    public VisibleRegion getVisibleRegion() {
        // The world is 256 dp wide at zoom 0 and twice as wide at each level up.
        double world = 256 * mView.getResources().getDisplayMetrics().density * Math.pow(2, mCamera.zoom);
        double x = (mCamera.target.longitude + 180) / 360;
        double sin = Math.sin(Math.toRadians(mCamera.target.latitude));
        double y = 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
        double dx = mView.getWidth() / world / 2;
        double dy = mView.getHeight() / world / 2;
        return new VisibleRegion(new LatLngBounds(point(x - dx, y + dy), point(x + dx, y - dy)));
    }

    /** x and y are fractions of the world's width and height, from the west and the north. */
    private static LatLng point(double x, double y) {
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y)))), x * 360 - 180);
    }
}

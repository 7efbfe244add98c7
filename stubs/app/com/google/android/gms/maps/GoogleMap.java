// Stand-in for Google Maps' GoogleMap: keeps the camera, markers and circles it is given; no tiles are drawn.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final View mView;
    private final List<Marker> mMarkers = new ArrayList<>();
    private final List<Circle> mCircles = new ArrayList<>();
    private CameraPosition mCamera = new CameraPosition(new LatLng(0, 0), 0, 0, 0);
    private int mMapType = MAP_TYPE_NORMAL;
    private OnCameraIdleListener mCameraIdleListener;

    GoogleMap(View view) {
        mView = view;
    }

    public void setMapType(int mapType) {
        mMapType = mapType;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        mCameraIdleListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        // No marker is drawn, so none can be tapped.
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        mMarkers.add(marker);
        return marker;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options, mCircles);
        mCircles.add(circle);
        return circle;
    }

    public void clear() {
        mMarkers.clear();
        mCircles.clear();
    }

    public void moveCamera(CameraUpdate update) {
        mCamera = update.mPosition;
        // As on a device, the idle listener hears of it after the move, on the main thread.
        final OnCameraIdleListener listener = mCameraIdleListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::onCameraIdle);
        }
    }

    /** Nothing is drawn, so the camera goes straight to the end of the animation. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void stopAnimation() {
        // Moves end at once, so no animation is ever running.
    }

    public Projection getProjection() {
        return new Projection(mCamera, mView);
    }
}

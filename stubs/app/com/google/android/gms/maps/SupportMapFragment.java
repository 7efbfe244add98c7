// Stand-in for Google Maps' SupportMapFragment: a plain support Fragment whose view is a stand-in MapView.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {

    /** Callbacks asked for before the view exists; they get the map once it does. */
    private final List<OnMapReadyCallback> mWaiting = new ArrayList<>();
    private MapView mMapView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mMapView = new MapView(inflater.getContext());
        for (OnMapReadyCallback callback : mWaiting) {
            mMapView.getMapAsync(callback);
        }
        mWaiting.clear();
        return mMapView;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (mMapView != null) {
            mMapView.getMapAsync(callback);
        } else {
            mWaiting.add(callback);
        }
    }
}

// Stand-in for Google Maps' Circle: a circle the map keeps until it is removed.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Circle {

    private final CircleOptions mOptions;
    private final List<Circle> mOnMap;

    /** onMap is the map's list of circles, which holds this one until remove. */
    public Circle(CircleOptions options, List<Circle> onMap) {
        mOptions = options;
        mOnMap = onMap;
    }

    public void remove() {
        mOnMap.remove(this);
    }
}

// Stand-in for Google Maps' MapsInitializer: the stand-in map draws no tiles and loads no images, so there is nothing to set up.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {

    private MapsInitializer() {
    }

    public static void initialize(Context context) {
    }
}

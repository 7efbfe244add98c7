// Stand-in for the ad conversion tracking SDK (under an invented name): conversions go to the device log instead of the ad service.
package unnamed;

import android.content.Context;
import android.util.Log;

public final class ConversionTracker {

    private ConversionTracker() {
    }

    public static void trackConversion(Context context, String conversionId, String label, String value,
            boolean repeatable) {
        Log.i("ConversionTracker", "conversion " + conversionId + " label " + label + " value " + value
                + (repeatable ? " (repeatable)" : ""));
    }
}

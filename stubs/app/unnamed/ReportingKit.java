// Stand-in for the reporting kits' starter (under an invented name): starts crash reporting unless a kit's options turn it off.
package unnamed;

import android.content.Context;

public final class ReportingKit {

    private ReportingKit() {
    }

    public static void start(Context context, CrashReporter... kits) {
        boolean enabled = true;
        for (CrashReporter kit : kits) {
            if (kit.mOptions != null && !kit.mOptions.mEnabled) {
                enabled = false;
            }
        }
        CrashReporter.sEnabled = enabled;
    }
}

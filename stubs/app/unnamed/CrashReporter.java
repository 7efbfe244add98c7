// Stand-in for the crash reporting kit (under an invented name): reports go to the device log instead of a crash service, and only while reporting is enabled.
package unnamed;

import android.util.Log;

public final class CrashReporter {

    /** Set by ReportingKit.start; off until then. */
    static volatile boolean sEnabled;

    final ReportingOptions mOptions;

    public CrashReporter() {
        this(null);
    }

    private CrashReporter(ReportingOptions options) {
        mOptions = options;
    }

    public static void log(int priority, String tag, String message) {
        if (sEnabled) {
            Log.println(priority, tag == null ? "CrashReporter" : tag, message);
        }
    }

    public static void recordException(Throwable throwable) {
        if (sEnabled) {
            Log.e("CrashReporter", "recorded", throwable);
        }
    }

    public static final class Builder {

        private ReportingOptions mOptions;

        public Builder setOptions(ReportingOptions options) {
            mOptions = options;
            return this;
        }

        public CrashReporter build() {
            return new CrashReporter(mOptions);
        }
    }
}

// Stand-in for the crash reporting core's options (under an invented name): whether reports are made at all.
package unnamed;

public final class ReportingOptions {

    final boolean mEnabled;

    private ReportingOptions(boolean enabled) {
        mEnabled = enabled;
    }

    public static final class Builder {

        private boolean mEnabled = true;

        public Builder setEnabled(boolean enabled) {
            mEnabled = enabled;
            return this;
        }

        public ReportingOptions build() {
            return new ReportingOptions(mEnabled);
        }
    }
}

// Stand-in for the remote log service's client (under an invented name): messages go to the device log instead of the service.
package unnamed;

import android.content.Context;
import android.util.Log;

public final class ErrorReporter {

    private ErrorReporter() {
    }

    /** The connection settings name the remote service, which is not used here. */
    public static ErrorReporter create(Context context, boolean useHttpPost, boolean useDataHub, boolean useSsl,
            String dataHubAddress, int dataHubPort, String token, boolean logHostName) {
        return new ErrorReporter();
    }

    public void report(String message) {
        Log.e("ErrorReporter", message);
    }
}

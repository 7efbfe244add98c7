// Stand-in for Timber (no logging library is served): formats each call, writes it to android.util.Log and hands it to every planted Tree.
package unnamed;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Logger2 {

    private static final String TAG = "TorveVan";
    private static final List<Tree> sTrees = new CopyOnWriteArrayList<>();

    public abstract static class Tree {
        protected abstract void log(int priority, String tag, String message, Throwable t);
    }

    public static void plant(Tree tree) {
        sTrees.add(tree);
    }

    public static void verbose(String message, Object... args) {
        emit(Log.VERBOSE, null, message, args);
    }

    public static void debug(String message, Object... args) {
        emit(Log.DEBUG, null, message, args);
    }

    public static void d(String message, Object... args) {
        debug(message, args);
    }

    // Timber's obfuscated d and i.
    public static void b(String message, Object... args) {
        debug(message, args);
    }

    public static void c(String message, Object... args) {
        info(message, args);
    }

    public static void log(String message, Object... args) {
        debug(message, args);
    }

    public static void logFormatted(String message, Object... args) {
        debug(message, args);
    }

    public static void logMessage(String message) {
        debug(message);
    }

    public static void info(String message, Object... args) {
        emit(Log.INFO, null, message, args);
    }

    public static void i(String message, Object... args) {
        info(message, args);
    }

    public static void warn(String message, Object... args) {
        emit(Log.WARN, null, message, args);
    }

    public static void error(String message, Object... args) {
        emit(Log.ERROR, null, message, args);
    }

    public static void e(String message, Object... args) {
        error(message, args);
    }

    public static void error(Throwable t) {
        emit(Log.ERROR, t, null);
    }

    public static void error(Throwable t, String message, Object... args) {
        emit(Log.ERROR, t, message, args);
    }

    public static void logError(Throwable t, String message, Object... args) {
        error(t, message, args);
    }

    public static void logException(Throwable t) {
        error(t);
    }

    public static void logException(Throwable t, String message) {
        error(t, message);
    }

    private static void emit(int priority, Throwable t, String message, Object... args) {
        if (message != null && args.length > 0) {
            message = String.format(message, args);
        }
        if (t != null) {
            String trace = Log.getStackTraceString(t);
            message = message == null ? trace : message + "\n" + trace;
        }
        if (message == null) {
            return;
        }
        Log.println(priority, TAG, message);
        for (Tree tree : sTrees) {
            tree.log(priority, null, message, t);
        }
    }
}

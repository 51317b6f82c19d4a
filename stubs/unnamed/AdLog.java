package unnamed;

import android.util.Log;

/**
 * Stand-in for the ad SDK's loader log, which no registry here serves: it writes to logcat.
 */
public final class AdLog {

    private AdLog() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}

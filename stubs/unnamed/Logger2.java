package unnamed;

import android.util.Log;

/**
 * Stand-in for the ad SDK's debug logger, which no registry here serves: it writes to logcat.
 */
public final class Logger2 {

    private Logger2() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}

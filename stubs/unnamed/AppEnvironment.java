package unnamed;

import android.content.Context;

/**
 * Stand-in for the ad SDK's environment, which no registry here serves: the host hands in its
 * application context and whether it runs in debug mode.
 */
public final class AppEnvironment {

    private static Context context;
    private static boolean debug;

    private AppEnvironment() {
    }

    public static void init(Context applicationContext, boolean debugMode) {
        context = applicationContext;
        debug = debugMode;
    }

    public static Context getContext() {
        return context;
    }

    public static boolean isDebug() {
        return debug;
    }
}

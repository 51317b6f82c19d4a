package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the ad SDK's thread helper, which no registry here serves.
 */
public final class ThreadRunner {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private ThreadRunner() {
    }

    public static void runAsync(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}

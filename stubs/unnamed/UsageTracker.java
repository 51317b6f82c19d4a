package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the ad SDK's usage counter, which no registry here serves.
 */
public final class UsageTracker {

    private static final UsageTracker INSTANCE = new UsageTracker();

    private final AtomicInteger count = new AtomicInteger();

    private UsageTracker() {
    }

    public static UsageTracker getInstance() {
        return INSTANCE;
    }

    public int getCount() {
        return count.get();
    }
}

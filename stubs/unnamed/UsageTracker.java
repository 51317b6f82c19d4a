package unnamed;

/**
 * Stand-in for the ad SDK's usage counter, which no registry here serves.
 */
public final class UsageTracker {

    private static final UsageTracker INSTANCE = new UsageTracker();

    private int count;

    private UsageTracker() {
    }

    public static UsageTracker getInstance() {
        return INSTANCE;
    }

    public int getCount() {
        return count;
    }
}

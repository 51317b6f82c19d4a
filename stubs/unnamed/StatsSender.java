package unnamed;

/**
 * Stand-in for the ad SDK's statistics sender, which no registry here serves: whether sending
 * statistics is switched on.
 */
public final class StatsSender {

    private static final boolean switchState = true;

    private StatsSender() {
    }

    public static boolean getSwitchState() {
        return switchState;
    }
}

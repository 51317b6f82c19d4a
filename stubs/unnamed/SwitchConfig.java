package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the ad SDK's switch configuration, which no registry here serves: whether ad
 * source requests are on, and a configuration per ad type, in memory.
 */
public final class SwitchConfig {

    private static final SwitchConfig INSTANCE = new SwitchConfig();

    private final Map<Integer, TypeConfig> typeConfigs = new ConcurrentHashMap<>();
    private volatile boolean enabled = true;

    private SwitchConfig() {
    }

    public static SwitchConfig getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public TypeConfig getTypeConfig(int adType) {
        return typeConfigs.computeIfAbsent(adType, type -> new TypeConfig());
    }

    public static final class TypeConfig {
        public int maxCount;
    }
}

package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the ad SDK's registry of ad platform configurations, which no registry here
 * serves.
 */
public final class PlatformRegistry {

    private static final Map<String, PlatformInfo> PLATFORMS = new ConcurrentHashMap<>();

    private PlatformRegistry() {
    }

    public static void register(String name, PlatformInfo info) {
        PLATFORMS.put(name, info);
    }

    public static PlatformInfo find(String name) {
        return PLATFORMS.get(name);
    }

    public static final class PlatformInfo {
        private final String config;

        public PlatformInfo(String config) {
            this.config = config;
        }

        public String getConfig() {
            return config;
        }
    }
}

package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the ad SDK's configuration manager, which no registry here serves: the ad
 * platforms the host configured, by name.
 */
public final class ConfigManager {

    private static final ConfigManager INSTANCE = new ConfigManager();

    private final Map<String, AdPlatformTarget> platforms = new ConcurrentHashMap<>();

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public void addPlatform(String name, AdPlatformTarget platform) {
        platforms.put(name, platform);
    }

    public AdPlatformTarget getPlatform(String name) {
        return platforms.get(name);
    }
}

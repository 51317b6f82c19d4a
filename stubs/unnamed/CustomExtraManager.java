package unnamed;

import android.util.ArrayMap;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the ad SDK's custom request extras, which no registry here serves: the extras the
 * host set for an ad position, the same for bidding and other requests.
 */
public final class CustomExtraManager {

    private static final CustomExtraManager INSTANCE = new CustomExtraManager();

    private final Map<String, ArrayMap<String, String>> extras = new ConcurrentHashMap<>();

    private CustomExtraManager() {
    }

    public static CustomExtraManager getInstance() {
        return INSTANCE;
    }

    public void setCustomExtras(String positionId, ArrayMap<String, String> customExtras) {
        extras.put(positionId, customExtras);
    }

    public ArrayMap<String, String> getCustomExtras(String positionId, boolean bidding) {
        return extras.get(positionId);
    }
}

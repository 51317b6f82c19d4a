package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

/**
 * Stand-in for the ad SDK's loader recycler, which no registry here serves: after the delay (none
 * when it is negative) a loader nobody used is marked used, so that no pool hands it out again.
 */
public final class LoaderRecycler {

    private LoaderRecycler() {
    }

    public static void scheduleRecycle(AdLoader adLoader, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (!adLoader.isInUse()) {
                adLoader.setUsed(true);
            }
        }, Math.max(delayMillis, 0L));
    }
}

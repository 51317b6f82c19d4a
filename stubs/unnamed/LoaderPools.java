/*
 * The four pools are static singletons. put files a loader under its key in a set that is created
 * on first use and ordered by LoaderHolder.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Map;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * Stand-in for the ad SDK's shared loader pools, which no registry here serves: each pool keeps
 * a sorted set of loaders per key, in memory.
 */
public final class LoaderPools {

    private static final Pool GLOBAL = new Pool();
    private static final Pool PRIMARY = new Pool();
    private static final Pool SPLASH = new Pool();
    private static final Pool BACKUP = new Pool();

    private LoaderPools() {
    }

    public static Pool getGlobalPool() {
        return GLOBAL;
    }

    public static Pool getPrimaryPool() {
        return PRIMARY;
    }

    public static Pool getSplashPool() {
        return SPLASH;
    }

    public static Pool getBackupPool() {
        return BACKUP;
    }

    public static final class Pool {
        private final Map<String, SortedSet<LoaderHolder>> holderSets = new ConcurrentHashMap<>();

        public Collection<SortedSet<LoaderHolder>> getHolderSets() {
            return holderSets.values();
        }

        public void put(String key, AdLoader adLoader) {
            holderSets.computeIfAbsent(key, k -> new ConcurrentSkipListSet<>()).add(LoaderHolder.create(adLoader));
        }
    }
}

package com.xiang.yun.major.adcore.core;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import unnamed.LoaderPools;

/**
 * Stand-in for the ad SDK's handler of one ad position, which no registry here serves: it owns
 * the position's loader pool, keyed by the position id, and says which shared pool its loaders go
 * to (primary, backup, or else the global one).
 */
public class XYAdHandler {

    private final String positionId;
    private final LoaderPools.Pool loaderPool = new LoaderPools.Pool();
    public boolean primaryPool;
    public boolean backupPool;
    public boolean recycleEnabled;

    public XYAdHandler(String positionId) {
        this.positionId = positionId;
    }

    public LoaderPools.Pool getLoaderPool() {
        return loaderPool;
    }

    public void addToPool(String key, AdLoader adLoader) {
        loaderPool.put(key, adLoader);
    }

    public String getPoolKey() {
        return positionId;
    }

    public boolean isRecycleEnabled() {
        return recycleEnabled;
    }

    public boolean usesPrimaryPool() {
        return primaryPool;
    }

    public boolean usesBackupPool() {
        return backupPool;
    }

    public String getPrimaryPoolKey() {
        return positionId;
    }

    public String getBackupPoolKey() {
        return positionId;
    }

    public String getSplashPoolKey() {
        return positionId;
    }

    public String getGlobalPoolKey() {
        return positionId;
    }
}

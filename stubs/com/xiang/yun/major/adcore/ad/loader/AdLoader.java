/*
 * The status is a bit set: startLoad sets bit 2 unless the loader is marked used, notifyLoaded
 * sets bit 4, and hasStatus is true if any of the given bits is set. The constructor copies the
 * id, bidding type, platform and ecpm from the position item, so getEcpm stays fixed while
 * realEcpm is set separately. Priority, weight, type and index are read from the item on each
 * call. The bidding hooks and collectAdInfo do nothing, and supportBidding is false.
 */
package com.xiang.yun.major.adcore.ad.loader;

import android.content.Context;
import android.view.ViewGroup;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import org.json.JSONObject;

import unnamed.AdListener;
import unnamed.AdWorker;
import unnamed.NativeAdHandler;
import unnamed.ReportPriceListener;
import unnamed.StatisticsAdBean;

/**
 * Stand-in for the ad SDK's loader, which no registry here serves: it keeps a loader's state in
 * memory (status bits, holding, used, ecpm, load mode, the handler and listener it belongs to)
 * and loads nothing from a network. An ad platform's loader extends it.
 */
public class AdLoader {

    protected final String logTag = getClass().getSimpleName();
    protected final Context context;
    protected final AdWorker adWorker;
    protected final PositionConfigBean.PositionConfigItem positionConfigItem;
    protected final AdListener adListener;
    protected final ReportPriceListener reportPriceListener;
    protected final String positionId;
    protected final String sourceId;
    protected final int biddingType;
    protected final StatisticsAdBean statistics = new StatisticsAdBean();
    private final Source source;
    private final double ecpm;
    private double realEcpm;
    private int status;
    private boolean holding;
    private boolean used;
    private boolean autoLoad;
    private int loadMode;
    private XYAdHandler adHandler;
    private NativeAdHandler nativeHandler;
    private ViewGroup adContainer;

    public AdLoader(Context context, AdWorker adWorker, PositionConfigBean.PositionConfigItem positionConfigItem,
                    AdListener adListener, ReportPriceListener reportPriceListener, String positionId) {
        this.context = context;
        this.adWorker = adWorker;
        this.positionConfigItem = positionConfigItem;
        this.adListener = adListener;
        this.reportPriceListener = reportPriceListener;
        this.positionId = positionId;
        this.sourceId = positionConfigItem.getAdId();
        this.biddingType = positionConfigItem.getBiddingType();
        this.source = new Source(positionConfigItem.getAdPlatform());
        this.ecpm = positionConfigItem.getThirdEcpm();
        statistics.setPositionId(positionId);
        statistics.setAdId(positionConfigItem.getAdId());
        statistics.setAdPlatform(positionConfigItem.getAdPlatform());
    }

    /** Starts loading with the ad server's answer; a loader that was used already cannot. */
    public boolean startLoad(JSONObject data) {
        if (used) {
            return false;
        }
        addStatus(2);
        return true;
    }

    public void notifyLoaded(JSONObject data) {
        addStatus(4);
    }

    public boolean supportBidding() {
        return false;
    }

    public void collectAdInfo() {
    }

    public void onBiddingSuccess(AdLoader secondBestAdLoader) {
    }

    public void onBiddingFail(AdLoader secondBestAdLoader) {
    }

    public void addStatus(int flag) {
        status |= flag;
    }

    public boolean hasStatus(int flag) {
        return (status & flag) != 0;
    }

    public void setHolding(boolean holding) {
        this.holding = holding;
    }

    /** A held loader is in use. */
    public boolean isInUse() {
        return holding;
    }

    public boolean isUsed() {
        return used;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }

    public boolean isCache() {
        return statistics.isCached();
    }

    public void resetCache() {
        statistics.setCached(false);
    }

    public boolean isAutoLoad() {
        return autoLoad;
    }

    public void markAutoLoad() {
        autoLoad = true;
    }

    public int getLoadMode() {
        return loadMode;
    }

    public void setLoadMode(int loadMode) {
        this.loadMode = loadMode;
    }

    public double getEcpm() {
        return ecpm;
    }

    public double getRealEcpm() {
        return realEcpm;
    }

    public void setRealEcpm(double realEcpm) {
        this.realEcpm = realEcpm;
    }

    public Source getSource() {
        return source;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getTrackingType() {
        return statistics.getTrackingType();
    }

    public StatisticsAdBean getStatisticsAdBean() {
        return statistics;
    }

    public int getAdType() {
        return positionConfigItem.getAdType();
    }

    public int getPriority() {
        return positionConfigItem.getPriority();
    }

    public int getWeight() {
        return positionConfigItem.getWeight();
    }

    public int getPositionIndex() {
        return positionConfigItem.getPositionIndex();
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public XYAdHandler getAdHandler() {
        return adHandler;
    }

    public void setAdHandler(XYAdHandler adHandler) {
        this.adHandler = adHandler;
    }

    public NativeAdHandler getNativeHandler() {
        return nativeHandler;
    }

    public void setNativeHandler(NativeAdHandler nativeHandler) {
        this.nativeHandler = nativeHandler;
    }

    public ViewGroup getAdContainer() {
        return adContainer;
    }

    public void setAdContainer(ViewGroup adContainer) {
        this.adContainer = adContainer;
    }

    /** Where the loader's ad comes from: the ad platform's name. */
    public static final class Source {
        private final String sourceType;

        public Source(String sourceType) {
            this.sourceType = sourceType;
        }

        public String getSourceType() {
            return sourceType;
        }
    }
}

package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xiang.yun.common.base.net.StarbabaServerError;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.SortedSet;

import org.json.JSONObject;

public class AdRequestFlow {

    /**
     * 匹配加载池的结果
     */
    public static final int AD_MISS = 1;// 未匹配到
    public static final int AD_RESOLVED = 2;// 匹配到相同的广告源
    public static final int AD_ERROR = 3;// 匹配到的加载器已被使用
    public static final int AD_SAME_POSITION = 4;// 仅匹配到相同广告位的加载器

    /**
     * 流程步骤定义
     */
    public static final int STEP_SUCCESS = 1;//成功
    public static final int STEP_FETCH_ORG = 2; // 【匹配到的加载器已被使用】
    public static final int STEP_SOURCE_ID_NULL = 3; // 【返回数据不完整】
    public static final int STEP_ERROR = 4; // 【请求出错】
    public static final int STEP_NO_MATCH_ORGS = 5; // 【没有匹配到加载池】
    public static final int STEP_START_REQUEST = 6; // 【新加载器启动失败】
    public static final int STEP_SOURCE_ID_EMPTY = 7; // 【返回数据为空】
    public static final int STEP_BUSY = 8; // 【原加载器已占用】
    public static final int STEP_REQUEST_FAILED = 9; // 【创建加载器失败】

    public static final int STEP_CONFIG_DISABLED = 21; // 【配置禁用】
    public static final int STEP_NO_HANDLER = 22; // 【加载器或广告位配置为空】

    public static final int STEP_LOADER_NOT_READY = 23; // 【加载器未准备好】

    public static final int STEP_NO_STATISTICS = 24; // 【没有统计广告信息】

    public static final int STEP_EMPTY_AD_ID = 25; // 【广告 ID 为空】

    public static final int STEP_RESERVED = 26;

    public static final int STEP_NO_PLATFORM_CONFIG = 27; // 【无平台配置】
    public static final int STEP_BAD_SOURCE = 28; // 【不支持的广告类型】
    public static final int STEP_REQUEST_SENT = 29; // 【直连平台】

    /**
     * 调试模式下写入统计数据的值
     */
    public static String debugTag = null;

    private static boolean checkLoaderBusy(final AdLoader adLoader, String debugTag) {
        if (adLoader == null)
            return false;

        boolean isBusy = false;
        LoaderHolder holder = null;

        List<Pair<String, Collection<? extends SortedSet<LoaderHolder>>>> loaderPools =
            new ArrayList<Pair<String, Collection<? extends SortedSet<LoaderHolder>>>>();
        if (adLoader.getAdHandler() != null) {
            loaderPools
                .add(new Pair<String, Collection<? extends SortedSet<LoaderHolder>>>(StringDecoder.decode(""),
                    adLoader.getAdHandler().getLoaderPool().getHolderSets()));
        }
        loaderPools.add(
            new Pair<String, Collection<? extends SortedSet<LoaderHolder>>>(StringDecoder.decode(""), LoaderPools.getGlobalPool().getHolderSets()));
        loaderPools.add(
            new Pair<String, Collection<? extends SortedSet<LoaderHolder>>>(StringDecoder.decode(""), LoaderPools.getPrimaryPool().getHolderSets()));
        loaderPools.add(
            new Pair<String, Collection<? extends SortedSet<LoaderHolder>>>(StringDecoder.decode(""), LoaderPools.getSplashPool().getHolderSets()));
        loaderPools.add(
            new Pair<String, Collection<? extends SortedSet<LoaderHolder>>>(StringDecoder.decode(""), LoaderPools.getBackupPool().getHolderSets()));

        String positionId = adLoader.getPositionId();
        for (Pair<String, Collection<? extends SortedSet<LoaderHolder>>> container : loaderPools) {
            if (container == null || container.second == null) {
                continue;
            }

            if (isBusy && holder != null) {
                break;
            }

            for (SortedSet<LoaderHolder> loaderHolders : container.second) {
                if (loaderHolders == null)
                    continue;

                if (isBusy && holder != null) {
                    break;
                }

                for (LoaderHolder existsHolder : loaderHolders) {
                    if (existsHolder == null)
                        continue;

                    if (isBusy && holder != null) {
                        break;
                    }

                    AdLoader cachedLoader = existsHolder.loader;

                    if (adLoader.equals(cachedLoader)) {
                        holder = existsHolder;
                    } else {
                        // 检查广告状态
                        if (positionId.equals(cachedLoader.getPositionId()) && cachedLoader.isInUse()) {
                            isBusy = true;
                        }
                    }
                }
            }
        }

        if (isBusy) {
            if (holder != null) {
                holder.loader.setHolding(true);
                holder.loader.addStatus(16);
            } else {
                adLoader.setHolding(true);
                adLoader.addStatus(16);
            }
            if (AppEnvironment.isDebug()) {
                Logger2.debug(StringDecoder.decode(""), debugTag + StringDecoder.decode("") + holder);
            }
            return true;
        }

        return false;
    }

    public static void reportFlowStep(int state, String debugMessage, String tag, FlowListener listener,
                                      boolean statistics, JSONObject request, JSONObject response,
                                      long startTs, long startProcessTime, long orgTotalTime, long postDelayTime,
                                      StringBuilder flowStep) {
        reportStep(state, debugMessage, tag, listener, statistics, request, response, startTs,
            startProcessTime, orgTotalTime, postDelayTime, flowStep);
    }

    public static void recordFailure(String adId) {
        clearRecord(adId);
    }

    public static boolean attachCandidates(List loaderCandidates,
                                           AdLoader newAdLoader, boolean isResolved, String logTag) {
        return attachLoaders(loaderCandidates, newAdLoader, isResolved, logTag);
    }

    /**
     * 记录流程步骤耗时并上报，然后回调监听
     */
    private static void reportStep(int state, final String debugMessage, final String debugTag,
                                   FlowListener listener, boolean statistics, JSONObject request, JSONObject response, long startTs,
                                   long flowStepStartTs, long orgTotalTime, long postDelayTime, StringBuilder flowStep) {
        if (AppEnvironment.isDebug()) {
            Logger2.debug(StringDecoder.decode(""), debugTag + debugMessage);
        }
        if (statistics) {
            long stepSpendTime = SystemClock.uptimeMillis() - startTs;
            stepSpendTime = Math.max(stepSpendTime, 0L);

            long spendTime = (SystemClock.uptimeMillis() - flowStepStartTs);
            //将耗时信息写入flowStep中
            flowStep.append(state).append(StringDecoder.decode("")).append(spendTime).append(StringDecoder.decode(""));
            //进行上报
            ReportSender.report(request, response, state, debugMessage, orgTotalTime,
                postDelayTime, stepSpendTime, flowStep.toString());
        }

        if (listener != null) {
            if (state == STEP_SUCCESS) {
                listener.onSuccess(null, null);
            } else {
                listener.onFailure(state, debugMessage);
            }
        }
    }

    public static void prepareRequest(Context context, String pPosId, AdLoader adLoader,
                                      PositionConfigBean.PositionConfigItem position) {
        runRequestFlow(context, pPosId, adLoader, position, null);
    }

    /**
     * 执行广告源请求流程，并上报各步骤耗时
     *
     * @param pPosId 广告位ID
     * @param adLoader
     * @param position 广告位配置
     * @param flowListener 广告请求执行状态流程回调callBack
     */
    private static void runRequestFlow(Context context, String pPosId, AdLoader adLoader,
                                       PositionConfigBean.PositionConfigItem position, FlowListener flowListener){
        final long startTs = SystemClock.uptimeMillis();/// 请求开始时间
        final StringBuilder flowStep = new StringBuilder();//广告请求流程标识
        final String debugMessage = StringDecoder.decode("");
        final String logInfo;

        if (AppEnvironment.isDebug()) {
            Logger2.debug(StringDecoder.decode(""), debugMessage + StringDecoder.decode(""));
        }
        final JSONObject requestInfo = new JSONObject();
        try {
            requestInfo.put(StringDecoder.decode(""), pPosId);
        } catch (Exception e) {
        }
        /**
         * 广告开始请求时间
         */
        final long startRequestTime = SystemClock.uptimeMillis();
        /**
         * 如果配置了不可用则不走请求
         */
        if (!SwitchConfig.getInstance().isEnabled()) {
            reportStep(STEP_CONFIG_DISABLED, StringDecoder.decode(""), debugMessage, flowListener,
                true, requestInfo, null, startTs, startRequestTime,
                SystemClock.uptimeMillis() - startTs, 0L, flowStep);
            return;
        }
        flowStep.append(STEP_CONFIG_DISABLED).append(StringDecoder.decode("")).append(SystemClock.uptimeMillis() - startRequestTime).append(StringDecoder.decode(""));

        final long startCheckHandlerTime = SystemClock.uptimeMillis();
        /**
         * 加载器或广告位配置为空则直接返回
         */
        if (adLoader == null || position == null) {
            reportStep(STEP_NO_HANDLER, StringDecoder.decode(""), debugMessage, flowListener,
                true, requestInfo, null, startTs, startCheckHandlerTime,
                SystemClock.uptimeMillis() - startTs, 0L, flowStep);
            return;
        }
        flowStep.append(STEP_NO_HANDLER).append(StringDecoder.decode("")).append(SystemClock.uptimeMillis() - startCheckHandlerTime).append(StringDecoder.decode(""));
        /**
         * 加载器已被使用或处于占用状态则不再请求
         */
        final long startCheckLoader = SystemClock.uptimeMillis();
        if (adLoader.isUsed() || adLoader.hasStatus(2) || adLoader.hasStatus(4) || adLoader.hasStatus(8)
                || adLoader.hasStatus(16)) {
            reportStep(STEP_LOADER_NOT_READY, StringDecoder.decode(""), debugMessage, flowListener,
                    true, requestInfo, null, startTs, startCheckLoader,
                    SystemClock.uptimeMillis() - startTs, 0L, flowStep);
            return;
        }
        flowStep.append(STEP_LOADER_NOT_READY).append(StringDecoder.decode("")).append(SystemClock.uptimeMillis() - startCheckLoader).append(StringDecoder.decode(""));

        final long startCheckAdPosition = SystemClock.uptimeMillis();
        logInfo = debugMessage + StringDecoder.decode("") + position.getAdPlatform() + StringDecoder.decode("") + position.getAdId() + StringDecoder.decode("");

        /**
         * 无法获取广告统计数据
         */
        final StatisticsAdBean targetStatisticsBean = adLoader.getStatisticsAdBean();
        if (targetStatisticsBean == null) {
            reportStep(STEP_NO_STATISTICS, StringDecoder.decode(""), logInfo,
                flowListener, true, requestInfo, null, startTs,
                startCheckAdPosition, SystemClock.uptimeMillis() - startTs, 0L, flowStep);
            return;
        }
        flowStep.append(STEP_NO_STATISTICS).append(StringDecoder.decode("")).append(SystemClock.uptimeMillis() - startCheckAdPosition).append(StringDecoder.decode(""));

        final long startCheckAdPositionId = SystemClock.uptimeMillis();
        if (AppEnvironment.isDebug() && !TextUtils.isEmpty(debugTag)) {
            targetStatisticsBean.setDebugTag(debugTag);
        }

        /**
         * 广告唯一标识
         */
        final String adId = targetStatisticsBean.getAdId();
        if (TextUtils.isEmpty(adId)) {
            reportStep(STEP_EMPTY_AD_ID, StringDecoder.decode(""), logInfo,
                flowListener, true, requestInfo, null, startTs,
                startCheckAdPositionId, SystemClock.uptimeMillis() - startTs, 0L, flowStep);
            return;
        }

        try {
            requestInfo.put(StringDecoder.decode(""), adId);
        } catch (Exception e) {
        }
        flowStep.append(STEP_EMPTY_AD_ID).append(StringDecoder.decode("")).append(SystemClock.uptimeMillis() - startCheckAdPositionId).append(StringDecoder.decode(""));

        final long startCheckPlatform = SystemClock.uptimeMillis();
        /**
         * 平台未配置
         */
        AdPlatformTarget adPlatformTarget = ConfigManager.getInstance().getPlatform(StringDecoder.decode(""));
        if (adPlatformTarget == null || adPlatformTarget instanceof DirectPlatform) {
            reportStep(STEP_NO_PLATFORM_CONFIG, StringDecoder.decode(""), logInfo,
                flowListener, true, requestInfo, null, startTs,
                startCheckPlatform, SystemClock.uptimeMillis() - startTs, 0L, flowStep);
            return;
        }
        flowStep.append(STEP_NO_PLATFORM_CONFIG).append(StringDecoder.decode("")).append(SystemClock.uptimeMillis() - startCheckPlatform).append(StringDecoder.decode(""));

        final long startCheckAdSource = SystemClock.uptimeMillis();
        /**
         * 广告类型不支持
         */
        final int loaderSourceType = adLoader.getAdType();
        if (loaderSourceType != 6 && loaderSourceType != 4
                && loaderSourceType != 3 && loaderSourceType != 1
                && loaderSourceType != 8) {
            reportStep(STEP_BAD_SOURCE, StringDecoder.decode("") + loaderSourceType, logInfo, flowListener,
                true, requestInfo, null, startTs,
                startCheckAdSource, 0L, 0L, flowStep);
            return;
        }
        flowStep.append(STEP_BAD_SOURCE).append(StringDecoder.decode("")).append(SystemClock.uptimeMillis() - startCheckAdSource).append(StringDecoder.decode(""));

        final long startRequestAd = SystemClock.uptimeMillis();
        /**
         * 如果配置为直接对接平台,则不发起请求
         */
        String platformName = targetStatisticsBean.getAdPlatform();
        if (StringDecoder.decode("").equalsIgnoreCase(platformName)) {
            ThreadRunner.runAsync(new Runnable() {
                @Override
                public void run() {
                    boolean isLoaderBusy = checkLoaderBusy(adLoader, logInfo);

                    reportStep(STEP_REQUEST_SENT, new StringBuilder().append(StringDecoder.decode(""))
                        .append(StringDecoder.decode(isLoaderBusy ? ""
                            : "")).toString(), logInfo, flowListener,
                        true, requestInfo, null, startTs, startRequestAd, 0L,
                        0L, flowStep);
                }
            });
            return;
        }
        flowStep.append(STEP_REQUEST_SENT).append(StringDecoder.decode("")).append(SystemClock.uptimeMillis() - startRequestAd).append(StringDecoder.decode(""));

        /**
         * 上传服务端进行广告源请求
         */
        final JSONObject requestAd = buildStatsJson(targetStatisticsBean);
        final long postDelayTime = SystemClock.uptimeMillis() - startTs;

        if (AppEnvironment.isDebug()) {
            Logger2.debug(StringDecoder.decode(""), logInfo + StringDecoder.decode(""));
        }
        /**
         * 请求广告源
         */
        RequestSender.send(AppEnvironment.getContext(), requestAd,
            new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    if (AppEnvironment.isDebug()) {
                        Logger2.debug(StringDecoder.decode(""), logInfo + StringDecoder.decode(""));
                    }
                    long finalProcessStartTs = SystemClock.uptimeMillis();

                    long startProcessTime = SystemClock.uptimeMillis();
                    if (response == null) {

                        recordFailure(adId);
                        reportFlowStep(STEP_SOURCE_ID_EMPTY, StringDecoder.decode(""),
                                logInfo, flowListener, true, requestAd, null, startTs,
                                startProcessTime, postDelayTime, SystemClock.uptimeMillis() - finalProcessStartTs, flowStep);
                        return;
                    }
                    flowStep.append(STEP_SOURCE_ID_EMPTY).append(StringDecoder.decode("")).append(SystemClock.uptimeMillis() - startProcessTime).append(StringDecoder.decode(""));

                    long startParseTime = SystemClock.uptimeMillis();
                    final String adSourceId = response.optString(StringDecoder.decode(""), "");
                    final double ecpm = response.optDouble(StringDecoder.decode(""), -1.0);
                    final int sourceType = response.optInt(StringDecoder.decode(""), -1);
                    final String adSourceName = response.optString(StringDecoder.decode(""), "");
                    final String adSourceTypeName = response.optString(StringDecoder.decode(""), "");
                    final String logWith = logInfo + StringDecoder.decode("") + adSourceId + StringDecoder.decode("");

                    /**
                     * 数据不完整,没有任何广告源
                     */
                    if (TextUtils.isEmpty(adSourceId) || ecpm < 0 || TextUtils.isEmpty(adSourceName) || TextUtils.isEmpty(adSourceTypeName)) {
                        recordFailure(adId);
                        reportFlowStep(STEP_SOURCE_ID_NULL,
                                StringDecoder.decode(""),
                                logWith, flowListener, true, requestAd, response,
                                startTs, startParseTime, postDelayTime, SystemClock.uptimeMillis() - finalProcessStartTs, flowStep);
                        return;
                    }
                    flowStep.append(STEP_SOURCE_ID_NULL).append(StringDecoder.decode("")).append(SystemClock.uptimeMillis() - startParseTime).append(StringDecoder.decode(""));

                    /**
                     * 原加载器已被使用或处于占用状态
                     */
                    final long startCheckAdSourceExists = SystemClock.uptimeMillis();
                    if (adLoader.isUsed() || adLoader.hasStatus(2) || adLoader.hasStatus(4) || adLoader.hasStatus(8)
                            || adLoader.hasStatus(16)) {
                        reportFlowStep(STEP_BUSY,
                                StringDecoder.decode(""),
                                logWith, flowListener, true, requestAd, response,
                                startTs, startCheckAdSourceExists, postDelayTime,
                                SystemClock.uptimeMillis() - finalProcessStartTs, flowStep);
                        return;
                    }
                    flowStep.append(STEP_BUSY).append(StringDecoder.decode("")).append(SystemClock.uptimeMillis() - startCheckAdSourceExists).append(StringDecoder.decode(""));

                    final long finalRequestStartTs = SystemClock.uptimeMillis();
                    String trackingName = targetStatisticsBean.getPositionId();
                    String trackingType = targetStatisticsBean.getTrackingType();
                    String formatType = targetStatisticsBean.getFormatType();

                    /**
                     * 替换为新的广告源标记
                     */
                    position.setAdPlatform(StringDecoder.decode(""));
                    position.setAdId(adSourceId);
                    position.setAdName(StringDecoder.decode("") + position.getAdName());
                    position.setAdType(position.getAdPositionType());
                    position.setAdTypeName(StringDecoder.decode("") + position.getAdTypeName());
                    position.setThirdEcpm(ecpm);

                    int maxAutoDownload = SwitchConfig.getInstance().getTypeConfig(loaderSourceType).maxCount;

                    long newestLoadingTime = SystemClock.uptimeMillis() - startTs;
                    NativeAdHandler nativeAdHandler = null;
                    if (adLoader.getNativeHandler() instanceof NativeAdHandler) {
                        nativeAdHandler = (NativeAdHandler) adLoader.getNativeHandler();
                    }

                    AdLoader newAdLoader = LoaderFactory.create(trackingName, context,
                            position, nativeAdHandler, adLoader.getAdListener(), adLoader.getAdContainer(), newestLoadingTime, formatType,
                            adLoader.getAdHandler(), maxAutoDownload);
                    if (newAdLoader == null) {
                        reportFlowStep(STEP_REQUEST_FAILED,
                                StringDecoder.decode(""), logWith, flowListener,
                                true, requestAd, response, startTs,
                                finalRequestStartTs, postDelayTime, SystemClock.uptimeMillis() - finalProcessStartTs, flowStep);
                        return;
                    }

                    if (AppEnvironment.isDebug()) {
                        Logger2.debug(StringDecoder.decode(""), logWith + StringDecoder.decode(""));
                    }
                    flowStep.append(STEP_REQUEST_FAILED).append(StringDecoder.decode("")).append(SystemClock.uptimeMillis() - finalRequestStartTs).append(StringDecoder.decode(""));

                    long startCreateLoaderTs = SystemClock.uptimeMillis();

                    newAdLoader.getStatisticsAdBean().setStartTime(startTs);
                    newAdLoader.getStatisticsAdBean().setSourceType(sourceType);
                    newAdLoader.getStatisticsAdBean().setCached(false);

                    if (adLoader.isAutoLoad()) {
                        newAdLoader.markAutoLoad();
                    }
                    newAdLoader.setLoadMode(adLoader.getLoadMode());
                    JSONObject dataObj = new JSONObject();
                    try {
                        requestAd.put(StringDecoder.decode(""), startTs);
                        dataObj.put(StringDecoder.decode(""), requestAd);
                        dataObj.put(StringDecoder.decode(""), response);
                    } catch (Exception e) {
                    }

                    /**
                     * 开始通知进行请求广告源数据
                     */
                    if (!newAdLoader.startLoad(dataObj)) {
                        reportFlowStep(STEP_START_REQUEST,
                                StringDecoder.decode(""),
                                logWith, flowListener, true, requestAd, response,
                                startTs, startCreateLoaderTs, postDelayTime,
                                SystemClock.uptimeMillis() - finalProcessStartTs, flowStep);
                        return;
                    }

                    if (AppEnvironment.isDebug()) {
                        Logger2.debug(StringDecoder.decode(""), logWith + StringDecoder.decode(""));
                    }
                    flowStep.append(STEP_START_REQUEST).append(StringDecoder.decode("")).append(SystemClock.uptimeMillis() - startCreateLoaderTs).append(StringDecoder.decode(""));

                    final long startRecyclerLoaderTs = SystemClock.uptimeMillis();
                    /**
                     * 将新加载器放入匹配到的加载池
                     */
                    boolean isResolved = false;
                    List<LoaderCandidate> loaderCandidates = new ArrayList<LoaderCandidate>();

                    /**
                     * 流程中匹配广告源
                     */
                    List<Pair<String, Collection<? extends SortedSet<LoaderHolder>>>> loaderPools =
                        new ArrayList<Pair<String, Collection<? extends SortedSet<LoaderHolder>>>>();
                    if (adLoader.getAdHandler() != null) {
                        loaderPools
                            .add(new Pair<String, Collection<? extends SortedSet<LoaderHolder>>>(StringDecoder.decode(""),
                                adLoader.getAdHandler().getLoaderPool().getHolderSets()));
                    }
                    loaderPools.add(
                        new Pair<String, Collection<? extends SortedSet<LoaderHolder>>>(StringDecoder.decode(""), LoaderPools.getGlobalPool().getHolderSets()));
                    loaderPools.add(
                        new Pair<String, Collection<? extends SortedSet<LoaderHolder>>>(StringDecoder.decode(""), LoaderPools.getPrimaryPool().getHolderSets()));
                    loaderPools.add(
                        new Pair<String, Collection<? extends SortedSet<LoaderHolder>>>(StringDecoder.decode(""), LoaderPools.getSplashPool().getHolderSets()));
                    loaderPools.add(
                        new Pair<String, Collection<? extends SortedSet<LoaderHolder>>>(StringDecoder.decode(""), LoaderPools.getBackupPool().getHolderSets()));

                    for (Pair<String, Collection<? extends SortedSet<LoaderHolder>>> container : loaderPools) {
                        switch (matchCandidates(container.second, trackingName, trackingType, loaderCandidates,
                            container.first, logWith)) {
                            case AD_RESOLVED:
                                if (attachCandidates(loaderCandidates, newAdLoader, isResolved,
                                    logWith)) {
                                    isResolved = true;
                                    reportFlowStep(STEP_SUCCESS, StringDecoder.decode(""), logWith, flowListener, true,
                                        requestAd, response,
                                        startTs, startRecyclerLoaderTs, postDelayTime, SystemClock.uptimeMillis() - finalProcessStartTs, flowStep);
                                    newAdLoader.notifyLoaded(dataObj);
                                    if (adLoader != null && adLoader.getAdHandler() != null && adLoader.getAdHandler().isRecycleEnabled()
                                        && newAdLoader.isAutoLoad()) {
                                        LoaderRecycler.scheduleRecycle(newAdLoader, -2);
                                    }
                                }
                                break;
                            case AD_ERROR:
                                if (isResolved) {
                                    break;
                                }
                                reportFlowStep(STEP_FETCH_ORG,
                                        StringDecoder.decode(""), logWith, flowListener, true,
                                        requestAd, response, startTs,
                                        startRecyclerLoaderTs, postDelayTime, SystemClock.uptimeMillis() - finalProcessStartTs, flowStep);
                                return;
                            case AD_SAME_POSITION:
                                if (isResolved) {
                                    attachCandidates(loaderCandidates, newAdLoader, true, logWith);
                                }
                                break;
                            case AD_MISS:
                            default:
                                if (AppEnvironment.isDebug()) {
                                    Logger2.debug(StringDecoder.decode(""),
                                        logWith + StringDecoder.decode("") + container.first
                                            + StringDecoder.decode(""));
                                }
                                break;
                        }
                    }

                    if (!isResolved) {
                        reportFlowStep(STEP_NO_MATCH_ORGS,
                                StringDecoder.decode(""), logWith,
                                flowListener, true, requestAd, response, startTs,
                                startRecyclerLoaderTs, postDelayTime, SystemClock.uptimeMillis() - finalProcessStartTs, flowStep);
                    }

                    if (AppEnvironment.isDebug()) {
                        Logger2.debug(StringDecoder.decode(""), logWith + StringDecoder.decode(""));
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    String errorMsg = StringDecoder.decode("");
                    if (error != null) {
                        if (error instanceof StarbabaServerError) {
                            errorMsg += ((StarbabaServerError)error).getMessage();
                        } else {
                            errorMsg += error.getMessage();
                        }
                    }
                    reportFlowStep(STEP_ERROR, errorMsg, logInfo, flowListener,
                        true, requestAd, null, startTs,
                        SystemClock.uptimeMillis(), postDelayTime, 0L, flowStep);
                }
            }
        );
    }

    private static void clearRecord(String adId) {
    }

    public static int matchCandidates(Collection loaderHoldersCollection, String trackingName, String trackingType,
                                      List candidates, String poolType, String logTag) {
        return matchPools(loaderHoldersCollection, trackingName, trackingType, candidates, poolType, logTag);
    }

    /**
     * 将候选加载器划入新的加载池
     */
    private static boolean attachLoaders(final List<LoaderCandidate> loaderCandidates,
                                         final AdLoader adLoader, boolean isResolved, String debugTag) {
        boolean attached = false;
        if (loaderCandidates == null || loaderCandidates.isEmpty()) {
            return attached;
        }

        for (LoaderCandidate candidate : loaderCandidates) {
            if (candidate == null || LoaderCandidate.poolOf(candidate) == null) {
                continue;
            }
            if (LoaderCandidate.holderOf(candidate) != null) {
                LoaderHolder holder = LoaderCandidate.holderOf(candidate);
                holder.loader.setHolding(true);
                holder.loader.addStatus(16);
                if (AppEnvironment.isDebug()) {
                    Logger2.debug(StringDecoder.decode(""), debugTag + StringDecoder.decode("") + LoaderCandidate.holderOf(candidate).toString());
                }
            }

            if (!isResolved && LoaderCandidate.isReady(candidate)) {
                boolean checkOrg = !LoaderCandidate.isHandlerSource(candidate);
                XYAdHandler adHandler = adLoader.getAdHandler();

                if (adHandler != null) {
                    if (checkOrg) {
                        if (adHandler.usesPrimaryPool()) {
                            LoaderPools.getPrimaryPool().put(adHandler.getPrimaryPoolKey(), adLoader);
                            if (AppEnvironment.isDebug()) {
                                Logger2.debug(StringDecoder.decode(""), debugTag + StringDecoder.decode("") + describeLoader(adLoader));
                            }
                        } else if (adHandler.usesBackupPool()) {
                            LoaderPools.getBackupPool().put(adHandler.getBackupPoolKey(), adLoader);
                            if (AppEnvironment.isDebug()) {
                                Logger2.debug(StringDecoder.decode(""), debugTag + StringDecoder.decode("") + describeLoader(adLoader));
                            }
                        } else if (LoaderCandidate.isSplash(candidate)) {
                            LoaderPools.getSplashPool().put(adHandler.getSplashPoolKey(), adLoader);
                            if (AppEnvironment.isDebug()) {
                                Logger2.debug(StringDecoder.decode(""), debugTag + StringDecoder.decode("") + describeLoader(adLoader));
                            }
                        } else {
                            LoaderPools.getGlobalPool().put(adHandler.getGlobalPoolKey(), adLoader);
                            if (AppEnvironment.isDebug()) {
                                Logger2.debug(StringDecoder.decode(""), debugTag + StringDecoder.decode("") + describeLoader(adLoader));
                            }
                        }
                    } else {
                        adHandler.addToPool(adHandler.getPoolKey(), adLoader);
                        if (AppEnvironment.isDebug()) {
                            Logger2.debug(StringDecoder.decode(""), debugTag + StringDecoder.decode("") + describeLoader(adLoader));
                        }
                    }
                } else {
                    if (checkOrg) {
                        adLoader.resetCache();
                    }
                    LoaderCandidate.poolOf(candidate).add(LoaderHolder.create(adLoader));
                    if (AppEnvironment.isDebug()) {
                        Logger2.debug(StringDecoder.decode(""), debugTag + StringDecoder.decode("") + describeLoader(adLoader));
                    }
                }
                attached = true;
            }
        }
        loaderCandidates.clear();
        return attached;
    }

    /**
     * 匹配广告池
     *
     * @param loaderHoldersCollection
     * @param trackingName
     * @param trackingType
     * @param candidates
     * @param poolType
     * @param logTag
     * @return 1、未匹配到
     * 2、匹配
     * 3、匹配到的加载器已被使用
     * 4、仅匹配到相同广告位
     */
    private static int matchPools(
        final Collection<? extends SortedSet<LoaderHolder>> loaderHoldersCollection,
        final String trackingName, final String trackingType, final List<LoaderCandidate> candidates,
        final String poolType, final String logTag) {

        if (loaderHoldersCollection == null || loaderHoldersCollection.isEmpty()) {
            return AD_MISS;
        }

        int ret = AD_MISS;
        for (SortedSet<LoaderHolder> loaderHolder : loaderHoldersCollection) {
            if (loaderHolder == null)
                continue;

            for (LoaderHolder existsHolder : loaderHolder) {
                if (existsHolder == null)
                    continue;

                AdLoader existsLoader = existsHolder.loader;
                if (existsLoader == null)
                    continue;

                String existsTrackingType = existsLoader.getTrackingType();
                if (trackingType.equals(existsTrackingType)) {
                    if (existsLoader.isUsed()) {
                        if (AppEnvironment.isDebug()) {
                            Logger2.debug(StringDecoder.decode(""),
                                logTag + StringDecoder.decode("") + poolType
                                    + StringDecoder.decode("") + existsHolder.toString());
                        }
                        return AD_ERROR;
                    }

                    if (AppEnvironment.isDebug()) {
                        Logger2.debug(StringDecoder.decode(""),
                            logTag + StringDecoder.decode("") + poolType
                                + StringDecoder.decode("") + existsHolder.toString());
                    }
                    candidates.add(new LoaderCandidate(loaderHolder, existsHolder, true,
                        poolType.contains(StringDecoder.decode("")),
                        poolType.contains(StringDecoder.decode(""))));
                    ret = AD_RESOLVED;
                }
                String sourceTypeName = null;
                if (existsLoader.getSource() != null) {
                    sourceTypeName = existsLoader.getSource().getSourceType();
                }

                if (StringDecoder.decode("").equals(sourceTypeName) && trackingName.equals(existsLoader.getPositionId())
                    && !existsLoader.isInUse()) {
                    if (AppEnvironment.isDebug()) {
                        Logger2.debug(StringDecoder.decode(""),
                            logTag + StringDecoder.decode("") + poolType
                                + StringDecoder.decode("") + existsHolder.toString());
                    }
                    if (ret == AD_MISS) {
                        ret = AD_SAME_POSITION;
                    }
                    candidates.add(new LoaderCandidate(loaderHolder, existsHolder, false,
                        poolType.contains(StringDecoder.decode("")),
                        poolType.contains(StringDecoder.decode(""))));
                }
            }
        }
        return ret;
    }

    /**
     * 描述Loader简单信息
     */
    private static String describeLoader(final AdLoader loader) {
        if (loader == null) {
            return "";
        }
        return StringDecoder.decode("") + loader.getAdType() + StringDecoder.decode("") + loader.getPriority() + StringDecoder.decode("")
            + loader.getWeight() + StringDecoder.decode("") + loader.getPositionIndex() + StringDecoder.decode("")
            + loader.getSource().getSourceType() + StringDecoder.decode("") + loader.getEcpm() + StringDecoder.decode("");
    }

    /**
     * 构建请求AdStatistics统计表参数
     */
    private static JSONObject buildStatsJson(StatisticsAdBean pTarget) {
        JSONObject jsonObject = new JSONObject();
        if (pTarget != null) {
            try {
                jsonObject.put(StringDecoder.decode(""), pTarget.getAdSource());
                jsonObject.put(StringDecoder.decode(""), pTarget.getAdSourceName());

                PlatformRegistry.PlatformInfo platformInfo = PlatformRegistry.find(StringDecoder.decode(""));
                if (platformInfo != null) {
                    jsonObject.put(StringDecoder.decode(""), platformInfo.getConfig());
                }

                jsonObject.put(StringDecoder.decode(""), StatsSender.getSwitchState());

                jsonObject.put(StringDecoder.decode(""), pTarget.getPositionId());
                jsonObject.put(StringDecoder.decode(""), pTarget.getPlatformAppId());
                jsonObject.put(StringDecoder.decode(""), pTarget.getFormatType());
                jsonObject.put(StringDecoder.decode(""), pTarget.getTargetEcpm());
                jsonObject.put(StringDecoder.decode(""), pTarget.getAdPlatform());
                jsonObject.put(StringDecoder.decode(""), pTarget.getTargetPositionId());
                jsonObject.put(StringDecoder.decode(""), pTarget.getTrackingType());

                jsonObject.put(StringDecoder.decode(""), pTarget.getAdStyle());
                jsonObject.put(StringDecoder.decode(""), pTarget.getAdSummary());
                jsonObject.put(StringDecoder.decode(""), pTarget.getAdExtra());
                jsonObject.put(StringDecoder.decode(""), pTarget.getAdName());
                jsonObject.put(StringDecoder.decode(""), pTarget.getAdId());

                jsonObject.put(StringDecoder.decode(""), NetworkType.get(AppEnvironment.getContext()));
                jsonObject.put(StringDecoder.decode(""), UsageTracker.getInstance().getCount());

                jsonObject.put(StringDecoder.decode(""), totalMemory());
            } catch (Exception e) {
            }
        }
        return jsonObject;
    }

    public static long totalMemory() {
        long totalMemorySize = 0L;
        try {
            ActivityManager activityManager =
                (ActivityManager)AppEnvironment.getContext().getSystemService(StringDecoder.decode(""));
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);

            totalMemorySize = memoryInfo.totalMem;
        } catch (Throwable t) {
        }

        return totalMemorySize;
    }

    public interface FlowListener {
        void onSuccess(AdLoader adLoader, AdLoader adReceiver);

        void onFailure(int error_code, String msg);
    }

    public static class LoaderCandidate {
        private final LoaderHolder holder;
        private final SortedSet<LoaderHolder> pool;
        private boolean ready = false;
        private boolean handlerSource = false;
        private boolean splash = false;

        public LoaderCandidate(SortedSet<LoaderHolder> pool, LoaderHolder holder, boolean ready,
                               boolean handlerSource, boolean splash) {
            this.pool = pool;
            this.holder = holder;
            this.ready = ready;
            this.handlerSource = handlerSource;
            this.splash = splash;
        }

        public static LoaderHolder holderOf(LoaderCandidate candidate) {
            return candidate.holder;
        }

        public static SortedSet poolOf(LoaderCandidate candidate) {
            return candidate.pool;
        }

        public static boolean isHandlerSource(LoaderCandidate candidate) {
            return candidate.handlerSource;
        }

        public static boolean isSplash(LoaderCandidate candidate) {
            return candidate.splash;
        }

        public static boolean isReady(LoaderCandidate candidate) {
            return candidate.ready;
        }
    }

}

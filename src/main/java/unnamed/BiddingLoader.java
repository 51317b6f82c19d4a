package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.BiddingListener;
import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.api.SplashAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 竞价 API
 */
public abstract class BiddingLoader extends AdLoader {

    private static final double MIN_DOUBLE = Double.MIN_VALUE;
    private static final double UNSET_RATIO = -1d;
    private static final double INVALID_RATIO = -2d;
    private double ratio = MIN_DOUBLE;

    public BiddingLoader(Context context, AdWorker adWorker, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, ReportPriceListener reportPriceListener, String positionId) {
        super(context, adWorker, positionConfigItem, adListener, reportPriceListener, positionId);
    }

    @Override
    public boolean supportBidding() {
        // 创建的时候就是竞价
        return true;
    }

    public abstract Object getAdObject();

    private String decryptPayload(String str) {
        if (TextUtils.isEmpty(str)) return null;
        String baidukey = SdkConfig.getParams() != null ? SdkConfig.getParams().getDecryptKey() : null;
        if (TextUtils.isEmpty(baidukey)) {
            return null;
        }
        if (baidukey != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (SdkConfig.isDebug()) {
                    AdLog.debug(logTag, StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + sourceId + StringDecoder.decode("") + str);
                }
                try {
                    byte[] encryptedDataWithKeyIV = Base64.getUrlDecoder().decode(str);
                    byte[] iv = Arrays.copyOfRange(encryptedDataWithKeyIV, 0, 16);
                    byte[] payload = Arrays.copyOfRange(encryptedDataWithKeyIV, 16, encryptedDataWithKeyIV.length);
                    IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);

                    // 使用密钥创建 SecretKeySpec 对象
                    SecretKeySpec secretKeySpec = new SecretKeySpec(baidukey.getBytes(StringDecoder.decode("")), StringDecoder.decode(""));

                    // 获取解密器实例并初始化
                    Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));
                    cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);

                    // 解密数据
                    byte[] decryptedData = cipher.doFinal(payload);

                    // 返回解密后的原始数据
                    return new String(decryptedData);
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }
        }
        return null;
    }

    private double parseRatio(@Nullable String realValue) {
        if (realValue == null || realValue.isEmpty()) {
            ratio = UNSET_RATIO;
            return UNSET_RATIO;
        }
        try {
            ratio = Double.parseDouble(realValue);
            ratio /= 100d;
        } catch (Exception ignore) {
            ratio = INVALID_RATIO;
        }
        return ratio;
    }

    /**
     * 广告源转换成内部定义值
     */
    private int sourceTypeCode(AdLoader adLoader) {
        int result = 10;
        if (adLoader != null) {
            String sourceType = adLoader.getSource().getSourceType();
            if (StringDecoder.decode("").equals(sourceType)) {
                result = 1;
            } else if (StringDecoder.decode("").equals(sourceType)) {
                result = 2;
            } else if (StringDecoder.decode("").equals(sourceType)) {
                result = 3;
            } else if (StringDecoder.decode("").equals(sourceType)) {
                result = 4;
            } else if (StringDecoder.decode("").equals(sourceType)) {
                result = 5;
            } else if (StringDecoder.decode("").equals(sourceType)) {
                result = 9;
            }
        }
        return result;
    }

    private void logBiddingFail(boolean suc, String message, HashMap extraInfo) {
        if (SdkConfig.isDebug()) {
            AdLog.debug(logTag, StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + sourceId + StringDecoder.decode("") + suc + StringDecoder.decode("") + message);
        }
    }

    private void logBiddingSuccess(boolean suc, String message, HashMap extraInfo) {
        if (SdkConfig.isDebug()) {
            AdLog.debug(logTag, StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + sourceId + StringDecoder.decode("") + suc + StringDecoder.decode("") + message);
        }
    }

    /**
     * 给Loader设置竞价的真实价格
     */
    public final void reportPrice(String ecpmStr, String ecpmRealStr) {
        if (!isBidding()) {
            return;
        }
        String str = decryptPayload(ecpmStr);
        double realValue = parseRatio(TextUtils.isEmpty(str) ? ecpmRealStr : str);
        setRealEcpm(realValue);
        if (SdkConfig.isDebug()) {
            AdLog.debug(logTag, StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + sourceId + StringDecoder.decode("") + ecpmRealStr + StringDecoder.decode("") + ecpmStr + StringDecoder.decode("") + str + StringDecoder.decode("") + realValue);
        }
    }

    /**
     * 获取竞价真实价格的状态
     */
    public final String priceStatus() {
        if (ratio == UNSET_RATIO || ratio == INVALID_RATIO) {
            return StringDecoder.decode("");
        } else if (ratio == MIN_DOUBLE) {
            if (isBidding()) {
                return StringDecoder.decode("");
            } else {
                return StringDecoder.decode("");
            }
        } else {
            return StringDecoder.decode("");
        }
    }

    public String dumpFields(Object obj) {
        Class<?> clazz = obj.getClass();
        StringBuilder sb = new StringBuilder();
        String line = System.getProperty(StringDecoder.decode(""));
        sb.append(clazz.getName()).append(StringDecoder.decode("")).append(line);
        for (Field f : clazz.getDeclaredFields()) {
            f.setAccessible(true);
            sb.append("  ");
            sb.append(f.getName());
            sb.append(StringDecoder.decode(""));
            Object value = null;
            try {
                value = f.get(obj);
            } catch (IllegalAccessException ignore) {
            }
            sb.append(value).append(line);
        }
        sb.append(StringDecoder.decode(""));
        return sb.toString();
    }

    /**
     * 计算竞价报价
     */
    public int computeBidPrice(AdLoader secondBestAdLoader) {
        double startPrice = Math.max(getEcpm(), 0);
        int winnerBidPrice;
        if (secondBestAdLoader != null) {
            winnerBidPrice = BigDecimal.valueOf(Math.min(startPrice, BigDecimal.valueOf(secondBestAdLoader.getEcpm()).add(BigDecimal.ONE).doubleValue())).multiply(BigDecimal.valueOf(100)).intValue();
            AdLog.debug(logTag, StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + sourceId + StringDecoder.decode("") + winnerBidPrice + StringDecoder.decode("") + secondBestAdLoader.getEcpm());
        } else {
            winnerBidPrice = BigDecimal.valueOf(startPrice).multiply(BigDecimal.valueOf(100)).intValue();
            AdLog.debug(logTag, StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + sourceId + StringDecoder.decode("") + winnerBidPrice + StringDecoder.decode(""));
        }
        return winnerBidPrice;
    }

    // 构造成功的参数
    public LinkedHashMap<String, Object> buildSuccessParams(AdLoader secondBestAdLoader) {
        LinkedHashMap<String, Object> paramMap = new LinkedHashMap<>();
        paramMap.put(StringDecoder.decode(""), computeBidPrice(secondBestAdLoader));
        paramMap.put(StringDecoder.decode(""), sourceTypeCode(secondBestAdLoader));
        paramMap.put(StringDecoder.decode(""), (int) (System.currentTimeMillis() / 1000));
        if (secondBestAdLoader != null) {
            paramMap.put(StringDecoder.decode(""), secondBestAdLoader.isCache() ? 3 : 1);
        } else {
            paramMap.put(StringDecoder.decode(""), 4);
        }
        return paramMap;
    }

    public RequestParameters.Builder createRequestBuilder() {
        RequestParameters.Builder builder = new RequestParameters.Builder();
        ArrayMap<String, String> extras = CustomExtraManager.getInstance().getCustomExtras(positionId, isBidding());
        AdLog.info(logTag, StringDecoder.decode("") + positionId + StringDecoder.decode("") + isBidding() + StringDecoder.decode("") + sourceId + StringDecoder.decode("") + (extras != null ? extras.toString() : ""));
        if (extras != null) {
            builder.addCustExt(StringDecoder.decode(""), extras.get(StringDecoder.decode("")))
                    .addCustExt(StringDecoder.decode(""), extras.get(StringDecoder.decode("")))
                    .addCustExt(StringDecoder.decode(""), extras.get(StringDecoder.decode("")))
                    .addCustExt(StringDecoder.decode(""), extras.get(StringDecoder.decode("")));
            statistics.setCustomExtras(extras.toString());
        }
        return builder;
    }

    // 竞价失败
    public LinkedHashMap<String, Object> buildFailParams(AdLoader secondAdLoader) {
        LinkedHashMap<String, Object> paramMap = new LinkedHashMap<>();
        paramMap.put(StringDecoder.decode(""), priceStatus());
        if (secondAdLoader != null) {
            paramMap.put(StringDecoder.decode(""), BigDecimal.valueOf(secondAdLoader.getEcpm()).multiply(BigDecimal.valueOf(100)).intValue());
        }
        paramMap.put(StringDecoder.decode(""), sourceTypeCode(secondAdLoader));
        paramMap.put(StringDecoder.decode(""), (int) (System.currentTimeMillis() / 1000));
        if (secondAdLoader != null) {
            paramMap.put(StringDecoder.decode(""), secondAdLoader.isCache() ? 3 : 1);
        } else {
            paramMap.put(StringDecoder.decode(""), 4);
        }
        paramMap.put(StringDecoder.decode(""), 2);
        paramMap.put(StringDecoder.decode(""), 2);
        String reason = BiddingReasonHelper.getReason(secondAdLoader);
        if (reason != null) {
            paramMap.put(StringDecoder.decode(""), reason);
        }
        return paramMap;
    }

    /**
     * 是否是竞价广告
     */
    public final boolean isBidding() {
        return biddingType == 5;
    }

    @Override
    public void collectAdInfo() {
        String adActKeyValue = null;
        String adIdValue = null;
        String materialTypeValue = null;
        String interactionTypeValue = null;
        String iidValue = null;
        try {
            Object adObject = loadAdObject();
            if (adObject != null) {
                // 通过反射读取广告对象的字段
                ReflectUtils reflectUtils = ReflectUtils.reflect(adObject);
                Object adActKeyObj = reflectUtils.field(StringDecoder.decode("")).get();
                Object adId = reflectUtils.field(StringDecoder.decode("")).get();
                Object materialType = reflectUtils.field(StringDecoder.decode("")).get();
                Object interactionType = reflectUtils.field(StringDecoder.decode("")).get();
                Object iid = reflectUtils.field(StringDecoder.decode("")).get();
                Object imgUrl = reflectUtils.field(StringDecoder.decode("")).get();

                adActKeyValue = adActKeyObj instanceof String ? (String) adActKeyObj : null;
                adIdValue = adId instanceof String ? (String) adId : null;
                materialTypeValue = materialType instanceof String ? (String) materialType : null;
                interactionTypeValue = interactionType instanceof String ? (String) interactionType : null;
                iidValue = iid instanceof String ? (String) iid : null;

                AdLog.debug(logTag, StringDecoder.decode("") + adActKeyValue +
                        StringDecoder.decode("") + adIdValue +
                        StringDecoder.decode("") + materialTypeValue +
                        StringDecoder.decode("") + interactionTypeValue +
                        StringDecoder.decode("") + iidValue +
                        StringDecoder.decode("") + imgUrl);
            }
        } catch (Throwable t) {
            AdLog.debug(logTag, StringDecoder.decode(""));
        }
        statistics.setMaterialType(materialTypeValue);
        statistics.setIid(iidValue);
        statistics.setInteractionType(interactionTypeValue);
        statistics.setAdId(adIdValue);
        statistics.setAdActKey(adActKeyValue);
    }

    public Object loadAdObject() throws Throwable {
        return null;
    }

    // 发送曝光失败
    public void notifyShowFailed(int winnerPrice, String winnerSource) {
        if (adListener == null) {
            return;
        }
        if (adListener instanceof ErrorAdListener) {
            AdErrorInfo error = new AdErrorInfo(winnerPrice, winnerSource);
            ((ErrorAdListener) adListener).onAdShowFailed(error);
        } else {
            adListener.onAdShowFailed();
        }
    }

    @Override
    public void onBiddingFail(AdLoader secondBestAdLoader) {
        super.onBiddingFail(secondBestAdLoader);
        Object adObject = getAdObject();
        if (adObject == null) {
            return;
        }
        LinkedHashMap<String, Object> map = buildFailParams(secondBestAdLoader);
        if (SdkConfig.isDebug()) {
            AdLog.debug(logTag, StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + sourceId + StringDecoder.decode("") + map.toString());
        }
        if (map.get(StringDecoder.decode("")) != null) {
            String.valueOf(map.get(StringDecoder.decode("")));
        }
        BiddingListener biddingListener = (success, message, resultData) -> logBiddingFail(success, message, resultData);

        try {
            if (adObject instanceof SplashAd) {
                ((SplashAd) adObject).biddingFail(map, biddingListener);
            } else if (adObject instanceof NativeResponse) {
                ((NativeResponse) adObject).biddingFail(map, biddingListener);
            } else if (adObject instanceof ExpressResponse) {
                ((ExpressResponse) adObject).biddingFail(map, biddingListener);
            } else if (adObject instanceof RewardVideoAd) {
                ((RewardVideoAd) adObject).biddingFail(map, biddingListener);
            } else if (adObject instanceof ExpressInterstitialAd) {
                ((ExpressInterstitialAd) adObject).biddingFail(map, biddingListener);
            } else if (adObject instanceof FullScreenVideoAd) {
                ((FullScreenVideoAd) adObject).biddingFail(map, biddingListener);
            } else {
                AdLog.warn(logTag, StringDecoder.decode("") + adObject);
            }
        } catch (Exception ignore) {
        }
    }

    @Override
    public void onBiddingSuccess(AdLoader secondBestAdLoader) {
        super.onBiddingSuccess(secondBestAdLoader);
        // 返回真正的 广告对象
        Object adObject = getAdObject();
        if (adObject == null) {
            return;
        }
        LinkedHashMap<String, Object> map = buildSuccessParams(secondBestAdLoader);
        if (SdkConfig.isDebug()) {
            AdLog.debug(logTag, StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + sourceId + StringDecoder.decode("") + map.toString());
        }
        if (map.get(StringDecoder.decode("")) != null) {
            String.valueOf(map.get(StringDecoder.decode("")));
        }
        BiddingListener biddingListener = (success, message, resultData) -> logBiddingSuccess(success, message, resultData);

        try {
            if (adObject instanceof SplashAd) {
                ((SplashAd) adObject).biddingSuccess(map, biddingListener);
            } else if (adObject instanceof NativeResponse) {
                ((NativeResponse) adObject).biddingSuccess(map, biddingListener);
            } else if (adObject instanceof ExpressResponse) {
                ((ExpressResponse) adObject).biddingSuccess(map, biddingListener);
            } else if (adObject instanceof RewardVideoAd) {
                ((RewardVideoAd) adObject).biddingSuccess(map, biddingListener);
            } else if (adObject instanceof ExpressInterstitialAd) {
                ((ExpressInterstitialAd) adObject).biddingSuccess(map, biddingListener);
            } else if (adObject instanceof FullScreenVideoAd) {
                ((FullScreenVideoAd) adObject).biddingSuccess(map, biddingListener);
            } else {
                AdLog.warn(logTag, StringDecoder.decode("") + adObject);
            }
        } catch (Exception ignore) {
        }
    }
}

package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.XYAdHandler;

/**
 * Stand-in for the ad SDK's loader factory, which no registry here serves: it makes a loader for
 * the position's ad source and hands it the handler, native handler and container of the
 * position. The loading time and the auto download count are not kept.
 */
public final class LoaderFactory {

    private LoaderFactory() {
    }

    public static AdLoader create(String positionId, Context context, PositionConfigBean.PositionConfigItem position,
                                  NativeAdHandler nativeAdHandler, AdListener adListener, ViewGroup adContainer,
                                  long loadingTime, String formatType, XYAdHandler adHandler, int maxAutoDownload) {
        AdLoader adLoader = new AdLoader(context, null, position, adListener, null, positionId);
        adLoader.setNativeHandler(nativeAdHandler);
        adLoader.setAdContainer(adContainer);
        adLoader.setAdHandler(adHandler);
        adLoader.getStatisticsAdBean().setFormatType(formatType);
        return adLoader;
    }
}

/*
 * Tests of BiddingLoader through a small subclass whose ad object is fixed when it is built. They
 * cover how a reported price sets the real ecpm, and how the bid price and the success and failure
 * params depend on the second-best loader. They also cover how bidding results reach the SDK's ad
 * objects, how show failures reach each listener form, and what the request builder and
 * collectAdInfo record.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.ArrayMap;

import com.baidu.mobads.sdk.api.BiddingAd;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.SplashAd;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BiddingLoaderTest {

    /** A minimal ad platform's loader: its ad object is the one it was given. */
    static final class PlatformLoader extends BiddingLoader {
        private final Object adObject;

        PlatformLoader(int biddingType, double ecpm, AdListener listener, Object adObject) {
            // Always platform-a at position pos-b. Bidding type 5 makes the loader a bidding one,
            // while type 1 does not, as the first test shows.
            super(RuntimeEnvironment.getApplication(), null, item("platform-a", biddingType, ecpm), listener, null, "pos-b");
            this.adObject = adObject;
        }

        @Override
        public Object getAdObject() {
            return adObject;
        }
    }

    static PositionConfigBean.PositionConfigItem item(String platform, int biddingType, double ecpm) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform(platform);
        item.setBiddingType(biddingType);
        item.setThirdEcpm(ecpm);
        return item;
    }

    /**
     * Builds the one-entry map, keyed by the empty string, that the params builders are compared
     * with.
     */
    private static LinkedHashMap<String, Object> only(Object value) {
        return new LinkedHashMap<>(Collections.singletonMap("", value));
    }

    @Test
    public void reportPriceSetsTheRealEcpmOfABiddingLoader() {
        PlatformLoader loader = new PlatformLoader(5, 10, null, null);
        assertTrue(loader.supportBidding() && loader.isBidding());
        assertEquals("", loader.priceStatus());
        // A price of "250" gives a real ecpm of 2.5, a hundredth of it. An empty price gives -1
        // and text that does not parse gives -2, and priceStatus stays empty throughout.
        loader.reportPrice(null, "250");
        assertEquals(2.5, loader.getRealEcpm(), 0);
        assertEquals("", loader.priceStatus());
        loader.reportPrice("", "");
        assertEquals(-1, loader.getRealEcpm(), 0);
        assertEquals("", loader.priceStatus());
        loader.reportPrice(null, "cheap");
        assertEquals(-2, loader.getRealEcpm(), 0);
        assertEquals("", loader.priceStatus());

        PlatformLoader notBidding = new PlatformLoader(1, 10, null, null);
        // A loader of bidding type 1 ignores the reported price and keeps a real ecpm of 0.
        notBidding.reportPrice(null, "250");
        assertEquals(0, notBidding.getRealEcpm(), 0);
    }

    @Test
    public void bidPriceAndParamsFollowTheSecondBest() {
        PlatformLoader loader = new PlatformLoader(5, 10, null, null);
        AdLoader second = new AdLoader(RuntimeEnvironment.getApplication(), null, item("platform-b", 0, 5), null, null, "pos-b");
        // Against a second with ecpm 5 the bid is 600. With no second, or a second above its own
        // ecpm of 10, the bid is 1000, and a negative ecpm bids 0.
        assertEquals(600, loader.computeBidPrice(second));
        assertEquals(1000, loader.computeBidPrice(null));
        assertEquals(1000, loader.computeBidPrice(new PlatformLoader(5, 20, null, null)));
        assertEquals(0, new PlatformLoader(5, -3, null, null).computeBidPrice(null));

        // Success params carry 4 with no second, 1 for a second, and 3 once that second is cached.
        // Failure params carry the second's platform, or 2 when there is no second.
        assertEquals(only(4), loader.buildSuccessParams(null));
        assertEquals(only(1), loader.buildSuccessParams(second));
        second.getStatisticsAdBean().setCached(true);
        assertEquals(only(3), loader.buildSuccessParams(second));
        assertEquals(only("platform-b"), loader.buildFailParams(second));
        assertEquals(only(2), loader.buildFailParams(null));
    }

    @Test
    public void biddingResultsReachThePlatformsAdObject() {
        AdLoader second = new AdLoader(RuntimeEnvironment.getApplication(), null, item("platform-b", 0, 5), null, null, "pos-b");
        SplashAd splash = new SplashAd();
        PlatformLoader winner = new PlatformLoader(5, 10, null, splash);
        // The winner marks its SplashAd as won and hands it the params that buildSuccessParams
        // makes. A losing NativeResponse is marked lost and gets the second's platform.
        winner.onBiddingSuccess(second);
        assertEquals(Boolean.TRUE, splash.getWon());
        assertEquals(winner.buildSuccessParams(second), splash.getBiddingParams());

        NativeResponse response = new NativeResponse();
        new PlatformLoader(5, 10, null, response).onBiddingFail(second);
        assertEquals(Boolean.FALSE, response.getWon());
        assertEquals(only("platform-b"), response.getBiddingParams());

        // An ad object of another type, or none at all, is passed over without an exception, and a
        // fresh SplashAd's won flag starts as null.
        new PlatformLoader(5, 10, null, "not an ad").onBiddingSuccess(second);
        new PlatformLoader(5, 10, null, null).onBiddingFail(second);
        BiddingAd untouched = new SplashAd();
        assertNull(untouched.getWon());
    }

    @Test
    public void showFailuresGoToTheListenerInItsOwnForm() {
        List<Object> heard = new ArrayList<>();
        ErrorAdListener errorListener = new ErrorAdListener() {
            @Override
            public void onAdShowFailed(AdErrorInfo error) {
                heard.add(error);
            }

            @Override
            public void onAdShowFailed() {
                heard.add("plain on error listener");
            }
        };
        // An ErrorAdListener gets the overload with an AdErrorInfo of code and message, and a
        // plain listener gets the no-argument call. A null listener is skipped, so two calls are
        // heard.
        new PlatformLoader(5, 10, errorListener, null).notifyShowFailed(700, "platform-b");
        new PlatformLoader(5, 10, () -> heard.add("plain"), null).notifyShowFailed(700, "platform-b");
        new PlatformLoader(5, 10, null, null).notifyShowFailed(700, "platform-b");
        assertEquals(2, heard.size());
        assertEquals(new AdErrorInfo(700, "platform-b"), heard.get(0));
        assertEquals("plain", heard.get(1));
    }

    @Test
    public void requestBuilderTakesTheCustomExtrasAndAdInfoIsCollected() {
        PlatformLoader loader = new PlatformLoader(5, 10, null, null);
        // Without custom extras for pos-b, the statistics bean's extras stay null. Once
        // CustomExtraManager holds a map for that position, the next builder call stores the map's
        // toString.
        loader.createRequestBuilder();
        assertNull(loader.getStatisticsAdBean().getCustomExtras());
        ArrayMap<String, String> extras = new ArrayMap<>();
        extras.put("", "value");
        CustomExtraManager.getInstance().setCustomExtras("pos-b", extras);
        loader.createRequestBuilder();
        assertEquals(extras.toString(), loader.getStatisticsAdBean().getCustomExtras());

        // collectAdInfo replaces the stale ad id, leaving null for this loader, and leaves cached
        // false.
        loader.getStatisticsAdBean().setAdId("stale");
        loader.collectAdInfo();
        assertNull(loader.getStatisticsAdBean().getAdId());
        assertFalse(loader.getStatisticsAdBean().isCached());
    }
}

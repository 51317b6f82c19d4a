/*
 * Robolectric tests of AdRequestFlow, which takes a requesting AdLoader and a position, asks the
 * server set in SdkConfig, and ends each run with one report whose state is a STEP_ constant.
 * Before each test, setUp turns the switch on and registers an AdPlatformTarget under the empty
 * platform key. Pools in XYAdHandler and LoaderPools hold earlier loaders, which a new server
 * result may claim or be held behind. The last test calls matchCandidates and attachCandidates
 * directly.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.torrerix.component.TestServer;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedSet;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdRequestFlowTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppEnvironment.init(app, true);
        // The STEP_NO_PLATFORM_CONFIG case later replaces this entry with a DirectPlatform under
        // the same key, so each test starts by registering it again.
        ConfigManager.getInstance().addPlatform("", new AdPlatformTarget());
        // The switch is shared state, so it is turned on before every test as well as after the
        // disabled case.
        SwitchConfig.getInstance().setEnabled(true);
    }

    /**
     * Builds a loader of ad type 1 for the position. Its tracking type is what matchCandidates
     * compares with the target, as the last test shows.
     */
    private AdLoader loader(String positionId, String adId, String platform, String trackingType, XYAdHandler handler) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(adId);
        item.setAdPlatform(platform);
        item.setAdType(1);
        AdLoader loader = new AdLoader(app, null, item, null, null, positionId);
        loader.getStatisticsAdBean().setTrackingType(trackingType);
        loader.setAdHandler(handler);
        return loader;
    }

    /** Starts the flow for the loader and returns the step of the report it ends with. */
    private int run(AdLoader adLoader, PositionConfigBean.PositionConfigItem position) throws Exception {
        // Counting reports before the call lets the wait end on the first new one, and the next
        // check confirms that exactly one was added.
        int before = ReportSender.getReports().size();
        AdRequestFlow.prepareRequest(app, adLoader.getPositionId(), adLoader, position);
        // awaitMain idles the main looper until a report appears, so work the flow posts there can
        // finish.
        TestServer.awaitMain(() -> ReportSender.getReports().size() > before);
        assertEquals(before + 1, ReportSender.getReports().size());
        return ReportSender.getReports().get(before).getInt("state");
    }

    /**
     * A named position of type 3; passing null instead gives STEP_NO_HANDLER below.
     */
    private PositionConfigBean.PositionConfigItem position() {
        PositionConfigBean.PositionConfigItem position = new PositionConfigBean.PositionConfigItem();
        position.setAdName("name");
        position.setAdPositionType(3);
        return position;
    }

    @Test
    public void aNewLoaderFromTheServerIsAttachedToTheMatchingPool() throws Exception {
        XYAdHandler handler = new XYAdHandler("pos-1");
        AdLoader pooled = loader("pos-1", "old", "platform-a", "track-1", handler);
        // Putting a loader under the handler's pool key before the request gives the server result
        // a pool to join.
        handler.addToPool(handler.getPoolKey(), pooled);
        AdLoader requester = loader("pos-1", "ad-1", "platform-a", "track-1", handler);
        PositionConfigBean.PositionConfigItem position = position();
        // The body's single value "5" becomes the position's ad id and a third-party ecpm of 5.0,
        // and the position's ad type ends as 3.
        try (TestServer server = new TestServer(200, "{\"\": \"5\"}")) {
            SdkConfig.init(new SdkConfig.Params(null, server.getUrl()));
            // The whole flow sends a single request.
            assertEquals(AdRequestFlow.STEP_SUCCESS, run(requester, position));
            assertEquals(1, server.getRequests().size());
        }
        assertEquals("5", position.getAdId());
        assertEquals(5.0, position.getThirdEcpm(), 0);
        assertEquals(3, position.getAdType());

        // The handler's first holder set now holds two loaders, and its first is a newly made
        // loader that is neither the pooled loader nor the requester.
        SortedSet<LoaderHolder> pool = handler.getLoaderPool().getHolderSets().iterator().next();
        assertEquals(2, pool.size());
        AdLoader created = pool.first().loader;
        assertNotSame(pooled, created);
        assertNotSame(requester, created);
        assertTrue(created.hasStatus(2) && created.hasStatus(4));
        assertEquals(5, created.getStatisticsAdBean().getSourceType());
        assertSame(handler, created.getAdHandler());
        // The pooled loader with the same platform and tracking type is the one claimed: it is
        // marked in use with status 16, and the requester stays free.
        assertTrue(pooled.isInUse() && pooled.hasStatus(16));
        assertFalse(requester.isInUse());
    }

    @Test
    public void laterPoolsDoNotFailAResolvedFlow() throws Exception {
        XYAdHandler handler = new XYAdHandler("pos-6");
        // This position has loaders in three pools: the handler's, a global pool whose loader is
        // already used, and a primary pool with a free one. The flow still ends in STEP_SUCCESS,
        // so what it meets in the later pools does not undo a result it has already resolved.
        handler.addToPool(handler.getPoolKey(), loader("pos-6", "old", "platform-a", "track-6", handler));
        AdLoader used = loader("pos-6", "used", "platform-a", "track-6", null);
        used.setUsed(true);
        LoaderPools.getGlobalPool().put("pos-6", used);
        LoaderPools.getPrimaryPool().put("pos-6", loader("pos-6", "free", "platform-a", "track-6", null));
        try (TestServer server = new TestServer(200, "{\"\": \"6\"}")) {
            SdkConfig.init(new SdkConfig.Params(null, server.getUrl()));
            assertEquals(AdRequestFlow.STEP_SUCCESS, run(loader("pos-6", "ad-6", "platform-a", "track-6", handler), position()));
        }
    }

    @Test
    public void theFlowStopsWithItsOwnStep() throws Exception {
        // One handler serves every case, and each case changes a single input so that the flow
        // stops at that input's own step.
        XYAdHandler handler = new XYAdHandler("pos-2");
        // A 500 from the server gives STEP_ERROR.
        try (TestServer server = new TestServer(500, "{}")) {
            SdkConfig.init(new SdkConfig.Params(null, server.getUrl()));
            assertEquals(AdRequestFlow.STEP_ERROR, run(loader("pos-2", "ad-2", "platform-a", "track-2", handler), position()));
        }
        // A 200 body without the expected value gives STEP_SOURCE_ID_NULL.
        try (TestServer server = new TestServer(200, "{\"other\": 1}")) {
            SdkConfig.init(new SdkConfig.Params(null, server.getUrl()));
            assertEquals(AdRequestFlow.STEP_SOURCE_ID_NULL, run(loader("pos-2", "ad-2", "platform-a", "t", handler), position()));
        }
        // The same body that succeeded in the first test gives STEP_NO_MATCH_ORGS when the
        // handler's pool holds no loader.
        try (TestServer server = new TestServer(200, "{\"\": \"5\"}")) {
            SdkConfig.init(new SdkConfig.Params(null, server.getUrl()));
            assertEquals(AdRequestFlow.STEP_NO_MATCH_ORGS, run(loader("pos-2", "ad-2", "platform-a", "t", handler), position()));
        }

        // The switch is turned back on at once because later cases and tests share it.
        SwitchConfig.getInstance().setEnabled(false);
        assertEquals(AdRequestFlow.STEP_CONFIG_DISABLED, run(loader("pos-2", "ad-2", "platform-a", "t", handler), position()));
        SwitchConfig.getInstance().setEnabled(true);

        assertEquals(AdRequestFlow.STEP_NO_HANDLER, run(loader("pos-2", "ad-2", "platform-a", "t", handler), null));
        AdLoader busy = loader("pos-2", "ad-2", "platform-a", "t", handler);
        // Status 16, the mark a claimed loader gets in the first test, makes a requester not
        // ready.
        busy.addStatus(16);
        assertEquals(AdRequestFlow.STEP_LOADER_NOT_READY, run(busy, position()));
        assertEquals(AdRequestFlow.STEP_EMPTY_AD_ID, run(loader("pos-2", "", "platform-a", "t", handler), position()));

        // A loader built without the helper, with ad type 2 and no platform, tracking type or
        // handler, gives STEP_BAD_SOURCE.
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("ad-2");
        item.setAdType(2);
        assertEquals(AdRequestFlow.STEP_BAD_SOURCE, run(new AdLoader(app, null, item, null, null, "pos-2"), position()));

        // Swapping in a DirectPlatform comes last so that no earlier case sees it, and it gives
        // STEP_NO_PLATFORM_CONFIG for platform-a.
        ConfigManager.getInstance().addPlatform("", new DirectPlatform());
        assertEquals(AdRequestFlow.STEP_NO_PLATFORM_CONFIG, run(loader("pos-2", "ad-2", "platform-a", "t", handler), position()));
    }

    @Test
    public void aDirectPlatformLoaderIsHeldWhileAnotherOfItsPositionIsInUse() throws Exception {
        XYAdHandler handler = new XYAdHandler("pos-3");
        // Both loaders of pos-3 use the empty platform and share the handler's pool, and the first
        // one is holding.
        AdLoader inUse = loader("pos-3", "shown", "", "t", handler);
        inUse.setHolding(true);
        handler.addToPool(handler.getPoolKey(), inUse);
        AdLoader requester = loader("pos-3", "ad-3", "", "t", handler);
        handler.addToPool(handler.getPoolKey(), requester);

        // With the other loader of its position holding, the request is still sent, and the
        // requester itself is marked in use with status 16.
        assertEquals(AdRequestFlow.STEP_REQUEST_SENT, run(requester, position()));
        assertTrue(requester.isInUse() && requester.hasStatus(16));

        // A loader of another position, with its own empty handler, is sent too but stays free.
        AdLoader free = loader("pos-4", "ad-4", "", "t", new XYAdHandler("pos-4"));
        assertEquals(AdRequestFlow.STEP_REQUEST_SENT, run(free, position()));
        assertFalse(free.isInUse());
    }

    @Test
    public void matchCandidatesTellsMissResolvedErrorAndSamePosition() {
        LoaderPools.Pool pool = new LoaderPools.Pool();
        List<AdRequestFlow.LoaderCandidate> candidates = new ArrayList<>();
        // An empty pool gives AD_MISS.
        assertEquals(AdRequestFlow.AD_MISS, AdRequestFlow.matchCandidates(pool.getHolderSets(), "pos", "t", candidates, "pool", "log"));
        // A loader whose tracking type differs from "t" is still a miss.
        pool.put("k", loader("pos", "a", "platform-a", "other", null));
        assertEquals(AdRequestFlow.AD_MISS, AdRequestFlow.matchCandidates(pool.getHolderSets(), "pos", "t", candidates, "pool", "log"));

        // A loader with the empty platform and another tracking type gives AD_SAME_POSITION and is
        // added as a candidate that is not ready.
        AdLoader samePosition = loader("pos", "b", "", "other", null);
        pool.put("k", samePosition);
        assertEquals(AdRequestFlow.AD_SAME_POSITION, AdRequestFlow.matchCandidates(pool.getHolderSets(), "pos", "t", candidates, "pool", "log"));
        assertEquals(1, candidates.size());
        assertFalse(AdRequestFlow.LoaderCandidate.isReady(candidates.get(0)));
        // Once that loader is holding it no longer counts, and with the list cleared the lookup
        // misses again.
        samePosition.setHolding(true);
        candidates.clear();
        assertEquals(AdRequestFlow.AD_MISS, AdRequestFlow.matchCandidates(pool.getHolderSets(), "pos", "t", candidates, "pool", "log"));

        AdLoader matching = loader("pos", "c", "platform-a", "t", null);
        pool.put("k", matching);
        // A loader with tracking type "t" resolves the match, and its candidate is ready.
        assertEquals(AdRequestFlow.AD_RESOLVED, AdRequestFlow.matchCandidates(pool.getHolderSets(), "pos", "t", candidates, "pool", "log"));
        assertTrue(AdRequestFlow.LoaderCandidate.isReady(candidates.get(0)));

        AdLoader newLoader = loader("pos", "d", "platform-a", "t", null);
        // attachCandidates with false consumes the candidates and marks the matched loader in use.
        // The pool then holds four entries: the three loaders put under "k" and the new loader.
        assertTrue(AdRequestFlow.attachCandidates(candidates, newLoader, false, "log"));
        assertTrue(candidates.isEmpty());
        assertTrue(matching.isInUse());
        assertEquals(4, pool.getHolderSets().iterator().next().size());

        // Once the matched loader is used, the same lookup gives AD_ERROR instead of AD_RESOLVED.
        matching.setUsed(true);
        assertEquals(AdRequestFlow.AD_ERROR, AdRequestFlow.matchCandidates(pool.getHolderSets(), "pos", "t", candidates, "pool", "log"));
    }
}

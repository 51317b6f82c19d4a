package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

/**
 * Stand-in for the ad SDK's bidding loss reason, which no registry here serves: the source that
 * won, or none when no other loader bid.
 */
public final class BiddingReasonHelper {

    private BiddingReasonHelper() {
    }

    public static String getReason(AdLoader winner) {
        return winner == null ? null : winner.getSource().getSourceType();
    }
}

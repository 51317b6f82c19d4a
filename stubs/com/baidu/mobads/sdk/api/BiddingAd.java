package com.baidu.mobads.sdk.api;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Stand-in for what the Baidu ad SDK's ad objects share, which no registry here serves: an ad
 * takes the bidding result of the app's own auction, keeps it, and tells the listener it was taken.
 */
public abstract class BiddingAd {

    private Boolean won;
    private LinkedHashMap<String, Object> biddingParams;

    public void biddingSuccess(LinkedHashMap<String, Object> params, BiddingListener listener) {
        takeResult(true, params, listener);
    }

    public void biddingFail(LinkedHashMap<String, Object> params, BiddingListener listener) {
        takeResult(false, params, listener);
    }

    private void takeResult(boolean win, LinkedHashMap<String, Object> params, BiddingListener listener) {
        won = win;
        biddingParams = params;
        if (listener != null) {
            listener.onBiddingResult(true, win ? "win" : "loss", new HashMap<>(params));
        }
    }

    public Boolean getWon() {
        return won;
    }

    public LinkedHashMap<String, Object> getBiddingParams() {
        return biddingParams;
    }
}

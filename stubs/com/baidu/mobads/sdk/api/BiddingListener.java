package com.baidu.mobads.sdk.api;

import java.util.HashMap;

/**
 * Stand-in for the Baidu ad SDK's bidding result listener, which no registry here serves.
 */
public interface BiddingListener {
    void onBiddingResult(boolean success, String message, HashMap<String, Object> resultData);
}

package com.baidu.mobads.sdk.api;

/**
 * Stand-in for the Baidu ad SDK's ExpressInterstitialAd, which no registry here serves.
 */
public class ExpressInterstitialAd extends BiddingAd {
}

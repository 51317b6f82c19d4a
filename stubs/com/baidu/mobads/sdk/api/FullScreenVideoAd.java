package com.baidu.mobads.sdk.api;

/**
 * Stand-in for the Baidu ad SDK's FullScreenVideoAd, which no registry here serves.
 */
public class FullScreenVideoAd extends BiddingAd {
}

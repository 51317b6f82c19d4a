package com.baidu.mobads.sdk.api;

/**
 * Stand-in for the Baidu ad SDK's SplashAd, which no registry here serves.
 */
public class SplashAd extends BiddingAd {
}

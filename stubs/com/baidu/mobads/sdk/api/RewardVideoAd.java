package com.baidu.mobads.sdk.api;

/**
 * Stand-in for the Baidu ad SDK's RewardVideoAd, which no registry here serves.
 */
public class RewardVideoAd extends BiddingAd {
}

package com.baidu.mobads.sdk.api;

/**
 * Stand-in for the Baidu ad SDK's ExpressResponse, which no registry here serves.
 */
public class ExpressResponse extends BiddingAd {
}

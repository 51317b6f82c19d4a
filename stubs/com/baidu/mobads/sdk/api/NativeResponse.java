package com.baidu.mobads.sdk.api;

/**
 * Stand-in for the Baidu ad SDK's NativeResponse, which no registry here serves.
 */
public class NativeResponse extends BiddingAd {
}

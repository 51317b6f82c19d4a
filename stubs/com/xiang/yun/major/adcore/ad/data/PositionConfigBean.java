package com.xiang.yun.major.adcore.ad.data;

import lombok.Data;

/**
 * Stand-in for the ad SDK's position configuration, which no registry here serves: one item is
 * the configuration of an ad source on an ad position.
 */
public class PositionConfigBean {

    @Data
    public static class PositionConfigItem {
        private String adPlatform;
        private String adId;
        private String adName;
        private int adType;
        private String adTypeName;
        private int adPositionType;
        private double thirdEcpm;
        private int biddingType;
        private int priority;
        private int weight;
        private int positionIndex;
    }
}

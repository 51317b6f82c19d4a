/*
 * Plain field holder; Lombok @Data generates getters, setters, equals, hashCode and toString.
 */
package unnamed;

import lombok.Data;

/**
 * Stand-in for the ad SDK's statistics of one ad source, which no registry here serves.
 */
@Data
public class StatisticsAdBean {
    private String adId;
    private String adPlatform;
    private String adSource;
    private String adSourceName;
    private String adName;
    private String adStyle;
    private String adSummary;
    private String adExtra;
    private String positionId;
    private String targetPositionId;
    private String trackingType;
    private String formatType;
    private String platformAppId;
    private double targetEcpm;
    private String debugTag;
    private long startTime;
    private int sourceType;
    private boolean cached;
    private String customExtras;
    private String materialType;
    private String iid;
    private String interactionType;
    private String adActKey;
}

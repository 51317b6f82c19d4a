package unnamed;

/**
 * Stand-in for the ad SDK's configured ad platform, which no registry here serves.
 */
public class AdPlatformTarget {
}

package unnamed;

/**
 * Stand-in for the ad SDK's directly connected ad platform, which no registry here serves.
 */
public class DirectPlatform extends AdPlatformTarget {
}

package unnamed;

/**
 * Stand-in for the ad SDK's handler of native ads, which no registry here serves.
 */
public interface NativeAdHandler {
}

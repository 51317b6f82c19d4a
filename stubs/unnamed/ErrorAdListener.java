package unnamed;

/**
 * Stand-in for the ad SDK's ad listener that also takes the error, which no registry here serves.
 */
public interface ErrorAdListener extends AdListener {
    void onAdShowFailed(AdErrorInfo error);
}

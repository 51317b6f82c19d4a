package unnamed;

/**
 * Stand-in for the ad SDK's ad listener, which no registry here serves.
 */
public interface AdListener {
    void onAdShowFailed();
}

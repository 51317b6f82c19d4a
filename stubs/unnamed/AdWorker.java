package unnamed;

/**
 * Stand-in for the ad SDK's ad worker that owns a loader, which no registry here serves.
 */
public class AdWorker {
}

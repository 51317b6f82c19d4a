package unnamed;

/**
 * Stand-in for the ad SDK's price report listener, which no registry here serves.
 */
public interface ReportPriceListener {
}

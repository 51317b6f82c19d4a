package unnamed;

import lombok.Value;

/**
 * Stand-in for the ad SDK's show error, which no registry here serves: the winning price and
 * source.
 */
@Value
public class AdErrorInfo {
    int winnerPrice;
    String winnerSource;
}

package unnamed;

/**
 * Stand-in for the ad SDK's configuration, which no registry here serves: the host hands in the
 * SDK's parameters (the price decryption key and the ad server's address).
 */
public final class SdkConfig {

    private static Params params;

    private SdkConfig() {
    }

    public static void init(Params sdkParams) {
        params = sdkParams;
    }

    public static Params getParams() {
        return params;
    }

    public static boolean isDebug() {
        return AppEnvironment.isDebug();
    }

    public static final class Params {
        private final String decryptKey;
        private final String adServerUrl;

        public Params(String decryptKey, String adServerUrl) {
            this.decryptKey = decryptKey;
            this.adServerUrl = adServerUrl;
        }

        public String getDecryptKey() {
            return decryptKey;
        }

        public String getAdServerUrl() {
            return adServerUrl;
        }
    }
}

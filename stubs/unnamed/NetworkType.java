package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Stand-in for the ad SDK's network type helper, which no registry here serves: the type name of
 * the active network, or "none".
 */
public final class NetworkType {

    private NetworkType() {
    }

    public static String get(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info == null ? "none" : info.getTypeName();
    }
}

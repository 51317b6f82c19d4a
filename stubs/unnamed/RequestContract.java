package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Stand-in for the ad SDK's request callbacks, which no registry here serves.
 */
public final class RequestContract {

    private RequestContract() {
    }

    public interface ResponseCallback<T> extends Response.Listener<T> {
    }

    public interface ErrorCallback {
        void onError(VolleyError error);
    }
}

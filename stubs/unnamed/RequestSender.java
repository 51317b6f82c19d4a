package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONObject;

/**
 * Stand-in for the ad SDK's client of its ad server, which no registry here serves: it posts the
 * request as JSON through Volley to the address in SdkConfig's parameters; the answer or the
 * VolleyError comes back on the main thread.
 */
public final class RequestSender {

    private static RequestQueue queue;

    private RequestSender() {
    }

    public static synchronized void send(Context context, JSONObject request,
                                         Response.Listener<JSONObject> listener,
                                         Response.ErrorListener errorListener) {
        if (queue == null) {
            queue = Volley.newRequestQueue(context.getApplicationContext(), new HurlStack());
        }
        queue.add(new JsonObjectRequest(Request.Method.POST, SdkConfig.getParams().getAdServerUrl(), request,
                listener, errorListener));
    }
}

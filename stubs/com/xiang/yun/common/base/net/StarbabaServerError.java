package com.xiang.yun.common.base.net;

import com.android.volley.VolleyError;

/**
 * Stand-in for the ad SDK's server error, which no registry here serves: an error the ad server
 * answered with.
 */
public class StarbabaServerError extends VolleyError {

    public StarbabaServerError(String message) {
        super(message);
    }
}

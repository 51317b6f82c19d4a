package com.baidu.mobads.sdk.api;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the Baidu ad SDK's request parameters, which no registry here serves: the builder
 * keeps the custom extras of a request.
 */
public class RequestParameters {

    public static class Builder {
        private final Map<String, String> custExt = new LinkedHashMap<>();

        public Builder addCustExt(String key, String value) {
            custExt.put(key, value);
            return this;
        }
    }
}

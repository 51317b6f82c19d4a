/*
 * Requests run on a shared cached thread pool and report back on the main looper. init copies the
 * builder's log and retry flags into static fields that every later call reads. An HTTP error
 * status still reaches onResponse, carrying the error stream's body. Only an IOException goes to
 * onError, with code -1, and when retry is on it does so after one extra attempt.
 */
package com.relax.game.utils.net;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the network SDK of the same name, which no registry here serves. It does real HTTP
 * on a background thread: GET sends the params as the query string, POST sends them as a JSON
 * body. The status code and body come back on the main thread through onResponse, a failed
 * connection through onError.
 */
public final class GameNetSdk {

    private static final String TAG = "GameNetSdk";
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static boolean enableLog;
    private static boolean needRetry;

    private GameNetSdk() {
    }

    public static void init(ParamsBuilder builder) {
        enableLog = builder.enableLog;
        needRetry = builder.needRetry;
    }

    public static void get(String url, JSONObject params, HttpCallback callback) {
        StringBuilder query = new StringBuilder();
        for (Iterator<String> keys = params.keys(); keys.hasNext(); ) {
            String key = keys.next();
            query.append(query.length() == 0 ? "" : "&").append(URLEncoder.encode(key, StandardCharsets.UTF_8))
                    .append('=').append(URLEncoder.encode(params.optString(key), StandardCharsets.UTF_8));
        }
        String fullUrl = query.length() == 0 ? url : url + (url.contains("?") ? "&" : "?") + query;
        EXECUTOR.execute(() -> call("GET", fullUrl, null, callback));
    }

    public static void post(String url, JSONObject params, HttpCallback callback) {
        String body = params.toString();
        EXECUTOR.execute(() -> call("POST", url, body, callback));
    }

    private static void call(String method, String url, String body, HttpCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        for (int attempt = 0; ; attempt++) {
            try {
                ResponseData response = execute(method, url, body);
                main.post(() -> callback.onResponse(response));
                return;
            } catch (IOException e) {
                if (enableLog) {
                    Log.w(TAG, method + " " + url + " failed", e);
                }
                if (!needRetry || attempt > 0) {
                    main.post(() -> callback.onError(new ResponseData(-1, String.valueOf(e.getMessage()))));
                    return;
                }
            }
        }
    }

    private static ResponseData execute(String method, String url, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod(method);
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    stream.transferTo(bytes);
                }
            }
            if (enableLog) {
                Log.d(TAG, method + " " + url + " -> " + code);
            }
            return new ResponseData(code, bytes.toString(StandardCharsets.UTF_8));
        } finally {
            connection.disconnect();
        }
    }

    public static final class ParamsBuilder {
        private boolean enableLog;
        private boolean needRetry;

        public ParamsBuilder enableLog(boolean enableLog) {
            this.enableLog = enableLog;
            return this;
        }

        public ParamsBuilder needRetry(boolean needRetry) {
            this.needRetry = needRetry;
            return this;
        }
    }

    public interface HttpCallback {
        void onError(ResponseData response);

        void onResponse(ResponseData response);
    }

    public static final class ResponseData {
        public final int code;
        public final String body;

        public ResponseData(int code, String body) {
            this.code = code;
            this.body = body;
        }
    }
}

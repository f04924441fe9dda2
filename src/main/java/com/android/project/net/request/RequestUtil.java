/*
 * Runs GET requests on a shared thread pool and hands the outcome back on the main thread. request
 * adds the encoded query to the url and opens the connection with fixed timeouts. For status 200
 * it reads the body through Gson into the caller's class, and any other status passes through with
 * null data. I/O failures, including a malformed url, go to onInternError instead of onComplete,
 * and the connection is closed either way.
 */
package com.android.project.net.request;

import android.os.Handler;
import android.os.Looper;

import com.android.project.net.callback.ResponseCallback;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Asynchronous GET requests whose JSON answer is read into a given class.
 */
public class RequestUtil {

    /**
     * Used for both the connect timeout and the read timeout, so a stalled server ends in
     * onInternError after 15 seconds of either.
     */
    private static final int TIMEOUT_MS = 15000;
    /**
     * Makes threads as needed and reuses idle ones, so requests running at the same time don't
     * wait on each other.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    /**
     * Sends a GET to url with params (may be null) as its query, off the main thread, and hands
     * the answer to callback on the main thread.
     */
    public static void request(String url, Map<String, String> params, Class<?> clazz, ResponseCallback callback) {
        // Bound to the main looper, so request can be called from any thread.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url + query(params)).openConnection();
                connection.setConnectTimeout(TIMEOUT_MS);
                connection.setReadTimeout(TIMEOUT_MS);
                int code = connection.getResponseCode();
                String msg = connection.getResponseMessage();
                Object data = null;
                if (code == HttpURLConnection.HTTP_OK) {
                    try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                        data = new Gson().fromJson(reader, clazz);
                    } catch (JsonParseException e) {
                        // A body that isn't valid JSON for clazz still reaches onComplete, with
                        // code 200, null data and the parse error as msg.
                        msg = e.getMessage();
                    }
                }
                // Copied into final locals because the lambda cannot capture msg, which may be
                // reassigned above.
                Object result = data;
                String message = msg;
                mainHandler.post(() -> callback.onComplete(result, code, message));
            } catch (IOException e) {
                mainHandler.post(() -> callback.onInternError(-1, e.toString()));
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        });
    }

    private static String query(Map<String, String> params) throws UnsupportedEncodingException {
        if (params == null || params.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // The first pair starts with '?' and the rest join with '&'. Keys and values are
            // form-encoded, so {q: "a b"} gives "?q=a+b".
            sb.append(sb.length() == 0 ? '?' : '&')
                    .append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                    .append('=')
                    .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        return sb.toString();
    }
}

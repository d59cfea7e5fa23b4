package com.altato;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Per-request options carried inside the request data; ApiServiceImpl reads SERVICE_TIMEOUT (ms).
 */
public class RequestOptions {
    public static final String SERVICE_TIMEOUT = "SERVICE_TIMEOUT";

    public static JSONObject setRequestTimeout(JSONObject jo, int timeoutMillis) {
        try {
            jo.put(SERVICE_TIMEOUT, timeoutMillis);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return jo;
    }
}

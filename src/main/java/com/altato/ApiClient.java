/*
 * Sends a parameter map as JSON by POST on a new thread, and hands the parsed reply to the
 * callback on that same background thread, not the main one. The address is read from the platform
 * settings at send time. Any exception ends in onFailure, including a missing address, an HTTP
 * error status, an unparseable body or one thrown inside onSuccess itself. A null callback drops
 * the result silently.
 */
package com.altato;

import com.alibaba.fastjson.JSON;
import com.jalnovel.platform.stackclient.bean.TemplateDataiResponse;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Posts an event report as JSON to the setting operateUrl of platform_api_config.properties, on a
 * background thread; the reply {code, message} goes to the callback.
 */
public class ApiClient {
    public static void post(final Map<String, String> headers, final Map<String, Object> params, final ApiCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The address is read on every call, so a changed setting applies to the next
                    // post; a null address makes the URL constructor throw, which is reported as a
                    // failure.
                    String url = PlatformApiConfig.getInstance().getClient().getServerSettingInfo().getProperties("operateUrl");
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                    if (headers != null) {
                        for (Map.Entry<String, String> e : headers.entrySet()) {
                            conn.setRequestProperty(e.getKey(), e.getValue());
                        }
                    }
                    ByteArrayOutputStream buf = new ByteArrayOutputStream();
                    try {
                        try (OutputStream out = conn.getOutputStream()) {
                            out.write(JSON.toJSONString(params).getBytes(StandardCharsets.UTF_8));
                        }
                        // Reading the response completes the exchange; an HTTP error status makes
                        // getInputStream throw here.
                        try (InputStream in = conn.getInputStream()) {
                            byte[] chunk = new byte[4096];
                            int n;
                            while ((n = in.read(chunk)) != -1) {
                                buf.write(chunk, 0, n);
                            }
                        }
                    } finally {
                        // disconnect runs even when writing or reading fails, before the exception
                        // reaches the outer catch.
                        conn.disconnect();
                    }
                    // The whole body is already buffered, so it is decoded as UTF-8 after the
                    // connection is closed.
                    TemplateDataiResponse resp = JSON.parseObject(buf.toString("UTF-8"), TemplateDataiResponse.class);
                    if (callback != null) {
                        callback.onSuccess(resp);
                    }
                } catch (Exception e) {
                    if (callback != null) {
                        callback.onFailure(e);
                    }
                }
            }
        }).start();
    }
}

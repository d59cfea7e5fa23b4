// Stand-in for NetEase NIM SDK (stand-in internals): posts {"service", "content"} as JSON to the stand-in IM
// server's address and reads {"errCode", "errMsg", "content"} back.
package com.netease.nimlib.standin;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HttpTransport implements NimTransport {
    private final String url;

    public HttpTransport(String link) {
        this.url = link.startsWith("http") ? link : "http://" + link + "/nim";
    }

    @Override
    public JSONObject call(String service, JSONObject content) throws NimException {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setConnectTimeout(3000);
            c.setReadTimeout(10000);
            c.setDoOutput(true);
            c.setRequestMethod("POST");
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            byte[] body = new JSONObject().put("service", service).put("content", content).toString()
                    .getBytes(StandardCharsets.UTF_8);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body);
            }
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                byte[] b = new byte[8192];
                for (int n; (n = in.read(b)) > 0; ) {
                    buf.write(b, 0, n);
                }
            }
            JSONObject reply = new JSONObject(buf.toString("UTF-8"));
            int code = reply.optInt("errCode", -1);
            if (code != 0) {
                throw new NimException(code, reply.optString("errMsg"));
            }
            JSONObject data = reply.optJSONObject("content");
            return data != null ? data : new JSONObject();
        } catch (IOException | JSONException e) {
            throw new NimException(408, String.valueOf(e));
        }
    }

    @Override
    public boolean pushes() {
        return false;
    }
}

package com.ixnotro.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/** One request as a handler sees it: the code, the content, the app session and the state. */
public class Call {
    public final State state;
    public final String service;
    public final String sessionId;
    public final JsonObject content;
    public final State.AppSession session;
    /** This server's base address, e.g. http://127.0.0.1:18931 */
    public final String baseUrl;
    final FrameCodec codec;

    Call(State state, FrameCodec codec, String service, String sessionId, JsonObject content, State.AppSession session, String baseUrl) {
        this.state = state;
        this.codec = codec;
        this.service = service;
        this.sessionId = sessionId;
        this.content = content;
        this.session = session;
        this.baseUrl = baseUrl;
    }

    public String str(String key) {
        JsonElement e = content.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    public int intv(String key, int def) {
        String s = str(key);
        if (s == null || s.isEmpty()) return def;
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The logged-in user's row; errCode 15 when the session has no login. */
    public JsonObject user() throws ApiError {
        if (session == null || session.userId == null) throw new ApiError(15, "请先登录");
        JsonObject u = state.find("users", "id", session.userId);
        if (u == null) throw new ApiError(15, "请先登录");
        return u;
    }

    public FrameCodec codec() {
        return codec;
    }

    /** A page of rows as a JSON array: page_num from 1, page_size rows each. */
    public static JsonArray page(List<JsonObject> rows, int pageNum, int pageSize) {
        JsonArray out = new JsonArray();
        int from = Math.max(0, (pageNum - 1) * pageSize);
        for (int i = from; i < rows.size() && i < from + pageSize; i++) out.add(rows.get(i));
        return out;
    }
}

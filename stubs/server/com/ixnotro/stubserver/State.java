package com.ixnotro.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The server's memory: the seed file's tables (users, cities, jobs, ... each a JSON array of
 * objects, changed in place by the handlers), the app sessions by sessionId, the transport
 * sessions by token, and the uploaded files.
 */
public class State {
    public final JsonObject data;
    public final Map<String, AppSession> sessions = new HashMap<>();
    public final Map<String, Transport> transports = new HashMap<>();
    public final Map<String, byte[]> files = new HashMap<>();
    /** The click and view logs, read by tests while the server's threads add to them. */
    public final List<JsonObject> events = new CopyOnWriteArrayList<>();

    /** A session the app made with createSession; userId is set by a login. */
    public static class AppSession {
        public final String id = UUID.randomUUID().toString().replace("-", "");
        public final String challenge = UUID.randomUUID().toString().substring(0, 8);
        public final String userToken = UUID.randomUUID().toString();
        public Integer userId;
        public String pushId;
    }

    /** A transport session: the keys agreed on in the session frame and the last sequence number. */
    public static class Transport {
        public byte[] encKey;
        public byte[] signKey;
        public long lastSeq;
        public final TreeSet<Long> seen = new TreeSet<>();
        public long expiresAt;
    }

    public State(Path seed) throws Exception {
        try (Reader r = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    /** A table of the seed (created empty when absent). */
    public JsonArray table(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    public List<JsonObject> rows(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(name)) out.add(e.getAsJsonObject());
        return out;
    }

    /** The first row whose field equals value (compared as text), or null. */
    public JsonObject find(String table, String field, Object value) {
        for (JsonObject row : rows(table)) {
            if (row.has(field) && !row.get(field).isJsonNull() && row.get(field).getAsString().equals(String.valueOf(value))) {
                return row;
            }
        }
        return null;
    }

    public List<JsonObject> findAll(String table, String field, Object value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows(table)) {
            if (row.has(field) && !row.get(field).isJsonNull() && row.get(field).getAsString().equals(String.valueOf(value))) {
                out.add(row);
            }
        }
        return out;
    }

    /** One more than the largest "id" in the table. */
    public int nextId(String table) {
        int max = 0;
        for (JsonObject row : rows(table)) {
            if (row.has("id")) max = Math.max(max, row.get("id").getAsInt());
        }
        return max + 1;
    }

    public JsonObject global() {
        return data.getAsJsonObject("global");
    }

    /** Test and admin hooks: a session the server no longer knows (errCode 2), a login that lapsed (errCode 15). */
    public void expireSession(String sessionId) {
        sessions.remove(sessionId);
    }

    public void expireLogin(String sessionId) {
        AppSession s = sessions.get(sessionId);
        if (s != null) s.userId = null;
    }
}

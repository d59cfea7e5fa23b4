// Stand-in for NetEase NIM SDK (stand-in internals): the stand-in IM server's state and rules, in memory.
// The app's business server issues IM accounts (registerUser) and sends messages and notices of its own
// (sendMessage, sendNotification); clients reach it through a NimTransport (in-process, or over HTTP through
// the stand-in server's nim_* codes). Each account has an event queue that its client syncs from.
package com.netease.nimlib.standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class NimServer {
    private static NimServer instance = new NimServer();

    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, JSONObject> users = new HashMap<>();
    private final Map<String, Set<String>> blacklists = new HashMap<>();
    private final Map<String, List<JSONObject>> queues = new HashMap<>();
    private final List<JSONObject> messages = new ArrayList<>();
    private final List<Runnable> wakeListeners = new CopyOnWriteArrayList<>();
    private long seq;
    private long lastTime;

    public static NimServer get() {
        return instance;
    }

    /** Forgets everything (a fresh server). */
    public static synchronized void reset() {
        instance = new NimServer();
    }

    public void addWakeListener(Runnable r) {
        wakeListeners.add(r);
    }

    public void removeWakeListener(Runnable r) {
        wakeListeners.remove(r);
    }

    /** Creates or updates an IM account; the token is what the client must log in with. */
    public synchronized void registerUser(String accid, String token, String name, String avatar, Map<String, Object> ext) {
        tokens.put(accid, token);
        try {
            users.put(accid, new JSONObject().put("name", name).put("avatar", avatar)
                    .put("ext", ext == null ? new JSONObject() : new JSONObject(ext)));
        } catch (JSONException ignored) {
        }
    }

    public synchronized String getToken(String accid) {
        return tokens.get(accid);
    }

    /** Sends a message from one account to another, as the server does on its own events. Returns its uuid. */
    public String sendMessage(String from, String to, String type, String content, String attach) {
        JSONObject m = new JSONObject();
        try {
            m.put("uuid", UUID.randomUUID().toString()).put("from", from).put("to", to).put("st", "P2P")
                    .put("type", type).put("content", content).put("attach", attach);
            deliver(m);
        } catch (NimException | JSONException e) {
            throw new IllegalStateException(e);
        }
        return m.optString("uuid");
    }

    /** Sends a custom notification (not kept in any history) to an account. */
    public void sendNotification(String from, String to, String content) {
        synchronized (this) {
            try {
                enqueue(to, new JSONObject().put("k", "notify").put("n", new JSONObject()
                        .put("from", from).put("to", to).put("content", content).put("time", now())));
            } catch (JSONException ignored) {
            }
        }
        wake();
    }

    /** Logs the account's client out by force. */
    public void kick(String accid) {
        synchronized (this) {
            try {
                enqueue(accid, new JSONObject().put("k", "kick"));
            } catch (JSONException ignored) {
            }
        }
        wake();
    }

    /** Every message stored between two accounts, oldest first. */
    public synchronized List<JSONObject> history(String a, String b) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject m : messages) {
            String f = m.optString("from"), t = m.optString("to");
            if ((f.equals(a) && t.equals(b)) || (f.equals(b) && t.equals(a))) {
                out.add(m);
            }
        }
        return out;
    }

    public synchronized boolean isBlacklisted(String owner, String target) {
        Set<String> s = blacklists.get(owner);
        return s != null && s.contains(target);
    }

    public JSONObject handle(String service, JSONObject c) throws NimException {
        try {
            if ("nim_user".equals(service)) {
                return new JSONObject().put("users", users(c.optJSONArray("accids")));
            }
            String accid = c.optString("accid");
            checkToken(accid, c.optString("token"));
            switch (service) {
                case "nim_login": {
                    synchronized (this) {
                        Set<String> s = blacklists.get(accid);
                        return new JSONObject().put("blacklist", new JSONArray(s == null ? new HashSet<String>() : s));
                    }
                }
                case "nim_sync":
                    return sync(accid, c.optLong("after"));
                case "nim_send": {
                    JSONObject m = new JSONObject(c.getJSONObject("m").toString()).put("from", accid);
                    deliver(m);
                    return new JSONObject().put("time", m.getLong("time"));
                }
                case "nim_notify": {
                    JSONObject n = c.getJSONObject("n");
                    sendNotification(accid, n.optString("to"), n.optString("content"));
                    return new JSONObject();
                }
                case "nim_blacklist": {
                    synchronized (this) {
                        Set<String> s = blacklists.get(accid);
                        if (s == null) {
                            blacklists.put(accid, s = new HashSet<>());
                        }
                        if (c.optBoolean("add")) {
                            s.add(c.optString("target"));
                        } else {
                            s.remove(c.optString("target"));
                        }
                    }
                    return new JSONObject();
                }
                default:
                    throw new NimException(404, "unknown service " + service);
            }
        } catch (JSONException e) {
            throw new NimException(414, String.valueOf(e));
        }
    }

    private synchronized void checkToken(String accid, String token) throws NimException {
        String t = tokens.get(accid);
        if (t == null || !t.equals(token)) {
            throw new NimException(302, "invalid token");
        }
    }

    private synchronized JSONObject users(JSONArray accids) throws JSONException {
        JSONObject out = new JSONObject();
        for (int i = 0; accids != null && i < accids.length(); i++) {
            JSONObject u = users.get(accids.getString(i));
            if (u != null) {
                out.put(accids.getString(i), u);
            }
        }
        return out;
    }

    private synchronized JSONObject sync(String accid, long after) throws JSONException {
        JSONArray events = new JSONArray();
        List<JSONObject> q = queues.get(accid);
        if (q != null) {
            for (JSONObject e : q) {
                if (e.getLong("seq") > after) {
                    events.put(e);
                }
            }
        }
        return new JSONObject().put("seq", seq).put("events", events);
    }

    /** Stores a message and queues it for both ends, unless the receiver has blacklisted the sender. */
    private void deliver(JSONObject m) throws NimException, JSONException {
        synchronized (this) {
            String from = m.optString("from"), to = m.optString("to");
            if (isBlacklisted(to, from)) {
                throw new NimException(7101, "blocked by the receiver");
            }
            m.put("time", now());
            messages.add(m);
            enqueue(to, new JSONObject().put("k", "msg").put("m", m));
            if (!to.equals(from)) {
                enqueue(from, new JSONObject().put("k", "msg").put("m", m));
            }
        }
        wake();
    }

    private void enqueue(String accid, JSONObject event) throws JSONException {
        List<JSONObject> q = queues.get(accid);
        if (q == null) {
            queues.put(accid, q = new ArrayList<>());
        }
        q.add(event.put("seq", ++seq));
    }

    private long now() {
        lastTime = Math.max(lastTime + 1, System.currentTimeMillis());
        return lastTime;
    }

    private void wake() {
        for (Runnable r : wakeListeners) {
            r.run();
        }
    }

    // Teams: the business server's groups, kept here as the IM server keeps them (tid -> member accounts).
    private final Map<String, Set<String>> teams = new HashMap<>();

    /** Creates a team with its members (the owner first). */
    public synchronized void createTeam(String tid, List<String> members) {
        teams.put(tid, new java.util.LinkedHashSet<>(members));
    }

    /** The team's member accounts, or null when there is no such team. */
    public synchronized List<String> teamMembers(String tid) {
        Set<String> s = teams.get(tid);
        return s == null ? null : new ArrayList<>(s);
    }

    /** Takes an account out of a team (removed by the owner, or quitting). */
    public synchronized void removeTeamMember(String tid, String accid) throws NimException {
        Set<String> s = teams.get(tid);
        if (s == null || !s.remove(accid)) {
            throw new NimException(804, "not a team member");
        }
    }

    public synchronized void dismissTeam(String tid) throws NimException {
        if (teams.remove(tid) == null) {
            throw new NimException(803, "team not found");
        }
    }
}

// Stand-in for NetEase NIM SDK (stand-in internals): the client. It keeps the logged-in account's sessions
// (history, recent contacts, unread counts, blacklist, user profiles) in memory, talks to the stand-in IM server
// through a NimTransport, and tells observers on the main thread. It implements every NIM service the app uses.
package com.netease.nimlib.standin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.auth.OnlineClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.lifecycle.SdkLifecycleObserver;
import com.netease.nimlib.sdk.mixpush.MixPushService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.model.IMMessageFilter;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class NimCore implements AuthService, AuthServiceObserver, MsgService, MsgServiceObserve, FriendService,
        UserService, MixPushService, SdkLifecycleObserver {
    private static NimCore instance = new NimCore();

    /** One account's local data. */
    static class Store {
        final Map<String, List<NimMessage>> history = new HashMap<>();
        final Map<String, NimRecent> recents = new LinkedHashMap<>();
        final Set<String> blacklist = new HashSet<>();
        long lastSeq;
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, Store> stores = new HashMap<>();
    private final Map<String, NimUser> users = new HashMap<>();
    private final List<Observer<StatusCode>> statusObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<List<OnlineClient>>> clientObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<List<IMMessage>>> receiveObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<IMMessage>> msgStatusObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<List<RecentContact>>> recentObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<RecentContact>> recentDeletedObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<CustomNotification>> notificationObservers = new CopyOnWriteArrayList<>();
    private final Runnable wake = this::sync;
    private NimTransport transport = new LoopbackTransport();
    private volatile StatusCode status = StatusCode.UNLOGIN;
    private volatile String account;
    private String token;
    private LoginInfo autoLogin;
    private MsgAttachmentParser parser;
    private IMMessageFilter filter;
    private String chattingAccount;
    private Thread poller;
    public boolean notificationsOn = true;

    public static NimCore get() {
        return instance;
    }

    /** Forgets the client's state (a fresh process). */
    public static void reset() {
        instance.stopSync();
        instance = new NimCore();
    }

    public <T> T service(Class<T> clazz) {
        return clazz.isInstance(this) ? clazz.cast(this) : null;
    }

    void post(Runnable r) {
        main.post(r);
    }

    public void config(Context context, LoginInfo info, SDKOptions options) {
        if (options != null && options.serverConfig != null && !TextUtils.isEmpty(options.serverConfig.defaultLink)) {
            transport = new HttpTransport(options.serverConfig.defaultLink);
        }
        autoLogin = info;
    }

    public void initSDK() {
        if (autoLogin != null && status != StatusCode.LOGINED) {
            login(autoLogin);
        }
    }

    public StatusCode getStatus() {
        return status;
    }

    public String getAccount() {
        return account;
    }

    private Store store() {
        Store s = stores.get(account);
        if (s == null) {
            stores.put(account, s = new Store());
        }
        return s;
    }

    /** Observers hear each change of state (not a repeat of the current one). */
    private void setStatus(final StatusCode code) {
        if (status == code) {
            return;
        }
        status = code;
        post(() -> {
            for (Observer<StatusCode> o : statusObservers) {
                o.onEvent(code);
            }
        });
    }

    private JSONObject auth() throws JSONException {
        return new JSONObject().put("accid", account).put("token", token);
    }

    // ---- AuthService

    @Override
    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        // Logs in on the caller's thread, blocking on the server call, and hands back a future
        // that has already finished; NIM instead logs in in the background and finishes the future
        // later.
        NimFuture<LoginInfo> f = new NimFuture<>();
        stopSync();
        setStatus(StatusCode.LOGINING);
        try {
            JSONObject r = transport.call("nim_login",
                    new JSONObject().put("accid", info.getAccount()).put("token", info.getToken()));
            account = info.getAccount();
            token = info.getToken();
            Store s = store();
            s.blacklist.clear();
            JSONArray black = r.optJSONArray("blacklist");
            for (int i = 0; black != null && i < black.length(); i++) {
                s.blacklist.add(black.getString(i));
            }
            f.succeed(info);
            setStatus(StatusCode.LOGINED);
            startSync();
        } catch (NimException e) {
            setStatus(StatusCode.UNLOGIN);
            f.fail(e.code, null);
        } catch (JSONException e) {
            setStatus(StatusCode.UNLOGIN);
            f.fail(0, e);
        }
        return f;
    }

    @Override
    public void logout() {
        stopSync();
        account = null;
        token = null;
        setStatus(StatusCode.UNLOGIN);
    }

    // ---- syncing with the server

    private void startSync() {
        if (transport.pushes()) {
            NimServer.get().addWakeListener(wake);
            sync();
            return;
        }
        final Thread t = new Thread(() -> {
            while (poller == Thread.currentThread()) {
                sync();
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "nim-sync");
        t.setDaemon(true);
        poller = t;
        t.start();
    }

    private void stopSync() {
        NimServer.get().removeWakeListener(wake);
        poller = null;
    }

    private void sync() {
        final String acc = account;
        if (acc == null || status != StatusCode.LOGINED) {
            return;
        }
        try {
            final JSONObject r = transport.call("nim_sync", auth().put("after", stores.containsKey(acc) ? stores.get(acc).lastSeq : 0));
            post(() -> apply(acc, r));
        } catch (NimException | JSONException ignored) {
        }
    }

    private void apply(String acc, JSONObject r) {
        if (!acc.equals(account)) {
            return;
        }
        Store s = store();
        List<IMMessage> received = new ArrayList<>();
        Map<String, RecentContact> changed = new LinkedHashMap<>();
        JSONArray events = r.optJSONArray("events");
        for (int i = 0; events != null && i < events.length(); i++) {
            JSONObject e = events.optJSONObject(i);
            if (e.optLong("seq") <= s.lastSeq) {
                continue;
            }
            s.lastSeq = e.optLong("seq");
            String kind = e.optString("k");
            if ("kick".equals(kind)) {
                stopSync();
                setStatus(StatusCode.KICKOUT);
                return;
            } else if ("notify".equals(kind)) {
                JSONObject n = e.optJSONObject("n");
                CustomNotification cn = new CustomNotification();
                cn.setSessionId(n.optString("from"));
                cn.setFromAccount(n.optString("from"));
                cn.setContent(n.optString("content"));
                cn.setTime(n.optLong("time"));
                for (Observer<CustomNotification> o : notificationObservers) {
                    o.onEvent(cn);
                }
            } else if ("msg".equals(kind)) {
                NimMessage m = NimMessage.fromWire(e.optJSONObject("m"), account);
                NimMessage known = find(m.uuid);
                if (known != null) {
                    known.time = m.time;
                    continue;
                }
                if (m.direct == MsgDirectionEnum.In && filter != null && filter.shouldIgnore(m)) {
                    continue;
                }
                NimRecent recent = add(m);
                if (m.direct == MsgDirectionEnum.In && !m.sessionId.equals(chattingAccount)) {
                    recent.unread++;
                }
                received.add(m);
                changed.put(recent.contactId, recent);
            }
        }
        if (!received.isEmpty()) {
            for (Observer<List<IMMessage>> o : receiveObservers) {
                o.onEvent(received);
            }
            notifyRecents(new ArrayList<>(changed.values()));
        }
    }

    private NimMessage find(String uuid) {
        for (List<NimMessage> list : store().history.values()) {
            for (NimMessage m : list) {
                if (m.uuid.equals(uuid)) {
                    return m;
                }
            }
        }
        return null;
    }

    /** Puts a message in its session's history (in time order) and makes it the session's recent message. */
    private NimRecent add(NimMessage m) {
        Store s = store();
        List<NimMessage> list = s.history.get(m.sessionId);
        if (list == null) {
            s.history.put(m.sessionId, list = new ArrayList<>());
        }
        int i = list.size();
        while (i > 0 && list.get(i - 1).time > m.time) {
            i--;
        }
        list.add(i, m);
        NimRecent r = s.recents.get(m.sessionId);
        if (r == null) {
            s.recents.put(m.sessionId, r = new NimRecent(m.sessionId, m.sessionType));
        }
        if (r.last == null || r.last.getTime() <= m.time) {
            r.last = m;
        }
        return r;
    }

    private void notifyRecents(final List<RecentContact> changed) {
        for (Observer<List<RecentContact>> o : recentObservers) {
            o.onEvent(changed);
        }
    }

    private void notifyRecentsLater(final RecentContact changed) {
        post(() -> notifyRecents(Collections.singletonList(changed)));
    }

    MsgAttachment parseAttachment(MsgTypeEnum type, String json) {
        if (type == MsgTypeEnum.image) {
            return FileAttachment.fromJson(new ImageAttachment(), json);
        }
        if (type == MsgTypeEnum.file) {
            return FileAttachment.fromJson(new FileAttachment(), json);
        }
        return parser == null ? null : parser.parse(json);
    }

    // ---- AuthServiceObserver

    private static <T> void observe(List<T> list, T o, boolean register) {
        if (register) {
            if (!list.contains(o)) {
                list.add(o);
            }
        } else {
            list.remove(o);
        }
    }

    @Override
    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        observe(statusObservers, observer, register);
    }

    /**
     * Observers registered here are never called by this stub, unlike NIM, which reports the
     * account's other online clients to them.
     */
    @Override
    public void observeOtherClients(Observer<List<OnlineClient>> observer, boolean register) {
        observe(clientObservers, observer, register);
    }

    // ---- MsgService

    @Override
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        // The server call runs on the caller's thread, so the message's final status and server
        // time are set before this returns; NIM instead sends in the background and reports the
        // outcome later.
        final NimMessage m = (NimMessage) message;
        NimFuture<Void> f = new NimFuture<>();
        m.direct = MsgDirectionEnum.Out;
        m.status = MsgStatusEnum.sending;
        final NimRecent recent = find(m.uuid) == null ? add(m) : store().recents.get(m.sessionId);
        if (status != StatusCode.LOGINED) {
            m.status = MsgStatusEnum.fail;
            f.fail(408, null);
        } else {
            try {
                m.time = transport.call("nim_send", auth().put("m", m.toWire())).getLong("time");
                m.status = MsgStatusEnum.success;
                f.succeed(null);
            } catch (NimException e) {
                m.status = MsgStatusEnum.fail;
                f.fail(e.code, null);
            } catch (JSONException e) {
                m.status = MsgStatusEnum.fail;
                f.fail(0, e);
            }
        }
        post(() -> {
            for (Observer<IMMessage> o : msgStatusObservers) {
                o.onEvent(m);
            }
            if (recent != null) {
                notifyRecents(Collections.singletonList(recent));
            }
        });
        return f;
    }

    @Override
    public InvocationFuture<Void> saveMessageToLocal(IMMessage message, boolean notify) {
        final NimMessage m = (NimMessage) message;
        if (find(m.uuid) == null) {
            final NimRecent recent = add(m);
            if (notify) {
                post(() -> {
                    for (Observer<List<IMMessage>> o : receiveObservers) {
                        o.onEvent(Collections.singletonList(m));
                    }
                    notifyRecents(Collections.singletonList(recent));
                });
            }
        }
        return NimFuture.of(null);
    }

    /**
     * Copies only the local extension and the status onto the stored message with the same uuid;
     * every other field of the stored copy is left unchanged.
     */
    @Override
    public void updateIMMessage(IMMessage message) {
        NimMessage known = find(message.getUuid());
        if (known != null && known != message) {
            known.localExtension = message.getLocalExtension();
            known.status = message.getStatus();
        }
    }

    @Override
    public void deleteChattingHistory(IMMessage message) {
        List<NimMessage> list = store().history.get(message.getSessionId());
        if (list != null) {
            list.remove(find(message.getUuid()));
        }
    }

    @Override
    public List<IMMessage> queryMessageListByUuidBlock(List<String> uuids) {
        List<IMMessage> out = new ArrayList<>();
        for (String uuid : uuids) {
            NimMessage m = find(uuid);
            if (m != null) {
                out.add(m);
            }
        }
        return out;
    }

    @Override
    public InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
        List<NimMessage> list = store().history.get(anchor.getSessionId());
        List<IMMessage> out = new ArrayList<>();
        long t = anchor.getTime();
        if (list != null) {
            if (direction == QueryDirectionEnum.QUERY_OLD) {
                for (int i = list.size() - 1; i >= 0 && out.size() < limit; i--) {
                    if (t == 0 || list.get(i).time < t) {
                        out.add(0, list.get(i));
                    }
                }
            } else {
                for (int i = 0; i < list.size() && out.size() < limit; i++) {
                    if (list.get(i).time > t) {
                        out.add(list.get(i));
                    }
                }
            }
        }
        if (!asc) {
            Collections.reverse(out);
        }
        return NimFuture.of(out);
    }

    @Override
    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        return NimFuture.of(queryRecentContactsBlock());
    }

    @Override
    public List<RecentContact> queryRecentContactsBlock() {
        List<RecentContact> out = new ArrayList<RecentContact>(store().recents.values());
        Collections.sort(out, (a, b) -> Long.compare(b.getTime(), a.getTime()));
        return out;
    }

    @Override
    public void deleteRecentContact(final RecentContact recent) {
        if (store().recents.remove(recent.getContactId()) != null) {
            post(() -> {
                for (Observer<RecentContact> o : recentDeletedObservers) {
                    o.onEvent(recent);
                }
            });
        }
    }

    @Override
    public void updateRecent(RecentContact recent) {
        NimRecent r = store().recents.get(recent.getContactId());
        if (r != null) {
            r.tag = recent.getTag();
        }
    }

    @Override
    public void clearUnreadCount(String account, SessionTypeEnum sessionType) {
        NimRecent r = store().recents.get(account);
        if (r != null && r.unread > 0) {
            r.unread = 0;
            notifyRecentsLater(r);
        }
    }

    @Override
    public int getTotalUnreadCount() {
        int n = 0;
        for (NimRecent r : store().recents.values()) {
            n += r.unread;
        }
        return n;
    }

    @Override
    public void setChattingAccount(String account, SessionTypeEnum sessionType) {
        chattingAccount = account;
        if (account != null && !MSG_CHATTING_ACCOUNT_ALL.equals(account)) {
            clearUnreadCount(account, sessionType);
        }
    }

    @Override
    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        this.parser = parser;
    }

    @Override
    public void registerIMMessageFilter(IMMessageFilter filter) {
        this.filter = filter;
    }

    @Override
    public InvocationFuture<Void> sendCustomNotification(CustomNotification notification) {
        try {
            transport.call("nim_notify", auth().put("n", new JSONObject()
                    .put("to", notification.getSessionId()).put("content", notification.getContent())));
            return NimFuture.of(null);
        } catch (NimException e) {
            return NimFuture.failed(e.code);
        } catch (JSONException e) {
            return NimFuture.failed(414);
        }
    }

    // ---- MsgServiceObserve

    @Override
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        observe(receiveObservers, observer, register);
    }

    @Override
    public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
        observe(msgStatusObservers, observer, register);
    }

    @Override
    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        observe(recentObservers, observer, register);
    }

    @Override
    public void observeRecentContactDeleted(Observer<RecentContact> observer, boolean register) {
        observe(recentDeletedObservers, observer, register);
    }

    @Override
    public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
        observe(notificationObservers, observer, register);
    }

    // ---- FriendService

    private InvocationFuture<Void> blacklist(String target, boolean add) {
        // Like the other server calls in this stub, this blocks on the transport on the caller's
        // thread instead of running in the background.
        if (status != StatusCode.LOGINED) {
            return NimFuture.failed(408);
        }
        try {
            transport.call("nim_blacklist", auth().put("target", target).put("add", add));
        } catch (NimException e) {
            return NimFuture.failed(e.code);
        } catch (JSONException e) {
            return NimFuture.failed(414);
        }
        if (add) {
            store().blacklist.add(target);
        } else {
            store().blacklist.remove(target);
        }
        return NimFuture.of(null);
    }

    @Override
    public InvocationFuture<Void> addToBlackList(String account) {
        return blacklist(account, true);
    }

    @Override
    public InvocationFuture<Void> removeFromBlackList(String account) {
        return blacklist(account, false);
    }

    @Override
    public boolean isInBlackList(String account) {
        return store().blacklist.contains(account);
    }

    @Override
    public List<String> getBlackList() {
        return new ArrayList<>(store().blacklist);
    }

    // ---- UserService

    @Override
    public NimUserInfo getUserInfo(String account) {
        // On a cache miss this asks the server and blocks until it replies; NIM's getUserInfo
        // reads only the local cache and gives null for accounts not yet fetched.
        NimUser u = users.get(account);
        if (u == null && account != null) {
            try {
                JSONObject o = transport.call("nim_user", new JSONObject().put("accids", new JSONArray().put(account)))
                        .getJSONObject("users").optJSONObject(account);
                if (o != null) {
                    users.put(account, u = new NimUser(account, o));
                }
            } catch (NimException | JSONException ignored) {
            }
        }
        return u;
    }

    // ---- MixPushService, SdkLifecycleObserver

    @Override
    public InvocationFuture<Void> enable(boolean enable) {
        // Always reports success and ignores the argument; NIM turns third-party push on or off
        // here.
        return NimFuture.of(null);
    }

    @Override
    public void observeMainProcessInitCompleteResult(final Observer<Boolean> observer, boolean register) {
        // Reports true once, on the main thread, as soon as an observer registers; a call that
        // unregisters does nothing.
        if (register) {
            post(() -> observer.onEvent(true));
        }
    }
}

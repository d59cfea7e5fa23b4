package com.ixnotro.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.UUID;

/**
 * The stand-in server on 127.0.0.1. POST /api and /im take request frames (FrameCodec) of four
 * types: 1 public key, 2 session, 3 JSON envelope {service, sessionId, content} answered with
 * {errCode, errMsg, content}, 4 upload (TLV). GET /files/... serves uploaded files, GET
 * /app/header.json the signing header, POST /client/operate takes event reports.
 * Start: {@code StubServer.start(port, seedPath)}, or main(port [seed]).
 */
public class StubServer {
    public static final Path DEFAULT_SEED = Paths.get("stubs/server/seed.json");
    static final int PUBLIC_KEY_LIFE = 7200;
    static final int SESSION_LIFE = 3600;

    public final State state;
    public final int port;
    private final FrameCodec codec;
    private final Registry registry;
    private final byte[] defaultEncKey;
    private final byte[] defaultSignKey;
    private final HttpServer http;

    private StubServer(int port, Path seed) throws Exception {
        this.state = new State(seed);
        this.codec = new FrameCodec();
        this.registry = Registry.loadAll();
        JsonObject keys = state.global();
        this.defaultEncKey = keys.get("defaultEncryptKey").getAsString().getBytes(StandardCharsets.UTF_8);
        this.defaultSignKey = keys.get("defaultSignKey").getAsString().getBytes(StandardCharsets.UTF_8);
        this.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        this.port = http.getAddress().getPort();
        http.createContext("/api", this::frame);
        http.createContext("/im", this::frame);
        http.createContext("/files/", this::file);
        http.createContext("/app/header.json", ex -> send(ex, 200, header()));
        http.createContext("/client/operate", this::operate);
    }

    public static StubServer start(int port, Path seed) throws Exception {
        StubServer s = new StubServer(port, seed);
        s.http.start();
        return s;
    }

    public void stop() {
        http.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18931;
        StubServer s = start(port, args.length > 1 ? Paths.get(args[1]) : DEFAULT_SEED);
        System.out.println("stand-in server on " + s.baseUrl());
    }

    private void frame(HttpExchange ex) throws IOException {
        byte[] out;
        try {
            out = handleFrame(FrameCodec.Frame.parse(readAll(ex.getRequestBody())));
        } catch (Exception e) {
            e.printStackTrace();
            out = FrameCodec.error(9, "报文格式有误");
        }
        send(ex, 200, out);
    }

    private synchronized byte[] handleFrame(FrameCodec.Frame f) throws Exception {
        if (f.type == 1 || f.type == 2) {
            if (!Arrays.equals(f.token, FrameCodec.DEFAULT_TOKEN) || !f.signedWith(defaultSignKey)) {
                return FrameCodec.error(9, "签名校验失败");
            }
            JsonObject req = JsonParser.parseString(new String(FrameCodec.decrypt(f.body, defaultEncKey), StandardCharsets.UTF_8)).getAsJsonObject();
            JsonObject rep = new JsonObject();
            if (f.type == 1) {
                rep.addProperty("modulus", codec.modulusHex());
                rep.addProperty("pub_key_exp", codec.exponentHex());
                rep.addProperty("expire_time", PUBLIC_KEY_LIFE);
            } else {
                byte[] clientRandom = codec.rsaDecrypt(FrameCodec.unhex(req.get("client_random").getAsString()));
                byte[] serverRandom = FrameCodec.random(16);
                byte[] token = FrameCodec.random(16);
                State.Transport t = new State.Transport();
                t.encKey = Arrays.copyOf(FrameCodec.derive("encrypt", clientRandom, serverRandom), 16);
                t.signKey = FrameCodec.derive("sign", clientRandom, serverRandom);
                t.lastSeq = FrameCodec.RANDOM.nextInt(1000000);
                t.seen.add(t.lastSeq);
                t.expiresAt = System.currentTimeMillis() + SESSION_LIFE * 1000L;
                state.transports.put(FrameCodec.hex(token), t);
                rep.addProperty("server_random", FrameCodec.hex(serverRandom));
                rep.addProperty("token", FrameCodec.hex(token));
                rep.addProperty("seq", t.lastSeq);
                rep.addProperty("expire_time", SESSION_LIFE);
            }
            return FrameCodec.reply(f, rep.toString().getBytes(StandardCharsets.UTF_8), defaultEncKey, defaultSignKey);
        }
        State.Transport t = state.transports.get(FrameCodec.hex(f.token));
        if (t == null || t.expiresAt < System.currentTimeMillis()) {
            return FrameCodec.error(2, "会话已失效");
        }
        if (!f.signedWith(t.signKey)) {
            return FrameCodec.error(9, "签名校验失败");
        }
        // Each number once, and not far behind the newest: an upload (no lock) may overtake a JSON request.
        if (f.seq <= t.lastSeq - 64 || !t.seen.add(f.seq)) {
            return FrameCodec.error(7, "seq值不合法");
        }
        t.lastSeq = Math.max(t.lastSeq, f.seq);
        if (t.seen.size() > 64) t.seen.pollFirst();
        byte[] body = FrameCodec.decrypt(f.body, t.encKey);
        byte[] reply = f.type == 4 ? upload(body) : envelope(body);
        return FrameCodec.reply(f, reply, t.encKey, t.signKey);
    }

    /** The JSON envelope: session check, then the code's handler. */
    private byte[] envelope(byte[] body) {
        JsonObject rep = new JsonObject();
        JsonElement content = new JsonObject();
        int code = 0;
        String msg = "";
        try {
            JsonObject req = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            String service = req.has("service") ? req.get("service").getAsString() : null;
            String sid = req.has("sessionId") && !req.get("sessionId").isJsonNull() ? req.get("sessionId").getAsString() : null;
            JsonObject c = req.has("content") && req.get("content").isJsonObject() ? req.getAsJsonObject("content") : new JsonObject();
            Handler h = registry.find(service);
            if (h == null) throw new ApiError(59, "未知的接口：" + service);
            State.AppSession session = sid == null ? null : state.sessions.get(sid);
            boolean creating = service.endsWith("createSession");
            if (session == null && !creating) throw new ApiError(2, "会话已过期");
            content = h.handle(new Call(state, codec, service, sid, c, session, baseUrl()));
        } catch (ApiError e) {
            code = e.code;
            msg = e.getMessage();
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 59;
            msg = "请求数据有误";
        }
        rep.addProperty("errCode", code);
        rep.addProperty("errMsg", msg);
        rep.add("content", content);
        return rep.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** An upload: TLV records 1 service, 17 suffix, 16 bytes, 19 product; answered 2 code and 18 URL. */
    private byte[] upload(byte[] body) {
        ByteBuffer bb = ByteBuffer.wrap(body);
        String service = null;
        String suffix = "";
        byte[] bytes = null;
        while (bb.hasRemaining()) {
            byte tag = bb.get();
            byte[] v = new byte[bb.getInt()];
            bb.get(v);
            if (tag == 1) service = new String(v, StandardCharsets.UTF_8);
            else if (tag == 17) suffix = new String(v, StandardCharsets.UTF_8);
            else if (tag == 16) bytes = v;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (bytes == null || !("platform_idc_FileUploadService".equals(service) || "platform_idc_PrivateFileUploadService".equals(service))) {
            tlv(out, 2, ByteBuffer.allocate(4).putInt(59).array());
            tlv(out, 3, "上传数据有误".getBytes(StandardCharsets.UTF_8));
            return out.toByteArray();
        }
        String dir = service.contains("Private") ? "private/" : "public/";
        String name = dir + UUID.randomUUID().toString().replace("-", "") + suffix;
        state.files.put(name, bytes);
        tlv(out, 2, ByteBuffer.allocate(4).putInt(0).array());
        tlv(out, 18, (baseUrl() + "/files/" + name).getBytes(StandardCharsets.UTF_8));
        return out.toByteArray();
    }

    private static void tlv(ByteArrayOutputStream out, int tag, byte[] v) {
        out.write(tag);
        out.write(ByteBuffer.allocate(4).putInt(v.length).array(), 0, 4);
        out.write(v, 0, v.length);
    }

    private void file(HttpExchange ex) throws IOException {
        byte[] b;
        synchronized (this) {
            b = state.files.get(ex.getRequestURI().getPath().substring("/files/".length()));
        }
        send(ex, b == null ? 404 : 200, b == null ? new byte[0] : b);
    }

    private synchronized byte[] header() {
        JsonObject o = new JsonObject();
        o.addProperty("value", state.global().get("headerSign").getAsString());
        return o.toString().getBytes(StandardCharsets.UTF_8);
    }

    private void operate(HttpExchange ex) throws IOException {
        JsonObject event = JsonParser.parseString(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8)).getAsJsonObject();
        synchronized (this) {
            state.events.add(event);
        }
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("message", "ok");
        send(ex, 200, o.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, byte[] body) throws IOException {
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}

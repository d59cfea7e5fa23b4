package com.ixnotro.stubserver.handlers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixnotro.stubserver.ApiError;
import com.ixnotro.stubserver.Call;
import com.ixnotro.stubserver.FrameCodec;
import com.ixnotro.stubserver.HandlerSet;
import com.ixnotro.stubserver.Registry;
import com.ixnotro.stubserver.State;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;

/**
 * The codes every part needs first: session, login, start-up configuration, cities, push id.
 * Login replies set the session's user; the later codes read it (errCode 15 without one).
 */
public class BaseHandlers implements HandlerSet {

    @Override
    public void register(Registry r) {
        r.register("createSession", this::createSession);
        r.register("getSmsAuthenticationCode", this::smsCode);
        r.register("userRegisterLogin", this::registerLogin);
        r.register("userLogin", this::userLogin);
        r.register("postOathUserInfo", this::oauth);
        r.register("checkUserLogin", c -> obj("id", c.user().get("id")));
        r.register("getClientGlobalInfo", this::globalInfo);
        r.register("getChannelExchangeAndConfig", this::channelExchange);
        r.register("getCityList", this::cityList);
        r.register("getCityInfo", this::cityInfo);
        r.register("im_getFunctionList", this::functionList);
        r.register("getClientCustomInfo", this::customInfo);
        r.register("postThirdPushPlatInfo", this::pushInfo);
    }

    private JsonElement createSession(Call c) {
        State.AppSession s = new State.AppSession();
        c.state.sessions.put(s.id, s);
        JsonObject o = new JsonObject();
        o.addProperty("sessionId", s.id);
        o.addProperty("challenge", s.challenge);
        o.addProperty("pub_key_exp", c.codec().exponentHex());
        o.addProperty("pub_key_modulus", c.codec().modulusHex());
        o.addProperty("userToken", s.userToken);
        o.add("thridPartyAccountList", c.state.global().get("third_party_accounts"));
        return o;
    }

    /** Issues the phone's code: the seeded one for a known user, else a new one; kept in sms_codes. */
    private JsonElement smsCode(Call c) throws ApiError {
        String phone = c.str("phone_num");
        if (phone == null || !phone.matches("1\\d{10}")) throw new ApiError(59, "手机号码格式有误");
        JsonObject user = c.state.find("users", "username", phone);
        String code = user != null ? user.get("sms_code").getAsString()
                : String.valueOf(100000 + new SecureRandom().nextInt(900000));
        JsonObject row = c.state.find("sms_codes", "phone_num", phone);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("phone_num", phone);
            c.state.table("sms_codes").add(row);
        }
        row.addProperty("code", code);
        row.addProperty("opt_type", c.intv("opt_type", 0));
        return new JsonObject();
    }

    private JsonElement registerLogin(Call c) throws ApiError {
        JsonObject user = c.state.find("users", "username", c.str("username"));
        String dynamic = null;
        if (c.str("password") != null) {
            if (user == null) throw new ApiError(8, "用户不存在");
            String pass;
            try {
                pass = new String(c.codec().rsaDecrypt(Base64.getDecoder().decode(c.str("password"))), StandardCharsets.UTF_8);
            } catch (Exception e) {
                throw new ApiError(59, "密码解密失败");
            }
            if (!pass.equals(user.get("password").getAsString())) throw new ApiError(59, "账号或密码错误");
        } else if (c.str("dynamic_sms_code") != null) {
            JsonObject sms = c.state.find("sms_codes", "phone_num", c.str("username"));
            if (sms == null || !sms.get("code").getAsString().equals(c.str("dynamic_sms_code"))) throw new ApiError(59, "验证码错误");
            if (user == null) throw new ApiError(8, "用户不存在");
            dynamic = FrameCodec.hex(FrameCodec.random(8));
            user.addProperty("dynamic_password", dynamic);
        } else if (c.str("dynamic_password") != null) {
            if (user == null) throw new ApiError(8, "用户不存在");
            if (!user.has("dynamic_password") || !user.get("dynamic_password").getAsString().equals(c.str("dynamic_password"))) {
                throw new ApiError(15, "登录已失效，请重新登录");
            }
        } else {
            throw new ApiError(59, "请输入密码");
        }
        return login(c, user, dynamic);
    }

    /** password (or dynamic_password) = Base64 of md5hex(secret + the session's challenge). */
    private JsonElement userLogin(Call c) throws ApiError {
        JsonObject user = c.state.find("users", "username", c.str("username"));
        if (user == null) throw new ApiError(8, "用户不存在");
        boolean dyn = c.str("password") == null;
        String field = dyn ? "dynamic_password" : "password";
        if (!user.has(field) || c.str(field) == null) throw new ApiError(59, "账号或密码错误");
        String expected = Base64.getEncoder().encodeToString(
                md5Hex(user.get(field).getAsString() + c.session.challenge).getBytes(StandardCharsets.UTF_8));
        if (!expected.equals(c.str(field))) throw new ApiError(59, "账号或密码错误");
        return login(c, user, null);
    }

    /** A bound third-party account logs in (oauth_id 0); an unbound one is recorded and answered with its oauth_id. */
    private JsonElement oauth(Call c) {
        int plat = c.intv("thrid_plat_type", 0);
        for (JsonObject u : c.state.rows("users")) {
            for (JsonElement e : u.getAsJsonArray("oauth")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("thrid_plat_type").getAsInt() == plat && o.get("open_id").getAsString().equals(c.str("open_id"))
                        && o.get("access_token").getAsString().equals(c.str("access_token"))) {
                    c.session.userId = u.get("id").getAsInt();
                    JsonObject r = obj("id", u.get("id"));
                    r.addProperty("oauth_id", 0);
                    return r;
                }
            }
        }
        JsonObject pending = new JsonObject();
        pending.addProperty("id", c.state.nextId("oauth_pending"));
        pending.addProperty("thrid_plat_type", plat);
        pending.addProperty("open_id", c.str("open_id"));
        pending.addProperty("access_token", c.str("access_token"));
        c.state.table("oauth_pending").add(pending);
        JsonObject r = new JsonObject();
        r.addProperty("id", 0);
        r.addProperty("oauth_id", pending.get("id").getAsInt());
        return r;
    }

    private JsonElement login(Call c, JsonObject user, String dynamic) {
        c.session.userId = user.get("id").getAsInt();
        JsonObject o = new JsonObject();
        o.add("id", user.get("id"));
        o.add("true_name", user.get("true_name"));
        o.add("profile_url", user.get("profile_url"));
        o.addProperty("dynamic_password", dynamic == null ? "" : dynamic);
        o.addProperty("is_register", 1);
        o.addProperty("is_need_improve", c.state.find("resumes", "user_id", user.get("id")) == null ? 1 : 0);
        o.addProperty("is_need_pop", 0);
        return o;
    }

    private JsonElement globalInfo(Call c) {
        JsonObject o = c.state.global().getAsJsonObject("client_global").deepCopy();
        o.addProperty("current_time_millis", System.currentTimeMillis());
        o.addProperty("zhai_task_wap_index_url", c.baseUrl + "/m/task/");
        return o;
    }

    private JsonElement channelExchange(Call c) {
        JsonObject city = c.state.find("cities", "id", c.intv("gps_city_id", 0));
        if (city == null) city = c.state.find("cities", "id", c.state.global().get("default_city_id").getAsInt());
        JsonObject o = new JsonObject();
        o.add("city_id", city.get("id"));
        o.add("city_name", city.get("name"));
        o.addProperty("access_channel_code", c.str("old_access_channel_code"));
        return o;
    }

    /** The cities without their areas; an empty list when the client's md5_hash is current. */
    private JsonElement cityList(Call c) {
        JsonArray cities = new JsonArray();
        for (JsonObject city : c.state.rows("cities")) {
            JsonObject copy = city.deepCopy();
            copy.remove("areas");
            cities.add(copy);
        }
        String md5 = md5Hex(cities.toString());
        JsonObject o = new JsonObject();
        o.add("cities", md5.equals(c.str("md5_hash")) ? new JsonArray() : cities);
        o.addProperty("md5_hash", md5);
        return o;
    }

    private JsonElement cityInfo(Call c) throws ApiError {
        String id = c.str("id");
        JsonObject city = c.state.find("cities", "areaCode", id);
        if (city == null) city = c.state.find("cities", "id", id);
        if (city == null) throw new ApiError(59, "城市不存在");
        JsonObject o = new JsonObject();
        o.add("child_area", city.get("areas"));
        return o;
    }

    private JsonElement functionList(Call c) throws ApiError {
        c.user();
        JsonObject fun = c.state.global().getAsJsonObject("functions");
        JsonObject o = new JsonObject();
        o.addProperty("versionResult", 0);
        if (c.intv("globalVersion", 0) == fun.get("globalVersion").getAsInt()) {
            o.addProperty("globalVersionResult", 1);
        } else {
            o.addProperty("globalVersionResult", 0);
            o.add("globalFocusFun", fun);
        }
        return o;
    }

    private JsonElement customInfo(Call c) throws ApiError {
        JsonObject user = c.user();
        String content = user.has("custom_info") ? user.get("custom_info").getAsString() : "";
        JsonObject o = new JsonObject();
        o.addProperty("data_md5", md5Hex(content));
        o.addProperty("data_content", content.isEmpty() || md5Hex(content).equals(c.str("data_md5")) ? "" : content);
        return o;
    }

    private JsonElement pushInfo(Call c) throws ApiError {
        String pushId = c.str("push_id");
        if (pushId == null || pushId.isEmpty()) throw new ApiError(59, "push_id为空");
        c.session.pushId = pushId;
        if (c.session.userId != null) c.user().addProperty("push_id", pushId);
        return new JsonObject();
    }

    static JsonObject obj(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    static String md5Hex(String s) {
        try {
            return FrameCodec.hex(MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}

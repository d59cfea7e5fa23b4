package com.ixnotro.stubserver.handlers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixnotro.stubserver.ApiError;
import com.ixnotro.stubserver.Call;
import com.ixnotro.stubserver.HandlerSet;
import com.ixnotro.stubserver.Registry;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * The account's codes: registering, third-party accounts bound to a phone, passwords (login and
 * wallet), phone change, deleting the account, settings and feedback. Passwords arrive as Base64
 * of the RSA-encrypted text (the session's public key), as the login codes take them; the phone
 * change's password as Base64 of md5hex(password + challenge). SMS codes are the ones
 * getSmsAuthenticationCode kept in sms_codes.
 */
public class AccountHandlers implements HandlerSet {

    @Override
    public void register(Registry r) {
        r.register("registUserByPhoneNum", this::registUser);
        r.register("postPerfectUserInfo", this::perfectUserInfo);
        r.register("resetPasswordByPhoneNum", c -> resetPassword(c, false));
        r.register("resetMoneyBagPassword", c -> resetPassword(c, true));
        r.register("modifyPassword", c -> modifyPassword(c, false));
        r.register("modifyMoneyBagPassword", c -> modifyPassword(c, true));
        r.register("updatePhoneNum", this::updatePhone);
        r.register("userDestroyAccountVerifyCheck", this::destroyVerify);
        r.register("destroyAccountReasonService", this::destroyReasons);
        r.register("userDestroyAccount", this::destroyAccount);
        r.register("getAccountThirdPlatBindInfo", this::bindInfo);
        r.register("unBandingWechatUser", this::unbindWechat);
        r.register("switchUserType", this::switchUserType);
        r.register("submitFeedback_v2", this::feedback);
    }

    private static void checkSms(Call c, String phone) throws ApiError {
        JsonObject sms = c.state.find("sms_codes", "phone_num", phone);
        String code = c.str("sms_authentication_code");
        if (sms == null || code == null || !sms.get("code").getAsString().equals(code)) throw new ApiError(59, "验证码错误");
    }

    private static String decrypt(Call c, String field) throws ApiError {
        String enc = c.str(field);
        if (enc == null || enc.isEmpty()) throw new ApiError(59, "请输入密码");
        try {
            return new String(c.codec().rsaDecrypt(Base64.getDecoder().decode(enc)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new ApiError(59, "密码解密失败");
        }
    }

    private static JsonObject newUser(Call c, String phone, String password, String name) {
        JsonObject u = new JsonObject();
        u.addProperty("id", c.state.nextId("users"));
        u.addProperty("username", phone);
        u.addProperty("password", password);
        u.addProperty("sms_code", c.state.find("sms_codes", "phone_num", phone).get("code").getAsString());
        u.addProperty("user_type", c.intv("user_type", 2));
        u.addProperty("true_name", name == null ? "" : name);
        u.addProperty("profile_url", "");
        u.addProperty("sex", 0);
        u.addProperty("custom_info", "");
        u.add("oauth", new JsonArray());
        c.state.table("users").add(u);
        return u;
    }

    private JsonElement registUser(Call c) throws ApiError {
        String phone = c.str("phone_num");
        checkSms(c, phone);
        if (c.state.find("users", "username", phone) != null) throw new ApiError(59, "该手机号已注册，请直接登录");
        String password = decrypt(c, "password");
        if (password.length() < 6) throw new ApiError(59, "密码长度不小于6位");
        JsonObject u = newUser(c, phone, password, c.str("true_name"));
        return BaseHandlers.obj("true_name", u.get("true_name"));
    }

    /** Binds the third-party account postOathUserInfo kept (oauth_id) to the phone's user, made when new; logs in. */
    private JsonElement perfectUserInfo(Call c) throws ApiError {
        String phone = c.str("phone_num");
        checkSms(c, phone);
        JsonObject pending = c.state.find("oauth_pending", "id", c.intv("oauth_id", 0));
        if (pending == null) throw new ApiError(59, "授权信息已失效，请重新登录");
        JsonObject user = c.state.find("users", "username", phone);
        if (user == null) user = newUser(c, phone, "", "");
        JsonObject oauth = new JsonObject();
        oauth.add("thrid_plat_type", pending.get("thrid_plat_type"));
        oauth.add("open_id", pending.get("open_id"));
        oauth.add("access_token", pending.get("access_token"));
        user.getAsJsonArray("oauth").add(oauth);
        c.state.table("oauth_pending").remove(pending);
        c.session.userId = user.get("id").getAsInt();
        JsonObject o = new JsonObject();
        o.add("id", user.get("id"));
        o.add("true_name", user.get("true_name"));
        o.add("profile_url", user.get("profile_url"));
        return o;
    }

    private static JsonObject wallet(Call c, JsonObject user) {
        JsonObject w = c.state.find("wallets", "user_id", user.get("id"));
        if (w == null) {
            w = new JsonObject();
            w.addProperty("id", c.state.nextId("wallets"));
            w.add("user_id", user.get("id"));
            w.addProperty("amount", 0);
            w.addProperty("pay_password", "");
            w.add("details", new JsonArray());
            c.state.table("wallets").add(w);
        }
        return w;
    }

    private JsonElement resetPassword(Call c, boolean wallet) throws ApiError {
        String phone = c.str("phone_num");
        checkSms(c, phone);
        JsonObject user = c.state.find("users", "username", phone);
        if (user == null) throw new ApiError(8, "用户不存在");
        String password = decrypt(c, "password");
        if (wallet && !password.matches("\\d{6}")) throw new ApiError(59, "请输入6位数字密码");
        if (wallet) {
            wallet(c, user).addProperty("pay_password", password);
        } else {
            user.addProperty("password", password);
        }
        return new JsonObject();
    }

    private JsonElement modifyPassword(Call c, boolean wallet) throws ApiError {
        JsonObject user = c.user();
        JsonObject row = wallet ? wallet(c, user) : user;
        String field = wallet ? "pay_password" : "password";
        if (!decrypt(c, "oldPassword").equals(row.get(field).getAsString())) throw new ApiError(59, "原密码错误");
        String password = decrypt(c, "newPassword");
        if (wallet && !password.matches("\\d{6}")) throw new ApiError(59, "请输入6位数字密码");
        row.addProperty(field, password);
        return new JsonObject();
    }

    private JsonElement updatePhone(Call c) throws ApiError {
        JsonObject user = c.user();
        String expected = Base64.getEncoder().encodeToString(
                BaseHandlers.md5Hex(user.get("password").getAsString() + c.session.challenge).getBytes(StandardCharsets.UTF_8));
        if (!expected.equals(c.str("password"))) throw new ApiError(59, "登录密码错误");
        String phone = c.str("phone_num");
        checkSms(c, phone);
        if (c.state.find("users", "username", phone) != null) throw new ApiError(59, "该手机号已被使用");
        user.addProperty("username", phone);
        return new JsonObject();
    }

    /** The code sent to the account's phone; money left in the wallet answers 95 (the user may still go on). */
    private JsonElement destroyVerify(Call c) throws ApiError {
        JsonObject user = c.user();
        checkSms(c, user.get("username").getAsString());
        JsonObject w = c.state.find("wallets", "user_id", user.get("id"));
        if (w != null && w.get("amount").getAsLong() > 0) {
            throw new ApiError(95, String.format("您的钱袋子还有%.2f元余额，注销后将无法找回，确定继续注销吗？", w.get("amount").getAsLong() / 100.0));
        }
        return new JsonObject();
    }

    private JsonElement destroyReasons(Call c) {
        return BaseHandlers.obj("reason", c.state.global().get("destroy_account_reasons"));
    }

    /** Removes the user (and its wallet); the reason is kept in destroyed_accounts; the session is logged out. */
    private JsonElement destroyAccount(Call c) throws ApiError {
        JsonObject user = c.user();
        String reason = c.str("reason");
        if (reason == null || reason.isEmpty()) throw new ApiError(59, "请选择原因");
        JsonObject row = new JsonObject();
        row.add("user_id", user.get("id"));
        row.addProperty("reason", reason);
        c.state.table("destroyed_accounts").add(row);
        c.state.table("users").remove(user);
        JsonObject w = c.state.find("wallets", "user_id", user.get("id"));
        if (w != null) c.state.table("wallets").remove(w);
        c.session.userId = null;
        return new JsonObject();
    }

    /** A user bound to the WeChat public account has a row in wechat_binds. */
    private JsonElement bindInfo(Call c) throws ApiError {
        JsonObject user = c.user();
        JsonObject o = new JsonObject();
        o.addProperty("is_bind_wechat_public", c.state.find("wechat_binds", "user_id", user.get("id")) == null ? 0 : 1);
        return o;
    }

    private JsonElement unbindWechat(Call c) throws ApiError {
        JsonObject bind = c.state.find("wechat_binds", "user_id", c.user().get("id"));
        if (bind == null) throw new ApiError(59, "未绑定微信");
        c.state.table("wechat_binds").remove(bind);
        return new JsonObject();
    }

    /** user_type 1 (employer) or 2 (seeker) becomes the account's current role. */
    private JsonElement switchUserType(Call c) throws ApiError {
        JsonObject user = c.user();
        int type = c.intv("user_type", 0);
        if (type != 1 && type != 2) throw new ApiError(59, "用户类型错误");
        user.addProperty("user_type", type);
        return new JsonObject();
    }

    private JsonElement feedback(Call c) throws ApiError {
        JsonObject user = c.user();
        String desc = c.str("desc");
        if (desc == null || desc.trim().isEmpty()) throw new ApiError(59, "反馈内容不能为空");
        JsonObject row = new JsonObject();
        row.addProperty("id", c.state.nextId("feedbacks"));
        row.add("user_id", user.get("id"));
        row.addProperty("desc", desc);
        row.addProperty("feedback_classify", c.intv("feedback_classify", 0));
        row.addProperty("city_id", c.intv("city_id", 0));
        c.state.table("feedbacks").add(row);
        return new JsonObject();
    }
}

/*
 * Serves the wallet, payment, points-task and personal-service calls by reading request fields
 * through Call and reading or changing the shared tables in c.state, such as wallets, pay_orders,
 * withdrawals and service_applies. A caller's wallet row is made on first use by wallet(), with
 * amount 0, an empty pay password and no details. Amounts are whole integers at 100 to the yuan,
 * as the minimum checks show. A withdrawal or balance payment first passes checkPassword, then the
 * amount check, then changes the balance and appends a detail through addDetail. Any other channel
 * goes through order(), which only records an unpaid order and returns fixed merchant fields with
 * one RSA key generated per process.
 */
package com.ixnotro.stubserver.handlers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixnotro.stubserver.ApiError;
import com.ixnotro.stubserver.Call;
import com.ixnotro.stubserver.HandlerSet;
import com.ixnotro.stubserver.Registry;

import java.nio.charset.StandardCharsets;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;

/**
 * Wallet, payments, points and tasks, personal services.
 * Money moves only as this server computes it: a balance payment is checked against the password and the
 * available amount, a withdrawal is recorded as pending with its amount held (frozen), and an Alipay/WeChat
 * order stays "unpaid" — nothing here marks it paid, since the payment providers can't be reached.
 */
public class MoneyHandlers implements HandlerSet {
    private static final int PAY_BALANCE = 1;

    /** A throwaway signing key for the Alipay order the client signs (the stand-in provider never sees it). */
    private static String alipayKey;

    @Override
    public void register(Registry r) {
        // Wallet
        r.register("queryAcctDetail_v2", this::acctDetail);
        r.register("queryAcctDetailItem_v3", this::acctDetailItems);
        r.register("entChangeSalaryUnConfirmStu", this::changeSalaryStu);
        r.register("installMoneyBagPassword", this::installPassword);
        r.register("userConfirmAccountMoneyPassword", c -> {
            checkPassword(c, wallet(c));
            return new JsonObject();
        });
        r.register("alipayPaymentRequest", c -> withdraw(c, "alipay", c.str("alipay_user_name")));
        r.register("wechatParmentRequest", c -> withdraw(c, "wechat", c.str("open_id")));
        r.register("queryAccountInfo", this::accountInfo);
        r.register("queryAcctSocialActivistReward", this::activistReward);
        // Pay online
        r.register("queryAccountMoney", this::accountMoney);
        r.register("createAlipayRechargeRequest", c -> order(c, "recharge", 0, amountOf(c), 3));
        r.register("wechatAcctMoneyRecharge", c -> order(c, "recharge", 0, amountOf(c), 2));
        r.register("payJobBill290", this::payJobBill);
        r.register("entPayInsurancePolicyForStu290", this::payInsurance);
        r.register("entRechargeJobVas", this::createVasOrder);
        r.register("payJobVasOrder", this::payVasOrder);
        r.register("rechargeRecruitmentAmount", c -> pay(c, "recruitment", 0, amountOf(c)));
        r.register("entPayforStu290", this::payWages);
        // Points and tasks
        r.register("getIntegralTask", this::integralTasks);
        r.register("duibaAutoLogin", c -> path(c, "autoLoginRequest", "/duiba/autoLogin"));
        r.register("duibaAutoLoginSign", c -> path(c, "autoLoginRequest", "/duiba/autoLogin?redirect=sign"));
        r.register("getInviteStuActivity", c -> path(c, "ossResPath", "/m/inviteStu.html"));
        r.register("getIntegralDetailPath", c -> path(c, "integralDetail", "/m/integralDetail.html"));
        r.register("queryZhaiTaskList", this::zhaiTasks);
        r.register("getSocialActivistTaskList", this::activistTasks);
        r.register("openSocialActivistJobPush", c -> {
            c.user().addProperty("activist_push", c.intv("opt_type", 0) == 1 ? 1 : 0);
            return new JsonObject();
        });
        r.register("getSocialActivistApplyJobResumeList", this::activistApplicants);
        // Personal services
        r.register("queryServiceApplyInfo", this::serviceApplyInfo);
        r.register("getServicePersonalStuList", this::serviceStus);
        r.register("getServicePersonalJobDetail", this::serviceJobDetail);
        r.register("applyServicePersonalJob", this::applyServiceJob);
        r.register("stuDealWithServicePersonalJobApply", this::dealServiceApply);
        r.register("stuQueryServicePersonalApplyJobList", this::serviceApplyList);
        r.register("queryServicePersonalJobList", this::serviceJobList);
    }

    // ---------------------------------------------------------------- wallet

    private JsonObject wallet(Call c) throws ApiError {
        JsonObject u = c.user();
        JsonObject w = c.state.find("wallets", "user_id", u.get("id"));
        if (w == null) {
            w = new JsonObject();
            w.addProperty("id", c.state.nextId("wallets"));
            w.add("user_id", u.get("id"));
            w.addProperty("amount", 0);
            w.addProperty("pay_password", "");
            w.add("details", new JsonArray());
            c.state.table("wallets").add(w);
        }
        return w;
    }

    private static int num(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
    }

    private static JsonObject query(Call c) {
        JsonObject q = c.content.has("query_param") ? c.content.getAsJsonObject("query_param") : new JsonObject();
        JsonObject out = new JsonObject();
        out.addProperty("page_num", q.has("page_num") ? q.get("page_num").getAsInt() : 1);
        out.addProperty("page_size", q.has("page_size") && q.get("page_size").getAsInt() > 0 ? q.get("page_size").getAsInt() : 20);
        out.addProperty("timestamp", q.has("timestamp") && !q.get("timestamp").isJsonNull()
                ? q.get("timestamp").getAsLong() : System.currentTimeMillis());
        return out;
    }

    private static JsonArray page(List<JsonObject> rows, JsonObject q) {
        return Call.page(rows, q.get("page_num").getAsInt(), q.get("page_size").getAsInt());
    }

    private JsonElement acctDetail(Call c) throws ApiError {
        JsonObject w = wallet(c);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : w.getAsJsonArray("details")) {
            JsonObject d = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.add("account_money_detail_list_id", d.get("id"));
            o.addProperty("money_detail_type", num(d, "type"));
            o.add("money_detail_title", d.get("desc"));
            o.add("actual_amount", d.get("money"));
            o.add("create_time", d.get("time"));
            o.addProperty("small_red_point", num(d, "red"));
            rows.add(0, o);
        }
        rows.sort((a, b) -> Long.compare(b.get("create_time").getAsLong(), a.get("create_time").getAsLong()));
        JsonObject q = query(c);
        JsonObject out = new JsonObject();
        out.add("query_param", q);
        out.addProperty("acct_amount", num(w, "amount"));
        out.addProperty("advance_amount", num(w, "advance"));
        out.addProperty("has_set_bag_pwd", w.get("pay_password").getAsString().isEmpty() ? 0 : 1);
        out.add("detail_list", page(rows, q));
        return out;
    }

    /** A detail row of the signed-in user's own wallet, or errCode 59. */
    private JsonObject ownDetail(Call c, long id) throws ApiError {
        for (JsonElement e : wallet(c).getAsJsonArray("details")) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        }
        throw new ApiError(59, "明细不存在");
    }

    private JsonElement acctDetailItems(Call c) throws ApiError {
        long id = ownDetail(c, c.intv("detail_list_id", 0)).get("id").getAsLong();
        List<JsonObject> rows = c.state.findAll("payroll_items", "detail_id", id);
        JsonObject q = query(c);
        JsonObject out = new JsonObject();
        out.add("query_param", q);
        out.addProperty("detail_item_count", rows.size());
        out.add("stu_list", page(rows, q));
        return out;
    }

    private JsonElement changeSalaryStu(Call c) throws ApiError {
        JsonObject item = c.state.find("payroll_items", "item_id", c.intv("item_id", 0));
        if (item == null) throw new ApiError(59, "工资明细不存在");
        JsonObject detail = ownDetail(c, item.get("detail_id").getAsLong());
        String name = c.str("true_name"), phone = c.str("telphone");
        if (name == null || name.trim().length() < 2) throw new ApiError(59, "请输入2-12位姓名");
        if (phone == null || !phone.matches("1\\d{10}")) throw new ApiError(59, "请填写11位正确手机号码");
        if (num(item, "payroll_check_status") == 1) throw new ApiError(59, "工资已被确认领取，不能修改");
        JsonObject owner = c.state.find("users", "username", phone);
        item.addProperty("true_name", name.trim());
        item.addProperty("payroll_check_name", name.trim());
        item.addProperty("telphone", phone);
        item.addProperty("account_id", owner == null ? 0 : owner.get("id").getAsInt());
        detail.addProperty("red", 0);
        return new JsonObject();
    }

    private JsonElement installPassword(Call c) throws ApiError {
        JsonObject w = wallet(c);
        if (!w.get("pay_password").getAsString().isEmpty()) throw new ApiError(59, "钱袋子密码已设置");
        String pwd;
        try {
            pwd = new String(c.codec().rsaDecrypt(Base64.getDecoder().decode(c.str("password"))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new ApiError(59, "密码解密失败");
        }
        if (pwd.length() != 6) throw new ApiError(59, "请正确填写6位钱袋子密码");
        w.addProperty("pay_password", pwd);
        return new JsonObject();
    }

    /**
     * acct_encpt_password = Base64 of md5(pay password + the session's challenge): the withdraw screen sends the
     * digest's hex text, the pay screen its raw bytes; both are checked against the stored password.
     */
    private void checkPassword(Call c, JsonObject w) throws ApiError {
        String stored = w.get("pay_password").getAsString();
        if (stored.isEmpty()) throw new ApiError(59, "请先设置钱袋子密码");
        String sent = c.str("acct_encpt_password");
        byte[] md5 = md5(stored + c.session.challenge);
        String hex = BaseHandlers.md5Hex(stored + c.session.challenge);
        if (sent == null || !(sent.equals(Base64.getEncoder().encodeToString(md5))
                || sent.equals(Base64.getEncoder().encodeToString(hex.getBytes(StandardCharsets.UTF_8))))) {
            throw new ApiError(59, "钱袋子密码错误");
        }
    }

    /** A withdrawal request: recorded as pending, its amount moved from the balance to frozen. */
    private JsonElement withdraw(Call c, String channel, String account) throws ApiError {
        JsonObject w = wallet(c);
        checkPassword(c, w);
        int amount = c.intv("payment_amount", 0);
        String sign = BaseHandlers.md5Hex(amount + (account == null ? "" : account) + c.str("acct_encpt_password")
                + c.str("client_time_millseconds")).toUpperCase(Locale.ROOT);
        if (!sign.equals(c.str("client_sign"))) throw new ApiError(59, "签名校验失败");
        if (account == null || account.isEmpty()) throw new ApiError(59, "请填写收款账号");
        if (amount <= 0) throw new ApiError(59, "请填写取出金额");
        JsonObject g = c.state.global().getAsJsonObject("client_global");
        int min = num(g, channel + "_sigle_withdraw_min_limit") * 100;
        if (amount < min) throw new ApiError(59, "最低取出金额￥" + min / 100 + "元");
        if (amount > num(w, "amount")) throw new ApiError(59, "取出金额不能大于余额");
        w.addProperty("amount", num(w, "amount") - amount);
        w.addProperty("frozen", num(w, "frozen") + amount);
        JsonObject rec = new JsonObject();
        rec.addProperty("id", c.state.nextId("withdrawals"));
        rec.add("user_id", w.get("user_id"));
        rec.addProperty("channel", channel);
        rec.addProperty("account", account);
        rec.addProperty("true_name", c.str("alipay_user_true_name"));
        rec.addProperty("amount", amount);
        rec.addProperty("status", "pending");
        c.state.table("withdrawals").add(rec);
        addDetail(c, w, -amount, ("alipay".equals(channel) ? "取出到支付宝" : "取出到微信") + "（处理中）", 14);
        return new JsonObject();
    }

    private void addDetail(Call c, JsonObject w, int money, String desc, int type) {
        int id = 0;
        for (JsonObject wallet : c.state.rows("wallets")) {
            for (JsonElement e : wallet.getAsJsonArray("details")) id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
        }
        JsonObject d = new JsonObject();
        d.addProperty("id", id + 1);
        d.addProperty("money", money);
        d.addProperty("desc", desc);
        d.addProperty("time", System.currentTimeMillis());
        d.addProperty("type", type);
        w.getAsJsonArray("details").add(d);
    }

    private JsonElement accountInfo(Call c) throws ApiError {
        c.user();
        JsonObject u = c.state.find("users", "username", c.str("telphone"));
        JsonObject out = new JsonObject();
        out.addProperty("true_name", u == null ? "" : u.get("true_name").getAsString());
        return out;
    }

    private JsonElement activistReward(Call c) throws ApiError {
        long id = ownDetail(c, c.intv("account_money_detail_id", 0)).get("id").getAsLong();
        JsonObject q = query(c);
        JsonObject out = new JsonObject();
        out.add("query_param", q);
        out.add("stu_list", page(c.state.findAll("activist_rewards", "detail_id", id), q));
        return out;
    }

    // ---------------------------------------------------------------- pay online

    private JsonElement accountMoney(Call c) throws ApiError {
        JsonObject w = wallet(c);
        JsonObject info = new JsonObject();
        info.addProperty("total_amount", num(w, "amount") + num(w, "frozen"));
        info.addProperty("available_amount", num(w, "amount"));
        info.addProperty("frozen_amount", num(w, "frozen"));
        info.addProperty("has_set_bag_pwd", w.get("pay_password").getAsString().isEmpty() ? 0 : 1);
        int red = 0;
        for (JsonElement e : w.getAsJsonArray("details")) red = Math.max(red, num(e.getAsJsonObject(), "red"));
        info.addProperty("money_bag_small_red_point", red);
        JsonObject out = new JsonObject();
        out.add("account_money_info", info);
        return out;
    }

    private static int amountOf(Call c) throws ApiError {
        int amount = c.intv("recharge_amount", 0);
        if (amount < 100) throw new ApiError(59, "金额至少1元");
        return amount;
    }

    /**
     * Pays what the server priced: from the balance when pay_channel is 1 (password checked, the amount must
     * be available), else an Alipay/WeChat order that stays unpaid until the provider answers.
     */
    private JsonObject pay(Call c, String kind, long ref, int amount) throws ApiError {
        int channel = c.intv("pay_channel", 0);
        if (channel != PAY_BALANCE) return order(c, kind, ref, amount, channel);
        JsonObject w = wallet(c);
        checkPassword(c, w);
        if (amount > num(w, "amount")) throw new ApiError(59, "账户余额不足");
        w.addProperty("amount", num(w, "amount") - amount);
        if ("recruitment".equals(kind)) w.addProperty("recruitment", num(w, "recruitment") + amount);
        addDetail(c, w, -amount, TITLES.get(kind), "wages".equals(kind) ? 4 : 2);
        JsonObject rec = record(c, kind, ref, amount, channel, "paid");
        JsonObject out = new JsonObject();
        out.add("recharge_serail_id", rec.get("serial"));
        out.addProperty("recharge_amount", amount);
        return out;
    }

    private static final java.util.Map<String, String> TITLES = java.util.Map.of(
            "recharge", "钱包充值", "recruitment", "转入招聘金", "bill", "支付工资单", "insurance", "支付保险",
            "vas", "岗位增值服务", "wages", "支付工资");

    private JsonObject record(Call c, String kind, long ref, int amount, int channel, String status) throws ApiError {
        JsonObject rec = new JsonObject();
        int id = c.state.nextId("pay_orders");
        rec.addProperty("id", id);
        rec.addProperty("serial", "PO" + (100000 + id));
        rec.add("user_id", c.user().get("id"));
        rec.addProperty("kind", kind);
        rec.addProperty("ref", ref);
        rec.addProperty("amount", amount);
        rec.addProperty("channel", channel);
        rec.addProperty("status", status);
        c.state.table("pay_orders").add(rec);
        return rec;
    }

    private JsonObject order(Call c, String kind, long ref, int amount, int channel) throws ApiError {
        if (channel != 2 && channel != 3) throw new ApiError(59, "请选择支付方式");
        JsonObject rec = record(c, kind, ref, amount, channel, "unpaid");
        JsonObject out = new JsonObject();
        out.add("recharge_serail_id", rec.get("serial"));
        out.add("out_trade_no", rec.get("serial"));
        out.addProperty("recharge_title", TITLES.get(kind));
        out.addProperty("recharge_amount", amount);
        out.addProperty("recharge_channel", channel);
        out.addProperty("callback_url", c.baseUrl + "/pay/notify/" + rec.get("serial").getAsString());
        if (channel == 3) {
            out.addProperty("alipay_partner", "stand-in-partner");
            out.addProperty("alipay_account", "pay@stand-in.example");
            out.addProperty("recharge_private_key", alipayKey());
        } else {
            out.addProperty("prepay_id", "wx-prepay-" + rec.get("serial").getAsString());
            out.addProperty("mch_id", "stand-in-mch");
            out.addProperty("mch_key", "stand-in-mch-key");
            out.addProperty("appid", "YOUR_WECHAT_APP_ID");
        }
        return out;
    }

    private static synchronized String alipayKey() throws ApiError {
        if (alipayKey == null) {
            try {
                KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
                g.initialize(1024);
                alipayKey = Base64.getEncoder().encodeToString(g.generateKeyPair().getPrivate().getEncoded());
            } catch (Exception e) {
                throw new ApiError(59, "签名密钥生成失败");
            }
        }
        return alipayKey;
    }

    private JsonElement payJobBill(Call c) throws ApiError {
        JsonObject bill = c.state.find("job_bills", "id", c.intv("job_bill_id", 0));
        if (bill == null || bill.get("user_id").getAsInt() != c.user().get("id").getAsInt()) throw new ApiError(59, "账单不存在");
        if (!"unpaid".equals(bill.get("status").getAsString())) throw new ApiError(59, "账单已支付");
        JsonObject out = pay(c, "bill", bill.get("id").getAsLong(), bill.get("amount").getAsInt());
        if (c.intv("pay_channel", 0) == PAY_BALANCE) bill.addProperty("status", "paid");
        return out;
    }

    /** Each policy is priced at the seed's insurance price (fen per person-day). */
    private JsonElement payInsurance(Call c) throws ApiError {
        JsonArray list = c.content.has("insurance_policy_list") ? c.content.getAsJsonArray("insurance_policy_list") : new JsonArray();
        if (list.size() == 0) throw new ApiError(59, "请选择投保人员");
        int price = c.state.global().has("insurance_price") ? c.state.global().get("insurance_price").getAsInt() : 300;
        return pay(c, "insurance", 0, list.size() * price);
    }

    private JsonElement createVasOrder(Call c) throws ApiError {
        int jobId = c.intv("job_id", 0);
        if (c.state.find("jobs", "id", jobId) == null) throw new ApiError(59, "岗位不存在");
        int days = Math.max(1, c.intv("days", 1));
        int price = c.state.global().has("vas_price") ? c.state.global().get("vas_price").getAsInt() : 1000;
        JsonObject rec = record(c, "vas", jobId, days * price, 0, "created");
        JsonObject out = new JsonObject();
        out.add("job_vas_order_id", rec.get("id"));
        return out;
    }

    private JsonElement payVasOrder(Call c) throws ApiError {
        JsonObject rec = c.state.find("pay_orders", "id", c.intv("job_vas_order_id", 0));
        if (rec == null || !"created".equals(rec.get("status").getAsString())
                || rec.get("user_id").getAsInt() != c.user().get("id").getAsInt()) {
            throw new ApiError(59, "订单不存在");
        }
        rec.addProperty("status", "closed");
        return pay(c, "vas", rec.get("id").getAsLong(), rec.get("amount").getAsInt());
    }

    /** Wages: the sum of the list's amounts (fen), signed by the client over list + password + time. */
    private JsonElement payWages(Call c) throws ApiError {
        JsonArray list = c.content.has("payment_list") ? c.content.getAsJsonArray("payment_list") : new JsonArray();
        if (list.size() == 0) throw new ApiError(59, "请选择发放人员");
        int total = 0;
        for (JsonElement e : list) total += num(e.getAsJsonObject(), "salary_num");
        if (total <= 0) throw new ApiError(59, "工资金额有误");
        return pay(c, "wages", c.intv("job_id", 0), total);
    }

    // ---------------------------------------------------------------- points and tasks

    private JsonElement integralTasks(Call c) throws ApiError {
        JsonObject u = c.user();
        JsonArray list = new JsonArray();
        for (JsonObject t : c.state.findAll("integral_tasks", "taskType", c.intv("taskType", 2))) {
            JsonObject done = null;
            for (JsonObject d : c.state.findAll("integral_done", "user_id", u.get("id"))) {
                if (d.get("task_id").getAsInt() == t.get("id").getAsInt()) done = d;
            }
            int count = done == null ? 0 : num(done, "count");
            JsonObject o = new JsonObject();
            o.addProperty("id", t.get("id").getAsString());
            o.add("taskName", t.get("taskName"));
            o.addProperty("taskIntegral", t.get("taskIntegral").getAsString());
            o.addProperty("taskIntegralTotal", String.valueOf(count * t.get("taskIntegral").getAsInt()));
            o.add("taskNumber", t.get("taskNumber"));
            o.addProperty("taskStateCount", count);
            o.addProperty("taskCompletionStatus", count >= t.get("taskNumber").getAsInt() ? 1 : 0);
            o.addProperty("complatePopup", done == null ? 1 : num(done, "popped"));
            if (done != null) done.addProperty("popped", 1);
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("task", list);
        return out;
    }

    /** The points-mall address, signed for the user: uid and md5(uid + session). */
    private JsonElement path(Call c, String field, String path) throws ApiError {
        String uid = c.user().get("id").getAsString();
        String url = c.baseUrl + path + (path.contains("?") ? "&" : "?") + "uid=" + uid
                + "&sign=" + BaseHandlers.md5Hex(uid + c.sessionId);
        JsonObject out = new JsonObject();
        out.addProperty(field, url);
        return out;
    }

    private JsonElement zhaiTasks(Call c) {
        JsonObject cond = c.content.has("query_condition") ? c.content.getAsJsonObject("query_condition") : new JsonObject();
        String city = cond.has("city_id") ? cond.get("city_id").getAsString() : "";
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : c.state.rows("tasks")) {
            int tc = num(t, "city_id");
            if (num(t, "status") != 1 || (tc != 0 && !String.valueOf(tc).equals(city))) continue;
            JsonObject o = new JsonObject();
            o.add("task_id", t.get("id"));
            o.add("task_uuid", t.get("task_uuid"));
            o.add("task_title", t.get("title"));
            o.add("task_salary", t.get("reward"));
            o.addProperty("task_left_can_apply_count", t.has("left") ? num(t, "left") : 1);
            o.addProperty("task_has_apply_valid_num", num(t, "applied"));
            o.addProperty("show_fresh_icon", 1);
            rows.add(o);
        }
        JsonObject q = query(c);
        JsonObject out = new JsonObject();
        out.add("query_param", q);
        out.addProperty("zhai_task_count", rows.size());
        out.add("zhai_task_list", page(rows, q));
        return out;
    }

    private JsonElement activistTasks(Call c) throws ApiError {
        JsonObject u = c.user();
        int history = c.intv("in_history", 0);
        List<JsonObject> rows = new ArrayList<>();
        int all = 0, historyCount = 0;
        for (JsonObject t : c.state.findAll("activist_tasks", "user_id", u.get("id"))) {
            all += num(t, "receive_reward");
            if (num(t, "history") == 1) historyCount++;
            if (num(t, "history") != history) continue;
            JsonObject job = c.state.find("jobs", "id", t.get("job_id"));
            JsonObject o = new JsonObject();
            o.add("task_id", t.get("task_id"));
            o.add("job_id", t.get("job_id"));
            o.addProperty("job_title", job == null ? "" : job.get("job_title").getAsString());
            o.add("social_activist_reward", t.get("social_activist_reward"));
            o.addProperty("social_activist_reward_unit", 1);
            o.add("receive_reward", t.get("receive_reward"));
            int apply = 0, hire = 0;
            for (JsonObject a : c.state.findAll("activist_applicants", "job_id", t.get("job_id"))) {
                if (a.get("referrer_id").getAsInt() != u.get("id").getAsInt()) continue;
                apply++;
                if (num(a, "list_type") == 2) hire++;
            }
            o.addProperty("apply_num", apply);
            o.addProperty("hire_num", hire);
            o.addProperty("task_status", history == 1 ? 2 : 1);
            o.addProperty("job_status", job == null ? 0 : num(job, "status"));
            rows.add(o);
        }
        JsonObject q = query(c);
        JsonObject out = new JsonObject();
        out.add("query_param", q);
        out.add("task_list", page(rows, q));
        out.addProperty("all_receive_reward", all);
        out.addProperty("in_history_task_list_count", historyCount);
        out.addProperty("social_activist_status", 1);
        out.addProperty("is_receive_social_activist_push", num(u, "activist_push"));
        out.addProperty("job_topic_id", 1);
        return out;
    }

    private JsonElement activistApplicants(Call c) throws ApiError {
        JsonObject u = c.user();
        int jobId = c.intv("job_id", 0), listType = c.intv("list_type", 1);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : c.state.findAll("activist_applicants", "job_id", jobId)) {
            if (a.get("referrer_id").getAsInt() != u.get("id").getAsInt() || num(a, "list_type") != listType) continue;
            JsonObject resume = c.state.find("resumes", "user_id", a.get("user_id"));
            JsonObject o = new JsonObject();
            o.add("resume_id", a.get("user_id"));
            o.add("true_name", resume == null ? null : resume.get("true_name"));
            o.add("sex", resume == null ? null : resume.get("sex"));
            o.add("telphone", resume == null ? null : resume.get("telphone"));
            rows.add(o);
        }
        JsonObject job = c.state.find("jobs", "id", jobId);
        JsonObject q = query(c);
        JsonObject out = new JsonObject();
        out.add("query_param", q);
        out.add("apply_job_resume_list", page(rows, q));
        out.addProperty("apply_job_list_count", rows.size());
        out.addProperty("job_title", job == null ? "" : job.get("job_title").getAsString());
        return out;
    }

    // ---------------------------------------------------------------- personal services

    private JsonObject registration(Call c, JsonObject u, int type) {
        for (JsonObject r : c.state.findAll("service_registrations", "user_id", u.get("id"))) {
            if (num(r, "service_type") == type) return r;
        }
        return null;
    }

    private JsonElement serviceApplyInfo(Call c) throws ApiError {
        JsonObject reg = registration(c, c.user(), c.intv("service_type", 0));
        JsonObject st = new JsonObject();
        st.addProperty("service_apply_status", reg == null ? 0 : num(reg, "service_apply_status"));
        JsonObject out = new JsonObject();
        out.add("service_personal_detail", st);
        return out;
    }

    private JsonElement serviceStus(Call c) {
        int type = c.intv("service_type", 0);
        String city = c.str("city_id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : c.state.findAll("service_stus", "service_type", type)) {
            if (city != null && !city.isEmpty() && !"0".equals(city) && !city.equals(s.get("city_id").getAsString())) continue;
            JsonObject resume = c.state.find("resumes", "user_id", s.get("user_id"));
            JsonObject o = new JsonObject();
            o.add("stu_account_id", s.get("user_id"));
            o.add("true_name", resume == null ? null : resume.get("true_name"));
            o.add("sex", resume == null ? null : resume.get("sex"));
            o.add("read_num", s.get("read_num"));
            o.add("invite_num", s.get("invite_num"));
            o.add("service_personal_info_list", s.get("info"));
            o.add("work_photos_list", new JsonArray());
            o.addProperty("id_card_verify_status", 2);
            o.addProperty("is_be_invited", 2);
            rows.add(o);
        }
        JsonObject q = query(c);
        JsonObject out = new JsonObject();
        out.add("query_param", q);
        out.add("service_personal_stu_list", page(rows, q));
        return out;
    }

    private JsonObject apply(Call c, JsonObject u, int jobId) {
        for (JsonObject a : c.state.findAll("service_applies", "user_id", u.get("id"))) {
            if (a.get("job_id").getAsInt() == jobId) return a;
        }
        return null;
    }

    private JsonObject serviceJob(Call c, JsonObject j, JsonObject u) {
        JsonObject a = u == null ? null : apply(c, u, j.get("id").getAsInt());
        JsonObject o = new JsonObject();
        o.add("service_personal_job_id", j.get("id"));
        o.add("service_type", j.get("service_type"));
        o.add("service_title", j.get("service_title"));
        o.add("service_desc", j.get("service_desc"));
        o.add("working_place", j.get("working_place"));
        o.add("city_id", j.get("city_id"));
        o.add("working_time_start_date", j.get("start"));
        o.add("working_time_end_date", j.get("end"));
        o.add("status", j.get("status"));
        JsonObject salary = new JsonObject();
        salary.addProperty("value", j.get("salary").getAsString());
        salary.add("unit", j.get("unit"));
        o.add("salary", salary);
        o.addProperty("apply_status", a == null ? 0 : num(a, "apply_status"));
        if (a != null) o.add("service_personal_job_apply_id", a.get("id"));
        return o;
    }

    private JsonElement serviceJobDetail(Call c) throws ApiError {
        JsonObject j = c.state.find("service_jobs", "id", c.intv("service_personal_job_id", 0));
        if (j == null) throw new ApiError(59, "通告不存在");
        JsonObject u = c.session.userId == null ? null : c.user();
        JsonObject out = new JsonObject();
        out.add("service_personal_job", serviceJob(c, j, u));
        return out;
    }

    /** errCode 81: not registered (approved) for this service type yet, the app opens the apply page. */
    private JsonElement applyServiceJob(Call c) throws ApiError {
        JsonObject u = c.user();
        JsonObject j = c.state.find("service_jobs", "id", c.intv("service_personal_job_id", 0));
        if (j == null) throw new ApiError(59, "通告不存在");
        if (num(j, "status") != 1) throw new ApiError(59, "通告已结束");
        JsonObject reg = registration(c, u, num(j, "service_type"));
        if (reg == null || num(reg, "service_apply_status") != 2) throw new ApiError(81, "请先申请成为服务人员");
        JsonObject a = apply(c, u, j.get("id").getAsInt());
        if (a != null && num(a, "apply_status") != 1) throw new ApiError(59, "已报名");
        if (a == null) {
            a = new JsonObject();
            a.addProperty("id", c.state.nextId("service_applies"));
            a.add("job_id", j.get("id"));
            a.add("user_id", u.get("id"));
            c.state.table("service_applies").add(a);
        }
        a.addProperty("apply_status", 2);
        return new JsonObject();
    }

    /** An invitation (status 1) accepted (opt_type 1, now waiting for the employer) or refused. */
    private JsonElement dealServiceApply(Call c) throws ApiError {
        JsonObject u = c.user();
        JsonObject a = c.content.has("service_personal_job_apply_id")
                ? c.state.find("service_applies", "id", c.intv("service_personal_job_apply_id", 0))
                : apply(c, u, c.intv("service_personal_job_id", 0));
        if (a == null || a.get("user_id").getAsInt() != u.get("id").getAsInt()) throw new ApiError(59, "邀约不存在");
        if (num(a, "apply_status") != 1) throw new ApiError(59, "邀约已处理");
        a.addProperty("apply_status", c.intv("opt_type", 0) == 1 ? 2 : 3);
        return new JsonObject();
    }

    private JsonElement serviceApplyList(Call c) throws ApiError {
        JsonObject u = c.user();
        int history = c.intv("in_history", 0);
        List<JsonObject> rows = new ArrayList<>();
        int current = 0, past = 0;
        for (JsonObject a : c.state.findAll("service_applies", "user_id", u.get("id"))) {
            JsonObject j = c.state.find("service_jobs", "id", a.get("job_id"));
            boolean old = num(j, "status") != 1;
            if (old) past++; else current++;
            if (old != (history == 1)) continue;
            JsonObject o = serviceJob(c, j, u);
            o.add("service_personal_job_apply_id", a.get("id"));
            rows.add(o);
        }
        JsonObject q = query(c);
        JsonObject out = new JsonObject();
        out.add("query_param", q);
        out.addProperty("service_personal_apply_list_count", current);
        out.addProperty("history_service_personal_apply_list_count", past);
        out.add("service_personal_apply_list", page(rows, q));
        return out;
    }

    private JsonElement serviceJobList(Call c) throws ApiError {
        JsonObject u = c.session.userId == null ? null : c.user();
        int type = c.intv("service_type", 0);
        String city = c.str("city_id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject j : c.state.findAll("service_jobs", "service_type", type)) {
            if (num(j, "status") != 1) continue;
            if (city != null && !city.isEmpty() && !"0".equals(city) && !city.equals(j.get("city_id").getAsString())) continue;
            rows.add(serviceJob(c, j, u));
        }
        JsonObject q = query(c);
        JsonObject out = new JsonObject();
        out.add("query_param", q);
        out.add("service_personal_job_list", page(rows, q));
        return out;
    }

    private static byte[] md5(String s) {
        try {
            return MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}

package com.ixnotro.stubserver.handlers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixnotro.stubserver.ApiError;
import com.ixnotro.stubserver.Call;
import com.ixnotro.stubserver.HandlerSet;
import com.ixnotro.stubserver.Registry;
import com.ixnotro.stubserver.State;
import com.netease.nimlib.standin.NimServer;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The messaging part's codes. IM accounts, tokens, messages and notices live in the NIM stand-in's server
 * (NimServer): an app user's IM account is "im" + user id, with "account_id" in its profile extension. Applying
 * sends the student a system notice, pushApplyJobIm puts the job card into the chat.
 */
public class ImHandlers implements HandlerSet {
    private static final int MAX_COMMON_WORDS = 10;
    private static final int MAX_TASKS = 10;

    @Override
    public void register(Registry r) {
        r.register("im_openWangYiYunXinImFunction", this::openIm);
        r.register("im_getEntPublicInfo", this::entPublicInfo);
        r.register("im_getStuPublicInfo", this::stuPublicInfo);
        r.register("candidateDirectApplyJob", this::directApply);
        r.register("pushApplyJobIm", this::pushApplyJobIm);
        r.register("entPushParttimeJobCard", this::entPushJobCard);
        r.register("quickApplyStatus", this::quickApplyStatus);
        r.register("queryEntAndStuJobRelation", this::jobRelation);
        r.register("quickCommunicationDisplay", this::quickCommunicationDisplay);
        r.register("entQuickCommunicationDisplay", this::quickCommunicationDisplay);
        r.register("quickCommunication", this::quickCommunication);
        r.register("entQuickCommunication", this::entQuickCommunication);
        r.register("getQuickReply", this::quickReply);
        r.register("queryStuUnderwayTask", this::underwayTask);
        r.register("queryTaskCompleteness", this::taskCompleteness);
        r.register("stuAcceptTask", this::acceptTask);
        r.register("stuSubmitTaskContent", this::submitTask);
        r.register("stuAgreeEntContactExchange", this::agreeContactExchange);
        r.register("pushJobQaMessage", this::jobQaAnswer);
        r.register("postUserLastMessage", c -> record(c));
        r.register("carefullyChosencClickLog", c -> record(c));
        r.register("queryAccountCommonWords", this::commonWords);
        r.register("updateAccountCommonWord", this::updateCommonWord);
        r.register("updateAccountCommonWordSort", this::sortCommonWords);
        r.register("stuQueryEntViewList", this::entViewList);
        r.register("refreshResume", c -> record(c));
        r.register("getBindWechatPublicQrCode", this::wechatQrCode);
    }

    static String accid(int accountId) {
        return "im" + accountId;
    }

    /** The user's IM account, created with a fresh token when the user has none. */
    static String imAccount(State state, int accountId) throws ApiError {
        JsonObject user = state.find("users", "id", accountId);
        if (user == null) throw new ApiError(59, "用户不存在");
        String accid = accid(accountId);
        if (NimServer.get().getToken(accid) == null) {
            register(state, user, UUID.randomUUID().toString());
        }
        return accid;
    }

    private static void register(State state, JsonObject user, String token) {
        int id = user.get("id").getAsInt();
        JsonObject employer = state.find("employers", "account_id", id);
        Map<String, Object> ext = new HashMap<>();
        ext.put("account_id", id);
        NimServer.get().registerUser(accid(id), token,
                employer != null ? employer.get("enterprise_name").getAsString() : user.get("true_name").getAsString(),
                user.get("profile_url").getAsString(), ext);
    }

    /** Issues the logged-in user's IM account and a new token, which the IM login must present. */
    private JsonElement openIm(Call c) throws ApiError {
        JsonObject user = c.user();
        String token = UUID.randomUUID().toString();
        register(c.state, user, token);
        JsonObject o = new JsonObject();
        o.addProperty("wyyx_uuid", accid(user.get("id").getAsInt()));
        o.addProperty("wyyx_token", token);
        return o;
    }

    private JsonElement entPublicInfo(Call c) throws ApiError {
        c.user();
        int accountId = c.intv("accountId", 0);
        JsonObject employer = c.state.find("employers", "account_id", accountId);
        if (employer == null) throw new ApiError(59, "雇主不存在");
        JsonObject o = new JsonObject();
        o.addProperty("wyyx_uuid", imAccount(c.state, accountId));
        o.addProperty("enterprise_name", employer.get("enterprise_name").getAsString());
        o.addProperty("true_name", employer.get("true_name").getAsString());
        return o;
    }

    private JsonElement stuPublicInfo(Call c) throws ApiError {
        c.user();
        int accountId = c.intv("accountId", 0);
        String accid = imAccount(c.state, accountId);
        JsonObject user = c.state.find("users", "id", accountId);
        JsonObject o = new JsonObject();
        o.addProperty("wyyx_uuid", accid);
        o.addProperty("true_name", user.get("true_name").getAsString());
        o.addProperty("sex", user.get("sex").getAsInt());
        o.addProperty("age", "");
        o.addProperty("education", "");
        o.addProperty("work_year", "");
        o.addProperty("zm_authorization", 0);
        return o;
    }

    private JsonObject job(Call c) throws ApiError {
        JsonObject job = c.state.find("jobs", "id", c.intv("job_id", 0));
        if (job == null) throw new ApiError(59, "岗位不存在");
        return job;
    }

    private int employerAccount(Call c, JsonObject job) {
        return c.state.find("employers", "id", job.get("enterprise_id").getAsInt()).get("account_id").getAsInt();
    }

    /** The job as a chat card ("sub_type" 201). */
    private String jobCard(Call c, JsonObject job) {
        JsonObject employer = c.state.find("employers", "id", job.get("enterprise_id").getAsInt());
        JsonObject card = new JsonObject();
        card.addProperty("job_id", job.get("id").getAsLong());
        card.addProperty("job_title", job.get("job_title").getAsString());
        card.addProperty("job_classify_type", job.has("job_classify_type") ? job.get("job_classify_type").getAsInt() : 2);
        card.addProperty("job_salary", job.get("salary").getAsInt() + "元/天");
        card.addProperty("enterprise_name", employer.get("enterprise_name").getAsString());
        card.addProperty("working_place", job.get("address").getAsString());
        JsonObject msg = new JsonObject();
        msg.addProperty("sub_type", 201);
        msg.add("job_card", card);
        JsonObject attach = new JsonObject();
        attach.addProperty("msg", msg.toString());
        return attach.toString();
    }

    private JsonElement directApply(Call c) throws ApiError {
        JsonObject user = c.user();
        JsonObject job = job(c);
        int userId = user.get("id").getAsInt();
        for (JsonObject a : c.state.findAll("applications", "user_id", userId)) {
            if (a.get("job_id").getAsInt() == job.get("id").getAsInt()) throw new ApiError(59, "您已报名该岗位");
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", c.state.nextId("applications"));
        row.addProperty("user_id", userId);
        row.addProperty("job_id", job.get("id").getAsInt());
        row.addProperty("status", 1);
        row.addProperty("apply_time", System.currentTimeMillis());
        c.state.table("applications").add(row);
        notice(c.state, userId, 102, "报名成功", "你已成功报名 " + job.get("job_title").getAsString(), job);
        JsonObject o = new JsonObject();
        o.addProperty("apply_id", row.get("id").getAsInt());
        return o;
    }

    /** A system notice to the user's IM account: a custom notification {"myattach": notice}. */
    static void notice(State state, int userId, int type, String title, String message, JsonObject job) throws ApiError {
        JsonObject n = new JsonObject();
        n.addProperty("notic_type", type);
        // 200 plain text, 203 a notice about a job (the app keeps 206 apart as 精选)
        n.addProperty("sub_type", job != null ? "203" : "200");
        n.addProperty("message_title", title);
        n.addProperty("message", message);
        if (job != null) {
            n.addProperty("job_id", job.get("id").getAsLong());
            n.addProperty("job_title", job.get("job_title").getAsString());
        }
        n.addProperty("time", System.currentTimeMillis());
        JsonObject content = new JsonObject();
        content.addProperty("myattach", n.toString());
        NimServer.get().sendNotification("system", imAccount(state, userId), content.toString());
    }

    /**
     * The job card goes into the chat between the student and the job's employer: from the student, or with
     * push_type 3 sent by the job's employer to stu_account_id, who is then recommended the job (im_job_pushes).
     */
    private JsonElement pushApplyJobIm(Call c) throws ApiError {
        JsonObject user = c.user();
        JsonObject job = job(c);
        boolean fromEmployer = c.intv("push_type", 0) == 3 && employerAccount(c, job) == user.get("id").getAsInt();
        int studentId = fromEmployer ? c.intv("stu_account_id", 0) : user.get("id").getAsInt();
        String student = imAccount(c.state, studentId);
        String employer = imAccount(c.state, employerAccount(c, job));
        JsonObject o = new JsonObject();
        if (fromEmployer) {
            JsonObject push = new JsonObject();
            push.addProperty("user_id", studentId);
            push.addProperty("job_id", job.get("id").getAsInt());
            c.state.table("im_job_pushes").add(push);
            o.addProperty("msg_uuid", NimServer.get().sendMessage(employer, student, "custom", "[岗位]", jobCard(c, job)));
        } else {
            o.addProperty("msg_uuid", NimServer.get().sendMessage(student, employer, "custom", "[岗位]", jobCard(c, job)));
        }
        return o;
    }

    /** The employer's open jobs to pick one for the chat: result_type 1 when there is none, else 2 with job_list. */
    private JsonElement entPushJobCard(Call c) throws ApiError {
        JsonObject employer = c.state.find("employers", "account_id", c.user().get("id").getAsInt());
        JsonArray list = new JsonArray();
        for (JsonObject job : employer == null ? new ArrayList<JsonObject>() : c.state.findAll("jobs", "enterprise_id", employer.get("id").getAsInt())) {
            if (job.get("status").getAsInt() != 1) continue;
            JsonObject j = new JsonObject();
            j.addProperty("job_id", job.get("id").getAsInt());
            j.addProperty("job_title", job.get("job_title").getAsString());
            j.addProperty("job_salary", job.get("salary").getAsInt() + "元/天");
            j.addProperty("job_classify_type", job.has("job_classify_type") ? job.get("job_classify_type").getAsInt() : 2);
            list.add(j);
        }
        JsonObject o = new JsonObject();
        o.addProperty("result_type", list.size() == 0 ? 1 : 2);
        o.add("job_list", list);
        return o;
    }

    /** The student's latest application to this employer, or null. */
    private JsonObject latestJobWith(Call c, int userId, int employerAccountId) {
        JsonObject latest = null;
        for (JsonObject a : c.state.findAll("applications", "user_id", userId)) {
            JsonObject job = c.state.find("jobs", "id", a.get("job_id").getAsInt());
            if (job != null && employerAccount(c, job) == employerAccountId
                    && (latest == null || a.get("apply_time").getAsLong() > latest.get("apply_time").getAsLong())) {
                latest = a;
            }
        }
        return latest == null ? null : c.state.find("jobs", "id", latest.get("job_id").getAsInt());
    }

    /** The latest job this employer pushed to the student that the student has not applied to, or null. */
    private JsonObject recommendedJob(Call c, int userId, int employerAccountId) {
        JsonObject out = null;
        for (JsonObject p : c.state.findAll("im_job_pushes", "user_id", userId)) {
            JsonObject job = c.state.find("jobs", "id", p.get("job_id").getAsInt());
            boolean applied = false;
            for (JsonObject a : c.state.findAll("applications", "user_id", userId)) {
                applied |= a.get("job_id").getAsInt() == p.get("job_id").getAsInt();
            }
            if (job != null && !applied && employerAccount(c, job) == employerAccountId) out = job;
        }
        return out;
    }

    /** The quick-enroll card offers the job the employer recommended. */
    private JsonElement quickApplyStatus(Call c) throws ApiError {
        JsonObject job = recommendedJob(c, c.user().get("id").getAsInt(), c.intv("entAccountId", 0));
        JsonObject o = new JsonObject();
        o.addProperty("is_exhibition", job == null ? 0 : 1);
        if (job != null) {
            o.add("job_information", JsonParser.parseString(JsonParser.parseString(jobCard(c, job)).getAsJsonObject()
                    .get("msg").getAsString()).getAsJsonObject().get("job_card"));
        }
        return o;
    }

    /** A recommended job not applied to yet (is_recommend_job 1: the student's next message applies), else the latest applied one. */
    private JsonElement jobRelation(Call c) throws ApiError {
        int userId = c.user().get("id").getAsInt();
        JsonObject recommended = recommendedJob(c, userId, c.intv("account_id", 0));
        JsonObject job = recommended != null ? recommended : latestJobWith(c, userId, c.intv("account_id", 0));
        JsonObject o = new JsonObject();
        o.addProperty("is_have_relation", job == null ? 0 : 1);
        o.addProperty("is_pay_apply", 0);
        o.addProperty("is_recommend_job", recommended == null ? 0 : 1);
        o.addProperty("zm_authorization", 0);
        if (job != null) {
            o.addProperty("job_id", job.get("id").getAsLong());
            o.addProperty("job_title", job.get("job_title").getAsString());
            o.addProperty("job_salary", job.get("salary").getAsInt() + "元/天");
        }
        return o;
    }

    /** The student's and the employer's contact rows (quick_communications), or null. */
    private static JsonObject contactRow(State state, int userId, int entAccountId) {
        for (JsonObject r : state.findAll("quick_communications", "user_id", userId)) {
            if (r.get("account_id").getAsInt() == entAccountId) return r;
        }
        return null;
    }

    /**
     * Contact by phone (type 1): asked for (quick_communication_type 2, "请求") until the two agreed to exchange
     * phones, then direct (1); agree_apply_contact_type 1 once the student asked.
     */
    private JsonElement quickCommunicationDisplay(Call c) throws ApiError {
        JsonObject user = c.user();
        JsonObject row = contactRow(c.state, user.get("id").getAsInt(), c.intv("entAccountId", 0));
        boolean agreed = row != null && row.get("agreed").getAsBoolean();
        JsonObject o = new JsonObject();
        o.addProperty("contact_type", 1);
        o.addProperty("im_contact_type", 1);
        o.addProperty("quick_communication_type", agreed ? 1 : 2);
        o.addProperty("agree_apply_contact_type", row != null && row.get("student_asked").getAsBoolean() ? 1 : 0);
        o.addProperty("stu_task_tips_job", 0);
        return o;
    }

    private static JsonObject contactRowOrNew(State state, int userId, int entAccountId) {
        JsonObject row = contactRow(state, userId, entAccountId);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("id", state.nextId("quick_communications"));
            row.addProperty("user_id", userId);
            row.addProperty("account_id", entAccountId);
            row.addProperty("student_asked", false);
            row.addProperty("employer_asked", false);
            row.addProperty("agreed", false);
            state.table("quick_communications").add(row);
        }
        return row;
    }

    /** The student asks the employer (entAccountId) for a phone call. */
    private JsonElement quickCommunication(Call c) throws ApiError {
        JsonObject user = c.user();
        contactRowOrNew(c.state, user.get("id").getAsInt(), c.intv("entAccountId", 0)).addProperty("student_asked", true);
        JsonObject o = new JsonObject();
        o.addProperty("is_top", 0);
        return o;
    }

    /** The employer asks the student (stuAccountId) to exchange phones. */
    private JsonElement entQuickCommunication(Call c) throws ApiError {
        askContactExchange(c.state, c.user().get("id").getAsInt(), c.intv("stuAccountId", 0));
        return new JsonObject();
    }

    /**
     * The employer's request: kept in the pair's row and sent to the student as an exchange card (sub_type 208,
     * notic_type 110) holding the latest job the student applied to with this employer.
     */
    public static void askContactExchange(State state, int entAccountId, int stuAccountId) throws ApiError {
        contactRowOrNew(state, stuAccountId, entAccountId).addProperty("employer_asked", true);
        JsonObject employer = state.find("employers", "account_id", entAccountId);
        JsonObject exchange = new JsonObject();
        exchange.addProperty("exchange_message", employer.get("enterprise_name").getAsString() + "想与您交换电话");
        int jobId = 0;
        for (JsonObject a : state.findAll("applications", "user_id", stuAccountId)) {
            JsonObject job = state.find("jobs", "id", a.get("job_id").getAsInt());
            if (job != null && job.get("enterprise_id").getAsInt() == employer.get("id").getAsInt()) jobId = job.get("id").getAsInt();
        }
        exchange.addProperty("job_id", jobId);
        exchange.addProperty("status", 0);
        JsonObject msg = new JsonObject();
        msg.addProperty("sub_type", 208);
        msg.addProperty("notic_type", "110");
        msg.addProperty("exchange_message", exchange.toString());
        JsonObject attach = new JsonObject();
        attach.addProperty("msg", msg.toString());
        NimServer.get().sendMessage(imAccount(state, entAccountId), imAccount(state, stuAccountId), "custom", "[交换电话]",
                attach.toString());
    }

    /** The student agrees to the employer's (ent_account_id) request; refused when the employer asked nothing. */
    private JsonElement agreeContactExchange(Call c) throws ApiError {
        JsonObject row = contactRow(c.state, c.user().get("id").getAsInt(), c.intv("ent_account_id", 0));
        if (row == null || !row.get("employer_asked").getAsBoolean()) throw new ApiError(59, "对方未申请交换电话");
        row.addProperty("agreed", true);
        return new JsonObject();
    }

    /**
     * The chat panel's words: the account's common words (设置常用语, as queryAccountCommonWords lists them), then the
     * quick replies the user saved in custom_info for the side the chat is on (account_login_type 1: ent_quick_reply,
     * else student_quick_reply).
     */
    private JsonElement quickReply(Call c) throws ApiError {
        JsonObject user = c.user();
        JsonObject o = commonWords(c);
        JsonArray list = new JsonArray();
        for (JsonElement w : o.getAsJsonArray("account_common_words")) list.add(w.getAsJsonObject().get("commonWords"));
        String info = user.get("custom_info").getAsString();
        String key = c.intv("account_login_type", 2) == 1 ? "ent_quick_reply" : "student_quick_reply";
        JsonArray replies = info.isEmpty() ? null : JsonParser.parseString(info).getAsJsonObject().getAsJsonArray(key);
        if (replies != null) list.addAll(replies);
        JsonArray entries = new JsonArray();
        for (int i = 0; i < list.size(); i++) {
            JsonObject r = new JsonObject();
            r.addProperty("id", i + 1);
            r.addProperty("content", list.get(i).getAsString());
            entries.add(r);
        }
        o.add("quickReplyList", entries);
        return o;
    }

    /**
     * The employer hands the student one of its tasks (seed table im_tasks): an assignment row (im_task_assigns,
     * status 1 = waiting to be taken) and a task card (sub_type 213) in their chat.
     */
    public static int sendTaskCard(State state, int taskId, int stuAccountId) throws ApiError {
        JsonObject task = state.find("im_tasks", "id", taskId);
        JsonObject employer = state.find("employers", "id", task.get("enterprise_id").getAsInt());
        JsonObject assign = new JsonObject();
        assign.addProperty("id", state.nextId("im_task_assigns"));
        assign.addProperty("task_id", taskId);
        assign.addProperty("user_id", stuAccountId);
        assign.addProperty("ent_account_id", employer.get("account_id").getAsInt());
        assign.addProperty("status", 1);
        assign.addProperty("submit_content", "");
        state.table("im_task_assigns").add(assign);
        JsonObject msg = new JsonObject();
        msg.addProperty("sub_type", 213);
        msg.addProperty("task_assign_id", assign.get("id").getAsInt());
        msg.addProperty("task_name", task.get("task_name").getAsString());
        msg.addProperty("task_pic_url", task.get("task_pic_url").getAsString());
        msg.addProperty("task_jump_url", task.get("task_jump_url").getAsString());
        msg.addProperty("assign_status", 1);
        JsonObject attach = new JsonObject();
        attach.addProperty("msg", msg.toString());
        NimServer.get().sendMessage(imAccount(state, employer.get("account_id").getAsInt()), imAccount(state, stuAccountId),
                "custom", "[任务]", attach.toString());
        return assign.get("id").getAsInt();
    }

    /** The user's assignment ent_assign_id, or an error when it is not theirs. */
    private static JsonObject assignOf(Call c, int userId) throws ApiError {
        JsonObject assign = c.state.find("im_task_assigns", "id", c.intv("ent_assign_id", 0));
        if (assign == null || assign.get("user_id").getAsInt() != userId) throw new ApiError(59, "任务不存在");
        return assign;
    }

    /** Taking a task that waits (1) starts it (2). */
    private JsonElement acceptTask(Call c) throws ApiError {
        JsonObject assign = assignOf(c, c.user().get("id").getAsInt());
        if (assign.get("status").getAsInt() != 1) throw new ApiError(59, "任务已领取");
        assign.addProperty("status", 2);
        return new JsonObject();
    }

    /** The pictures (submit_content, comma-joined URLs) of a task in progress (2) or rejected (5) go to review (3). */
    private JsonElement submitTask(Call c) throws ApiError {
        JsonObject assign = assignOf(c, c.user().get("id").getAsInt());
        int status = assign.get("status").getAsInt();
        if (status != 2 && status != 5) throw new ApiError(59, "任务不可提交");
        String content = c.str("submit_content");
        if (content == null || content.trim().isEmpty()) throw new ApiError(59, "请上传任务图片");
        assign.addProperty("submit_content", content);
        assign.addProperty("status", 3);
        return new JsonObject();
    }

    /** The student's task in progress with the employer ent_account_id; have_not_finished_task 0 when none. */
    private JsonElement underwayTask(Call c) throws ApiError {
        int userId = c.user().get("id").getAsInt();
        JsonObject o = new JsonObject();
        o.addProperty("have_not_finished_task", 0);
        for (JsonObject a : c.state.findAll("im_task_assigns", "user_id", userId)) {
            if (a.get("status").getAsInt() == 2 && a.get("ent_account_id").getAsString().equals(c.str("ent_account_id"))) {
                JsonObject task = c.state.find("im_tasks", "id", a.get("task_id").getAsInt());
                o.addProperty("have_not_finished_task", 1);
                o.addProperty("assign_id", a.get("id").getAsInt());
                o.addProperty("task_id", task.get("id").getAsInt());
                o.addProperty("task_name", task.get("task_name").getAsString());
                o.addProperty("ent_account_id", a.get("ent_account_id").getAsString());
            }
        }
        return o;
    }

    /** Of the student's tasks from this employer: how many were taken, how many handed in (review or later). */
    private JsonElement taskCompleteness(Call c) throws ApiError {
        int userId = c.user().get("id").getAsInt();
        int taken = 0;
        int submitted = 0;
        for (JsonObject a : c.state.findAll("im_task_assigns", "user_id", userId)) {
            if (!a.get("ent_account_id").getAsString().equals(c.str("ent_account_id"))) continue;
            int status = a.get("status").getAsInt();
            if (status >= 2) taken++;
            if (status >= 3 && status != 5) submitted++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("stu_assign_num", taken);
        o.addProperty("submit_task_num", submitted);
        o.addProperty("max_num", MAX_TASKS);
        return o;
    }

    /**
     * The student's answer (answer_num) to the auto-QA of their application apply_job_id for job_id, kept on the
     * application; sendResult 2 (ended) when it was answered before.
     */
    private JsonElement jobQaAnswer(Call c) throws ApiError {
        JsonObject a = c.state.find("applications", "id", c.intv("apply_job_id", 0));
        if (a == null || a.get("user_id").getAsInt() != c.user().get("id").getAsInt()
                || a.get("job_id").getAsInt() != c.intv("job_id", 0)) throw new ApiError(59, "报名不存在");
        JsonObject o = new JsonObject();
        o.addProperty("sendResult", a.has("qa_answer") ? 2 : 0);
        if (!a.has("qa_answer")) a.addProperty("qa_answer", c.str("answer_num"));
        return o;
    }

    private JsonElement record(Call c) throws ApiError {
        c.user();
        JsonObject e = new JsonObject();
        e.addProperty("service", c.service);
        e.add("content", c.content);
        c.state.events.add(e);
        return new JsonObject();
    }

    private List<JsonObject> words(Call c, int userId) {
        List<JsonObject> rows = new ArrayList<>(c.state.findAll("common_words", "user_id", userId));
        rows.sort(Comparator.comparingInt(r -> r.get("sort").getAsInt()));
        return rows;
    }

    private JsonObject commonWords(Call c) throws ApiError {
        List<JsonObject> rows = words(c, c.user().get("id").getAsInt());
        JsonArray list = new JsonArray();
        for (JsonObject r : rows) {
            JsonObject w = new JsonObject();
            w.addProperty("id", r.get("id").getAsInt());
            w.addProperty("commonWords", r.get("content").getAsString());
            list.add(w);
        }
        JsonObject o = new JsonObject();
        o.add("account_common_words", list);
        o.addProperty("account_common_words_count", rows.size());
        return o;
    }

    /** operation_type 1 adds a word (at most ten), 2 changes one, 3 deletes one. */
    private JsonElement updateCommonWord(Call c) throws ApiError {
        int userId = c.user().get("id").getAsInt();
        int op = c.intv("operation_type", 0);
        String text = c.str("common_words_desc");
        List<JsonObject> rows = words(c, userId);
        if (op == 1 || op == 2) {
            if (text == null || text.trim().isEmpty()) throw new ApiError(59, "常用语不能为空");
        }
        if (op == 1) {
            if (rows.size() >= MAX_COMMON_WORDS) throw new ApiError(59, "常用语最多" + MAX_COMMON_WORDS + "条");
            JsonObject row = new JsonObject();
            row.addProperty("id", c.state.nextId("common_words"));
            row.addProperty("user_id", userId);
            row.addProperty("content", text.trim());
            row.addProperty("sort", rows.isEmpty() ? 1 : rows.get(rows.size() - 1).get("sort").getAsInt() + 1);
            c.state.table("common_words").add(row);
            return new JsonObject();
        }
        JsonObject row = null;
        for (JsonObject r : rows) {
            if (r.get("id").getAsInt() == c.intv("common_words_id", 0)) row = r;
        }
        if (row == null) throw new ApiError(59, "常用语不存在");
        if (op == 2) {
            row.addProperty("content", text.trim());
        } else if (op == 3) {
            c.state.table("common_words").remove(row);
        } else {
            throw new ApiError(59, "操作类型有误");
        }
        return new JsonObject();
    }

    /** common_words_id_list (a JSON array of ids) is the new order. */
    private JsonElement sortCommonWords(Call c) throws ApiError {
        int userId = c.user().get("id").getAsInt();
        JsonArray ids = JsonParser.parseString(c.str("common_words_id_list")).getAsJsonArray();
        for (JsonObject r : words(c, userId)) {
            for (int i = 0; i < ids.size(); i++) {
                if (ids.get(i).getAsInt() == r.get("id").getAsInt()) r.addProperty("sort", i + 1);
            }
        }
        return new JsonObject();
    }

    /** The employers who viewed the student's resume (seed table resume_views), a page at a time. */
    private JsonElement entViewList(Call c) throws ApiError {
        int userId = c.user().get("id").getAsInt();
        List<JsonObject> ents = new ArrayList<>();
        for (JsonObject v : c.state.findAll("resume_views", "user_id", userId)) {
            JsonObject employer = c.state.find("employers", "id", v.get("enterprise_id").getAsInt());
            JsonObject e = new JsonObject();
            e.addProperty("enterprise_id", employer.get("id").getAsLong());
            e.addProperty("ent_id", employer.get("id").getAsInt());
            e.addProperty("enterprise_name", employer.get("enterprise_name").getAsString());
            e.addProperty("true_name", employer.get("true_name").getAsString());
            // the row's follow button sends ent_account_id and shows the seeker's follow state
            e.addProperty("ent_account_id", employer.get("account_id").getAsString());
            e.addProperty("ent_name", employer.get("enterprise_name").getAsString());
            boolean focused = false;
            for (JsonObject f : c.state.findAll("ent_focus", "user_id", userId)) {
                focused |= f.get("enterprise_id").getAsInt() == employer.get("id").getAsInt();
            }
            e.addProperty("student_focus_status", focused ? 1 : 0);
            e.addProperty("profile_url", employer.get("profile_url").getAsString());
            e.addProperty("view_time", v.get("view_time").getAsLong());
            ents.add(e);
        }
        JsonObject q = c.content.has("query_param") ? c.content.getAsJsonObject("query_param") : new JsonObject();
        int pageNum = q.has("page_num") ? q.get("page_num").getAsInt() : 1;
        int pageSize = q.has("page_size") ? q.get("page_size").getAsInt() : 30;
        JsonObject o = new JsonObject();
        o.add("ent_list", Call.page(ents, pageNum, pageSize));
        o.addProperty("list_count", ents.size());
        o.addProperty("ent_count", ents.size());
        o.addProperty("resume_qa_list_url", c.baseUrl + "/m/resumeQa.html");
        return o;
    }

    private JsonElement wechatQrCode(Call c) throws ApiError {
        JsonObject o = new JsonObject();
        o.addProperty("QrCodeUrl", c.baseUrl + "/wx/qr/" + c.user().get("id").getAsInt());
        return o;
    }
}

package com.ixnotro.stubserver.handlers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixnotro.stubserver.ApiError;
import com.ixnotro.stubserver.Call;
import com.ixnotro.stubserver.HandlerSet;
import com.ixnotro.stubserver.Registry;

import java.util.ArrayList;
import java.util.List;

/**
 * Job detail, applying and the seeker's own jobs: the jobs, applications and favourites tables.
 * An application's status: 1 waiting for the employer (trade_loop_status 1), 2 hired, 3 finished;
 * finish_type 1 = cancelled by the seeker. Finished ones are the "history" of the enroll list.
 */
public class DetailHandlers implements HandlerSet {

    @Override
    public void register(Registry r) {
        r.register("getJobDetail", this::jobDetail);
        r.register("getJobListGuessYouLike", this::guessYouLike);
        r.register("collectJob", this::collect);
        r.register("cancelCollectedJob", this::cancelCollect);
        r.register("getCollectedJobList", this::collectedList);
        r.register("jobAccessLogRecord", this::accessLog);
        r.register("jobApplyBaseInfoCheckService", this::baseInfoCheck);
        r.register("jobApplyLimitCheckService", this::limitCheck);
        r.register("jobPreciseResumeCheck", this::preciseCheck);
        r.register("candidateApplyJob", this::apply);
        r.register("afterApplyCheckService", this::baseInfoCheck);
        r.register("cancelApplyJob", this::cancelApply);
        r.register("stuQueryApplyJobList", this::applyList);
        r.register("queryJobCanApplyDate", this::canApplyDates);
        r.register("stuContactApplyJob", this::contactApply);
        r.register("queryJobQA", this::queryQa);
        r.register("stuJobQuestion", this::askQuestion);
        r.register("entJobAnswer", this::answerQuestion);
        r.register("callFreePhone", this::freeCall);
        r.register("stuQueryWorkExperice_v2", this::workHistory);
        r.register("stuQueryBreakPromiseList", this::breakPromises);
        r.register("entQueryStuPunchTheClockRecord", this::punchRecords);
        r.register("stuPunchTheClock", this::punch);
        r.register("baseInfoAddService", this::baseInfoAdd);
        r.register("jobApplyLimitAddService", this::limitAdd);
        r.register("queryApplyJobResumeList", this::applicants);
        r.register("queryContactApplyJobResumeList", this::contacts);
        r.register("entRefreshJobQrCode", this::jobQrCode);
        r.register("stuLockRedPackets", this::lockRedPacket);
        r.register("stuGetRedPackets", this::getRedPacket);
    }

    private JsonObject job(Call c, int id) throws ApiError {
        JsonObject job = c.state.find("jobs", "id", id);
        if (job == null) throw new ApiError(59, "岗位不存在");
        return job;
    }

    private static int num(JsonObject row, String key, int def) {
        return row.has(key) && !row.get(key).isJsonNull() ? row.get(key).getAsInt() : def;
    }

    private Integer userId(Call c) {
        return c.session == null ? null : c.session.userId;
    }

    private JsonObject application(Call c, Integer userId, int jobId) {
        if (userId == null) return null;
        for (JsonObject a : c.state.findAll("applications", "user_id", userId)) {
            if (a.get("job_id").getAsInt() == jobId) return a;
        }
        return null;
    }

    private boolean collected(Call c, Integer userId, int jobId) {
        if (userId == null) return false;
        for (JsonObject f : c.state.findAll("favourites", "user_id", userId)) {
            if (f.get("job_id").getAsInt() == jobId) return true;
        }
        return false;
    }

    private int applied(Call c, int jobId) {
        int n = 0;
        for (JsonObject a : c.state.findAll("applications", "job_id", jobId)) {
            if (num(a, "status", 1) != 3) n++;
        }
        return n;
    }

    private JsonObject salary(JsonObject job) {
        String[] units = {"", "/天", "/小时", "/月", "/次"};
        int unit = num(job, "salary_unit", 1);
        JsonObject s = new JsonObject();
        s.addProperty("value", String.valueOf(num(job, "salary", 0)));
        s.addProperty("unit", unit);
        s.addProperty("settlement", num(job, "settlement", 1));
        s.addProperty("salaryStr", num(job, "salary", 0) + "元" + (unit < units.length ? units[unit] : ""));
        return s;
    }

    /** A job row as the app's JobEntity, seen by the session's user (or by nobody signed in). */
    private JsonObject jobEntity(Call c, JsonObject job) {
        int jobId = job.get("id").getAsInt();
        Integer userId = userId(c);
        JsonObject employer = c.state.find("employers", "id", job.get("enterprise_id").getAsInt());
        JsonObject city = c.state.find("cities", "id", job.get("city_id").getAsInt());
        JsonObject o = new JsonObject();
        o.addProperty("job_id", jobId);
        o.addProperty("job_uuid", "job-" + jobId);
        o.addProperty("job_title", job.get("job_title").getAsString());
        o.addProperty("job_desc", job.get("job_desc").getAsString());
        o.addProperty("job_classify_type", num(job, "job_classify_type", 2));
        o.addProperty("source", num(job, "source", 0));
        o.addProperty("job_type", 1);
        o.addProperty("city_id", job.get("city_id").getAsInt());
        if (city != null) o.add("city_name", city.get("name"));
        o.addProperty("address_area_id", num(job, "area_id", 0));
        o.addProperty("working_place", job.get("address").getAsString());
        o.addProperty("recruitment_num", num(job, "recruitment_num", 0));
        o.addProperty("has_been_filled", applied(c, jobId) >= num(job, "recruitment_num", 0) ? 1 : 0);
        o.addProperty("status", num(job, "status", 1) == 1 ? 2 : 3);
        o.addProperty("working_time_start_date", job.get("working_time_start_date").getAsLong());
        o.addProperty("working_time_end_date", job.get("working_time_end_date").getAsLong());
        o.addProperty("work_experience", num(job, "work_experience", -1));
        o.addProperty("academic_certificate", num(job, "academic_certificate", -1));
        o.add("salary", salary(job));
        o.addProperty("view_count", num(job, "view_count", 0));
        o.addProperty("refresh_time_desc", "今天");
        o.addProperty("ent_account_status", 1);
        o.addProperty("is_show_red_packets", num(job, "red_packets", 0) > 0 ? 1 : 0);
        if (employer != null) {
            JsonObject e = new JsonObject();
            e.addProperty("enterprise_id", employer.get("id").getAsLong());
            e.addProperty("ent_id", employer.get("id").getAsInt());
            e.addProperty("account_id", employer.get("account_id").getAsString());
            e.add("enterprise_name", employer.get("enterprise_name"));
            e.add("true_name", employer.get("true_name"));
            e.add("profile_url", employer.get("profile_url"));
            e.add("verifiy_status", employer.get("verify_status"));
            o.add("enterprise_info", e);
            o.addProperty("enterprise_info_id", employer.get("id").getAsInt());
            o.addProperty("enterprise_name", employer.get("enterprise_name").getAsString());
            JsonObject contact = new JsonObject();
            contact.add("name", employer.get("true_name"));
            JsonObject account = c.state.find("users", "id", employer.get("account_id").getAsInt());
            contact.addProperty("phone_num", account == null ? "" : account.get("username").getAsString());
            o.add("contact", contact);
        }
        JsonObject a = application(c, userId, jobId);
        o.addProperty("student_applay_status", a == null ? 0 : 1);
        o.addProperty("student_collect_status", collected(c, userId, jobId) ? 1 : 0);
        // An application starts at trade_loop_status 1 (waiting); a job not applied for reads the same.
        o.addProperty("trade_loop_status", a == null ? 1 : num(a, "status", 1));
        if (a != null) {
            o.addProperty("apply_job_id", a.get("id").getAsInt());
            o.addProperty("trade_loop_finish_type", num(a, "finish_type", 0));
        }
        return o;
    }

    private JsonElement jobDetail(Call c) throws ApiError {
        JsonObject job = null;
        if (c.intv("job_id", 0) > 0) {
            job = job(c, c.intv("job_id", 0));
        } else if (c.str("job_uuid") != null) {
            job = job(c, Integer.parseInt(c.str("job_uuid").replace("job-", "")));
        }
        if (job == null) throw new ApiError(59, "岗位不存在");
        JsonObject employer = c.state.find("employers", "id", job.get("enterprise_id").getAsInt());
        JsonObject entity = jobEntity(c, job);
        // what a share of the job sends: its title, salary and place, its page, the employer's picture
        JsonObject share = new JsonObject();
        share.add("share_title", job.get("job_title"));
        share.addProperty("share_content", entity.getAsJsonObject("salary").get("salaryStr").getAsString() + " " + job.get("address").getAsString());
        share.addProperty("share_url", jobPage(c, job.get("id").getAsInt()));
        share.addProperty("share_img_url", employer == null ? "" : employer.get("profile_url").getAsString());
        entity.add("share_info_not_sms", share);
        JsonObject o = new JsonObject();
        o.add("parttime_job", entity);
        o.addProperty("account_id", employer == null ? 0 : employer.get("account_id").getAsInt());
        return o;
    }

    /** The job's web page, which shares and red packets link to. */
    private static String jobPage(Call c, int jobId) {
        return c.baseUrl + "/m/job.html?job_uuid=job-" + jobId;
    }

    /** Open jobs of the asking job's city (else any), the job itself left out. */
    private JsonElement guessYouLike(Call c) {
        int jobId = c.intv("job_id", 0);
        int cityId = c.intv("city_id", 0);
        List<JsonObject> same = new ArrayList<>();
        List<JsonObject> other = new ArrayList<>();
        for (JsonObject job : c.state.rows("jobs")) {
            if (job.get("id").getAsInt() == jobId || num(job, "status", 1) != 1) continue;
            (job.get("city_id").getAsInt() == cityId ? same : other).add(jobEntity(c, job));
        }
        JsonArray list = new JsonArray();
        for (JsonObject j : same.isEmpty() ? other : same) list.add(j);
        JsonObject o = new JsonObject();
        o.add("job_list", list);
        return o;
    }

    private JsonElement collect(Call c) throws ApiError {
        int userId = c.user().get("id").getAsInt();
        int jobId = job(c, c.intv("job_id", 0)).get("id").getAsInt();
        if (collected(c, userId, jobId)) throw new ApiError(59, "您已收藏该岗位");
        JsonObject row = new JsonObject();
        row.addProperty("id", c.state.nextId("favourites"));
        row.addProperty("user_id", userId);
        row.addProperty("job_id", jobId);
        c.state.table("favourites").add(row);
        return new JsonObject();
    }

    private JsonElement cancelCollect(Call c) throws ApiError {
        int userId = c.user().get("id").getAsInt();
        for (JsonObject f : c.state.findAll("favourites", "user_id", userId)) {
            if (f.get("job_id").getAsInt() == c.intv("job_id", 0)) {
                c.state.table("favourites").remove(f);
                return new JsonObject();
            }
        }
        throw new ApiError(59, "您未收藏该岗位");
    }

    private static JsonObject queryParam(Call c) {
        return c.content.has("query_param") ? c.content.getAsJsonObject("query_param") : new JsonObject();
    }

    private JsonObject pageParam(Call c, int pageNum, int pageSize) {
        JsonObject q = queryParam(c);
        JsonObject p = new JsonObject();
        p.addProperty("page_num", pageNum);
        p.addProperty("page_size", pageSize);
        p.addProperty("timestamp", q.has("timestamp") ? q.get("timestamp").getAsLong() : System.currentTimeMillis());
        return p;
    }

    /** One page of the rows under listKey, with the query_param the app pages by (20 a page unless it asks). */
    private JsonObject paged(Call c, String listKey, List<JsonObject> rows) {
        JsonObject qp = queryParam(c);
        int pageNum = qp.has("page_num") ? qp.get("page_num").getAsInt() : 1;
        int pageSize = qp.has("page_size") ? qp.get("page_size").getAsInt() : 20;
        JsonObject o = new JsonObject();
        o.add(listKey, Call.page(rows, pageNum, pageSize));
        o.add("query_param", pageParam(c, pageNum, pageSize));
        return o;
    }

    private JsonElement collectedList(Call c) throws ApiError {
        int userId = c.user().get("id").getAsInt();
        List<JsonObject> jobs = new ArrayList<>();
        for (JsonObject f : c.state.findAll("favourites", "user_id", userId)) {
            JsonObject job = c.state.find("jobs", "id", f.get("job_id").getAsInt());
            if (job != null) jobs.add(0, jobEntity(c, job));
        }
        return paged(c, "parttime_job_list", jobs);
    }

    private JsonElement accessLog(Call c) throws ApiError {
        JsonObject job = job(c, c.intv("job_id", 0));
        job.addProperty("view_count", num(job, "view_count", 0) + 1);
        return new JsonObject();
    }

    private JsonObject resume(Call c) throws ApiError {
        return c.state.find("resumes", "user_id", c.user().get("id").getAsInt());
    }

    private static boolean lacks(JsonObject resume, String key) {
        return resume == null || !resume.has(key) || resume.get(key).isJsonNull()
                || resume.get(key).getAsString().isEmpty() || resume.get(key).getAsString().equals("0");
    }

    /** The job asked about (partTimeJobId), or null when the check names none. */
    private JsonObject askedJob(Call c) throws ApiError {
        return c.intv("partTimeJobId", 0) > 0 ? job(c, c.intv("partTimeJobId", 0)) : null;
    }

    /** A field flag as the app reads it: 1 = the user must fill it in. */
    private static int flag(boolean missing) {
        return missing ? 1 : 0;
    }

    /**
     * Type 1 (basic info): fields holds 1 for each basic field the resume lacks: name, sex, birthday and city always,
     * the start of work when the job asks for experience, the education (on the resume or in its list of educations)
     * when it names a level; result 1 when none.
     */
    private JsonElement baseInfoCheck(Call c) throws ApiError {
        JsonObject r = resume(c);
        JsonObject job = askedJob(c);
        JsonObject f = new JsonObject();
        f.addProperty("trueName", flag(lacks(r, "true_name")));
        f.addProperty("sex", flag(lacks(r, "sex")));
        f.addProperty("birthday", flag(lacks(r, "birthday")));
        f.addProperty("cityId", flag(lacks(r, "city_id")));
        f.addProperty("startWorkTime", flag(job != null && num(job, "work_experience", -1) > 0 && lacks(r, "start_work_time")));
        f.addProperty("education", flag(job != null && num(job, "academic_certificate", -1) >= 0 && lacks(r, "education")
                && c.state.findAll("resume_educates", "user_id", c.user().get("id").getAsInt()).isEmpty()));
        JsonObject o = checked(f);
        o.addProperty("type", 1);
        return o;
    }

    /** The fields with result 0 while any is flagged, else 1. */
    private static JsonObject checked(JsonObject fields) {
        boolean complete = true;
        for (String k : fields.keySet()) complete &= fields.get(k).getAsInt() == 0;
        JsonObject o = new JsonObject();
        o.addProperty("result", complete ? 1 : 0);
        o.add("fields", fields);
        return o;
    }

    /**
     * The job's limits against the resume: fields holds 1 where the resume lacks what a limit needs: sex (job "sex"),
     * birthday (job "age"), a height of at least the job's "height", the identity (job "user_type"), a life photo
     * (job "life_photo" 1). result 0 while any is flagged.
     */
    private JsonElement limitCheck(Call c) throws ApiError {
        JsonObject job = job(c, c.intv("partTimeJobId", 0));
        JsonObject r = resume(c);
        boolean noPhoto = true;
        for (JsonObject p : c.state.findAll("life_photos", "user_id", c.user().get("id").getAsInt())) {
            noPhoto &= num(p, "photo_type", 1) != 1;
        }
        JsonObject f = new JsonObject();
        f.addProperty("sex", flag(num(job, "sex", 0) > 0 && lacks(r, "sex")));
        f.addProperty("birthday", flag(num(job, "age", 0) > 0 && lacks(r, "birthday")));
        f.addProperty("height", flag(num(job, "height", 0) > 0 && (r == null || num(r, "height", 0) < num(job, "height", 0))));
        f.addProperty("userType", flag(num(job, "user_type", 0) > 0 && lacks(r, "user_type")));
        f.addProperty("lifePhotoUrl", flag(num(job, "life_photo", 0) == 1 && noPhoto));
        return checked(f);
    }

    /** result 1 asks the seeker to add work experience first (the job wants it and the resume has none). */
    private JsonElement preciseCheck(Call c) throws ApiError {
        JsonObject job = job(c, c.intv("partTimeJobId", 0));
        boolean noExp = c.state.findAll("experiences", "user_id", c.user().get("id").getAsInt()).isEmpty();
        JsonObject o = new JsonObject();
        o.addProperty("result", num(job, "work_experience", -1) > 0 && noExp ? 1 : 0);
        return o;
    }

    private JsonElement apply(Call c) throws ApiError {
        JsonObject user = c.user();
        JsonObject job = job(c, c.intv("job_id", 0));
        int userId = user.get("id").getAsInt();
        int jobId = job.get("id").getAsInt();
        if (application(c, userId, jobId) != null) throw new ApiError(59, "您已报名该岗位");
        if (num(job, "status", 1) != 1) throw new ApiError(59, "岗位已结束");
        if (num(job, "need_verify", 0) == 1 && num(user, "verify_status", 0) != 3) {
            throw new ApiError(77, "该岗位需要实名认证后才能报名");
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", c.state.nextId("applications"));
        row.addProperty("user_id", userId);
        row.addProperty("job_id", jobId);
        row.addProperty("status", 1);
        row.addProperty("apply_time", System.currentTimeMillis());
        if (c.content.has("stu_work_time")) row.add("stu_work_time", c.content.get("stu_work_time"));
        c.state.table("applications").add(row);
        ImHandlers.notice(c.state, userId, 102, "报名成功", "你已成功报名 " + job.get("job_title").getAsString(), job);
        return new JsonObject();
    }

    private JsonElement cancelApply(Call c) throws ApiError {
        int userId = c.user().get("id").getAsInt();
        JsonObject a = c.state.find("applications", "id", c.intv("apply_job_id", 0));
        if (a == null || a.get("user_id").getAsInt() != userId) throw new ApiError(59, "报名记录不存在");
        if (num(a, "status", 1) != 1) throw new ApiError(59, "当前状态不能取消报名");
        a.addProperty("status", 3);
        a.addProperty("finish_type", 1);
        return new JsonObject();
    }

    /** in_history 0: applications still running (status 1, 2); 1: finished ones. Newest first. */
    private JsonElement applyList(Call c) throws ApiError {
        int userId = c.user().get("id").getAsInt();
        boolean history = c.intv("in_history", 0) == 1;
        List<JsonObject> rows = new ArrayList<>();
        int historyCount = 0;
        for (JsonObject a : c.state.findAll("applications", "user_id", userId)) {
            boolean done = num(a, "status", 1) == 3;
            if (done) historyCount++;
            if (done != history) continue;
            JsonObject job = c.state.find("jobs", "id", a.get("job_id").getAsInt());
            if (job == null) continue;
            JsonObject e = jobEntity(c, job);
            JsonObject o = new JsonObject();
            o.addProperty("apply_job_id", a.get("id").getAsInt());
            for (String k : new String[]{"job_id", "job_uuid", "job_title", "recruitment_num", "salary",
                    "enterprise_info_id", "city_name", "trade_loop_status", "trade_loop_finish_type"}) {
                if (e.has(k)) o.add(k, e.get(k));
            }
            o.addProperty("job_working_place", job.get("address").getAsString());
            o.addProperty("deadline_time_start", job.get("working_time_start_date").getAsLong());
            o.addProperty("deadline_time", job.get("working_time_end_date").getAsLong());
            o.addProperty("stu_apply_resume_time", a.get("apply_time").getAsLong());
            if (e.has("contact")) o.add("contact_phone_num", e.getAsJsonObject("contact").get("phone_num"));
            JsonObject employer = c.state.find("employers", "id", job.get("enterprise_id").getAsInt());
            if (employer != null) o.addProperty("ent_account_id", employer.get("account_id").getAsLong());
            rows.add(0, o);
        }
        rows.sort((x, y) -> Long.compare(y.get("stu_apply_resume_time").getAsLong(), x.get("stu_apply_resume_time").getAsLong()));
        JsonObject o = paged(c, "apply_job_list", rows);
        o.addProperty("apply_job_list_count", rows.size());
        o.addProperty("apply_job_count_in_history", historyCount);
        return o;
    }

    /** Each day from the later of today and the job's start to its end (midnight, milliseconds). */
    private JsonElement canApplyDates(Call c) throws ApiError {
        JsonObject job = job(c, c.intv("job_id", 0));
        long day = 86400000L;
        long from = Math.max(job.get("working_time_start_date").getAsLong(), System.currentTimeMillis() / day * day);
        JsonArray dates = new JsonArray();
        for (long d = from; d <= job.get("working_time_end_date").getAsLong(); d += day) dates.add(d);
        JsonObject o = new JsonObject();
        o.add("job_can_apply_date", dates);
        return o;
    }

    /** The seeker's report after phoning the employer of a phone-contact job. */
    private JsonElement contactApply(Call c) throws ApiError {
        JsonObject row = new JsonObject();
        row.addProperty("id", c.state.nextId("job_contacts"));
        row.addProperty("user_id", c.user().get("id").getAsInt());
        row.addProperty("job_id", job(c, c.intv("job_id", 0)).get("id").getAsInt());
        row.addProperty("result_type", c.intv("stu_contact_result_type", 0));
        if (c.str("contact_remark") != null) row.addProperty("remark", c.str("contact_remark"));
        c.state.table("job_contacts").add(row);
        return new JsonObject();
    }

    private JsonElement queryQa(Call c) throws ApiError {
        int jobId = job(c, c.intv("job_id", 0)).get("id").getAsInt();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject q : c.state.findAll("job_qa", "job_id", jobId)) rows.add(0, q);
        return paged(c, "list", rows);
    }

    private JsonElement askQuestion(Call c) throws ApiError {
        JsonObject user = c.user();
        int jobId = job(c, c.intv("job_id", 0)).get("id").getAsInt();
        String question = c.str("question");
        if (question == null || question.trim().isEmpty()) throw new ApiError(59, "问题不能为空");
        JsonObject q = new JsonObject();
        q.addProperty("qa_id", c.state.nextId("job_qa"));
        q.addProperty("id", q.get("qa_id").getAsInt());
        q.addProperty("job_id", jobId);
        q.addProperty("question", question.trim());
        q.addProperty("question_time", System.currentTimeMillis() / 1000); // seconds, as the app reads it
        q.add("question_user_true_name", user.get("true_name"));
        q.add("question_user_profile_url", user.get("profile_url"));
        c.state.table("job_qa").add(q);
        return new JsonObject();
    }

    /** Only the job's employer answers. */
    private JsonElement answerQuestion(Call c) throws ApiError {
        JsonObject user = c.user();
        JsonObject job = job(c, c.intv("job_id", 0));
        JsonObject employer = c.state.find("employers", "id", job.get("enterprise_id").getAsInt());
        if (employer == null || employer.get("account_id").getAsInt() != user.get("id").getAsInt()) {
            throw new ApiError(59, "只有雇主可以回复");
        }
        JsonObject q = c.state.find("job_qa", "qa_id", c.intv("question_id", 0));
        if (q == null || q.get("job_id").getAsInt() != job.get("id").getAsInt()) throw new ApiError(59, "问题不存在");
        String answer = c.str("answer");
        if (answer == null || answer.trim().isEmpty()) throw new ApiError(59, "回复不能为空");
        q.addProperty("answer", answer.trim());
        q.addProperty("answer_time", System.currentTimeMillis() / 1000);
        return new JsonObject();
    }

    /** Free-call minutes left (seconds) from the user's free_call_seconds (default none). */
    private JsonElement freeCall(Call c) throws ApiError {
        JsonObject user = c.user();
        int left = num(user, "free_call_seconds", 0);
        JsonObject o = new JsonObject();
        o.addProperty("left_can_call", left);
        o.addProperty("is_can_call", left > 0 ? 1 : 0);
        if (c.intv("opt_type", 0) == 1 && left > 0) {
            JsonObject e = new JsonObject();
            e.addProperty("service", c.service);
            e.add("content", c.content);
            c.state.events.add(e);
        }
        return o;
    }

    /** Finished applications as work history. */
    private JsonElement workHistory(Call c) throws ApiError {
        int userId = c.user().get("id").getAsInt();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : c.state.findAll("applications", "user_id", userId)) {
            if (num(a, "status", 1) != 3 || num(a, "finish_type", 0) == 1) continue;
            JsonObject job = c.state.find("jobs", "id", a.get("job_id").getAsInt());
            JsonObject employer = c.state.find("employers", "id", job.get("enterprise_id").getAsInt());
            JsonObject h = new JsonObject();
            h.addProperty("history_id", a.get("id").getAsInt());
            h.addProperty("apply_job_id", a.get("id").getAsInt());
            h.addProperty("job_title", job.get("job_title").getAsString());
            h.add("ent_name", employer.get("enterprise_name"));
            h.addProperty("create_time", a.get("apply_time").getAsLong());
            h.addProperty("stu_work_history_type", 1);
            rows.add(h);
        }
        return paged(c, "work_history_list", rows);
    }

    /** The employers' complaints against this seeker (table break_promises). */
    private JsonElement breakPromises(Call c) throws ApiError {
        List<JsonObject> rows = c.state.findAll("break_promises", "target_account_id", c.user().get("id").getAsInt());
        return paged(c, "break_promise_list", rows);
    }

    /** The punches of one punch request (table punches). */
    private JsonElement punchRecords(Call c) throws ApiError {
        c.user();
        List<JsonObject> rows = c.state.findAll("punches", "punch_the_clock_request_id", c.intv("punch_the_clock_request_id", 0));
        return paged(c, "punch_the_clock_list", rows);
    }

    /** A punch for the user's own running application. */
    private JsonElement punch(Call c) throws ApiError {
        JsonObject user = c.user();
        JsonObject a = c.state.find("applications", "id", c.intv("app_job_id", 0));
        if (a == null || a.get("user_id").getAsInt() != user.get("id").getAsInt() || num(a, "status", 1) == 3) {
            throw new ApiError(59, "报名记录不存在");
        }
        // the request's row waiting for this application is the one punched; else a new row
        JsonObject p = null;
        for (JsonObject w : c.state.findAll("punches", "punch_the_clock_request_id", c.intv("punch_the_clock_request_id", 0))) {
            if (w.get("apply_job_id").getAsInt() == a.get("id").getAsInt() && num(w, "punch_the_clock_status", 0) == 0) p = w;
        }
        if (p == null) {
            p = new JsonObject();
            p.addProperty("id", c.state.nextId("punches"));
            c.state.table("punches").add(p);
        }
        p.addProperty("punch_the_clock_request_id", c.intv("punch_the_clock_request_id", 0));
        p.addProperty("apply_job_id", a.get("id").getAsInt());
        p.addProperty("accont_id", user.get("id").getAsInt());
        p.add("true_name", user.get("true_name"));
        p.addProperty("punch_the_clock_status", 1);
        p.addProperty("punch_the_clock_time", System.currentTimeMillis());
        for (String k : new String[]{"punch_the_clock_lat", "punch_the_clock_lng", "punch_the_clock_location"}) {
            if (c.str(k) != null) p.addProperty(k, c.str(k));
        }
        return new JsonObject();
    }

    private JsonObject ownResume(Call c) throws ApiError {
        JsonObject user = c.user();
        JsonObject r = c.state.find("resumes", "user_id", user.get("id").getAsInt());
        if (r == null) {
            r = new JsonObject();
            r.addProperty("id", c.state.nextId("resumes"));
            r.addProperty("user_id", user.get("id").getAsInt());
            r.addProperty("true_name", "");
            c.state.table("resumes").add(r);
        }
        return r;
    }

    /** The basic info the apply check asked for (name, sex, birthday, city, start of work, education). */
    private JsonElement baseInfoAdd(Call c) throws ApiError {
        String name = c.str("true_name");
        JsonObject r = ownResume(c);
        // only the fields the check asked for come: a name when the resume has none
        if (name != null && !name.trim().isEmpty()) r.addProperty("true_name", name.trim());
        if (lacks(r, "true_name")) throw new ApiError(59, "请填写姓名");
        if (c.str("sex") != null) r.addProperty("sex", c.intv("sex", 0));
        for (String k : new String[]{"birthday", "start_work_time", "education"}) {
            if (c.str(k) != null) r.addProperty(k, c.str(k));
        }
        if (c.str("resume_city_id") != null) r.addProperty("city_id", c.intv("resume_city_id", 0));
        return new JsonObject();
    }

    /** The job limits' answers: sex, birthday, height, identity, a life photo. */
    private JsonElement limitAdd(Call c) throws ApiError {
        JsonObject r = ownResume(c);
        if (c.str("sex") != null) r.addProperty("sex", c.intv("sex", 0));
        if (c.str("birthday") != null) r.addProperty("birthday", c.str("birthday"));
        if (c.str("height") != null) r.addProperty("height", c.intv("height", 0));
        if (c.str("userType") != null) r.addProperty("user_type", c.intv("userType", 0));
        if (c.str("lifePhotoUrl") != null) r.addProperty("life_photo", c.str("lifePhotoUrl"));
        return new JsonObject();
    }

    /** The job's own employer only. */
    private JsonObject ownJob(Call c) throws ApiError {
        JsonObject job = job(c, c.intv("job_id", 0));
        JsonObject employer = c.state.find("employers", "id", job.get("enterprise_id").getAsInt());
        if (employer == null || employer.get("account_id").getAsInt() != c.user().get("id").getAsInt()) {
            throw new ApiError(59, "无权查看该岗位");
        }
        return job;
    }

    private JsonElement applicants(Call c) throws ApiError {
        JsonObject job = ownJob(c);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : c.state.findAll("applications", "job_id", job.get("id").getAsInt())) {
            JsonObject r = c.state.find("resumes", "user_id", a.get("user_id").getAsInt());
            JsonObject p = new JsonObject();
            p.addProperty("resume_id", r == null ? 0 : r.get("id").getAsInt());
            p.add("true_name", r == null ? c.state.find("users", "id", a.get("user_id").getAsInt()).get("true_name") : r.get("true_name"));
            p.addProperty("sex", r == null ? 0 : num(r, "sex", 0));
            if (r != null && r.has("birthday")) p.add("birthday", r.get("birthday"));
            if (a.has("stu_work_time")) p.add("stu_work_time", a.get("stu_work_time"));
            p.addProperty("trade_loop_status", num(a, "status", 1));
            rows.add(p);
        }
        JsonObject o = paged(c, "apply_job_resume_list", rows);
        o.addProperty("apply_job_resume_count", rows.size());
        return o;
    }

    private JsonElement contacts(Call c) throws ApiError {
        JsonObject job = ownJob(c);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject k : c.state.findAll("job_contacts", "job_id", job.get("id").getAsInt())) {
            JsonObject user = c.state.find("users", "id", k.get("user_id").getAsInt());
            JsonObject p = new JsonObject();
            p.addProperty("account_id", user.get("id").getAsLong());
            p.add("true_name", user.get("true_name"));
            p.add("stu_telephone", user.get("username"));
            p.add("user_profile_url", user.get("profile_url"));
            rows.add(p);
        }
        return paged(c, "contact_apply_job_resume_list", rows);
    }

    /** A sign-up QR code for the employer's job; expire_time is how long it lasts (5 minutes); each refresh makes a new one. */
    private JsonElement jobQrCode(Call c) throws ApiError {
        JsonObject job = ownJob(c);
        int version = num(job, "qr_version", 0) + 1;
        job.addProperty("qr_version", version);
        JsonObject o = new JsonObject();
        o.addProperty("qr_code", jobPage(c, job.get("id").getAsInt()) + "&v=" + version);
        o.addProperty("expire_time", 300000L);
        return o;
    }

    /** A job's red packets (its red_packets count and red_packet_amount, cents): one a user; errCode 1 none left, 89 had one. */
    private JsonElement lockRedPacket(Call c) throws ApiError {
        int userId = c.user().get("id").getAsInt();
        JsonObject job = job(c, c.intv("job_id", 0));
        for (JsonObject d : c.state.findAll("red_packet_dists", "user_id", userId)) {
            if (d.get("job_id").getAsInt() == job.get("id").getAsInt()) {
                if (num(d, "status", 0) == 1) throw new ApiError(89, "这个红包你已经领过了");
                return redPacket(c, d);
            }
        }
        if (num(job, "red_packets", 0) < 1) throw new ApiError(1, "红包已被领完");
        job.addProperty("red_packets", num(job, "red_packets", 0) - 1);
        JsonObject d = new JsonObject();
        d.addProperty("id", c.state.nextId("red_packet_dists"));
        d.addProperty("user_id", userId);
        d.addProperty("job_id", job.get("id").getAsInt());
        d.addProperty("amount", num(job, "red_packet_amount", 100));
        d.addProperty("status", 0);
        c.state.table("red_packet_dists").add(d);
        return redPacket(c, d);
    }

    private JsonObject redPacket(Call c, JsonObject d) {
        JsonObject o = new JsonObject();
        o.addProperty("red_packets_dist_id", d.get("id").getAsLong());
        o.addProperty("red_packets_amount", d.get("amount").getAsLong());
        o.addProperty("red_packets_share_url", jobPage(c, d.get("job_id").getAsInt()));
        o.addProperty("red_packets_activity_title", "分享职位领红包");
        o.addProperty("red_packets_activity_desc", "分享到朋友圈即可领取");
        return o;
    }

    /** Claims a locked packet: its amount goes into the user's wallet. */
    private JsonElement getRedPacket(Call c) throws ApiError {
        int userId = c.user().get("id").getAsInt();
        JsonObject d = c.state.find("red_packet_dists", "id", c.intv("red_packets_dist_id", 0));
        if (d == null || d.get("user_id").getAsInt() != userId) throw new ApiError(59, "红包不存在");
        if (num(d, "status", 0) == 1) throw new ApiError(89, "这个红包你已经领过了");
        d.addProperty("status", 1);
        JsonObject wallet = c.state.find("wallets", "user_id", userId);
        if (wallet != null) wallet.addProperty("amount", num(wallet, "amount", 0) + d.get("amount").getAsInt());
        return new JsonObject();
    }
}

package com.ixnotro.stubserver.handlers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixnotro.stubserver.ApiError;
import com.ixnotro.stubserver.Call;
import com.ixnotro.stubserver.HandlerSet;
import com.ixnotro.stubserver.Registry;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * Finding jobs and employers (home and lists, search and topics, employers): the job lists filtered by
 * city, area, class, settlement, keyword, topic and employer and paged; the home's ads; hot words; employers and
 * the seeker's followed employers.
 */
public class ListsHandlers implements HandlerSet {

    @Override
    public void register(Registry r) {
        r.register("getSpecialAdvertisementList", this::specialAds);
        r.register("guessLikeJob", this::guessLike);
        r.register("getIntentionByType", this::intentionByType);
        r.register("queryJobListFromApp", this::jobList);
        r.register("baseInfoCheckService", this::baseInfoCheck);
        r.register("jobListSubscribeConfigAdd", this::subscribeConfigAdd);
        r.register("querySpecialEntryJobList", this::specialEntryJobs);
        r.register("queryHotWordList", this::hotWords);
        r.register("recordClickKeyWord", this::recordKeyWord);
        r.register("queryEnterpriseList", this::enterpriseList);
        r.register("getTopicDetail", this::topicDetail);
        r.register("queryJobQueryList", this::topicJobs);
        r.register("restrictionTypeJob", this::topicJobs);
        r.register("queryStuSubscribeJobList", this::subscribeJobs);
        r.register("getEnterpriseBasicInfo", this::enterpriseInfo);
        r.register("getEnterpriseSelfJobList_v2", this::enterpriseJobs);
        r.register("stuFocusEnt", c -> focus(c, true));
        r.register("cancelFocusEnt", c -> focus(c, false));
        r.register("getFocusEntList", this::focusList);
        r.register("queryServiceTeamApplyList", this::serviceTeamCases);
    }

    // ---- rows as the app reads them

    private static int num(JsonObject row, String key, int def) {
        JsonElement e = row.get(key);
        if (e == null || e.isJsonNull() || e.getAsString().isEmpty()) return def;
        return e.getAsInt();
    }

    private static JsonObject cond(Call c) {
        JsonElement e = c.content.get("query_condition");
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static int pageNum(Call c) {
        JsonElement q = c.content.get("query_param");
        return q != null && q.isJsonObject() ? num(q.getAsJsonObject(), "page_num", 1) : 1;
    }

    private static int pageSize(Call c) {
        JsonElement q = c.content.get("query_param");
        return q != null && q.isJsonObject() ? num(q.getAsJsonObject(), "page_size", 30) : 30;
    }

    /** query_param of the reply: the page asked for, and the first page's timestamp kept for the later ones. */
    private static JsonObject queryParam(Call c) {
        JsonElement q = c.content.get("query_param");
        JsonObject p = new JsonObject();
        p.addProperty("page_num", pageNum(c));
        p.addProperty("page_size", pageSize(c));
        long ts = q != null && q.isJsonObject() && q.getAsJsonObject().has("timestamp")
                ? q.getAsJsonObject().get("timestamp").getAsLong() : System.currentTimeMillis();
        p.addProperty("timestamp", ts);
        return p;
    }

    private static JsonArray page(Call c, List<JsonObject> rows) {
        return Call.page(rows, pageNum(c), pageSize(c));
    }

    private boolean focused(Call c, int enterpriseId) {
        if (c.session == null || c.session.userId == null) return false;
        for (JsonObject f : c.state.findAll("ent_focus", "user_id", c.session.userId)) {
            if (f.get("enterprise_id").getAsInt() == enterpriseId) return true;
        }
        return false;
    }

    private JsonObject employer(Call c, JsonObject e) {
        int id = e.get("id").getAsInt();
        JsonObject o = new JsonObject();
        o.addProperty("enterprise_id", id);
        o.addProperty("ent_id", id);
        o.addProperty("account_id", e.get("account_id").getAsString());
        o.addProperty("ent_account_id", e.get("account_id").getAsString());
        o.add("enterprise_name", e.get("enterprise_name"));
        o.add("ent_name", e.get("enterprise_name"));
        o.add("true_name", e.get("true_name"));
        o.add("profile_url", e.get("profile_url"));
        o.add("verifiy_status", e.get("verify_status"));
        for (String k : new String[]{"industry_name", "desc", "telphone", "company_address"}) {
            if (e.has(k)) o.add(k, e.get(k));
        }
        JsonObject city = c.state.find("cities", "id", num(e, "city_id", 0));
        if (city != null) {
            o.add("city_name", city.get("name"));
            o.add("company_city_name", city.get("name"));
        }
        int status = focused(c, id) ? 1 : 0;
        o.addProperty("student_focus_status", status);
        // The followed list's own flag: 0 = followed (as its list and toggle read it).
        o.addProperty("app_student_focus_status", 1 - status);
        return o;
    }

    private JsonObject salary(JsonObject job) {
        String[] units = {"", "元/天", "元/小时", "元/月", "元/次"};
        int unit = num(job, "salary_unit", 1);
        JsonObject s = new JsonObject();
        s.addProperty("value", String.valueOf(num(job, "salary", 0)));
        s.addProperty("unit", unit);
        s.addProperty("settlement", num(job, "settlement", 1));
        s.addProperty("salaryStr", num(job, "salary", 0) + (unit < units.length ? units[unit] : "元"));
        return s;
    }

    /** A job row as the app's JobEntity. */
    private JsonObject job(Call c, JsonObject job) {
        int id = job.get("id").getAsInt();
        JsonObject o = new JsonObject();
        o.addProperty("job_id", id);
        o.addProperty("job_uuid", "job-" + id);
        o.add("job_title", job.get("job_title"));
        o.add("job_desc", job.get("job_desc"));
        o.addProperty("job_classify_type", num(job, "job_classify_type", 2));
        o.addProperty("job_type", 1);
        o.addProperty("city_id", num(job, "city_id", 0));
        JsonObject city = c.state.find("cities", "id", num(job, "city_id", 0));
        if (city != null) {
            o.add("city_name", city.get("name"));
            for (JsonElement a : city.getAsJsonArray("areas")) {
                if (a.getAsJsonObject().get("id").getAsInt() == num(job, "area_id", 0)) {
                    o.add("address_area_name", a.getAsJsonObject().get("name"));
                }
            }
        }
        o.addProperty("address_area_id", num(job, "area_id", 0));
        o.add("working_place", job.get("address"));
        o.addProperty("recruitment_num", num(job, "recruitment_num", 0));
        o.addProperty("status", num(job, "status", 1) == 1 ? 2 : 3);
        o.addProperty("working_time_start_date", job.get("working_time_start_date").getAsLong());
        o.addProperty("working_time_end_date", job.get("working_time_end_date").getAsLong());
        JsonObject dead = new JsonObject(); // type 2: applications close on the date in value
        dead.addProperty("type", 2);
        dead.addProperty("value", job.get("working_time_end_date").getAsLong());
        o.add("dead_time", dead);
        o.addProperty("work_experience", num(job, "work_experience", -1));
        o.addProperty("academic_certificate", num(job, "academic_certificate", -1));
        o.addProperty("view_count", num(job, "view_count", 0));
        o.add("salary", salary(job));
        JsonObject cls = c.state.find("job_classes", "id", num(job, "job_classify_id", 0));
        if (cls != null) o.add("job_classfie_name", cls.get("name"));
        JsonObject e = c.state.find("employers", "id", num(job, "enterprise_id", 0));
        if (e != null) {
            o.add("enterprise_info", employer(c, e));
            o.add("enterprise_info_id", e.get("id"));
        }
        return o;
    }

    private JsonArray jobs(Call c, List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) out.add(job(c, row));
        return out;
    }

    /** The class and its parent: a first-level class matches the jobs of its second-level classes. */
    private boolean inClass(Call c, JsonObject job, int classId) {
        int id = num(job, "job_classify_id", 0);
        if (id == classId) return true;
        JsonObject cls = c.state.find("job_classes", "id", id);
        return cls != null && num(cls, "parent_id", 0) == classId;
    }

    private static List<Integer> ints(JsonElement e) {
        List<Integer> out = new ArrayList<>();
        if (e == null || e.isJsonNull()) return out;
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsInt());
        } else {
            for (String s : e.getAsString().replaceAll("[\\[\\]\\s]", "").split(",")) {
                if (!s.isEmpty()) out.add(Integer.parseInt(s));
            }
        }
        return out;
    }

    /** The open jobs meeting every condition given. */
    private List<JsonObject> openJobs(Call c, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject job : c.state.rows("jobs")) {
            if (num(job, "status", 1) == 1 && test.test(job)) out.add(job);
        }
        return out;
    }

    private JsonObject listReply(Call c, String key, List<JsonObject> rows) {
        JsonObject o = new JsonObject();
        o.add(key, jobs(c, rowsOfPage(c, rows)));
        o.add("query_param", queryParam(c));
        return o;
    }

    private static List<JsonObject> rowsOfPage(Call c, List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : page(c, rows)) out.add(e.getAsJsonObject());
        return out;
    }

    // ---- home

    /** special_type 1: the topic grid, 2: the popular list. */
    private JsonElement specialAds(Call c) {
        int type = c.intv("special_type", 1);
        List<JsonObject> ads = new ArrayList<>();
        for (JsonObject ad : c.state.rows("special_ads")) {
            if (num(ad, "special_type", 1) == type) {
                JsonObject copy = ad.deepCopy();
                copy.remove("special_type");
                ads.add(copy);
            }
        }
        JsonObject o = new JsonObject();
        o.add("advertisement_list", page(c, ads));
        o.add("query_param", queryParam(c));
        o.addProperty("is_use_third_party_ad", 1);
        return o;
    }

    /** The user's chosen classes (resume job_classify_id_list), else every class. */
    private List<Integer> intentionClasses(Call c) {
        List<Integer> out = new ArrayList<>();
        if (c.session == null || c.session.userId == null) return out;
        JsonObject resume = c.state.find("resumes", "user_id", c.session.userId);
        if (resume != null) out.addAll(ints(resume.get("job_classify_id_list")));
        return out;
    }

    /** The city's open jobs, those of the user's intended classes first. */
    private JsonElement guessLike(Call c) throws ApiError {
        int city = c.intv("city_id", 0);
        if (city == 0) throw new ApiError(59, "请选择城市");
        List<Integer> wanted = intentionClasses(c);
        List<JsonObject> rows = openJobs(c, j -> num(j, "city_id", 0) == city);
        rows.sort(Comparator.comparingInt(j -> wanted.stream().anyMatch(id -> inClass(c, j, id)) ? 0 : 1));
        return listReply(c, "guessLikeJobs", rows);
    }

    private JsonElement intentionByType(Call c) throws ApiError {
        int city = c.intv("city_id", 0);
        int cls = c.intv("job_classify_id", 0);
        if (cls == 0) throw new ApiError(59, "请选择职位类别");
        return listReply(c, "job_list", openJobs(c, j -> num(j, "city_id", 0) == city && inClass(c, j, cls)));
    }

    // ---- job lists

    private JsonElement jobList(Call c) {
        JsonObject q = cond(c);
        int city = num(q, "city_id", 0);
        int area = num(q, "address_area_id", 0);
        int type = num(q, "job_classify_type", 0);
        int settlement = num(q, "settlement_way", 0);
        int enterprise = num(q, "enterprise_id", 0);
        int topic = num(q, "topic_id", 0);
        List<Integer> classes = ints(q.get("job_type_id"));
        String title = q.has("job_title") ? q.get("job_title").getAsString().trim() : "";
        JsonObject topicRow = topic == 0 ? null : c.state.find("topics", "id", topic);
        List<Integer> topicJobs = topicRow == null ? null : ints(topicRow.get("job_ids"));
        List<JsonObject> rows = openJobs(c, j -> (city == 0 || num(j, "city_id", 0) == city)
                && (area == 0 || num(j, "area_id", 0) == area)
                && (type == 0 || num(j, "job_classify_type", 2) == type)
                && (settlement == 0 || num(j, "settlement", 1) == settlement)
                && (enterprise == 0 || num(j, "enterprise_id", 0) == enterprise)
                && (topic == 0 || topicJobs != null && topicJobs.contains(j.get("id").getAsInt()))
                && (classes.isEmpty() || classes.stream().anyMatch(id -> inClass(c, j, id)))
                && (title.isEmpty() || j.get("job_title").getAsString().contains(title)));
        int sort = num(q, "sort_type", 1);
        if (sort == 2) rows.sort(Comparator.comparingLong(j -> -j.get("working_time_start_date").getAsLong()));
        if (sort == 3) rows.sort(Comparator.comparingInt(j -> -num(j, "view_count", 0)));
        return listReply(c, "self_job_list", rows);
    }

    /**
     * The home list's question: 2 (part- or full-time) until answered, then 1 (how soon the user can start); result
     * 1 once both are answered.
     */
    private JsonElement baseInfoCheck(Call c) throws ApiError {
        JsonObject user = c.user();
        JsonObject o = new JsonObject();
        int type = !user.has("list_check_2") ? 2 : !user.has("list_check_1") ? 1 : 0;
        o.addProperty("result", type == 0 ? 1 : 0);
        o.addProperty("type", type);
        return o;
    }

    private JsonElement subscribeConfigAdd(Call c) throws ApiError {
        JsonObject user = c.user();
        int type = c.intv("checkType", 0);
        int result = c.intv("checkResult", 0);
        if (type != 1 && type != 2 || result != 1 && result != 2) throw new ApiError(59, "参数错误");
        user.addProperty("list_check_" + type, result);
        return new JsonObject();
    }

    /** An entry's jobs; its labels are the tabs, search_job_resource_id_list one label's classes. */
    private JsonElement specialEntryJobs(Call c) throws ApiError {
        JsonObject entry = c.state.find("special_entries", "id", c.intv("special_entry_id", 0));
        if (entry == null) throw new ApiError(59, "入口不存在");
        List<Integer> ids = ints(entry.get("job_ids"));
        JsonObject label = null;
        String labelId = c.str("search_job_resource_id_list");
        if (labelId != null) {
            for (JsonElement l : entry.getAsJsonArray("labels")) {
                if (l.getAsJsonObject().get("id").getAsString().equals(labelId)) label = l.getAsJsonObject();
            }
            if (label == null) throw new ApiError(59, "标签不存在");
        }
        List<Integer> classes = label == null ? new ArrayList<>() : ints(label.get("job_classify_ids"));
        JsonObject o = listReply(c, "self_job_list", openJobs(c, j -> ids.contains(j.get("id").getAsInt())
                && (classes.isEmpty() || classes.stream().anyMatch(id -> inClass(c, j, id)))));
        JsonArray selector = new JsonArray();
        for (JsonElement l : entry.getAsJsonArray("labels")) {
            JsonObject s = new JsonObject();
            s.add("id", l.getAsJsonObject().get("id"));
            s.add("labelTitle", l.getAsJsonObject().get("labelTitle"));
            selector.add(s);
        }
        o.add("selector", selector);
        return o;
    }

    // ---- search and topics

    private JsonElement hotWords(Call c) {
        JsonArray out = new JsonArray();
        for (JsonObject w : c.state.rows("hot_words")) out.add(w);
        JsonObject o = new JsonObject();
        o.add("hotWordList", out);
        return o;
    }

    /** Counts the keyword's clicks on its hot word (or a new row of its own). */
    private JsonElement recordKeyWord(Call c) throws ApiError {
        String word = c.str("key_word");
        if (word == null || word.trim().isEmpty()) throw new ApiError(59, "关键词为空");
        JsonObject row = c.state.find("keyword_clicks", "key_word", word);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("key_word", word);
            row.addProperty("clicks", 0);
            c.state.table("keyword_clicks").add(row);
        }
        row.addProperty("clicks", num(row, "clicks", 0) + 1);
        return new JsonObject();
    }

    private JsonElement enterpriseList(Call c) {
        JsonObject q = cond(c);
        String name = q.has("enterprise_name") ? q.get("enterprise_name").getAsString().trim() : "";
        int city = num(q, "city_id", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject e : c.state.rows("employers")) {
            if ((city == 0 || num(e, "city_id", 0) == city) && e.get("enterprise_name").getAsString().contains(name)) {
                rows.add(employer(c, e));
            }
        }
        JsonObject o = new JsonObject();
        o.add("ent_list", page(c, rows));
        o.add("query_param", queryParam(c));
        return o;
    }

    private JsonElement topicDetail(Call c) throws ApiError {
        JsonObject topic = c.state.find("topics", "id", c.intv("topic_id", 0));
        if (topic == null) throw new ApiError(59, "专题不存在");
        JsonObject detail = topic.deepCopy();
        detail.remove("job_ids");
        detail.addProperty("topic_id", topic.get("id").getAsInt());
        detail.remove("id");
        JsonObject o = new JsonObject();
        o.add("topic_detail", detail);
        return o;
    }

    /** A topic's jobs (job_query_id is the topic), in the asked city when one is given. */
    private JsonElement topicJobs(Call c) throws ApiError {
        JsonObject q = cond(c);
        int topicId = c.intv("job_query_id", num(q, "topic_id", 0));
        JsonObject topic = c.state.find("topics", "id", topicId);
        if (topic == null) throw new ApiError(59, "专题不存在");
        int city = c.intv("city_id", num(q, "city_id", 0));
        List<Integer> ids = ints(topic.get("job_ids"));
        return listReply(c, "self_job_list", openJobs(c, j -> ids.contains(j.get("id").getAsInt())
                && (city == 0 || num(j, "city_id", 0) == city)));
    }

    /** The jobs of the user's subscription: city and classes from the resume's intention; 94 without one. */
    private JsonElement subscribeJobs(Call c) throws ApiError {
        c.user();
        JsonObject resume = c.state.find("resumes", "user_id", c.session.userId);
        if (resume == null || !resume.has("subscribe_city_id")) throw new ApiError(94, "您还没有设置求职意向");
        int city = num(resume, "subscribe_city_id", 0);
        List<Integer> classes = intentionClasses(c);
        return listReply(c, "self_job_list", openJobs(c, j -> (city == 0 || num(j, "city_id", 0) == city)
                && (classes.isEmpty() || classes.stream().anyMatch(id -> inClass(c, j, id)))));
    }

    // ---- employers

    private JsonObject employerRow(Call c, int id) throws ApiError {
        JsonObject e = c.state.find("employers", "id", id);
        if (e == null) e = c.state.find("employers", "account_id", id);
        if (e == null) throw new ApiError(59, "雇主不存在");
        return e;
    }

    private JsonElement enterpriseInfo(Call c) throws ApiError {
        int id = c.intv("ent_id", c.intv("enterprise_id", c.intv("account_id", 0)));
        return employer(c, employerRow(c, id));
    }

    /** query_type 4: open jobs, 7: all it posted, 3: those complained of (a job row's complaints count). */
    private JsonElement enterpriseJobs(Call c) throws ApiError {
        int id = employerRow(c, c.intv("ent_id", c.intv("enterprise_id", 0))).get("id").getAsInt();
        int qt = c.intv("query_type", 4);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject j : c.state.findAll("jobs", "enterprise_id", id)) {
            if (qt == 7 || qt == 4 && num(j, "status", 1) == 1 || qt == 3 && num(j, "complaints", 0) > 0) rows.add(j);
        }
        JsonObject o = listReply(c, "job_list", rows);
        o.addProperty("self_job_list_count", rows.size());
        return o;
    }

    private JsonElement focus(Call c, boolean on) throws ApiError {
        JsonObject user = c.user();
        int id = employerRow(c, c.intv("ent_account_id", c.intv("enterprise_id", 0))).get("id").getAsInt();
        boolean now = focused(c, id);
        if (on == now) throw new ApiError(59, on ? "已关注" : "未关注");
        if (on) {
            JsonObject row = new JsonObject();
            row.add("user_id", user.get("id"));
            row.addProperty("enterprise_id", id);
            c.state.table("ent_focus").add(row);
        } else {
            for (JsonObject f : c.state.findAll("ent_focus", "user_id", user.get("id"))) {
                if (f.get("enterprise_id").getAsInt() == id) c.state.table("ent_focus").remove(f);
            }
        }
        return new JsonObject();
    }

    private JsonElement focusList(Call c) throws ApiError {
        JsonObject user = c.user();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : c.state.findAll("ent_focus", "user_id", user.get("id"))) {
            rows.add(employer(c, employerRow(c, f.get("enterprise_id").getAsInt())));
        }
        JsonObject o = new JsonObject();
        o.add("ent_list", page(c, rows));
        o.add("query_param", queryParam(c));
        return o;
    }

    private JsonElement serviceTeamCases(Call c) throws ApiError {
        int id = c.intv("enterprise_id", 0);
        int status = c.intv("status", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : c.state.findAll("service_team_cases", "enterprise_id", id)) {
            if (status == 0 || num(r, "status", 2) == status) rows.add(r);
        }
        JsonObject o = new JsonObject();
        o.add("service_team_apply_list", page(c, rows));
        o.add("query_param", queryParam(c));
        return o;
    }
}

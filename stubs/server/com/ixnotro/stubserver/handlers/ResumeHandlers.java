package com.ixnotro.stubserver.handlers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixnotro.stubserver.ApiError;
import com.ixnotro.stubserver.Call;
import com.ixnotro.stubserver.HandlerSet;
import com.ixnotro.stubserver.Registry;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

/**
 * The seeker's resume: the resume row of table "resumes" (by user_id), its educations, work experiences,
 * certificates and life photos (tables resume_educates, resume_experiences, resume_certificates, life_photos, by
 * user_id), the job intention kept on the resume row, the real-name check on the user row; schools, provinces,
 * education levels and job classes as lists.
 */
public class ResumeHandlers implements HandlerSet {

    private static final String[] RESUME_FIELDS = {"true_name", "profile_url", "sex", "birthday", "obode", "province_name",
            "city_id", "education", "wechat_number", "user_type", "height", "weight", "specialty", "address_area_id"};

    @Override
    public void register(Registry r) {
        r.register("getResumeDetail", this::resumeDetail);
        r.register("getResumeNumService", this::resumeNum);
        r.register("postResumeInfo_V1", this::postResumeInfo);
        r.register("postResumeInfo_V2", this::postResumeInfo);
        r.register("postResumeOtherInfo", this::postOtherInfo);
        r.register("queryRegistResumeConfig", this::registConfig);
        r.register("getPostParttimeJobEnum", this::jobEnum);
        r.register("getProvinceList", this::provinceList);
        r.register("queryResumeEducateList", c -> list(c, "resume_educate_list", "resume_educates"));
        r.register("queryResumeExperienceList", c -> list(c, "resume_experience_list", "resume_experiences"));
        r.register("queryResumeCertificateList", c -> list(c, "resume_certificate_list", "resume_certificates"));
        r.register("postResumeEducate", this::postEducate);
        r.register("deleteResumeEducate", c -> delete(c, "resume_educates", "resume_educate_id"));
        r.register("postResumeExperience", this::postExperience);
        r.register("deleteResumeExperience", c -> delete(c, "resume_experiences", "resume_experience_id"));
        r.register("postResumeCertificate", this::postCertificate);
        r.register("deleteResumeCertificate", c -> delete(c, "resume_certificates", "resume_certificate_id"));
        r.register("stuUploadPhoto", this::uploadPhoto);
        r.register("stuDeletePhoto", c -> delete(c, "life_photos", "id", "life_photo_id"));
        r.register("querySchoolList", this::schoolList);
        r.register("updateStuSubscribeConfig", this::updateSubscribe);
        r.register("updateStuSubscribeConfigV2", this::updateSubscribe);
        r.register("queryStuSubscribeConfig", this::querySubscribe);
        r.register("getJobClassifyFirstSecondList", this::classifyFirstSecond);
        r.register("getJobClassifyInfoList", this::classifyInfo);
        r.register("getLatestVerifyInfo", this::verifyInfo);
        r.register("realNameAuthentication", this::realName);
        r.register("updateResumeContactTelVerify", this::contactTel);
        r.register("jobIntentionAddService", this::addIntention);
        r.register("workExperienceAddService", this::addExperiences);
    }

    /** The user's resume row, made on first use. */
    private JsonObject resume(Call c) throws ApiError {
        JsonObject user = c.user();
        JsonObject row = c.state.find("resumes", "user_id", user.get("id"));
        if (row == null) {
            row = new JsonObject();
            row.addProperty("id", c.state.nextId("resumes"));
            row.add("user_id", user.get("id"));
            row.add("true_name", user.get("true_name"));
            row.add("sex", user.get("sex"));
            row.addProperty("telphone", user.get("username").getAsString());
            c.state.table("resumes").add(row);
        }
        return row;
    }

    private JsonElement resumeDetail(Call c) throws ApiError {
        JsonObject user = c.user();
        JsonObject row = resume(c);
        JsonObject o = row.deepCopy();
        o.remove("id");
        o.remove("user_id");
        o.add("resume_id", row.get("id"));
        o.add("account_telphone", user.get("username"));
        o.add("profile_url", row.has("profile_url") ? row.get("profile_url") : user.get("profile_url"));
        rename(o, "school", "school_name");
        rename(o, "self_evaluation", "desc");
        // identity (1 student, 2 other): one not chosen yet counts as 2
        if (!o.has("user_type")) o.addProperty("user_type", 2);
        o.addProperty("id_card_verify_status", intOf(user, "id_card_verify_status", 1));
        // 1 once one of the user's personal-service registrations has passed (service_apply_status 2)
        int service = 0;
        for (JsonObject reg : c.state.findAll("service_registrations", "user_id", user.get("id"))) {
            if (intOf(reg, "service_apply_status", 0) == 2) service = 1;
        }
        o.addProperty("is_apply_service_personal", service);
        JsonObject city = c.state.find("cities", "id", intOf(row, "city_id", 0));
        if (city != null) o.add("city_name", city.get("name"));
        JsonObject edu = c.state.find("education_types", "id", intOf(row, "education", 0));
        if (edu != null) o.add("education_str", edu.get("name"));
        if (city != null) {
            for (JsonElement a : city.getAsJsonArray("areas")) {
                if (a.getAsJsonObject().get("id").getAsInt() == intOf(row, "address_area_id", 0)) o.add("address_area_name", a.getAsJsonObject().get("name"));
            }
        }
        if (row.has("birthday")) o.addProperty("birthmonth", row.get("birthday").getAsString().substring(0, 7));
        if (row.has("start_work_time")) {
            // "2019-01" from a year, "在校生-01" / "应届生-01" from the two labels
            String start = row.get("start_work_time").getAsString();
            String label = start.substring(0, start.lastIndexOf('-'));
            boolean year = label.matches("\\d{4}");
            int years = year ? LocalDate.now().getYear() - Integer.parseInt(label) : 0;
            o.addProperty("start_work_time_new", year ? label + "年" : label);
            o.addProperty("work_year", !year ? label : years <= 0 ? "1年以内" : years + "年");
        }
        JsonArray photos = new JsonArray();
        for (JsonObject p : c.state.findAll("life_photos", "user_id", user.get("id"))) {
            if (p.get("photo_type").getAsInt() == 1) photos.add(p);
        }
        o.add("life_photo", photos);
        JsonObject sub = new JsonObject();
        sub.add("subscribe_address_area_arr", new JsonArray());
        sub.add("subscribe_job_classify_arr", new JsonArray());
        if (row.has("subscribe_city_id")) {
            JsonObject subCity = c.state.find("cities", "id", row.get("subscribe_city_id").getAsInt());
            sub.addProperty("subscribe_city_id", row.get("subscribe_city_id").getAsString());
            sub.add("subscribe_city_name", subCity.get("name"));
            JsonArray areas = named(subCity.getAsJsonArray("areas"), row.getAsJsonArray("address_area_id_list"), "id", "name");
            JsonArray classes = named(c.state.table("job_classes"), row.getAsJsonArray("job_classify_id_list"), "id", "name");
            sub.add("subscribe_address_area_arr", areas);
            sub.add("subscribe_job_classify_arr", classes);
            o.addProperty("subscribe_address_area_str", join(areas));
            o.addProperty("subscribe_job_classify_str", join(classes));
        }
        o.add("subscribe_job_info", sub);
        return o;
    }

    /** Completion in percent: ten parts, each filled one counts 10. */
    private JsonElement resumeNum(Call c) throws ApiError {
        JsonObject row = resume(c);
        Object uid = row.get("user_id");
        int n = 0;
        for (String f : new String[]{"true_name", "sex", "birthday", "city_id", "education", "self_evaluation", "subscribe_city_id"}) {
            if (row.has(f) && !row.get(f).getAsString().isEmpty() && !row.get(f).getAsString().equals("0")) n++;
        }
        for (String t : new String[]{"resume_educates", "resume_experiences", "life_photos"}) {
            if (!c.state.findAll(t, "user_id", uid).isEmpty()) n++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("num", n * 10);
        return o;
    }

    private JsonElement postResumeInfo(Call c) throws ApiError {
        JsonObject row = resume(c);
        if (c.content.has("true_name") && c.str("true_name").trim().isEmpty()) throw new ApiError(59, "请填写真实姓名");
        for (String f : RESUME_FIELDS) {
            if (c.content.has(f)) row.add(f, c.content.get(f));
        }
        if (c.content.has("contact_tel")) row.add("telphone", c.content.get("contact_tel"));
        if (c.content.has("start_work_time")) row.add("start_work_time", c.content.get("start_work_time"));
        if (c.content.has("true_name")) c.user().add("true_name", c.content.get("true_name"));
        if (c.content.has("profile_url")) c.user().add("profile_url", c.content.get("profile_url"));
        JsonObject o = new JsonObject();
        o.add("curr_account_telphone", c.user().get("username"));
        o.add("curr_resume_telphone", row.get("telphone"));
        return o;
    }

    private JsonElement postOtherInfo(Call c) throws ApiError {
        JsonObject row = resume(c);
        if (c.content.has("desc")) row.add("self_evaluation", c.content.get("desc"));
        if (c.content.has("is_public")) row.add("is_public", c.content.get("is_public"));
        return new JsonObject();
    }

    /** Which basic-info and intention fields the registration asks for (1 = asked). */
    private JsonElement registConfig(Call c) {
        return c.state.data.getAsJsonObject("regist_resume_config").deepCopy();
    }

    private JsonElement jobEnum(Call c) {
        JsonObject list = new JsonObject();
        list.add("listResumeEducationTypeEnum", c.state.table("education_types"));
        JsonObject o = new JsonObject();
        o.add("enumList", list);
        return o;
    }

    /** Provinces with their cities and areas, and the hot cities. */
    private JsonElement provinceList(Call c) {
        JsonArray provinces = new JsonArray();
        JsonArray hot = new JsonArray();
        for (JsonObject p : c.state.rows("provinces")) {
            JsonArray cities = new JsonArray();
            for (JsonElement id : p.getAsJsonArray("city_ids")) {
                JsonObject city = c.state.find("cities", "id", id.getAsInt());
                JsonObject ci = new JsonObject();
                ci.add("id", city.get("id"));
                ci.add("areaId", city.get("id"));
                ci.add("name", city.get("name"));
                JsonArray areas = new JsonArray();
                for (JsonElement a : city.getAsJsonArray("areas")) {
                    JsonObject ai = a.getAsJsonObject().deepCopy();
                    ai.add("areaId", ai.get("id"));
                    areas.add(ai);
                }
                ci.add("childArea", areas);
                cities.add(ci);
                if (city.get("hotCities").getAsInt() == 1) hot.add(BaseHandlers.obj("cityName", city.get("name")));
            }
            JsonObject po = new JsonObject();
            po.add("provinceName", p.get("provinceName"));
            po.add("cities", cities);
            provinces.add(po);
        }
        JsonObject o = new JsonObject();
        o.add("provinces", provinces);
        o.add("hotCitys", hot);
        return o;
    }

    private JsonElement list(Call c, String key, String table) throws ApiError {
        JsonArray rows = new JsonArray();
        for (JsonObject row : c.state.findAll(table, "user_id", c.user().get("id"))) {
            JsonObject o = row.deepCopy();
            o.remove("user_id");
            rows.add(o);
        }
        JsonObject o = new JsonObject();
        o.add(key, rows);
        return o;
    }

    /** The user's row with this id in the table, or a new one (id field named idKey) when the request names none. */
    private JsonObject upsert(Call c, String table, String idKey, int max) throws ApiError {
        Object uid = c.user().get("id");
        String id = c.str(idKey);
        if (id != null && !id.isEmpty()) {
            JsonObject row = c.state.find(table, idKey, id);
            if (row == null || !row.get("user_id").equals(c.user().get("id"))) throw new ApiError(59, "记录不存在");
            return row;
        }
        List<JsonObject> mine = c.state.findAll(table, "user_id", uid);
        if (mine.size() >= max) throw new ApiError(59, "最多添加" + max + "条");
        int next = 1;
        for (JsonObject row : c.state.rows(table)) next = Math.max(next, row.get(idKey).getAsInt() + 1);
        JsonObject row = new JsonObject();
        row.addProperty(idKey, next);
        row.add("user_id", c.user().get("id"));
        c.state.table(table).add(row);
        return row;
    }

    private JsonElement postEducate(Call c) throws ApiError {
        JsonObject school = c.state.find("schools", "id", c.intv("school_id", 0));
        JsonObject edu = c.state.find("education_types", "id", c.intv("education", 0));
        if (school == null) throw new ApiError(59, "学校不存在");
        if (edu == null) throw new ApiError(59, "请选择学历");
        if (c.str("enter_time").compareTo(c.str("graduate_time")) > 0) throw new ApiError(59, "入学时间不能晚于毕业时间");
        JsonObject row = upsert(c, "resume_educates", "resume_educate_id", 5);
        row.addProperty("school_id", c.str("school_id"));
        row.add("school_name", school.get("schoolName"));
        row.addProperty("education", c.intv("education", 0));
        row.add("education_str", edu.get("name"));
        row.addProperty("profession", c.str("profession"));
        row.addProperty("enter_time", c.str("enter_time"));
        row.addProperty("graduate_time", c.str("graduate_time"));
        JsonObject resume = resume(c);
        if (intOf(resume, "education", 0) < edu.get("id").getAsInt()) resume.add("education", edu.get("id"));
        return new JsonObject();
    }

    private JsonElement postExperience(Call c) throws ApiError {
        if (c.str("corp_name") == null || c.str("corp_name").isEmpty()) throw new ApiError(59, "请填写公司名称");
        JsonObject row = upsert(c, "resume_experiences", "resume_experience_id", 5);
        for (String f : new String[]{"corp_name", "job_title", "salary", "job_begin_year_month", "job_end_year_month", "job_content"}) {
            if (c.content.has(f)) row.add(f, c.content.get(f));
        }
        JsonObject cls = c.state.find("job_classes", "id", c.intv("job_classify_id", 0));
        row.addProperty("job_classify_id", cls == null ? 0 : cls.get("id").getAsInt());
        if (cls != null) row.add("job_classify_name", cls.get("name"));
        return new JsonObject();
    }

    /** The apply chain's form names the intention fields in camel case (expectJobType): stored as the resume's. */
    private JsonElement addIntention(Call c) throws ApiError {
        for (Map.Entry<String, JsonElement> e : c.content.deepCopy().entrySet()) {
            c.content.add(e.getKey().replaceAll("([A-Z])", "_$1").toLowerCase(), e.getValue());
        }
        return updateSubscribe(c);
    }

    /** The apply chain's form sends its experiences as a list, workExperienceInList. */
    private JsonElement addExperiences(Call c) throws ApiError {
        for (JsonElement e : c.content.getAsJsonArray("workExperienceInList")) {
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) c.content.add(f.getKey(), f.getValue());
            postExperience(c);
        }
        return new JsonObject();
    }

    private JsonElement postCertificate(Call c) throws ApiError {
        if (c.str("photo_url") == null || c.str("photo_url").isEmpty()) throw new ApiError(59, "请上传证书照片");
        JsonObject row = upsert(c, "resume_certificates", "resume_certificate_id", 5);
        row.addProperty("type", c.intv("type", 4));
        row.addProperty("name", c.str("name"));
        row.addProperty("photo_url", c.str("photo_url"));
        return new JsonObject();
    }

    private JsonElement delete(Call c, String table, String idKey) throws ApiError {
        return delete(c, table, idKey, idKey);
    }

    private JsonElement delete(Call c, String table, String idKey, String param) throws ApiError {
        JsonObject row = c.state.find(table, idKey, c.str(param));
        if (row == null || !row.get("user_id").equals(c.user().get("id"))) throw new ApiError(59, "记录不存在");
        c.state.table(table).remove(row);
        return new JsonObject();
    }

    /** photo_type 1 a life photo (at most 8), 2 the student card, 3 the health certificate (replacing the earlier one). */
    private JsonElement uploadPhoto(Call c) throws ApiError {
        JsonObject user = c.user();
        int type = c.intv("photo_type", 1);
        String url = c.str("photo_url");
        if (url == null || url.isEmpty()) throw new ApiError(59, "请上传照片");
        if (type == 1 && c.state.findAll("life_photos", "user_id", user.get("id")).stream()
                .filter(p -> p.get("photo_type").getAsInt() == 1).count() >= 8) throw new ApiError(59, "生活照最多8张");
        JsonObject row = new JsonObject();
        row.addProperty("id", c.state.nextId("life_photos"));
        row.add("user_id", user.get("id"));
        row.addProperty("photo_type", type);
        row.addProperty("life_photo", url);
        if (type == 1) {
            c.state.table("life_photos").add(row);
        } else {
            JsonObject resume = resume(c);
            String prefix = type == 2 ? "stu_id_card" : "health_cer";
            resume.addProperty(prefix + "_no", c.str("card_no"));
            resume.addProperty(prefix + "_url", url);
        }
        return BaseHandlers.obj("life_photo_id", row.get("id"));
    }

    /** Schools of a city (city_id), filtered by school_name when given. */
    private JsonElement schoolList(Call c) {
        JsonArray out = new JsonArray();
        String name = c.str("school_name");
        for (JsonObject s : c.state.rows("schools")) {
            if (c.intv("city_id", 0) != 0 && s.get("cityId").getAsInt() != c.intv("city_id", 0)) continue;
            if (name != null && !s.get("schoolName").getAsString().contains(name)) continue;
            out.add(s);
        }
        return BaseHandlers.obj("school_list", out);
    }

    private JsonElement updateSubscribe(Call c) throws ApiError {
        JsonObject row = resume(c);
        // a save of the job classes alone keeps the city already chosen (or the resume's)
        JsonObject city = c.state.find("cities", "id", c.intv("city_id", intOf(row, "subscribe_city_id", intOf(row, "city_id", 0))));
        if (city == null) throw new ApiError(59, "请选择城市");
        if (c.content.has("expect_salary_min") && c.content.has("expect_salary_max")
                && c.intv("expect_salary_min", 0) > c.intv("expect_salary_max", 0)) throw new ApiError(59, "期望薪资有误");
        row.add("subscribe_city_id", city.get("id"));
        for (Map.Entry<String, JsonElement> e : c.content.entrySet()) {
            if (e.getKey().startsWith("expect_") || e.getKey().endsWith("_id_list")) row.add(e.getKey(), e.getValue());
        }
        if (c.content.has("work_time")) row.add("work_time", c.content.get("work_time"));
        if (!c.content.has("address_area_id_list")) row.add("address_area_id_list", new JsonArray());
        if (!row.has("job_classify_id_list")) row.add("job_classify_id_list", new JsonArray());
        return new JsonObject();
    }

    private JsonElement querySubscribe(Call c) throws ApiError {
        JsonObject row = resume(c);
        JsonObject city = c.state.find("cities", "id", c.intv("city_id", intOf(row, "subscribe_city_id", 0)));
        if (city == null) city = c.state.find("cities", "id", c.state.global().get("default_city_id").getAsInt());
        JsonObject o = new JsonObject();
        o.addProperty("work_time", intOf(row, "work_time", 0));
        o.addProperty("is_improve", row.has("subscribe_city_id") ? 1 : 0);
        JsonObject ci = new JsonObject();
        ci.add("id", city.get("id"));
        ci.add("name", city.get("name"));
        o.add("city_info", ci);
        JsonArray classes = new JsonArray();
        for (JsonObject cls : c.state.rows("job_classes")) {
            if (cls.get("parent_id").getAsInt() == 0) classes.add(classifier(cls));
        }
        o.add("job_classifier_list", classes);
        o.add("job_classify_id_list", row.has("job_classify_id_list") ? row.get("job_classify_id_list") : new JsonArray());
        JsonArray areas = new JsonArray();
        for (JsonElement a : city.getAsJsonArray("areas")) {
            JsonObject ai = a.getAsJsonObject().deepCopy();
            ai.add("areaId", ai.get("id"));
            areas.add(ai);
        }
        o.add("child_area", areas);
        o.add("address_area_id_list", row.has("address_area_id_list") ? row.get("address_area_id_list") : new JsonArray());
        return o;
    }

    private JsonElement classifyFirstSecond(Call c) throws ApiError {
        JsonArray first = new JsonArray();
        for (JsonObject cls : c.state.rows("job_classes")) {
            if (cls.get("parent_id").getAsInt() != 0) continue;
            JsonObject f = new JsonObject();
            f.add("first_level_job_classify_id", cls.get("id"));
            f.add("first_level_job_classify_name", cls.get("name"));
            f.addProperty("first_level_job_classify_status", 1);
            f.addProperty("first_level_job_classify_type", 1);
            JsonArray second = new JsonArray();
            for (JsonObject s : c.state.findAll("job_classes", "parent_id", cls.get("id"))) {
                JsonObject so = new JsonObject();
                so.add("id", s.get("id"));
                so.add("job_classify_name", s.get("name"));
                so.addProperty("job_classify_type", 1);
                second.add(so);
            }
            f.add("second_level_job_classify_list", second);
            first.add(f);
        }
        JsonObject o = new JsonObject();
        o.add("first_level_job_classify_list", first);
        JsonArray chosenIds = new JsonArray();
        JsonObject row = c.session != null && c.session.userId != null ? resume(c) : null;
        if (row != null && row.has("job_classify_id_list")) chosenIds = row.getAsJsonArray("job_classify_id_list");
        o.add("choose_job_classify_id_list", chosenIds);
        JsonArray names = new JsonArray();
        for (JsonElement n : named(c.state.table("job_classes"), chosenIds, "id", "name")) names.add(n.getAsJsonObject().get("name"));
        o.add("choose_job_classify_name_list", names);
        o.addProperty("is_improve", row != null && row.has("subscribe_city_id") ? 1 : 0);
        return o;
    }

    private JsonElement classifyInfo(Call c) {
        JsonArray out = new JsonArray();
        for (JsonObject cls : c.state.rows("job_classes")) out.add(classifier(cls));
        String md5 = BaseHandlers.md5Hex(out.toString());
        JsonObject o = new JsonObject();
        o.add("job_classifier_list", md5.equals(c.str("md5_hash")) ? new JsonArray() : out);
        o.addProperty("md5_hash", md5);
        return o;
    }

    private static JsonObject classifier(JsonObject cls) {
        JsonObject j = new JsonObject();
        j.add("job_classfier_id", cls.get("id"));
        j.add("job_classfier_name", cls.get("name"));
        j.addProperty("job_classfier_status", 1);
        return j;
    }

    /** id_card_verify_status: 1 not submitted, 2 in review, 3 passed, 4 refused. */
    private JsonElement verifyInfo(Call c) throws ApiError {
        JsonObject user = c.user();
        JsonObject info = new JsonObject();
        info.add("true_name", user.get("true_name"));
        info.addProperty("id_card_no", user.has("id_card_no") ? user.get("id_card_no").getAsString() : "");
        info.addProperty("id_card_verify_status", intOf(user, "id_card_verify_status", 1));
        JsonObject o = new JsonObject();
        o.add("account_info", info);
        o.add("last_id_card_verify_info", info);
        return o;
    }

    /** A name of 2+ characters and an 18-character id number whose check digit is right pass at once. */
    private JsonElement realName(Call c) throws ApiError {
        JsonObject user = c.user();
        String name = c.str("true_name");
        String id = c.str("id_card_no");
        if (name == null || name.trim().length() < 2) throw new ApiError(59, "请输入真实姓名");
        if (id == null || !id.matches("\\d{17}[\\dXx]") || !checkDigit(id)) throw new ApiError(59, "身份证号码有误");
        user.addProperty("true_name", name);
        user.addProperty("id_card_no", id.toUpperCase());
        user.addProperty("id_card_verify_status", 3);
        resume(c).addProperty("true_name", name);
        return new JsonObject();
    }

    private static boolean checkDigit(String id) {
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * w[i];
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    /** The resume's contact phone, after the SMS code sent to it. */
    private JsonElement contactTel(Call c) throws ApiError {
        String phone = c.str("phone_num");
        if (phone == null || !phone.matches("1\\d{10}")) throw new ApiError(59, "手机号码格式有误");
        JsonObject sms = c.state.find("sms_codes", "phone_num", phone);
        if (sms == null || !sms.get("code").getAsString().equals(c.str("sms_authentication_code"))) throw new ApiError(59, "验证码错误");
        resume(c).addProperty("telphone", phone);
        return new JsonObject();
    }

    private static JsonArray named(JsonArray rows, JsonArray ids, String idKey, String nameKey) {
        JsonArray out = new JsonArray();
        if (ids == null) return out;
        for (JsonElement id : ids) {
            for (JsonElement e : rows) {
                JsonObject r = e.getAsJsonObject();
                if (r.get(idKey).getAsString().equals(id.getAsString())) {
                    JsonObject p = new JsonObject();
                    p.addProperty("id", r.get(idKey).getAsString());
                    p.add("name", r.get(nameKey));
                    out.add(p);
                }
            }
        }
        return out;
    }

    private static String join(JsonArray pairs) {
        StringBuilder sb = new StringBuilder();
        for (JsonElement e : pairs) sb.append(sb.length() == 0 ? "" : ",").append(e.getAsJsonObject().get("name").getAsString());
        return sb.toString();
    }

    private static void rename(JsonObject o, String from, String to) {
        if (o.has(from)) o.add(to, o.remove(from));
    }

    private static int intOf(JsonObject o, String key, int def) {
        if (!o.has(key) || o.get(key).isJsonNull() || o.get(key).getAsString().isEmpty()) return def;
        return Integer.parseInt(o.get(key).getAsString());
    }
}

package com.ixnotro.stubserver.handlers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixnotro.stubserver.ApiError;
import com.ixnotro.stubserver.Call;
import com.ixnotro.stubserver.HandlerSet;
import com.ixnotro.stubserver.Registry;

/**
 * Push, web, sharing and ads: click logs (table click_logs: code, id, user_id), device activation (devices),
 * the employer's managed IM groups (im_groups) and sharing a job to the talent pool (talent_pushes).
 */
public class MiscHandlers implements HandlerSet {

    @Override
    public void register(Registry r) {
        r.register("noticeBoardPushLogClickRecord", c -> click(c, "message_id", true));
        r.register("adClickLogRecord", c -> click(c, "ad_id", false));
        r.register("graphicPushLogClickRecord", c -> click(c, "content_id", false));
        r.register("specialEntryClickLogRecord", c -> click(c, "special_entry_id", false));
        r.register("popUserAgreement", this::popAgreement);
        r.register("getActiveDev", this::activeDev);
        r.register("im_getMgrGroups", this::mgrGroups);
        r.register("entShareJobToTalentPool", this::shareToPool);
    }

    /** Records one click on the item the field names (a positive id); the notice board needs a login. */
    private JsonElement click(Call c, String field, boolean needLogin) throws ApiError {
        Integer userId = needLogin ? Integer.valueOf(c.user().get("id").getAsInt()) : c.session == null ? null : c.session.userId;
        long id = c.intv(field, 0);
        if (id < 1) throw new ApiError(59, field + "无效");
        JsonObject row = new JsonObject();
        row.addProperty("code", c.service.replace("shijianke_", ""));
        row.addProperty("id", id);
        if (userId != null) row.addProperty("user_id", userId);
        c.state.table("click_logs").add(row);
        return new JsonObject();
    }

    /** The user has been shown the agreement: marked on the user's row. */
    private JsonElement popAgreement(Call c) throws ApiError {
        c.user().addProperty("agreement_popped", 1);
        return new JsonObject();
    }

    /** Activates the device once per session; a second activation is refused. */
    private JsonElement activeDev(Call c) throws ApiError {
        String key = c.session == null ? "" : c.session.id;
        if (c.state.find("devices", "session", key) != null) throw new ApiError(59, "设备已激活");
        JsonObject row = new JsonObject();
        row.addProperty("session", key);
        row.addProperty("city_code", c.str("city_code"));
        row.addProperty("dev_name", c.str("dev_name"));
        row.addProperty("is_login", c.intv("is_login", 0));
        c.state.table("devices").add(row);
        return new JsonObject();
    }

    /** The groups the logged-in employer manages. */
    private JsonElement mgrGroups(Call c) throws ApiError {
        JsonObject user = c.user();
        JsonArray groups = new JsonArray();
        for (JsonObject g : c.state.findAll("im_groups", "owner_id", user.get("id"))) {
            JsonObject o = new JsonObject();
            o.add("groupId", g.get("id"));
            o.add("groupUuid", g.get("uuid"));
            o.add("groupName", g.get("name"));
            o.addProperty("groupProrileUrl", "");
            groups.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("groups", groups);
        return o;
    }

    /**
     * Action 0 asks: the number of resumes in the employer's talent pool; action 1 pushes the job to them
     * (once per job and day). Only the job's own employer may share it.
     */
    private JsonElement shareToPool(Call c) throws ApiError {
        JsonObject user = c.user();
        JsonObject job = c.state.find("jobs", "id", c.intv("job_id", 0));
        JsonObject ent = job == null ? null : c.state.find("employers", "id", job.get("enterprise_id"));
        if (ent == null || ent.get("account_id").getAsInt() != user.get("id").getAsInt()) {
            throw new ApiError(59, "只能分享自己发布的职位");
        }
        int pool = c.state.findAll("talent_pool", "enterprise_id", ent.get("id")).size();
        if (pool == 0) throw new ApiError(85, "人才库暂时没人，无法推送");
        String today = java.time.LocalDate.now().toString();
        for (JsonObject p : c.state.findAll("talent_pushes", "job_id", job.get("id"))) {
            if (today.equals(p.get("day").getAsString())) throw new ApiError(84, "该职位今天已推送过，请明天再试");
        }
        JsonObject o = new JsonObject();
        if (c.intv("action", 0) == 0) {
            o.addProperty("success_msg", "将推送给人才库中的" + pool + "位兼客，确定推送？");
            return o;
        }
        JsonObject push = new JsonObject();
        push.add("job_id", job.get("id"));
        push.addProperty("day", today);
        push.addProperty("count", pool);
        c.state.table("talent_pushes").add(push);
        o.addProperty("success_msg", "已推送给" + pool + "位兼客");
        return o;
    }
}

package com.ixnotro.stubserver.handlers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixnotro.stubserver.ApiError;
import com.ixnotro.stubserver.Call;
import com.ixnotro.stubserver.HandlerSet;
import com.ixnotro.stubserver.Registry;
import com.ixnotro.stubserver.State;
import com.netease.nimlib.standin.NimException;
import com.netease.nimlib.standin.NimServer;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups: the employer's IM groups (im_groups, members in im_group_members, the owner first), also kept as
 * NIM stand-in teams (team id = the group's uuid) that every change here updates alike; the employer's notices
 * to the students of a job (entNoticeToStu, kept in ent_notices and sent to each student as a system notice);
 * the public profiles the old chat screen shows.
 */
public class GroupHandlers implements HandlerSet {
    private static final int NOT_IN_GROUP = 80;
    private static final int QUIT_GROUP = 67;
    private static final int REMOVE_GROUP = 68;
    private static final int DISBAND_GROUP = 69;
    private static final int TEXT_MESSAGE = 79;

    @Override
    public void register(Registry r) {
        r.register("im_getGroupInfo", c -> groupInfo(c, true));
        r.register("im_getGroupAbstractInfo", c -> groupInfo(c, false));
        r.register("im_removeGroup", this::removeMember);
        r.register("im_quitGroup", this::quit);
        r.register("im_dismissgroup", this::dismiss);
        r.register("entNoticeToStu", this::noticeToStu);
        r.register("im_getEnterprisePublicInfo", this::enterprisePublicInfo);
        r.register("im_getUserPublicInfo", this::userPublicInfo);
    }

    private static List<Integer> memberIds(State state, int groupId) {
        List<Integer> ids = new ArrayList<>();
        for (JsonObject m : state.findAll("im_group_members", "group_id", groupId)) {
            ids.add(m.get("account_id").getAsInt());
        }
        return ids;
    }

    /** The group's NIM team id, the team created from the members on first use. */
    private static String team(State state, JsonObject group) throws ApiError {
        String tid = group.get("uuid").getAsString();
        if (NimServer.get().teamMembers(tid) == null) {
            List<String> accids = new ArrayList<>();
            for (int id : memberIds(state, group.get("id").getAsInt())) {
                accids.add(ImHandlers.imAccount(state, id));
            }
            NimServer.get().createTeam(tid, accids);
        }
        return tid;
    }

    /** The group the logged-in user is a member of; errCode 80 when there is none (left, removed or dismissed). */
    private static JsonObject myGroup(Call c, int userId) throws ApiError {
        JsonObject group = c.state.find("im_groups", "id", c.str("groupId"));
        if (group == null || !memberIds(c.state, group.get("id").getAsInt()).contains(userId)) {
            throw new ApiError(NOT_IN_GROUP, "您已经不在该群里面");
        }
        return group;
    }

    private static JsonObject ownGroup(Call c, int userId) throws ApiError {
        JsonObject group = myGroup(c, userId);
        if (group.get("owner_id").getAsInt() != userId) throw new ApiError(59, "只有群主才能操作");
        return group;
    }

    private static String name(State state, int accountId) {
        JsonObject employer = state.find("employers", "account_id", accountId);
        JsonObject user = state.find("users", "id", accountId);
        return (employer != null ? employer : user).get("true_name").getAsString();
    }

    /** The group with its members (as the NIM team holds them), or without them for the abstract. */
    private JsonElement groupInfo(Call c, boolean withMembers) throws ApiError {
        JsonObject group = myGroup(c, c.user().get("id").getAsInt());
        List<String> accids = NimServer.get().teamMembers(team(c.state, group));
        JsonObject g = new JsonObject();
        g.add("groupName", group.get("name"));
        g.addProperty("groupUuid", group.get("uuid").getAsString());
        g.addProperty("groupProrileUrl", "");
        g.addProperty("groupOwnerEnt", group.get("owner_id").getAsLong());
        g.addProperty("groupOwnerBd", 0);
        g.addProperty("memberNums", accids.size());
        if (withMembers) {
            JsonArray members = new JsonArray();
            for (String accid : accids) {
                int id = Integer.parseInt(accid.substring(2));
                JsonObject m = new JsonObject();
                m.addProperty("accountId", (long) id);
                m.addProperty("trueName", name(c.state, id));
                m.add("profileUrl", c.state.find("users", "id", id).get("profile_url"));
                members.add(m);
            }
            g.add("groupMembers", members);
        }
        JsonObject o = new JsonObject();
        o.add("group", g);
        o.addProperty("md5_hash", BaseHandlers.md5Hex(g.toString()));
        return o;
    }

    /** Takes a member out of the group and its team. */
    private static void leave(State state, JsonObject group, int accountId) throws ApiError {
        String tid = team(state, group);
        for (JsonObject m : state.findAll("im_group_members", "group_id", group.get("id").getAsInt())) {
            if (m.get("account_id").getAsInt() == accountId) state.table("im_group_members").remove(m);
        }
        try {
            NimServer.get().removeTeamMember(tid, ImHandlers.accid(accountId));
        } catch (NimException e) {
            throw new ApiError(59, e.getMessage());
        }
    }

    /** The owner removes a member (not the owner), who is told. */
    private JsonElement removeMember(Call c) throws ApiError {
        int userId = c.user().get("id").getAsInt();
        JsonObject group = ownGroup(c, userId);
        int accountId = c.intv("accountId", 0);
        if (accountId == userId) throw new ApiError(59, "群主不能移出自己");
        if (!memberIds(c.state, group.get("id").getAsInt()).contains(accountId)) throw new ApiError(59, "该用户不在群里");
        leave(c.state, group, accountId);
        ImHandlers.notice(c.state, accountId, REMOVE_GROUP, group.get("name").getAsString(), "你已被移出该群组", null);
        return new JsonObject();
    }

    /** A member leaves (the owner is told); the owner can only dismiss the group. */
    private JsonElement quit(Call c) throws ApiError {
        int userId = c.user().get("id").getAsInt();
        JsonObject group = myGroup(c, userId);
        if (group.get("owner_id").getAsInt() == userId) throw new ApiError(59, "群主不能退出群组，请解散群组");
        leave(c.state, group, userId);
        ImHandlers.notice(c.state, group.get("owner_id").getAsInt(), QUIT_GROUP, group.get("name").getAsString(),
                name(c.state, userId) + "退出了群组", null);
        return new JsonObject();
    }

    /** The owner dismisses the group: its members and its team go, the other members are told. */
    private JsonElement dismiss(Call c) throws ApiError {
        int userId = c.user().get("id").getAsInt();
        JsonObject group = ownGroup(c, userId);
        String tid = team(c.state, group);
        int groupId = group.get("id").getAsInt();
        for (int id : memberIds(c.state, groupId)) {
            if (id != userId) ImHandlers.notice(c.state, id, DISBAND_GROUP, group.get("name").getAsString(), "群组已被群主解散", null);
        }
        for (JsonObject m : c.state.findAll("im_group_members", "group_id", groupId)) {
            c.state.table("im_group_members").remove(m);
        }
        c.state.table("im_groups").remove(group);
        try {
            NimServer.get().dismissTeam(tid);
        } catch (NimException e) {
            throw new ApiError(59, e.getMessage());
        }
        return new JsonObject();
    }

    /**
     * The employer's notice about an own job: to the listed students (account_idlist), else to those whose
     * application has the status asked for (notice_stu_apply_status 1 applied, 2 employed), else to all whose
     * application still runs. Only students who applied to the job are reached; none is an error.
     */
    private JsonElement noticeToStu(Call c) throws ApiError {
        int userId = c.user().get("id").getAsInt();
        JsonObject job = c.state.find("jobs", "id", c.intv("notice_parttime_id", 0));
        JsonObject employer = job == null ? null : c.state.find("employers", "id", job.get("enterprise_id").getAsInt());
        if (employer == null || employer.get("account_id").getAsInt() != userId) throw new ApiError(59, "只能通知自己岗位的兼客");
        String content = c.str("notice_content");
        if (content == null || content.trim().isEmpty()) throw new ApiError(59, "通知内容不能为空");
        List<String> listed = c.str("account_idlist") == null ? null : List.of(c.str("account_idlist").split(","));
        int status = c.intv("notice_stu_apply_status", 0);
        JsonArray to = new JsonArray();
        for (JsonObject a : c.state.findAll("applications", "job_id", job.get("id").getAsInt())) {
            int stu = a.get("user_id").getAsInt();
            int s = a.has("status") ? a.get("status").getAsInt() : 1;
            if (listed != null ? listed.contains(String.valueOf(stu)) : status != 0 ? s == status : s != 3) to.add(stu);
        }
        if (to.isEmpty()) throw new ApiError(59, "没有可通知的兼客");
        for (JsonElement stu : to) {
            ImHandlers.notice(c.state, stu.getAsInt(), TEXT_MESSAGE, employer.get("enterprise_name").getAsString(), content.trim(), job);
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", c.state.nextId("ent_notices"));
        row.addProperty("account_id", userId);
        row.addProperty("job_id", job.get("id").getAsInt());
        row.addProperty("content", content.trim());
        row.addProperty("on_board_date", c.str("on_board_date") == null ? 0 : Long.parseLong(c.str("on_board_date")));
        row.add("to", to);
        c.state.table("ent_notices").add(row);
        JsonObject o = new JsonObject();
        o.addProperty("notice_num", to.size());
        return o;
    }

    private JsonElement enterprisePublicInfo(Call c) throws ApiError {
        c.user();
        int accountId = c.intv("accountId", 0);
        JsonObject employer = c.state.find("employers", "account_id", accountId);
        if (employer == null) throw new ApiError(59, "雇主不存在");
        JsonObject f = new JsonObject();
        f.addProperty("accountId", String.valueOf(accountId));
        f.addProperty("name", employer.get("enterprise_name").getAsString());
        f.addProperty("entName", employer.get("enterprise_name").getAsString());
        f.addProperty("entInfoId", employer.get("id").getAsInt());
        f.add("headUrl", employer.get("profile_url"));
        f.addProperty("uuid", ImHandlers.imAccount(c.state, accountId));
        return BaseHandlers.obj("friend", f);
    }

    private JsonElement userPublicInfo(Call c) throws ApiError {
        c.user();
        int accountId = c.intv("accountId", 0);
        JsonObject user = c.state.find("users", "id", accountId);
        if (user == null) throw new ApiError(59, "用户不存在");
        JsonObject f = new JsonObject();
        f.addProperty("accountId", String.valueOf(accountId));
        f.add("nickname", user.get("true_name"));
        f.add("headUrl", user.get("profile_url"));
        f.add("sex", user.get("sex"));
        f.addProperty("uuid", ImHandlers.imAccount(c.state, accountId));
        return BaseHandlers.obj("friend", f);
    }
}

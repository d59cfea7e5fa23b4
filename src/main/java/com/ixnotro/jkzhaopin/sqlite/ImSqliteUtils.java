/*
 * Keeps the locally stored chat conversation list in step with IM messages.
 * AddEntOrFriendToMsgList looks up the row for one sender or group and either updates its content,
 * job id, unread count and refresh time, or creates a new row. For a new row, the title and avatar
 * come from the message JSON, a temporary-user cache, or server and local lookups.
 * addGpMsgToMsgList handles group messages: it reuses the ToType stored on an existing group row,
 * or it fetches the group profile, copies group fields into the JSON, and then delegates to
 * AddEntOrFriendToMsgList. isSaveToEnt decides whether a new group row is filed under the Ent
 * type.
 */
package com.ixnotro.jkzhaopin.sqlite;

import android.content.Context;

import com.ralvonia.utillibrary.Paging;
import com.ralvonia.utillibrary.StringUtil;
import com.ixnotro.shijianke.im.tsproto.bean.ImBusiDataObject;
import com.altato.ServerApi;
import com.altato.NotificationType;
import com.altato.GroupProfile;
import com.altato.UserPrefs;
import com.altato.FocusFunctionRepository;
import com.altato.AppUtils;
import com.altato.ChatSender;
import com.altato.LoginHelper;
import com.altato.GlobalState;
import com.altato.MessageType2;
import com.altato.user.entity.UserProfile;
import com.altato.user.entity.ResultData;
import com.altato.user.entity.UserInfo2;
import com.altato.user.entity.AccountMenuInfo;
import com.altato.user.entity.ChatGroupInfo;

import java.util.List;

import org.json.JSONObject;

public class ImSqliteUtils {

  /**
   * Inserts or updates one conversation row. Any exception is caught and logged, so callers never
   * see a failure. When a required server lookup fails, the method returns without writing
   * anything.
   */
  public static void AddEntOrFriendToMsgList(Context context, String title,
      String groupId, String sendUserId, JSONObject jsonObject, MessageType2 fromType,
      MessageType2 toType, Long refreshTime, boolean msgCountAdd, MessageType2 groupToType,
      ChatSender sender) {
    try {
      MessageType2 effectToType = toType;
      // A RalvoNiaAndEnt target fans out: the recursive call first writes the Ent copy, then this
      // call continues as RalvoNia. One message therefore yields two rows.
      if (MessageType2.RalvoNiaAndEnt == toType) {
        effectToType = MessageType2.RalvoNia;
        AddEntOrFriendToMsgList(context, title, groupId, sendUserId, jsonObject, fromType,
            MessageType2.Ent, refreshTime, msgCountAdd, groupToType, sender);
      }

      MsgListUtil msgListUtil = new MsgListUtil(context);
      //查询出当前聊天对象的最后一条聊天记录
      List<ChatGroupInfo> lstMsgList = null;

      boolean isSendToGroup = (effectToType == MessageType2.Group);
      // 群消息时为群ID，否则为当前用户ID
      String ownOrGroupId;

      // Group rows are keyed by GroupId. When the current user sent the message, sendUserId is
      // used as the group key in place of groupId.
      if (isSendToGroup) {
        String useId;
        if (ChatSender.Me == sender) {
          useId = sendUserId;
        } else {
          useId = groupId;
        }
        lstMsgList = msgListUtil.queryDatas("OwnUserId=? and GroupId=?",
            new String[]{UserPrefs.getUserId(context), useId});
        ownOrGroupId = groupId;
      } else {
        // A message the current user sent is filed under the client type LoginHelper reports, not
        // under the requested target type.
        if (ChatSender.Me == sender) {
          effectToType = LoginHelper.getClientType(context);
        }
        ownOrGroupId = UserPrefs.getUserId(context);
        // ToType is matched against the enum's numeric code written as a string.
        lstMsgList = msgListUtil
            .queryDatas("OwnUserId=? and SendUserId=? and ToType=?",
                new String[]{ownOrGroupId, sendUserId, "" + effectToType.getCode()});
      }

      String strTitle = "";
      String strImgUrl = "";
      // An empty title falls back to the JSON "message" field, which becomes the row's Content.
      if (StringUtil.isEmpty(title)) {
        title = Paging.getString("message", jsonObject);
      }
      // A null query result is treated as no existing row, which leads to building a new one.
      if (lstMsgList == null) {
        String groupUuid = Paging.getString("groupUuid", jsonObject);
        int jobId = Paging.getInt("job_id", jsonObject);

        if (isSendToGroup) {
          strTitle = Paging.getString("groupName", jsonObject);

          strImgUrl = Paging.getString("groupHeadUrl", jsonObject);
        } else {
          if (ChatSender.Me == sender) {
            UserInfo2 temporaryUser = TemporaryUserUtil.getData(context, sendUserId, fromType);
            if (temporaryUser != null) {
              strTitle = temporaryUser.UserNm;
              strImgUrl = temporaryUser.HeadUrl;
            }
          } else {
            strTitle = Paging.getString("name", jsonObject);
            strImgUrl = Paging.getString("headUrl", jsonObject);
          }
        }

        // 标题为空时，不在主线程才从服务端获取
        if (AppUtils.isBlank(strTitle) && !AppUtils.isMainThread()) {
          // Ent and RalvoNia senders abort the whole method if the server call fails. For More, a
          // missing local function entry just leaves the title blank.
          if (MessageType2.Ent == fromType) {
            ResultData resultData = ServerApi.getEnterprisePublicInfo(context, null, sendUserId);
            if (!resultData.isSucc) {
              return;
            }
            UserProfile user = (UserProfile) resultData.oData;
            strTitle = user.name;
            strImgUrl = user.headUrl;
          }
          if (MessageType2.RalvoNia == fromType) {
            ResultData resultData = ServerApi.getUserPublicInfo(context, null, sendUserId);
            if (!resultData.isSucc) {
              return;
            }
            UserProfile user = (UserProfile) resultData.oData;
            strTitle = user.nickname;
            strImgUrl = user.headUrl;
          }
          if (MessageType2.More == fromType) {
            AccountMenuInfo funInfo =
                FocusFunctionRepository.getFunInfo(context, sendUserId);
            if (funInfo != null) {
              strTitle = funInfo.funName;
              strImgUrl = funInfo.headUrl;
            }
          }
        }
        // The new row starts with an unread count of 1 or 0. Unlike the update branch, it stores
        // refreshTime as passed, even when it is null.
        MsgListUtil.insertData(context, strTitle, title, strImgUrl, msgCountAdd ? 1 : 0,
            ownOrGroupId, sendUserId, fromType, effectToType, refreshTime, jobId,
            AppUtils.parseIntOrDefault(ownOrGroupId),
            groupUuid, jsonObject, groupToType);
      } else {
        // Only the first matching row is updated. For example, with msgCountAdd true, a MsgCount
        // of 3 becomes 4. A null refreshTime is replaced with the current server time.
        ChatGroupInfo msg = lstMsgList.get(0);
        msg.Content = title;
        msg.JobId = Paging.getInt("job_id", jsonObject);
        if (msgCountAdd) {
          msg.MsgCount = msg.MsgCount + 1;
        }
        msg.RefreshTime = refreshTime == null ? GlobalState.getServerTime() : refreshTime;
        msgListUtil.updData(msg);
      }
    } catch (Exception e) {
      AppUtils.logError("public static void AddMsgList:" + e.getMessage());
    }
  }

  /**
   * 添加群组到消息列表里，返回消息类型：当前用户是群主企业或群主BD时，保存到企业消息
   */
  public static MessageType2 addGpMsgToMsgList(Context context, ImBusiDataObject im,
      JSONObject jsonObject, String groupUuid, ChatSender sender) throws Exception {
    // Default returned when no existing row and no ownership match change it.
    MessageType2 toType = MessageType2.RalvoNia;
    String userId = UserPrefs.getUserId(context);
    String toUserId = im.getToUser();
    MsgListUtil msgListUtil = new MsgListUtil(context);
    List<ChatGroupInfo> msgs = msgListUtil.queryDatas("OwnUserId=? and GroupId=?", new String[]{userId,
        toUserId});
    // An existing group row's stored ToType is reused, so the server is not queried again.
    if (msgs != null && msgs.size() > 0) {
      toType = MessageType2.valueOf(msgs.get(0).ToType);
    } else {
      ResultData resultData =
          ServerApi.getGroupAbstractInfo(context, null, toUserId, false);
      // Unlike AddEntOrFriendToMsgList, a failure here propagates to the caller as an exception
      // carrying the server's error text.
      if (!resultData.isSucc) {
        throw new Exception(resultData.err);
      }
      GroupProfile gpProRuntime = (GroupProfile) resultData.oData;
      if (isSaveToEnt(context, gpProRuntime)) {
        toType = MessageType2.Ent;
      }
      // These JSON keys are the ones AddEntOrFriendToMsgList reads to title the new group row and
      // set its avatar.
      Paging.putString("groupUuid", groupUuid, jsonObject);
      Paging.putString("groupName", gpProRuntime.group.groupName, jsonObject);
      Paging.putString("groupHeadUrl", gpProRuntime.group.groupProrileUrl, jsonObject);
      Paging.putString("groupOwnerEnt", "" + gpProRuntime.group.groupOwnerEnt, jsonObject);
      Paging.putString("groupName", gpProRuntime.group.groupName, jsonObject);
      Paging.putString("memberNums", "" + gpProRuntime.group.memberNums, jsonObject);
      // Passes msgCountAdd false and a null title, so the new group row starts unread at 0 with
      // Content taken from "message".
      AddEntOrFriendToMsgList(context, null, im.getToUser(), im.getFromUser(), jsonObject,
          MessageType2.valueOf(im.getFromType()), MessageType2.valueOf(im.getToType()),
          im.getSendTime(), false, toType, sender);
    }
    // Only for an already existing row, join and quit notices refresh the member count stored
    // inside the row's jsonchar.
    if (msgs != null && msgs.size() > 0) {
      NotificationType notificationType = NotificationType.
          valueOf(
              Paging.getInt("notice_type", jsonObject));
      if (NotificationType.JoinGroup == notificationType || NotificationType.QuitGroup
          == notificationType) {
        int memberNums = Paging.getInt("memberNums", jsonObject);
        ChatGroupInfo groupInfo = msgs.get(0);
        groupInfo.jsonchar = Paging.setValue("memberNums",
            "" + memberNums, groupInfo.jsonchar);
        msgListUtil.updData(groupInfo);
      }
    }
    return toType;
  }

  /**
   * Returns true when the current user id equals the group's owner-enterprise or owner-BD id,
   * compared as strings. For example, a groupOwnerEnt of 1024 matches user id "1024". A null
   * profile or null group gives false.
   */
  public static boolean isSaveToEnt(Context context, GroupProfile gpProRuntime) {
    boolean saveToEnt = false;
    if (gpProRuntime != null && gpProRuntime.group != null) {
      String userId = UserPrefs.getUserId(context);
      String groupOwnerEnt = "" + gpProRuntime.group.groupOwnerEnt;
      String groupOwnerBd = "" + gpProRuntime.group.groupOwnerBd;
      if (userId.equals(groupOwnerEnt) || userId.equals(groupOwnerBd)) {
        saveToEnt = true;
      }
    }
    return saveToEnt;
  }
}

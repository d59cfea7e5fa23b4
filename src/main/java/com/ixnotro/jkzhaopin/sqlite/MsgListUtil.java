package com.ixnotro.jkzhaopin.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.altato.UserPrefs;
import com.altato.AppUtils;
import com.altato.user.entity.ChatGroupInfo;
import com.altato.LoginHelper;
import com.altato.GlobalState;
import com.altato.MessageType2;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MsgListUtil {

  Context context = null;

  public MsgListUtil(Context ctx) {
    context = ctx;
  }

  public static void chgContent(Context context, String content, String ownUserId,
      String sendUserId, String groupId, MessageType2 messageType) {
    synchronized (DatabaseHelper.objLockDb) {
      // 转义单引号，避免拼接的SQL出错
      String safeContent = content == null ? null : content.replace("'", "''");
      String strSQL = "";
      if (messageType == MessageType2.Group) {
        strSQL = "update MsgList set Content = '" + safeContent + "' where OwnUserId=" + ownUserId
            + " and GroupId="
            + groupId;
      } else {
        strSQL = "update MsgList set Content = '" + safeContent + "' where OwnUserId=" + ownUserId
            + " and SendUserId="
            + sendUserId;
      }
      MsgListUtil msgLstUtil = new MsgListUtil(context);
      msgLstUtil.mExecSQL(strSQL);
    }
  }

  //修改标题
  public static void chgTitle(Context context, String title, String sendUserId,
      MessageType2 messageType) {
    synchronized (DatabaseHelper.objLockDb) {
      // 转义单引号，避免拼接的SQL出错
      String safeTitle = title == null ? null : title.replace("'", "''");
      String strSQL =
          "update MsgList set Title = '" + safeTitle + "' where OwnUserId=" + UserPrefs.getUserId(context)
              + " and SendUserId="
              + sendUserId;
      MsgListUtil msgLstUtil = new MsgListUtil(context);
      msgLstUtil.mExecSQL(strSQL);
    }
  }

  public static boolean delData(Context context, String strWhere, String[] where) {
    synchronized (DatabaseHelper.objLockDb) {
      MsgListUtil msgLstUtil = new MsgListUtil(context);
      return msgLstUtil.delete(strWhere, where);
    }
  }

  public static ChatGroupInfo queryDataById(String msgID, Context context) {
    synchronized (DatabaseHelper.objLockDb) {
      MsgListUtil msgLstUtil = new MsgListUtil(context);
      List<ChatGroupInfo> lst = msgLstUtil.queryDatas("ID=?", new String[]{msgID});
      if (lst == null || lst.size() < 1) {
        return null;
      }
      return lst.get(0);
    }
  }


  public static void updDataMsgCount(Context context, ChatGroupInfo msg) {
    if (LoginHelper.needLogin(context)) {
      return;
    }
    synchronized (DatabaseHelper.objLockDb) {
      String userId = UserPrefs.getUserId(context);
      MsgListUtil msgLstUtil = new MsgListUtil(context);
      String strSQL = "update MsgList set MsgCount = 0 where OwnUserId = " + userId
          + " and SendUserId = " + msg.SendUserId;
      MessageType2 type = MessageType2.valueOf(msg.MsgType);
      if (MessageType2.Group == type) {
        strSQL = "update MsgList set MsgCount = 0 where ID=" + msg.ID;
      }
      msgLstUtil.mExecSQL(strSQL);
    }
  }

  //服务消息未读数清零
  public static void updDataServiceMsgCount(Context context) {
    if (LoginHelper.needLogin(context)) {
      return;
    }
    synchronized (DatabaseHelper.objLockDb) {
      String userId = UserPrefs.getUserId(context);
      MsgListUtil msgLstUtil = new MsgListUtil(context);
      String strSQL = "update MsgList set MsgCount = 0 where OwnUserId = " + userId
          + " and SendUserId = -2 ";
      msgLstUtil.mExecSQL(strSQL);
    }
  }

  public static void updDataNoticeMsgCount(Context context) {
    if (LoginHelper.needLogin(context)) {
      return;
    }
    synchronized (DatabaseHelper.objLockDb) {
      String userId = UserPrefs.getUserId(context);
      MsgListUtil msgLstUtil = new MsgListUtil(context);
      String strSQL = "update MsgList set MsgCount = 0 where OwnUserId = " + userId
          + " and (SendUserId = -101 or SendUserId = -102)";
      msgLstUtil.mExecSQL(strSQL);
    }
  }

  public static ChatGroupInfo insertData(Context context, String strTitle, String strContent,
      String strImgUrl, int msgCount, String strOwnUserId, String strSendUserId,
      MessageType2 toTypeGroup, MessageType2 toType, Long refTime, int jobId, int groupId,
      String groupUuid, JSONObject jsonObject, MessageType2 groupToType) {
    synchronized (DatabaseHelper.objLockDb) {
      ChatGroupInfo msgList = new ChatGroupInfo();
      msgList.Title = strTitle;
      msgList.Content = strContent;
      msgList.ImgUrl = strImgUrl;
      msgList.MsgCount = msgCount;
      if (AppUtils.isInteger(strOwnUserId)) {
        msgList.OwnUserId = Integer.parseInt(strOwnUserId);
      }
      if (AppUtils.isInteger(strSendUserId)) {
        msgList.SendUserId = Integer.parseInt(strSendUserId);
      }
      if (AppUtils.isNotBlank(groupUuid)) {
        msgList.GroupUuid = groupUuid;
      }
      if (jsonObject != null) {
        msgList.jsonchar = jsonObject.toString();
      }
      msgList.GroupId = groupId;
      msgList.ToType = toType.getCode();
      msgList.MsgType = toTypeGroup.getCode();
      if (toType == MessageType2.Group) {
        msgList.OwnUserId = AppUtils.parseIntOrDefault(UserPrefs.getUserId(context));
        if (groupToType != null) {
          msgList.ToType = groupToType.getCode();
        }
        msgList.MsgType = toType.getCode();
        msgList.SendUserId = 0;
      }
      msgList.JobId = jobId;
      msgList.RefreshTime = refTime == null ? GlobalState.getServerTime() : refTime;
      MsgListUtil msgLstUtil = new MsgListUtil(context);
      msgLstUtil.insertData(msgList);
      return msgList;
    }
  }

  public boolean addServerMM(Context context, MessageType2 toType, String ownUserId, String title,
      Long refreshTime, boolean msgCountAdd, boolean noChgWhenExist) {

    synchronized (DatabaseHelper.objLockDb) {
      List<ChatGroupInfo> msgStctList = queryDatas("OwnUserId=? and MsgType=? and ToType=?",
          new String[]{ownUserId, "" + MessageType2.Server.getCode(), "" + toType.getCode()});
      if (msgStctList == null) {
        insertData(context, "\u5ba2\u670d\u725b\u50b2\u5929", title, "", 1, ownUserId,
            "-2",
            MessageType2.Server, toType, refreshTime, 0, 0, null, null, null);
        return true;
      } else {
        if (noChgWhenExist) {
          return false;
        }
        ChatGroupInfo msg = msgStctList.get(0);
        msg.Content = title;
        if (msgCountAdd) {
          msg.MsgCount = msg.MsgCount + 1;
        }
        msg.RefreshTime = refreshTime == null ? GlobalState.getServerTime() : refreshTime;
        this.updData(msg);
      }
    }
    return false;
  }

  private String tabname = "MsgList";

  public boolean delete(String strWhere, String[] where) {
    synchronized (DatabaseHelper.objLockDb) {
      DatabaseHelper.openDb(context);
      return DatabaseHelper.db.delete(tabname, strWhere, where) > 0;
    }
  }

  public int gePage(int nPageSize, String where) {
    int nCount = getCount(where);
    return (nCount + nPageSize - 1) / nPageSize;
  }

  public int getCount(String where) {
    synchronized (DatabaseHelper.objLockDb) {
      String sql = "select count(*) from " + tabname;
      if (where != null) {
        sql = sql + " where " + where;
      }
      DatabaseHelper.openDb(context);
      Cursor cursor = DatabaseHelper.db.rawQuery(sql, null);
      cursor.moveToFirst();
      int count = cursor.getInt(0);
      cursor.close();
      return count;
    }
  }

  // 未开启的 聊天 通知 消息总数（不含服务消息）
  public int getNotOpenCount() {
    if (LoginHelper.needLogin(context)) {
      return 0;
    }
    synchronized (DatabaseHelper.objLockDb) {
      String userId = UserPrefs.getUserId(context);
      int count = 0;
      DatabaseHelper.openDb(context);
      String clientTypeCode = LoginHelper.getClientTypeCode(context);
      String sql = MessageFormat
          .format("select sum(MsgCount) from {0} where OwnUserId = {1} and ToType = {2} "
              + "and SendUserId != -2", tabname, userId, clientTypeCode);
      Cursor cursor = DatabaseHelper.db.rawQuery(sql, null);
      cursor.moveToFirst();
      count = cursor.getInt(0); //返回指定列的值
      cursor.close();
      return count;
    }
  }

  //未开启的 消息 通知总数
  public int getNotOpenNoticeCount() {
    if (LoginHelper.needLogin(context)) {
      return -1;
    }
    synchronized (DatabaseHelper.objLockDb) {
      String userId = UserPrefs.getUserId(context);
      int count = 0;
      DatabaseHelper.openDb(context);
      String clientTypeCode = LoginHelper.getClientTypeCode(context);
      String sql = MessageFormat
          .format(
              "select sum(MsgCount) from {0} "
                  + "where OwnUserId = {1} and ToType = {2} and "
                  + "(SendUserId = -101 or SendUserId = -102)", tabname, userId,
              clientTypeCode);
      Cursor cursor = DatabaseHelper.db.rawQuery(sql, null);
      cursor.moveToFirst();
      count = cursor.getInt(0); //返回指定列的值
      cursor.close();
      return count;
    }
  }

  //未开启的 服务消息 总数
  public int getNotOpenServiceMsgCount() {
    if (LoginHelper.needLogin(context)) {
      return -1;
    }
    synchronized (DatabaseHelper.objLockDb) {
      String userId = UserPrefs.getUserId(context);
      int count = 0;
      DatabaseHelper.openDb(context);
      String clientTypeCode = LoginHelper.getClientTypeCode(context);
      String sql = MessageFormat
          .format("select sum(MsgCount) from {0} where OwnUserId = {1} and ToType = {2} "
              + "and SendUserId = -2", tabname, userId, clientTypeCode);
      Cursor cursor = DatabaseHelper.db.rawQuery(sql, null);
      cursor.moveToFirst();
      count = cursor.getInt(0); //返回指定列的值
      cursor.close();
      return count;
    }
  }

  public void insertData(ChatGroupInfo msg) {
    synchronized (DatabaseHelper.objLockDb) {
      DatabaseHelper.openDb(context);

      ContentValues cv = new ContentValues();
      if (AppUtils.isNotBlank(msg.Title)) {
        cv.put("Title", msg.Title);
      }
      if (AppUtils.isNotBlank(msg.Content)) {
        cv.put("Content", msg.Content);
      }
      if (AppUtils.isNotBlank(msg.ImgUrl)) {
        cv.put("ImgUrl", msg.ImgUrl);
      }
      if (AppUtils.isNotBlank(msg.GroupUuid)) {
        cv.put("GroupUuid", msg.GroupUuid);
      }
      if (AppUtils.isNotBlank(msg.jsonchar)) {
        cv.put("jsonchar", msg.jsonchar);
      }
      cv.put("GroupId", msg.GroupId);
      cv.put("MsgCount", msg.MsgCount);
      cv.put("OwnUserId", msg.OwnUserId);
      cv.put("SendUserId", msg.SendUserId);
      cv.put("ToType", msg.ToType);
      cv.put("JobId", msg.JobId);
      cv.put("MsgType", msg.MsgType);
      cv.put("RefreshTime", msg.RefreshTime);
      DatabaseHelper.db.insert(tabname, null, cv);
    }
  }

  public void mExecSQL(String sql) {
    synchronized (DatabaseHelper.objLockDb) {
      DatabaseHelper.openDb(context);
      DatabaseHelper.db.execSQL(sql);
    }
  }

  public List<ChatGroupInfo> queryDatas(String ownUserId, String sendUserId, MessageType2 msgType) {
    List<ChatGroupInfo> lst = queryDatas("OwnUserId=? and SendUserId=? and MsgType=?",
        new String[]{ownUserId, sendUserId, "" + msgType.getCode()});
    if (lst == null || lst.size() < 1) {
      return null;
    }
    return lst;
  }

  public void updData(ChatGroupInfo msg) {
    synchronized (DatabaseHelper.objLockDb) {
      DatabaseHelper.openDb(context);

      ContentValues cv = new ContentValues();
      if (AppUtils.isNotBlank(msg.Title)) {
        cv.put("Title", msg.Title);
      }
      if (AppUtils.isNotBlank(msg.Content)) {
        cv.put("Content", msg.Content);
      }
      if (AppUtils.isNotBlank(msg.ImgUrl)) {
        cv.put("ImgUrl", msg.ImgUrl);
      }
      if (AppUtils.isNotBlank(msg.GroupUuid)) {
        cv.put("GroupUuid", msg.GroupUuid);
      }
      if (AppUtils.isNotBlank(msg.jsonchar)) {
        cv.put("jsonchar", msg.jsonchar);
      }
      cv.put("GroupId", msg.GroupId);
      cv.put("MsgCount", msg.MsgCount);
      cv.put("OwnUserId", msg.OwnUserId);
      cv.put("SendUserId", msg.SendUserId);
      cv.put("ToType", msg.ToType);
      cv.put("MsgType", msg.MsgType);
      cv.put("JobId", msg.JobId);
      cv.put("RefreshTime", msg.RefreshTime);
      DatabaseHelper.db.update(tabname, cv, "ID=?", new String[]{"" + msg.ID});
    }
  }

  public List<ChatGroupInfo> queryDatas(String where, String[] whereArgs) {
    synchronized (DatabaseHelper.objLockDb) {
      DatabaseHelper.openDb(context);
      List<ChatGroupInfo> lst = null;
      Cursor cursor = DatabaseHelper.db.query(tabname, null, where, whereArgs, null, null,
          "RefreshTime desc");

      cursor.moveToFirst();
      while (!cursor.isAfterLast()) {
        if (lst == null) {
          lst = new ArrayList<ChatGroupInfo>();
        }

        ChatGroupInfo msg = new ChatGroupInfo();
        msg.ID = cursor.getInt(cursor.getColumnIndex("ID"));
        msg.Title = cursor.getString(cursor.getColumnIndex("Title"));
        msg.Content = cursor.getString(cursor.getColumnIndex("Content"));
        msg.ImgUrl = cursor.getString(cursor.getColumnIndex("ImgUrl"));
        msg.MsgCount = cursor.getInt(cursor.getColumnIndex("MsgCount"));
        msg.ToType = cursor.getInt(cursor.getColumnIndex("ToType"));
        msg.OwnUserId = cursor.getInt(cursor.getColumnIndex("OwnUserId"));
        msg.SendUserId = cursor.getInt(cursor.getColumnIndex("SendUserId"));
        msg.MsgType = cursor.getInt(cursor.getColumnIndex("MsgType"));
        msg.JobId = cursor.getInt(cursor.getColumnIndex("JobId"));
        msg.GroupId = cursor.getInt(cursor.getColumnIndex("GroupId"));
        msg.GroupUuid = cursor.getString(cursor.getColumnIndex("GroupUuid"));
        msg.jsonchar = cursor.getString(cursor.getColumnIndex("jsonchar"));
        msg.RefreshTime = cursor.getLong(cursor.getColumnIndex("RefreshTime"));

        lst.add(msg);
        cursor.moveToNext();
      }

      cursor.close();
      return lst;
    }
  }

  public static void updData(Context context, ChatGroupInfo msg) {
    synchronized (DatabaseHelper.objLockDb) {
      MsgListUtil msgLstUtil = new MsgListUtil(context);
      msgLstUtil.updData(msg);
    }
  }

}

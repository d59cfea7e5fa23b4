/*
 * Stores and reads chat messages in the Chats table of the SQLite database that DatabaseHelper
 * opens and shares. The static addMsgDataToSqlite maps a message's JSON payload into a
 * ChatMessage2 according to its message type and sender, then inserts it through insertData. The
 * other methods delete, count, page through, look up and update rows. Each database call first
 * runs DatabaseHelper.openDb with the instance context and then uses DatabaseHelper.db. insertData
 * takes no lock of its own, while the other methods reach the database only inside a synchronized
 * block on DatabaseHelper.objLockDb.
 */
package com.ixnotro.jkzhaopin.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.ralvonia.utillibrary.Paging;
import com.altato.ChatSender;
import com.altato.LoginHelper;
import com.altato.MessageType;
import com.altato.MessageType2;
import com.altato.AppUtils;
import com.altato.GlobalState;
import com.altato.UserPrefs;
import com.altato.user.entity.ChatMessage2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatUtil {

    /**
     * Table used by every query here; refreshTime writes the same name into its SQL directly.
     */
    private String tabName = "Chats";
    /**
     * Context passed to DatabaseHelper.openDb before each database call.
     */
    Context mContext;

    public ChatUtil(Context dbContext) {
        this.mContext = dbContext;
    }

    /**
     * Returns the stored message with ID set to the new row's id. The whole body runs under
     * objLockDb, and Java monitors are reentrant, so the recursive call below can take the same
     * lock again.
     */
    public static ChatMessage2 addMsgDataToSqlite(Context dbContext,
                                                  String ownUserId, String sendUserId, MessageType mType,
                                                  JSONObject jsonObj, Long serverTime, ChatSender chatSender,
                                                  String chatMessage, MessageType2 toType, int signId,
                                                  String groupId) throws JSONException {
        synchronized (DatabaseHelper.objLockDb) {
            if (ChatSender.Friend == chatSender) {
                // A message to both sides is stored once per side
                if (MessageType2.RalvoNiaAndEnt == toType) {
                    // The recursive call inserts the Ent copy first, so that copy gets the lower
                    // row id, and this call then stores the RalvoNia copy. The recursion does not
                    // repeat because its toType is Ent.
                    toType = MessageType2.RalvoNia;
                    addMsgDataToSqlite(dbContext, ownUserId, sendUserId, mType, jsonObj, serverTime, chatSender, chatMessage, MessageType2.Ent, signId, groupId);
                }
            }

            ChatMessage2 chatMessage2 = new ChatMessage2();
            chatMessage2.jsonchar = jsonObj.toString();
            chatMessage2.IsMeMsg = chatSender.getCode();
            chatMessage2.MsgType = mType.getCode();
            chatMessage2.SignId = signId;
            chatMessage2.ToType = toType.getCode();
            chatMessage2.OwnUserId = AppUtils.parseIntOrDefault(ownUserId);
            chatMessage2.SendUserId = AppUtils.parseIntOrDefault(sendUserId);
            // For messages from Me, the stored ToType is replaced by the client type code from
            // login state, so the toType argument then matters only for the Group check below.
            if (ChatSender.Me == chatSender) {
                chatMessage2.ToType = AppUtils.parseIntOrDefault(LoginHelper.getClientTypeCode(dbContext));
            }

            // Group messages take GroupId from the argument and override OwnUserId with the
            // logged-in user's id.
            if (MessageType2.Group == toType) {
                chatMessage2.GroupId = AppUtils.parseIntOrDefault(groupId);
                chatMessage2.OwnUserId = AppUtils.parseIntOrDefault(UserPrefs.getUserId(dbContext));
            }
            // For ImgTxt, the raw chatMessage string replaces the JSON text in jsonchar; every
            // other type keeps jsonObj.toString().
            if (mType == MessageType.ImgTxt) {
                chatMessage2.OwnUserId = AppUtils.parseIntOrDefault(UserPrefs.getUserId(dbContext));
                chatMessage2.jsonchar = chatMessage;
            } else if (mType == MessageType.ServerMsg) {
                chatMessage2.Content = Paging.getString("message", jsonObj);
                chatMessage2.expand1 = Paging.getInt("notice_type", jsonObj)
                        + "";
                chatMessage2.expand2 = Paging.getInt("job_id", jsonObj) + "";
                chatMessage2.expand3 = Paging.getString("job_title", jsonObj);
            } else if (mType == MessageType.Txt) {//文字正常逻辑
                chatMessage2.Content = Paging.getString("message", jsonObj);
                chatMessage2.expand1 = Paging.getInt("notice_type", jsonObj) + "";
            } else if (mType == MessageType.ShareJob) {//分享的工作
                // getString throws JSONException when the key is absent, so a ShareJob, ShareEnt
                // or Location payload must carry its key. The Img and voice branches check isNull
                // first and leave the field unset instead.
                chatMessage2.Content = jsonObj.getString("title");
            } else if (mType == MessageType.ShareEnt) {//分享的企业
                chatMessage2.Content = jsonObj.getString("entName");
            } else if (mType == MessageType.Location) {
                //地理位置，去掉空格
                chatMessage2.Content = jsonObj.getString("address").replace(" ", "");

            } else if (mType == MessageType.Img) {
                if (!jsonObj.isNull("url")) {
                    //图片
                    chatMessage2.Content = jsonObj.getString("url");
                }
                if (!jsonObj.isNull("photoName")) {//photoName是图片名字
                    chatMessage2.expand1 = jsonObj.getString("photoName");
                }
            } else if (mType == MessageType.voice) {

                if (!jsonObj.isNull("url")) {
                    chatMessage2.Content = jsonObj.getString("url");
                }
                if (!jsonObj.isNull("VoiceName")) {
                    chatMessage2.expand1 = jsonObj.getString("VoiceName");
                }
                if (!jsonObj.isNull("VoiceLong")) {
                    // The length is read as a long and stored as its decimal string, so 12 becomes
                    // "12".
                    chatMessage2.expand3 = jsonObj.getLong("VoiceLong") + "";
                }
            }
            // For messages from Me, a non-null snedType overwrites expand2, including a job_id
            // that the ServerMsg branch put there.
            if (ChatSender.Me == chatSender) {
                if (!jsonObj.isNull("snedType")) {
                    chatMessage2.expand2 = jsonObj.getString("snedType");
                }
            }

            chatMessage2.MsgTime = serverTime == null ? GlobalState.getServerTime() : serverTime;
            ChatUtil dbUtil = new ChatUtil(dbContext);
            // insert returns the new row id, or -1 if the insert fails, and the value is narrowed
            // to int for the ID field.
            chatMessage2.ID = (int) dbUtil.insertData(chatMessage2);
            return chatMessage2;
        }
    }

    public void mExecSQL(String sql) {
        synchronized (DatabaseHelper.objLockDb) {
            DatabaseHelper.openDb(mContext);
            DatabaseHelper.db.execSQL(sql);
        }
    }

    public boolean delete(String where, String[] whereValue) {
        synchronized (DatabaseHelper.objLockDb) {
            DatabaseHelper.openDb(mContext);
            int result = DatabaseHelper.db.delete(tabName, where, whereValue);
            return result > 0;
        }
    }

    public static boolean delData(Context dbContext, String where,
                                  String[] whereValue) {
        synchronized (DatabaseHelper.objLockDb) {
            ChatUtil dbUtil = new ChatUtil(dbContext);
            return dbUtil.delete(where, whereValue);
        }
    }

    public int getCount(String where) {
        synchronized (DatabaseHelper.objLockDb) {
            DatabaseHelper.openDb(mContext);
            // where is pasted into the SQL text, so it must be a complete condition with no ?
            // placeholders; a null where counts the whole table.
            String sql = "select count(*) from " + tabName;
            if (where != null)
                sql += " where " + where;
            Cursor cursor = DatabaseHelper.db.rawQuery(sql, null);
            // count(*) always yields exactly one row, so moving to the first row and reading
            // column 0 is enough.
            cursor.moveToFirst();
            int result = cursor.getInt(0);
            cursor.close();
            return result;
        }
    }

    /**
     * Rounds up. For example, 19 rows with pageSize 10 gives 2, and 25 rows gives 3. A
     * pageSize of 0 throws ArithmeticException.
     */
    public int gePage(int pageSize, String where) {
        int pageCount = getCount(where);
        return (pageCount + pageSize - 1) / pageSize;
    }

    /**
     * pageIndex is 1-based. pageIndex 3 with pageSize 20 skips 40 rows. whereArgs fill the ?s of where. Rows come newest ID first,
     * and an empty list is returned when nothing matches.
     */
    public List<ChatMessage2> queryData(int pageIndex, int pageSize, String where, String... whereArgs) {
        synchronized (DatabaseHelper.objLockDb) {
            DatabaseHelper.openDb(mContext);
            String sql = "select * from " + tabName;
            sql = where != null ? sql + " where " + where : sql;
            sql += " ORDER BY ID desc";
            sql += " limit ? offset ?";
            // whereArgs is copied into an array two longer so that the LIMIT and OFFSET values
            // follow them, matching the order of the ? marks in the SQL. With whereArgs {"7"},
            // pageIndex 2 and pageSize 10, the array is {"7", "10", "10"}.
            String[] args = java.util.Arrays.copyOf(whereArgs, whereArgs.length + 2);
            args[whereArgs.length] = pageSize + "";
            args[whereArgs.length + 1] = (pageIndex - 1) * pageSize + "";
            Cursor cursor = DatabaseHelper.db.rawQuery(sql, args);
            List<ChatMessage2> result = getDataList(cursor);
            cursor.close();
            return result;
        }
    }

    public ChatMessage2 queryDataBySignId(int SignId) {
        synchronized (DatabaseHelper.objLockDb) {
            DatabaseHelper.openDb(mContext);
            // There is no ORDER BY, so when several rows share a SignId, SQLite's row order
            // decides which one is returned.
            Cursor cursor = DatabaseHelper.db.query(tabName, null,
                    "SignId = ?", new String[]{SignId + ""}, null, null, null);
            List<ChatMessage2> result = getDataList(cursor);
            cursor.close();
            if (result == null || result.size() < 1)
                return null;
            return result.get(0);
        }
    }

    public static void refreshTime(Context context, long id, long serverTime) {
        synchronized (DatabaseHelper.objLockDb) {
            // id and serverTime are longs, so the concatenated SQL holds only digits; the table
            // name is written out here instead of using tabName.
            String sqlStr = "update Chats set MsgTime = " + serverTime
                    + " where id=" + id;
            new ChatUtil(context).mExecSQL(sqlStr);
        }
    }

    /**
     * Takes no lock itself; addMsgDataToSqlite calls it while holding objLockDb.
     */
    public long insertData(ChatMessage2 chatMessage) {
        DatabaseHelper.openDb(mContext);
        ContentValues initialValues = getMContentValues(chatMessage);
        return DatabaseHelper.db.insert(tabName, null, initialValues);
    }

    public int updData(ChatMessage2 chatMessage) {
        synchronized (DatabaseHelper.objLockDb) {
            DatabaseHelper.openDb(mContext);
            ContentValues initialValues = getMContentValues(chatMessage);
            // Only the columns present in the ContentValues are written, so blank Content or
            // expand fields keep their stored values on update. The row is matched by ID.
            return DatabaseHelper.db.update(tabName, initialValues,
                    "id=?", new String[]{chatMessage.ID + ""});
        }
    }

    /**
     * ID is never put, so insert lets SQLite assign it. Blank Content, expand and jsonchar fields
     * are left out rather than written as empty, and Content is trimmed before storing.
     */
    private static ContentValues getMContentValues(ChatMessage2 chatMessage) {
        ContentValues initialValues = new ContentValues();

        initialValues.put("OwnUserId", chatMessage.OwnUserId);

        if (AppUtils.isNotBlank(chatMessage.Content))
            initialValues.put("Content", chatMessage.Content.trim());

        initialValues.put("FriendId", chatMessage.FriendId);
        initialValues.put("SendUserId", chatMessage.SendUserId);
        initialValues.put("MsgTime", chatMessage.MsgTime);
        initialValues.put("MsgType", chatMessage.MsgType);
        initialValues.put("IsMeMsg", chatMessage.IsMeMsg);
        initialValues.put("ToType", chatMessage.ToType);
        initialValues.put("SignId", chatMessage.SignId);
        initialValues.put("GroupId", chatMessage.GroupId);

        if (AppUtils.isNotBlank(chatMessage.expand1))
            initialValues.put("expand1", chatMessage.expand1);
        if (AppUtils.isNotBlank(chatMessage.expand2))
            initialValues.put("expand2", chatMessage.expand2);
        if (AppUtils.isNotBlank(chatMessage.expand3))
            initialValues.put("expand3", chatMessage.expand3);
        if (AppUtils.isNotBlank(chatMessage.jsonchar)) {
            initialValues.put("jsonchar", chatMessage.jsonchar);
        }

        return initialValues;
    }

    private static List<ChatMessage2> getDataList(Cursor cursor) {
        List<ChatMessage2> dataList = new ArrayList<ChatMessage2>();
        // On an empty cursor, moveToFirst leaves isAfterLast true, so the loop is skipped and an
        // empty list is returned, never null.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            ChatMessage2 dbData = new ChatMessage2();
            dbData.ID = cursor.getInt(cursor.getColumnIndex("ID"));
            dbData.OwnUserId = cursor.getInt(cursor.getColumnIndex("OwnUserId"));
            dbData.SendUserId = cursor.getInt(cursor.getColumnIndex("SendUserId"));
            dbData.Content = cursor.getString(cursor.getColumnIndex("Content"));
            dbData.FriendId = cursor.getInt(cursor.getColumnIndex("FriendId"));
            dbData.MsgTime = cursor.getLong(cursor.getColumnIndex("MsgTime"));
            dbData.MsgType = cursor.getInt(cursor.getColumnIndex("MsgType"));
            dbData.IsMeMsg = cursor.getInt(cursor.getColumnIndex("IsMeMsg"));
            dbData.ToType = cursor.getInt(cursor.getColumnIndex("ToType"));
            dbData.SignId = cursor.getInt(cursor.getColumnIndex("SignId"));
            dbData.GroupId = cursor.getInt(cursor.getColumnIndex("GroupId"));

            dbData.expand1 = cursor.getString(cursor.getColumnIndex("expand1"));
            dbData.expand2 = cursor.getString(cursor.getColumnIndex("expand2"));
            dbData.expand3 = cursor.getString(cursor.getColumnIndex("expand3"));
            dbData.jsonchar = cursor.getString(cursor.getColumnIndex("jsonchar"));

            dataList.add(dbData);
            cursor.moveToNext();
        }

        return dataList;
    }
}

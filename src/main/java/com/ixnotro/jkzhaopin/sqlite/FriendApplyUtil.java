/*
 * Stores and reads friend-application messages in the FriendApplys table through the shared SQLite
 * handle in DatabaseHelper. Every method takes DatabaseHelper.objLockDb and calls
 * DatabaseHelper.openDb before touching DatabaseHelper.db, so access through these methods is
 * serialized on one lock. The static helpers isApply and updateStatus build a filter for the
 * current user from UserPrefs and a given sender, then call getCount, queryDatas and updData on a
 * fresh instance. Java monitors are reentrant, so those nested synchronized calls on the same lock
 * do not block. Rows map to ChatMessage objects field by field in both directions.
 */
package com.ixnotro.jkzhaopin.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.altato.FriendApplyStatus;
import com.altato.AppUtils;
import com.altato.UserPrefs;
import com.altato.user.entity.ChatMessage;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 好友申请处理
 */
public class FriendApplyUtil {
    /**
     * Table that every statement in this class targets; getCount concatenates it directly into
     * SQL.
     */
    private String tabName = "FriendApplys";
    Context context;

    public FriendApplyUtil(Context context) {
        this.context = context;
    }

    /**
     * True when at least one row sent by accountId to the current user has status
     * FriendApplyStatus.Accept; for example, two such rows give a count of 2 and return true.
     */
    public static boolean isApply(Context context, int accountId) {
        synchronized (DatabaseHelper.objLockDb) {
            boolean isApply = false;
            // Both arguments reach MessageFormat as strings, so they are inserted verbatim; a bare
            // number would get locale grouping, turning 12345 into 12,345 and breaking the SQL.
            String where = new StringBuilder()
                    .append(MessageFormat.format("OwnUserId = {0} and SendUserId = {1} and Status = {2}",
                                                        UserPrefs.getUserId(context),
                                                        "" + accountId,
                                                        "" + FriendApplyStatus.Accept.getCode())).toString();
            FriendApplyUtil pUtil = new FriendApplyUtil(context);
            if (pUtil.getCount(where) > 0) {
                isApply = true;
            }
            return isApply;
        }
    }

    /**
     * Moves the newest Accept-status application from accountId to the current user to Succ. If
     * several rows match, only the one with the highest RefreshTime changes, and if none match
     * nothing is written.
     */
    public static void updateStatus(Context context, int accountId) {
        synchronized (DatabaseHelper.objLockDb) {
            String where = new StringBuilder()
                    .append(MessageFormat.format("OwnUserId = {0} and SendUserId = {1} and Status = {2}",
                                                        UserPrefs.getUserId(context),
                                                        "" + accountId,
                                                        "" + FriendApplyStatus.Accept.getCode()))
                    .toString();
            FriendApplyUtil pUtil = new FriendApplyUtil(context);
            // The count runs under the same lock as the query below, so no other holder of
            // objLockDb can remove the row between the two. This matters because queryDatas
            // returns null rather than an empty list when nothing matches.
            if (pUtil.getCount(where) >= 1) {
                List<ChatMessage> list = pUtil.queryDatas(
                        "OwnUserId =? and SendUserId =? and Status =?",
                        new String[]{
                                UserPrefs.getUserId(context),
                                "" + accountId,
                                "" + FriendApplyStatus.Accept.getCode()});
                if (list.size() > 0) {
                    list.get(0).Status =
                            (FriendApplyStatus.Succ.getCode());
                    // The row was just read back, so writing it by ID changes only Status and
                    // keeps its other stored values.
                    pUtil.updData(list.get(0));
                }
            }
        }
    }

    /**
     * Blank text fields are left out of the ContentValues and their columns are not set by this
     * insert; the four numeric fields are always written.
     */
    public void insertData(ChatMessage msg) {
        synchronized (DatabaseHelper.objLockDb) {
            DatabaseHelper.openDb(context);
            ContentValues cv = new ContentValues();
            if (AppUtils.isNotBlank(msg.FriendNm)) {
                cv.put("FriendNm", msg.FriendNm);
            }
            if (AppUtils.isNotBlank(msg.Message)) {
                cv.put("Message", msg.Message);
            }
            if (AppUtils.isNotBlank(msg.UUID)) {
                cv.put("UUID", msg.UUID);
            }
            if (AppUtils.isNotBlank(msg.PhotoUrl)) {
                cv.put("PhotoUrl", msg.PhotoUrl);
            }
            if (AppUtils.isNotBlank(msg.MessageId)) {
                cv.put("MessageId", msg.MessageId);
            }
            cv.put("OwnUserId", msg.OwnUserId);
            cv.put("SendUserId", msg.SendUserId);
            cv.put("Status", msg.Status);
            cv.put("RefreshTime", msg.RefreshTime);
            DatabaseHelper.db.insert(FriendApplyUtil.this.tabName, null, cv);
        }
    }

    /**
     * Matches the row by msg.ID. Blank text fields are omitted, so an update cannot clear a stored
     * FriendNm, Message, UUID, PhotoUrl or MessageId; it only keeps the old value.
     */
    public void updData(ChatMessage msg) {
        synchronized (DatabaseHelper.objLockDb) {
            DatabaseHelper.openDb(this.context);
            ContentValues cv = new ContentValues();
            if (AppUtils.isNotBlank(msg.FriendNm)) {
                cv.put("FriendNm", msg.FriendNm);
            }
            if (AppUtils.isNotBlank(msg.Message)) {
                cv.put("Message", msg.Message);
            }
            if (AppUtils.isNotBlank(msg.UUID)) {
                cv.put("UUID", msg.UUID);
            }
            if (AppUtils.isNotBlank(msg.PhotoUrl)) {
                cv.put("PhotoUrl", msg.PhotoUrl);
            }
            if (AppUtils.isNotBlank(msg.MessageId)) {
                cv.put("MessageId", msg.MessageId);
            }
            cv.put("OwnUserId", msg.OwnUserId);
            cv.put("SendUserId", msg.SendUserId);
            cv.put("Status", msg.Status);
            cv.put("RefreshTime", msg.RefreshTime);
            DatabaseHelper.db.update(this.tabName, cv, "ID=?", new String[]{"" + msg.ID});
        }
    }

    /**
     * Returns true only when at least one row was removed; with SQLiteDatabase.delete, a null
     * where removes every row.
     */
    public boolean delete(String where, String[] args) {
        synchronized (DatabaseHelper.objLockDb) {
            DatabaseHelper.openDb(this.context);
            return DatabaseHelper.db.delete(this.tabName, where, args) > 0;
        }
    }

    public List<ChatMessage> queryDatas(String where, String[] args) {
        synchronized (DatabaseHelper.objLockDb) {
            DatabaseHelper.openDb(this.context);
            List<ChatMessage> list = null;
            // A null column list selects all columns. Rows come newest first by RefreshTime, which
            // updateStatus relies on when it takes element 0.
            Cursor c = DatabaseHelper.db.query(this.tabName, null, where, args, null, null, "RefreshTime desc");
            c.moveToFirst();
            while (!c.isAfterLast()) {
                // The list is created only on the first row, so a query with no matches returns
                // null, not an empty list.
                if (list == null) {
                    list = new ArrayList<>();
                }
                ChatMessage msg = new ChatMessage();
                msg.ID = c.getInt(c.getColumnIndex("ID"));
                msg.FriendNm = c.getString(c.getColumnIndex("FriendNm"));
                msg.UUID = c.getString(c.getColumnIndex("UUID"));
                msg.Message = c.getString(c.getColumnIndex("Message"));
                msg.PhotoUrl = c.getString(c.getColumnIndex("PhotoUrl"));
                msg.OwnUserId = c.getInt(c.getColumnIndex("OwnUserId"));
                msg.MessageId = c.getString(c.getColumnIndex("MessageId"));
                msg.SendUserId = c.getInt(c.getColumnIndex("SendUserId"));
                msg.Status = c.getInt(c.getColumnIndex("Status"));
                msg.RefreshTime = c.getLong(c.getColumnIndex("RefreshTime"));
                list.add(msg);
                c.moveToNext();
            }
            c.close();
            return list;
        }
    }

    /**
     * Rounds up. For example, 25 rows at pageSize 10 give 3, 9 rows give 1 and
     * 0 rows give 0. A pageSize of 0 throws ArithmeticException.
     */
    public int gePage(int pageSize, String where) {
        return (getCount(where) + pageSize - 1) / pageSize;
    }

    /**
     * The where text is appended as raw SQL with no bound arguments, and null counts the whole
     * table; count(*) always yields one row, so column 0 of the first row always exists.
     */
    public int getCount(String where) {
        synchronized (DatabaseHelper.objLockDb) {
            DatabaseHelper.openDb(this.context);
            String sql = "select count(*) from " + this.tabName;
            if (where != null) {
                sql = sql + " where " + where;
            }
            Cursor c = DatabaseHelper.db.rawQuery(sql, null);
            c.moveToFirst();
            int result = c.getInt(0);
            c.close();
            return result;
        }
    }
}

/*
 * Reads and writes job messages in the GroupChats table through DatabaseHelper's shared database,
 * taking DatabaseHelper.objLockDb and calling openDb before each access. getMContentValues turns a
 * ChatJobMessage into column values for both insert and update, and getDataList turns query rows
 * back into objects. queryData pages through rows newest first, and gePage and getCount give the
 * page total for the same filter.
 */
package com.ixnotro.jkzhaopin.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.altato.AppUtils;
import com.altato.user.entity.ChatJobMessage;

import java.util.ArrayList;
import java.util.List;

public class GroupChatsUtil {
    private String tabName = "GroupChats";
    Context mContext;

    public GroupChatsUtil(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 数据封装为实体类
     */
    private static List<ChatJobMessage> getDataList(Cursor c) {
        // Always returns a list, which is empty when the cursor has no rows; the caller keeps the
        // cursor and closes it.
        List<ChatJobMessage> jobMessages = new ArrayList<ChatJobMessage>();
        ChatJobMessage jobMessage;
        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
            jobMessage = new ChatJobMessage();
            jobMessage.ID = c.getInt(c.getColumnIndex("ID"));
            jobMessage.OwnUserId = c.getInt(c.getColumnIndex("OwnUserId"));
            jobMessage.JobId = c.getInt(c.getColumnIndex("JobId"));
            jobMessage.Title = c.getString(c.getColumnIndex("Title"));
            jobMessage.Content = c.getString(c.getColumnIndex("Content"));
            jobMessage.CreateTime = c.getLong(c.getColumnIndex("CreateTime"));
            jobMessage.ToType = c.getInt(c.getColumnIndex("ToType"));
            jobMessage.jsonchar = c.getString(c.getColumnIndex("jsonchar"));

            jobMessages.add(jobMessage);
        }
        return jobMessages;
    }

    /**
     * 封装用于插入、更新的ContentValues
     */
    private static ContentValues getMContentValues(ChatJobMessage jobMessage) {
        ContentValues cv = new ContentValues();
        cv.put("OwnUserId", jobMessage.OwnUserId);
        cv.put("JobId", jobMessage.JobId);
        // Title and Content are trimmed before storing; blank ones are left out, so an update
        // keeps the stored text.
        if (AppUtils.isNotBlank(jobMessage.Title)) {
            cv.put("Title", jobMessage.Title.trim());
        }
        if (AppUtils.isNotBlank(jobMessage.Content)) {
            cv.put("Content", jobMessage.Content.trim());
        }
        cv.put("CreateTime", jobMessage.CreateTime);
        cv.put("ToType", jobMessage.ToType);
        if (AppUtils.isNotBlank(jobMessage.jsonchar)) {
            cv.put("jsonchar", jobMessage.jsonchar);
        }
        return cv;
    }

    /**
     * Sets MsgTime on the Chats table, not GroupChats, for the row whose id is chg_id. Both
     * numbers are concatenated as decimal text, so chg_id 7 and msgTime 1700 give "update Chats
     * set MsgTime = 1700 where id=7".
     */
    public static void refreshTime(Context context, long chg_id, long msgTime) {
        synchronized (DatabaseHelper.objLockDb) {
            String sql = "update " + "Chats" + " set MsgTime = "
                    + msgTime + " where id=" + chg_id;
            new GroupChatsUtil(context).mExecSQL(sql);
        }
    }

    /**
     * Returns the new row id, or -1 when SQLiteDatabase.insert fails.
     */
    public long insertData(ChatJobMessage jobMessage) {
        synchronized (DatabaseHelper.objLockDb) {
            DatabaseHelper.openDb(mContext);
            return DatabaseHelper.db.insert(GroupChatsUtil.this.tabName, null, getMContentValues(jobMessage));
        }
    }

    /**
     * Matches on jobMessage.ID and returns the number of rows changed, which is 0 when no row has
     * that id.
     */
    public int updData(ChatJobMessage jobMessage) {
        synchronized (DatabaseHelper.objLockDb) {
            DatabaseHelper.openDb(mContext);
            return DatabaseHelper.db.update(tabName, getMContentValues(jobMessage), "id=?", new String[]{jobMessage.ID + ""});
        }
    }

    public boolean delete(String whereClause, String[] whereArgs) {
        synchronized (DatabaseHelper.objLockDb) {
            DatabaseHelper.openDb(mContext);
            return DatabaseHelper.db.delete(tabName, whereClause, whereArgs) > 0;
        }
    }

    public void mExecSQL(String sql) {
        synchronized (DatabaseHelper.objLockDb) {
            DatabaseHelper.openDb(mContext);
            DatabaseHelper.db.execSQL(sql);
        }
    }

    public List<ChatJobMessage> queryData(int curPage, int pageSize, String whereClause) {
        synchronized (DatabaseHelper.objLockDb) {
            DatabaseHelper.openDb(mContext);
            String sql = "select * from " + tabName;
            if (whereClause != null) {
                sql = sql + " where " + whereClause;
            }
            // Limit and offset are bound as arguments while the filter stays raw SQL. curPage
            // starts at 1, so curPage 3 with pageSize 20 gives offset 40 and returns rows 41 to 60
            // in descending CreateTime order.
            sql = sql + " ORDER BY CreateTime desc limit ? offset ?";
            Cursor c = DatabaseHelper.db.rawQuery(sql, new String[]{pageSize + "",
                    (curPage - 1) * pageSize + ""});
            List<ChatJobMessage> result = getDataList(c);
            c.close();
            return result;
        }
    }

    /**
     * Count divided by pageSize, rounded up. For example, 39 rows at 20 per page give 2.
     */
    public int gePage(int pageSize, String whereClause) {
        return (getCount(whereClause) + pageSize - 1) / pageSize;
    }

    /**
     * A null whereClause counts the whole table; the clause is not parameterized, so any values
     * must already be in it as SQL text.
     */
    public int getCount(String whereClause) {
        synchronized (DatabaseHelper.objLockDb) {
            DatabaseHelper.openDb(mContext);
            String sql = "select count(*) from " + tabName;
            if (whereClause != null) {
                sql = sql + " where " + whereClause;
            }
            Cursor c = DatabaseHelper.db.rawQuery(sql, null);
            c.moveToFirst();
            int result = c.getInt(0);
            c.close();
            return result;
        }
    }
}

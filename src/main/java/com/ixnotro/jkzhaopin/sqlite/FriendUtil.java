/*
 * Keeps the current user's friend list in the Friends table, using the same DatabaseHelper
 * lock-then-open pattern for every access to the shared database. Rows map to FriendRecord
 * objects, and FirstStr, derived from a display name by FirstStrUtil, sets the order in which
 * queryDatas returns friends. The static helpers chgName and isFriend scope their work to the
 * current user through UserPrefs. The list form of insertData can wipe and rebuild one owner's
 * rows from FriendRemark data. Nested calls from the static helpers into instance methods
 * reacquire the same reentrant lock.
 */
package com.ixnotro.jkzhaopin.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.ralvonia.utillibrary.FirstStrUtil;
import com.altato.AppUtils;
import com.altato.UserPrefs;
import com.altato.user.entity.FriendRecord;
import com.altato.user.entity.FriendRemark;
import com.altato.GlobalState;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 好友处理
 */
public class FriendUtil {
    private String tabName = "Friends";
    Context context;

    public FriendUtil(Context context) {
        this.context = context;
    }

    /**
     * Sets a friend's remark and recomputes FirstStr from it, so the friend sorts under the new
     * name in queryDatas. It touches only rows with the current user as owner and sAccountId as
     * the friend, and zero matching rows is not an error.
     */
    public static void chgName(Context context, String sName, String sAccountId) {
        synchronized (DatabaseHelper.objLockDb) {
            // 备注名与首字母以参数方式写入
            DatabaseHelper.openDb(context);
            ContentValues cv = new ContentValues();
            cv.put("FriendRm", sName);
            cv.put("FirstStr", FirstStrUtil
                    .getFirstStr(sName));
            DatabaseHelper.db.update("Friends", cv, "OwnUserId=? and AccountId=?",
                    new String[]{UserPrefs.getUserId(context), String.valueOf(sAccountId)});
        }
    }

    /**
     * True when the current user has any Friends row for accountId; accountId is turned into a
     * string before MessageFormat so it is not grouped like 12,345.
     */
    public static boolean isFriend(Context context, int accountId) {
        synchronized (DatabaseHelper.objLockDb) {
            boolean isFriend = false;
            String where = new StringBuilder()
                    .append(MessageFormat.format("OwnUserId = {0} and AccountId = {1}",
                                                        UserPrefs.getUserId(context),
                                                        "" + accountId))
                    .toString();
            FriendUtil pUtil = new FriendUtil(context);
            if (pUtil.getCount(where) > 0) {
                isFriend = true;
            }
            return isFriend;
        }
    }

    /**
     * AddTime falls back to the server time from GlobalState when the record has none, and blank
     * text fields are skipped; OwnUserId and ResumeId are always written.
     */
    public void insertData(FriendRecord friend) {
        synchronized (DatabaseHelper.objLockDb) {
            DatabaseHelper.openDb(this.context);
            ContentValues cv = new ContentValues();
            if (AppUtils.isNotBlank(friend.AccountId)) {
                cv.put("AccountId", friend.AccountId);
            }
            cv.put("AddTime", friend.AddTime == null ? GlobalState.getServerTime() : friend.AddTime);
            if (AppUtils.isNotBlank(friend.FriendNm)) {
                cv.put("FriendNm", friend.FriendNm);
            }
            if (AppUtils.isNotBlank(friend.FriendRm)) {
                cv.put("FriendRm", friend.FriendRm);
            }
            if (AppUtils.isNotBlank(friend.Telephone)) {
                cv.put("Telephone", friend.Telephone);
            }
            if (AppUtils.isNotBlank(friend.HeadUrl)) {
                cv.put("HeadUrl", friend.HeadUrl);
            }
            if (AppUtils.isNotBlank(friend.Uuid)) {
                cv.put("Uuid", friend.Uuid);
            }
            if (AppUtils.isNotBlank(friend.FirstStr)) {
                cv.put("FirstStr", friend.FirstStr);
            }
            if (AppUtils.isNotBlank(friend.Expand)) {
                cv.put("Expand", friend.Expand);
            }
            cv.put("OwnUserId", friend.OwnUserId);
            cv.put("ResumeId", friend.ResumeId);
            DatabaseHelper.db.insert(FriendUtil.this.tabName, null, cv);
        }
    }

    /**
     * Updates by friend.ID with the same rules as insertData, except that Expand is never written,
     * so an update leaves the stored Expand unchanged. Blank text fields likewise keep their old
     * values, and a null AddTime is replaced by the current server time.
     */
    public void updData(FriendRecord friend) {
        synchronized (DatabaseHelper.objLockDb) {
            DatabaseHelper.openDb(this.context);
            ContentValues cv = new ContentValues();
            if (AppUtils.isNotBlank(friend.AccountId)) {
                cv.put("AccountId", friend.AccountId);
            }
            cv.put("AddTime", friend.AddTime == null ? GlobalState.getServerTime() : friend.AddTime);
            if (AppUtils.isNotBlank(friend.FriendNm)) {
                cv.put("FriendNm", friend.FriendNm);
            }
            if (AppUtils.isNotBlank(friend.FriendRm)) {
                cv.put("FriendRm", friend.FriendRm);
            }
            if (AppUtils.isNotBlank(friend.Telephone)) {
                cv.put("Telephone", friend.Telephone);
            }
            if (AppUtils.isNotBlank(friend.HeadUrl)) {
                cv.put("HeadUrl", friend.HeadUrl);
            }
            if (AppUtils.isNotBlank(friend.Uuid)) {
                cv.put("Uuid", friend.Uuid);
            }
            if (AppUtils.isNotBlank(friend.FirstStr)) {
                cv.put("FirstStr", friend.FirstStr);
            }
            cv.put("OwnUserId", friend.OwnUserId);
            cv.put("ResumeId", friend.ResumeId);
            DatabaseHelper.db.update(this.tabName, cv, "ID=?", new String[]{"" + friend.ID});
        }
    }

    /**
     * Returns true when at least one row was removed; a null where removes all friends of every
     * owner.
     */
    public boolean delete(String where, String[] args) {
        synchronized (DatabaseHelper.objLockDb) {
            DatabaseHelper.openDb(this.context);
            return DatabaseHelper.db.delete(this.tabName, where, args) > 0;
        }
    }

    /**
     * Runs one statement that returns no rows on the shared database exactly as given; nothing
     * limits it to the Friends table.
     */
    public void mExecSQL(String sql) {
        synchronized (DatabaseHelper.objLockDb) {
            DatabaseHelper.openDb(this.context);
            DatabaseHelper.db.execSQL(sql);
        }
    }

    public List<FriendRecord> queryDatas(String where, String[] args) {
        synchronized (DatabaseHelper.objLockDb) {
            DatabaseHelper.openDb(this.context);
            List<FriendRecord> list = null;
            // Sorted by FirstStr ascending so friends group by initial; rows whose FirstStr was
            // never set hold NULL, which SQLite places first in ascending order.
            Cursor c = DatabaseHelper.db.query(this.tabName, null, where, args, null, null, "FirstStr asc");
            c.moveToFirst();
            while (!c.isAfterLast()) {
                // Created lazily, so a query with no matches yields null rather than an empty
                // list.
                if (list == null) {
                    list = new ArrayList<>();
                }
                FriendRecord friend = new FriendRecord();
                friend.ID = c.getInt(c.getColumnIndex("ID"));
                friend.AccountId = c.getString(c.getColumnIndex("AccountId"));
                friend.AddTime = c.getLong(c.getColumnIndex("AddTime"));
                friend.FriendNm = c.getString(c.getColumnIndex("FriendNm"));
                friend.FriendRm = c.getString(c.getColumnIndex("FriendRm"));
                friend.Telephone = c.getString(c.getColumnIndex("Telephone"));
                friend.HeadUrl = c.getString(c.getColumnIndex("HeadUrl"));
                friend.Uuid = c.getString(c.getColumnIndex("Uuid"));
                friend.OwnUserId = c.getInt(c.getColumnIndex("OwnUserId"));
                friend.FirstStr = c.getString(c.getColumnIndex("FirstStr"));
                friend.ResumeId = c.getInt(c.getColumnIndex("ResumeId"));
                friend.Expand = c.getString(c.getColumnIndex("Expand"));
                list.add(friend);
                c.moveToNext();
            }
            c.close();
            return list;
        }
    }

    /**
     * Count divided by pageSize, rounded up. For example, 19 rows at 10 per page give 2, and 25
     * give 3.
     */
    public int gePage(int pageSize, String where) {
        return (getCount(where) + pageSize - 1) / pageSize;
    }

    /**
     * Counts using a raw SQL fragment with no bound arguments; a null where counts every owner's
     * friends.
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

    /**
     * 插入好友数据
     */
    public void insertData(List<FriendRemark> friendRemarkList, String ownUserId, boolean clearExisting) {
        synchronized (DatabaseHelper.objLockDb) {
            DatabaseHelper.openDb(context);
            // With clearExisting, all of ownUserId's friends are removed first so the list
            // replaces them; without it, the new rows are added alongside the existing ones.
            if (clearExisting) {
                DatabaseHelper.db.delete(FriendUtil.this.tabName, "OwnUserId=?", new String[]{ownUserId});
            }
            // A null list throws NullPointerException here, after any clearing above has already
            // run; an empty list only clears.
            for (FriendRemark friendRemark : friendRemarkList) {
                ContentValues cv = new ContentValues();
                if (AppUtils.isNotBlank(friendRemark.accountId)) {
                    cv.put("AccountId", friendRemark.accountId);
                }
                cv.put("AddTime", friendRemark.addTime);
                // remarkName fills both FriendNm and FriendRm, so a friend loaded here shows the
                // remark under both names.
                if (AppUtils.isNotBlank(friendRemark.remarkName)) {
                    cv.put("FriendNm", friendRemark.remarkName);
                }
                if (AppUtils.isNotBlank(friendRemark.remarkName)) {
                    cv.put("FriendRm", friendRemark.remarkName);
                }
                if (AppUtils.isNotBlank(friendRemark.telephone)) {
                    cv.put("Telephone", friendRemark.telephone);
                }
                if (AppUtils.isNotBlank(friendRemark.headUrl)) {
                    cv.put("HeadUrl", friendRemark.headUrl);
                }
                if (AppUtils.isNotBlank(friendRemark.uuid)) {
                    cv.put("Uuid", friendRemark.uuid);
                }
                // FirstStr is derived from the remark rather than taken from the input, which
                // keeps the sort key in step with the name, as chgName does.
                if (AppUtils.isNotBlank(friendRemark.remarkName)) {
                    cv.put("FirstStr", FirstStrUtil.getFirstStr(friendRemark.remarkName));
                }
                cv.put("ResumeId", friendRemark.resumeId);
                // The owner comes from the parameter, not from UserPrefs, so rows are written for
                // whatever user id is passed in.
                cv.put("OwnUserId", ownUserId);
                DatabaseHelper.db.insert(FriendUtil.this.tabName, null, cv);
            }
        }
    }
}

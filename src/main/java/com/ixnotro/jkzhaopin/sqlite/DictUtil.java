/*
 * Keeps typed records in the Dicts table, each with an owner id, text content, time and a
 * CacheType code. addData builds a UserRecord, optionally deletes earlier rows of the same kind,
 * and inserts it through insertData. queryData reads rows back, and getFriendsVersion parses the
 * stored content of the first matching row as a version number. Each database call opens the
 * shared database through DatabaseHelper.openDb and runs under a synchronized block on
 * DatabaseHelper.objLockDb.
 */
package com.ixnotro.jkzhaopin.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.altato.AppUtils;
import com.altato.CacheType;
import com.altato.UserPrefs;
import com.altato.GlobalState;
import com.altato.user.entity.UserRecord;

import java.util.ArrayList;
import java.util.List;

public class DictUtil {

    private String tabName = "Dicts";
    Context mContext;

    public DictUtil(Context dbContext) {
        this.mContext = dbContext;
    }

    public static UserRecord addData(Context dbContext, String ownUserId,
                                     String content, Long serverTime, CacheType dictType,
                                     String expand, boolean delOld) {
        synchronized (DatabaseHelper.objLockDb) {
            DictUtil dbUtil = new DictUtil(dbContext);
            // With delOld, rows of the UserId type are removed for every owner, while any other
            // type is removed only for ownUserId, so the insert below replaces rather than adds.
            if (delOld) {
                if (CacheType.UserId == dictType)
                    dbUtil.delete("DictType=?", new String[]{dictType.getCode()
                            + ""});
                else
                    dbUtil.delete("OwnUserId=? and DictType=?", new String[]{
                            ownUserId, dictType.getCode() + ""});
            }

            UserRecord userRecord = new UserRecord();
            // Integer.parseInt throws NumberFormatException for a null or non-numeric ownUserId,
            // after any deletion above has already run.
            userRecord.OwnUserId = Integer.parseInt(ownUserId);
            // Blank content leaves Content unset, and insertData then omits the column.
            if (AppUtils.isNotBlank(content))
                userRecord.Content = content;
            userRecord.AddTime = serverTime == null ? GlobalState.getServerTime() : serverTime;
            userRecord.DictType = dictType.getCode();

            userRecord.expand = expand;

            dbUtil.insertData(userRecord);
            return userRecord;
        }
    }

    public boolean delete(String where, String[] whereValue) {
        synchronized (DatabaseHelper.objLockDb) {
            DatabaseHelper.openDb(mContext);
            int result = DatabaseHelper.db.delete(tabName, where, whereValue);
            return result > 0;
        }
    }

    public void insertData(UserRecord userRecord) {
        synchronized (DatabaseHelper.objLockDb) {
            DatabaseHelper.openDb(mContext);
            ContentValues initialValues = new ContentValues();

            initialValues.put("OwnUserId", userRecord.OwnUserId);

            if (AppUtils.isNotBlank(userRecord.Content))
                initialValues.put("Content", userRecord.Content);
            initialValues.put("AddTime", userRecord.AddTime);
            initialValues.put("DictType", userRecord.DictType);
            if (AppUtils.isNotBlank(userRecord.expand))
                initialValues.put("expand", userRecord.expand);

            // The row id from insert is not kept, so addData returns its record without the new
            // ID.
            DatabaseHelper.db.insert(tabName, null, initialValues);
        }
    }

    public List<UserRecord> queryData(String where, String[] whereValue) {
        synchronized (DatabaseHelper.objLockDb) {
            List<UserRecord> result = null;
            DatabaseHelper.openDb(mContext);
            // where and whereValue go to query as a selection with placeholders; a null where
            // matches every row.
            Cursor cursor = DatabaseHelper.db.query(tabName, null, where, whereValue, null, null, null);
            cursor.moveToFirst();
            // Returns null when no row matches
            while (!cursor.isAfterLast()) {
                if (result == null) {
                    result = new ArrayList<UserRecord>();
                }
                UserRecord dbData = new UserRecord();
                dbData.ID = cursor.getInt(cursor.getColumnIndex("ID"));
                dbData.OwnUserId = cursor.getInt(cursor.getColumnIndex("OwnUserId"));
                dbData.Content = cursor.getString(cursor.getColumnIndex("Content"));
                dbData.AddTime = cursor.getLong(cursor.getColumnIndex("AddTime"));
                dbData.DictType = cursor.getInt(cursor.getColumnIndex("DictType"));
                dbData.expand = cursor.getString(cursor.getColumnIndex("expand"));

                result.add(dbData);
                cursor.moveToNext();
            }

            cursor.close();
            return result;
        }
    }

    /**
     * Reads the logged-in user's row of dictType and returns 0 when there is no row or its Content
     * is not an integer, so "12" gives 12 and "abc" gives 0.
     */
    public static int getFriendsVersion(Context dbContext, CacheType dictType) {
        synchronized (DatabaseHelper.objLockDb) {
            List<UserRecord> versionList = new DictUtil(dbContext).queryData(
                    "OwnUserId=? and DictType=?", new String[]{
                            UserPrefs.getUserId(dbContext), dictType.getCode() + ""});
            if (versionList == null)
                return 0;
            else {
                // Only the first row is read, and which row that is follows SQLite's order, since
                // queryData sorts nothing.
                if (!AppUtils.isInteger(versionList.get(0).Content))
                    return 0;

                return Integer.parseInt(versionList.get(0).Content);
            }
        }
    }
}

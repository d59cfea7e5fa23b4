/*
 * Stores cached user profiles in the TemporaryUsers table, one row per AccountId and UserType pair
 * as written by the static insertData. Rows go in through getMContentValues and come out through
 * getDataList, which maps every column back onto a UserInfo2. All database work opens the shared
 * DatabaseHelper connection and holds DatabaseHelper.objLockDb. The static helpers create a
 * throwaway instance for each call.
 */
package com.ixnotro.jkzhaopin.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.altato.AppUtils;
import com.altato.MessageType2;
import com.altato.user.entity.UserInfo2;

import java.util.ArrayList;
import java.util.List;

public class TemporaryUserUtil {

	private String tabName = "TemporaryUsers";
	Context mContext;
	
	public TemporaryUserUtil(Context context) {
		mContext = context;
	}

	public static UserInfo2 getData(Context context,String AccountId,MessageType2 userType) {
		TemporaryUserUtil af = new TemporaryUserUtil(context);
		return af.queryData(AccountId,userType);
	}

	/**
	 * Walks the cursor from its first row to past the last, so an empty result gives an empty
	 * list. The caller keeps the cursor and must close it.
	 */
	private static List<UserInfo2> getDataList(Cursor cur) {
		List<UserInfo2> addrlist = new ArrayList<UserInfo2>();
		cur.moveToFirst();
		while (cur.isAfterLast() == false) {
			UserInfo2 user = new UserInfo2();
			user.ID = cur.getInt(cur.getColumnIndex("ID"));
			user.AccountId = cur.getInt(cur.getColumnIndex("AccountId"));
			user.UserType = cur.getInt(cur.getColumnIndex("UserType"));
			user.UserNm = cur.getString(cur.getColumnIndex("UserNm"));
			user.Telephone = cur.getString(cur.getColumnIndex("Telephone"));
			user.HeadUrl = cur.getString(cur.getColumnIndex("HeadUrl"));
			user.Uuid = cur.getString(cur.getColumnIndex("Uuid"));
			user.ResumeId= cur.getInt(cur.getColumnIndex("ResumeId"));
			user.EntInfoId = cur.getInt(cur.getColumnIndex("EntInfoId"));
			user.jsonchar = cur.getString(cur.getColumnIndex("jsonchar"));
			addrlist.add(user);
			cur.moveToNext();
		}
		return addrlist;
	}

	/**
	 * Blank strings are left out rather than written. An update therefore keeps the stored value
	 * for those columns, and an insert leaves them at the column default. Numeric fields are
	 * always written, and UserNm is stored trimmed.
	 */
	private static ContentValues getMContentValues(UserInfo2 user) {
		ContentValues values = new ContentValues();
		values.put("AccountId", user.AccountId);
		values.put("UserType", user.UserType);
		if(AppUtils.isNotBlank(user.UserNm))
			values.put("UserNm", user.UserNm.trim());
		if(AppUtils.isNotBlank(user.Telephone))
			values.put("Telephone", user.Telephone);
		if(AppUtils.isNotBlank(user.HeadUrl))
			values.put("HeadUrl", user.HeadUrl);
		if(AppUtils.isNotBlank(user.Uuid))
			values.put("Uuid", user.Uuid);
		values.put("ResumeId", user.ResumeId);
		values.put("EntInfoId", user.EntInfoId);
		if(AppUtils.isNotBlank(user.jsonchar))
			values.put("jsonchar", user.jsonchar);

		return values;
	}

	// 根据ID更新数据
	public int updData(UserInfo2 newData) {
		synchronized (DatabaseHelper.objLockDb) {
			DatabaseHelper.openDb(mContext);
			ContentValues values = getMContentValues(newData);
			// Matches on the row ID only and returns the number of rows changed, which is 0 when
			// no row has that ID.
			return DatabaseHelper.db.update(tabName, values, "id=?",
					new String[] { newData.ID + "" });
		}
	}
	
	public static int updData(Context context,UserInfo2 newData) {
		if(newData==null)
			return 0;
		// IDs below 1 are never looked up and report 0 rows changed.
		if(newData.ID<1)
			return 0;
		TemporaryUserUtil af=new TemporaryUserUtil(context);
		return af.updData(newData);
	}
	

	// 删除数据
	public boolean delete(String where, String[] whereValue) {
		synchronized (DatabaseHelper.objLockDb) {
			DatabaseHelper.openDb(mContext);
			int succ = DatabaseHelper.db.delete(tabName, where, whereValue);
			if (succ > 0)
				return true;
			else
				return false;
		}
	}

	public long insertData(UserInfo2 user) {
		synchronized (DatabaseHelper.objLockDb) {
			// 打开SQLiteOpenHelper创建对象
			DatabaseHelper.openDb(mContext);
			ContentValues values = getMContentValues(user);
			return DatabaseHelper.db.insert(tabName, null, values);
		}
	}
	public static long insertData(Context context,UserInfo2 user,MessageType2 userType) {
		TemporaryUserUtil af=new TemporaryUserUtil(context);
		// Delete and insert run under one hold of the lock (the inner calls re-enter it), so no
		// other locked caller sees the pair missing in between. The caller's object is given the
		// userType code before the insert.
		synchronized (DatabaseHelper.objLockDb) {
			af.delete(" AccountId = ? and UserType = ?", 
					new String[]{user.AccountId+"",userType.getCode()+""});
			
			user.UserType=userType.getCode();
			// Returns the new row ID, or -1 from SQLiteDatabase.insert on failure.
			return af.insertData(user);
		}
	}

	public void mExecSQL(String sql) {
		synchronized (DatabaseHelper.objLockDb) {
			DatabaseHelper.openDb(mContext);
			DatabaseHelper.db.execSQL(sql);
		}
	}

	public UserInfo2 queryData(String AccountId, MessageType2 userType) {
		synchronized (DatabaseHelper.objLockDb) {
			DatabaseHelper.openDb(mContext);
			String sql = "select * from " + tabName;
			sql += " where AccountId = ? and UserType = ?";
			Cursor cur = DatabaseHelper.db.rawQuery(sql,
					new String[] { AccountId, userType.getCode() + "" });
			List<UserInfo2> userlist = getDataList(cur);
			cur.close();
			// Only the first match is returned; null means no row exists for the pair.
			if (userlist != null && userlist.size() >= 1) {
				return userlist.get(0);
			}

			return null;
		}

	}
	

	public UserInfo2 queryNoticeData() {
		synchronized (DatabaseHelper.objLockDb) {
			DatabaseHelper.openDb(mContext);
			String sql = "select * from " + tabName;
			// The AccountId and UserType are fixed values written into the SQL, so no bind values
			// are passed.
			sql += " where AccountId = -101 and UserType = 3";
			Cursor cur = DatabaseHelper.db.rawQuery(sql, null);
			List<UserInfo2> userlist = getDataList(cur);
			cur.close();
			if (userlist != null && userlist.size() >= 1) {
				return userlist.get(0);
			}

			return null;
		}
	}
}

/*
 * Keeps a per-user list of muted senders in the SilentList table, each row pairing the signed-in
 * user's ID, a sender ID and a ToType. addBlacklist, existsBlacklist and deleteBySendUserId read
 * the current user ID from preferences and turn the MessageType2 into a ToType value, then call
 * insertData, getCount or delete. Those three each open the shared database and run under
 * DatabaseHelper.objLockDb. isMsgSilent adds a login check and a global preference in front of the
 * list lookup.
 */
package com.ixnotro.jkzhaopin.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.ralvonia.utillibrary.StringUtil;
import com.altato.AppUtils;
import com.altato.LoginHelper;
import com.altato.MessageType2;
import com.altato.UserPrefs;
import com.altato.user.entity.MessageEntity;

public class SilentListUtil {
	private String tabName="SilentList";
	Context context;

	public SilentListUtil(Context pContext) {
		context = pContext;
	}

	
	/**
	 * Static entry point for deleting with any where clause. Taking the lock here and again inside
	 * delete works because Java monitors are reentrant.
	 */
	public static boolean delData(Context context,String where,String[] whereValue)
	{
		synchronized (DatabaseHelper.objLockDb) {
			SilentListUtil silentListUtil=new SilentListUtil(context);
			return silentListUtil.delete(where, whereValue);
		}
	}
	
	// 加入黑名单
	public boolean addBlacklist(String SendUsrIdstr,MessageType2 toType) {
		if (LoginHelper.needLogin(context))
			return false;
		String OwnUserIdStr = UserPrefs.getUserId(context);
		if (StringUtil.isEmpty(OwnUserIdStr)
				|| StringUtil.isEmpty(SendUsrIdstr))
			return false;
		int OwnUserId = AppUtils.parseIntOrDefault(OwnUserIdStr);
		int SendUsrId = AppUtils.parseIntOrDefault(SendUsrIdstr);
		MessageEntity friend = new MessageEntity();
		friend.OwnUserId=OwnUserId;
		friend.SendUserId=SendUsrId;
		// Only a Group type writes its code into ToType; other types keep the entity's own value.
		// existsBlacklist and deleteBySendUserId, by contrast, look up non-Group types with 0.
		if(toType==MessageType2.Group)
			friend.ToType=toType.getCode();
		insertData(friend);
		return true;
	}

	// 判断黑名单中是否存在该数据
	public boolean existsBlacklist(String SendUsrIdstr,MessageType2 toType) {
		// Unlike the writers, this answers true when there is no login or an ID is empty. The
		// sender is then reported as listed, which makes isMsgSilent mute it.
		if (LoginHelper.needLogin(context))
			return true;
		String OwnUserIdStr = UserPrefs.getUserId(context);
		if (StringUtil.isEmpty(OwnUserIdStr)
				|| StringUtil.isEmpty(SendUsrIdstr))
			return true;
		
		int ToType=0;
		if(toType==MessageType2.Group)
			ToType=toType.getCode();
		int pCount = getCount("OwnUserId=? and SendUserId=? and ToType=?",
				new String[]{OwnUserIdStr, SendUsrIdstr, ToType+""});
		return pCount > 0;
	}
	
	public boolean isMsgSilent(String sendUsrIdstr,MessageType2 toType)
	{
		if(LoginHelper.needLogin(context))
			return true;
		// When the ban-tips preference is set, every sender is muted without consulting the table.
		if(UserPrefs.isBanMsgListTips(context))
			return true;
		return existsBlacklist(sendUsrIdstr, toType);		
	}
	
	public boolean deleteBySendUserId(String SendUserId,MessageType2 toType)
	{
		if (LoginHelper.needLogin(context))
			return false;
		String OwnUserIdStr = UserPrefs.getUserId(context);
		if (StringUtil.isEmpty(OwnUserIdStr)
				|| StringUtil.isEmpty(SendUserId))
			return false;
		
		if (LoginHelper.needLogin(context))
			return false;
		
		int ToType=0;
		if(toType==MessageType2.Group)
			ToType=toType.getCode();
		String where="OwnUserId=? and SendUserId=? and ToType=?";
		String[] val=new String[]{OwnUserIdStr,SendUserId,ToType+""};
		return delete(where, val);
	}

	/**
	 * Returns true only when at least one row was removed. A null where is passed through to
	 * SQLiteDatabase.delete, which then removes all rows.
	 */
	public boolean delete(String where, String[] whereValue) {
		synchronized (DatabaseHelper.objLockDb) {
			DatabaseHelper.openDb(context);
			return DatabaseHelper.db.delete(tabName, where, whereValue) > 0;
		}
	}

	public int gePage(int pagesize,String where)
	{
		// Example: 19 rows with pagesize 10 give (19+10-1)/10 = 2, and 18 rows give 2 as well. A pagesize of
		// 0 throws ArithmeticException.
		return (getCount(where)+pagesize-1)/pagesize;
	}

	// 根据条件获取总条数
	public int getCount(String where) {
		// Passes no bind values, so the clause must carry its values inline and contain no ?
		// placeholders.
		return getCount(where, null);
	}

	private int getCount(String where, String[] whereValue) {
		synchronized (DatabaseHelper.objLockDb) {
			DatabaseHelper.openDb(context);
			String sql = "select count(*) from " + tabName;
			if(where!=null)sql += " where " + where;
			Cursor cur = DatabaseHelper.db.rawQuery(sql, whereValue);
			// count(*) always yields one row, so index 0 holds a value even when the table is
			// empty.
			cur.moveToFirst();
			int count = cur.getInt(0);
			cur.close();
			return count;
		}
	}

	public void insertData(MessageEntity friend) {
		synchronized (DatabaseHelper.objLockDb) {
			DatabaseHelper.openDb(context);
			ContentValues values = new ContentValues();
			values.put("OwnUserId", friend.OwnUserId);
			values.put("SendUserId", friend.SendUserId);
			values.put("ToType", friend.ToType);
			// No existence check is made, so repeated calls can add duplicate rows.
			// existsBlacklist still reports true, since it only tests for a count above zero.
			DatabaseHelper.db.insert(tabName, null, values);
		}
	}

	public void mExecSQL(String sql) {
		synchronized (DatabaseHelper.objLockDb) {
			DatabaseHelper.openDb(context);
			DatabaseHelper.db.execSQL(sql);
		}
	}
}

/*
 * Records which task IDs have been read in the ZhaiTaskReadRecord table, through one shared
 * instance built from the first Context passed in. insertData skips IDs below 1 and IDs already
 * present. delExceedData trims the table on a background thread, deleting every row whose ID is
 * below the one returned by getDelMinId.
 */
package com.ixnotro.jkzhaopin.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

public class ZhaiTaskJobReadRecordUtil {

	private static ZhaiTaskJobReadRecordUtil taskJobReadRecordUtil;
	private Context context;
	private String tabName="ZhaiTaskReadRecord";
	public ZhaiTaskJobReadRecordUtil(Context pcontext) {
		context = pcontext;
	}

	public static void delExceedData(final Context pContext){
		new Thread(new Runnable() {
			@Override
			public void run() {
				ZhaiTaskJobReadRecordUtil thisUtil = getZhaiTaskJobReadRecordUtil(pContext);
				int mDelMinId = thisUtil.getDelMinId();
				if(mDelMinId<1) return;
				String sql="delete from ZhaiTaskReadRecord "
						+"where id <"+mDelMinId;
				thisUtil.mExecSQL(sql);
			}
		}).start();

	}
	
	/**
	 * Creates the single instance on first use; later calls reuse it and ignore their own Context.
	 */
	public static ZhaiTaskJobReadRecordUtil getZhaiTaskJobReadRecordUtil(Context context){
		if(taskJobReadRecordUtil==null)
		{
			taskJobReadRecordUtil = new ZhaiTaskJobReadRecordUtil(context);
		}
		return taskJobReadRecordUtil;
	}
	

	public int gePage(int pagesize,String where)
	{
		int total=this.getCount(where);
		// Rounds up: 0 rows give 0 pages, and 21 rows at size 10 give 3.
		return (total+pagesize-1)/pagesize;
	}

	// 根据条件获取总条数
	public int getCount(String where) {
		synchronized (DatabaseHelper.objLockDb) {
			DatabaseHelper.openDb(context);
			String sql = "select count(*) from " + tabName;
			if(where!=null)sql += " where " + where;
			Cursor cur = DatabaseHelper.db.rawQuery(sql, null);
			cur.moveToFirst();
			int count = cur.getInt(0);
			cur.close();
			return count;
		}
	}

	public static void insertData(Context context,long taskId){
		if(taskId<1)
			return;
		if(isExistZhaiTaskId(context, taskId))
			return;

		getZhaiTaskJobReadRecordUtil(context).insertData(taskId);
	}

	public static boolean isExistZhaiTaskId(Context context, long  mZhaiTaskId) {
		if(mZhaiTaskId<1)
			return false;
		// The ID is concatenated into the clause because getCount takes no bind values. Since it
		// is a long, only digits and a sign reach the SQL.
		int count = getZhaiTaskJobReadRecordUtil(context).getCount("TaskId="+mZhaiTaskId);
		return count>0;
	}

	public int getDelMinId() {
		synchronized (DatabaseHelper.objLockDb) {
			DatabaseHelper.openDb(context);
			String sql = "select * from " + tabName;
			// Skips the first 100 rows by ascending ID and reads one. With IDs 1 to 150 it returns
			// 101, and the delete then removes IDs 1 to 100. With 100 rows or fewer the result
			// stays -1 and delExceedData stops.
			sql += " ORDER BY ID ASC limit ? offset ?";
			Cursor cur  = DatabaseHelper.db.rawQuery(sql,
					new String[]{1+"", 100+""});
			int minId=-1;
			cur.moveToFirst();
			while (cur.isAfterLast() == false) {
				minId = cur.getInt(cur.getColumnIndex("ID"));
				// The loop reads at most one row.
				break;
			}
			cur.close();
			return minId;
		}
	}

	public void mExecSQL(String sql) {
		synchronized (DatabaseHelper.objLockDb) {
			DatabaseHelper.openDb(context);
			DatabaseHelper.db.execSQL(sql);
		}
	}

	// 插入数据
	public void insertData(long taskId) {
		if(taskId<1)
			return;
		synchronized (DatabaseHelper.objLockDb) {
			DatabaseHelper.openDb(context);
			ContentValues values = new ContentValues();
			values.put("TaskId", taskId);
			// CreateTime is always stored as 0.
			values.put("CreateTime", 0);

			DatabaseHelper.db.insert(tabName, null, values);
		}
	}
}

package com.ixnotro.jkzhaopin.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

/**
 * Jobs whose detail page was opened, so job lists can mark them as read.
 */
public class JobReadRecordUtil {
	private static final String tabName = "JobReadRecord";

	public static void insertData(Context context, long jobId) {
		if (jobId < 1 || isExistJobId(context, jobId))
			return;
		synchronized (DatabaseHelper.objLockDb) {
			DatabaseHelper.openDb(context);
			ContentValues values = new ContentValues();
			values.put("JobId", jobId);
			values.put("CreateTime", System.currentTimeMillis());
			DatabaseHelper.db.insert(tabName, null, values);
		}
	}

	public static boolean isExistJobId(Context context, long jobId) {
		if (jobId < 1)
			return false;
		synchronized (DatabaseHelper.objLockDb) {
			DatabaseHelper.openDb(context);
			Cursor cur = DatabaseHelper.db.rawQuery("select count(*) from " + tabName + " where JobId = ?",
					new String[]{String.valueOf(jobId)});
			cur.moveToFirst();
			int count = cur.getInt(0);
			cur.close();
			return count > 0;
		}
	}
}

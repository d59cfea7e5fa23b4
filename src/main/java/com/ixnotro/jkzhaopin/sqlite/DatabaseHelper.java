package com.ixnotro.jkzhaopin.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The local chat database. Every *Util of this package locks objLockDb, calls openDb and then works
 * on db; the tables and their columns are the ones those utils read and write.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "jkzhaopin.db";
    private static final int DB_VERSION = 1;

    public static final Object objLockDb = new Object();
    public static SQLiteDatabase db;
    private static DatabaseHelper helper;

    private static final String[] TABLES = {
            "create table if not exists Chats (ID integer primary key autoincrement, OwnUserId integer,"
                    + " SendUserId integer, FriendId integer, GroupId integer, Content text, MsgTime integer,"
                    + " MsgType integer, IsMeMsg integer, ToType integer, SignId integer, expand1 text,"
                    + " expand2 text, expand3 text, jsonchar text)",
            "create table if not exists Dicts (ID integer primary key autoincrement, OwnUserId integer,"
                    + " Content text, AddTime integer, DictType integer, expand text)",
            "create table if not exists FriendApplys (ID integer primary key autoincrement, OwnUserId integer,"
                    + " SendUserId integer, FriendNm text, Message text, UUID text, PhotoUrl text,"
                    + " MessageId text, Status integer, RefreshTime integer)",
            "create table if not exists Friends (ID integer primary key autoincrement, OwnUserId integer,"
                    + " AccountId text, AddTime integer, FriendNm text, FriendRm text, Telephone text,"
                    + " HeadUrl text, Uuid text, FirstStr text, ResumeId integer, Expand text)",
            "create table if not exists GroupChats (ID integer primary key autoincrement, OwnUserId integer,"
                    + " Title text, Content text, CreateTime integer, JobId integer, ToType integer, jsonchar text)",
            "create table if not exists MsgList (ID integer primary key autoincrement, OwnUserId integer,"
                    + " SendUserId integer, GroupId integer, GroupUuid text, Title text, Content text,"
                    + " ImgUrl text, JobId integer, MsgCount integer, MsgType integer, RefreshTime integer,"
                    + " ToType integer, jsonchar text)",
            "create table if not exists SilentList (ID integer primary key autoincrement, OwnUserId integer,"
                    + " SendUserId integer, ToType integer)",
            "create table if not exists TemporaryUsers (ID integer primary key autoincrement, AccountId integer,"
                    + " UserType integer, UserNm text, Telephone text, HeadUrl text, Uuid text,"
                    + " ResumeId integer, EntInfoId integer, jsonchar text)",
            "create table if not exists ZhaiTaskReadRecord (ID integer primary key autoincrement,"
                    + " TaskId integer, CreateTime integer)",
            "create table if not exists JobReadRecord (ID integer primary key autoincrement,"
                    + " JobId integer, CreateTime integer)",
    };

    private DatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * Opens db once per process; callers hold objLockDb.
     */
    public static void openDb(Context context) {
        if (db != null && db.isOpen()) {
            return;
        }
        if (helper == null) {
            Context app = context.getApplicationContext();
            helper = new DatabaseHelper(app != null ? app : context);
        }
        db = helper.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        for (String sql : TABLES) {
            database.execSQL(sql);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        onCreate(database);
    }
}

/*
 * Declares the Room database holding the SystemNotificationMessage and CommonWordsBean tables at
 * schema version 3, with the listed converters turning custom field types into stored values.
 * getInstance lazily builds a single process-wide instance through create, and callers reach the
 * tables through the two DAO accessors. Room's builder returns an IMDatabase_Impl, which supplies
 * the open helper, the invalidation tracker and table clearing.
 */
package com.albevan.nim.uikit.ralvonia.common.roomdb;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.albevan.nim.uikit.ralvonia.common.roomdb.Converter.AutoReplyBeanConverter;
import com.albevan.nim.uikit.ralvonia.common.roomdb.Converter.CarefullyChosencsBeanConverter;
import com.albevan.nim.uikit.ralvonia.common.roomdb.Converter.ImCommonWordsConverter;
import com.albevan.nim.uikit.ralvonia.common.roomdb.Converter.PostCardConverter;
import com.albevan.nim.uikit.ralvonia.common.roomdb.Converter.WorkingTimeperiodBeanConverter;
import com.albevan.nim.uikit.ralvonia.common.roomdb.bean.CommonWordsBean;
import com.albevan.nim.uikit.ralvonia.common.roomdb.bean.SystemNotificationMessage;
import com.albevan.nim.uikit.ralvonia.common.roomdb.dao.CommonWordsDao;
import com.albevan.nim.uikit.ralvonia.common.roomdb.dao.SystemNotificationMessageDao;

/**
 * =====================================
 *
 * 数据库
 *
 * =====================================
 */
@TypeConverters({
        AutoReplyBeanConverter.class,
        CarefullyChosencsBeanConverter.class,
        PostCardConverter.class,
        WorkingTimeperiodBeanConverter.class,
        ImCommonWordsConverter.class})
@Database(entities = {SystemNotificationMessage.class, CommonWordsBean.class},
  version = 3, exportSchema = false)
public abstract class IMDatabase extends RoomDatabase {

  private static final String DB_NAME = "IMDatabase.db";

  private static volatile IMDatabase instance;

  public abstract SystemNotificationMessageDao getSystemNotificationMessageDao();
  public abstract CommonWordsDao getCommonWordsDao();


  // Because of fallbackToDestructiveMigration, an existing file at another version with no
  // Migration supplied is dropped and recreated, which loses the stored notifications and common
  // words.
  private static IMDatabase create(final Context context) {
    return Room
      .databaseBuilder(context, IMDatabase.class, DB_NAME)
      .fallbackToDestructiveMigration()
      .build();
  }

  // The whole method is synchronized so two threads cannot both see null and build two databases;
  // only the first call's context is used, and later contexts are ignored.
  public static synchronized IMDatabase getInstance(Context context) {
    if (instance == null) {
      instance = create(context);
    }
    return instance;
  }

  @Override
  public void clearAllTables() {
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    return null;
  }

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    return null;
  }

}

/*
 * Implements CommonWordsDao on a RoomDatabase by binding parameters into prepared SQLite
 * statements and mapping cursor rows back to CommonWordsBean. ImCommonWordsConverter.converter
 * turns the list into one string column on write, and revert turns it back on read. Insert and
 * update reuse adapters built once in the constructor, while the delete reuses one shared
 * statement that is acquired and released on each call. Writes run inside a transaction that rolls
 * back if a step throws, and both reads build the bean from the first matching row only.
 */
package com.albevan.nim.uikit.ralvonia.common.roomdb.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.albevan.nim.uikit.ralvonia.common.entity.IMCommonWordEntity;
import com.albevan.nim.uikit.ralvonia.common.roomdb.Converter.ImCommonWordsConverter;
import com.albevan.nim.uikit.ralvonia.common.roomdb.bean.CommonWordsBean;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CommonWordsDao_Impl implements CommonWordsDao {
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insert; each call binds a new bean into the
  // same SQL.
  private final EntityInsertionAdapter<CommonWordsBean> __insertionAdapterOfCommonWordsBean;

  private final EntityDeletionOrUpdateAdapter<CommonWordsBean> __updateAdapterOfCommonWordsBean;

  // Shared statement for the delete; acquire hands it out for one use, and release must follow so
  // the next call can use it again.
  private final SharedSQLiteStatement __preparedStmtOfDelCommonWordsFlowable;

  public CommonWordsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCommonWordsBean = new EntityInsertionAdapter<CommonWordsBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new key. A bean with id 0
        // gets the next rowid, while a bean with id 7 is inserted as 7 and aborts with a
        // constraint error if that id already exists.
        return "INSERT OR ABORT INTO `CommonWordsBean` (`id`,`accountLoginType`,`userID`,`list`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommonWordsBean value) {
        // Parameter indexes follow the column order of the INSERT: 1 id, 2 accountLoginType, 3
        // userID, 4 list.
        stmt.bindLong(1, value.getId());
        if (value.getAccountLoginType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccountLoginType());
        }
        if (value.getUserID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserID());
        }

        // The list is stored as the converter's string form, and a null result is written as SQL
        // NULL.
        final String _tmp = ImCommonWordsConverter.converter(value.getList());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
      }
    };
    this.__updateAdapterOfCommonWordsBean = new EntityDeletionOrUpdateAdapter<CommonWordsBean>(__db) {
      @Override
      public String createQuery() {
        // The row is found by its current id, bound last as parameter 5, while parameter 1 writes
        // the same id back.
        return "UPDATE OR ABORT `CommonWordsBean` SET `id` = ?,`accountLoginType` = ?,`userID` = ?,`list` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommonWordsBean value) {
        stmt.bindLong(1, value.getId());
        if (value.getAccountLoginType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccountLoginType());
        }
        if (value.getUserID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserID());
        }

        final String _tmp = ImCommonWordsConverter.converter(value.getList());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        // Same value as parameter 1, so the WHERE clause targets the bean's own row; a bean whose
        // id matches no row updates nothing.
        stmt.bindLong(5, value.getId());
      }
    };
    this.__preparedStmtOfDelCommonWordsFlowable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CommonWordsBean WHERE  userID == ? AND accountLoginType == ?";
        return _query;
      }
    };
  }

  @Override
  public void insertCommonWords(CommonWordsBean commonWordsBeans) {
    // Room's check against running this blocking call while a suspending transaction is active.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCommonWordsBean.insert(commonWordsBeans);
      __db.setTransactionSuccessful();
    } finally {
      // The transaction commits only if setTransactionSuccessful was reached. If insert throws,
      // for example on an id conflict, it rolls back and the exception propagates to the caller.
      __db.endTransaction();
    }
  }

  @Override
  public int updateCommonWords(CommonWordsBean commonWordsBeans) {
    __db.assertNotSuspendingTransaction();
    // Holds the row count reported by handle: 0 when no row has the bean's id, 1 when one does.
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfCommonWordsBean.handle(commonWordsBeans);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Completable delCommonWordsFlowable(String userId, String accountLoginType) {
    // Nothing runs until the Completable is subscribed, and each subscription acquires, binds and
    // executes the statement again.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelCommonWordsFlowable.acquire();
        int _argIndex = 1;
        // Null arguments are bound as SQL NULL, and since NULL == NULL is not true in SQL, a null
        // userId or accountLoginType deletes no rows.
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userId);
        }
        _argIndex = 2;
        if (accountLoginType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, accountLoginType);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          // Released after the transaction ends, even on failure, so the shared statement is
          // handed back for the next delete.
          __preparedStmtOfDelCommonWordsFlowable.release(_stmt);
        }
      }
    });
  }

  @Override
  public Flowable<CommonWordsBean> getCommonWordsFlowable(String userId, String accountLoginType) {
    final String _sql = "SELECT * FROM CommonWordsBean where userID == ? AND accountLoginType == ?";
    // Two placeholders, filled below with userId and then accountLoginType.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (accountLoginType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountLoginType);
    }
    // The statement is bound once here and reused by every re-query. RxRoom runs the callable
    // again each time the CommonWordsBean table is invalidated, and false means the query is not
    // wrapped in a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"CommonWordsBean"}, new Callable<CommonWordsBean>() {
      @Override
      public CommonWordsBean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow fails at once if the table lacks an expected column instead of
          // reading a wrong index.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAccountLoginType = CursorUtil.getColumnIndexOrThrow(_cursor, "accountLoginType");
          final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
          final int _cursorIndexOfList = CursorUtil.getColumnIndexOrThrow(_cursor, "list");
          final CommonWordsBean _result;
          // Only the first matching row is mapped; any further rows for the same user and login
          // type are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpAccountLoginType;
            if (_cursor.isNull(_cursorIndexOfAccountLoginType)) {
              _tmpAccountLoginType = null;
            } else {
              _tmpAccountLoginType = _cursor.getString(_cursorIndexOfAccountLoginType);
            }
            final String _tmpUserID;
            if (_cursor.isNull(_cursorIndexOfUserID)) {
              _tmpUserID = null;
            } else {
              _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
            }
            final List<IMCommonWordEntity.AccountCommonWordsBean> _tmpList;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfList);
            }
            // revert receives null when the column is NULL, so what the list holds in that case
            // depends on the converter.
            _tmpList = ImCommonWordsConverter.revert(_tmp);
            // The constructor takes userID, accountLoginType and list in that order; id is not a
            // constructor argument, so it is set afterwards.
            _result = new CommonWordsBean(_tmpUserID,_tmpAccountLoginType,_tmpList);
            _result.setId(_cursor.getInt(_cursorIndexOfId));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement has to outlive the Flowable's repeated queries, so it is released only when
      // this callable is finalized, not after each query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public CommonWordsBean getCommonWords(String userId, String accountLoginType) {
    final String _sql = "SELECT * FROM CommonWordsBean where userID == ? AND accountLoginType == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (accountLoginType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountLoginType);
    }
    // Unlike the Flowable read, this one reads once on the calling thread and returns the bean
    // directly.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAccountLoginType = CursorUtil.getColumnIndexOrThrow(_cursor, "accountLoginType");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfList = CursorUtil.getColumnIndexOrThrow(_cursor, "list");
      final CommonWordsBean _result;
      if(_cursor.moveToFirst()) {
        final String _tmpAccountLoginType;
        if (_cursor.isNull(_cursorIndexOfAccountLoginType)) {
          _tmpAccountLoginType = null;
        } else {
          _tmpAccountLoginType = _cursor.getString(_cursorIndexOfAccountLoginType);
        }
        final String _tmpUserID;
        if (_cursor.isNull(_cursorIndexOfUserID)) {
          _tmpUserID = null;
        } else {
          _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
        }
        final List<IMCommonWordEntity.AccountCommonWordsBean> _tmpList;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfList);
        }
        _tmpList = ImCommonWordsConverter.revert(_tmp);
        _result = new CommonWordsBean(_tmpUserID,_tmpAccountLoginType,_tmpList);
        _result.setId(_cursor.getInt(_cursorIndexOfId));
      } else {
        // A missing row yields null, so callers must handle the case where no entry exists.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // This one-shot statement is released right after the cursor is closed, unlike the Flowable
      // variant, which keeps its statement for later re-queries.
      _statement.release();
    }
  }

  // Empty because the converter is called through static methods, so Room needs no converter
  // instances for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

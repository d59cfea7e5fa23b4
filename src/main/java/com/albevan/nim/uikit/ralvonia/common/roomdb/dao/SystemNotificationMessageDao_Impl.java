/*
 * Stores and reads SystemNotificationMessage rows in one SQLite table through Room, exposing every
 * operation as an RxJava 3 type that does nothing until it is subscribed. Writes go through two
 * adapters built once in the constructor, which map an entity's twenty fields onto numbered
 * statement parameters and turn three nested objects into strings with static converter calls.
 * Reads filter by account login type and user ID and split rows on whether sub_type equals '206'.
 * Two of the reads return one-shot Maybe results, and four return Flowable streams that run their
 * query again whenever the table changes. The converters' revert methods undo the conversion when
 * rows are read.
 */
package com.albevan.nim.uikit.ralvonia.common.roomdb.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.albevan.nim.uikit.ralvonia.common.roomdb.Converter.AutoReplyBeanConverter;
import com.albevan.nim.uikit.ralvonia.common.roomdb.Converter.CarefullyChosencsBeanConverter;
import com.albevan.nim.uikit.ralvonia.common.roomdb.Converter.PostCardConverter;
import com.albevan.nim.uikit.ralvonia.common.roomdb.bean.SystemNotificationMessage;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements SystemNotificationMessageDao; every method shares the single database handle and the
 * two write adapters below, so their statements stay tied to that database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SystemNotificationMessageDao_Impl implements SystemNotificationMessageDao {
  // Database that runs every statement here; transactions for writes and invalidation tracking for
  // the Flowable reads both go through it.
  private final RoomDatabase __db;

  // Built once and reused by every insert call, so the INSERT text and its binding order are fixed
  // for the life of this object.
  private final EntityInsertionAdapter<SystemNotificationMessage> __insertionAdapterOfSystemNotificationMessage;

  // Built once and reused by every update call; it locates each row by its current id, which is
  // bound as the final parameter.
  private final EntityDeletionOrUpdateAdapter<SystemNotificationMessage> __updateAdapterOfSystemNotificationMessage;

  // Expects the database that owns the SystemNotificationMessage table; nothing is queried here,
  // only the two adapters are prepared.
  public SystemNotificationMessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds one entity per row; the parameter numbers in bind must follow the column order in
    // createQuery exactly, or values land in the wrong columns.
    this.__insertionAdapterOfSystemNotificationMessage = new EntityInsertionAdapter<SystemNotificationMessage>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes NULL when the bound id is 0, so an entity built with id 0 is stored
        // with a NULL id, which SQLite replaces with a fresh row id when id is the integer primary
        // key. OR ABORT makes a conflict such as a duplicate id throw instead of replacing the
        // existing row.
        return "INSERT OR ABORT INTO `SystemNotificationMessage` (`id`,`accountLoginType`,`userID`,`sub_type`,`message_title`,`time`,`notic_type`,`jobListId`,`jobListTitle`,`alreadyRead`,`message`,`job_card`,`carefully_chosencs`,`open_url`,`job_id`,`job_title`,`apply_id`,`task_id`,`task_title`,`auto_reply`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SystemNotificationMessage value) {
        // Parameters 1 to 20 follow the column list in createQuery; each nullable String is bound
        // as SQL NULL when absent, because bindString cannot take null.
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
        if (value.getSub_type() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSub_type());
        }
        if (value.getMessage_title() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMessage_title());
        }
        // Primitive fields such as time and notic_type cannot be null, so they are bound directly
        // as integers with no null check.
        stmt.bindLong(6, value.getTime());
        stmt.bindLong(7, value.getNotic_type());
        stmt.bindLong(8, value.getJobListId());
        if (value.getJobListTitle() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getJobListTitle());
        }
        // alreadyRead is stored as an integer; the unread-count queries below count only rows
        // where it is 0.
        stmt.bindLong(10, value.getAlreadyRead());
        if (value.getMessage() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMessage());
        }
        // The job card object is turned into a String by a static converter call; if the converter
        // yields null, the column gets NULL.
        final String _tmp = PostCardConverter.converter(value.getJob_card());
        if (_tmp == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp);
        }
        // Same conversion for the carefully_chosencs object, with its own converter; a null result
        // becomes NULL in column 13.
        final String _tmp_1 = CarefullyChosencsBeanConverter.converter(value.getCarefully_chosencs());
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_1);
        }
        if (value.getOpen_url() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getOpen_url());
        }
        stmt.bindLong(15, value.getJob_id());
        if (value.getJob_title() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getJob_title());
        }
        stmt.bindLong(17, value.getApply_id());
        stmt.bindLong(18, value.getTask_id());
        if (value.getTask_title() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getTask_title());
        }
        // auto_reply is converted last, into parameter 20, which must stay the final column of the
        // insert list.
        final String _tmp_2 = AutoReplyBeanConverter.converter(value.getAuto_reply());
        if (_tmp_2 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_2);
        }
      }
    };
    // Uses the same twenty-column binding as the insert adapter and adds one parameter for the
    // WHERE clause.
    this.__updateAdapterOfSystemNotificationMessage = new EntityDeletionOrUpdateAdapter<SystemNotificationMessage>(__db) {
      @Override
      public String createQuery() {
        // The SET list also writes id, but since WHERE matches that same id the key keeps its
        // value; an entity whose id matches no row changes nothing and raises no error.
        return "UPDATE OR ABORT `SystemNotificationMessage` SET `id` = ?,`accountLoginType` = ?,`userID` = ?,`sub_type` = ?,`message_title` = ?,`time` = ?,`notic_type` = ?,`jobListId` = ?,`jobListTitle` = ?,`alreadyRead` = ?,`message` = ?,`job_card` = ?,`carefully_chosencs` = ?,`open_url` = ?,`job_id` = ?,`job_title` = ?,`apply_id` = ?,`task_id` = ?,`task_title` = ?,`auto_reply` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SystemNotificationMessage value) {
        // Parameters 1 to 20 mirror the insert binding, so a change to the column set must be made
        // in both adapters.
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
        if (value.getSub_type() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSub_type());
        }
        if (value.getMessage_title() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMessage_title());
        }
        stmt.bindLong(6, value.getTime());
        stmt.bindLong(7, value.getNotic_type());
        stmt.bindLong(8, value.getJobListId());
        if (value.getJobListTitle() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getJobListTitle());
        }
        stmt.bindLong(10, value.getAlreadyRead());
        if (value.getMessage() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMessage());
        }
        final String _tmp = PostCardConverter.converter(value.getJob_card());
        if (_tmp == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp);
        }
        final String _tmp_1 = CarefullyChosencsBeanConverter.converter(value.getCarefully_chosencs());
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_1);
        }
        if (value.getOpen_url() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getOpen_url());
        }
        stmt.bindLong(15, value.getJob_id());
        if (value.getJob_title() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getJob_title());
        }
        stmt.bindLong(17, value.getApply_id());
        stmt.bindLong(18, value.getTask_id());
        if (value.getTask_title() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getTask_title());
        }
        final String _tmp_2 = AutoReplyBeanConverter.converter(value.getAuto_reply());
        if (_tmp_2 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_2);
        }
        // The 21st parameter fills `WHERE id = ?`; the entity's current id selects which row is
        // overwritten.
        stmt.bindLong(21, value.getId());
      }
    };
  }

  // Returns a Completable that inserts all given entities in one transaction once it is
  // subscribed; each new subscription inserts them again.
  @Override
  public Completable insert(final SystemNotificationMessage... news) {
    // fromCallable defers the work, so nothing touches the database until a subscriber arrives,
    // and the work runs on whatever scheduler the caller subscribes on.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Wrapping the batch in a transaction makes it all-or-nothing: if one row aborts on a
        // conflict, the rows before it in the same call are rolled back too.
        __db.beginTransaction();
        try {
          // Runs the INSERT once per entity in array order; a conflict throws here and skips
          // setTransactionSuccessful.
          __insertionAdapterOfSystemNotificationMessage.insert(news);
          // Reached only when every row went in; without this mark, endTransaction rolls the whole
          // batch back.
          __db.setTransactionSuccessful();
          return null;
        } finally {
          // Always ends the transaction, committing only when it was marked successful, so a
          // failed insert leaves the table unchanged and the Completable signals the exception.
          __db.endTransaction();
        }
      }
    });
  }

  // Returns a Completable that overwrites each given entity's row by id inside one transaction;
  // the write also triggers the Flowable queries below to run again.
  @Override
  public Completable updateNotifications(final SystemNotificationMessage... news) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the UPDATE once per entity; its count of changed rows is not
          // returned, so entities whose id is absent pass silently.
          __updateAdapterOfSystemNotificationMessage.handleMultiple(news);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Returns every row whose sub_type is not '206' for one account login type and user ID, newest
  // first, as a one-shot Maybe.
  @Override
  public Maybe<List<SystemNotificationMessage>> getAllSystemNotificationMessagesFlowable(
      String accountLoginType, String userID) {
    // Rows whose sub_type is NULL match neither this filter nor the '206' filter, because a
    // comparison with NULL is never true in SQL. The same holds for the arguments: passing a null
    // account login type or user ID binds NULL and returns no rows.
    final String _sql = "SELECT * FROM SystemNotificationMessage where sub_type != '206' AND accountLoginType == ? AND userID == ? ORDER BY time DESC";
    // The statement is acquired and bound once, here, rather than inside the callable, so it is
    // shared by every run of that callable until it is released.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Parameter 1 is accountLoginType and parameter 2 is userID, in the order they appear in the
    // SQL text.
    if (accountLoginType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountLoginType);
    }
    _argIndex = 2;
    if (userID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userID);
    }
    // Maybe.fromCallable succeeds with the returned list; since the list is never null,
    // subscribers get a list that is empty when no rows match.
    return Maybe.fromCallable(new Callable<List<SystemNotificationMessage>>() {
      @Override
      public List<SystemNotificationMessage> call() throws Exception {
        // Runs the bound query; false means the cursor is not copied, and null means the query
        // cannot be cancelled.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop; a missing column throws
          // immediately rather than reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAccountLoginType = CursorUtil.getColumnIndexOrThrow(_cursor, "accountLoginType");
          final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
          final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_type");
          final int _cursorIndexOfMessageTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "message_title");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfNoticType = CursorUtil.getColumnIndexOrThrow(_cursor, "notic_type");
          final int _cursorIndexOfJobListId = CursorUtil.getColumnIndexOrThrow(_cursor, "jobListId");
          final int _cursorIndexOfJobListTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "jobListTitle");
          final int _cursorIndexOfAlreadyRead = CursorUtil.getColumnIndexOrThrow(_cursor, "alreadyRead");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfJobCard = CursorUtil.getColumnIndexOrThrow(_cursor, "job_card");
          final int _cursorIndexOfCarefullyChosencs = CursorUtil.getColumnIndexOrThrow(_cursor, "carefully_chosencs");
          final int _cursorIndexOfOpenUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "open_url");
          final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "job_id");
          final int _cursorIndexOfJobTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "job_title");
          final int _cursorIndexOfApplyId = CursorUtil.getColumnIndexOrThrow(_cursor, "apply_id");
          final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "task_id");
          final int _cursorIndexOfTaskTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "task_title");
          final int _cursorIndexOfAutoReply = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_reply");
          // Sizing the list to the cursor's row count avoids regrowing it while the rows are
          // copied.
          final List<SystemNotificationMessage> _result = new ArrayList<SystemNotificationMessage>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SystemNotificationMessage _item;
            _item = new SystemNotificationMessage();
            // id is read as an int even though it is bound with bindLong, so a stored id beyond
            // the int range would not survive the round trip.
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setAccountLoginType(_cursor.isNull(_cursorIndexOfAccountLoginType) ? null : _cursor.getString(_cursorIndexOfAccountLoginType));
            _item.setUserID(_cursor.isNull(_cursorIndexOfUserID) ? null : _cursor.getString(_cursorIndexOfUserID));
            _item.setSub_type(_cursor.isNull(_cursorIndexOfSubType) ? null : _cursor.getString(_cursorIndexOfSubType));
            _item.setMessage_title(_cursor.isNull(_cursorIndexOfMessageTitle) ? null : _cursor.getString(_cursorIndexOfMessageTitle));
            // Primitive columns are read without an isNull check; a NULL stored in one of them
            // comes back as 0.
            _item.setTime(_cursor.getLong(_cursorIndexOfTime));
            _item.setNotic_type(_cursor.getInt(_cursorIndexOfNoticType));
            _item.setJobListId(_cursor.getInt(_cursorIndexOfJobListId));
            _item.setJobListTitle(_cursor.isNull(_cursorIndexOfJobListTitle) ? null : _cursor.getString(_cursorIndexOfJobListTitle));
            _item.setAlreadyRead(_cursor.getInt(_cursorIndexOfAlreadyRead));
            _item.setMessage(_cursor.isNull(_cursorIndexOfMessage) ? null : _cursor.getString(_cursorIndexOfMessage));
            final String _tmp;
            // Nullable text is checked first so that a NULL column becomes a null String rather
            // than whatever getString returns for NULL.
            _tmp = _cursor.isNull(_cursorIndexOfJobCard) ? null : _cursor.getString(_cursorIndexOfJobCard);
            // revert undoes the converter used when the row was written, turning the stored string
            // back into the job card object.
            _item.setJob_card(PostCardConverter.revert(_tmp));
            final String _tmp_1;
            _tmp_1 = _cursor.isNull(_cursorIndexOfCarefullyChosencs) ? null : _cursor.getString(_cursorIndexOfCarefullyChosencs);
            _item.setCarefully_chosencs(CarefullyChosencsBeanConverter.revert(_tmp_1));
            _item.setOpen_url(_cursor.isNull(_cursorIndexOfOpenUrl) ? null : _cursor.getString(_cursorIndexOfOpenUrl));
            _item.setJob_id(_cursor.getLong(_cursorIndexOfJobId));
            _item.setJob_title(_cursor.isNull(_cursorIndexOfJobTitle) ? null : _cursor.getString(_cursorIndexOfJobTitle));
            _item.setApply_id(_cursor.getLong(_cursorIndexOfApplyId));
            _item.setTask_id(_cursor.getLong(_cursorIndexOfTaskId));
            _item.setTask_title(_cursor.isNull(_cursorIndexOfTaskTitle) ? null : _cursor.getString(_cursorIndexOfTaskTitle));
            final String _tmp_2;
            _tmp_2 = _cursor.isNull(_cursorIndexOfAutoReply) ? null : _cursor.getString(_cursorIndexOfAutoReply);
            _item.setAuto_reply(AutoReplyBeanConverter.revert(_tmp_2));
            _result.add(_item);
          }
          // Every matching row has been copied into a plain object, so the list stays valid after
          // the cursor is closed.
          return _result;
        } finally {
          // Closing in finally releases the cursor even when a column lookup or a converter
          // throws.
          _cursor.close();
        }
      }

      // Gives the shared statement back to Room's pool only when this callable is garbage
      // collected, because the statement must outlive each individual run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the newest row whose sub_type is not '206' for the given account and user as a list of
  // zero or one item, and emits again after each change to the table.
  @Override
  public Flowable<List<SystemNotificationMessage>> getNewSystemNotificationMessagesFlowable(
      String accountLoginType, String userID) {
    // ORDER BY time DESC with LIMIT 1 keeps only the latest row. For example, with matching rows
    // at times 100 and 300 the list holds the 300 row, and with no matching rows it is empty.
    final String _sql = "SELECT  * FROM SystemNotificationMessage  where sub_type != '206' AND accountLoginType == ? AND userID == ? ORDER BY time DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (accountLoginType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountLoginType);
    }
    _argIndex = 2;
    if (userID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userID);
    }
    // createFlowable runs the callable once on subscription and again each time the
    // SystemNotificationMessage table is invalidated, for instance by the insert or update above.
    // Each run reuses the same bound statement.
    return RxRoom.createFlowable(__db, false, new String[]{"SystemNotificationMessage"}, new Callable<List<SystemNotificationMessage>>() {
      @Override
      public List<SystemNotificationMessage> call() throws Exception {
        // The same column-by-column mapping as the Maybe query above; only the SQL differs, so all
        // six queries must change together if a column is added.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAccountLoginType = CursorUtil.getColumnIndexOrThrow(_cursor, "accountLoginType");
          final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
          final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_type");
          final int _cursorIndexOfMessageTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "message_title");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfNoticType = CursorUtil.getColumnIndexOrThrow(_cursor, "notic_type");
          final int _cursorIndexOfJobListId = CursorUtil.getColumnIndexOrThrow(_cursor, "jobListId");
          final int _cursorIndexOfJobListTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "jobListTitle");
          final int _cursorIndexOfAlreadyRead = CursorUtil.getColumnIndexOrThrow(_cursor, "alreadyRead");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfJobCard = CursorUtil.getColumnIndexOrThrow(_cursor, "job_card");
          final int _cursorIndexOfCarefullyChosencs = CursorUtil.getColumnIndexOrThrow(_cursor, "carefully_chosencs");
          final int _cursorIndexOfOpenUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "open_url");
          final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "job_id");
          final int _cursorIndexOfJobTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "job_title");
          final int _cursorIndexOfApplyId = CursorUtil.getColumnIndexOrThrow(_cursor, "apply_id");
          final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "task_id");
          final int _cursorIndexOfTaskTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "task_title");
          final int _cursorIndexOfAutoReply = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_reply");
          // With LIMIT 1, the list starts with room for at most one row.
          final List<SystemNotificationMessage> _result = new ArrayList<SystemNotificationMessage>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SystemNotificationMessage _item;
            _item = new SystemNotificationMessage();
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setAccountLoginType(_cursor.isNull(_cursorIndexOfAccountLoginType) ? null : _cursor.getString(_cursorIndexOfAccountLoginType));
            _item.setUserID(_cursor.isNull(_cursorIndexOfUserID) ? null : _cursor.getString(_cursorIndexOfUserID));
            _item.setSub_type(_cursor.isNull(_cursorIndexOfSubType) ? null : _cursor.getString(_cursorIndexOfSubType));
            _item.setMessage_title(_cursor.isNull(_cursorIndexOfMessageTitle) ? null : _cursor.getString(_cursorIndexOfMessageTitle));
            _item.setTime(_cursor.getLong(_cursorIndexOfTime));
            _item.setNotic_type(_cursor.getInt(_cursorIndexOfNoticType));
            _item.setJobListId(_cursor.getInt(_cursorIndexOfJobListId));
            _item.setJobListTitle(_cursor.isNull(_cursorIndexOfJobListTitle) ? null : _cursor.getString(_cursorIndexOfJobListTitle));
            _item.setAlreadyRead(_cursor.getInt(_cursorIndexOfAlreadyRead));
            _item.setMessage(_cursor.isNull(_cursorIndexOfMessage) ? null : _cursor.getString(_cursorIndexOfMessage));
            final String _tmp;
            _tmp = _cursor.isNull(_cursorIndexOfJobCard) ? null : _cursor.getString(_cursorIndexOfJobCard);
            // The job card is rebuilt from its stored string through the same static converter
            // pair used on write.
            _item.setJob_card(PostCardConverter.revert(_tmp));
            final String _tmp_1;
            _tmp_1 = _cursor.isNull(_cursorIndexOfCarefullyChosencs) ? null : _cursor.getString(_cursorIndexOfCarefullyChosencs);
            _item.setCarefully_chosencs(CarefullyChosencsBeanConverter.revert(_tmp_1));
            _item.setOpen_url(_cursor.isNull(_cursorIndexOfOpenUrl) ? null : _cursor.getString(_cursorIndexOfOpenUrl));
            _item.setJob_id(_cursor.getLong(_cursorIndexOfJobId));
            _item.setJob_title(_cursor.isNull(_cursorIndexOfJobTitle) ? null : _cursor.getString(_cursorIndexOfJobTitle));
            _item.setApply_id(_cursor.getLong(_cursorIndexOfApplyId));
            _item.setTask_id(_cursor.getLong(_cursorIndexOfTaskId));
            _item.setTask_title(_cursor.isNull(_cursorIndexOfTaskTitle) ? null : _cursor.getString(_cursorIndexOfTaskTitle));
            final String _tmp_2;
            _tmp_2 = _cursor.isNull(_cursorIndexOfAutoReply) ? null : _cursor.getString(_cursorIndexOfAutoReply);
            _item.setAuto_reply(AutoReplyBeanConverter.revert(_tmp_2));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the shared statement once the Flowable's callable is collected, which happens
      // only after the stream no longer holds it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits how many rows whose sub_type is not '206' are unread (alreadyRead == 0) for the account
  // and user, and emits again after every change to the table.
  @Override
  public Flowable<Integer> getSystemNotificationUnreadCountFlowable(String accountLoginType,
      String userID) {
    // COUNT(*) always produces one row. For example, three matching rows with alreadyRead values
    // 0, 1 and 0 give 2; after updateNotifications marks one of them read, the stream re-queries
    // and emits 1.
    final String _sql = "SELECT Count(*) FROM SystemNotificationMessage  where sub_type != '206' AND accountLoginType == ? AND userID == ? AND alreadyRead == 0  ORDER BY time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (accountLoginType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountLoginType);
    }
    _argIndex = 2;
    if (userID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userID);
    }
    // Observes the same table as the list queries, so counts and lists refresh together after any
    // write through this DAO.
    return RxRoom.createFlowable(__db, false, new String[]{"SystemNotificationMessage"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // Reads column 0 of the single aggregate row, falling back to null if the cursor is
          // empty or the value is NULL.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              // getInt narrows the count to an int, which is enough for row counts of this table.
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the statement to the pool only when the callable is collected, for the same reason
      // as the other streams.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the newest row whose sub_type equals '206' for the account and user, as a list of zero
  // or one item, and refreshes on every table change.
  @Override
  public Flowable<List<SystemNotificationMessage>> getNewCarefullyChosencFlowable(
      String accountLoginType, String userID) {
    // This is the opposite filter to the notification queries; together they split the non-NULL
    // sub_type rows into two groups, and LIMIT 1 keeps only the latest one.
    final String _sql = "SELECT  * FROM SystemNotificationMessage where sub_type == '206' AND accountLoginType == ? AND userID == ? ORDER BY time DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (accountLoginType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountLoginType);
    }
    _argIndex = 2;
    if (userID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userID);
    }
    // Re-runs on each invalidation of the table, so a new '206' row inserted later is emitted
    // without resubscribing.
    return RxRoom.createFlowable(__db, false, new String[]{"SystemNotificationMessage"}, new Callable<List<SystemNotificationMessage>>() {
      @Override
      public List<SystemNotificationMessage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAccountLoginType = CursorUtil.getColumnIndexOrThrow(_cursor, "accountLoginType");
          final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
          final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_type");
          final int _cursorIndexOfMessageTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "message_title");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfNoticType = CursorUtil.getColumnIndexOrThrow(_cursor, "notic_type");
          final int _cursorIndexOfJobListId = CursorUtil.getColumnIndexOrThrow(_cursor, "jobListId");
          final int _cursorIndexOfJobListTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "jobListTitle");
          final int _cursorIndexOfAlreadyRead = CursorUtil.getColumnIndexOrThrow(_cursor, "alreadyRead");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfJobCard = CursorUtil.getColumnIndexOrThrow(_cursor, "job_card");
          final int _cursorIndexOfCarefullyChosencs = CursorUtil.getColumnIndexOrThrow(_cursor, "carefully_chosencs");
          final int _cursorIndexOfOpenUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "open_url");
          final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "job_id");
          final int _cursorIndexOfJobTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "job_title");
          final int _cursorIndexOfApplyId = CursorUtil.getColumnIndexOrThrow(_cursor, "apply_id");
          final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "task_id");
          final int _cursorIndexOfTaskTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "task_title");
          final int _cursorIndexOfAutoReply = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_reply");
          // The list holds at most one item because of LIMIT 1.
          final List<SystemNotificationMessage> _result = new ArrayList<SystemNotificationMessage>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SystemNotificationMessage _item;
            _item = new SystemNotificationMessage();
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setAccountLoginType(_cursor.isNull(_cursorIndexOfAccountLoginType) ? null : _cursor.getString(_cursorIndexOfAccountLoginType));
            _item.setUserID(_cursor.isNull(_cursorIndexOfUserID) ? null : _cursor.getString(_cursorIndexOfUserID));
            _item.setSub_type(_cursor.isNull(_cursorIndexOfSubType) ? null : _cursor.getString(_cursorIndexOfSubType));
            _item.setMessage_title(_cursor.isNull(_cursorIndexOfMessageTitle) ? null : _cursor.getString(_cursorIndexOfMessageTitle));
            _item.setTime(_cursor.getLong(_cursorIndexOfTime));
            _item.setNotic_type(_cursor.getInt(_cursorIndexOfNoticType));
            _item.setJobListId(_cursor.getInt(_cursorIndexOfJobListId));
            _item.setJobListTitle(_cursor.isNull(_cursorIndexOfJobListTitle) ? null : _cursor.getString(_cursorIndexOfJobListTitle));
            _item.setAlreadyRead(_cursor.getInt(_cursorIndexOfAlreadyRead));
            _item.setMessage(_cursor.isNull(_cursorIndexOfMessage) ? null : _cursor.getString(_cursorIndexOfMessage));
            final String _tmp;
            _tmp = _cursor.isNull(_cursorIndexOfJobCard) ? null : _cursor.getString(_cursorIndexOfJobCard);
            _item.setJob_card(PostCardConverter.revert(_tmp));
            final String _tmp_1;
            _tmp_1 = _cursor.isNull(_cursorIndexOfCarefullyChosencs) ? null : _cursor.getString(_cursorIndexOfCarefullyChosencs);
            _item.setCarefully_chosencs(CarefullyChosencsBeanConverter.revert(_tmp_1));
            _item.setOpen_url(_cursor.isNull(_cursorIndexOfOpenUrl) ? null : _cursor.getString(_cursorIndexOfOpenUrl));
            _item.setJob_id(_cursor.getLong(_cursorIndexOfJobId));
            _item.setJob_title(_cursor.isNull(_cursorIndexOfJobTitle) ? null : _cursor.getString(_cursorIndexOfJobTitle));
            _item.setApply_id(_cursor.getLong(_cursorIndexOfApplyId));
            _item.setTask_id(_cursor.getLong(_cursorIndexOfTaskId));
            _item.setTask_title(_cursor.isNull(_cursorIndexOfTaskTitle) ? null : _cursor.getString(_cursorIndexOfTaskTitle));
            final String _tmp_2;
            _tmp_2 = _cursor.isNull(_cursorIndexOfAutoReply) ? null : _cursor.getString(_cursorIndexOfAutoReply);
            _item.setAuto_reply(AutoReplyBeanConverter.revert(_tmp_2));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Keeps the bound statement alive for as long as the Flowable can re-run its query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns every row whose sub_type equals '206' for the account and user, newest first, as a
  // one-shot Maybe that does not refresh.
  @Override
  public Maybe<List<SystemNotificationMessage>> getAllCarefullyChosencsFlowable(
      String accountLoginType, String userID) {
    // A null account login type or user ID binds NULL, and `== NULL` never matches, so such a call
    // yields an empty list.
    final String _sql = "SELECT  * FROM SystemNotificationMessage  where sub_type == '206'  AND accountLoginType == ? AND userID == ? ORDER BY time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (accountLoginType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountLoginType);
    }
    _argIndex = 2;
    if (userID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userID);
    }
    // Runs once per subscription and succeeds with a list that may be empty; later inserts are not
    // reflected unless the caller subscribes again.
    return Maybe.fromCallable(new Callable<List<SystemNotificationMessage>>() {
      @Override
      public List<SystemNotificationMessage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAccountLoginType = CursorUtil.getColumnIndexOrThrow(_cursor, "accountLoginType");
          final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
          final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_type");
          final int _cursorIndexOfMessageTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "message_title");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfNoticType = CursorUtil.getColumnIndexOrThrow(_cursor, "notic_type");
          final int _cursorIndexOfJobListId = CursorUtil.getColumnIndexOrThrow(_cursor, "jobListId");
          final int _cursorIndexOfJobListTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "jobListTitle");
          final int _cursorIndexOfAlreadyRead = CursorUtil.getColumnIndexOrThrow(_cursor, "alreadyRead");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfJobCard = CursorUtil.getColumnIndexOrThrow(_cursor, "job_card");
          final int _cursorIndexOfCarefullyChosencs = CursorUtil.getColumnIndexOrThrow(_cursor, "carefully_chosencs");
          final int _cursorIndexOfOpenUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "open_url");
          final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "job_id");
          final int _cursorIndexOfJobTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "job_title");
          final int _cursorIndexOfApplyId = CursorUtil.getColumnIndexOrThrow(_cursor, "apply_id");
          final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "task_id");
          final int _cursorIndexOfTaskTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "task_title");
          final int _cursorIndexOfAutoReply = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_reply");
          // Rows are appended in cursor order, so the list keeps the newest-first order from the
          // SQL.
          final List<SystemNotificationMessage> _result = new ArrayList<SystemNotificationMessage>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SystemNotificationMessage _item;
            _item = new SystemNotificationMessage();
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setAccountLoginType(_cursor.isNull(_cursorIndexOfAccountLoginType) ? null : _cursor.getString(_cursorIndexOfAccountLoginType));
            _item.setUserID(_cursor.isNull(_cursorIndexOfUserID) ? null : _cursor.getString(_cursorIndexOfUserID));
            _item.setSub_type(_cursor.isNull(_cursorIndexOfSubType) ? null : _cursor.getString(_cursorIndexOfSubType));
            _item.setMessage_title(_cursor.isNull(_cursorIndexOfMessageTitle) ? null : _cursor.getString(_cursorIndexOfMessageTitle));
            _item.setTime(_cursor.getLong(_cursorIndexOfTime));
            _item.setNotic_type(_cursor.getInt(_cursorIndexOfNoticType));
            _item.setJobListId(_cursor.getInt(_cursorIndexOfJobListId));
            _item.setJobListTitle(_cursor.isNull(_cursorIndexOfJobListTitle) ? null : _cursor.getString(_cursorIndexOfJobListTitle));
            _item.setAlreadyRead(_cursor.getInt(_cursorIndexOfAlreadyRead));
            _item.setMessage(_cursor.isNull(_cursorIndexOfMessage) ? null : _cursor.getString(_cursorIndexOfMessage));
            final String _tmp;
            _tmp = _cursor.isNull(_cursorIndexOfJobCard) ? null : _cursor.getString(_cursorIndexOfJobCard);
            _item.setJob_card(PostCardConverter.revert(_tmp));
            final String _tmp_1;
            _tmp_1 = _cursor.isNull(_cursorIndexOfCarefullyChosencs) ? null : _cursor.getString(_cursorIndexOfCarefullyChosencs);
            _item.setCarefully_chosencs(CarefullyChosencsBeanConverter.revert(_tmp_1));
            _item.setOpen_url(_cursor.isNull(_cursorIndexOfOpenUrl) ? null : _cursor.getString(_cursorIndexOfOpenUrl));
            _item.setJob_id(_cursor.getLong(_cursorIndexOfJobId));
            _item.setJob_title(_cursor.isNull(_cursorIndexOfJobTitle) ? null : _cursor.getString(_cursorIndexOfJobTitle));
            _item.setApply_id(_cursor.getLong(_cursorIndexOfApplyId));
            _item.setTask_id(_cursor.getLong(_cursorIndexOfTaskId));
            _item.setTask_title(_cursor.isNull(_cursorIndexOfTaskTitle) ? null : _cursor.getString(_cursorIndexOfTaskTitle));
            final String _tmp_2;
            _tmp_2 = _cursor.isNull(_cursorIndexOfAutoReply) ? null : _cursor.getString(_cursorIndexOfAutoReply);
            _item.setAuto_reply(AutoReplyBeanConverter.revert(_tmp_2));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released when the callable is collected, not when the Maybe finishes.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the number of unread rows whose sub_type equals '206' for the account and user, and
  // emits a fresh count after each table change.
  @Override
  public Flowable<Integer> getCarefullyChosencUnreadCountFlowable(String accountLoginType,
      String userID) {
    // Counts only rows with alreadyRead == 0, so marking a row read through updateNotifications
    // lowers the next emitted value by one.
    final String _sql = "SELECT Count(*) FROM SystemNotificationMessage  where sub_type == '206' AND accountLoginType == ? AND userID == ? AND alreadyRead == 0  ORDER BY time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (accountLoginType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountLoginType);
    }
    _argIndex = 2;
    if (userID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userID);
    }
    // Watches the same table as every other stream here, so any insert or update makes this count
    // run again.
    return RxRoom.createFlowable(__db, false, new String[]{"SystemNotificationMessage"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // The single aggregate row is read at column 0; an empty cursor or a NULL value gives
          // null.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Keeps the statement until the callable is collected, since the Flowable may run the count
      // many times.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // The converter classes are called through static methods, so no converter instances have to be
  // supplied to the database for this DAO, and the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Implements ErrorDao over a RoomDatabase that holds an errors table. The write methods insert an
 * ErrorEntity, delete all rows, delete rows older than a time, or mark one row published. Each
 * write first checks it is not inside a suspending transaction, then runs in its own transaction
 * that commits only if the statement returns normally. The reads return RxJava Flowables that
 * rerun their query whenever Room sees the errors table change, so writes through this class push
 * fresh counts and lists to subscribers. Times pass through DateConverter as longs in both
 * directions.
 */
package com.welredor.android.errorreporting.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welredor.android.common.room.converters.DateConverter;
import com.welredor.android.errorreporting.db.model.ErrorEntity;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ErrorDao_Impl implements ErrorDao {
  private final RoomDatabase __db;

  // Binds an ErrorEntity to the eleven-column insert. It is reused for every call to reportError.
  private final EntityInsertionAdapter<ErrorEntity> __insertionAdapterOfErrorEntity;

  // Each shared statement is compiled once and handed out by acquire. It must be given back with
  // release, which the methods below do in their finally blocks.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllErrors;

  private final SharedSQLiteStatement __preparedStmtOfDropErrors;

  private final SharedSQLiteStatement __preparedStmtOfSetReported;

  public ErrorDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfErrorEntity = new EntityInsertionAdapter<ErrorEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, so the database can assign the key. With OR
        // ABORT, a constraint violation throws instead of replacing the existing row.
        return "INSERT OR ABORT INTO `errors` (`id`,`time`,`published`,`userId`,`domain`,`url`,`referrer`,`errorMessage`,`stackTrace`,`additionalDetails`,`userAgent`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ErrorEntity value) {
        stmt.bindLong(1, value.getId());
        final long _tmp;
        // The same DateConverter long is used by dropErrors and countErrors, so their time
        // comparisons match what was stored.
        _tmp = DateConverter.dateToTimestamp(value.getTime());
        stmt.bindLong(2, _tmp);
        // Stored as 1 or 0. setReported writes 1, and unpublishedErrors selects rows with 0.
        stmt.bindLong(3, value.getPublished() ? 1L : 0L);
        // Each nullable string binds NULL explicitly. Positions 4 to 11 follow the column order of
        // the insert list.
        if (value.getUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserId());
        }
        if (value.getDomain() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDomain());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUrl());
        }
        if (value.getReferrer() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getReferrer());
        }
        if (value.getErrorMessage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getErrorMessage());
        }
        if (value.getStackTrace() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStackTrace());
        }
        if (value.getAdditionalDetails() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAdditionalDetails());
        }
        if (value.getUserAgent() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUserAgent());
        }
      }
    };
    this.__preparedStmtOfDeleteAllErrors = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n"
                + "        DELETE FROM errors\n"
                + "    ";
        return _query;
      }
    };
    this.__preparedStmtOfDropErrors = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes rows whose time is strictly before the bound value. With fromTime at 1000, a row
        // at 999 goes and a row at 1000 stays.
        final String _query = "\n"
                + "        DELETE FROM errors\n"
                + "        WHERE id IN ( SELECT id\n"
                + "                      FROM errors\n"
                + "                      WHERE time < ?)\n"
                + "    ";
        return _query;
      }
    };
    this.__preparedStmtOfSetReported = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Marks one row published. An id with no row changes nothing and raises no error.
        final String _query = "\n"
                + "        UPDATE errors SET published = 1\n"
                + "        WHERE id = ?\n"
                + "        ";
        return _query;
      }
    };
  }

  @Override
  public long reportError(final ErrorEntity error) {
    // Throws if the thread is inside a suspending transaction, before any work starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id. The commit is flagged only after the insert succeeds, so an
      // exception leaves the transaction to roll back in endTransaction.
      long _result = __insertionAdapterOfErrorEntity.insertAndReturnId(error);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllErrors() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released after endTransaction in finally, so the
    // statement returns to the pool even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllErrors.acquire();
    __db.beginTransaction();
    try {
      // Removes every row, published or not.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllErrors.release(_stmt);
    }
  }

  @Override
  public void dropErrors(final Date fromTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDropErrors.acquire();
    int _argIndex = 1;
    final long _tmp;
    _tmp = DateConverter.dateToTimestamp(fromTime);
    // The query has one placeholder, so index 1 is the cutoff timestamp.
    _stmt.bindLong(_argIndex, _tmp);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDropErrors.release(_stmt);
    }
  }

  @Override
  public void setReported(final long errorId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetReported.acquire();
    int _argIndex = 1;
    // Binds the single WHERE id placeholder.
    _stmt.bindLong(_argIndex, errorId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetReported.release(_stmt);
    }
  }

  @Override
  public Flowable<Integer> countErrors(final Date fromTime) {
    final String _sql = "\n"
            + "        SELECT count(*) FROM errors\n"
            + "        WHERE time >= ?\n"
            + "        ";
    // A pooled query with one argument slot. It is bound once here, so every rerun of the Flowable
    // uses the same fromTime.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final long _tmp;
    _tmp = DateConverter.dateToTimestamp(fromTime);
    _statement.bindLong(_argIndex, _tmp);
    // false means no transaction around the read. Listing errors makes any write to that table,
    // including the methods above, rerun this query.
    return RxRoom.createFlowable(__db, false, new String[]{"errors"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // count(*) returns one row, so the result is the number of rows at or after fromTime.
          // Example: rows at 900, 1000 and 1100 with fromTime 1000 give 2.
          if(_cursor.moveToFirst()) {
            final Integer _tmp_1;
            if (_cursor.isNull(0)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(0);
            }
            _result = _tmp_1;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released here, not in call, because call runs again on every table
      // change.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<ErrorEntity>> unpublishedErrors() {
    final String _sql = "\n"
            + "        SELECT * FROM errors\n"
            + "        WHERE published = 0\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // true wraps each rerun in a transaction, which call opens itself, so all rows come from one
    // consistent read.
    return RxRoom.createFlowable(__db, true, new String[]{"errors"}, new Callable<List<ErrorEntity>>() {
      @Override
      public List<ErrorEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Column positions are looked up by name once per run and throw if a column is absent,
            // so the code does not depend on the column order of SELECT *.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "published");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "domain");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfReferrer = CursorUtil.getColumnIndexOrThrow(_cursor, "referrer");
            final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMessage");
            final int _cursorIndexOfStackTrace = CursorUtil.getColumnIndexOrThrow(_cursor, "stackTrace");
            final int _cursorIndexOfAdditionalDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalDetails");
            final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "userAgent");
            // Sized from the row count so the list does not grow while filling.
            final List<ErrorEntity> _result = new ArrayList<>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final ErrorEntity _item;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final Date _tmpTime;
              final long _tmp;
              _tmp = _cursor.getLong(_cursorIndexOfTime);
              // Turns the stored long back into a Date, the reverse of the conversion on insert.
              _tmpTime = DateConverter.fromTimestamp(_tmp);
              final boolean _tmpPublished;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfPublished);
              // Any nonzero value reads as published.
              _tmpPublished = _tmp_1 != 0;
              final String _tmpUserId;
              // getString gives null for NULL columns, matching the bindNull calls on insert.
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
              final String _tmpDomain;
              _tmpDomain = _cursor.getString(_cursorIndexOfDomain);
              final String _tmpUrl;
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
              final String _tmpReferrer;
              _tmpReferrer = _cursor.getString(_cursorIndexOfReferrer);
              final String _tmpErrorMessage;
              _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
              final String _tmpStackTrace;
              _tmpStackTrace = _cursor.getString(_cursorIndexOfStackTrace);
              final String _tmpAdditionalDetails;
              _tmpAdditionalDetails = _cursor.getString(_cursorIndexOfAdditionalDetails);
              final String _tmpUserAgent;
              _tmpUserAgent = _cursor.getString(_cursorIndexOfUserAgent);
              _item = new ErrorEntity(_tmpId,_tmpTime,_tmpPublished,_tmpUserId,_tmpDomain,_tmpUrl,_tmpReferrer,_tmpErrorMessage,_tmpStackTrace,_tmpAdditionalDetails,_tmpUserAgent);
              _result.add(_item);
            }
            // Marks the read-only transaction successful so endTransaction closes it without a
            // rollback.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}

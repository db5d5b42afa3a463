/*
 * Room data access for the debug logger: inserts events and sending timestamps, deletes events by
 * row id or by creation-time range, and reads events back. Each write runs in its own transaction.
 * The insert statements come from adapters built once in the constructor, which bind entity fields
 * by position, and both deletes share the execute helper. Event reads map rows in queryEvents; the
 * two single-row reads take a cursor from queryOne and close it themselves.
 */
package com.lorranix.debuglogger.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorranix.debuglogger.data.Converters;
import com.lorranix.debuglogger.data.Event;
import com.lorranix.debuglogger.data.TimeStamp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Maps Event to debugLogger_events and TimeStamp to debugLogger_events_timestamp_success_sending,
 * with the columns LoggerDatabase_Impl creates. Flag and Type go through LoggerConverters, the label
 * and metadata maps through Converters.
 */
public final class LoggerDao_Impl implements LoggerDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Event> __insertionAdapterOfEvent;

  private final EntityInsertionAdapter<TimeStamp> __insertionAdapterOfTimeStamp;

  /**
   * Compiled delete statements kept for reuse; execute acquires one, binds it and releases it
   * after use.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveEventsBeforeId;

  private final SharedSQLiteStatement __preparedStmtOfRemoveEventsByTimeInterval;

  /**
   * One instance of each converter serves every bind and every read of this DAO.
   */
  private final LoggerConverters __loggerConverters = new LoggerConverters();

  private final Converters __converters = new Converters();

  public LoggerDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEvent = new EntityInsertionAdapter<Event>(__db) {
      @Override
      public String createQuery() {
        // id 0 goes in as NULL, so SQLite hands out the next id.
        return "INSERT OR REPLACE INTO `debugLogger_events` (`flag`,`type`,`msg`,`eventTimeStampMs`,`customLabels`,`metadata`,`timeStampMs`,`id`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
      }

      // Positions follow the insert's column list: 1 flag, 2 type, 3 message, 4 event time, 5
      // labels, 6 metadata, 7 creation time into timeStampMs, 8 row id into id.
      @Override
      public void bind(final SupportSQLiteStatement statement, final Event entity) {
        // Flag and type are bound as given; only message, labels and metadata go through
        // bindNullable.
        statement.bindString(1, __loggerConverters.fromFlag(entity.getFlag()));
        statement.bindString(2, __loggerConverters.typeToString(entity.getType()));
        bindNullable(statement, 3, entity.getMsg());
        statement.bindLong(4, entity.getEventTimeStampMs());
        bindNullable(statement, 5, __converters.mapToString(entity.getCustomLabels()));
        bindNullable(statement, 6, __converters.mapToString(entity.getMetadata()));
        // The creation time, not the event time, fills timeStampMs, the column the time-interval
        // read and delete filter on.
        statement.bindLong(7, entity.getCreationTimeMs());
        statement.bindLong(8, entity.getRowId());
      }
    };
    this.__insertionAdapterOfTimeStamp = new EntityInsertionAdapter<TimeStamp>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE: a TimeStamp whose uid is already present replaces that row.
        return "INSERT OR REPLACE INTO `debugLogger_events_timestamp_success_sending` (`timeStamp`,`uid`) VALUES (?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final TimeStamp entity) {
        statement.bindLong(1, entity.getTime());
        statement.bindLong(2, entity.getId());
      }
    };
    this.__preparedStmtOfRemoveEventsBeforeId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Strict less-than: removeEventsBeforeId(100) deletes rows below 100 and keeps row 100.
        return "DELETE FROM debugLogger_events where rowid < ?";
      }
    };
    this.__preparedStmtOfRemoveEventsByTimeInterval = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // BETWEEN includes both ends: with 1000 and 2000, rows whose timeStampMs is 1000 or 2000
        // are removed too, and a start above the end removes nothing.
        return "DELETE FROM debugLogger_events WHERE timeStampMs BETWEEN ? AND ?";
      }
    };
  }

  /**
   * Message, labels and metadata may be null; a null goes in as SQL NULL instead of through
   * bindString.
   */
  private static void bindNullable(final SupportSQLiteStatement statement, final int index,
      final String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  /**
   * The single insert runs in its own transaction and returns nothing, so the caller does not
   * learn the id SQLite assigned.
   */
  @Override
  public void insert(final Event event) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEvent.insert(event);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertTimeStamp(final TimeStamp timeStamp) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTimeStamp.insert(timeStamp);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeEventsBeforeId(final long minId) {
    execute(__preparedStmtOfRemoveEventsBeforeId, minId);
  }

  @Override
  public void removeEventsByTimeInterval(final long startTime, final long endTime) {
    execute(__preparedStmtOfRemoveEventsByTimeInterval, startTime, endTime);
  }

  /**
   * Binds the arguments to positions 1, 2 and on in order, runs the delete inside a transaction,
   * and releases the statement in the outer finally after the transaction ends.
   */
  private void execute(final SharedSQLiteStatement shared, final long... args) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = shared.acquire();
    // For example removeEventsByTimeInterval(1000, 2000) binds 1000 at position 1 and 2000 at
    // position 2.
    for (int _i = 0; _i < args.length; _i++) {
      _stmt.bindLong(_i + 1, args[_i]);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      shared.release(_stmt);
    }
  }

  /**
   * Newest first by rowid: a limit of 5 on ten rows returns the last five inserted, newest first,
   * and a limit of 0 returns an empty list.
   */
  @Override
  public List<Event> getLimited(final int limit) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM debugLogger_events ORDER BY rowid DESC LIMIT ?", 1);
    _statement.bindLong(1, limit);
    return queryEvents(_statement);
  }

  @Override
  public List<Event> getByTimeInterval(final long startTime, final long endTime) {
    // Unlike the other reads this sorts by id ascending, so the oldest event in the creation-time
    // range comes first.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM debugLogger_events WHERE timeStampMs BETWEEN ? AND ? ORDER BY id ASC", 2);
    _statement.bindLong(1, startTime);
    _statement.bindLong(2, endTime);
    return queryEvents(_statement);
  }

  @Override
  public List<Event> getAll() {
    // Every event, newest first, with no limit.
    return queryEvents(RoomSQLiteQuery.acquire("SELECT * FROM debugLogger_events ORDER BY rowid DESC", 0));
  }

  /**
   * Column positions are looked up once by name, and a missing column throws before any row is
   * read; creation time and row id are set on each Event after construction because its
   * constructor does not take them.
   */
  private List<Event> queryEvents(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "msg");
      final int _cursorIndexOfEventTimeStampMs = CursorUtil.getColumnIndexOrThrow(_cursor, "eventTimeStampMs");
      final int _cursorIndexOfCustomLabels = CursorUtil.getColumnIndexOrThrow(_cursor, "customLabels");
      final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
      final int _cursorIndexOfCreationTimeMs = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStampMs");
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Sized from the row count, so the list never regrows while filling.
      final List<Event> _result = new ArrayList<Event>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // A NULL text column becomes null before conversion, so stringToMap receives null for a
        // NULL labels or metadata column.
        final Event _item = new Event(
            __loggerConverters.toFlag(_cursor.getString(_cursorIndexOfFlag)),
            __loggerConverters.toType(_cursor.getString(_cursorIndexOfType)),
            _cursor.isNull(_cursorIndexOfMsg) ? null : _cursor.getString(_cursorIndexOfMsg),
            _cursor.getLong(_cursorIndexOfEventTimeStampMs),
            __converters.stringToMap(_cursor.isNull(_cursorIndexOfCustomLabels) ? null : _cursor.getString(_cursorIndexOfCustomLabels)),
            __converters.stringToMap(_cursor.isNull(_cursorIndexOfMetadata) ? null : _cursor.getString(_cursorIndexOfMetadata)));
        _item.setCreationTimeMs(_cursor.getLong(_cursorIndexOfCreationTimeMs));
        _item.setRowId(_cursor.getLong(_cursorIndexOfRowId));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released back to its pool even when mapping throws; the
      // statement must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The timeStamp of the row inserted last into the sending-timestamp table, or null when that
   * table is empty.
   */
  @Override
  public Long getLatestEventTime() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM debugLogger_events_timestamp_success_sending ORDER BY rowid DESC LIMIT 1", 0);
    final Cursor _cursor = queryOne(_statement);
    try {
      return _cursor.moveToFirst() ? _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp")) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The id of the newest event by rowid.
   */
  @Override
  public long getLatestEventId() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM debugLogger_events ORDER BY rowid DESC LIMIT 1", 0);
    final Cursor _cursor = queryOne(_statement);
    try {
      // An empty table gives 0, as for any non-null primitive result.
      return _cursor.moveToFirst() ? _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "id")) : 0L;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an open cursor; the caller must close it and release the statement.
   */
  private Cursor queryOne(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    return DBUtil.query(__db, _statement, false, null);
  }

  /**
   * Lists no converters to be supplied from outside, since this class creates both itself.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

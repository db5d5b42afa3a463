/*
 * Stores and reads rows of the kinozal_positions table for KinozalDao, turning each row into a
 * KinozalPosition and back. Writes go through one INSERT OR REPLACE adapter or through pooled
 * shared UPDATE and DELETE statements, and each write runs inside its own transaction on __db.
 * Reads build a pooled query when the method is called but run it only when the returned Single or
 * Observable is subscribed. Observables re-run their query whenever kinozal_positions changes. The
 * video item, the two integer lists and the aspect ratio pass through static Converters methods,
 * booleans are stored as 1 or 0, and nullable columns are written and read as SQL NULL.
 */
package com.lorranix.ngtv.data.database.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorranix.ngtv.data.database.db.Converters;
import com.lorranix.ngtv.kinozal.data.model.KinozalPosition;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every adapter and shared statement below is bound to the one __db passed to the constructor, so
 * an instance works against that database only. All fields are final and set once in the
 * constructor.
 */
@SuppressWarnings("unchecked")
public final class KinozalDao_Impl implements KinozalDao {
  /**
   * Database used for every query, transaction and table-change subscription in this class.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole KinozalPosition as one row; savePosition is its only user.
   */
  private final EntityInsertionAdapter<KinozalPosition> __insertionAdapterOfKinozalPosition;

  /**
   * Compiled UPDATE of the favorites column, reused across setFavorites calls; every acquire() has
   * to be matched by a release(), or later calls must compile a fresh statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateFavorites;

  /**
   * Compiled UPDATE of the blocked column, shared by setBlocked calls under the same
   * acquire/release pairing.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateBlocked;

  private final SharedSQLiteStatement __preparedStmtOfMarkSeen;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLastPosition;

  /**
   * Shared statement behind clearPositions.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearLastPosition;

  /**
   * Shared statement behind deletePosition, acquired and released inside each subscription.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Builds the adapter and the shared statements up front; each createQuery() only supplies SQL
   * text, which is compiled when the statement is first acquired, not here.
   */
  public KinozalDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfKinozalPosition = new EntityInsertionAdapter<KinozalPosition>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE deletes any existing row that clashes with the new one on a unique or
        // primary-key constraint, then inserts the new row, so saving a position for an existing
        // id overwrites every column instead of failing. The fifteen columns listed here fix the
        // placeholder numbers used in bind().
        return "INSERT OR REPLACE INTO `kinozal_positions` (`id`,`videoItem`,`season`,`seasons`,`seria`,`series`,`favorites`,`seen`,`seenDate`,`seenDot`,`languageSelect`,`lastPosition`,`aspectRatio`,`durationVideoSec`,`blocked`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KinozalPosition value) {
        stmt.bindLong(1, value.getId());
        final String _tmp;
        // The video item is stored as a JSON string. When the converter gives null the column gets
        // SQL NULL, and getAllPositions later skips that row.
        _tmp = Converters.videoItemToJson(value.getVideoItem());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        stmt.bindLong(3, value.getSeason());
        final String _tmp_1;
        // seasons and series are both stored as JSON text, with a null result becoming SQL NULL,
        // and are read back through jsonToIntegerList.
        _tmp_1 = Converters.integerListToJson(value.getSeasons());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        stmt.bindLong(5, value.getSeria());
        final String _tmp_2;
        _tmp_2 = Converters.integerListToJson(value.getSeries());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
        stmt.bindLong(7, value.getFavorites());
        final int _tmp_3;
        // Booleans go in as 1 or 0; every reader below treats any nonzero value as true.
        _tmp_3 = value.getSeen() ? 1 : 0;
        stmt.bindLong(8, _tmp_3);
        stmt.bindLong(9, value.getSeenDate());
        stmt.bindLong(10, value.getSeenDot());
        // languageSelect and durationVideoSec are the only fields bound without a converter that
        // get an explicit NULL branch.
        if (value.getLanguageSelect() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLanguageSelect());
        }
        final int _tmp_4;
        _tmp_4 = value.getLastPosition() ? 1 : 0;
        stmt.bindLong(12, _tmp_4);
        // aspectRatio has no NULL branch: it is always bound as a number and read back through
        // Converters.toAspectRatio.
        stmt.bindLong(13, Converters.aspectRatioToInt(value.getAspectRatio()));
        // durationVideoSec is boxed, so a missing duration is stored as NULL and comes back as
        // null, while a duration of 0 comes back as 0.
        if (value.getDurationVideoSec() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getDurationVideoSec());
        }
        final int _tmp_5;
        _tmp_5 = value.getBlocked() ? 1 : 0;
        stmt.bindLong(15, _tmp_5);
      }
    };
    this.__preparedStmtOfUpdateFavorites = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new favorites value and placeholder 2 is the row id; setFavorites
        // binds them in that order.
        final String _query = "UPDATE kinozal_positions SET favorites = ? WHERE id = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBlocked = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new blocked value and placeholder 2 is the row id, matching the
        // binding order in setBlocked.
        final String _query = "UPDATE kinozal_positions SET blocked = ? WHERE id = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfMarkSeen = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE kinozal_positions SET seen = 1, seenDate =?, seenDot =?,  lastPosition = 1 WHERE id = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLastPosition = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE kinozal_positions SET  lastPosition = 1 WHERE id = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfClearLastPosition = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so one execution resets lastPosition to 0 on every row of the table.
        final String _query = "UPDATE kinozal_positions SET lastPosition = 0";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deleting an id that has no row changes nothing and raises no error.
        final String _query = "DELETE FROM kinozal_positions WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM kinozal_positions";
        return _query;
      }
    };
  }

  /**
   * Empty, because this class reaches Converters only through static methods and needs no
   * converter object passed in.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Emits the number of rows with favorites above zero and re-runs the count each time
   * kinozal_positions is written. The one pooled query object is reused for every re-run and goes
   * back to the pool only from finalize().
   */
  public Observable<Integer> observeFavoritesCount() {
    final String _sql = "SELECT COUNT() from kinozal_positions where favorites > 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the callable is not wrapped in a transaction; the table array names the table
    // whose changes trigger a new emission.
    return RxRoom.createObservable(__db, false, new String[] {"kinozal_positions"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The cursor is read directly, with no copy and no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // If the cursor has no row, or the value is NULL, the callable returns null instead of a
          // number.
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

      @Override
      protected void finalize() {
        // The pooled query is released only when this callable is garbage-collected, which keeps
        // it usable for every re-run of the Observable.
        _statement.release();
      }
    });
  }

  /**
   * Looks up one row by id. The id is bound now, but the query runs only when the Single is
   * subscribed, once per subscription. A missing id ends in an EmptyResultSetException error
   * instead of a value.
   */
  @Override
  public Single<KinozalPosition> getPosition(final int id) {
    final String _sql = "SELECT * FROM kinozal_positions WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is fixed here, so every later subscription to the same Single queries that same id.
    _statement.bindLong(_argIndex, id);
    return RxRoom.createSingle(new Callable<KinozalPosition>() {
      @Override
      public KinozalPosition call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name, so the mapping does not depend on the column
          // order of SELECT *; a missing column throws instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfVideoItem = CursorUtil.getColumnIndexOrThrow(_cursor, "videoItem");
          final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
          final int _cursorIndexOfSeasons = CursorUtil.getColumnIndexOrThrow(_cursor, "seasons");
          final int _cursorIndexOfSeria = CursorUtil.getColumnIndexOrThrow(_cursor, "seria");
          final int _cursorIndexOfSeries = CursorUtil.getColumnIndexOrThrow(_cursor, "series");
          final int _cursorIndexOfFavorites = CursorUtil.getColumnIndexOrThrow(_cursor, "favorites");
          final int _cursorIndexOfSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "seen");
          final int _cursorIndexOfSeenDate = CursorUtil.getColumnIndexOrThrow(_cursor, "seenDate");
          final int _cursorIndexOfSeenDot = CursorUtil.getColumnIndexOrThrow(_cursor, "seenDot");
          final int _cursorIndexOfLanguageSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "languageSelect");
          final int _cursorIndexOfLastPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPosition");
          final int _cursorIndexOfAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "aspectRatio");
          final int _cursorIndexOfDurationVideoSec = CursorUtil.getColumnIndexOrThrow(_cursor, "durationVideoSec");
          final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "blocked");
          final KinozalPosition _result;
          // Only the first row is mapped; any further rows the cursor holds are ignored.
          if(_cursor.moveToFirst()) {
            _result = new KinozalPosition();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfVideoItem)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfVideoItem);
            }
            // Each converted column is first read as a nullable string, so a NULL column reaches
            // the converter as null.
            _result.setVideoItem(Converters.jsonToVideoItem(_tmp));
            final int _tmpSeason;
            _tmpSeason = _cursor.getInt(_cursorIndexOfSeason);
            _result.setSeason(_tmpSeason);
            final ArrayList<Integer> _tmpSeasons;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfSeasons)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfSeasons);
            }
            _tmpSeasons = Converters.jsonToIntegerList(_tmp_1);
            _result.setSeasons(_tmpSeasons);
            final int _tmpSeria;
            _tmpSeria = _cursor.getInt(_cursorIndexOfSeria);
            _result.setSeria(_tmpSeria);
            final ArrayList<Integer> _tmpSeries;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSeries)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfSeries);
            }
            _tmpSeries = Converters.jsonToIntegerList(_tmp_2);
            _result.setSeries(_tmpSeries);
            final long _tmpFavorites;
            _tmpFavorites = _cursor.getLong(_cursorIndexOfFavorites);
            _result.setFavorites(_tmpFavorites);
            final boolean _tmpSeen;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfSeen);
            // seen is stored as an integer: the 1 written by the adapter reads back as true, and 0
            // reads back as false.
            _tmpSeen = _tmp_3 != 0;
            _result.setSeen(_tmpSeen);
            final long _tmpSeenDate;
            _tmpSeenDate = _cursor.getLong(_cursorIndexOfSeenDate);
            _result.setSeenDate(_tmpSeenDate);
            final long _tmpSeenDot;
            _tmpSeenDot = _cursor.getLong(_cursorIndexOfSeenDot);
            _result.setSeenDot(_tmpSeenDot);
            final String _tmpLanguageSelect;
            if (_cursor.isNull(_cursorIndexOfLanguageSelect)) {
              _tmpLanguageSelect = null;
            } else {
              _tmpLanguageSelect = _cursor.getString(_cursorIndexOfLanguageSelect);
            }
            _result.setLanguageSelect(_tmpLanguageSelect);
            final boolean _tmpLastPosition;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfLastPosition);
            _tmpLastPosition = _tmp_4 != 0;
            _result.setLastPosition(_tmpLastPosition);
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfAspectRatio);
            _result.setAspectRatio(Converters.toAspectRatio(_tmp_5));
            final Long _tmpDurationVideoSec;
            // Boxed Long, so a NULL duration stays null instead of turning into 0.
            if (_cursor.isNull(_cursorIndexOfDurationVideoSec)) {
              _tmpDurationVideoSec = null;
            } else {
              _tmpDurationVideoSec = _cursor.getLong(_cursorIndexOfDurationVideoSec);
            }
            _result.setDurationVideoSec(_tmpDurationVideoSec);
            final boolean _tmpBlocked;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfBlocked);
            _tmpBlocked = _tmp_6 != 0;
            _result.setBlocked(_tmpBlocked);
          } else {
            _result = null;
          }
          // An empty cursor becomes an error on the Single, since a Single has to deliver a value;
          // subscribers get EmptyResultSetException carrying the SQL text.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query to the pool once this callable is collected; until then each
        // re-subscription reuses it with the same bound id.
        _statement.release();
      }
    });
  }

  /**
   * Deferred insert: nothing is written until the Completable is subscribed, and each subscription
   * inserts again. Because the insert replaces on conflict, repeating it leaves the same single
   * row for the same key.
   */
  @Override
  public Completable savePosition(final KinozalPosition position) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // endTransaction() sits in finally so it runs even when the insert throws. setTransactionSuccessful() is reached only when the
        // insert returns normally.
        __db.beginTransaction();
        try {
          // An exception from the insert reaches the subscriber as an error; a normal return
          // completes the Completable.
          __insertionAdapterOfKinozalPosition.insert(position);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Runs synchronously on the calling thread, unlike the Rx methods. The positionSec argument is
   * what gets written into favorites, and getPositionsPageSorted orders rows by that value: rows
   * written with 120 and 45 come back with 120 first, and a value of 0 drops the row from both the
   * sorted pages and observeFavoritesCount.
   */
  @Override
  public void setFavorites(final int videoId, final long positionSec) {
    // Throws if the current thread is inside a suspending transaction, before any statement is
    // taken from the pool.
    __db.assertNotSuspendingTransaction();
    // acquire() hands out the shared compiled statement; the finally block below must give it back
    // whatever happens.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFavorites.acquire();
    int _argIndex = 1;
    // Binding order follows the SQL, value first and then the id in the WHERE clause. Swapping
    // them would update the row whose id equals the value.
    _stmt.bindLong(_argIndex, positionSec);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, videoId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally, so a failing update still returns the statement to the pool.
      __preparedStmtOfUpdateFavorites.release(_stmt);
    }
  }

  /**
   * Synchronous like setFavorites. blocked is stored as given, not narrowed to 0 or 1, and readers
   * treat any nonzero value as blocked, so setBlocked(7, 2) makes id 7 read back with blocked
   * true.
   */
  @Override
  public void setBlocked(final int videoId, final int blocked) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBlocked.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, blocked);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, videoId);
    __db.beginTransaction();
    try {
      // An id with no row updates nothing and reports no error; the changed-row count returned
      // here is dropped.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateBlocked.release(_stmt);
    }
  }

  /**
   * Returns one row with seen = 1. With no ORDER BY, which of several seen rows comes back follows
   * SQLite's scan order. When no row is seen, the Single fails with EmptyResultSetException.
   */
  public Single<KinozalPosition> getSeenPosition() {
    final String _sql = "SELECT * from kinozal_positions WHERE seen = 1  LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<KinozalPosition>() {
      @Override
      public KinozalPosition call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Same by-name column lookup and field mapping as getPosition; a column added to the
          // table has to be read in each of these copies.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfVideoItem = CursorUtil.getColumnIndexOrThrow(_cursor, "videoItem");
          final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
          final int _cursorIndexOfSeasons = CursorUtil.getColumnIndexOrThrow(_cursor, "seasons");
          final int _cursorIndexOfSeria = CursorUtil.getColumnIndexOrThrow(_cursor, "seria");
          final int _cursorIndexOfSeries = CursorUtil.getColumnIndexOrThrow(_cursor, "series");
          final int _cursorIndexOfFavorites = CursorUtil.getColumnIndexOrThrow(_cursor, "favorites");
          final int _cursorIndexOfSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "seen");
          final int _cursorIndexOfSeenDate = CursorUtil.getColumnIndexOrThrow(_cursor, "seenDate");
          final int _cursorIndexOfSeenDot = CursorUtil.getColumnIndexOrThrow(_cursor, "seenDot");
          final int _cursorIndexOfLanguageSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "languageSelect");
          final int _cursorIndexOfLastPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPosition");
          final int _cursorIndexOfAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "aspectRatio");
          final int _cursorIndexOfDurationVideoSec = CursorUtil.getColumnIndexOrThrow(_cursor, "durationVideoSec");
          final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "blocked");
          final KinozalPosition _result;
          if(_cursor.moveToFirst()) {
            _result = new KinozalPosition();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfVideoItem)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfVideoItem);
            }
            _result.setVideoItem(Converters.jsonToVideoItem(_tmp));
            final int _tmpSeason;
            _tmpSeason = _cursor.getInt(_cursorIndexOfSeason);
            _result.setSeason(_tmpSeason);
            final ArrayList<Integer> _tmpSeasons;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfSeasons)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfSeasons);
            }
            _tmpSeasons = Converters.jsonToIntegerList(_tmp_1);
            _result.setSeasons(_tmpSeasons);
            final int _tmpSeria;
            _tmpSeria = _cursor.getInt(_cursorIndexOfSeria);
            _result.setSeria(_tmpSeria);
            final ArrayList<Integer> _tmpSeries;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSeries)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfSeries);
            }
            _tmpSeries = Converters.jsonToIntegerList(_tmp_2);
            _result.setSeries(_tmpSeries);
            final long _tmpFavorites;
            _tmpFavorites = _cursor.getLong(_cursorIndexOfFavorites);
            _result.setFavorites(_tmpFavorites);
            final boolean _tmpSeen;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfSeen);
            _tmpSeen = _tmp_3 != 0;
            _result.setSeen(_tmpSeen);
            final long _tmpSeenDate;
            _tmpSeenDate = _cursor.getLong(_cursorIndexOfSeenDate);
            _result.setSeenDate(_tmpSeenDate);
            final long _tmpSeenDot;
            _tmpSeenDot = _cursor.getLong(_cursorIndexOfSeenDot);
            _result.setSeenDot(_tmpSeenDot);
            final String _tmpLanguageSelect;
            if (_cursor.isNull(_cursorIndexOfLanguageSelect)) {
              _tmpLanguageSelect = null;
            } else {
              _tmpLanguageSelect = _cursor.getString(_cursorIndexOfLanguageSelect);
            }
            _result.setLanguageSelect(_tmpLanguageSelect);
            final boolean _tmpLastPosition;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfLastPosition);
            _tmpLastPosition = _tmp_4 != 0;
            _result.setLastPosition(_tmpLastPosition);
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfAspectRatio);
            _result.setAspectRatio(Converters.toAspectRatio(_tmp_5));
            final Long _tmpDurationVideoSec;
            if (_cursor.isNull(_cursorIndexOfDurationVideoSec)) {
              _tmpDurationVideoSec = null;
            } else {
              _tmpDurationVideoSec = _cursor.getLong(_cursorIndexOfDurationVideoSec);
            }
            _result.setDurationVideoSec(_tmpDurationVideoSec);
            final boolean _tmpBlocked;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfBlocked);
            _tmpBlocked = _tmp_6 != 0;
            _result.setBlocked(_tmpBlocked);
          } else {
            _result = null;
          }
          // No seen row means an error on the Single, not a null value.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Pooled query is released only when this callable is collected, so re-subscribing reuses
        // it.
        _statement.release();
      }
    });
  }

  /**
   * Pages through seen rows with the newest seenDate first. LIMIT takes pageSize and OFFSET takes
   * start, the reverse of the parameter order: start 20 with pageSize 10 skips 20 rows and returns
   * at most the next 10, rows 21 to 30.
   */
  @Override
  public Single<List<KinozalPosition>> getPositionsPage(final int start, final int pageSize) {
    final String _sql = "SELECT * from kinozal_positions WHERE seen = 1  ORDER BY seenDate DESC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Placeholder 1 is LIMIT and placeholder 2 is OFFSET, so pageSize is bound before start.
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 2;
    _statement.bindLong(_argIndex, start);
    // Rows are mapped by __positionsOf, which also takes over releasing the pooled query.
    return RxRoom.createSingle(__positionsOf(_statement));
  }

  /**
   * Every row whose videoItem column is not NULL, in no stated order. Rows saved while the
   * converter gave null for the video item are left out, and an empty table gives an empty list,
   * not an error.
   */
  @Override
  public Single<List<KinozalPosition>> getAllPositions() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM kinozal_positions WHERE videoItem IS NOT NULL", 0);
    return RxRoom.createSingle(__positionsOf(_statement));
  }

  /**
   * Emits the whole table, rows with a NULL videoItem included, and emits again after each
   * committed write to kinozal_positions. The one pooled query is reused for every emission.
   */
  @Override
  public Observable<List<KinozalPosition>> observePositions() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM kinozal_positions", 0);
    return RxRoom.createObservable(__db, false, new String[] {"kinozal_positions"}, __positionsOf(_statement));
  }

  /**
   * Shared row mapper for the list queries. It runs the given pooled query, turns each cursor row
   * into a KinozalPosition the same way getPosition does, and returns the rows in cursor order. It
   * never returns null; no rows gives an empty list. The callable owns _statement and returns it
   * to the pool from finalize(), so callers must not release it themselves.
   */
  private Callable<List<KinozalPosition>> __positionsOf(final RoomSQLiteQuery _statement) {
    return new Callable<List<KinozalPosition>>() {
      @Override
      public List<KinozalPosition> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfVideoItem = CursorUtil.getColumnIndexOrThrow(_cursor, "videoItem");
          final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
          final int _cursorIndexOfSeasons = CursorUtil.getColumnIndexOrThrow(_cursor, "seasons");
          final int _cursorIndexOfSeria = CursorUtil.getColumnIndexOrThrow(_cursor, "seria");
          final int _cursorIndexOfSeries = CursorUtil.getColumnIndexOrThrow(_cursor, "series");
          final int _cursorIndexOfFavorites = CursorUtil.getColumnIndexOrThrow(_cursor, "favorites");
          final int _cursorIndexOfSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "seen");
          final int _cursorIndexOfSeenDate = CursorUtil.getColumnIndexOrThrow(_cursor, "seenDate");
          final int _cursorIndexOfSeenDot = CursorUtil.getColumnIndexOrThrow(_cursor, "seenDot");
          final int _cursorIndexOfLanguageSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "languageSelect");
          final int _cursorIndexOfLastPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPosition");
          final int _cursorIndexOfAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "aspectRatio");
          final int _cursorIndexOfDurationVideoSec = CursorUtil.getColumnIndexOrThrow(_cursor, "durationVideoSec");
          final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "blocked");
          // Sized to the row count up front, so adding each row never has to grow the list.
          final List<KinozalPosition> _result = new ArrayList<KinozalPosition>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row exactly once.
          while(_cursor.moveToNext()) {
            final KinozalPosition _item;
            _item = new KinozalPosition();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfVideoItem)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfVideoItem);
            }
            _item.setVideoItem(Converters.jsonToVideoItem(_tmp));
            final int _tmpSeason;
            _tmpSeason = _cursor.getInt(_cursorIndexOfSeason);
            _item.setSeason(_tmpSeason);
            final ArrayList<Integer> _tmpSeasons;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfSeasons)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfSeasons);
            }
            _tmpSeasons = Converters.jsonToIntegerList(_tmp_1);
            _item.setSeasons(_tmpSeasons);
            final int _tmpSeria;
            _tmpSeria = _cursor.getInt(_cursorIndexOfSeria);
            _item.setSeria(_tmpSeria);
            final ArrayList<Integer> _tmpSeries;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSeries)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfSeries);
            }
            _tmpSeries = Converters.jsonToIntegerList(_tmp_2);
            _item.setSeries(_tmpSeries);
            final long _tmpFavorites;
            _tmpFavorites = _cursor.getLong(_cursorIndexOfFavorites);
            _item.setFavorites(_tmpFavorites);
            final boolean _tmpSeen;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfSeen);
            _tmpSeen = _tmp_3 != 0;
            _item.setSeen(_tmpSeen);
            final long _tmpSeenDate;
            _tmpSeenDate = _cursor.getLong(_cursorIndexOfSeenDate);
            _item.setSeenDate(_tmpSeenDate);
            final long _tmpSeenDot;
            _tmpSeenDot = _cursor.getLong(_cursorIndexOfSeenDot);
            _item.setSeenDot(_tmpSeenDot);
            final String _tmpLanguageSelect;
            if (_cursor.isNull(_cursorIndexOfLanguageSelect)) {
              _tmpLanguageSelect = null;
            } else {
              _tmpLanguageSelect = _cursor.getString(_cursorIndexOfLanguageSelect);
            }
            _item.setLanguageSelect(_tmpLanguageSelect);
            final boolean _tmpLastPosition;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfLastPosition);
            _tmpLastPosition = _tmp_4 != 0;
            _item.setLastPosition(_tmpLastPosition);
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfAspectRatio);
            _item.setAspectRatio(Converters.toAspectRatio(_tmp_5));
            final Long _tmpDurationVideoSec;
            if (_cursor.isNull(_cursorIndexOfDurationVideoSec)) {
              _tmpDurationVideoSec = null;
            } else {
              _tmpDurationVideoSec = _cursor.getLong(_cursorIndexOfDurationVideoSec);
            }
            _item.setDurationVideoSec(_tmpDurationVideoSec);
            final boolean _tmpBlocked;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfBlocked);
            _tmpBlocked = _tmp_6 != 0;
            _item.setBlocked(_tmpBlocked);
            // Rows are appended in cursor order, which keeps the ORDER BY of the paging queries.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Runs when the callable is collected; for observePositions that is after the last
        // emission, because every re-run uses this same query.
        _statement.release();
      }
    };
  }

  /**
   * Pages through rows with favorites above zero, highest first, using the same LIMIT and OFFSET
   * binding as getPositionsPage. Rows at 0 or below never appear, matching the filter in
   * observeFavoritesCount.
   */
  @Override
  public Single<List<KinozalPosition>> getPositionsPageSorted(final int start, final int pageSize) {
    final String _sql = "SELECT * from kinozal_positions WHERE favorites > 0 ORDER BY favorites DESC LIMIT ?  OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // pageSize fills LIMIT and start fills OFFSET, as in getPositionsPage.
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 2;
    _statement.bindLong(_argIndex, start);
    return RxRoom.createSingle(new Callable<List<KinozalPosition>>() {
      @Override
      public List<KinozalPosition> call() throws Exception {
        // Same mapping as __positionsOf, written out in place; a column change has to be made here
        // as well.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfVideoItem = CursorUtil.getColumnIndexOrThrow(_cursor, "videoItem");
          final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
          final int _cursorIndexOfSeasons = CursorUtil.getColumnIndexOrThrow(_cursor, "seasons");
          final int _cursorIndexOfSeria = CursorUtil.getColumnIndexOrThrow(_cursor, "seria");
          final int _cursorIndexOfSeries = CursorUtil.getColumnIndexOrThrow(_cursor, "series");
          final int _cursorIndexOfFavorites = CursorUtil.getColumnIndexOrThrow(_cursor, "favorites");
          final int _cursorIndexOfSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "seen");
          final int _cursorIndexOfSeenDate = CursorUtil.getColumnIndexOrThrow(_cursor, "seenDate");
          final int _cursorIndexOfSeenDot = CursorUtil.getColumnIndexOrThrow(_cursor, "seenDot");
          final int _cursorIndexOfLanguageSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "languageSelect");
          final int _cursorIndexOfLastPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPosition");
          final int _cursorIndexOfAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "aspectRatio");
          final int _cursorIndexOfDurationVideoSec = CursorUtil.getColumnIndexOrThrow(_cursor, "durationVideoSec");
          final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "blocked");
          final List<KinozalPosition> _result = new ArrayList<KinozalPosition>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final KinozalPosition _item;
            _item = new KinozalPosition();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfVideoItem)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfVideoItem);
            }
            _item.setVideoItem(Converters.jsonToVideoItem(_tmp));
            final int _tmpSeason;
            _tmpSeason = _cursor.getInt(_cursorIndexOfSeason);
            _item.setSeason(_tmpSeason);
            final ArrayList<Integer> _tmpSeasons;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfSeasons)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfSeasons);
            }
            _tmpSeasons = Converters.jsonToIntegerList(_tmp_1);
            _item.setSeasons(_tmpSeasons);
            final int _tmpSeria;
            _tmpSeria = _cursor.getInt(_cursorIndexOfSeria);
            _item.setSeria(_tmpSeria);
            final ArrayList<Integer> _tmpSeries;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSeries)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfSeries);
            }
            _tmpSeries = Converters.jsonToIntegerList(_tmp_2);
            _item.setSeries(_tmpSeries);
            final long _tmpFavorites;
            _tmpFavorites = _cursor.getLong(_cursorIndexOfFavorites);
            _item.setFavorites(_tmpFavorites);
            final boolean _tmpSeen;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfSeen);
            _tmpSeen = _tmp_3 != 0;
            _item.setSeen(_tmpSeen);
            final long _tmpSeenDate;
            _tmpSeenDate = _cursor.getLong(_cursorIndexOfSeenDate);
            _item.setSeenDate(_tmpSeenDate);
            final long _tmpSeenDot;
            _tmpSeenDot = _cursor.getLong(_cursorIndexOfSeenDot);
            _item.setSeenDot(_tmpSeenDot);
            final String _tmpLanguageSelect;
            if (_cursor.isNull(_cursorIndexOfLanguageSelect)) {
              _tmpLanguageSelect = null;
            } else {
              _tmpLanguageSelect = _cursor.getString(_cursorIndexOfLanguageSelect);
            }
            _item.setLanguageSelect(_tmpLanguageSelect);
            final boolean _tmpLastPosition;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfLastPosition);
            _tmpLastPosition = _tmp_4 != 0;
            _item.setLastPosition(_tmpLastPosition);
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfAspectRatio);
            _item.setAspectRatio(Converters.toAspectRatio(_tmp_5));
            final Long _tmpDurationVideoSec;
            if (_cursor.isNull(_cursorIndexOfDurationVideoSec)) {
              _tmpDurationVideoSec = null;
            } else {
              _tmpDurationVideoSec = _cursor.getLong(_cursorIndexOfDurationVideoSec);
            }
            _item.setDurationVideoSec(_tmpDurationVideoSec);
            final boolean _tmpBlocked;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfBlocked);
            _tmpBlocked = _tmp_6 != 0;
            _item.setBlocked(_tmpBlocked);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled query once the callable is collected, as in the other Single
        // queries.
        _statement.release();
      }
    });
  }

  /**
   * Deferred delete: it runs on subscription inside a transaction. The shared DELETE statement is
   * acquired inside call(), so each subscription takes its own and gives it back.
   */
  @Override
  public Completable deletePosition(final int id) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          // Completes normally even when no row had that id.
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    });
  }

  /**
   * Removes no rows: on subscription it sets lastPosition to 0 on every row. After the transaction
   * commits, Observables on kinozal_positions, such as observePositions and observeFavoritesCount,
   * re-run their queries.
   */
  @Override
  public Completable clearPositions() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearLastPosition.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          // Returned in finally, so a failed update still frees the shared statement for the next
          // subscription.
          __preparedStmtOfClearLastPosition.release(_stmt);
        }
      }
    });
  }
}

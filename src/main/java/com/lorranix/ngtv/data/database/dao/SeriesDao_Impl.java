/*
 * Stores and reads SeriesPosition rows in series_positions through Room. saveSeriesPosition
 * returns a Completable that upserts one row in its own transaction, and getSeriesPosition returns
 * a Single that lists the rows matching one idVideo. Neither touches the database until its Rx
 * object is subscribed. The read's RoomSQLiteQuery is bound when getSeriesPosition is called and
 * released only when its Callable is finalized.
 */
package com.lorranix.ngtv.data.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorranix.ngtv.kinozal.data.model.SeriesPosition;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds no state beyond the database and one insertion adapter, both fixed in the constructor.
 */
public final class SeriesDao_Impl implements SeriesDao {
  private final RoomDatabase database;

  /**
   * Upserts with INSERT OR REPLACE, so a position with a conflicting key overwrites the stored
   * row.
   */
  private final EntityInsertionAdapter positionInsertionAdapter;

  public SeriesDao_Impl(RoomDatabase database) {
    this.database = database;
    this.positionInsertionAdapter = new EntityInsertionAdapter<SeriesPosition>(database) {
      @Override
      public String createQuery() {
        // The eight placeholders are filled by bind() at indexes 1 to 8, in this column order. The
        // two must change together.
        return "INSERT OR REPLACE INTO `series_positions` (`idSeries`,`idVideo`,`season`,`series`,`seenDate`,`languageSelect`,`seenDot`,`durationVideoSec`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SeriesPosition value) {
        // These primitive getters are bound directly with no bindNull branch. Only languageSelect
        // and durationVideoSec can be null.
        stmt.bindLong(1, value.getIdSeries());
        stmt.bindLong(2, value.getIdVideo());
        stmt.bindLong(3, value.getSeason());
        stmt.bindLong(4, value.getSeries());
        stmt.bindLong(5, value.getSeenDate());
        if (value.getLanguageSelect() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLanguageSelect());
        }
        // seenDot and seenDate are bound as longs, and getSeriesPosition reads them back with
        // getLong.
        stmt.bindLong(7, value.getSeenDot());
        if (value.getDurationVideoSec() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getDurationVideoSec());
        }
      }
    };
  }

  // This DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Completable saveSeriesPosition(SeriesPosition item) {
    // fromCallable defers the write until subscription, and each subscription inserts item again.
    // A repeated insert with the same key replaces the row instead of failing.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() {
        // The single insert(item) sits between beginTransaction() and setTransactionSuccessful(). If it throws, setTransactionSuccessful() is skipped and endTransaction()
        // still runs from finally.
        database.beginTransaction();
        try {
          positionInsertionAdapter.insert(item);
          database.setTransactionSuccessful();
        } finally {
          database.endTransaction();
        }
        // Completable.fromCallable ignores this value, so null is enough.
        return null;
      }
    });
  }

  @Override
  public Single<List<SeriesPosition>> getSeriesPosition(int videoId) {
    final String _sql = "SELECT * FROM series_positions WHERE idVideo = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound before any subscription. For example, getSeriesPosition(7) stores 7 here, and the
    // Callable then reads only rows whose idVideo is 7.
    _statement.bindLong(_argIndex, videoId);
    return RxRoom.createSingle(new Callable<List<SeriesPosition>>() {
      @Override
      public List<SeriesPosition> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Each column index is looked up by name once. A missing column throws before any row is
          // read.
          final int _cursorIndexOfIdSeries = CursorUtil.getColumnIndexOrThrow(_cursor, "idSeries");
          final int _cursorIndexOfIdVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "idVideo");
          final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
          final int _cursorIndexOfSeries = CursorUtil.getColumnIndexOrThrow(_cursor, "series");
          final int _cursorIndexOfSeenDate = CursorUtil.getColumnIndexOrThrow(_cursor, "seenDate");
          final int _cursorIndexOfLanguageSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "languageSelect");
          final int _cursorIndexOfSeenDot = CursorUtil.getColumnIndexOrThrow(_cursor, "seenDot");
          final int _cursorIndexOfDurationVideoSec = CursorUtil.getColumnIndexOrThrow(_cursor, "durationVideoSec");
          // Presized to the row count. A video with no saved positions gives an empty list,
          // emitted as a normal value.
          final List<SeriesPosition> _result = new ArrayList<SeriesPosition>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SeriesPosition _item;
            _item = new SeriesPosition();
            final int _tmpIdSeries;
            _tmpIdSeries = _cursor.getInt(_cursorIndexOfIdSeries);
            _item.setIdSeries(_tmpIdSeries);
            final int _tmpIdVideo;
            _tmpIdVideo = _cursor.getInt(_cursorIndexOfIdVideo);
            _item.setIdVideo(_tmpIdVideo);
            final int _tmpSeason;
            _tmpSeason = _cursor.getInt(_cursorIndexOfSeason);
            _item.setSeason(_tmpSeason);
            final int _tmpSeries;
            _tmpSeries = _cursor.getInt(_cursorIndexOfSeries);
            _item.setSeries(_tmpSeries);
            final long _tmpSeenDate;
            _tmpSeenDate = _cursor.getLong(_cursorIndexOfSeenDate);
            _item.setSeenDate(_tmpSeenDate);
            final String _tmpLanguageSelect;
            // Only languageSelect and durationVideoSec get an isNull check, matching the two
            // nullable bindings in the adapter.
            if (_cursor.isNull(_cursorIndexOfLanguageSelect)) {
              _tmpLanguageSelect = null;
            } else {
              _tmpLanguageSelect = _cursor.getString(_cursorIndexOfLanguageSelect);
            }
            _item.setLanguageSelect(_tmpLanguageSelect);
            final long _tmpSeenDot;
            _tmpSeenDot = _cursor.getLong(_cursorIndexOfSeenDot);
            _item.setSeenDot(_tmpSeenDot);
            final Long _tmpDurationVideoSec;
            if (_cursor.isNull(_cursorIndexOfDurationVideoSec)) {
              _tmpDurationVideoSec = null;
            } else {
              _tmpDurationVideoSec = _cursor.getLong(_cursorIndexOfDurationVideoSec);
            }
            _item.setDurationVideoSec(_tmpDurationVideoSec);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor even when a column lookup or read throws.
          _cursor.close();
        }
      }

      // The query is released here rather than after call(), so the bound idVideo stays valid for
      // each call() while the Callable is reachable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}

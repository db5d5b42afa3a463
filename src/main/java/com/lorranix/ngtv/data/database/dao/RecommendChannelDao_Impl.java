/*
 * Implements the recommended channel and program DAO on a Room database. The read methods return
 * RxJava Singles whose Callables map cursor rows to objects, and clearChannels returns a
 * Completable that deletes on subscription. deleteChannel, clearPrograms, the two insert methods
 * and replacePrograms run at once on the calling thread. Each write opens a transaction, marks it
 * successful only after the statement finishes, and ends it in finally, so a throw leaves nothing
 * committed. Each read acquires and binds a RoomSQLiteQuery when the method is called and releases
 * it only in its Callable's finalize().
 */
package com.lorranix.ngtv.data.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorranix.ngtv.data.models.channel.RecommendChannel;
import com.lorranix.ngtv.data.models.channel.RecommendedProgram;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO over two tables, recommend_channels and recommend_program. The insertion adapters and delete
 * statements are built once here and reused by every call, so the SQL text in each createQuery() stays fixed
 * for the object's lifetime.
 */
public final class RecommendChannelDao_Impl implements RecommendChannelDao {
  /**
   * Shared by both adapters, the three statements and each read Callable. getDatabase exposes it
   * to ChannelIdListCallable.
   */
  private final RoomDatabase database;

  /**
   * Writes RecommendChannel rows with INSERT OR REPLACE, so a row that conflicts on a key replaces
   * the stored one instead of failing.
   */
  private final EntityInsertionAdapter channelInsertionAdapter;

  /**
   * Same upsert behaviour as channelInsertionAdapter, for RecommendedProgram rows in
   * recommend_program.
   */
  private final EntityInsertionAdapter programInsertionAdapter;

  /**
   * Has one bind slot, the channel_id, which deleteChannel fills before each run.
   */
  private final SharedSQLiteStatement deleteChannelStatement;

  /**
   * No WHERE clause, so clearChannels removes every row of recommend_channels.
   */
  private final SharedSQLiteStatement deleteAllChannelsStatement;

  /**
   * Used by clearPrograms; like the statement above it has no WHERE clause or bind slot.
   */
  private final SharedSQLiteStatement deleteAllProgramsStatement;

  /**
   * The constructor runs no SQL itself. It only builds the adapters and statements that the DAO
   * methods acquire later.
   */
  public RecommendChannelDao_Impl(RoomDatabase database) {
    this.database = database;
    this.channelInsertionAdapter = new EntityInsertionAdapter<RecommendChannel>(database) {
      @Override
      public String createQuery() {
        // The seven placeholders are filled by position in bind() below. The column order here and
        // bind indexes 1 to 7 must change together.
        return "INSERT OR REPLACE INTO `recommend_channels` (`channel_id`,`homescreen_channel_id`,`title`,`description`,`programm_id`,`programm_uri`,`poster_art_uri`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecommendChannel value) {
        // Every RecommendChannel field is nullable. Each null value takes the bindNull branch at the
        // same index instead of bindString or bindLong, so a null getter result is never unboxed.
        if (value.getChannelId() == null) {
          stmt.bindNull(1);
        } else {
          // The Integer from getChannelId() is unboxed and widened to long here. getChannels reads
          // the column back with getInt.
          stmt.bindLong(1, value.getChannelId());
        }
        if (value.getHomescreenChannelId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getHomescreenChannelId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getProgrammId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getProgrammId());
        }
        if (value.getProgrammUri() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProgrammUri());
        }
        if (value.getPosterArtUri() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPosterArtUri());
        }
      }
    };
    this.programInsertionAdapter = new EntityInsertionAdapter<RecommendedProgram>(database) {
      @Override
      public String createQuery() {
        // The eight placeholders match bind indexes 1 to 8 in this column order. The
        // channwl_logo_uri column is filled from getChannelLogoUri() at index 5.
        return "INSERT OR REPLACE INTO `recommend_program` (`programId`,`homescreen_channel_id`,`title`,`poster_uri`,`channwl_logo_uri`,`startAt`,`stopAt`,`program_json`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecommendedProgram value) {
        // Bound with no null branch, unlike the other seven columns. getProgramsById also reads
        // this column back with getInt and no isNull check.
        stmt.bindLong(1, value.getProgramId());
        if (value.getHomescreenChannelId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getHomescreenChannelId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getPosterUri() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPosterUri());
        }
        if (value.getChannelLogoUri() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getChannelLogoUri());
        }
        // getStartAtMs() and getStopAtMs() fill the startAt and stopAt columns. A null value is
        // stored as SQL NULL.
        if (value.getStartAtMs() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getStartAtMs());
        }
        if (value.getStopAtMs() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getStopAtMs());
        }
        if (value.getMediatekaProgramStr() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMediatekaProgramStr());
        }
      }
    };
    this.deleteChannelStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Placeholder 1 stays unbound here; deleteChannel binds it on every call.
        final String _query = "DELETE FROM recommend_channels WHERE channel_id= ?";
        return _query;
      }
    };
    this.deleteAllChannelsStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM recommend_channels";
        return _query;
      }
    };
    this.deleteAllProgramsStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM recommend_program";
        return _query;
      }
    };
  }

  /**
   * Package-level accessor, because ChannelIdListCallable is a separate class and cannot read the
   * private database field.
   */
  static RoomDatabase getDatabase(RecommendChannelDao_Impl impl) {
    return impl.database;
  }

  // This DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Completable clearChannels() {
    // Unlike deleteChannel, clearPrograms and the insert methods, this path does not call
    // database.assertNotSuspendingTransaction() before taking the statement. The delete itself runs only when call() runs.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() {
        // acquire() must be paired with the release() in finally, which hands the shared statement
        // back for the next caller.
        final SupportSQLiteStatement _stmt = deleteAllChannelsStatement.acquire();
        database.beginTransaction();
        // If executeUpdateDelete() throws, setTransactionSuccessful() is skipped, but endTransaction() and release(_stmt) still run from finally. The shared
        // statement is handed back either way.
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
        } finally {
          database.endTransaction();
          deleteAllChannelsStatement.release(_stmt);
        }
        // Completable.fromCallable ignores this value, so returning null is enough.
        return null;
      }
    });
  }

  @Override
  public Single<List<RecommendChannel>> getChannels() {
    final String _sql = "SELECT * FROM recommend_channels";
    // Zero bind slots, because the SQL has no placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<RecommendChannel>>() {
      @Override
      public List<RecommendChannel> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop. If a column is missing,
          // this throws instead of reading the wrong index.
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
          final int _cursorIndexOfHomescreenChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "homescreen_channel_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfProgrammId = CursorUtil.getColumnIndexOrThrow(_cursor, "programm_id");
          final int _cursorIndexOfProgrammUri = CursorUtil.getColumnIndexOrThrow(_cursor, "programm_uri");
          final int _cursorIndexOfPosterArtUri = CursorUtil.getColumnIndexOrThrow(_cursor, "poster_art_uri");
          // Presized to the row count. An empty table yields an empty list, which the Single emits
          // as a normal value.
          final List<RecommendChannel> _result = new ArrayList<RecommendChannel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RecommendChannel _item;
            _item = new RecommendChannel();
            final Integer _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              // Read with getInt into an Integer, matching the Integer that bind() widens to long.
              _tmpChannelId = _cursor.getInt(_cursorIndexOfChannelId);
            }
            _item.setChannelId(_tmpChannelId);
            final Long _tmpHomescreenChannelId;
            if (_cursor.isNull(_cursorIndexOfHomescreenChannelId)) {
              _tmpHomescreenChannelId = null;
            } else {
              // homescreen_channel_id and programm_id are read as Long, while channel_id is read
              // as Integer.
              _tmpHomescreenChannelId = _cursor.getLong(_cursorIndexOfHomescreenChannelId);
            }
            _item.setHomescreenChannelId(_tmpHomescreenChannelId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _item.setDescription(_tmpDescription);
            final Long _tmpProgrammId;
            if (_cursor.isNull(_cursorIndexOfProgrammId)) {
              _tmpProgrammId = null;
            } else {
              _tmpProgrammId = _cursor.getLong(_cursorIndexOfProgrammId);
            }
            _item.setProgrammId(_tmpProgrammId);
            final String _tmpProgrammUri;
            if (_cursor.isNull(_cursorIndexOfProgrammUri)) {
              _tmpProgrammUri = null;
            } else {
              _tmpProgrammUri = _cursor.getString(_cursorIndexOfProgrammUri);
            }
            _item.setProgrammUri(_tmpProgrammUri);
            final String _tmpPosterArtUri;
            if (_cursor.isNull(_cursorIndexOfPosterArtUri)) {
              _tmpPosterArtUri = null;
            } else {
              _tmpPosterArtUri = _cursor.getString(_cursorIndexOfPosterArtUri);
            }
            _item.setPosterArtUri(_tmpPosterArtUri);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs even when a column lookup throws, so the cursor is freed on both paths.
          _cursor.close();
        }
      }

      // The query is released here, not at the end of call(), so each call() on the same Callable
      // can rerun the same bound query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void deleteChannel(int channelId) {
    // Room checks that the caller is not inside a suspending transaction before this blocking
    // write.
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteChannelStatement.acquire();
    int _argIndex = 1;
    // Each call binds into the shared statement and overwrites the id left by the previous call.
    // For example, deleteChannel(5) binds 5 at index 1 and runs DELETE FROM recommend_channels
    // WHERE channel_id= 5.
    _stmt.bindLong(_argIndex, channelId);
    database.beginTransaction();
    try {
      // An id with no row deletes nothing and raises no error. The affected-row count is
      // discarded.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteChannelStatement.release(_stmt);
    }
  }

  @Override
  public void clearPrograms() {
    // Same acquire, transaction and release order as deleteChannel, with no argument to bind.
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteAllProgramsStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllProgramsStatement.release(_stmt);
    }
  }

  /**
   * The whole list goes through one insert() call between beginTransaction() and setTransactionSuccessful(). If insert() throws, setTransactionSuccessful() is not
   * reached, and endTransaction() still runs from finally.
   */
  @Override
  public void insertChannels(List<RecommendChannel> channels) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // An empty list commits an empty transaction. Otherwise bind() runs once per element, and
      // each element is written by INSERT OR REPLACE.
      channelInsertionAdapter.insert(channels);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertPrograms(List<RecommendedProgram> programs) {
    // Same bracket as insertChannels. If the third of five programs fails to insert, the first two
    // are not committed, because setTransactionSuccessful() is never reached.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      programInsertionAdapter.insert(programs);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Single<List<RecommendedProgram>> getProgramsById(long programId) {
    // == is SQLite's equality operator, the same as =. The single placeholder takes the program
    // id.
    final String _sql = "SELECT * FROM recommend_program WHERE programId==?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once, when the method is called, not when the Single is subscribed. For example,
    // getProgramsById(42) stores 42 here, and every later call() of this Callable filters on 42.
    _statement.bindLong(_argIndex, programId);
    return RxRoom.createSingle(new Callable<List<RecommendedProgram>>() {
      @Override
      public List<RecommendedProgram> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // As in getChannels, each column is located by name before the loop, and a missing one
          // throws.
          final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "programId");
          final int _cursorIndexOfHomescreenChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "homescreen_channel_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfPosterUri = CursorUtil.getColumnIndexOrThrow(_cursor, "poster_uri");
          final int _cursorIndexOfChannelLogoUri = CursorUtil.getColumnIndexOrThrow(_cursor, "channwl_logo_uri");
          final int _cursorIndexOfStartAtMs = CursorUtil.getColumnIndexOrThrow(_cursor, "startAt");
          final int _cursorIndexOfStopAtMs = CursorUtil.getColumnIndexOrThrow(_cursor, "stopAt");
          final int _cursorIndexOfMediatekaProgramStr = CursorUtil.getColumnIndexOrThrow(_cursor, "program_json");
          final List<RecommendedProgram> _result = new ArrayList<RecommendedProgram>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RecommendedProgram _item;
            _item = new RecommendedProgram();
            final int _tmpProgramId;
            // Read with getInt and no isNull check, unlike every other column in this loop;
            // setProgramId takes the int.
            _tmpProgramId = _cursor.getInt(_cursorIndexOfProgramId);
            _item.setProgramId(_tmpProgramId);
            final Long _tmpHomescreenChannelId;
            if (_cursor.isNull(_cursorIndexOfHomescreenChannelId)) {
              _tmpHomescreenChannelId = null;
            } else {
              _tmpHomescreenChannelId = _cursor.getLong(_cursorIndexOfHomescreenChannelId);
            }
            _item.setHomescreenChannelId(_tmpHomescreenChannelId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final String _tmpPosterUri;
            if (_cursor.isNull(_cursorIndexOfPosterUri)) {
              _tmpPosterUri = null;
            } else {
              _tmpPosterUri = _cursor.getString(_cursorIndexOfPosterUri);
            }
            _item.setPosterUri(_tmpPosterUri);
            final String _tmpChannelLogoUri;
            if (_cursor.isNull(_cursorIndexOfChannelLogoUri)) {
              _tmpChannelLogoUri = null;
            } else {
              _tmpChannelLogoUri = _cursor.getString(_cursorIndexOfChannelLogoUri);
            }
            _item.setChannelLogoUri(_tmpChannelLogoUri);
            final Long _tmpStartAtMs;
            if (_cursor.isNull(_cursorIndexOfStartAtMs)) {
              _tmpStartAtMs = null;
            } else {
              // startAt and stopAt are read as Long, so a NULL column gives a null start or stop
              // on the item.
              _tmpStartAtMs = _cursor.getLong(_cursorIndexOfStartAtMs);
            }
            _item.setStartAtMs(_tmpStartAtMs);
            final Long _tmpStopAtMs;
            if (_cursor.isNull(_cursorIndexOfStopAtMs)) {
              _tmpStopAtMs = null;
            } else {
              _tmpStopAtMs = _cursor.getLong(_cursorIndexOfStopAtMs);
            }
            _item.setStopAtMs(_tmpStopAtMs);
            final String _tmpMediatekaProgramStr;
            if (_cursor.isNull(_cursorIndexOfMediatekaProgramStr)) {
              _tmpMediatekaProgramStr = null;
            } else {
              _tmpMediatekaProgramStr = _cursor.getString(_cursorIndexOfMediatekaProgramStr);
            }
            _item.setMediatekaProgramStr(_tmpMediatekaProgramStr);
            _result.add(_item);
          }
          // An id with no rows gives an empty list, not an error.
          return _result;
        } finally {
          // Closes the cursor on both the normal and the throwing path.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // As in getChannels, the bound query is held until this Callable is finalized.
        _statement.release();
      }
    });
  }

  /**
   * There is no database.assertNotSuspendingTransaction() call here. DefaultImpls.replacePrograms runs between beginTransaction() and setTransactionSuccessful(), so
   * every step it takes shares that bracket, and endTransaction() runs from finally even if it throws.
   */
  @Override
  public void replacePrograms(List<RecommendedProgram> programs) {
    database.beginTransaction();
    try {
      // The DAO itself is passed in, so any method of this DAO that DefaultImpls calls runs inside
      // the transaction opened above.
      DefaultImpls.replacePrograms(this, programs);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}

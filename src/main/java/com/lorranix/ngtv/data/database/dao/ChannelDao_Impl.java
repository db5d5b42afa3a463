/*
 * Room implementation of ChannelDao over the channel table. The constructor prepares one adapter
 * each for insert, delete-by-uid and update, plus a reusable DELETE statement. Each adapter pairs
 * an SQL string with a bind method that fills the placeholders from a ChannelItem in column order.
 * insertAll and deleteAll run inside a database transaction, so a failure undoes the whole call.
 * getAllChannels returns a Flowable that reruns its query whenever the channel table changes, and
 * categories pass through Converters to and from a string column.
 */
package com.lorranix.ngtv.data.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorranix.ngtv.data.database.db.Converters;
import com.lorranix.ngtv.data.models.channel.ChannelItem;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class ChannelDao_Impl implements ChannelDao {
  private final RoomDatabase __db;

  /**
   * Reused on every insertAll call: the INSERT is compiled once, and each item is bound and
   * executed in turn.
   */
  private final EntityInsertionAdapter<ChannelItem> __insertionAdapterOfChannelItem;

  private final EntityDeletionOrUpdateAdapter<ChannelItem> __deletionAdapterOfChannelItem;

  private final EntityDeletionOrUpdateAdapter<ChannelItem> __updateAdapterOfChannelItem;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ChannelDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChannelItem = new EntityInsertionAdapter<ChannelItem>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a uid of 0 into NULL, so a new item gets a key chosen by SQLite when
        // uid is the integer primary key, while a nonzero uid is kept. OR REPLACE means a row
        // clashing on a unique key is deleted and the new row written in its place.
        return "INSERT OR REPLACE INTO `channel` (`uid`,`id`,`hd`,`newChannel`,`category`,`keycode`,`name`,`url`,`logo`,`type`,`storageTimeSec`,`aspectRatio`,`number`,`preferAudioLang`,`preferVideoHeightMax`,`adultOnly`,`isPaidChannel`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final ChannelItem entity) {
        // Placeholder numbers follow the column list above, from 1 for uid through 17 for
        // isPaidChannel. Reordering either side shifts every value into the wrong column.
        statement.bindLong(1, entity.getUid());
        // id, hd and newChannel are boxed Integers. Null is bound as SQL NULL instead of being
        // unboxed, which would throw NullPointerException.
        if (entity.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getId());
        }
        if (entity.getHd() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getHd());
        }
        if (entity.getNewChannel() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getNewChannel());
        }
        // The category object is stored as the string Converters produces. A null result is bound
        // as NULL, so the column stays empty.
        final String _tmp = Converters.playlistCategoryToJson(entity.getCategory());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        if (entity.getKeycode() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getKeycode());
        }
        if (entity.getName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getName());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getUrl());
        }
        if (entity.getLogo() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getLogo());
        }
        if (entity.getType() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getType());
        }
        // These getters return primitives, so they are bound without a null check and never write
        // NULL into these columns.
        statement.bindLong(11, entity.getStorageTimeSec());
        statement.bindLong(12, entity.getAspectRatio());
        statement.bindLong(13, entity.getNumber());
        if (entity.getPreferAudioLang() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getPreferAudioLang());
        }
        statement.bindLong(15, entity.getPreferVideoHeightMax());
        statement.bindLong(16, entity.getAdultOnly());
        // The boolean is stored as 1 or 0, and getAllChannels reads any nonzero value back as
        // true.
        statement.bindLong(17, entity.isPaidChannel() ? 1 : 0);
      }
    };
    this.__deletionAdapterOfChannelItem = new EntityDeletionOrUpdateAdapter<ChannelItem>(__db) {
      @Override
      public String createQuery() {
        // Only uid identifies the row to delete, so the item's other fields are ignored.
        return "DELETE FROM `channel` WHERE `uid` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final ChannelItem entity) {
        statement.bindLong(1, entity.getUid());
      }
    };
    this.__updateAdapterOfChannelItem = new EntityDeletionOrUpdateAdapter<ChannelItem>(__db) {
      @Override
      public String createQuery() {
        // There are 18 placeholders: 17 in SET plus the uid in WHERE, so uid is bound twice (SET
        // uid = 7 ... WHERE uid = 7). OR ABORT backs out only this statement on a constraint
        // conflict; earlier changes in the same transaction remain.
        return "UPDATE OR ABORT `channel` SET `uid` = ?,`id` = ?,`hd` = ?,`newChannel` = ?,`category` = ?,`keycode` = ?,`name` = ?,`url` = ?,`logo` = ?,`type` = ?,`storageTimeSec` = ?,`aspectRatio` = ?,`number` = ?,`preferAudioLang` = ?,`preferVideoHeightMax` = ?,`adultOnly` = ?,`isPaidChannel` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final ChannelItem entity) {
        // Binds the SET values in the same order and with the same meaning as the insert adapter,
        // so any column change must be made in both.
        statement.bindLong(1, entity.getUid());
        if (entity.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getId());
        }
        if (entity.getHd() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getHd());
        }
        if (entity.getNewChannel() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getNewChannel());
        }
        final String _tmp = Converters.playlistCategoryToJson(entity.getCategory());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        // The five nullable text columns are bound in a loop. Index 6 + _i maps _i = 0 to keycode
        // at 6 and _i = 4 to type at 10, so the array order must match the SET order.
        final String[] _texts = {entity.getKeycode(), entity.getName(), entity.getUrl(), entity.getLogo(), entity.getType()};
        for (int _i = 0; _i < _texts.length; _i++) {
          if (_texts[_i] == null) {
            statement.bindNull(6 + _i);
          } else {
            statement.bindString(6 + _i, _texts[_i]);
          }
        }
        statement.bindLong(11, entity.getStorageTimeSec());
        statement.bindLong(12, entity.getAspectRatio());
        statement.bindLong(13, entity.getNumber());
        if (entity.getPreferAudioLang() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getPreferAudioLang());
        }
        statement.bindLong(15, entity.getPreferVideoHeightMax());
        statement.bindLong(16, entity.getAdultOnly());
        statement.bindLong(17, entity.isPaidChannel() ? 1 : 0);
        // If the item's uid matches no row, the statement changes nothing.
        statement.bindLong(18, entity.getUid());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every channel row is removed.
        final String _query = "DELETE FROM channel";
        return _query;
      }
    };
  }

  // Gives helper callables of this DAO access to its database.
  static RoomDatabase getDatabase(ChannelDao_Impl impl) {
    return impl.__db;
  }

  /**
   * Empty because this DAO calls Converters through static methods and needs no converter instance
   * from the database.
   */
  public static List getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAll(final List<ChannelItem> items) {
    // Room's guard against running this blocking call inside a coroutine-based transaction; it
    // throws IllegalStateException in that case.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All items go through one transaction. If any insert throws, setTransactionSuccessful is
      // skipped and endTransaction rolls back the rows already written in this call. An empty list
      // commits a transaction that writes nothing.
      __insertionAdapterOfChannelItem.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquires the shared compiled DELETE, which is reused across calls. It must be returned
    // through release, and the finally block does this even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded, so callers cannot tell an empty table from a
      // cleared one.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Flowable<List<ChannelItem>> getAllChannels() {
    final String _sql = "SELECT * FROM channel";
    // The query has zero bind arguments. The query object lives as long as the callable below,
    // because every table change reruns it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query does not run inside a transaction. The table array tells Room to rerun
    // the callable and emit a new list each time a write invalidates the channel table.
    return RxRoom.createFlowable(__db, false, new String[]{"channel"}, new Callable<List<ChannelItem>>() {
      @Override
      public List<ChannelItem> call() throws Exception {
        // The cursor is closed in finally, whether mapping succeeds or throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, so the row loop does not depend
          // on the column order of SELECT *. A missing column throws IllegalArgumentException.
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHd = CursorUtil.getColumnIndexOrThrow(_cursor, "hd");
          final int _cursorIndexOfNewChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "newChannel");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfKeycode = CursorUtil.getColumnIndexOrThrow(_cursor, "keycode");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfStorageTimeSec = CursorUtil.getColumnIndexOrThrow(_cursor, "storageTimeSec");
          final int _cursorIndexOfAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "aspectRatio");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfPreferAudioLang = CursorUtil.getColumnIndexOrThrow(_cursor, "preferAudioLang");
          final int _cursorIndexOfPreferVideoHeightMax = CursorUtil.getColumnIndexOrThrow(_cursor, "preferVideoHeightMax");
          final int _cursorIndexOfAdultOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "adultOnly");
          final int _cursorIndexOfIsPaidChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaidChannel");
          // Presized to the row count, so an empty table yields an empty list, not null.
          final List<ChannelItem> _result = new ArrayList<ChannelItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChannelItem _item;
            _item = new ChannelItem();
            final int _tmpUid;
            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            _item.setUid(_tmpUid);
            final Integer _tmpId;
            // The isNull check keeps a NULL id as a null Integer, instead of reading it through
            // getInt as a number.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final Integer _tmpHd;
            if (_cursor.isNull(_cursorIndexOfHd)) {
              _tmpHd = null;
            } else {
              _tmpHd = _cursor.getInt(_cursorIndexOfHd);
            }
            _item.setHd(_tmpHd);
            final Integer _tmpNewChannel;
            if (_cursor.isNull(_cursorIndexOfNewChannel)) {
              _tmpNewChannel = null;
            } else {
              _tmpNewChannel = _cursor.getInt(_cursorIndexOfNewChannel);
            }
            _item.setNewChannel(_tmpNewChannel);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCategory);
            }
            // A NULL category column reaches the converter as null, so the converter's handling of
            // null decides what the item's category becomes.
            _item.setCategory(Converters.jsonToPlaylistCategory(_tmp));
            final String _tmpKeycode;
            if (_cursor.isNull(_cursorIndexOfKeycode)) {
              _tmpKeycode = null;
            } else {
              _tmpKeycode = _cursor.getString(_cursorIndexOfKeycode);
            }
            _item.setKeycode(_tmpKeycode);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            _item.setUrl(_tmpUrl);
            final String _tmpLogo;
            if (_cursor.isNull(_cursorIndexOfLogo)) {
              _tmpLogo = null;
            } else {
              _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
            }
            _item.setLogo(_tmpLogo);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item.setType(_tmpType);
            final long _tmpStorageTimeSec;
            _tmpStorageTimeSec = _cursor.getLong(_cursorIndexOfStorageTimeSec);
            _item.setStorageTimeSec(_tmpStorageTimeSec);
            final int _tmpAspectRatio;
            _tmpAspectRatio = _cursor.getInt(_cursorIndexOfAspectRatio);
            _item.setAspectRatio(_tmpAspectRatio);
            final int _tmpNumber;
            _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
            _item.setNumber(_tmpNumber);
            final String _tmpPreferAudioLang;
            if (_cursor.isNull(_cursorIndexOfPreferAudioLang)) {
              _tmpPreferAudioLang = null;
            } else {
              _tmpPreferAudioLang = _cursor.getString(_cursorIndexOfPreferAudioLang);
            }
            _item.setPreferAudioLang(_tmpPreferAudioLang);
            final int _tmpPreferVideoHeightMax;
            _tmpPreferVideoHeightMax = _cursor.getInt(_cursorIndexOfPreferVideoHeightMax);
            _item.setPreferVideoHeightMax(_tmpPreferVideoHeightMax);
            // adultOnly and isPaidChannel have no null check, matching the insert side, which
            // always binds a number for them.
            _item.setAdultOnly(_cursor.getInt(_cursorIndexOfAdultOnly));
            // Any nonzero stored value becomes true: the 1 written by the insert adapter reads
            // back as true, and 0 as false.
            _item.setPaidChannel(_cursor.getInt(_cursorIndexOfIsPaidChannel) != 0);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the query to Room's shared pool only when the callable is garbage-collected;
        // releasing it earlier would break the next rerun.
        _statement.release();
      }
    });
  }

  /**
   * Maps the first column of each row of query to a String, or to null for NULL, reading through
   * owner's database. owner must be set before call or getDatabase throws NullPointerException,
   * and query must be set as well.
   */
  static class StringListCallable implements Callable<List<String>> {
    RoomSQLiteQuery query;
    ChannelDao_Impl owner;

    @Override
    public List<String> call() throws Exception {
      final Cursor _cursor = DBUtil.query(ChannelDao_Impl.getDatabase(owner), this.query, false, null);
      try {
        final List<String> _result = new ArrayList<String>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final String _item;
          if (_cursor.isNull(0)) {
            _item = null;
          } else {
            _item = _cursor.getString(0);
          }
          _result.add(_item);
        }
        return _result;
      } finally {
        _cursor.close();
      }
    }

    @Override
    protected void finalize() {
      // Returns the query to Room's pool when this callable is collected, so the callable owns the
      // query from the moment it is set.
      this.query.release();
    }
  }
}

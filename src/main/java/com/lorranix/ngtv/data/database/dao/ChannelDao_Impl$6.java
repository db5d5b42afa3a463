package com.lorranix.ngtv.data.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Returns the first column of every row as a String list. owner must be set before call() runs,
 * because getDatabase reads its field directly.
 */
class ChannelDao_Impl$6 implements Callable<List<String>> {
  RoomSQLiteQuery query;
  ChannelDao_Impl owner;

  @Override
  public List<String> call() throws Exception {
    final Cursor _cursor = DBUtil.query(ChannelDao_Impl.getDatabase(owner), this.query, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // NULL values stay as null entries, so the list length always equals the row count.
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
    // Released here rather than after call(), because call() may run again with the same query.
    this.query.release();
  }
}

/*
 * Runs the query held in query against the database of dao and collects column 0 of each row into
 * a list, releasing that query only when this object is finalized.
 */
package com.lorranix.ngtv.data.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

// Reads the first column of every row as a nullable integer.
class ChannelIdListCallable implements Callable<List<Integer>> {
  /**
   * Both fields must be set before call(). dao supplies the database through
   * RecommendChannelDao_Impl.getDatabase, since its own field is private.
   */
  RecommendChannelDao_Impl dao;

  RoomSQLiteQuery query;

  @Override
  public List<Integer> call() {
    final Cursor _cursor = DBUtil.query(RecommendChannelDao_Impl.getDatabase(dao), query, false, null);
    try {
      // Presized to the row count. No rows gives an empty list, not null.
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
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
    query.release();
  }
}

package com.lorranix.omegatv.auth.di;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.lorranix.omegatv.auth.domain.model.AuthInfo;

import java.util.concurrent.Callable;

/**
 * Maps exactly one AuthInfo row. If there is no row, it throws instead of returning null, so
 * callers never receive null.
 */
class AuthDao_Impl$12 implements Callable<AuthInfo> {
  RoomSQLiteQuery statement;

  AuthDao_Impl dao;

  @Override
  public AuthInfo call() {
    Cursor _cursor = DBUtil.query(AuthDao_Impl.getDatabase(this.dao), this.statement, false, null);
    try {
      int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      int _cursorIndexOfUniq = CursorUtil.getColumnIndexOrThrow(_cursor, "uniq");
      int _cursorIndexOfPlaylistToken = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistToken");
      int _cursorIndexOfHashMode = CursorUtil.getColumnIndexOrThrow(_cursor, "hashMode");
      int _cursorIndexOfStbUniq = CursorUtil.getColumnIndexOrThrow(_cursor, "stbUniq");
      int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "sn");
      int _cursorIndexOfMacWifi = CursorUtil.getColumnIndexOrThrow(_cursor, "macWifi");
      int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
      int _cursorIndexOfMacEth = CursorUtil.getColumnIndexOrThrow(_cursor, "macEth");
      int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
      int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
      int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
      AuthInfo _result;
      // Only the first row is read, and extra rows are ignored.
      if(_cursor.moveToFirst()) {
        _result = new AuthInfo();
        final long _tmpId;
        // The id is read as a primitive with no null check, matching how it is always bound.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpUniq;
        if (_cursor.isNull(_cursorIndexOfUniq)) {
          _tmpUniq = null;
        } else {
          _tmpUniq = _cursor.getString(_cursorIndexOfUniq);
        }
        _result.setUniq(_tmpUniq);
        final String _tmpPlaylistToken;
        if (_cursor.isNull(_cursorIndexOfPlaylistToken)) {
          _tmpPlaylistToken = null;
        } else {
          _tmpPlaylistToken = _cursor.getString(_cursorIndexOfPlaylistToken);
        }
        _result.setPlaylistToken(_tmpPlaylistToken);
        final String _tmpHashMode;
        if (_cursor.isNull(_cursorIndexOfHashMode)) {
          _tmpHashMode = null;
        } else {
          _tmpHashMode = _cursor.getString(_cursorIndexOfHashMode);
        }
        _result.setHashMode(_tmpHashMode);
        final String _tmpStbUniq;
        if (_cursor.isNull(_cursorIndexOfStbUniq)) {
          _tmpStbUniq = null;
        } else {
          _tmpStbUniq = _cursor.getString(_cursorIndexOfStbUniq);
        }
        _result.setStbUniq(_tmpStbUniq);
        final String _tmpModel;
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _tmpModel = null;
        } else {
          _tmpModel = _cursor.getString(_cursorIndexOfModel);
        }
        _result.setModel(_tmpModel);
        final String _tmpSn;
        if (_cursor.isNull(_cursorIndexOfSn)) {
          _tmpSn = null;
        } else {
          _tmpSn = _cursor.getString(_cursorIndexOfSn);
        }
        _result.setSn(_tmpSn);
        final String _tmpMacWifi;
        if (_cursor.isNull(_cursorIndexOfMacWifi)) {
          _tmpMacWifi = null;
        } else {
          _tmpMacWifi = _cursor.getString(_cursorIndexOfMacWifi);
        }
        _result.setMacWifi(_tmpMacWifi);
        final String _tmpCompanyId;
        if (_cursor.isNull(_cursorIndexOfCompanyId)) {
          _tmpCompanyId = null;
        } else {
          _tmpCompanyId = _cursor.getString(_cursorIndexOfCompanyId);
        }
        _result.setCompanyId(_tmpCompanyId);
        final String _tmpMacEth;
        if (_cursor.isNull(_cursorIndexOfMacEth)) {
          _tmpMacEth = null;
        } else {
          _tmpMacEth = _cursor.getString(_cursorIndexOfMacEth);
        }
        _result.setMacEth(_tmpMacEth);
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _result.setVersion(_tmpVersion);
        final String _tmpPlatform;
        if (_cursor.isNull(_cursorIndexOfPlatform)) {
          _tmpPlatform = null;
        } else {
          _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
        }
        _result.setPlatform(_tmpPlatform);
        final String _tmpHash;
        if (_cursor.isNull(_cursorIndexOfHash)) {
          _tmpHash = null;
        } else {
          _tmpHash = _cursor.getString(_cursorIndexOfHash);
        }
        _result.setHash(_tmpHash);
        final String _tmpInfo;
        if (_cursor.isNull(_cursorIndexOfInfo)) {
          _tmpInfo = null;
        } else {
          _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
        }
        _result.setInfo(_tmpInfo);
      } else {
        _result = null;
      }
      // An empty result fails here with EmptyResultSetException. The message includes the query.
      if(_result == null) {
        throw new EmptyResultSetException("Query returned empty result set: " + statement.getSql());
      }
      return _result;
    } finally {
      // The cursor is closed in finally, including when the empty-result exception is thrown.
      _cursor.close();
    }
  }

  /**
   * The statement is released only on collection, so repeated call() runs reuse it.
   */
  @Override
  protected void finalize() {
    this.statement.release();
  }
}

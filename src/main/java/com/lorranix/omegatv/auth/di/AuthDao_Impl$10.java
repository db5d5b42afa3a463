package com.lorranix.omegatv.auth.di;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.lorranix.omegatv.auth.data.api.response.ApiAnswerBase;

import java.util.concurrent.Callable;

/**
 * Maps at most one ApiAnswerBase row from the query in statement. It returns null when there is no
 * row. Both fields must be set before call() runs.
 */
class AuthDao_Impl$10 implements Callable<ApiAnswerBase> {
  RoomSQLiteQuery statement;

  AuthDao_Impl dao;

  @Override
  public ApiAnswerBase call() {
    Cursor _cursor = DBUtil.query(AuthDao_Impl.getDatabase(this.dao), this.statement, false, null);
    try {
      int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
      int _cursorIndexOfErrorMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMsg");
      int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
      int _cursorIndexOfUniq = CursorUtil.getColumnIndexOrThrow(_cursor, "uniq");
      int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
      int _cursorIndexOfTypeError = CursorUtil.getColumnIndexOrThrow(_cursor, "typeError");
      int _cursorIndexOfIsResponseSuccessful = CursorUtil.getColumnIndexOrThrow(_cursor, "isResponseSuccessful");
      int _cursorIndexOfPlaylistUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistUrl");
      int _cursorIndexOfEpgBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "epgBaseUrl");
      int _cursorIndexOfPlaylistToken = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistToken");
      int _cursorIndexOfCustomCdn = CursorUtil.getColumnIndexOrThrow(_cursor, "customCdn");
      int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
      int _cursorIndexOfTimeshiftCdn = CursorUtil.getColumnIndexOrThrow(_cursor, "timeshiftCdn");
      int _cursorIndexOfClientIP = CursorUtil.getColumnIndexOrThrow(_cursor, "clientIP");
      int _cursorIndexOfPromo = CursorUtil.getColumnIndexOrThrow(_cursor, "promo");
      ApiAnswerBase _result;
      // Only the first row is read, and any further rows are ignored. An empty result gives null,
      // unlike the AuthInfo lookup, which throws.
      if(_cursor.moveToFirst()) {
        _result = new ApiAnswerBase();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final Integer _tmpErrorCode;
        if (_cursor.isNull(_cursorIndexOfErrorCode)) {
          _tmpErrorCode = null;
        } else {
          // errorCode is read as an int to match its Integer field. A NULL column stays null
          // instead of becoming 0.
          _tmpErrorCode = _cursor.getInt(_cursorIndexOfErrorCode);
        }
        _result.setErrorCode(_tmpErrorCode);
        final String _tmpErrorMsg;
        if (_cursor.isNull(_cursorIndexOfErrorMsg)) {
          _tmpErrorMsg = null;
        } else {
          _tmpErrorMsg = _cursor.getString(_cursorIndexOfErrorMsg);
        }
        _result.setErrorMsg(_tmpErrorMsg);
        final Long _tmpInterval;
        if (_cursor.isNull(_cursorIndexOfInterval)) {
          _tmpInterval = null;
        } else {
          // interval is read as a long. NULL stays null, so a missing interval is distinct from 0.
          _tmpInterval = _cursor.getLong(_cursorIndexOfInterval);
        }
        _result.setInterval(_tmpInterval);
        final String _tmpUniq;
        if (_cursor.isNull(_cursorIndexOfUniq)) {
          _tmpUniq = null;
        } else {
          _tmpUniq = _cursor.getString(_cursorIndexOfUniq);
        }
        _result.setUniq(_tmpUniq);
        final String _tmpToken;
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
        }
        _result.setToken(_tmpToken);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCompany)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCompany);
        }
        // toCompany must reverse the fromCompany form written by the insert adapter, including the
        // null case.
        _result.setCompany(AuthDao_Impl.getCompanyConverter(this.dao).toCompany(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTypeError)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTypeError);
        }
        _result.setTypeError(AuthDao_Impl.getTypeErrorConverter(this.dao).toTypeError(_tmp_1));
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsResponseSuccessful)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsResponseSuccessful);
        }
        final Boolean _tmpIsResponseSuccessful;
        if(_tmp_2 == null) {
          _tmpIsResponseSuccessful = null;
        } else {
          // Any nonzero integer maps to true: 1 or 2 gives true and 0 gives false. NULL stays
          // null.
          _tmpIsResponseSuccessful = _tmp_2 != 0;
        }
        _result.setResponseSuccessful(_tmpIsResponseSuccessful);
        final String _tmpPlaylistUrl;
        if (_cursor.isNull(_cursorIndexOfPlaylistUrl)) {
          _tmpPlaylistUrl = null;
        } else {
          _tmpPlaylistUrl = _cursor.getString(_cursorIndexOfPlaylistUrl);
        }
        _result.setPlaylistUrl(_tmpPlaylistUrl);
        final String _tmpEpgBaseUrl;
        if (_cursor.isNull(_cursorIndexOfEpgBaseUrl)) {
          _tmpEpgBaseUrl = null;
        } else {
          _tmpEpgBaseUrl = _cursor.getString(_cursorIndexOfEpgBaseUrl);
        }
        _result.setEpgBaseUrl(_tmpEpgBaseUrl);
        final String _tmpPlaylistToken;
        if (_cursor.isNull(_cursorIndexOfPlaylistToken)) {
          _tmpPlaylistToken = null;
        } else {
          _tmpPlaylistToken = _cursor.getString(_cursorIndexOfPlaylistToken);
        }
        _result.setPlaylistToken(_tmpPlaylistToken);
        final String _tmpCustomCdn;
        if (_cursor.isNull(_cursorIndexOfCustomCdn)) {
          _tmpCustomCdn = null;
        } else {
          _tmpCustomCdn = _cursor.getString(_cursorIndexOfCustomCdn);
        }
        _result.setCustomCdn(_tmpCustomCdn);
        final String _tmpEvent;
        if (_cursor.isNull(_cursorIndexOfEvent)) {
          _tmpEvent = null;
        } else {
          _tmpEvent = _cursor.getString(_cursorIndexOfEvent);
        }
        _result.setEvent(_tmpEvent);
        final String _tmpTimeshiftCdn;
        if (_cursor.isNull(_cursorIndexOfTimeshiftCdn)) {
          _tmpTimeshiftCdn = null;
        } else {
          _tmpTimeshiftCdn = _cursor.getString(_cursorIndexOfTimeshiftCdn);
        }
        _result.setTimeshiftCdn(_tmpTimeshiftCdn);
        final String _tmpClientIP;
        if (_cursor.isNull(_cursorIndexOfClientIP)) {
          _tmpClientIP = null;
        } else {
          _tmpClientIP = _cursor.getString(_cursorIndexOfClientIP);
        }
        _result.setClientIP(_tmpClientIP);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfPromo)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfPromo);
        }
        // toPromo must reverse the fromPromo form written by the insert adapter.
        _result.setPromo(AuthDao_Impl.getPromoConverter(this.dao).toPromo(_tmp_3));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed in finally, even if a converter throws.
      _cursor.close();
    }
  }

  /**
   * The statement is released only on collection, so call() can be run more than once.
   */
  @Override
  protected void finalize() {
    this.statement.release();
  }
}

/*
 * Stores and reads authentication data through Room, using one shared RoomDatabase for every write
 * and query. The constructor builds six adapters once: an insert and a delete-by-id adapter for
 * each of the three tables. Each save method runs a single insert inside its own transaction.
 * Reads turn cursor rows back into objects: SQL NULL becomes Java null, Booleans come back from
 * 1/0, and the company, typeError and promo values pass through this instance's converters.
 * fetchAuthInfo returns a Single that queries when subscribed, while the two nested callables map
 * a single row and must have their statement and dao fields set before call.
 */
package com.lorranix.omegatv.auth.di;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorranix.omegatv.auth.data.api.response.ApiAnswerBase;
import com.lorranix.omegatv.auth.data.api.response.CompanyConverter;
import com.lorranix.omegatv.auth.data.api.response.DeviceBindInfo;
import com.lorranix.omegatv.auth.data.api.response.PromoConverter;
import com.lorranix.omegatv.auth.data.api.response.TypeErrorConverter;
import com.lorranix.omegatv.auth.domain.model.AuthInfo;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the ApiAnswerBase, DeviceBindInfo and AuthInfo tables. Each DAO instance owns its
 * three converters, and the nested query callables reach them through the static accessors
 * below.
 */
public final class AuthDao_Impl implements AuthDao {
    /**
     * Shared database handle. Every save opens a transaction on it, and every cursor is opened
     * against it, including those in the nested callables through getDatabase.
     */
    private final RoomDatabase __db;

    /**
     * Built once in the constructor and reused on every save. Each adapter takes its SQL from
     * createQuery and fills the placeholders through bind.
     */
    private final EntityInsertionAdapter<ApiAnswerBase> __insertionAdapterOfApiAnswerBase;

    private final EntityInsertionAdapter<DeviceBindInfo> __insertionAdapterOfDeviceBindInfo;

    private final EntityInsertionAdapter<AuthInfo> __insertionAdapterOfAuthInfo;

    /**
     * Deletion adapters bind only the entity's id, so the other fields of the object passed in
     * have no effect on which row is removed.
     */
    private final EntityDeletionOrUpdateAdapter<ApiAnswerBase> __deletionAdapterOfApiAnswerBase;

    private final EntityDeletionOrUpdateAdapter<DeviceBindInfo> __deletionAdapterOfDeviceBindInfo;

    private final EntityDeletionOrUpdateAdapter<AuthInfo> __deletionAdapterOfAuthInfo;

    /**
     * Each DAO instance has its own converters. The insertion adapter calls their from* methods
     * when writing and the nested callables call their to* methods when reading, so a value
     * survives a round trip only if the to* method undoes the matching from* method.
     */
    private final CompanyConverter companyConverter = new CompanyConverter();

    private final TypeErrorConverter typeErrorConverter = new TypeErrorConverter();

    private final PromoConverter promoConverter = new PromoConverter();

    /**
     * Builds all six adapters against the given database up front; nothing is queried or written
     * here.
     */
    public AuthDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfApiAnswerBase = new EntityInsertionAdapter<ApiAnswerBase>(__db) {
            @Override
            protected String createQuery() {
                // On a unique-key conflict, INSERT OR REPLACE removes the existing row and writes
                // this one, so the stored row holds the latest values. bind fills the seventeen
                // placeholders in the same order as this column list.
                return "INSERT OR REPLACE INTO `ApiAnswerBase` (`id`,`errorCode`,`errorMsg`,`interval`,`uniq`,`token`,`company`,`typeError`,`isResponseSuccessful`,`playlistUrl`,`epgBaseUrl`,`playlistToken`,`customCdn`,`event`,`timeshiftCdn`,`clientIP`,`promo`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final ApiAnswerBase value) {
                // Placeholder indexes are 1-based and follow the column list. id is bound as a
                // primitive long and is never NULL, while each nullable field below binds SQL NULL
                // whenever its getter returns null.
                stmt.bindLong(1, value.getId());
                if (value.getErrorCode() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getErrorCode());
                }
                if (value.getErrorMsg() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getErrorMsg());
                }
                if (value.getInterval() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getInterval());
                }
                if (value.getUniq() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getUniq());
                }
                if (value.getToken() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getToken());
                }
                // The company object is stored as the String the converter produces, and a null
                // result from the converter becomes SQL NULL in column 7.
                // ApiAnswerBaseOrNullCallable reads it back with toCompany.
                final String _tmp = companyConverter.fromCompany(value.getCompany());
                if (_tmp == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp);
                }
                // typeError follows the same converter pattern into column 8 and is read back with
                // toTypeError.
                final String _tmp_1 = typeErrorConverter.fromTypeError(value.getTypeError());
                if (_tmp_1 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmp_1);
                }
                // SQLite has no Boolean type, so this nullable flag has three stored forms: true
                // becomes 1, false becomes 0, and null stays NULL. For example, a successful
                // response binds 1 to column 9, and the read side maps any non-zero value back to
                // true.
                final Integer _tmp_2;
                if (value.isResponseSuccessful() == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = value.isResponseSuccessful() ? 1 : 0;
                }
                if (_tmp_2 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, _tmp_2);
                }
                if (value.getPlaylistUrl() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getPlaylistUrl());
                }
                if (value.getEpgBaseUrl() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getEpgBaseUrl());
                }
                if (value.getPlaylistToken() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getPlaylistToken());
                }
                if (value.getCustomCdn() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getCustomCdn());
                }
                if (value.getEvent() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getEvent());
                }
                if (value.getTimeshiftCdn() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getTimeshiftCdn());
                }
                if (value.getClientIP() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getClientIP());
                }
                // promo fills the last placeholder, 17, through promoConverter. Adding a column
                // means changing the SQL column list, the placeholder count and these indexes
                // together.
                final String _tmp_3 = promoConverter.fromPromo(value.getPromo());
                if (_tmp_3 == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, _tmp_3);
                }
            }
        };
        this.__insertionAdapterOfDeviceBindInfo = new EntityInsertionAdapter<DeviceBindInfo>(__db) {
            @Override
            protected String createQuery() {
                // Unlike the other two tables, DeviceBindInfo uses INSERT OR IGNORE. A row that
                // would break a unique constraint is skipped without error, and the stored row
                // keeps its old values.
                return "INSERT OR IGNORE INTO `DeviceBindInfo` (`id`,`b2c`,`idCompany`,`idCustomer`,`newDevice`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final DeviceBindInfo value) {
                stmt.bindLong(1, value.getId());
                final int _tmp;
                // b2c and newDevice are stored as 1 or 0 with no NULL branch, unlike the nullable
                // flag in ApiAnswerBase. idCompany and idCustomer are bound as plain longs.
                _tmp = value.getB2c() ? 1 : 0;
                stmt.bindLong(2, _tmp);
                stmt.bindLong(3, value.getIdCompany());
                stmt.bindLong(4, value.getIdCustomer());
                final int _tmp_1;
                _tmp_1 = value.getNewDevice() ? 1 : 0;
                stmt.bindLong(5, _tmp_1);
            }
        };
        this.__insertionAdapterOfAuthInfo = new EntityInsertionAdapter<AuthInfo>(__db) {
            @Override
            protected String createQuery() {
                // AuthInfo also replaces on conflict. Each of its thirteen non-id columns is a
                // String, bound as text or as SQL NULL.
                return "INSERT OR REPLACE INTO `AuthInfo` (`id`,`uniq`,`playlistToken`,`hashMode`,`stbUniq`,`model`,`sn`,`macWifi`,`companyId`,`macEth`,`version`,`platform`,`hash`,`info`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final AuthInfo value) {
                stmt.bindLong(1, value.getId());
                if (value.getUniq() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUniq());
                }
                if (value.getPlaylistToken() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getPlaylistToken());
                }
                if (value.getHashMode() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getHashMode());
                }
                if (value.getStbUniq() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getStbUniq());
                }
                if (value.getModel() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getModel());
                }
                if (value.getSn() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getSn());
                }
                if (value.getMacWifi() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getMacWifi());
                }
                if (value.getCompanyId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getCompanyId());
                }
                if (value.getMacEth() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getMacEth());
                }
                if (value.getVersion() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getVersion());
                }
                if (value.getPlatform() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getPlatform());
                }
                if (value.getHash() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getHash());
                }
                if (value.getInfo() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getInfo());
                }
            }
        };
        this.__deletionAdapterOfApiAnswerBase = new EntityDeletionOrUpdateAdapter<ApiAnswerBase>(__db) {
            @Override
            protected String createQuery() {
                // Deletion matches on id alone. If no row has that id, nothing is removed and no
                // error is raised.
                return "DELETE FROM `ApiAnswerBase` WHERE `id` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement stmt, final ApiAnswerBase value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.__deletionAdapterOfDeviceBindInfo = new EntityDeletionOrUpdateAdapter<DeviceBindInfo>(__db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `DeviceBindInfo` WHERE `id` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement stmt, final DeviceBindInfo value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.__deletionAdapterOfAuthInfo = new EntityDeletionOrUpdateAdapter<AuthInfo>(__db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `AuthInfo` WHERE `id` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement stmt, final AuthInfo value) {
                stmt.bindLong(1, value.getId());
            }
        };
    }

    /**
     * These static accessors let the nested callable classes read this DAO's private fields.
     */
    static CompanyConverter getCompanyConverter(AuthDao_Impl dao) {
        return dao.companyConverter;
    }

    /**
     * The nested callables open their cursors through this accessor. Passing a null dao throws
     * NullPointerException here.
     */
    static RoomDatabase getDatabase(AuthDao_Impl dao) {
        return dao.__db;
    }

    static PromoConverter getPromoConverter(AuthDao_Impl dao) {
        return dao.promoConverter;
    }

    static TypeErrorConverter getTypeErrorConverter(AuthDao_Impl dao) {
        return dao.typeErrorConverter;
    }

    // No extra type converters are needed by this DAO.
    public static List<Class<?>> getConverterList() {
        return Collections.emptyList();
    }

    /**
     * Writes one AuthInfo in its own transaction, replacing any conflicting row. The call blocks
     * the calling thread until the transaction ends.
     */
    @Override
    public void saveAuthInfo(final AuthInfo authInfo) {
        // Room's guard, which throws if this blocking write is entered while a suspending
        // transaction is in progress.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfAuthInfo.insert(authInfo);
            // Marking success before endTransaction is what commits the insert. If insert throws,
            // this line is skipped and endTransaction in the finally block rolls the insert back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns every AuthInfo row as a list. The query runs only when the Single is subscribed, and
     * an empty table yields an empty list rather than an error.
     */
    @Override
    public Single<List<AuthInfo>> fetchAuthInfo() {
        final String _sql = "SELECT * FROM AuthInfo";
        // The SQL has no placeholders, hence zero bind arguments. The statement comes from Room's
        // pool and stays held until the callable below is finalized.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // createSingle wraps the callable so each subscription runs the query again. Later changes
        // to the table do not make the Single emit again.
        return RxRoom.createSingle(new Callable<List<AuthInfo>>() {
            @Override
            public List<AuthInfo> call() {
                // false means the cursor is not copied into memory first, and null means no
                // cancellation signal. The finally block below must close this cursor.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up once, before the loop, rather than per row.
                    // getColumnIndexOrThrow throws if a named column is missing from the result,
                    // so these names must match the table schema.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfUniq = CursorUtil.getColumnIndexOrThrow(_cursor, "uniq");
                    final int _cursorIndexOfPlaylistToken = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistToken");
                    final int _cursorIndexOfHashMode = CursorUtil.getColumnIndexOrThrow(_cursor, "hashMode");
                    final int _cursorIndexOfStbUniq = CursorUtil.getColumnIndexOrThrow(_cursor, "stbUniq");
                    final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
                    final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "sn");
                    final int _cursorIndexOfMacWifi = CursorUtil.getColumnIndexOrThrow(_cursor, "macWifi");
                    final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
                    final int _cursorIndexOfMacEth = CursorUtil.getColumnIndexOrThrow(_cursor, "macEth");
                    final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
                    final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
                    final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
                    final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
                    // Presizing with getCount avoids growing the list during the loop. With three
                    // rows, the list starts with capacity three.
                    final List<AuthInfo> _result = new ArrayList<AuthInfo>(_cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits each row once
                    // and an empty cursor skips the loop entirely.
                    while (_cursor.moveToNext()) {
                        final AuthInfo _item;
                        _item = new AuthInfo();
                        _item.setId(_cursor.getLong(_cursorIndexOfId));
                        final String _tmpUniq;
                        // The isNull check keeps SQL NULL as Java null, and each String column of
                        // AuthInfo repeats this pattern.
                        if (_cursor.isNull(_cursorIndexOfUniq)) {
                            _tmpUniq = null;
                        } else {
                            _tmpUniq = _cursor.getString(_cursorIndexOfUniq);
                        }
                        _item.setUniq(_tmpUniq);
                        final String _tmpPlaylistToken;
                        if (_cursor.isNull(_cursorIndexOfPlaylistToken)) {
                            _tmpPlaylistToken = null;
                        } else {
                            _tmpPlaylistToken = _cursor.getString(_cursorIndexOfPlaylistToken);
                        }
                        _item.setPlaylistToken(_tmpPlaylistToken);
                        final String _tmpHashMode;
                        if (_cursor.isNull(_cursorIndexOfHashMode)) {
                            _tmpHashMode = null;
                        } else {
                            _tmpHashMode = _cursor.getString(_cursorIndexOfHashMode);
                        }
                        _item.setHashMode(_tmpHashMode);
                        final String _tmpStbUniq;
                        if (_cursor.isNull(_cursorIndexOfStbUniq)) {
                            _tmpStbUniq = null;
                        } else {
                            _tmpStbUniq = _cursor.getString(_cursorIndexOfStbUniq);
                        }
                        _item.setStbUniq(_tmpStbUniq);
                        final String _tmpModel;
                        if (_cursor.isNull(_cursorIndexOfModel)) {
                            _tmpModel = null;
                        } else {
                            _tmpModel = _cursor.getString(_cursorIndexOfModel);
                        }
                        _item.setModel(_tmpModel);
                        final String _tmpSn;
                        if (_cursor.isNull(_cursorIndexOfSn)) {
                            _tmpSn = null;
                        } else {
                            _tmpSn = _cursor.getString(_cursorIndexOfSn);
                        }
                        _item.setSn(_tmpSn);
                        final String _tmpMacWifi;
                        if (_cursor.isNull(_cursorIndexOfMacWifi)) {
                            _tmpMacWifi = null;
                        } else {
                            _tmpMacWifi = _cursor.getString(_cursorIndexOfMacWifi);
                        }
                        _item.setMacWifi(_tmpMacWifi);
                        final String _tmpCompanyId;
                        if (_cursor.isNull(_cursorIndexOfCompanyId)) {
                            _tmpCompanyId = null;
                        } else {
                            _tmpCompanyId = _cursor.getString(_cursorIndexOfCompanyId);
                        }
                        _item.setCompanyId(_tmpCompanyId);
                        final String _tmpMacEth;
                        if (_cursor.isNull(_cursorIndexOfMacEth)) {
                            _tmpMacEth = null;
                        } else {
                            _tmpMacEth = _cursor.getString(_cursorIndexOfMacEth);
                        }
                        _item.setMacEth(_tmpMacEth);
                        final String _tmpVersion;
                        if (_cursor.isNull(_cursorIndexOfVersion)) {
                            _tmpVersion = null;
                        } else {
                            _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
                        }
                        _item.setVersion(_tmpVersion);
                        final String _tmpPlatform;
                        if (_cursor.isNull(_cursorIndexOfPlatform)) {
                            _tmpPlatform = null;
                        } else {
                            _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
                        }
                        _item.setPlatform(_tmpPlatform);
                        final String _tmpHash;
                        if (_cursor.isNull(_cursorIndexOfHash)) {
                            _tmpHash = null;
                        } else {
                            _tmpHash = _cursor.getString(_cursorIndexOfHash);
                        }
                        _item.setHash(_tmpHash);
                        final String _tmpInfo;
                        if (_cursor.isNull(_cursorIndexOfInfo)) {
                            _tmpInfo = null;
                        } else {
                            _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
                        }
                        _item.setInfo(_tmpInfo);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing in finally releases the cursor even when a column lookup or a setter
                    // throws.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the pooled statement once the callable is garbage-collected. Because of
                // this, each fetchAuthInfo call acquires its own statement instead of sharing one.
                _statement.release();
            }
        });
    }

    /**
     * Same transactional pattern as saveAuthInfo, writing one ApiAnswerBase with
     * replace-on-conflict behaviour.
     */
    @Override
    public void saveApiAnswer(ApiAnswerBase apiAnswerBase) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfApiAnswerBase.insert(apiAnswerBase);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Maps the first row of the result of statement to an ApiAnswerBase, or returns null when the
     * result is empty; rows after the first are ignored. There is no constructor, so both fields
     * must be assigned before call, and the query must return every column named below.
     */
    static class ApiAnswerBaseOrNullCallable implements Callable<ApiAnswerBase> {
        /**
         * The query to run. finalize releases it, so it belongs to this callable once assigned.
         */
        RoomSQLiteQuery statement;

        /**
         * Supplies the database and the three converters through the static accessors. A null dao
         * throws at the first accessor call.
         */
        AuthDao_Impl dao;

        @Override
        public ApiAnswerBase call() {
            Cursor _cursor = DBUtil.query(AuthDao_Impl.getDatabase(this.dao), this.statement, false, null);
            try {
                // All seventeen column lookups run before any row is read, so a statement whose
                // result lacks even one of these columns throws here.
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
                // moveToFirst returns false on an empty result, which leads to the null branch.
                // Otherwise only the first row is mapped.
                if(_cursor.moveToFirst()) {
                    _result = new ApiAnswerBase();
                    final long _tmpId;
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                    _result.setId(_tmpId);
                    final Integer _tmpErrorCode;
                    // For numeric columns the isNull check matters, because getInt cannot return
                    // null. Without the check, a NULL errorCode would come back as a number
                    // instead of null.
                    if (_cursor.isNull(_cursorIndexOfErrorCode)) {
                        _tmpErrorCode = null;
                    } else {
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
                    // interval is read as a nullable Long through the same NULL check, matching
                    // the bindLong used on write.
                    if (_cursor.isNull(_cursorIndexOfInterval)) {
                        _tmpInterval = null;
                    } else {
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
                    // The stored company text is turned back into an object by this DAO's
                    // converter. A NULL column passes null to toCompany.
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
                    // Reverses the 1/0 encoding. NULL stays null and any non-zero integer becomes
                    // true, so a stored 1 gives true and a stored 0 gives false.
                    if(_tmp_2 == null) {
                        _tmpIsResponseSuccessful = null;
                    } else {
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
                    // promo is decoded last through the promo converter, mirroring column 17 of
                    // the insert.
                    _result.setPromo(AuthDao_Impl.getPromoConverter(this.dao).toPromo(_tmp_3));
                } else {
                    // An empty result yields null rather than an exception, so callers must handle
                    // a null ApiAnswerBase.
                    _result = null;
                }
                return _result;
            } finally {
                _cursor.close();
            }
        }

        /**
         * Hands the statement back to Room's pool when this callable is collected; call must not
         * run after that.
         */
        @Override
        protected void finalize() {
            this.statement.release();
        }
    }

    /**
     * Same single-row mapping for AuthInfo, except that an empty result throws
     * EmptyResultSetException instead of returning null. As with the other callable, statement and
     * dao must be assigned before call.
     */
    static class AuthInfoOrThrowCallable implements Callable<AuthInfo> {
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
                // Only the first row is mapped, and any further rows returned by the query are
                // ignored.
                if(_cursor.moveToFirst()) {
                    _result = new AuthInfo();
                    final long _tmpId;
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
                // This check turns the empty case into an error. The message ends with the SQL
                // text from statement.getSql(), so a query of SELECT * FROM AuthInfo appears
                // verbatim after the fixed prefix.
                if(_result == null) {
                    throw new EmptyResultSetException("Query returned empty result set: " + statement.getSql());
                }
                return _result;
            } finally {
                // Because this is a finally block, the cursor is also closed when the empty-result
                // exception above is thrown.
                _cursor.close();
            }
        }

        /**
         * Releases the pooled statement on garbage collection, the same way
         * ApiAnswerBaseOrNullCallable does.
         */
        @Override
        protected void finalize() {
            this.statement.release();
        }
    }
}

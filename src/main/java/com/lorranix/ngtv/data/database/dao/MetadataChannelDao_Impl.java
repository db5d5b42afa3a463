/*
 * Stores and reads per-channel settings rows in the SQLite table metadata_channel through Room.
 * The constructor builds an insert adapter and reusable statements, all bound to one RoomDatabase.
 * Writes run inside a transaction that commits only if the statement finishes without throwing.
 * Reads look up each column by name and map rows into MetadataChannel objects, turning stored
 * integers into booleans and SQL NULL into Java null. The full-table read is an RxJava Flowable
 * that runs again when the table changes, and two callables return only the first row of a query,
 * or null.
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

import com.lorranix.ngtv.data.models.MetadataChannel;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements MetadataChannelDao on one RoomDatabase, which every statement, transaction and cursor
 * in this class shares.
 */
public final class MetadataChannelDao_Impl implements MetadataChannelDao {
    /**
     * The callables reach this field through getDatabase, since they keep only a reference to this
     * object.
     */
    private final RoomDatabase roomDatabase;
    /**
     * Writes a whole MetadataChannel row per call, using the statement text and bindings defined
     * in the constructor.
     */
    private final EntityInsertionAdapter<MetadataChannel> insertAdapter;
    private final SharedSQLiteStatement updateAdultStatement;
    private final SharedSQLiteStatement deleteAllStatement;
    private final SharedSQLiteStatement deleteByChannelIdStatement;

    public MetadataChannelDao_Impl(RoomDatabase roomDatabase) {
        this.roomDatabase = roomDatabase;
        // INSERT OR REPLACE deletes and rewrites a row that clashes on a key instead of failing.
        // nullif(?, 0) sends a bound uid of 0 as NULL, so an object whose uid is still 0 is never
        // stored under the literal key 0.
        this.insertAdapter = new EntityInsertionAdapter<MetadataChannel>(roomDatabase) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `metadata_channel` (`uid`,`channel_id`,`channel_url`,`favorite`,`blocked`,`aspectRatio`,`preferAudioLang`,`preferVideoHeightMax`,`unblocked_adult`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MetadataChannel value) {
                stmt.bindLong(1, value.getUid());
                // bindLong and bindString take non-null values, so each nullable field gets an
                // explicit bindNull branch.
                if (value.getChannelId() == null) {
                    stmt.bindNull(2);
                } else {
                    // The boxed channel id is unboxed to int and widened to long for binding. For
                    // example, channel id 42 is stored as 42, while a null id is stored as SQL
                    // NULL.
                    stmt.bindLong(2, value.getChannelId().intValue());
                }
                if (value.getChannelUrl() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getChannelUrl());
                }
                // Booleans are stored as 1 or 0, which the readers below turn back into true for
                // any nonzero value.
                stmt.bindLong(4, value.isFavorite() ? 1 : 0);
                stmt.bindLong(5, value.isBlocked() ? 1 : 0);
                stmt.bindLong(6, value.getAspectRatio());
                if (value.getPreferAudioLang() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getPreferAudioLang());
                }
                stmt.bindLong(8, value.getPreferVideoHeightMax());
                stmt.bindLong(9, value.isUnblockedAdultChannel() ? 1 : 0);
            }
        };
        this.updateAdultStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "UPDATE metadata_channel SET unblocked_adult=? WHERE channel_id=?";
            }
        };
        // Clears every row in the table. The deleteAll method runs this statement inside its own
        // transaction.
        this.deleteAllStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM metadata_channel";
            }
        };
        this.deleteByChannelIdStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM metadata_channel WHERE channel_id LIKE ?";
            }
        };
    }

    // Gives the query callables access to the database.
    static RoomDatabase getDatabase(MetadataChannelDao_Impl impl) {
        return impl.roomDatabase;
    }

    /**
     * Returns an empty list because every column here maps directly to an int, boxed Integer,
     * String or boolean, so no type converters are needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void deleteAll() {
        // Room check against calling this blocking write from inside a suspending transaction on
        // this thread.
        roomDatabase.assertNotSuspendingTransaction();
        // acquire hands out a compiled statement that is shared between calls. It must go back
        // through release in the finally block, or later calls cannot reuse it.
        SupportSQLiteStatement stmt = deleteAllStatement.acquire();
        roomDatabase.beginTransaction();
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
        // rolls the delete back.
        try {
            stmt.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
        } finally {
            // The transaction ends before the statement is released, so the statement is not
            // returned while its transaction is still open.
            roomDatabase.endTransaction();
            deleteAllStatement.release(stmt);
        }
    }

    @Override
    public void insert(MetadataChannel metadataChannel) {
        roomDatabase.assertNotSuspendingTransaction();
        // Follows the same commit-or-roll-back pattern as deleteAll. The insert adapter acquires
        // and releases its own statement.
        roomDatabase.beginTransaction();
        try {
            insertAdapter.insert(metadataChannel);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override
    public Flowable<List<MetadataChannel>> getAllMetadata() {
        // The query has no bind arguments and is created once per getAllMetadata call, then reused
        // every time the Flowable runs again. It is released only in the callable's finalize.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM metadata_channel", 0);
        // The table-name array registers metadata_channel with Room's invalidation tracking, so
        // each insert or delete there makes the callable run again and emit a fresh list. The
        // false flag means the read is not wrapped in a transaction.
        return RxRoom.createFlowable(this.roomDatabase, false, new String[]{"metadata_channel"}, new Callable<List<MetadataChannel>>() {
            @Override
            public List<MetadataChannel> call() {
                // The finally block closes the cursor even if a column lookup throws, so a failed
                // read does not leak it.
                Cursor cursor = DBUtil.query(MetadataChannelDao_Impl.this.roomDatabase, query, false, null);
                try {
                    // Columns are found by name once, before the loop, so the order SELECT *
                    // returns them in does not matter. A missing column throws
                    // IllegalArgumentException.
                    int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
                    int channelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channel_id");
                    int channelUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channel_url");
                    int favoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "favorite");
                    int blockedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "blocked");
                    int aspectRatioIndex = CursorUtil.getColumnIndexOrThrow(cursor, "aspectRatio");
                    int preferAudioLangIndex = CursorUtil.getColumnIndexOrThrow(cursor, "preferAudioLang");
                    int preferVideoHeightMaxIndex = CursorUtil.getColumnIndexOrThrow(cursor, "preferVideoHeightMax");
                    int unblockedAdultIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unblocked_adult");
                    // The list is sized from the row count. An empty table yields an empty list,
                    // not null.
                    List<MetadataChannel> metadataChannels = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        MetadataChannel metadataChannel = new MetadataChannel();
                        metadataChannel.setUid(cursor.getInt(uidIndex));
                        // getInt returns 0 for NULL, so without the isNull check a missing channel
                        // id would read back as 0 instead of null.
                        metadataChannel.setChannelId(cursor.isNull(channelIdIndex) ? null : Integer.valueOf(cursor.getInt(channelIdIndex)));
                        metadataChannel.setChannelUrl(cursor.isNull(channelUrlIndex) ? null : cursor.getString(channelUrlIndex));
                        metadataChannel.setFavorite(cursor.getInt(favoriteIndex) != 0);
                        metadataChannel.setBlocked(cursor.getInt(blockedIndex) != 0);
                        metadataChannel.setAspectRatio(cursor.getInt(aspectRatioIndex));
                        metadataChannel.setPreferAudioLang(cursor.isNull(preferAudioLangIndex) ? null : cursor.getString(preferAudioLangIndex));
                        metadataChannel.setPreferVideoHeightMax(cursor.getInt(preferVideoHeightMaxIndex));
                        // Any nonzero stored value reads as true. For example, 1 gives true and 0
                        // gives false, matching the 1/0 written by bind.
                        boolean unblockedAdult = true;
                        if (cursor.getInt(unblockedAdultIndex) == 0) {
                            unblockedAdult = false;
                        }
                        metadataChannel.setUnblockedAdultChannel(unblockedAdult);
                        metadataChannels.add(metadataChannel);
                    }
                    return metadataChannels;
                } finally {
                    cursor.close();
                }
            }

            // Runs when the callable is garbage collected and returns the shared query object,
            // which getAllMetadata keeps for the Flowable's whole life.
            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    /**
     * Maps the first row of query into a MetadataChannel. Both fields must be set before call
     * runs, because call uses them without a null check.
     */
    static class SingleMetadataChannelCallable implements Callable<MetadataChannel> {
        RoomSQLiteQuery query;
        MetadataChannelDao_Impl daoImpl;

        @Override
        public MetadataChannel call() {
            MetadataChannel metadataChannel;
            // Reaches the database through the static accessor, since this nested class holds the
            // DAO only as a field.
            Cursor cursor = DBUtil.query(MetadataChannelDao_Impl.getDatabase(daoImpl), query, false, null);
            try {
                int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
                int channelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channel_id");
                int channelUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channel_url");
                int favoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "favorite");
                int blockedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "blocked");
                int aspectRatioIndex = CursorUtil.getColumnIndexOrThrow(cursor, "aspectRatio");
                int preferAudioLangIndex = CursorUtil.getColumnIndexOrThrow(cursor, "preferAudioLang");
                int preferVideoHeightMaxIndex = CursorUtil.getColumnIndexOrThrow(cursor, "preferVideoHeightMax");
                int unblockedAdultIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unblocked_adult");
                // moveToFirst returns false on an empty result, so call returns null. Extra rows
                // are ignored; for example, a result of three rows yields only the first.
                if (cursor.moveToFirst()) {
                    metadataChannel = new MetadataChannel();
                    metadataChannel.setUid(cursor.getInt(uidIndex));
                    // Starts as false and becomes true only when the stored value is nonzero, the
                    // same rule the list query uses.
                    boolean unblockedAdult = false;
                    metadataChannel.setChannelId(cursor.isNull(channelIdIndex) ? null : Integer.valueOf(cursor.getInt(channelIdIndex)));
                    metadataChannel.setChannelUrl(cursor.isNull(channelUrlIndex) ? null : cursor.getString(channelUrlIndex));
                    metadataChannel.setFavorite(cursor.getInt(favoriteIndex) != 0);
                    metadataChannel.setBlocked(cursor.getInt(blockedIndex) != 0);
                    metadataChannel.setAspectRatio(cursor.getInt(aspectRatioIndex));
                    metadataChannel.setPreferAudioLang(cursor.isNull(preferAudioLangIndex) ? null : cursor.getString(preferAudioLangIndex));
                    metadataChannel.setPreferVideoHeightMax(cursor.getInt(preferVideoHeightMaxIndex));
                    if (cursor.getInt(unblockedAdultIndex) != 0) {
                        unblockedAdult = true;
                    }
                    metadataChannel.setUnblockedAdultChannel(unblockedAdult);
                } else {
                    metadataChannel = null;
                }
                return metadataChannel;
            } finally {
                cursor.close();
            }
        }

        /**
         * Returns query to Room's pool once this callable is garbage collected, because call does
         * not release it.
         */
        @Override
        protected void finalize() {
            query.release();
        }
    }

    /**
     * Maps a query result exactly as SingleMetadataChannelCallable does: the first row as a
     * MetadataChannel, or null when there are no rows.
     */
    static class FirstRowMetadataChannelCallable implements Callable<MetadataChannel> {
        RoomSQLiteQuery query;
        MetadataChannelDao_Impl daoImpl;

        @Override
        public MetadataChannel call() {
            MetadataChannel metadataChannel;
            Cursor cursor = DBUtil.query(MetadataChannelDao_Impl.getDatabase(daoImpl), query, false, null);
            try {
                int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
                int channelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channel_id");
                int channelUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channel_url");
                int favoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "favorite");
                int blockedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "blocked");
                int aspectRatioIndex = CursorUtil.getColumnIndexOrThrow(cursor, "aspectRatio");
                int preferAudioLangIndex = CursorUtil.getColumnIndexOrThrow(cursor, "preferAudioLang");
                int preferVideoHeightMaxIndex = CursorUtil.getColumnIndexOrThrow(cursor, "preferVideoHeightMax");
                int unblockedAdultIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unblocked_adult");
                // With no rows, moveToFirst fails and the null branch runs. Only the first of
                // several rows is read.
                if (cursor.moveToFirst()) {
                    metadataChannel = new MetadataChannel();
                    metadataChannel.setUid(cursor.getInt(uidIndex));
                    boolean unblockedAdult = false;
                    metadataChannel.setChannelId(cursor.isNull(channelIdIndex) ? null : Integer.valueOf(cursor.getInt(channelIdIndex)));
                    metadataChannel.setChannelUrl(cursor.isNull(channelUrlIndex) ? null : cursor.getString(channelUrlIndex));
                    metadataChannel.setFavorite(cursor.getInt(favoriteIndex) != 0);
                    metadataChannel.setBlocked(cursor.getInt(blockedIndex) != 0);
                    metadataChannel.setAspectRatio(cursor.getInt(aspectRatioIndex));
                    metadataChannel.setPreferAudioLang(cursor.isNull(preferAudioLangIndex) ? null : cursor.getString(preferAudioLangIndex));
                    metadataChannel.setPreferVideoHeightMax(cursor.getInt(preferVideoHeightMaxIndex));
                    // A nonzero stored value sets the flag to true. For example, 1 gives true and
                    // 0 leaves it false.
                    if (cursor.getInt(unblockedAdultIndex) != 0) {
                        unblockedAdult = true;
                    }
                    metadataChannel.setUnblockedAdultChannel(unblockedAdult);
                } else {
                    metadataChannel = null;
                }
                return metadataChannel;
            } finally {
                cursor.close();
            }
        }

        /**
         * Releases query when the callable is collected, the same cleanup the other two callables
         * use.
         */
        @Override
        protected void finalize() {
            query.release();
        }
    }
}

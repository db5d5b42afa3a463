package com.lorranix.ngtv.data.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.lorranix.ngtv.data.models.MetadataChannel;

import java.util.concurrent.Callable;

/**
 * Loads at most one MetadataChannel. query and daoImpl start out null and must both be set before
 * call() runs.
 */
class MetadataChannelDao_Impl$7 implements Callable<MetadataChannel> {
    RoomSQLiteQuery query;
    MetadataChannelDao_Impl daoImpl;

    @Override
    public MetadataChannel call() {
        MetadataChannel metadataChannel;
        Cursor cursor = DBUtil.query(MetadataChannelDao_Impl.getDatabase(daoImpl), query, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "channel_id");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "channel_url");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "favorite");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "blocked");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "aspectRatio");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "preferAudioLang");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "preferVideoHeightMax");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "unblocked_adult");
            // Reads only the first row; extra rows are ignored, and an empty result gives null.
            if (cursor.moveToFirst()) {
                metadataChannel = new MetadataChannel();
                metadataChannel.setUid(cursor.getInt(columnIndexOrThrow));
                // Stays false unless unblocked_adult holds a nonzero value.
                boolean z = false;
                metadataChannel.setChannelId(cursor.isNull(columnIndexOrThrow2) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow2)));
                metadataChannel.setChannelUrl(cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3));
                metadataChannel.setFavorite(cursor.getInt(columnIndexOrThrow4) != 0);
                metadataChannel.setBlocked(cursor.getInt(columnIndexOrThrow5) != 0);
                metadataChannel.setAspectRatio(cursor.getInt(columnIndexOrThrow6));
                metadataChannel.setPreferAudioLang(cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7));
                metadataChannel.setPreferVideoHeightMax(cursor.getInt(columnIndexOrThrow8));
                if (cursor.getInt(columnIndexOrThrow9) != 0) {
                    z = true;
                }
                metadataChannel.setUnblockedAdultChannel(z);
            } else {
                metadataChannel = null;
            }
            return metadataChannel;
        } finally {
            cursor.close();
        }
    }

    /**
     * The query is released only when this object is garbage-collected, so call() can run again
     * with the same query.
     */
    @Override
    protected void finalize() {
        query.release();
    }
}

/*
 * Stand-in for androidx.tvprovider.media.tv.Channel (androidx.tvprovider:tvprovider, not served):
 * a TV home-screen channel row of the system TV provider (android.media.tv.TvContract.Channels),
 * read from a cursor and written as ContentValues. Only the members this app calls.
 */
package androidx.tvprovider.media.tv;

import android.content.ContentValues;
import android.database.Cursor;
import android.media.tv.TvContract;

public final class Channel {
    /**
     * Only the id, type and display name columns are listed here, and fromCursor reads only these;
     * the library's projection and fromCursor cover many more channel columns.
     */
    public static final String[] PROJECTION = {
            TvContract.Channels._ID, TvContract.Channels.COLUMN_TYPE, TvContract.Channels.COLUMN_DISPLAY_NAME};

    private final ContentValues values;

    private Channel(ContentValues values) {
        this.values = values;
    }

    public long getId() {
        Long id = values.getAsLong(TvContract.Channels._ID);
        return id == null ? -1 : id;
    }

    public String getDisplayName() {
        return values.getAsString(TvContract.Channels.COLUMN_DISPLAY_NAME);
    }

    /** The values to insert or update, without the row id. */
    public ContentValues toContentValues() {
        ContentValues result = new ContentValues(values);
        result.remove(TvContract.Channels._ID);
        return result;
    }

    public static Channel fromCursor(Cursor cursor) {
        ContentValues values = new ContentValues();
        int index = cursor.getColumnIndex(TvContract.Channels._ID);
        if (index >= 0 && !cursor.isNull(index)) values.put(TvContract.Channels._ID, cursor.getLong(index));
        index = cursor.getColumnIndex(TvContract.Channels.COLUMN_TYPE);
        if (index >= 0 && !cursor.isNull(index)) values.put(TvContract.Channels.COLUMN_TYPE, cursor.getString(index));
        index = cursor.getColumnIndex(TvContract.Channels.COLUMN_DISPLAY_NAME);
        if (index >= 0 && !cursor.isNull(index)) values.put(TvContract.Channels.COLUMN_DISPLAY_NAME, cursor.getString(index));
        return new Channel(values);
    }

    public static final class Builder {
        private final ContentValues values = new ContentValues();

        public Builder setType(String type) {
            values.put(TvContract.Channels.COLUMN_TYPE, type);
            return this;
        }

        public Builder setDisplayName(String displayName) {
            values.put(TvContract.Channels.COLUMN_DISPLAY_NAME, displayName);
            return this;
        }

        public Channel build() {
            return new Channel(new ContentValues(values));
        }
    }
}

/*
 * Stand-in for androidx.tvprovider.media.tv.PreviewProgram (androidx.tvprovider:tvprovider, not
 * served): a program row of a home-screen channel in the system TV provider
 * (android.media.tv.TvContract.PreviewPrograms), written as ContentValues. Only the members this
 * app calls.
 */
package androidx.tvprovider.media.tv;

import android.content.ContentValues;
import android.content.Intent;
import android.media.tv.TvContract;
import android.net.Uri;

public final class PreviewProgram {
    private final ContentValues values;

    private PreviewProgram(ContentValues values) {
        this.values = values;
    }

    public ContentValues toContentValues() {
        return new ContentValues(values);
    }

    public static final class Builder {
        private final ContentValues values = new ContentValues();

        public Builder setChannelId(long channelId) {
            values.put(TvContract.PreviewPrograms.COLUMN_CHANNEL_ID, channelId);
            return this;
        }

        public Builder setType(int type) {
            values.put(TvContract.PreviewPrograms.COLUMN_TYPE, type);
            return this;
        }

        public Builder setTitle(String title) {
            values.put(TvContract.PreviewPrograms.COLUMN_TITLE, title);
            return this;
        }

        public Builder setDescription(String description) {
            values.put(TvContract.PreviewPrograms.COLUMN_SHORT_DESCRIPTION, description);
            return this;
        }

        public Builder setPosterArtAspectRatio(int ratio) {
            values.put(TvContract.PreviewPrograms.COLUMN_POSTER_ART_ASPECT_RATIO, ratio);
            return this;
        }

        public Builder setPosterArtUri(Uri posterArtUri) {
            values.put(TvContract.PreviewPrograms.COLUMN_POSTER_ART_URI, posterArtUri == null ? null : posterArtUri.toString());
            return this;
        }

        public Builder setLogoUri(Uri logoUri) {
            values.put(TvContract.PreviewPrograms.COLUMN_LOGO_URI, logoUri == null ? null : logoUri.toString());
            return this;
        }

        /** The intent the launcher starts for this program, stored as its intent URI. */
        public Builder setIntent(Intent intent) {
            // A null intent stores a null intent URI in this stub; the library calls toUri on the
            // intent directly, so passing null there throws.
            values.put(TvContract.PreviewPrograms.COLUMN_INTENT_URI, intent == null ? null : intent.toUri(Intent.URI_INTENT_SCHEME));
            return this;
        }

        public PreviewProgram build() {
            return new PreviewProgram(new ContentValues(values));
        }
    }
}

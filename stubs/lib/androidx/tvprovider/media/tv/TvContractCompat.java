/*
 * Stand-in for androidx.tvprovider.media.tv.TvContractCompat (androidx.tvprovider:tvprovider, which no
 * registry here serves): the URIs of the system TV provider and the browsable request, handed on to
 * the platform's android.media.tv.TvContract. Only the members this app calls.
 */
package androidx.tvprovider.media.tv;

import android.content.Context;
import android.media.tv.TvContract;
import android.net.Uri;

public final class TvContractCompat {
    private TvContractCompat() {
    }

    public static Uri buildChannelUri(long channelId) {
        return TvContract.buildChannelUri(channelId);
    }

    public static Uri buildPreviewProgramUri(long previewProgramId) {
        return TvContract.buildPreviewProgramUri(previewProgramId);
    }

    public static void requestChannelBrowsable(Context context, long channelId) {
        TvContract.requestChannelBrowsable(context, channelId);
    }

    public static final class Channels {
        public static final Uri CONTENT_URI = TvContract.Channels.CONTENT_URI;
        public static final String TYPE_PREVIEW = TvContract.Channels.TYPE_PREVIEW;

        private Channels() {
        }
    }

    public static final class PreviewPrograms {
        public static final Uri CONTENT_URI = TvContract.PreviewPrograms.CONTENT_URI;
        // The platform's values (TvContract.PreviewProgramColumns, not visible to Kotlin).
        public static final int TYPE_MOVIE = 0;
        public static final int TYPE_CLIP = 4;
        public static final int TYPE_CHANNEL = 6;
        public static final int ASPECT_RATIO_16_9 = 0;
        public static final int ASPECT_RATIO_MOVIE_POSTER = 5;

        private PreviewPrograms() {
        }
    }
}

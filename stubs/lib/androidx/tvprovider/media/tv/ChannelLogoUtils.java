/*
 * Stand-in for androidx.tvprovider.media.tv.ChannelLogoUtils (androidx.tvprovider:tvprovider, not
 * served): copies a logo image to the channel's logo in the system TV provider. Only the member this
 * app calls.
 */
package androidx.tvprovider.media.tv;

import android.content.ContentResolver;
import android.content.Context;
import android.media.tv.TvContract;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class ChannelLogoUtils {
    private ChannelLogoUtils() {
    }

    /** Returns whether the logo was stored. */
    public static boolean storeChannelLogo(Context context, long channelId, Uri logoUri) {
        ContentResolver resolver = context.getContentResolver();
        try (InputStream in = resolver.openInputStream(logoUri);
             OutputStream out = resolver.openOutputStream(TvContract.buildChannelLogoUri(channelId))) {
            if (in == null || out == null) return false;
            byte[] buffer = new byte[8192];
            for (int n = in.read(buffer); n > 0; n = in.read(buffer)) out.write(buffer, 0, n);
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }
}

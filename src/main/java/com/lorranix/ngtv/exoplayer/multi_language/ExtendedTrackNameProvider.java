/*
 * Track name provider that also yields a short form of each track's name.
 */
package com.lorranix.ngtv.exoplayer.multi_language;

import androidx.media3.common.Format;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.ui.TrackNameProvider;

@UnstableApi
public interface ExtendedTrackNameProvider extends TrackNameProvider {
    String getShortTrackName(Format track);
}

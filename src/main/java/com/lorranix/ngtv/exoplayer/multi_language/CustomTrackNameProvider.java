/*
 * Builds display names for media tracks from a Format, using media3 UI string resources for the
 * shared wording. getTrackName first classifies the format as video, audio or other, then joins
 * the matching pieces: role, resolution and bitrate for video, the language display name for
 * audio, and language plus role for anything else. Pieces are merged by joinNonEmpty, which skips
 * empty strings and uses the exo_item_list format to combine them. getShortTrackName derives a
 * three-letter code from the full name.
 */
package com.lorranix.ngtv.exoplayer.multi_language;

import android.content.res.Resources;
import android.text.TextUtils;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.common.util.Util;
import androidx.media3.ui.R;

import java.util.Locale;

@UnstableApi
public class CustomTrackNameProvider implements ExtendedTrackNameProvider {

    private final Resources resources;

    public CustomTrackNameProvider(Resources resources) {
        this.resources = Assertions.checkNotNull(resources);
    }

    @Override
    public String getTrackName(Format format) {
        String trackName;
        // Type comes from getTrackType, so a format with no MIME type can still be named as video
        // or audio from its codecs or dimensions.
        int type = getTrackType(format);
        if (type == C.TRACK_TYPE_VIDEO) {
            trackName = joinNonEmpty(getRoleText(format), getResolutionText(format), getBitrateText(format));
        } else if (type == C.TRACK_TYPE_AUDIO) {
            trackName = joinNonEmpty(getLanguageName(format));
        } else {
            trackName = buildTitle(format);
        }
        // An audio name is never empty, because getLanguageName returns "--" for a missing
        // language.
        return trackName.length() == 0 ? resources.getString(R.string.exo_track_unknown) : trackName;
    }

    @Override
    public String getShortTrackName(Format track) {
        String name = getTrackName(track);
        // Takes up to three characters and uppercases them in the default locale, e.g. "English"
        // gives "ENG" and "Hi" gives "HI".
        return name.substring(0, Math.min(name.length(), 3)).toUpperCase();
    }

    private static int getTrackType(Format format) {
        // Checks run in order: sample MIME type, then codecs string, then width or height, then
        // channel count or sample rate; the first hit decides.
        int trackType = MimeTypes.getTrackType(format.sampleMimeType);
        if (trackType != C.TRACK_TYPE_UNKNOWN) {
            return trackType;
        }
        if (MimeTypes.getVideoMediaMimeType(format.codecs) != null) {
            return C.TRACK_TYPE_VIDEO;
        }
        if (MimeTypes.getAudioMediaMimeType(format.codecs) != null) {
            return C.TRACK_TYPE_AUDIO;
        }
        if (format.width != Format.NO_VALUE || format.height != Format.NO_VALUE) {
            return C.TRACK_TYPE_VIDEO;
        }
        if (format.channelCount != Format.NO_VALUE || format.sampleRate != Format.NO_VALUE) {
            return C.TRACK_TYPE_AUDIO;
        }
        return C.TRACK_TYPE_UNKNOWN;
    }

    private String joinNonEmpty(String... strings) {
        String joined = "";
        for (String string : strings) {
            if (string.length() > 0) {
                // The first non-empty string is taken as is, and each later one is merged with the
                // running result through the exo_item_list format string; a null element throws
                // NullPointerException on length().
                joined = TextUtils.isEmpty(joined) ? string : resources.getString(R.string.exo_item_list, joined, string);
            }
        }
        return joined;
    }

    private String getBitrateText(Format format) {
        int bitrate = format.bitrate;
        // Format.bitrate is in bits per second, so 2500000 becomes 2.5f megabits passed to the
        // format string.
        return bitrate == Format.NO_VALUE ? "" : resources.getString(R.string.exo_track_bitrate, bitrate / 1000000f);
    }



    private String getRoleText(Format format) {
        String roleText = "";
        if ((format.roleFlags & C.ROLE_FLAG_ALTERNATE) != 0) {
            roleText = resources.getString(R.string.exo_track_role_alternate);
        }
        if ((format.roleFlags & C.ROLE_FLAG_SUPPLEMENTARY) != 0) {
            roleText = joinNonEmpty(roleText, resources.getString(R.string.exo_track_role_supplementary));
        }
        if ((format.roleFlags & C.ROLE_FLAG_COMMENTARY) != 0) {
            roleText = joinNonEmpty(roleText, resources.getString(R.string.exo_track_role_commentary));
        }
        // Either the caption flag or the describes-music-and-sound flag adds the closed-captions
        // text, once.
        if ((format.roleFlags & (C.ROLE_FLAG_CAPTION | C.ROLE_FLAG_DESCRIBES_MUSIC_AND_SOUND)) != 0) {
            roleText = joinNonEmpty(roleText, resources.getString(R.string.exo_track_role_closed_captions));
        }
        return roleText;
    }

    private String getResolutionText(Format format) {
        int width = format.width;
        int height = format.height;
        return width == Format.NO_VALUE || height == Format.NO_VALUE ? "" : resources.getString(R.string.exo_track_resolution, width, height);
    }

    private String buildTitle(Format format) {
        String title = joinNonEmpty(getLanguageName(format), getRoleText(format));
        if (TextUtils.isEmpty(title)) {
            return getLabelText(format);
        } else {
            return title;
        }
    }

    private String getLabelText(Format format) {
        return TextUtils.isEmpty(format.label) ? "" : format.label;
    }

    private String getLanguageName(Format format) {
        String language = format.language;
        String languageName;
        // Both a missing tag and "und" give the placeholder "--".
        if (TextUtils.isEmpty(language) || "und".equals(language)) {
            languageName = "--";
        } else {
            // forLanguageTag parses tags such as "pt-BR" into language and region; the older path
            // treats the whole string as a language code.
            if (Util.SDK_INT >= 21) {
                languageName = Locale.forLanguageTag(language).getDisplayName();
            } else {
                languageName = new Locale(language).getDisplayName();
            }
        }
        return languageName;
    }


}

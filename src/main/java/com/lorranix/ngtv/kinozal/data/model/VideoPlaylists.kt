/*
 * Holds the Gson-mapped playback description of a video: its main stream URL, playback and DRM
 * flags, licence data, neighbouring episodes and lists of subtitles, bitrates, restrictions and
 * audio tracks. Every field is nullable and starts as null, so a missing JSON key leaves it null.
 * The companion's getUrlByLanguageSelect picks the URL to play for a requested language and marks
 * the chosen audio track active in place, so the object keeps that choice for later calls.
 */
package com.lorranix.ngtv.kinozal.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * @param  playStartTime время паузы или первого открытия
 * @param  next следующая серия в сезоне
 * @param  prev предыдущая серия в сезоне
 * **/
class VideoPlaylists {

	/**
	 * Fallback URL that getUrlByLanguageSelect returns whenever the chosen audio track has no src
	 * of its own.
	 */
	@Expose
	@SerializedName("src")
	var src: String? = null

	@Expose
	@SerializedName("title")
	var title: String? = null

	@Expose
	@SerializedName("wvls")
	var wvls: String? = null

	@Expose
	@SerializedName("is_3d")
	var is3d: Boolean? = null

	@Expose
	@SerializedName("is_autoplay")
	var isAutoplay: Boolean? = null

	@Expose
	@SerializedName("is_live")
	var isLive: Boolean? = null

	@Expose
	@SerializedName("is_tv")
	var isTv: Boolean? = null

	@Expose
	@SerializedName("is_uhd")
	var isUhd: Boolean? = null

	@Expose
	@SerializedName("is_uhd_8k")
	var isUhd8k: Boolean? = null

	@Expose
	@SerializedName("is_hdr")
	var isHdr: Boolean? = null

	@Expose
	@SerializedName("is_hierarchy")
	var isHierarchy: Boolean? = null

	@Expose
	@SerializedName("is_wvdrm")
	var isWvdrm: Boolean? = null

	@Expose
	@SerializedName("parental_control_required")
	var parentalControlRequired: Boolean? = null

	@Expose
	@SerializedName("drm_type")
	var drmType: String? = null

	@Expose
	@SerializedName("content_type")
	var contentType: String? = null

	@Expose
	@SerializedName("license_server")
	var licenseServer: String? = null

	@Expose
	@SerializedName("share_link")
	var shareLink: String? = null

	@Expose
	@SerializedName("next")
	var next: Int? = null

	@Expose
	@SerializedName("prev")
	var prev: Int? = null

	@Expose
	@SerializedName("external_source")
	var externalSource: Boolean? = null

	@Expose
	@SerializedName("is_embed")
	var isEmbed: Boolean? = null

	@Expose
	@SerializedName("is_favorite")
	var isFavorite: Boolean? = null

	@Expose
	@SerializedName("allow_external_streaming")
    var allowExternalStreaming: Boolean? = null

    @Expose
    @SerializedName("show_best_quality_link")
    var showBestQualityLink: Boolean? = null

    @Expose
    @SerializedName("advert_url")
    var advertUrl: String? = null

    @Expose
    @SerializedName("cdn_id")
    var cdnId: Int? = null

    @Expose
    @SerializedName("start_session_url")
    var startSessionUrl: String? = null

    @Expose
    @SerializedName("video_id")
    var videoId: Int? = null

    @Expose
    @SerializedName("subtitles")
    var subtitles: List<Subtitle>? = null

    @Expose
    @SerializedName("hierarchy_titles")
    var hierarchyTitles: HierarchyTitles? = null

    @Expose
    @SerializedName("credits_start")
    var creditsStart: Int? = null

    @Expose
    @SerializedName("play_start_time")
    var playStartTime: Int? = null

    @Expose
    @SerializedName("root_video_id")
    var rootVideoId: Int? = null

    @Expose
    @SerializedName("season_id")
    var seasonId: Int? = null

    @Expose
    @SerializedName("bitrates")
    var bitrates: List<Bitrate>? = null

    @Expose
    @SerializedName("restrictions")
    var restrictions: List<Restriction>? = null

    @Expose
    @SerializedName("watermark")
    var watermark: String? = null

    @Expose
    @SerializedName("watermark_clickable_enabled")
    var watermarkClickableEnabled: Boolean? = null

    @Expose
    @SerializedName("stream_type")
    var streamType: String? = null

    @Expose
    @SerializedName("siblings")
    var siblings: Siblings? = null

    /**
     * getUrlByLanguageSelect reads and rewrites each track's isActive flag, so this list also
     * carries the current language choice.
     */
    @Expose
    @SerializedName("audio_tracks")
    var audioTracks: List<AudioTrack>? = null

    companion object {
        /**
         * Picks a track in up to three steps: the active track when no language is given, then a
         * track matching the requested language and tag, then the active track again. It returns
         * that track's src, or the playlist src if there is none. Example: with tracks ru
         * (active), en/en-GB and en/en-US, "en,en-US" selects en-US, "en,fr-FR" falls back to
         * en-GB, and "de" keeps ru.
         */
        fun getUrlByLanguageSelect(playlists: VideoPlaylists, language: String?): String? {
            var currentAudioTrack =
                if (language.isNullOrBlank()) playlists.audioTracks?.firstOrNull { it.isActive == true }
                else null

            if (currentAudioTrack == null) {
                // language is "lang,langTag"
                val languageSelected = language?.split(",")?.run {
                    // A value without a comma yields a null tag, so only tracks with no langTag
                    // match it exactly before the language-only fallback applies.
                    Pair(first(), getOrNull(1))
                }

                val foundAudioTracks = playlists.audioTracks
                    ?.filter { it.lang == languageSelected?.first }
                    ?.filter { it.langTag == languageSelected?.second }
                    .let {
                        // When no track matches both language and tag, the search relaxes to the
                        // language alone.
                        if (it.isNullOrEmpty()) {
                            playlists.audioTracks?.filter { it.lang == languageSelected?.first }
                        } else {
                            it
                        }
                    }

                currentAudioTrack = foundAudioTracks?.firstOrNull()

                if (currentAudioTrack != null) {
                    // Every flag is cleared before the chosen one is set, so at most one track
                    // stays active after a match.
                    playlists.audioTracks?.forEach { it.isActive = false }
                    currentAudioTrack?.isActive = true
                } else {
                    // With no language match, the existing active track, if any, is kept and no
                    // flags change.
                    currentAudioTrack = playlists.audioTracks?.firstOrNull { it.isActive == true }
                }
            }

            // A track without src, or no track at all, falls back to the playlist's own src.
            return if (currentAudioTrack?.src != null) {
                currentAudioTrack?.src
            } else {
                playlists.src
            }
        }
    }
}

/*
 * Gson model of one audio track of a stream, with its language tags, source, index and active
 * flag. Equality and hashing use only id, lang, langTag and langOriginal, so tracks that differ
 * only in display name, source or active state count as the same track.
 */
package com.lorranix.ngtv.kinozal.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AudioTrack {
    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("lang")
    @Expose
    var lang: String? = null

    @SerializedName("lang_tag")
    @Expose
    var langTag: String? = null

    @SerializedName("lang_original")
    @Expose
    var langOriginal: String? = null

    @SerializedName("display_name")
    @Expose
    var displayName: String? = null

    @SerializedName("require_subtitles")
    @Expose
    var requireSubtitles: Boolean? = null

    @SerializedName("is_active")
    @Expose
    var isActive: Boolean? = null

    @SerializedName("src")
    @Expose
    var src: String? = null

    @SerializedName("index")
    @Expose
    var index: Int? = null

    @SerializedName("lang_iso_639_1")
    @Expose
    var langIso6391: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact classes, so an instance of a subclass never equals a plain AudioTrack.
        if (other?.javaClass != AudioTrack::class.java) return false

        val otherAudioTrack = other as AudioTrack
        if (id != otherAudioTrack.id) return false
        if (lang != otherAudioTrack.lang) return false
        if (langTag != otherAudioTrack.langTag) return false
        if (langOriginal != otherAudioTrack.langOriginal) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same four fields as equals, combined with the usual multiplier of 31; a null
        // field adds 0, so equal tracks always hash alike.
        var result = id ?: 0
        result = 31 * result + (lang?.hashCode() ?: 0)
        result = 31 * result + (langTag?.hashCode() ?: 0)
        result = 31 * result + (langOriginal?.hashCode() ?: 0)
        return result
    }

}

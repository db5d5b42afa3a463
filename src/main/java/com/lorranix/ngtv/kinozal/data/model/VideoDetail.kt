/*
 * Holds one video's full detail record, filled from JSON by Gson with each property bound to a key
 * through @SerializedName. Every property is mutable and most are nullable, so a missing key just
 * leaves the default. Ratings arrive as strings, and the IMDb one is also offered as a number
 * worked out on each read. VideoItem.fromVideoDetail copies a subset of these fields into a list
 * item.
 */
package com.lorranix.ngtv.kinozal.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VideoDetail {
    /**
     * The JSON key may differ from the Kotlin name, as with title_original, rating_imdb or audio,
     * so renaming a property is safe but changing a key string is not.
     */
    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("title_original")
    @Expose
    var titleOriginal: String? = null

    @SerializedName("description")
    @Expose
    var description: String? = null

    @SerializedName("year")
    @Expose
    var year: Int? = null

    @SerializedName("type")
    @Expose
    var type: String? = null

    @SerializedName("tv")
    @Expose
    var tv: Boolean? = null

    @SerializedName("is_series")
    @Expose
    var isSeries: Boolean? = null

    @SerializedName("image")
    @Expose
    var image: Image? = null

    @SerializedName("duration")
    @Expose
    var duration: Long? = null

    @SerializedName("quality")
    @Expose
    var quality: String? = null

    /**
     * Unlike the other id lists, this one starts as an empty list rather than null, so a record
     * without this key yields an empty list.
     */
    @SerializedName("countries")
    @Expose
    var countries: List<Int>? = emptyList()

    @SerializedName("categories")
    @Expose
    var categories: List<Int>? = null

    @SerializedName("genres")
    @Expose
    var genres: List<Int>? = null

    // An empty rating is reported as missing
    @SerializedName("rating_imdb")
    @Expose
    var ratingImdbStr: String? = null
        get() = if (field.isNullOrEmpty()) null else field

    // Parsed from ratingImdbStr; 0 when missing or not a number
    var ratingImdbFloat: Float = 0f
        get() {
            try {
                // The getter above has already turned an empty string into null, so the elvis
                // gives 0 for both null and empty values; for example "7.4" gives 7.4, "" gives 0
                // and "n/a" throws and is caught below.
                return ratingImdbStr?.toFloat() ?: 0f
            } catch (e: NumberFormatException) {
                return 0f
            }
        }
        set

    @SerializedName("rating_kinopoisk")
    @Expose
    var ratingKinopoisk: String? = null

    @SerializedName("rating_megogo")
    @Expose
    var ratingMegogo: String? = null

    @SerializedName("age_limit")
    @Expose
    var ageLimit: String? = null

    @SerializedName("trailer_id")
    @Expose
    var trailerId: Int? = null

    @SerializedName("parental_control_required")
    @Expose
    var parentalControlRequired: Boolean? = null

    @SerializedName("is_favorite")
    @Expose
    var isFavorite: Boolean? = null

    @SerializedName("show")
    @Expose
    var show: String? = null

    @SerializedName("is_exclusive")
    @Expose
    var isExclusive: Boolean? = null

    @SerializedName("audio")
    @Expose
    var audioList: List<String>? = null

    @SerializedName("subtitles")
    @Expose
    var subtitles: List<String>? = null

    /**
     * These three lists are declared non-null with empty defaults, so a record that lacks the key
     * can be iterated without a null check.
     */
    @SerializedName("screenshots")
    @Expose
    var screenshots: List<Screenshot> = emptyList()

    @SerializedName("recommended")
    @Expose
    var recommended: List<VideoItem> = emptyList()

    @SerializedName("people")
    @Expose
    var people: List<Person>? = null

    @SerializedName("season")
    @Expose
    var season: List<Season> = emptyList()
}

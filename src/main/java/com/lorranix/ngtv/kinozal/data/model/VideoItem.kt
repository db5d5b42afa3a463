/*
 * Represents one video in catalog lists and adapts it to the CatalogProgramItem interface. The
 * ...1() overrides either answer from this object's own fields or defer to the interface's default
 * implementation. Most properties are filled from JSON by Gson. progress, isPaidContent and
 * quality have no JSON key and are set in code. fromVideoDetail builds an item from a VideoDetail,
 * and Null is one shared instance with every field left at its default.
 */
package com.lorranix.ngtv.kinozal.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lorranix.ngtv.catalog.data.CatalogProgramItem
import com.lorranix.ngtv.mediateka.data.model.Channel
import com.lorranix.ngtv.mediateka.data.model.Quality

open class VideoItem : CatalogProgramItem {
    /**
     * As an object it is a single instance, so it can be recognised by identity, either with ===
     * or with a check for VideoItem.Null.
     */
    object Null : VideoItem()

    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("year")
    @Expose
    var year: Int? = null

    @SerializedName("image")
    @Expose
    var image: Image? = null

    /**
     * It has no JSON key and its setter is private, so only code inside this class can assign it.
     */
    var quality: Quality? = null
        private set

    @SerializedName("duration")
    @Expose
    var duration: Long? = null

    @SerializedName("countries")
    @Expose
    var countries: List<Int>? = null

    @SerializedName("categories")
    @Expose
    var categories: List<Int>? = null

    @SerializedName("genres")
    @Expose
    var genres: List<Int>? = null

    /**
     * Unlike in VideoDetail, no getter here turns an empty string into null, but an empty value
     * still yields 0 from ratingImdbFloat because toFloat throws and the catch returns 0.
     */
    @SerializedName("rating_imdb")
    @Expose
    var ratingImdbStr: String? = null

    // Parsed from ratingImdbStr; 0 when missing or not a number
    var ratingImdbFloat: Float = 0f
        get() {
            try {
                // For example, null gives 0, "8.1" gives 8.1 and "abc" goes to the catch and gives
                // 0.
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

    // Progress of 10 or less is not kept
    var progress: Int? = null
        set(value) {
            // Null, 0 and 10 are all stored as null, while 11 and above are kept unchanged, so
            // readers only ever see null or a value above 10.
            field = if ((value ?: 0) <= 10) {
                null
            } else {
                value
            }
        }

    @SerializedName("show")
    @Expose
    var show: String? = null

    @SerializedName("is_exclusive")
    @Expose
    var isExclusive: Boolean? = null

    /**
     * It is not read from JSON, and both isPaidContent1 and showTariffs answer from it.
     */
    var isPaidContent: Boolean = false

    override fun root(): CatalogProgramItem? = super.root()
    /**
     * Falls back to the interface's default title only when this item's title is null.
     */
    override fun title1(): String? = title ?: super.title1()
    override fun isPaidContent1(): Boolean = isPaidContent
    override fun progress1(): Int? = progress
    override fun quality1(): Quality? = super.quality1()
    override fun detailUrl1(): String? = super.detailUrl1()
    override fun showTariffs(): Boolean = isPaidContent1()
    override fun ratingImdbFloat1(): Float = ratingImdbFloat

    /**
     * The small-image slot is served with the image's big value and is null when there is no
     * image.
     */
    override fun imageSmall1(): String? = image?.big

    override fun id1(): Int? = id
    override fun getChannel1(): Channel? = super.getChannel1()

    companion object {
        // The image and the id lists are assigned by reference, so the item shares them with the
        // detail. ratingImdbStr passes through VideoDetail's getter, so an empty rating arrives as
        // null. progress, quality and isPaidContent are not copied and keep their defaults of
        // null, null and false.
        fun fromVideoDetail(detail: VideoDetail): VideoItem = VideoItem().apply {
            this.id = detail.id
            this.title = detail.title
            this.image = detail.image
            this.countries = detail.countries
            this.year = detail.year
            this.categories = detail.categories
            this.ageLimit = detail.ageLimit
            this.ratingImdbStr = detail.ratingImdbStr
            this.ratingKinopoisk = detail.ratingKinopoisk
            this.ratingMegogo = detail.ratingMegogo
            this.duration = detail.duration
            this.genres = detail.genres
            this.isExclusive = detail.isExclusive
            this.show = detail.show
        }
    }
}

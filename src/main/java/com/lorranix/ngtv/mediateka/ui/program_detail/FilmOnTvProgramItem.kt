/*
 * Holds the display data for one program's detail screen and exposes it through
 * CatalogDetailProgram. The nested Builder creates a single instance, sets its fields one call at
 * a time, and returns that same instance from build. ProgramDetailPresenter.showDetailForProgram
 * uses the Builder to fill the fields it needs. The lateinit fields (poster, title, description,
 * arrayPosters, arrayTags and programItem) must be set before any getter that reads them runs, or
 * Kotlin throws UninitializedPropertyAccessException. startTime, isAvailable and showTariffs read
 * the wrapped program item on each call rather than a stored copy.
 */
package com.lorranix.ngtv.mediateka.ui.program_detail

import com.lorranix.ngtv.catalog.data.CatalogDetailProgram
import com.lorranix.ngtv.catalog.data.CatalogEpisodeItem
import com.lorranix.ngtv.catalog.data.CatalogProgramItem
import com.lorranix.ngtv.catalog.data.CatalogSeasonItem
import com.lorranix.ngtv.mediateka.data.model.Channel
import com.lorranix.ngtv.mediateka.data.model.MediatekaProgram
import com.lorranix.ngtv.mediateka.data.model.MediatekaSeason
import com.lorranix.ngtv.mediateka.data.model.Quality
import com.lorranix.ngtv.catalog.data.CatalogPersonItem
import com.lorranix.ngtv.widgets.gallery.GalleryImage
import com.lorranix.ngtv.widgets.tagview.TagView

/**
 * The public no-argument constructor allows an instance to be made without the Builder, which
 * leaves every lateinit field unset.
 */
class FilmOnTvProgramItem() : CatalogDetailProgram {
    var rating = 0.0f
    var ratingImdb = 0.0f
    var quality = Quality.SD

    lateinit var poster: String
        private set
    override var channel: Channel? = null
        private set
    lateinit var title: String
        private set
    lateinit var description: String
        private set
    /**
     * These flags have private setters, so outside this class only the Builder can change them,
     * and each one starts as false.
     */
    var isCanPlay = false
        private set
    var needFocusOnTitle = false
        private set
    var isOnlyOneImageOrImageMissing = false
        private set
    var needFocusOnDescription = false
        private set
    var isAtLeastOneImage = false
        private set
    lateinit var arrayPosters: ArrayList<GalleryImage>
        private set
    var isAtLeastOneTag = false
        private set
    override var year: Int? = null
        private set
    lateinit var arrayTags: ArrayList<TagView.Tag>
        private set
    var isEpisodic = false
        private set
    /**
     * Unlike the flags above, isPaid keeps a public setter, and startTime returns null while it is
     * true.
     */
    override var isPaid: Boolean = false
    private lateinit var programItem: MediatekaProgram
    /**
     * This list is empty by default, so seasonList and isAvailable see no episodes unless
     * withEpisodes is called.
     */
    var episodeList = emptyList<MediatekaEpisodeExtended>()
    var seasons = emptyList<MediatekaSeason>()
    var isShows: Boolean = false

    /**
     * The logo is an empty string, never null, when there is no channel or the channel has no
     * logo.
     */
    val channelLogo: String
        get() = channel?.logo ?: ""

    override val ageLimit: Int?
        get() = null

    // Viewing is available until one hour before the storage period ends
    override val startTime: Long?
        get() = (if (isShows || isPaid) null else ((programItem.startAt + programItem.storageTimeSec - 3600) * 1000))

    /**
     * This returns the same list that was passed to withArrayPosters, not a copy, so later changes
     * to that list show up here.
     */
    override val galleryImages: List<GalleryImage>
        get() = arrayPosters

    /**
     * toList builds a new list on each call, so the caller's copy is not affected when seasons is
     * later reassigned.
     */
    val seasonsSnapshot: List<MediatekaSeason>
        get() = seasons.toList()

    // A single season made of this item's episodes
    override val seasonList: List<CatalogSeasonItem>
        get() = listOf(object : CatalogSeasonItem {
            // Both members read this item's fields on every call, so the single season reflects
            // the current episodeList and title. A new season object is built each time seasonList
            // is read.
            override fun episodeList1(): List<CatalogEpisodeItem> = this@FilmOnTvProgramItem.episodeList

            override fun title1(): String = this@FilmOnTvProgramItem.title
        })

    override val ratingValue: Float
        get() = rating

    /**
     * Only the tag names are kept, and a tag whose name is null appears as null.
     */
    override val tags: List<String?>
        get() = arrayTags.map { it.name }

    override val posterUrl: String
        get() = poster

    override val isTrailerAvailable: Boolean
        get() = seasons.isNotEmpty()

    /**
     * This is false for a show with no episodes, or when the program item asks for tariffs. For
     * example, isShows true with an empty episodeList gives false whatever showTariffs returns. It
     * reads programItem, so withProgramItem must have been called first.
     */
    val isAvailable: Boolean
        get() = (!isShows || episodeList.isNotEmpty()) && !programItem.showTariffs()

    override val subtitle: String? get() = null

    override val persons: List<String?>? get() = null

    override val languages: List<CatalogPersonItem>? get() = null

    override val isSeries: Boolean get() = isAvailable

    override fun quality1(): Quality = quality

    override fun description1(): String = description

    override fun title1(): String = title

    override fun showTariffs(): Boolean = getProgramItem().showTariffs()

    /**
     * This exposes the wrapped MediatekaProgram as a CatalogProgramItem and throws if
     * withProgramItem was never called.
     */
    fun getProgramItem(): CatalogProgramItem = programItem

    /**
     * Each setter writes straight into the one item the Builder created and returns the Builder
     * for chaining. build returns that item without copying it, so a setter called after build
     * still changes the built item, and two build calls give the same object.
     */
    class Builder() {
        private val item: FilmOnTvProgramItem = FilmOnTvProgramItem()

        /**
         * A null rating becomes 0, and withRatingImdb handles null the same way.
         */
        fun withRating(rating: Float?): Builder {
            item.rating = rating ?: 0f
            return this
        }

        fun withRatingImdb(rating: Float?): Builder {
            item.ratingImdb = rating ?: 0f
            return this
        }

        fun withQuality(quality: Quality): Builder {
            item.quality = quality
            return this
        }

        fun withCanPlay(canPlayProgram: Boolean): Builder {
            item.isCanPlay = canPlayProgram
            return this
        }

        fun withChannel(channel: Channel?): Builder {
            item.channel = channel
            return this
        }

        fun withNeedFocusOnTitle(needFocusOnTitle: Boolean): Builder {
            item.needFocusOnTitle = needFocusOnTitle
            return this
        }

        fun withNeedFocusOnDescription(needFocusOnDescription: Boolean): Builder {
            item.needFocusOnDescription = needFocusOnDescription
            return this
        }

        fun withAtLeastOneImage(isAtLeastOneImage: Boolean): Builder {
            item.isAtLeastOneImage = isAtLeastOneImage
            return this
        }

        fun withArrayPosters(arrayPosters: ArrayList<GalleryImage>): Builder {
            item.arrayPosters = arrayPosters
            return this
        }

        fun withAtLeastOneTag(isAtLeastOneTag: Boolean): Builder {
            item.isAtLeastOneTag = isAtLeastOneTag
            return this
        }

        fun withYear(year: Int?): Builder {
            item.year = year
            return this
        }

        fun withArrayTags(arrayTags: ArrayList<TagView.Tag>): Builder {
            item.arrayTags = arrayTags
            return this
        }

        fun withOnlyOneImage(isOnlyOneImageOrImageMissing: Boolean): Builder {
            item.isOnlyOneImageOrImageMissing = isOnlyOneImageOrImageMissing
            return this
        }

        fun withPoster(poster: String?): Builder {
            // A null or empty poster URL is replaced with the literal "stub", so poster is never
            // empty after this call.
            item.poster = if (poster.isNullOrEmpty()) "stub" else poster
            return this
        }

        fun withTitle(title: String): Builder {
            item.title = title
            return this
        }

        fun withDescription(description: String): Builder {
            item.description = description
            return this
        }

        fun withProgramItem(programItem: MediatekaProgram): Builder {
            item.programItem = programItem
            return this
        }

        fun withEpisodes(episodes: List<MediatekaEpisodeExtended>): Builder {
            item.episodeList = episodes
            return this
        }

        fun withSeasons(seasons: List<MediatekaSeason>): Builder {
            item.seasons = seasons
            return this
        }

        fun withPaid(paid: Boolean): Builder {
            item.isPaid = paid
            return this
        }

        fun withShows(isShows: Boolean): Builder {
            item.isShows = isShows
            return this
        }

        fun build(): FilmOnTvProgramItem {
            return item
        }
    }
}

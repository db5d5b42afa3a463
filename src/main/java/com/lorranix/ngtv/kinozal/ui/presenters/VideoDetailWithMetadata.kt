/*
 * Builds a detail-screen model by copying a VideoDetail and the viewer's position data into
 * mutable fields, which the CatalogDetailProgram overrides then expose. The companion create is
 * the entry point. It resolves country, genre and category ids through the repository, caps
 * several lists at three entries, sorts seasons by order, and then builds the gallery and parses
 * the age limit. The recommended and season lists are exposed as copies, so callers cannot change
 * the backing lists.
 */
package com.lorranix.ngtv.kinozal.ui.presenters

import android.content.Context
import com.lorranix.ngtv.R
import com.lorranix.ngtv.catalog.data.CatalogDetailProgram
import com.lorranix.ngtv.catalog.data.CatalogMenuItem
import com.lorranix.ngtv.catalog.data.CatalogPersonItem
import com.lorranix.ngtv.kinozal.data.model.Episode
import com.lorranix.ngtv.kinozal.data.model.Genre
import com.lorranix.ngtv.kinozal.data.model.KinozalPosition
import com.lorranix.ngtv.kinozal.data.model.MemberType
import com.lorranix.ngtv.kinozal.data.model.Person
import com.lorranix.ngtv.kinozal.data.model.Season
import com.lorranix.ngtv.kinozal.data.model.SeriesPosition
import com.lorranix.ngtv.kinozal.data.model.VideoDetail
import com.lorranix.ngtv.kinozal.data.model.VideoItem
import com.lorranix.ngtv.kinozal.data.service.KinozalRepository
import com.lorranix.ngtv.widgets.gallery.GalleryImage

class VideoDetailWithMetadata : CatalogDetailProgram {
    var videoId: Int? = null
    var title: String = ""
    override var posterUrl: String? = null
    var countries: List<String?> = listOf()
    override var year: Int? = null
    var rating: Float = 0F
    var duration: Long? = null
    var trailerId: Int? = null
    var quality: String? = null
    var titleOriginal: String? = null
    var description: String? = null
    var favorite: Boolean = false
    var actors: List<Person> = listOf()
    override var director: CatalogPersonItem? = null
    var screenshots: List<GalleryImage> = listOf()
    var genres: List<Genre> = listOf()
    var audioTracks: List<String?> = listOf()
    val recommended: MutableList<VideoItem> = mutableListOf()
    val seasons: MutableList<Season> = mutableListOf()
    /**
     * Defaults to 6. It is overwritten in create only when the source age limit parses to an
     * integer.
     */
    override var ageLimit: Int? = 6

    /**
     * True whenever any trailer id is present. No check is made that the trailer exists.
     */
    val hasTrailer: Boolean
        get() = trailerId != null

    var position: KinozalPosition? = null
    var seriesPositions: List<SeriesPosition>? = null
    var selectedSeason: Season? = null
    var selectedEpisode: Episode? = null
    var pair2: Pair<Int, Int>? = null
    var category: CatalogMenuItem? = null
    var blocked = false
    var tariffsEnabled = false
    var lastSeason: Season? = null

    override val galleryImages: List<GalleryImage> get() = screenshots

    /**
     * Returns a fresh copy on each read, so changes made by a caller never reach recommended.
     */
    override val episodes: List<VideoItem> get() {
        return recommended.toMutableList()
    }

    override val persons: List<String?> get() = audioTracks

    override val free: Boolean get() = favorite

    override val countryNames: List<String?> get() = countries

    override val isPaid: Boolean get() = hasTrailer

    override val seasonList: List<Season>? get() = seasons.toMutableList()

    override val subtitle: String? get() = titleOriginal

    override val ratingValue: Float get() = rating

    /**
     * Holds genre titles. Through create this is at most three entries, in source order.
     */
    override val tags: List<String?> get() = genres.map { it.title }

    override val languages: List<Person> get() = actors

    override fun getDurationText(context: Context): String = context.getString(R.string.L2)

    override val isSeries: Boolean get() {
        return !tariffsEnabled
    }

    override fun description1(): String? {
        return description
    }

    override fun title1(): String = title

    override fun showTariffs(): Boolean = tariffsEnabled

    // Screenshots, or else up to 10 episode images of the first season; the fullscreen image goes first.
    fun fillGallery(videoDetail: VideoDetail) {
        // Replaces any earlier gallery. Each screenshot's small image becomes the preview and its
        // big image becomes the full-size uri.
        screenshots = videoDetail.screenshots
            .map { screenshot ->
                GalleryImage().apply {
                    previewUri = screenshot.small
                    uri = screenshot.big
                }
            }

        if (screenshots.isEmpty()) {
            // Runs the fallback only when the first season exists and has episodes, which makes
            // the season[0] index below safe. An episode without images yields null uris.
            if (videoDetail.season.firstOrNull()?.episodeList?.isNotEmpty() == true) {
                screenshots =
                    videoDetail.season[0].episodeList.take(10).map { episode ->
                        GalleryImage().apply {
                            previewUri = episode.images?.small
                            uri = episode.images?.big
                        }
                    }
            }
        }

        // A null or blank fullscreen URL is skipped. Otherwise it is prepended even to the episode
        // fallback, so three screenshots become four with the fullscreen image at index 0.
        videoDetail.image?.fullscreen?.let { fullscreenUrl ->
            if (fullscreenUrl.isNotBlank()) {
                screenshots = listOf(
                    GalleryImage().apply {
                        previewUri = fullscreenUrl
                        uri = fullscreenUrl
                    }) + screenshots
            }
        }
    }

    companion object {
        fun create(
            videoDetail: VideoDetail,
            _positions: KinozalPosition,
            _seriesPositions: List<SeriesPosition>,
            repository: KinozalRepository
        ): VideoDetailWithMetadata {
            val video = VideoDetailWithMetadata()
            video.position = _positions
            video.seriesPositions = _seriesPositions
            video.videoId = videoDetail.id
            video.posterUrl = videoDetail.image?.big
            // Falls back to the original title when title is null, and to an empty string when
            // both are null.
            video.title = videoDetail.title ?: videoDetail.titleOriginal.orEmpty()
            // Only the first three country ids are looked up. Ids with no country or a null title
            // are dropped, so the list can have fewer than three entries. A null source list gives
            // an empty list.
            video.countries = videoDetail.countries?.take(3)?.mapNotNull {
                repository.getCountry(it)?.title
            }.orEmpty()
            video.year = videoDetail.year
            video.rating = videoDetail.ratingImdbFloat
            video.duration = videoDetail.duration
            video.trailerId = videoDetail.trailerId
            video.quality = videoDetail.quality
            video.titleOriginal = videoDetail.titleOriginal
            video.description = videoDetail.description
            // Set only when the position explicitly reports true for favoritesBoolean.
            video.favorite = video.position?.favoritesBoolean == true

            // Keeps only people whose member type is ROLE. A null people list leaves the empty
            // default.
            video.actors = videoDetail.people?.filter { it.memberType == MemberType.Type.ROLE }
                ?: video.actors
            // Takes the first DIRECTOR entry, or null when there is none.
            video.director =
                videoDetail.people?.firstOrNull { it.memberType == MemberType.Type.DIRECTOR }
            video.audioTracks = videoDetail.audioList?.take(3) ?: video.audioTracks
            // Looks up the first three genre ids and drops any the repository cannot resolve.
            video.genres = videoDetail.genres?.take(3)?.mapNotNull { repository.getGenre(it) }
                ?: video.genres
            // Appends to lists that start empty, because create always works on a new instance.
            video.recommended.addAll(videoDetail.recommended)
            video.seasons.addAll(videoDetail.season)
            // Sorts ascending by order in place. A list of zero or one season is left as is.
            if (video.seasons.size>1) {
                video.seasons.sortBy { it.order }
            }
            video.category =
                repository.getCategoryById(videoDetail.categories?.firstOrNull())


            // Reads only videoDetail, so its place among the other assignments does not matter.
            video.fillGallery(videoDetail)

            // A non-numeric age limit keeps the default.
            try {
                // A null age limit also leaves the default of 6 in place.
                videoDetail.ageLimit?.toInt()?.let {
                    video.ageLimit = it
                }
            } catch (e: RuntimeException) {
            }
            // True only when the position reports blocked as true. A null position counts as not
            // blocked.
            video.blocked = video.position?.blocked == true

            return video
        }
    }
}

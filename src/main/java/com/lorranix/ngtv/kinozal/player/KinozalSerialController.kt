/*
 * Steps playback of a series through its episodes and seasons. playNext and playPrevious pick the
 * target season and episode from the current FilmItem's lists. loadAndPlay then loads the video
 * and season, fetching the season's episodes when its list is empty, and loads the episode's
 * playlists. It builds a copied FilmItem from them and selects it on the channel interactor. Each
 * load also pushes prev/next availability to nextPrevUpdates, and nothing runs until the returned
 * Single is subscribed.
 */
package com.lorranix.ngtv.kinozal.player

import com.lorranix.common.SchedulerProvider
import com.lorranix.ngtv.contracts.ChannelsContract
import com.lorranix.ngtv.kinozal.FilmItem
import com.lorranix.ngtv.kinozal.data.model.Episode
import com.lorranix.ngtv.kinozal.data.model.Season
import com.lorranix.ngtv.kinozal.data.model.VideoPlaylists
import com.lorranix.ngtv.kinozal.data.service.KinozalInteractor
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

class KinozalSerialController(
    private val kinozalInteractor: KinozalInteractor,
    private val channelInteractor: ChannelsContract.Interactor,
    private val schedulerProvider: SchedulerProvider,
) {

    /**
     * Carries (hasPrevious, hasNext) pairs; a PublishSubject gives no past value to late
     * subscribers.
     */
    private val nextPrevSubject = PublishSubject.create<Pair<Boolean, Boolean>>()
    val nextPrevUpdates: Observable<Pair<Boolean, Boolean>>
        get() = nextPrevSubject

    // Special episode orders: pick the first or the last episode of the season
    val firstEpisodeMarker = -2
    /**
     * playNext uses the first marker when it moves into a later season, and playPrevious uses the
     * last marker when it moves back into an earlier one.
     */
    val lastEpisodeMarker = -3

    private fun FilmItem.copyFilmItemWithEpisode(
        season: Season,
        playlists: VideoPlaylists,
        seriaOrder: Int,
        seasonOrder: Int,
    ): FilmItem {
        val oldFilmItem = this
        // The language comes from the old item, and the series list is rebuilt from the new
        // season's episode orders, dropping null orders.
        return copy().apply {
            this.seria = seriaOrder
            this.url = VideoPlaylists.getUrlByLanguageSelect(playlists, oldFilmItem.languageSelect)
            this.audioTracks = playlists.audioTracks
            this.season = seasonOrder
            this.series = season.episodeList.mapNotNull { it.order }
            this.seriaId = playlists.videoId
            this.name = playlists.hierarchyTitles?.fullName() ?: playlists.src ?: ""
            this.prev = playlists.prev
            this.next = playlists.next
            this.hierarchyTitles = playlists.hierarchyTitles
        }
    }

    /**
     * Failed lookups throw inside flatMap or map, so they reach the subscriber as a Single error.
     */
    private fun getEpisodeBySeasonAndSeriaOrder(
        videoId: Int,
        seasonOrder: Int,
        episodeOrder: Int,
    ): Single<Pair<Season, Episode>> {
        return kinozalInteractor
            .loadVideo(videoId)
            .flatMap { it ->
                (it.seasons.firstOrNull { season -> season.order == seasonOrder }
                    ?: throw UnsupportedOperationException("season's  not found")).run {
                    // An empty episode list is fetched by season id and stored on the season
                    // object itself before it is passed on.
                    if (this.episodeList.isNotEmpty()) {
                        Single.just(this)
                    } else {
                        kinozalInteractor.repository
                            .loader
                            .getEpisodesBySeason(id!!)
                            .doOnSuccess {
                                this.episodeList = it
                            }
                            .map { this }
                    }
                }
            }
            .map { season ->

                val episode = when (episodeOrder) {
                    // The markers pick an episode by its position in the list, not by its order
                    // number.
                    firstEpisodeMarker -> season.episodeList.firstOrNull()
                    lastEpisodeMarker -> season.episodeList.lastOrNull()
                    else -> {
                        season.episodeList.firstOrNull { it.order == episodeOrder }
                    }
                } ?: throw UnsupportedOperationException("episode's  not found")

                season to episode
            }
    }

    /**
     * Each match replaces the result with the element before it, or keeps the input if nothing
     * precedes it; for [1,2,3], 2 gives 1, while 1 and absent values return themselves.
     */
    private fun findPreviousElement(source: List<Int>, element: Int): Int {
        return source.foldIndexed(element) { index, acc, i ->
            if (i == element) source.getOrNull(index - 1) ?: acc
            else acc
        }
    }

    /**
     * For [1,2,3], 2 gives 3, while 3 and absent values return themselves; with duplicates, the
     * last occurrence that has a neighbour decides.
     */
    private fun findNextElement(source: List<Int>, element: Int): Int {
        return source.foldIndexed(element) { index, acc, i ->
            if (i == element) source.getOrNull(index + 1) ?: acc
            else acc
        }
    }

    private fun loadAndPlay(filmItem: FilmItem, nextSeason: Int, nextSeria: Int): Single<Unit> {
        // These hold the season and episode across flatMap, because the chain's value becomes the
        // playlists.
        var season: Season? = null
        var episode: Episode? = null

        return getEpisodeBySeasonAndSeriaOrder(filmItem.id!!, nextSeason, nextSeria)
            .subscribeOn(schedulerProvider.mainScheduler)
            .flatMap { seasonAndEpisode ->
                season = seasonAndEpisode.first
                episode = seasonAndEpisode.second

                kinozalInteractor.loadVideoDetails(seasonAndEpisode.second.id!!)
            }
            .observeOn(schedulerProvider.ioScheduler)
            .doOnSuccess(::updateNextPrev)
            .map { videoPlaylist ->
                val item = filmItem.copyFilmItemWithEpisode(
                    season!!,
                    videoPlaylist,
                    episode?.order!!,
                    season?.order!!
                )
                channelInteractor.selectChannel(item)
            }
    }

    fun updateNextPrev(videoPlaylist: VideoPlaylists?) {
        // A null playlist reports (false, false).
        nextPrevSubject.onNext((videoPlaylist?.prev != null) to (videoPlaylist?.next != null))
    }

    fun setPlaybackEnabled(isEnabled: Boolean) {
        kinozalInteractor.setLoading(isEnabled)
    }

    fun isCurrentFilm(videoId: Int?): Boolean {
        // While loading is flagged, no film counts as current.
        if (kinozalInteractor.isLoading()) return false
        val item = channelInteractor.currentChannel
        // The id may match either the film itself or its current episode, and trailers never
        // match.
        return item is FilmItem && !item.isTrailer && (videoId == item.id || videoId == item.seriaId)
    }

    fun playNext(filmItem: FilmItem): Single<Unit> {
        // Items without an episode id finish at once without loading anything.
        if (filmItem.seriaId == null) return Single.just(Unit)

        // Only the last episode in series moves to the next season; in the last season
        // findNextElement returns the same season, so the episode stays unchanged and is reloaded.
        val nextSeason = if (filmItem.series.getOrNull(filmItem.series.size - 1) == filmItem.seria) {
            findNextElement(filmItem.seasons, filmItem.season)
        } else {
            filmItem.season
        }

        val nextSeria = when (nextSeason) {
            filmItem.season -> {
                findNextElement(filmItem.series, filmItem.seria)
            }
            else -> {
                firstEpisodeMarker
            }
        }

        return loadAndPlay(filmItem, nextSeason, nextSeria)
    }

    fun playPrevious(filmItem: FilmItem): Single<Unit> {
        if (filmItem.seriaId == null) return Single.just(Unit)

        // Mirrors playNext: with series [1,2], seria 1, seasons [1,2] and season 2, the target is
        // season 1 with lastEpisodeMarker.
        val nextSeason = if (filmItem.series.getOrNull(0) == filmItem.seria) {
            findPreviousElement(filmItem.seasons, filmItem.season)
        } else {
            filmItem.season
        }

        val nextSeria = when (nextSeason) {
            filmItem.season -> {
                findPreviousElement(filmItem.series, filmItem.seria)
            }
            else -> {
                lastEpisodeMarker
            }
        }

        return loadAndPlay(filmItem, nextSeason, nextSeria)
    }

    /**
     * Selects the item unchanged, without loading playlists or updating the prev/next state.
     */
    fun play(filmItem: FilmItem) {
        channelInteractor.selectChannel(filmItem)
    }

    fun release() {

    }
}

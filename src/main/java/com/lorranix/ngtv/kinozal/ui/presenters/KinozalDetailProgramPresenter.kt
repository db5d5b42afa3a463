/*
 * Shows the detail screen for a catalogue video and starts its playback. reloadDetail and
 * loadAndShowDetail load the detail and keep it in videoDetail, render it, and then load the
 * episodes of the selected season through onSeasonClick. The view callbacks wired in attachView
 * drive the episode, season, trailer, favorite and watch actions. To watch, watchVideo loads
 * playlists and play records seen and series positions. createFilmItem then asks getTimeOffset for
 * a start offset, possibly through a resume dialog, and passes the built FilmItem to
 * channelInteractor. videoDetail is shared mutable state read by nearly every action, and close
 * drops it together with the two tracked subscriptions.
 */
package com.lorranix.ngtv.kinozal.ui.presenters

import android.content.Context
import android.view.View
import com.lorranix.common.SchedulerProvider
import com.lorranix.common.android.ResourceProvider
import com.lorranix.common.extensions.disposeSafely
import com.lorranix.customtoast.ToastMessage
import com.lorranix.ngtv.R
import com.lorranix.ngtv.contracts.ChannelsContract
import com.lorranix.ngtv.contracts.DialogsContract
import com.lorranix.ngtv.data.models.categories.PlaylistCategory
import com.lorranix.ngtv.exoplayer.video.AspectRatio
import com.lorranix.ngtv.kinozal.FilmItem
import com.lorranix.ngtv.kinozal.analytics.KinozalPlayEvent
import com.lorranix.ngtv.kinozal.analytics.UtilAnalytics
import com.lorranix.ngtv.kinozal.data.model.Episode
import com.lorranix.ngtv.kinozal.data.model.KinozalPosition
import com.lorranix.ngtv.kinozal.data.model.Person
import com.lorranix.ngtv.kinozal.data.model.Season
import com.lorranix.ngtv.kinozal.data.model.SeriesPosition
import com.lorranix.ngtv.kinozal.data.model.VideoPlaylists
import com.lorranix.ngtv.kinozal.data.service.KinozalInteractor
import com.lorranix.ngtv.kinozal.player.KinozalSerialController
import com.lorranix.ngtv.kinozal.ui.views.KinozalDetailProgramView
import com.lorranix.ngtv.kinozal.ui.views.ViewHelper
import com.lorranix.ngtv.mediateka.MediatekaContract
import com.lorranix.omegatv.auth.ui.analytics.EventTracker
import io.reactivex.Single
import io.reactivex.disposables.Disposable

/**
 * The host supplies actionCloseAll, currentCategoryName and actionFilmographybyPerson. They
 * default to a no-op, an empty name and a no-op, so nothing fails if they are never set.
 */
class KinozalDetailProgramPresenter(
    private val interactor: KinozalInteractor,
    private val schedulerProvider: SchedulerProvider,
    val channelInteractor: ChannelsContract.Interactor,
    private val dialogManager: DialogsContract.DialogManager,
    private val eventTracker: EventTracker,
    private val utilAnalytics: UtilAnalytics,
    val errorDialogManager: MediatekaContract.DialogManager,
    val resourceProvider: ResourceProvider,
    val kinozalSerialController: KinozalSerialController
) : Presenter<KinozalDetailProgramView>() {

    /**
     * The detail currently on screen. It is set when a load succeeds and changed in place by
     * season selection, episode preselection and favorite toggling. close resets it to null, so
     * later actions fall back to their null-safe defaults.
     */
    private var videoDetail: VideoDetailWithMetadata? = null
    /**
     * The pending detail load. It is disposed before each new load and in close, so a stale
     * response cannot overwrite the newer detail.
     */
    private var detailDisposable: Disposable? = null
    /**
     * The pending playlist load started by watchVideo. It is disposed before each new one and in
     * close.
     */
    private var playlistDisposable: Disposable? = null
    /**
     * Set by loadAndShowDetail. When true, the watch button only runs actionCloseAll instead of
     * starting playback again.
     */
    private var isCurrentlyPlaying: Boolean = false
    /**
     * Every use goes through safe calls, so work done before attachView, or with a null view,
     * skips the UI steps.
     */
    var view: KinozalDetailProgramView? = null

    var actionCloseAll: () -> Unit = {}
    var currentCategoryName: () -> String = { "" }
    var actionFilmographybyPerson: (Person) -> Unit = {}

    /**
     * Restore shows the view and returns focus to the default control, dismiss hides and closes
     * it.
     */
    val observer: ViewHelper.Observer = object : ViewHelper.Observer {
        override fun onChanged() {
            view?.visibility = View.VISIBLE
            view?.requestFocus()
            view?.btWatch?.requestFocus()
        }

        override fun onCleared() {
            view?.visibility = View.GONE
            view?.hide()
        }
    }

    /**
     * Mutates each episode in place and returns the same list. progress comes from the
     * SeriesPosition whose idSeries equals the episode id, or becomes null when none matches. If
     * videoDetail or its seriesPositions is null, episodes are left untouched rather than reset.
     */
    private fun List<Episode>.applySeriesProgress(): List<Episode> {
        forEach { episode ->
            val detail = videoDetail ?: return@forEach
            val seriesPositions = detail.seriesPositions ?: return@forEach
            episode.progress = seriesPositions.find { it.idSeries == episode.id }?.getProgress()
        }
        return this
    }

    /**
     * Resolves the start offset first, which may wait on the resume dialog, and only then maps it
     * to a FilmItem. The video counts as a series whenever a season has been selected, that is,
     * when lastSeason is non-null.
     */
    private fun createFilmItem(
        playlists: VideoPlaylists,
        videoDetail: VideoDetailWithMetadata,
        currentSeason: Season?,
        currentEpisode: Episode?
    ): Single<FilmItem> {
        val timeOffsetSingle = getTimeOffset(
            playlists = playlists,
            isSeries = videoDetail.lastSeason != null,
            position = videoDetail.position,
            positionSeries = videoDetail.seriesPositions,
            videoDetail = videoDetail,
            season = currentSeason,
            episode = currentEpisode
        )
        return timeOffsetSingle
            .map { timeOffset ->
                getRepositoryFilmItem(
                    playlists,
                    videoDetail,
                    currentSeason,
                    currentEpisode,
                    timeOffset
                )
            }
    }

    /**
     * As a side effect, refreshes the serial controller's next and previous entries from these
     * playlists each time an item is built.
     */
    private fun getRepositoryFilmItem(
        playlists: VideoPlaylists,
        videoDetail: VideoDetailWithMetadata,
        currentSeason: Season?,
        currentEpisode: Episode?,
        timeOffset: Long
    ): FilmItem {
        kinozalSerialController.updateNextPrev(playlists)
        // With a rootVideoId, the root becomes the item id and videoId moves to seriaId (see
        // selectedQualityId). For example, rootVideoId 5 with videoId 12 gives id 5 and seriaId
        // 12. Without a root, id is videoId and seriaId is null.
        val videoId = playlists.rootVideoId ?: playlists.videoId
        // The title falls back from the full hierarchy name to the playlist title, then to the
        // detail title, then to an empty string.
        val titleSourceId = playlists.hierarchyTitles?.fullName()
            ?: playlists.title
            ?: videoDetail.title
            ?: ""

        val selectedQualityId = if (playlists.rootVideoId != null) playlists.videoId else null

        val position = videoDetail.position
        val url = VideoPlaylists.getUrlByLanguageSelect(playlists, position?.languageSelect)

        val category = videoDetail.category

        val playlistCategory = PlaylistCategory(
            category?.title1() ?: "",
            category?.id1(),
            null,
            null
        )

        val streamType = playlists.streamType ?: "hls"
        val currentSeasonData = currentSeason?.order ?: 1
        // The episode order comes from the explicit episode, else the last episode of the season,
        // else 1. For example, a season whose episodes have orders 1 to 8, with no episode given,
        // yields 8.
        val currentEpisodeData = currentEpisode?.order ?: currentSeason?.episodeList?.lastOrNull()?.order ?: 1

        // Only non-null orders are kept, so both lists skip unnumbered entries; the episode list
        // is empty when there is no season.
        val episodeList = currentSeason?.episodeList?.mapNotNull { it.order }.orEmpty()
        val seasonList = videoDetail.seasons.mapNotNull { it.order }

        val audioTracks = playlists.audioTracks
        val languageSelect = videoDetail.position?.languageSelect ?: ""
        val aspectRatio = videoDetail.position?.aspectRatio ?: AspectRatio.HORIZONTAL
        val filmSeries = videoDetail.selectedEpisode?.id
        val isBlocked = videoDetail.blocked
        val isFavorite = videoDetail.favorite
        val nextVideoId = playlists.next
        val prevVideoId = playlists.prev
        val hierarchyTitles = playlists.hierarchyTitles

        return FilmItem(
            id = videoId,
            seriaId = selectedQualityId,
            name = titleSourceId,
            url = url,
            category = playlistCategory,
            type = streamType,
            season = currentSeasonData,
            seasons = seasonList,
            seria = currentEpisodeData,
            series = episodeList,
            audioTracks = audioTracks,
            languageSelect = languageSelect,
            timeOffset = timeOffset,
            blocked = isBlocked,
            favorite = isFavorite,
            next = nextVideoId,
            prev = prevVideoId,
            hierarchyTitles = hierarchyTitles,
            aspect = aspectRatio,
            ageLimit = videoDetail.ageLimit ?: 0
        )
    }

    /**
     * Returns 1 at once when the playlist has no videoId. For a series, the seen point and
     * duration come from the SeriesPosition whose idSeries matches playlists.videoId; for a film
     * they come from position. A missing seen point gives 0 and a missing duration gives 1.
     */
    private fun getTimeOffset(
        playlists: VideoPlaylists,
        isSeries: Boolean,
        position: KinozalPosition?,
        positionSeries: List<SeriesPosition>?,
        videoDetail: VideoDetailWithMetadata,
        season: Season?,
        episode: Episode?
    ): Single<Long> {
        if (playlists.videoId == null) return Single.just(1L)

        val timeOffsetSec = if (isSeries) {
            playlists.videoId?.let { videoId ->
                positionSeries?.find { it.idSeries == videoId }?.seenDot ?: 0L
            } ?: 0L
        } else {
            position?.seenDot ?: 0L
        }

        val durationSec = if (isSeries) {
            playlists.videoId?.let { videoId ->
                positionSeries?.find { it.idSeries == videoId }?.durationVideoSec
            } ?: 1L
        } else {
            position?.durationVideoSec ?: 1L
        }

        // This is integer division. A seen point of 1500 with duration 100 gives 15, which is
        // greater than 10, so the dialog is shown. A seen point of 900 gives 9, so playback starts
        // at 900 directly. With the fallback duration of 1, any seen point of 11 or more opens the
        // dialog.
        return if (timeOffsetSec / durationSec > 10) {
            val seenVideoItem = position?.videoItem
            // Completion of the dialog resumes from the saved point, an error starts from the fallback offset
            dialogManager.showPlaybackResumeDialog(playlists, seenVideoItem, season, episode, timeOffsetSec, durationSec)
                .toSingle { rewindTimeOffset(timeOffsetSec) }
                .onErrorResumeNext { _: Throwable -> Single.just(2L) }
        } else {
            Single.just(timeOffsetSec)
        }
    }

    /**
     * Moves the saved position back by 10000 so playback resumes a little earlier, never below zero.
     */
    private fun rewindTimeOffset(ts: Long): Long {
        val result = ts - 10000
        // For example, 25000 becomes 15000, while 8000 gives -2000 and exactly 10000 gives 0; both
        // of the latter return 0.
        if (result <= 0) {
            return 0
        }
        return result
    }

    /**
     * Cancels any earlier load and clears the view first. A null id stops there, leaving
     * videoDetail and isCurrentlyPlaying as they were.
     */
    private fun loadAndShowDetail(videoId: Int?) {
        detailDisposable?.let { it.disposeSafely() }
        view?.clearContent()
        if (videoId != null) {
            val interactionWidget = channelInteractor.getCurrentChannel()
            // The detail belongs to the film that is already playing (trailers excluded)
            isCurrentlyPlaying = if (interactionWidget != null && interactionWidget is FilmItem) {
                if (interactionWidget.isTrailer) {
                    false
                } else {
                    // Matching seriaId as well as id means a detail opened by either the root id
                    // or the specific video id counts as playing.
                    videoId == interactionWidget.id || videoId == interactionWidget.seriaId
                }
            } else {
                false
            }

            // The callbacks run in order. On success, videoDetail is stored before showDetail and
            // onSeasonClick run, because onSeasonClick reads lastSeason, pair2 and seasons from
            // it. On error, the retry dialog is shown first and then close hides the screen and
            // drops the detail.
            detailDisposable = interactor.loadVideo(videoId)
                .subscribeOn(schedulerProvider.mainScheduler)
                .observeOn(schedulerProvider.ioScheduler)
                .doOnSubscribe {
                    view?.show()
                }
                .doOnSuccess { detail ->
                    videoDetail = detail
                }
                .doOnError { error ->
                    errorDialogManager.showDialogError(
                        error,
                        resourceProvider.getString(R.string.retry) to {
                            // Retry repeats the whole load with the same id, including the
                            // currently-playing check.
                            loadAndShowDetail(videoId)
                        },
                        resourceProvider.getString(R.string.cancel) to {})
                }
                .doOnError {
                    close()
                }
                .doOnSuccess { detail ->
                    view?.showDetail(detail, isCurrentlyPlaying)
                }
                .doOnSuccess { detail ->
                    onSeasonClick(detail.selectedSeason)
                }
                .subscribe(
                    {
                    },
                    {
                    }
                )
        }
    }

    /**
     * The episode is played within lastSeason, the season last passed to onSeasonClick.
     */
    private fun onEpisodeClick(episode: Episode) {
        watchVideo(episode.id, videoDetail?.lastSeason, episode)
    }

    private fun onPersonClick(person: Person) {
        actionFilmographybyPerson(person)
    }

    /**
     * lastSeason is recorded even for a null season or a season without id; in that case no
     * episodes are loaded. A null season also makes createFilmItem treat the video as a film.
     */
    private fun onSeasonClick(season: Season?) {
        videoDetail?.lastSeason = season
        if (season?.id != null) {
            interactor.repository.loader.getEpisodesBySeason(season.id!!)
                .subscribeOn(schedulerProvider.mainScheduler)
                .observeOn(schedulerProvider.ioScheduler)
                .map { episodes -> episodes.applySeriesProgress() }
                .doOnSuccess { episodes ->
                    season.episodeList = episodes
                    // An episode is preselected only when pair2.first equals this season's order,
                    // by matching pair2.second against episode order. For example, pair2 (2, 5) in
                    // the season of order 2 selects the episode with order 5; any other season
                    // clears the selection.
                    videoDetail?.selectedEpisode = (
                        if (videoDetail?.pair2?.first == season.order) {
                            episodes.find { it.order == videoDetail?.pair2?.second }
                        } else {
                            null
                        }
                    )
                    // The second argument is true only when the detail has more than one season.
                    view?.setEpisodes(
                        season,
                        (videoDetail?.seasons?.size ?: 0) > 1,
                        videoDetail?.selectedEpisode
                    )
                }
                .doOnError { error ->
                    errorDialogManager.showDialogError(
                        error,
                        resourceProvider.getString(R.string.retry) to {
                            // Retry reloads the episodes of the same season, which also reassigns
                            // lastSeason.
                            onSeasonClick(season)
                        },
                        resourceProvider.getString(R.string.cancel) to {})
                }
                .subscribe(
                    {
                    },
                    {
                    }
                )
        }
    }

    /**
     * Does nothing without a detail. Otherwise it sends the play analytics event and marks the
     * position as seen; position must be non-null at this point.
     */
    private fun play(
        playlists: VideoPlaylists,
        videoDetail: VideoDetailWithMetadata?,
        season: Season?,
        episode: Episode?
    ) {
        if (videoDetail == null) return
        val videoCategoryId = videoDetail.category?.id1() ?: 0
        val catalogCategoryId = utilAnalytics.menuItemTitle(videoCategoryId)
        eventTracker.trackEvent(KinozalPlayEvent(catalogCategoryId))

        interactor.repository.db.markSeen(videoDetail.position!!)
        // For an episode with both ids, the existing SeriesPosition is stored again, or a new one
        // is built. Building one needs videoId, season order and episode order to be non-null.
        if (season?.id != null && episode?.id != null) {
            val series = videoDetail.seriesPositions?.find { it.idSeries == episode.id }
                ?: SeriesPosition().create(
                    episode.id!!,
                    videoDetail.videoId!!,
                    season = season.order!!,
                    series = episode.order!!,
                    liveDurationSec = videoDetail.duration
                )
            interactor.repository.db.addSeries(series)
        }

        // actionCloseAll runs right after this subscription is made, not from its success
        // callback. A retry calls play again, which repeats the analytics event and the database
        // writes.
        createFilmItem(playlists, videoDetail, season, episode)
            .subscribe(
                { filmItem -> channelInteractor.selectChannel(filmItem) }
            ) {
                errorDialogManager.showDialogError(
                    it, resourceProvider.getString(R.string.retry) to {
                        play(playlists, videoDetail, season, episode)
                    }, resourceProvider.getString(R.string.cancel) to {}
                )
            }
        actionCloseAll()
    }

    private fun showToast(it: Context, e: Throwable?) {
        // The toast shows the throwable's toString text, with 3000 passed as its duration.
        ToastMessage.makeText(it, e.toString(), 3000, false).show()
    }

    private fun showErrorLoadPlaylist(e: Throwable?) {
        // Posts the toast through the view. It is skipped when the view or its context is null.
        view?.context?.let { c ->
            view?.post { showToast(c, e) }
        }
    }

    /**
     * Only acts when the detail has a position. The repository is called first, then both the
     * position flag and the detail flag are inverted so that the two local flags stay in step.
     */
    private fun toggleFavorite() {
        videoDetail?.position?.let {
            interactor.repository.toggleFavoritesByFilmItemId(videoDetail?.videoId, videoDetail?.position!!.copy())
            videoDetail?.position?.favoritesBoolean = !videoDetail?.position?.favoritesBoolean!!
            videoDetail!!.favorite = !videoDetail?.favorite!!
        }
    }

    private fun watchTrailer() {
        // Does nothing without a trailerId. The detail is captured up front, so a later close
        // nulling videoDetail does not affect the item being built.
        videoDetail?.trailerId?.let { videoId ->
            val currentVideo = videoDetail ?: return
            interactor.loadVideoDetails(videoId)
                .subscribeOn(schedulerProvider.mainScheduler)
                .doOnSuccess { playlists ->
                    kinozalSerialController.updateNextPrev(playlists)
                }
                .map { playlists ->
                    buildTrailerFilm(
                        videoDetail = currentVideo,
                        playlists = playlists
                    )
                }
                .doOnSuccess { filmItem ->
                    channelInteractor.selectChannel(filmItem)
                }
                .observeOn(schedulerProvider.ioScheduler)
                .subscribe({
                    // Closing happens only after the trailer item has been selected; load errors
                    // appear as a toast instead.
                    actionCloseAll()
                }) {
                    showErrorLoadPlaylist(it)
                }
        }
    }

    /**
     * The item keeps the main video's id and the selected episode id as seriaId, uses the trailer
     * string as category title and season 0, and falls back to a single space for the name.
     * Because isTrailer is true, loadAndShowDetail never treats it as the video currently playing.
     */
    private fun buildTrailerFilm(
        videoDetail: VideoDetailWithMetadata,
        playlists: VideoPlaylists
    ): FilmItem {
        val videoId = videoDetail.videoId
        val titleSourceId = playlists.title ?: " "
        val position = videoDetail.position
        val url = VideoPlaylists.getUrlByLanguageSelect(playlists, position?.languageSelect)

        val category = PlaylistCategory(
            resourceProvider.getString(R.string.trailer),
            null,
            null
        )

        val streamType = playlists.streamType ?: "hls"
        val currentSeason = 0

        val audioTracks = playlists.audioTracks
        val languageSelect = videoDetail.position?.languageSelect ?: ""
        val aspectRatio = videoDetail.position?.aspectRatio ?: AspectRatio.HORIZONTAL
        val filmSeries = videoDetail.selectedEpisode?.id
        val isBlocked = videoDetail.blocked
        val isFavorite = videoDetail.favorite
        val nextVideoId = playlists.next
        val prevVideoId = playlists.prev
        val hierarchyTitles = playlists.hierarchyTitles

        return FilmItem(
            id = videoId,
            name = titleSourceId,
            url = url,
            category = category,
            type = streamType,
            season = currentSeason,
            audioTracks = audioTracks,
            languageSelect = languageSelect,
            seriaId = filmSeries,
            blocked = isBlocked,
            favorite = isFavorite,
            isTrailer = true,
            next = nextVideoId,
            prev = prevVideoId,
            hierarchyTitles = hierarchyTitles,
            aspect = aspectRatio,
            ageLimit = videoDetail.ageLimit ?: 0
        )
    }

    private fun watchVideo(videoId: Int?, season: Season?, episode: Episode?) {
        // The id to load is the episode id, then videoId, then the detail's own id, and the method
        // returns when all three are null. For example, episode id 77 wins over videoId 10.
        val seriesId = episode?.id ?: videoId ?: videoDetail?.videoId ?: return
        playlistDisposable.disposeSafely()
        playlistDisposable = interactor.loadVideoDetails(seriesId)
            .subscribeOn(schedulerProvider.mainScheduler)
            .observeOn(schedulerProvider.ioScheduler)
            .doOnSuccess { playlists ->
                play(playlists, videoDetail, season, episode)
            }
            .subscribe(
                {
                },
                {
                    showErrorLoadPlaylist(it)
                }
            )
    }

    /**
     * The view is stored even when null, but callbacks are only registered on a non-null view.
     */
    override fun attachView(v: KinozalDetailProgramView?) {
        view = v
        v ?: return
        v.onTrailerClick = {
            watchTrailer()
        }
        v.onBackListClick = {
            close()
        }
        v.onFavoriteClick = {
            toggleFavorite()
        }
        v.onEpisodeClick = { onEpisodeClick(it) }
        v.onSeasonClick = { onSeasonClick(it) }
        v.onPersonClick = { onPersonClick(it) }
        // A recommended item replaces the detail in place with that item's id.
        v.onRecommendedClick = {
            loadAndShowDetail(it.id)
        }
        // If this detail is already playing, the watch button just closes everything. Otherwise it
        // plays the selected season and episode.
        v.onWatchClick = {
            if (isCurrentlyPlaying) {
                actionCloseAll.invoke()
            } else {
                watchVideo(
                    videoDetail?.videoId,
                    videoDetail?.selectedSeason,
                    videoDetail?.selectedEpisode
                )
            }
        }
    }

    /**
     * Cancels both tracked loads, clears and hides the view, drops the detail, and then calls
     * notifyShown. reloadDetail, by contrast, starts with notifyHidden.
     */
    fun close() {
        playlistDisposable.disposeSafely()
        detailDisposable.disposeSafely()
        view?.clearContent()
        view?.hide()
        videoDetail = null
        notifyShown()
    }

    /**
     * This is the entry point for opening a detail. Focus is requested on the view and then on the
     * watch button while the load is still running, and the app bar title is taken from the host's
     * currentCategoryName.
     */
    fun reloadDetail(videoId: Int?) {
        notifyHidden()
        view?.clearContent()
        loadAndShowDetail(videoId)
        view?.requestFocus()
        view?.btWatch?.requestFocus()
        view?.setTitleAppBar(currentCategoryName())
    }
}

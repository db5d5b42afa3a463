/*
 * Drives the detail screen of a Kinozal catalog video and starts its playback. bindProgram loads
 * the detail state, keeps it in videoDetail, pushes it to the view and then loads the episodes of
 * the selected season. Watch and episode clicks go through watchVideo, which handles paid content
 * first. It then loads a playlist, records seen and series positions, works out a resume offset
 * (sometimes through a dialog), builds a FilmItem and passes it to serialController.play. The
 * trailer path builds its own FilmItem. videoDetail is the shared state, and several actions
 * return early while it is null, so bindProgram has to complete a load first.
 */
package com.lorranix.ngtv.catalog.kinozal

import android.os.Bundle

import com.google.gson.Gson
import com.lorranix.common.SchedulerProvider
import com.lorranix.common.android.ResourceProvider
import com.lorranix.common.extensions.disposeSafely
import com.lorranix.common.ui.AppStorage
import com.lorranix.core.AuthConfig
import com.lorranix.customtoast.ToastMessage
import com.lorranix.debuglogger.LoggerManager
import com.lorranix.ngtv.R
import com.lorranix.ngtv.catalog.data.CatalogEpisodeItem
import com.lorranix.ngtv.catalog.data.CatalogInteractor
import com.lorranix.ngtv.catalog.data.CatalogProgramItem
import com.lorranix.ngtv.catalog.data.CatalogSeasonItem
import com.lorranix.ngtv.catalog.share.presenters.CatalogDetailPresenter
import com.lorranix.ngtv.catalog.views.DetailProgramCatalogView
import com.lorranix.ngtv.contracts.DialogsContract
import com.lorranix.ngtv.data.models.categories.PlaylistCategory
import com.lorranix.ngtv.data.models.channel.KinozalChannel
import com.lorranix.ngtv.exoplayer.video.AspectRatio
import com.lorranix.ngtv.kinozal.FilmItem
import com.lorranix.ngtv.kinozal.analytics.KinozalPlayEvent
import com.lorranix.ngtv.kinozal.analytics.UtilAnalytics
import com.lorranix.ngtv.kinozal.data.errors.KinozalServerError
import com.lorranix.ngtv.kinozal.data.model.Episode
import com.lorranix.ngtv.kinozal.data.model.KinozalPosition
import com.lorranix.ngtv.kinozal.data.model.Season
import com.lorranix.ngtv.kinozal.data.model.SeriesPosition
import com.lorranix.ngtv.kinozal.data.model.VideoItem
import com.lorranix.ngtv.kinozal.data.model.VideoPlaylists
import com.lorranix.ngtv.kinozal.data.service.KinozalRepository
import com.lorranix.ngtv.kinozal.player.KinozalSerialController
import com.lorranix.ngtv.kinozal.ui.presenters.VideoDetailWithMetadata
import com.lorranix.ngtv.mediateka.MediatekaContract
import com.lorranix.omegatv.auth.ui.analytics.EventTracker

import io.reactivex.Single

import javax.inject.Singleton

import retrofit2.HttpException

/**
 * Singleton scope means videoDetail and the two subscriptions carry over from one bound program to
 * the next.
 */
@Singleton
class KinozalCatalogDetailPresenter(
    interactor: CatalogInteractor,
    private val repository: KinozalRepository,
    private val schedulerProvider: SchedulerProvider,
    private val dialogManager: DialogsContract.DialogManager,
    errorDialogManager: MediatekaContract.DialogManager,
    private val serialController: KinozalSerialController,
    private val eventTracker: EventTracker,
    private val analytics: UtilAnalytics,
    private val resourceProvider: ResourceProvider,
    private val appStorage: AppStorage,
    private val authConfig: AuthConfig
) : CatalogDetailPresenter(interactor, errorDialogManager) {

    /**
     * Null until the first successful detail load, then replaced by every later successful load
     * from bindProgram.
     */
    protected var videoDetail: VideoDetailWithMetadata? = null

    override fun bindProgram(program: CatalogProgramItem) {
        (view as DetailProgramCatalogView?)?.clear()
        (program as? VideoItem)?.apply {
            // Only VideoItem programs get this flag, and it is set before super.bindProgram sees
            // the program.
            isPaidContent = repository.isFreeTariffUser()
        }

        super.bindProgram(program)
        // Drops the previous detail load so that a late result for an earlier program cannot
        // overwrite videoDetail or the view.
        disposable.disposeSafely()
        val id1 = program.id1() ?: run {
            // На случай неожиданного отсутствия id1
            onBack()
            // With no id there is nothing to load, so the screen goes back.
            return
        }

        // The doOn steps run in order: the detail is stored first, then the tariff flag and view
        // are set, and only then are the season's episodes requested, because onSeasonClick reads
        // videoDetail. Both subscribe handlers are empty because all effects live in the doOn
        // steps. On error the dialog offers a full rebind or going back.
        disposable = (catalogInteractor.loadVideoState(id1) as Single<VideoDetailWithMetadata>)
            .subscribeOn(schedulerProvider.mainScheduler) // ← важно: сеть не на главном
            .observeOn(schedulerProvider.ioScheduler)
            .doOnSuccess { detail ->
                videoDetail = detail
            }
            .doOnError { e ->
                errorDialogManager.showDialogError(
                    e,
                    resourceProvider.getString(R.string.Z1) to { bindProgram(program) },
                    resourceProvider.getString(R.string.V) to { onBack() }
                )
            }
            .doOnSuccess { detail ->
                detail.tariffsEnabled = program.isPaidContent1()
                (view as DetailProgramCatalogView?)?.setDetail(detail, trailerAvailable)
            }
            .doOnSuccess { detailViewWithMetadata ->
                onSeasonClick(detailViewWithMetadata.selectedSeason)
            }
            .subscribe({ }, { })

        // Runs at once, without waiting for the detail load.
        loadProgram(program)
    }

    override fun isTrailerAvailable(program: CatalogProgramItem?): Boolean {
        // True only when the controller's current film has this program's id, meaning the program
        // is already playing.
        return serialController.isCurrentFilm(program?.id1())
    }

    override fun findEpisode(episodeList: List<CatalogEpisodeItem>?): CatalogEpisodeItem? {
        // All flags are cleared first, so at most one episode stays marked. For example, with [a,
        // b, c] and b playing, only b is flagged and returned. With no match, none is flagged and
        // the result is null.
        episodeList?.forEach { it.setCurrentWatching(false) }
        return episodeList?.firstOrNull { serialController.isCurrentFilm(it.id1()) }?.also {
            it.setCurrentWatching(true)
        }
    }

    override fun loadProgram(program: CatalogProgramItem?) {
        // Only programs that report showTariffs get the tariffs screen, and that screen receives a
        // channel id plus the program as JSON.
        if (program?.showTariffs() == true) {
            val bundle = Bundle().apply {
                putInt("channel_id", with(KinozalChannel) {
                    // Sets the name on the shared KinozalChannel object as a side effect before
                    // its id is read.
                    name = program.title1() ?: ""
                    // The channel id has to be non-null here, or `!!` throws.
                    id!!
                })
                putString("kinozal_program", Gson().toJson(program))
            }
            (view as? DetailProgramCatalogView)?.showTariffs(bundle)
        }
    }

    override fun onToggleFavorite() {
        // Needs a loaded position, which the non-null assertions below rely on.
        if (videoDetail?.position == null) return
        // The repository gets a copy of the position, and then the local flags are flipped so the
        // screen matches the toggled state.
        repository
            .toggleFavoritesByFilmItemId(videoDetail?.videoId, videoDetail?.position!!.copy())
        videoDetail?.position?.favoritesBoolean = !videoDetail?.position?.favoritesBoolean!!
        videoDetail!!.favorite = !videoDetail?.favorite!!
    }

    override fun onWatchClick() {
        // When the program is already playing, selecting it only returns to the player. Otherwise
        // playback starts from the selected season and episode.
        if (trailerAvailable) run {
            actionsListener?.onProgramSelected(program)
        } else {
            watchVideo(videoDetail?.videoId, videoDetail?.selectedSeason, videoDetail?.selectedEpisode)
        }
    }

    override fun onWatchTrailer() {
        val trailerId = videoDetail?.trailerId
        // Without loaded detail no trailer item can be built. trailerId is read first and then
        // checked separately.
        val detail = videoDetail ?: return
        if (trailerId != null) run {
            catalogInteractor
                .loadPlaylist(trailerId, true)
                .subscribeOn(schedulerProvider.mainScheduler)
                .doOnSuccess { serialController.updateNextPrev(it) }
                .map { playlists ->
                    FilmItem(
                        id = detail.videoId,
                        name = playlists.title ?: " ",
                        url = VideoPlaylists.getUrlByLanguageSelect(playlists, detail.position?.languageSelect),
                        category = PlaylistCategory(resourceProvider.getString(R.string.S2), null, null),
                        type = playlists.streamType ?: "hls",
                        audioTracks = playlists.audioTracks,
                        languageSelect = detail.position?.languageSelect ?: "",
                        aspect = detail.position?.aspectRatio ?: AspectRatio.HORIZONTAL,
                        seriaId = detail.selectedEpisode?.id,
                        ageLimit = detail.ageLimit ?: 0,
                        favorite = detail.favorite,
                        isTrailer = true,
                        next = playlists.next,
                        prev = playlists.prev,
                        blocked = detail.blocked,
                        hierarchyTitles = playlists.hierarchyTitles
                    )
                }
                .doOnSuccess { serialController.play(it) }
                .observeOn(schedulerProvider.ioScheduler)
                .subscribe({
                    // Runs only after the trailer FilmItem has been handed to the controller. Load
                    // failures show a toast and are logged.
                    actionsListener?.onProgramSelected(program)
                }, { err ->
                    showErrorLoadPlaylist(err)
                })
        }
    }

    override fun onSeasonClick(season: CatalogSeasonItem?) {
        // lastSeason is set before the id check, so it also changes when no episodes are fetched.
        // watchVideo later reads it for episode clicks.
        videoDetail?.lastSeason = season as Season

        if (season?.id1() != null) {
            repository.loader.getEpisodesBySeason((season as Season).id1()!!)
                .subscribeOn(schedulerProvider.mainScheduler)
                .observeOn(schedulerProvider.ioScheduler)
                .map {
                    // Adds saved progress before the episodes reach the season or the view.
                    attachEpisodeProgress(it)
                }
                .doOnSuccess {
                    season.setEpisodeList1(it)
                    // An episode is preselected only when this season's order equals pair2.first.
                    // Then the episode whose order equals pair2.second is picked. With pair2 = (2,
                    // 5), season order 2 selects episode order 5, while season order 1 gives null.
                    videoDetail?.selectedEpisode = videoDetail?.let { videoDetail ->
                        val seasonOrder = videoDetail.pair2?.first
                        val episodeOrder = videoDetail.pair2?.second

                        // The showHeader flag below is true when there are zero or one seasons.
                        // The episode the controller is playing wins over the preselected one.
                        if (season.order1() == seasonOrder) {
                            it.firstOrNull { it.order == episodeOrder }
                        } else {
                            null
                        }
                    }
                }
                .doOnSuccess {
                    (view as? DetailProgramCatalogView)?.setEpisodes(
                        season = season,
                        showHeader = (videoDetail?.seasons?.size ?: 0) <= 1,
                        selectedEpisode = findEpisode(season.episodeList1()) ?: videoDetail?.selectedEpisode
                    )
                }
                .doOnError { e ->
                    errorDialogManager.showDialogError(
                        e,
                        resourceProvider.getString(R.string.Z1) to { onSeasonClick(season) },
                        resourceProvider.getString(R.string.V) to {}
                    )
                }
                .subscribe({}, {

                })
        }
    }

    override fun onEpisodeClick(episode: CatalogEpisodeItem) {
        // Clicking the episode that is already playing returns to the player without loading a new
        // playlist.
        if (episode.isCurrent1()) {
            actionsListener?.onProgramSelected(program)
            return
        }
        // The episode's own id is used for the playlist, with the season from the last
        // onSeasonClick.
        watchVideo(episode.id1(), videoDetail?.lastSeason, episode)
    }

    override fun onRecommendedClick(program: CatalogProgramItem) {
        // Rebinds the whole screen, which reloads detail and seasons for the new program.
        bindProgram(program)
    }

    // Проставляет серии сохранённый прогресс просмотра
    private fun attachEpisodeProgress(episodes: List<Episode>): List<Episode> {
        for (episode in episodes) {
            // If seriesPositions is null, the loop stops on its first pass and leaves every
            // progress value as it was.
            val positions = videoDetail?.seriesPositions ?: break
            // An episode without a matching saved position gets null progress, which clears any
            // earlier value.
            episode.progress = positions.firstOrNull { it.idSeries == episode.id }?.getProgress()
        }
        // Returns the same list, changed in place.
        return episodes
    }

    private fun watchVideo(videoId: Int?, season: CatalogSeasonItem?, episode: CatalogEpisodeItem?) {
        // For paid content, a visible tariffs block takes focus. Otherwise the listener's onVideo
        // takes over, and in both cases no playlist is loaded here.
        if (isPaidContent(program)) {
            if (program?.showTariffs() == true) {
                (view as? DetailProgramCatalogView)?.focusTariffsView()
                return
            }
        }
        if (isPaidContent(program)) {
            actionsListener?.onVideo(program as? VideoItem)
            return
        }

        // The id comes from the episode first, then the videoId argument, then the loaded detail.
        // When all are null, nothing happens.
        val id = episode?.id1() ?: videoId ?: videoDetail?.videoId ?: return

        // Безопасно отцепляем старую подписку
        subscription.disposeSafely()

        // Replaces the earlier playlist subscription so that only the latest watch request plays.
        subscription = catalogInteractor
            .loadPlaylist(id)
            .subscribeOn(schedulerProvider.mainScheduler)
            .observeOn(schedulerProvider.ioScheduler)
            .doOnSuccess {
                play(it, videoDetail, season, episode)
            }
            .subscribe({ }, { e -> showErrorLoadPlaylist(e) })
    }

    private fun play(
        playlists: VideoPlaylists,
        videoDetail: VideoDetailWithMetadata?,
        season: CatalogSeasonItem?,
        episode: CatalogEpisodeItem?
    ) {
        // Without detail there is no position, category or metadata, so nothing is tracked or
        // played.
        if (videoDetail == null) return

        // A category without an id is reported under 0.
        val analyticsName = analytics.menuItemTitle(videoDetail.category?.id1() ?: 0)
        eventTracker.trackEvent(KinozalPlayEvent(analyticsName))

        // The film position has to be non-null here. It is marked seen before any series handling.
        repository.db.markSeen(videoDetail.position!!)
        if (season?.id1() != null && episode?.id1() != null) {
            // An existing series position is reused. Otherwise a new one is created from the
            // season and episode orders, then stored.
            val position = videoDetail.seriesPositions?.find {
                it.idSeries == episode.id1()
            } ?: SeriesPosition().create(
                idSeries = episode.id1()!!,
                idVideo = videoDetail.videoId!!,
                season = season.order1(),
                series = episode.order1(),
                liveDurationSec = videoDetail.duration
            )
            repository.db.addSeries(position)
        }

        // A retry from the error dialog repeats all of play, including the tracking and the seen
        // marks.
        createFilmSingle(playlists, videoDetail, season, episode)
            .subscribe(
                { serialController.play(it) },
                { e ->
                    errorDialogManager.showDialogError(
                        e,
                        resourceProvider.getString(R.string.Z1) to { play(playlists, videoDetail, season, episode) },
                        resourceProvider.getString(R.string.V) to {}
                    )
                }
            )
        // Runs once subscribe returns, whether or not the FilmItem has been emitted yet, for
        // example while the resume dialog is still open.
        actionsListener?.onProgramSelected(program)
    } // play

    private fun createFilmSingle(
        playlists: VideoPlaylists,
        videoDetail: VideoDetailWithMetadata,
        season: CatalogSeasonItem?,
        episode: CatalogEpisodeItem?
    ): Single<FilmItem> {
        // The item counts as a series whenever a season has been clicked or loaded.
        return getTimeOffset(
            playlists = playlists,
            isSeries = videoDetail.lastSeason != null,
            position = videoDetail.position,
            positionSeries = videoDetail.seriesPositions,
            videoDetail = videoDetail,
            season = season,
            episode = episode
        ).map { timeOffset ->
            serialController.updateNextPrev(playlists)
            // With rootVideoId 100 and videoId 105, id is 100 and seriaId is 105. Without a root,
            // id is 105 and seriaId is null. For seria the fallback order is the episode order,
            // then the first episode order in the season, then 1.
            FilmItem(
                id = playlists.rootVideoId ?: playlists.videoId,
                seriaId = if (playlists.rootVideoId != null) playlists.videoId else null,
                name = playlists.hierarchyTitles?.fullName() ?: playlists.title ?: videoDetail.title ?: "",
                url = VideoPlaylists.getUrlByLanguageSelect(playlists, videoDetail.position?.languageSelect),
                category = PlaylistCategory(videoDetail.category?.title1() ?: "", videoDetail.category?.id1(), null, null),
                type = playlists.streamType ?: "hls", audioTracks = playlists.audioTracks,
                languageSelect = videoDetail.position?.languageSelect ?: "",
                timeOffset = timeOffset,
                aspect = videoDetail.position?.aspectRatio ?: AspectRatio.HORIZONTAL,
                blocked = videoDetail.blocked,
                next = playlists.next,
                prev = playlists.prev,
                ageLimit = videoDetail.ageLimit ?: 0,
                favorite = videoDetail.favorite,
                season = season?.order1() ?: 1,
                seria = episode?.order1() ?: season?.episodeList1()?.firstOrNull()?.order1() ?: 1,
                hierarchyTitles = playlists.hierarchyTitles,
                series = season?.episodeList1()?.map { it.order1() } ?: emptyList(),
                seasons = videoDetail.seasons?.mapNotNull { it.order }?: emptyList()
            ).apply {
                // Any one of HDR, UHD or UHD 8K marks the item as UHD quality.
                isUhdQualityVideo = playlists.isHdr == true ||
                    playlists.isUhd == true ||
                    playlists.isUhd8k == true
            }
        }
    }

    private fun getTimeOffset(
        playlists: VideoPlaylists,
        isSeries: Boolean,
        position: KinozalPosition?,
        positionSeries: List<SeriesPosition>?,
        videoDetail: VideoDetailWithMetadata?,
        season: CatalogSeasonItem?,
        episode: CatalogEpisodeItem?
    ): Single<Long> {
        // A playlist without videoId always starts with an offset of 1.
        return if (playlists.videoId != null) {
            val itemId = playlists.videoId
            // Series read the position whose idSeries matches the playlist videoId, and films read
            // the film position. A missing value gives 0.
            val seenDot = if (isSeries) {
                positionSeries?.firstOrNull { it.idSeries == itemId }?.seenDot ?: 0L
            } else {
                position?.seenDot ?: 0L
            }
            // The default of 1 keeps the division below from dividing by zero.
            val durationSec = if (isSeries) {
                positionSeries?.firstOrNull { it.idSeries == itemId }?.durationVideoSec ?: 1L
            } else {
                position?.durationVideoSec ?: 1L
            }

            // This is integer division. For example, seenDot 60000 with durationSec 3000 gives 20,
            // which is over 10, so the dialog is shown. 20000 with 3000 gives 6, so playback
            // starts at 20000 directly. When the dialog completes, the offset is seenDot minus
            // 10000. When it fails, the offset is 2.
            if (seenDot / durationSec > 10) {
                dialogManager
                    .showPlaybackResumeDialog(
                        playlists,
                        position?.videoItem,
                        season,
                        episode,
                        seenDot,
                        durationSec
                    )
                    .toSingle { seenDot.subtractTenSeconds() }
                    .onErrorResumeNext { _: Throwable -> Single.just(2L) }
            } else Single.just(seenDot)
        } else Single.just(1L)
    } // getTimeOffset

    private fun Long.subtractTenSeconds(): Long {
        // The result is floored at zero, so 25000 becomes 15000 and 4000 becomes 0.
        return this.minus(10000).let {
            if (it > 0) it else 0L
        }
    }

    /**
     * Показ и логирование ошибок загрузки Playlist
     */
    private fun showErrorLoadPlaylist(error: Throwable?) {
        (view as? DetailProgramCatalogView)?.context?.let { context ->
            (view as? DetailProgramCatalogView)?.post {
                // The toast is posted through the view so that it is shown from the view's message
                // queue, with a duration of 3000.
                ToastMessage.makeText(
                    context,
                    error?.localizedMessage,
                    3000,
                    false
                ).show()
            }
        }

        // A null error is still logged, using a fixed message.
        val errorMessage = error?.localizedMessage ?: "error = null"
        // The code is the server error code or the HTTP status. Any other error is logged as
        // UNKNOWN.
        val errorCode = when (error) {
            is KinozalServerError -> error.code
            is HttpException -> error.code()
            else -> null
        }?.toString() ?: "UNKNOWN"

        // These labels mark the log entry as a Kinozal playlist event.
        val params = mapOf(
            Pair("job", "kinozal"),
            Pair("event", "playlist")
        )

        LoggerManager.logEvent(
            errorMessage,
            errorCode = errorCode,
            customLabels = params
        )
    }

}

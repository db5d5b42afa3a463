/*
 * Drives the program detail screen: it loads details for a single program or for a season, builds
 * a FilmOnTvProgramItem from the response, and starts playback of a chosen program or episode.
 * onProgramLoaded fetches only the details. loadSeasons also zips in the season list and the
 * episodes marked with watch progress, and caches the season fields that selectEpisode later
 * copies onto the chosen episode. After the details are shown, one subscription to the holder's
 * playing-program stream keeps the playing episode or program marked. Playback goes through the
 * catch-up manager, except for paid content, where the view is asked to show the channel program
 * instead.
 */
package com.lorranix.ngtv.mediateka.ui.program_detail

import com.lorranix.common.SchedulerProvider
import com.lorranix.common.android.ResourceProvider
import com.lorranix.common.extensions.disposeSafely
import com.lorranix.ngtv.contracts.EpgContract
import com.lorranix.ngtv.contracts.PlaybackNavigatorContract
import com.lorranix.ngtv.data.models.epg.Program
import com.lorranix.ngtv.data.models.epg.ProgramPoster
import com.lorranix.ngtv.domain.analytics.AppAnalytics
import com.lorranix.ngtv.domain.catchup.CatchUpManager
import com.lorranix.ngtv.domain.helpers.logger.Logger
import com.lorranix.ngtv.domain.helpers.logger.LoggerHelper
import com.lorranix.ngtv.mediateka.MediatekaContract
import com.lorranix.ngtv.mediateka.SeasonsSeriesHolder
import com.lorranix.ngtv.mediateka.data.model.Genre
import com.lorranix.ngtv.mediateka.data.model.MediatekaEpisode
import com.lorranix.ngtv.mediateka.data.model.MediatekaProgram
import com.lorranix.ngtv.mediateka.data.model.MediatekaSeason
import com.lorranix.ngtv.mediateka.data.model.response.MediatekaDetailProgramsResponse
import com.lorranix.ngtv.ui.channelmenu.ChannelMenuInteractor
import com.lorranix.ngtv.ui.screen.ScreenContract
import com.lorranix.ngtv.widgets.gallery.GalleryImage
import com.lorranix.ngtv.widgets.tagview.TagView
import com.lorranix.ngdialogs.R
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import java.text.SimpleDateFormat

/**
 * Removes the program's own entry from a season list, and a null list gives null.
 */
internal fun List<MediatekaSeason?>?.filterOtherSeasons(program: MediatekaProgram?): List<MediatekaSeason?>? = filterSeasonsByProgram(program)

/**
 * When the list holds any film season, only film seasons with the program's programId are dropped.
 * Otherwise every season sharing the program's seasonId is dropped. For example, seasons 1, 2 and
 * 3 with program seasonId 2 and no films give 1 and 3.
 */
private fun List<MediatekaSeason?>?.filterSeasonsByProgram(program: MediatekaProgram?): List<MediatekaSeason?>? {
    val film = this?.find { season: MediatekaSeason? -> season?.isFilm == true }
    return if (film == null) this?.filter { season: MediatekaSeason? -> season?.seasonId != program?.seasonId } else this?.filter { season: MediatekaSeason? ->
        !(season?.isFilm == true && season.programId == program?.programId)
    }
}

class ProgramDetailPresenter constructor(
    private val channelsInteractor: ChannelMenuInteractor,
    private val epgRepository: EpgContract.EpgRepository,
    private val schedulerProvider: SchedulerProvider,
    private val resourceProvider: ResourceProvider,
    private val catchUpManager: CatchUpManager,
    private val playbackNavigator: PlaybackNavigatorContract,
    private val appAnalytics: AppAnalytics,
    private val programsRepository: MediatekaContract.ProgramsRepository,
    private val mediatekaInteractor: MediatekaContract.MediatekaInteractor,
    private val seasonsSeriesHolder: SeasonsSeriesHolder,
    private val repository: MediatekaContract.WatchedMeRepository,
    private val playerParameters: ScreenContract.PlaybackControlView.PlaybackPlayerParameters
) : ProgramDetailContract.Presenter {
    /**
     * Set by loadSeasons (to the season wrapper) and by onProgramLoaded. loadProgram replays it,
     * selectEpisode copies its detailUrl, showDetailForProgram matches its seasonId to pick the
     * selected season, and a successful playback adds it to favorites.
     */
    private var currentProgram: MediatekaProgram? = null
    private var playDisposable: Disposable? = null
    private var detailDisposable: Disposable? = null
    private var view: ProgramDetailContract.View? = null

    /**
     * Set by runAfterLoad. It is invoked after playback starts, or at once when the requested
     * program is already the current one.
     */
    private var successCallback: (() -> Unit)? = null



    /**
     * Each load disposes the previous download before starting a new one, so only the latest
     * request reaches the view.
     */
    private var downloadDisposable: Disposable? = null
    private var episodesDisposable: Disposable? = null
    private fun clearDownloadDisposable() {
        downloadDisposable.disposeSafely()
        downloadDisposable = null
    }

    /**
     * These fields are filled only by a successful loadSeasons with a non-null detail, and
     * onProgramLoaded leaves them unchanged. selectEpisode reads the two URLs, and
     * updatePlaybackState reads episodes.
     */
    private var seasonListId: Int? = null
    private var seasonId: Int? = null
    private var episodes: List<MediatekaEpisodeExtended>? = null
    private var seasons: List<MediatekaSeason>? = null
    private var seasonsUrl: String? = null
    private var seriesUrl: String? = null


    override fun runAfterLoad(success: () -> Unit) {
        successCallback = success
    }

    override fun loadProgram() {
      playProgram(currentProgram)
    }

    /**
     * Closes the view first, then disposes all four chains and clears the interactor's program if
     * one is set.
     */
    override fun refresh() {
        view?.close()
        downloadDisposable.disposeSafely()
        episodesDisposable.disposeSafely()
        playDisposable.disposeSafely()
        detailDisposable.disposeSafely()
        if (mediatekaInteractor.getProgram() != null) {
            mediatekaInteractor.setProgram(null)
        }
    }

    /**
     * A null episode is ignored. The series and seasons URLs come from the last loadSeasons and
     * the detail URL comes from currentProgram, so they are written as null if no season was
     * loaded.
     */
    override fun selectEpisode(episode: MediatekaProgram?) {
        episode ?: return
        episode.seriesUrl = seriesUrl
        episode.seasonsUrl = seasonsUrl
        episode.detailUrl = currentProgram?.detailUrl
        playProgram(episode)
    }

    private fun buildDescription(detail: MediatekaDetailProgramsResponse, mediatekaProgram: MediatekaProgram): String =
        when {
            // desc and descPart are joined with a blank-line separator when descPart is present;
            // otherwise only desc is used.
            detail.descPart.isNullOrEmpty() -> detail.desc.toString()
            else -> detail.desc + "\n \n \n " + detail.descPart
        }


    private fun buildTitle(mediatekaProgram: MediatekaProgram): String =
        when {
            // Seasons never get titlePart appended. For a program titled "Show" with titlePart
            // "Part 2", the else branch gives "Show Part 2".
            mediatekaProgram.titlePart.isNullOrBlank() || mediatekaProgram is MediatekaSeason -> mediatekaProgram.title
                ?: ""
            else -> mediatekaProgram.title + " " + mediatekaProgram.titlePart
        }

    private val sdf1 by lazy { SimpleDateFormat(" dd MMMM yy  HH:mm") }
    private val sdf2 by lazy { SimpleDateFormat("-HH:mm") }



    private fun hasImages(detail: MediatekaDetailProgramsResponse) = !detail.images.isNullOrEmpty()
    private fun hasTags(detail: MediatekaDetailProgramsResponse) = !detail.tags.isNullOrEmpty()
    /**
     * This is true both when there are no images and when there is exactly one.
     */
    private fun hasSingleImage(detail: MediatekaDetailProgramsResponse) =
        detail.images.isNullOrEmpty() || detail.images!!.size == 1


    /**
     * A null list gives an empty list. Each poster's main URL becomes the full image and its 16:9
     * thumbnail becomes the preview.
     */
    private fun ArrayList<ProgramPoster>?.toGalleryImages(): ArrayList<GalleryImage> {
        val postersImages: ArrayList<GalleryImage> = ArrayList()
        this?.forEach {
            val image = GalleryImage()
            image.uri = it.main
            image.previewUri = it.thumb16_9
            postersImages.add(image)
        }
        return postersImages
    }

    /**
     * The tag colour is looked up once, and only when the genre list is non-null; a null list
     * yields an empty list.
     */
    private fun List<Genre>?.toTags(): ArrayList<TagView.Tag> {
        val list: ArrayList<TagView.Tag> = ArrayList()
        this?.apply {
            val color = resourceProvider.getColor(R.color.tag_color)
            forEach {
                list.add(TagView.Tag(it.name, color))
            }
        }
        return list
    }

    private fun hasDescription(detail: MediatekaDetailProgramsResponse) = !detail.desc.isNullOrEmpty()


    /**
     * This is true only for exactly one image, a non-null desc and no descPart, and it feeds
     * needFocusOnTitle.
     */
    private fun hasOnlyImageAndDescription(detail: MediatekaDetailProgramsResponse) =
        detail.images?.size == 1 && detail.desc != null && detail.descPart.isNullOrEmpty()

    /**
     * The app bar title comes from the current genre's nameId resource if one is set, otherwise
     * from its title. The program is wrapped in a MediatekaSeason that becomes currentProgram.
     * Then the details, the season list and the watch-marked episodes are zipped, so one failing
     * source sends the whole load to the error branch and nothing is shown.
     */
    override fun loadSeasons(mediatekaProgram: MediatekaProgram?) {
        mediatekaProgram ?: return

        val programName: Int? = mediatekaInteractor.getCurrentGenre().nameId
        programName?.let {
            view?.setTitleAppBar(it)
        }
            ?: mediatekaInteractor.getCurrentGenre().title?.let {
                view?.setTitleAppBar(it)
            }

        view?.showLoading()
        val season = MediatekaSeason(mediatekaProgram)
        currentProgram = season
        downloadDisposable.disposeSafely()
        downloadDisposable = programsRepository
            .fetchProgramDetails(season)
            .subscribeOn(schedulerProvider.mainScheduler)
            .map {
                // As a side effect, the paid flag from the response pair is written onto the
                // season before the detail is passed on.
                season.isPaidContent = it.second
                it.first
            }
            .zipWith(seasonsSeriesHolder.getSeasonsById(season),
                BiFunction<MediatekaDetailProgramsResponse, List<MediatekaSeason>,
                        Pair<MediatekaDetailProgramsResponse, List<MediatekaSeason>>> { program, seasons -> program to seasons }
            )
            .zipWith(
                loadEpisodesWithWatched(season),
                BiFunction<Pair<MediatekaDetailProgramsResponse, List<MediatekaSeason>>,
                        List<MediatekaEpisodeExtended>,
                        Triple<MediatekaDetailProgramsResponse, List<MediatekaSeason>, List<MediatekaEpisodeExtended>>> { pair, episodes -> Triple(pair.first,pair.second, episodes) }
            )
            .observeOn(schedulerProvider.ioScheduler)
            .subscribe({
                Logger.logDebug(TAG, "downloadProgramDetail  onSuccess: ")
                when {
                    // The season fields are cached before showDetailForProgram starts the
                    // playing-program subscription, whose updates read episodes. A null detail is
                    // reported as an UnsupportedOperationException with the message "404".
                    it.first != null -> {
                        seasonListId = season.seasonListId
                        seasonId = season.seasonId
                        seriesUrl = season.seriesUrl
                        seasonsUrl = season.seasonsUrl
                        episodes = it.third
                        seasons = it.second
                        showDetailForProgram(season, it.first!!, it.second, it.third)
                        LoggerHelper.eventLogger.logDetailEpgDownloadSuccess()
                    }
                    else -> {
                        Logger.logDebug(TAG, "DetailEpgResponse  = NULL")
                        view?.showError(season, UnsupportedOperationException("404"))
                    }
                }

            }, { error ->
                Logger.logErrorWithCause(TAG, "downloadProgramDetail error: ", error)
                LoggerHelper.eventLogger.logDetailEpgDownloadFailure(error)
                view?.showError(season, error)
            })
    }

    /**
     * Unlike loadSeasons, this fetches only the program details and passes null seasons and
     * episodes, so the built item has withShows false and no seasons or episodes. A null program
     * still shows loading and sets currentProgram to null, but no request is started.
     */
    override fun onProgramLoaded(mediatekaProgram: MediatekaProgram?) {
        val programName: Int? = mediatekaInteractor.getCurrentGenre().nameId
        programName?.let {
            view?.setTitleAppBar(it)
        }
            ?: mediatekaInteractor.getCurrentGenre().title?.let {
                view?.setTitleAppBar(it)
            }

        view?.showLoading()
        currentProgram = mediatekaProgram

        mediatekaProgram?.also { program: MediatekaProgram ->
            downloadDisposable.disposeSafely()
            downloadDisposable = programsRepository
                .fetchProgramDetails(program)
                .subscribeOn(schedulerProvider.mainScheduler)
                .observeOn(schedulerProvider.ioScheduler)
                .map {
                    program.isPaidContent = it.second
                    it.first
                }
                .subscribe({ programDetail ->
                    Logger.logDebug(TAG, "downloadProgramDetail  onSuccess: ")
                    showDetailForProgram(program, programDetail, null, null)
                    LoggerHelper.eventLogger.logDetailEpgDownloadSuccess()
                }, { error ->
                    Logger.logErrorWithCause(TAG, "downloadProgramDetail error: ", error)
                    LoggerHelper.eventLogger.logDetailEpgDownloadFailure(error)
                    view?.showError(program, error)
                })
        }
    }

    /**
     * The season's watch progress is zipped with its episode list, and both must succeed for the
     * Single to emit.
     */
    private fun loadEpisodesWithWatched(season: MediatekaSeason): Single<List<MediatekaEpisodeExtended>> =
        repository
            .getSeasonProgress(season)
            .subscribeOn(schedulerProvider.mainScheduler)
            .observeOn(schedulerProvider.mainScheduler)
            .zipWith(
                seasonsSeriesHolder.getEpisodeById(season.seasonId),
                BiFunction<List<MediatekaEpisode>, List<MediatekaEpisode>, List<MediatekaEpisodeExtended>> { watchedEpisodes, episodes ->
                    markWatchedEpisodes(watchedEpisodes, episodes)
                }
            )

    /**
     * Episodes are matched by programPartId. An episode is current when it has the part id of the
     * holder's current program, and watched when any progress entry shares its part id. For
     * example, parts 7 and 8, with progress containing part 8 and the current part being 7, make 7
     * current but unwatched and 8 watched.
     */
    private fun markWatchedEpisodes(
        watchedEpisodes: List<MediatekaEpisode>,
        episodes: List<MediatekaEpisode>
    ) = episodes.map { episode: MediatekaEpisode ->
        MediatekaEpisodeExtended(
            episode = episode,
            current = seasonsSeriesHolder.currentProgram?.programPartId == episode.programPartId,
            watched = watchedEpisodes.any { watchedEpisode -> watchedEpisode.programPartId == episode.programPartId }
        )
    }

    /**
     * This only forwards the season to the view; nothing is loaded here.
     */
    override fun selectSeason(season: MediatekaSeason?) {
        view?.setData(season)
    }


    override fun bindView(view: ProgramDetailView) {
        this.view = view
    }


    private fun showDetailForProgram(
        mediatekaProgram: MediatekaProgram,
        detail: MediatekaDetailProgramsResponse,
        seasons: List<MediatekaSeason>?,
        episodes: List<MediatekaEpisodeExtended>?
    ) {
        // The program's own entry is dropped from the season list; a null list stays null, and any
        // remaining null entries are removed.
        val otherSeasons: List<MediatekaSeason>? = seasons.filterOtherSeasons(mediatekaProgram)?.filterNotNull()
        val currentProgram: Program? = channelsInteractor.currentProgram
        val currentPosition = if (currentProgram != null && currentProgram.id == mediatekaProgram.id) playerParameters.currentPosition else 0

        val quality = detail.quality
        val ratingImdb = detail.ratingImdb
        val ratingKinopoisk = detail.ratingKinopoisk
        // This is false when there are neither other seasons nor episodes, and otherwise true
        // unless one of the other seasons is a film. For example, no other seasons but three
        // episodes gives true, while one film among the other seasons gives false.
        val withShows = if(otherSeasons.isNullOrEmpty() && episodes.isNullOrEmpty()) false else otherSeasons?.find { it.isFilm } == null
        val data: FilmOnTvProgramItem =
            FilmOnTvProgramItem.Builder()
                .withTitle(buildTitle(mediatekaProgram))
                .withCanPlay(true)
                .withChannel(mediatekaProgram.channel)
                .withPoster(detail.posterImg)
                .withDescription(buildDescription(detail, mediatekaProgram))
                .withNeedFocusOnTitle(hasOnlyImageAndDescription(detail))
                .withOnlyOneImage(hasSingleImage(detail))
                .withNeedFocusOnDescription(hasDescription(detail))
                .withAtLeastOneImage(hasImages(detail))
                .withArrayPosters((detail.images as ArrayList<ProgramPoster>?).toGalleryImages())
                .withAtLeastOneTag(hasTags(detail))
                .withArrayTags(detail.tags.toTags())
                .withQuality(quality ?: mediatekaProgram.quality)
                .withRating(ratingImdb ?: mediatekaProgram.ratingImdb)
                .withRatingImdb(ratingKinopoisk ?: mediatekaProgram.ratingKinopoisk)
                .withShows(withShows)
                .withSeasons(otherSeasons ?: emptyList())
                .withEpisodes(episodes ?: emptyList())
                .build()

        view?.apply {
            // The qualified reference reads the presenter's currentProgram field, not the local
            // currentProgram taken from the channels interactor above. Null is passed when no
            // other season matches that seasonId.
            setSelectedSeason(otherSeasons?.find { it.seasonId == this@ProgramDetailPresenter.currentProgram?.seasonId })
        }

        view?.showInfo(data)
        view?.showPaidStatus(mediatekaProgram.isPaidContent)
        // The previous subscription is disposed first, so only one listener updates playback
        // state. Each program the holder emits is compared against this program.
        detailDisposable.disposeSafely()
        detailDisposable = seasonsSeriesHolder
            .getProgramSubject()
            .doOnNext { playingProgram ->
                updatePlaybackState(mediatekaProgram, playingProgram)
            }
            .subscribe(
                {

                }, {

                }
            )
    }

    override fun unbindView() {
        view = null
        clearDownloadDisposable()
    }

    /**
     * Paid programs are not started here: the view is asked to show the channel's program instead,
     * and nothing happens when the channel or its id is null.
     */
    private fun playProgram(program: MediatekaProgram?) {
        // When the requested program equals the one the holder already marks as current, no
        // catch-up request is made; the navigator just moves on. Two nulls also count as equal
        // here, so a null program still triggers closeChannelMenu() and the callback.
        if (seasonsSeriesHolder.currentProgram == program) {
            playbackNavigator.closeChannelMenu()
            successCallback?.invoke()
            return
        }
        when {
            program == null -> { return}
            program.isPaidContent ->  {
                program.channel?.id?.let { channelId ->
                    view?.showChannelProgram(channelId, program)
                }
            }
            else -> {
                val channelName = program.channel?.name
                // Before playback, the current genre's menuId is stored as the program's category,
                // and that genre becomes the interactor's default genre.
                program.categoryId = mediatekaInteractor.getCurrentGenre().menuId
                mediatekaInteractor.setDefaultGenre(mediatekaInteractor.getCurrentGenre())

                // The catch-up manager's Boolean decides what follows. On true, currentProgram is
                // added to favorites, the callback runs and the channel menu closes. The click is
                // tracked with the result either way, and an error is tracked as a failure.
                playDisposable = catchUpManager.playProgram(program.toProgram()).subscribe(
                    {
                        val success: Boolean = it
                        if (success) {
                            // This adds the presenter's currentProgram, which can differ from
                            // program when an episode was chosen through selectEpisode. Errors
                            // reach the view through doOnError.
                            mediatekaInteractor
                                .addProgramToFavorites(currentProgram)
                                .subscribeOn(schedulerProvider.mainScheduler)
                                .observeOn(schedulerProvider.ioScheduler)
                                .doOnError { error: Throwable -> view?.showError(program, error) }
                                .subscribe({}, {})
                            successCallback?.invoke()
                            playbackNavigator.closeChannelMenu()
                        }
                        appAnalytics.trackWatchProgramClick(success, channelName, program.title)
                    },
                    {
                        appAnalytics.trackWatchProgramClick(false, channelName, program.title)
                    }
                )
            }
        }
    }

    // Marks the currently playing episode, or tells the view whether this program is the one playing.
    private fun updatePlaybackState(it: MediatekaProgram, programSubject: MediatekaProgram) {
        // For a program with prev/next whose playing item is an episode, the current flags of the
        // cached episodes are rewritten in place by programPartId and the whole list is sent
        // again. Other programs only report whether they equal the playing one. If no seasons were
        // loaded, episodes is null and an empty list is sent.
        if (it.hasPrevNext && programSubject is MediatekaEpisode) {
          episodes?.forEach { episodeExtended: MediatekaEpisodeExtended ->
                episodeExtended.setCurrent(episodeExtended.getEpisode().programPartId == programSubject.programPartId)
            }
            view?.setEpisodes(episodes.orEmpty())
        } else {
            view?.setCurrentPlayingProgram(it == programSubject)
        }
    }



    companion object {
        private val TAG = ProgramDetailPresenter::class.java.simpleName
    }

}

/*
 * Loads and shows the detail card for a catalog program, then starts playback of it or of one of
 * its episodes. bindProgram picks one of two paths: a plain detail fetch, or a series fetch that
 * zips the detail response, the season list and the episode list with watch progress. Both paths
 * end in showProgramDetail, which builds a FilmOnTvProgramItem, hands it to the view, listens to
 * the holder's program subject to refresh the playing state, and may open tariffs. The series path
 * stores URLs and episodes in fields that onEpisodeClick, updateDetailView and onWatchClick read
 * later.
 */
package com.lorranix.ngtv.catalog.filmontv

import android.os.Bundle
import com.google.gson.Gson
import com.lorranix.common.SchedulerProvider
import com.lorranix.common.android.ResourceProvider
import com.lorranix.common.extensions.disposeSafely
import com.lorranix.ngdialogs.R
import com.lorranix.ngtv.catalog.data.CatalogEpisodeItem
import com.lorranix.ngtv.catalog.data.CatalogInteractor
import com.lorranix.ngtv.catalog.data.CatalogProgramItem
import com.lorranix.ngtv.catalog.data.CatalogSeasonItem
import com.lorranix.ngtv.catalog.share.presenters.CatalogDetailPresenter
import com.lorranix.ngtv.catalog.views.DetailProgramCatalogView
import com.lorranix.ngtv.data.models.epg.ProgramPoster
import com.lorranix.ngtv.domain.analytics.AppAnalytics
import com.lorranix.ngtv.domain.catchup.CatchUpManager
import com.lorranix.ngtv.domain.helpers.logger.Logger
import com.lorranix.ngtv.domain.helpers.logger.LoggerHelper
import com.lorranix.ngtv.mediateka.FilmOnTvController
import com.lorranix.ngtv.mediateka.MediatekaContract
import com.lorranix.ngtv.mediateka.SeasonsSeriesHolder
import com.lorranix.ngtv.mediateka.data.model.Genre
import com.lorranix.ngtv.mediateka.data.model.MediatekaEpisode
import com.lorranix.ngtv.mediateka.data.model.MediatekaProgram
import com.lorranix.ngtv.mediateka.data.model.MediatekaSeason
import com.lorranix.ngtv.mediateka.data.model.response.MediatekaDetailProgramsResponse
import com.lorranix.ngtv.mediateka.ui.program_detail.FilmOnTvProgramItem
import com.lorranix.ngtv.mediateka.ui.program_detail.MediatekaEpisodeExtended
import com.lorranix.ngtv.widgets.gallery.GalleryImage
import com.lorranix.ngtv.widgets.tagview.TagView
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import java.text.SimpleDateFormat
import javax.inject.Singleton
import kotlin.Pair
import kotlin.Triple

/**
 * Fields are only overwritten, never reset, between bindProgram calls, so series values such as
 * seasonsUrl or episodes stay from an earlier series when a plain film is bound next.
 */
@Singleton
class FilmOnTvCatalogDetailPresenter(
    catalogInteractor: CatalogInteractor,
    private val programsRepository: MediatekaContract.ProgramsRepository,
    val schedulerProvider: SchedulerProvider,
    private val resourceProvider: ResourceProvider,
    private val seasonsSeriesHolder: SeasonsSeriesHolder,
    private val repository: MediatekaContract.WatchedMeRepository,
    private val filmOnTvController: FilmOnTvController,
    interactor: MediatekaContract.MediatekaInteractor,
    private val catchUpManager: CatchUpManager,
    val appAnalytics: AppAnalytics,
    dialogManager: MediatekaContract.DialogManager
) : CatalogDetailPresenter(catalogInteractor, dialogManager) {

    companion object {
        /**
         * Tag passed to every Logger call in this class.
         */
        private const val TAG = "ProgramDetailPresenter"
    }

    // Kept apart from the catalog interactor of the base class
    val mediatekaInteractor: MediatekaContract.MediatekaInteractor = interactor

    /**
     * Subscription to the holder's program subject; disposed before each new one so only the
     * latest bound program drives updateDetailView.
     */
    private var detailDisposable: Disposable? = null

    /**
     * Copy of isShows from the last built item; when true, onWatchClick starts the first episode
     * instead of the program itself.
     */
    private var showingEpisodes = false

    /**
     * Holds isTrailerAvailable(program), which asks filmOnTvController whether the program is the
     * one playing; when true, onWatchClick hands the program straight to the listener.
     */
    private var isPaidContent = false

    /**
     * Last built detail item; onWatchClick takes its first episode.
     */
    private var programItem: FilmOnTvProgramItem? = null
    /**
     * Written only when a series load succeeds; seriesUrl and seasonsUrl are copied onto clicked
     * episodes.
     */
    private var seasonListId: Int? = null
    private var seasonId: Int? = null
    private var seasonsUrl: String? = null
    private var seriesUrl: String? = null
    /**
     * Episodes of the shown season, read lazily by the season wrapper in updateDetailView.
     */
    private var episodes: List<CatalogEpisodeItem>? = null
    private var seasons: List<MediatekaSeason>? = null
    /**
     * Disposed before each new fetch, so a late response for an earlier program is dropped instead
     * of overwriting the view.
     */
    private var downloadDisposable: Disposable? = null
    /**
     * Holds the latest catch-up play request.
     */
    private var playDisposable: Disposable? = null

    private val sdf1 by lazy {
        SimpleDateFormat(" dd MMMM yy  HH:mm")
    }

    private val sdf2 by lazy {
        SimpleDateFormat("-HH:mm")
    }

    /**
     * Maps each genre to a tag with one shared text color; a null list gives an empty list.
     */
    private fun createTags(programTags: List<Genre>?): ArrayList<TagView.Tag> {
        val tags = arrayListOf<TagView.Tag>()
        if (programTags != null) {
            val textColor = resourceProvider.getColor(R.color.tag_text_color)
            for (programTag in programTags) {
                tags.add(TagView.Tag(programTag.name, textColor))
            }
        }
        return tags
    }

    /**
     * Checks run in order and the first match wins: the program already current in the holder is
     * only reported to the listener; paid content that shows tariffs moves focus to tariffs; other
     * paid content goes to the listener as a channel program; anything else plays as catch-up.
     */
    private fun playProgram(program: MediatekaProgram) {
        if (seasonsSeriesHolder.currentProgram == program) {
            actionsListener?.onProgramSelected(program)
            return
        }
        if (isPaidContent(program) && program.showTariffs()) {
            (view as? DetailProgramCatalogView)?.focusTariffsView()
            return
        }

        if (isPaidContent(program)) {
            // With no channel, a paid program does nothing.
            program.channel?.let {
                this.actionsListener?.onChannelProgram(it.id, program)
            }
        } else {
            // Falls back to category 0 when the catalog has no current category.
            program.categoryId = catalogInteractor.currentCategory?.id1() ?: 0
            // Read before the async play so analytics get the name even after the program changes.
            val channelName = program.channel?.name
            playDisposable = catchUpManager.playProgram(program.toProgram())
                .subscribe({ success ->
                    if (success) {
                        // Adds the presenter's bound program, not the argument; after an episode
                        // click that is the season wrapper set in downloadProgramDetailSerials.
                        // Errors go to the view through doOnError, and the empty error consumer
                        // stops them from reaching RxJava's global handler.
                        mediatekaInteractor
                            .addProgramToFavorites(this.program as MediatekaProgram)
                            .subscribeOn(schedulerProvider.mainScheduler)
                            .observeOn(schedulerProvider.ioScheduler)
                            .doOnError {
                                (view as? DetailProgramCatalogView)?.onRecommendationError(
                                    program, it
                                )
                            }
                            .subscribe({}, {})
                        actionsListener?.onProgramSelected(program)
                    }
                    // Tracked for both a true and a false result; a stream error is tracked as
                    // false.
                    appAnalytics.trackWatchProgramClick(success, channelName, program.title)
                }, {
                    appAnalytics.trackWatchProgramClick(false, channelName, program.title)
                })
        }
    }

    /**
     * Removes the current item from the "other seasons" list. Without any film entry it drops
     * seasons with the program's seasonId, e.g. ids 1, 2, 3 with seasonId 2 leave 1, 3. With a
     * film entry it drops only films with the same programId. The !! is reached only when
     * firstOrNull found an entry, so the list is non-null; a null list returns null.
     */
    private fun filterOtherSeasons(
        seasonList: List<MediatekaSeason>?,
        program: MediatekaProgram
    ): List<MediatekaSeason>? {
        val hasFilmInSeason = seasonList?.firstOrNull { it.isFilm }
        return if (hasFilmInSeason == null) {
            seasonList?.filter { it.seasonId != program.seasonId }
        } else {
            seasonList!!.filter {
                !(it.isFilm && it.programId == program.programId)
            }
        }
    }

    /**
     * Runs on each program subject emission. If the program has prev/next and the holder is
     * playing an episode, the episode list is re-sent with the current one marked; otherwise the
     * view only learns whether this program is the playing one.
     */
    private fun updateDetailView(mediatekaProgram: MediatekaProgram) {
        val currentProgram = seasonsSeriesHolder.currentProgram
        if (mediatekaProgram.hasPrevNext && currentProgram is CatalogEpisodeItem) {
            // Reads the episodes field each time it is asked, giving an empty list before any
            // series load.
            val seasonItem = object : CatalogSeasonItem {
                override fun episodeList1(): List<CatalogEpisodeItem> {
                    return episodes ?: emptyList()
                }
            }
            val episode = findEpisode(episodes)
            (view as? DetailProgramCatalogView)?.setEpisodes(seasonItem, true, episode)
        } else {
            val setCurrentPlayingProgram = mediatekaProgram == currentProgram
            (view as? DetailProgramCatalogView)?.setCurrentPlayingProgram(setCurrentPlayingProgram)
        }
    }

    /**
     * Marks each episode's paid flag from the program before building. isShows is true when
     * seasons or episodes remain and no remaining season is a film: no seasons but 5 episodes
     * gives true, while a remaining film entry gives false.
     */
    private fun showProgramDetail(
        mediatekaProgram: MediatekaProgram,
        detailProgramsResponse: MediatekaDetailProgramsResponse,
        _seasons: List<MediatekaSeason>? = null,
        episodeList: List<MediatekaEpisodeExtended>? = null
    ) {
        episodeList?.forEach {
            it.getEpisode().isPaidContent = mediatekaProgram.isPaidContent
        }
        val seasons = filterOtherSeasons(_seasons, mediatekaProgram)
        val localProgram = FilmOnTvProgramItem.Builder()
            .withTitle(buildTitle(mediatekaProgram))
            .withChannel(mediatekaProgram.channel)
            .withPoster(detailProgramsResponse.posterImg)
            .withDescription(buildDescription(detailProgramsResponse, mediatekaProgram))
            .withArrayPosters(buildGalleryImages(detailProgramsResponse.images as ArrayList<ProgramPoster>?))
            .withArrayTags(createTags(detailProgramsResponse.tags))
            .withQuality(detailProgramsResponse.quality ?: mediatekaProgram.quality)
            .withRating(detailProgramsResponse.ratingImdb ?: mediatekaProgram.ratingImdb)
            .withYear(mediatekaProgram.year?.toIntOrNull())
            .withRatingImdb(
                detailProgramsResponse.ratingKinopoisk ?: mediatekaProgram.ratingKinopoisk
            )
            .withShows(
                (!seasons.isNullOrEmpty() || !episodeList.isNullOrEmpty()) && seasons?.firstOrNull { it.isFilm } == null
            )
            .withSeasons(seasons ?: listOf())
            .withEpisodes(episodeList ?: listOf())
            .withPaid(mediatekaProgram.isPaidContent)
            .withProgramItem(mediatekaProgram)
            .build()
        // Stored before setDetail so clicks made right after the view updates see the new item and
        // flags.
        programItem = localProgram
        isPaidContent = isTrailerAvailable(mediatekaProgram)
        showingEpisodes = localProgram.isShows
        view?.setDetail(localProgram, isTrailerAvailable(mediatekaProgram))

        // Disposes the previous subscription to the program subject first, so it is not left
        // running beside the new one.
        detailDisposable.disposeSafely()
        detailDisposable = seasonsSeriesHolder.getProgramSubject()
            .doOnNext {
                updateDetailView(mediatekaProgram)
            }
            .subscribe({
            }, {
            })

        // Opens tariffs when the program requires them.
        loadProgram(mediatekaProgram)
    }

    /**
     * Puts three blank-spaced lines between desc and descPart when descPart is present; otherwise
     * uses desc alone.
     */
    private fun buildDescription(detailEpgResponse: MediatekaDetailProgramsResponse, mediatekaProgram: MediatekaProgram): String =
        if(!detailEpgResponse.descPart.isNullOrEmpty()) {
            detailEpgResponse.desc + "\n \n \n " +  detailEpgResponse.descPart
        } else {
            detailEpgResponse.desc.toString()
        }

    /**
     * Seasons use their bare title; other programs append titlePart with a space, e.g. title
     * "Show" and part "Part 2" give "Show Part 2".
     */
    private fun buildTitle(program: MediatekaProgram) =
        if (program.titlePart.isNullOrBlank() || program is MediatekaSeason) {
            program.title ?: ""
        } else {
            "${program.title} ${program.titlePart}"
        }


    /**
     * Uses the main image as the full URI and the 16:9 thumbnail as the preview; a null list gives
     * an empty gallery.
     */
    private fun buildGalleryImages(programPosters: ArrayList<ProgramPoster>?): ArrayList<GalleryImage> {
        val posters = arrayListOf<GalleryImage>()
        if (programPosters != null) {
            for (programPoster in programPosters) {
                val poster = GalleryImage()
                poster.uri = programPoster.main
                poster.previewUri = programPoster.thumb16_9
                posters.add(poster)
            }
        }
        return posters
    }

    /**
     * Does nothing for a null program. The fetch emits a pair whose second value is written to the
     * program's paid flag before the first value, the detail response, goes on to
     * showProgramDetail. Work runs on mainScheduler and results arrive on ioScheduler, as those
     * providers define them.
     */
    private fun downloadProgramDetail(mediatekaProgram: MediatekaProgram?) {
        mediatekaProgram?.let {
            downloadDisposable.disposeSafely()
            val downloadProgramDetails = programsRepository.fetchProgramDetails(mediatekaProgram)

            downloadDisposable = downloadProgramDetails
                .subscribeOn(schedulerProvider.mainScheduler)
                .observeOn(schedulerProvider.ioScheduler)
                .map {
                    mediatekaProgram.isPaidContent = it.second
                    it.first
                }
                .subscribe({
                    Logger.logError(TAG, "downloadProgramDetail  onSuccess: ")
                    showProgramDetail(mediatekaProgram, it)
                    LoggerHelper.eventLogger.logDetailEpgDownloadSuccess()
                }, {
                    // On failure the error is logged, counted, and passed to the view with this
                    // program.
                    Logger.logErrorWithCause(TAG, "downloadProgramDetail error: ", it)
                    LoggerHelper.eventLogger.logDetailEpgDownloadFailure(it)
                    (view as? DetailProgramCatalogView)?.onRecommendationError(mediatekaProgram, it)
                })
        }
    }

    /**
     * Replaces the presenter's program with a MediatekaSeason wrapper first, so favorites and
     * episode detailUrl later refer to the season. The detail response, the seasons and the
     * episodes with progress are zipped, so one result arrives only after all three succeed, and
     * any single failure reaches the error branch.
     */
    private fun downloadProgramDetailSerials(mediatekaProgram: MediatekaProgram) {
        program = MediatekaSeason(mediatekaProgram)
        (program as? MediatekaProgram)?.let { program ->
            downloadDisposable.disposeSafely()
            val downloadProgramDetails = programsRepository.fetchProgramDetails(program)

            downloadDisposable = downloadProgramDetails
                .subscribeOn(schedulerProvider.mainScheduler)
                .map {
                    program.isPaidContent = it.second
                    it.first
                }
                .zipWith(
                    seasonsSeriesHolder.getSeasonsById(program),
                    BiFunction<MediatekaDetailProgramsResponse?, List<MediatekaSeason>?, Pair<MediatekaDetailProgramsResponse?, List<MediatekaSeason>?>> { t1, t2 ->
                        return@BiFunction Pair(t1, t2)
                    }
                )
                .zipWith(
                    getEpisodesZip(program),
                    BiFunction<Pair<MediatekaDetailProgramsResponse?, List<MediatekaSeason>?>, List<MediatekaEpisodeExtended>?, Triple<MediatekaDetailProgramsResponse?, List<MediatekaSeason>?, List<MediatekaEpisodeExtended>?>> { t1, t2 ->
                        return@BiFunction Triple(t1.first, t1.second, t2)
                    }
                )
                .observeOn(schedulerProvider.ioScheduler)
                .subscribe({
                    Logger.logError(TAG, "downloadProgramDetail  onSuccess: ")
                    val responseEpg = it.first
                    // A null detail response is shown as an error with a "404" exception, and the
                    // stored series fields keep their earlier values.
                    if (responseEpg != null) {
                        // Stored before showProgramDetail, so onEpisodeClick and updateDetailView
                        // read this series.
                        seasonListId = program.seasonListId
                        seasonId = program.seasonId
                        seriesUrl = program.seriesUrl
                        seasonsUrl = program.seasonsUrl
                        episodes = it.third
                        seasons = it.second
                        showProgramDetail(program, responseEpg, it.second, it.third)
                        LoggerHelper.eventLogger.logDetailEpgDownloadSuccess()
                    } else {
                        Logger.logError(TAG, "DetailEpgResponse  = NULL")
                        (view as? DetailProgramCatalogView)?.onRecommendationError(
                            program,
                            UnsupportedOperationException("404")
                        )
                    }

                }, {
                    Logger.logErrorWithCause(TAG, "downloadProgramDetail error: ", it)
                    LoggerHelper.eventLogger.logDetailEpgDownloadFailure(it)
                    (view as? DetailProgramCatalogView)?.onRecommendationError(program, it)
                })
        }
    }

    /**
     * Zips the season's watch progress with the holder's episode list for the same seasonId into
     * extended episodes.
     */
    private fun getEpisodesZip(
        season: MediatekaProgram
    ): Single<List<MediatekaEpisodeExtended>> {
        return repository.getSeasonProgress(season)
            .subscribeOn(schedulerProvider.mainScheduler)
            .observeOn(schedulerProvider.mainScheduler)
            .zipWith(
                seasonsSeriesHolder.getEpisodeById(season.seasonId),
                BiFunction<List<MediatekaEpisode>, List<MediatekaEpisode>, List<MediatekaEpisodeExtended>> { t1, t2 ->
                    combineEpisodes(t1, t2)
                }
            )
    }

    /**
     * Keeps episodeList's size and order. Each episode is marked current when its programPartId
     * matches the holder's current program and watched when any watched entry shares it. Parts 10,
     * 11, 12 with watched [11] and current 12 give (10, no, no), (11, no, watched), (12, current,
     * no).
     */
    private fun combineEpisodes(
        watchedEpisodes: List<MediatekaEpisode?>,
        episodeList: List<MediatekaEpisode>
    ) = episodeList.foldIndexed(
        ArrayList<MediatekaEpisodeExtended>(episodeList.size)
    ) { _, acc, point ->
        val isCurrentWatching =
            seasonsSeriesHolder.currentProgram?.programPartId == point.programPartId
        val isWatched = watchedEpisodes.firstOrNull {
            it?.programPartId == point.programPartId
        } != null
        acc.add(
            MediatekaEpisodeExtended(
                point,
                isCurrentWatching,
                isWatched
            )
        )
        acc
    }

    /**
     * Only a MediatekaProgram that shows tariffs opens them, with its channel id and its Gson JSON
     * in the bundle; the !! throws if channelId is null.
     */
    override fun loadProgram(program: CatalogProgramItem?) {
        if (program?.showTariffs() == true && program is MediatekaProgram) {
            val bundle = Bundle()
            bundle.putInt("channel_id", program.channelId!!)
            bundle.putString("mediateka_program", Gson().toJson(program))

            (view as? DetailProgramCatalogView)?.showTariffs(bundle)
        }
    }

    /**
     * With a current program in the holder, clears every episode's flag, then marks and returns
     * the one equal to it. Returns null when nothing is current, the current item is not an
     * episode, the list is null or nothing matches; with nothing current, flags stay untouched.
     */
    override fun findEpisode(episodeList1: List<CatalogEpisodeItem>?): CatalogEpisodeItem? {
        seasonsSeriesHolder.currentProgram?.let { currentProgram ->
            episodeList1?.forEach {
                it.setCurrentWatching(false)
            }
            if (currentProgram is CatalogEpisodeItem && episodeList1 != null) {
                return episodeList1.firstOrNull {
                    it == currentProgram
                }?.apply {
                    setCurrentWatching(true)
                }
            }
        }
        return null
    }

    /**
     * Delegates to the controller's playing check.
     */
    override fun isTrailerAvailable(program: CatalogProgramItem?): Boolean {
        return filmOnTvController.isPlayingProgram(program)
    }

    /**
     * The base class binds first; the cast throws for any item that is not a MediatekaProgram.
     * Seasons or episodes send it down the series path.
     */
    override fun bindProgram(program: CatalogProgramItem) {
        super.bindProgram(program)
        val mProgram = program as MediatekaProgram
        if (mProgram.hasSeasons || mProgram.hasEpisodes) {
            downloadProgramDetailSerials(mProgram)
        } else {
            downloadProgramDetail(mProgram)
        }
    }

    /**
     * Copies the series URLs and the bound program's detailUrl onto the episode before playing it;
     * items that are not extended episodes are ignored.
     */
    override fun onEpisodeClick(episode: CatalogEpisodeItem) {
        (episode as? MediatekaEpisodeExtended)?.getEpisode()?.let { episode ->
            episode.seriesUrl = seriesUrl
            episode.seasonsUrl = seasonsUrl
            episode.detailUrl = program?.detailUrl1()
            playProgram(episode)
        }
    }

    /**
     * Reloads the whole screen for the recommended program.
     */
    override fun onRecommendedClick(program: CatalogProgramItem) {
        bindProgram(program)
    }

    /**
     * Paid content goes straight to the listener, a series starts its first episode if any, and
     * anything else plays the bound program.
     */
    override fun onWatchClick() {
        if (isPaidContent) {
            actionsListener?.onProgramSelected(program)
        } else if (showingEpisodes) {
            programItem
                ?.episodeList?.firstOrNull()
                ?.let { episode -> onEpisodeClick(episode) }
        } else {
            playProgram(program as MediatekaProgram)
        }
    }
}

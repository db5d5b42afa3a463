/*
 * Keeps the seasons and episodes of one season list in memory and answers next/previous navigation
 * for the program being watched. Navigation methods first record the program's season and list
 * ids, then read seasons through getSeasons and episodes through getEpisodeById, which reuse
 * cached data for up to an hour and otherwise load from the repository. Loaded episodes take data
 * from their cached season, else from the program given to getSeasonsById, else currentProgram;
 * loaded seasons take it from the latter two. Load failures open an error dialog whose Retry or
 * Close choice supplies the value in place of the error. Changes of currentProgram are pushed to
 * subscribers of getProgramSubject.
 */
package com.lorranix.ngtv.mediateka

import com.lorranix.common.android.ResourceProvider
import com.lorranix.common.extensions.isNotNull
import com.lorranix.common.utils.SystemGapTime
import com.lorranix.ngtv.R
import com.lorranix.ngtv.mediateka.data.model.MediatekaEpisode
import com.lorranix.ngtv.mediateka.data.model.MediatekaProgram
import com.lorranix.ngtv.mediateka.data.model.MediatekaSeason
import com.lorranix.ngtv.utils.logMessage
import edu.mit.mobile.android.appupdater.mylogger.Log
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

class SeasonsSeriesHolder(
    private val repository: MediatekaContract.ProgramsRepository,
    private val dialogManager: MediatekaContract.DialogManager,
    private val resourceProvider: ResourceProvider
) {
    private val logTag = "SeasonsSeriesHolder"
    /**
     * Elapsed time of the last successful load; it starts at construction time, so the cache
     * counts as fresh for the first hour, though getSeasons still loads because cachedSeasons
     * starts null.
     */
    private var lastLoadTime: Long = SystemGapTime.getElapsedSinceGap()
    /**
     * True while less than CACHE_VALIDITY_MS has passed since lastLoadTime; e.g. loaded at 1000
     * ms, it stays fresh until 3601000 ms.
     */
    private val isCacheFresh get() =
        SystemGapTime.getElapsedSinceGap() < lastLoadTime + CACHE_VALIDITY_MS


    /**
     *  Используется для подготовки данных о эпизоде
     */
    private var parentProgram: MediatekaProgram? = null

    /**
     * Holds the latest current program and replays it to each new subscriber of getProgramSubject.
     */
    private val programSubject: BehaviorSubject<MediatekaProgram> = BehaviorSubject.create()


    /**
     * Текущий просматриваемый / подготавливаемый к просмотру контент(сезон / фильм)
     */
    var currentProgram: MediatekaProgram? = null
        set(value) {
            logMessage(logTag, "set currentProgram  \n new=$value \nold=$field")
            field = value
            // Null is sent as MediatekaProgram.NULL because RxJava subjects reject null items.
            programSubject.onNext(value ?: MediatekaProgram.NULL)
        }

    /** меняем состояние CURRENT после подготовки данных  */
    var pendingProgram: MediatekaProgram? = null

    /** Идентификатор списка сезонов  */
    var seasonListId = -1
        set(value) {
            // a different season list invalidates all cached data
            if (field != value) {
                // With both caches empty, getSeasons needs a non-null cachedSeasons and
                // getEpisodeById a map entry, so the next calls fetch from the repository.
                episodesBySeasonId.clear()
                cachedSeasons = null
                lastLoadTime = 0
            }
            field = value
        }

    /**
     * Season id of the program last passed to a navigation method; the season lookups compare
     * against it.
     */
    private var seasonId: Int? = null

    /** Сезоны: ключ здесь - seasonListId */
    private var cachedSeasons: List<MediatekaSeason>? = null

    /** эпизоды: ключ здесь - seasonId */
    private val episodesBySeasonId: MutableMap<Int, List<MediatekaEpisode>> = mutableMapOf()

    /**
     * When set, reset runs it instead of clearing the programs.
     */
    private var cancelCallback: (() -> Unit)? = null


    fun getProgramSubject(): Observable<MediatekaProgram> = programSubject


    /**
     * Finds the season after the one holding program, searching from the end by seasonId, or by
     * programId when the program's seasonId is -1. With seasons [A, B, C] and the program in B the
     * result is C; in C, or with no match, it is MediatekaSeason.NULL.
     */
    fun getNextSeason(program: MediatekaProgram): Single<MediatekaSeason> {

        logMessage(logTag, "1  getNextSeason($program)")
        seasonId = program.seasonId
        // Assigning through the setter drops the caches when the program belongs to a different
        // season list.
        seasonListId = program.seasonListId

        // A program outside any season list has no next season, and nothing is loaded.
        if (seasonListId == -1) return Single.just(MediatekaSeason.NULL)
        logMessage(logTag, "2  getNextSeason($program)")
        val observable = getSeasons(seasonListId)
            .map { seasons: List<MediatekaSeason> ->
                var posSeason = -1
                if (program.seasonId != -1) {
                    for (j in seasons.indices.reversed()) {
                        val season: MediatekaSeason = seasons.get(j)
                        if (season.seasonId==seasonId) {
                            posSeason = j
                            break
                        }
                    }
                } else {
                    for (j in seasons.indices.reversed()) {
                        val season: MediatekaSeason = seasons.get(j)
                        if (season.programId== program.programId) {
                            posSeason = j
                            break
                        }
                    }
                }
                if (posSeason != -1 && posSeason + 1 < seasons.size) seasons[posSeason + 1] else MediatekaSeason.NULL
            }
        return observable
    }


    /**
     * For a season, returns the next season; for an episode, the following episode of the same
     * season, else the first episode of the next season, else MediatekaEpisode.NULL.
     */
    fun getNextSeries(program: MediatekaProgram): Single<out MediatekaProgram> {
        seasonId = program.seasonId
        seasonListId = program.seasonListId
        if (program is MediatekaSeason) {
            return getNextSeason(program)
        }
        // Programs without prev/next navigation or without a season get NULL at once.
        if (!program.hasPrevNext || seasonId == -1) return  Single.just(MediatekaEpisode.NULL)
        return getEpisodeById(seasonId!!)
            .flatMap { episodes: List<MediatekaEpisode> ->
                var pos = -1
                // Searches from the end for the episode with the same programPartId.
                for (j in episodes.indices.reversed()) {
                    val episode = episodes[j]
                    if (episode.programPartId === program.programPartId) {
                        pos = j
                        break
                    }
                }
                // With episodes [e1, e2, e3] and program e2, pos is 1 and e3 is returned; for e3
                // (pos 2) or an unmatched program (pos -1) the search moves on to the next season.
                if (pos + 1 < episodes.size && pos != -1) {
                    return@flatMap Single.just(episodes[pos + 1])
                } else {
                    logMessage(logTag, "getNextSeason($program)")
                    return@flatMap getNextSeason(program)
                        .flatMap { nextSeason: MediatekaSeason ->
                            if (nextSeason.seasonId != -1) {
                                return@flatMap getEpisodeById(nextSeason.seasonId)
                            }
                            // With no next season an empty list is passed on, which the map below
                            // turns into MediatekaEpisode.NULL.
                            Single.just<List<MediatekaEpisode>>(emptyList<MediatekaEpisode>())
                        }
                        .map { episodes1 -> episodes1.firstOrNull() ?: MediatekaEpisode.NULL }
                }
            }
    }

    /**
     * Works like getNextSeries in reverse: the preceding episode, else the last episode of the
     * previous season, else NULL; seasons are handed to getPrevSeason.
     */
    fun getPrevEpisode(program: MediatekaProgram): Single<out MediatekaProgram> {
        seasonId = program.seasonId
        seasonListId = program.seasonListId
        if (program is MediatekaSeason) {
            return getPrevSeason(program)
        }
        if (!program.hasPrevNext || seasonId==null) return  Single.just(MediatekaEpisode.NULL)
        return getEpisodeById(seasonId!!)
            .flatMap { episodes: List<MediatekaEpisode> ->
                var pos = -1
                for (j in episodes.indices) {
                    val episode = episodes[j]
                    if (episode.programPartId === program.programPartId) {
                        pos = j
                        break
                    }
                }
                // After the decrement a match at index 0 gives -1 and a miss gives -2, and both
                // fall through to the previous season.
                pos--
                if (pos >= 0 && pos != -1) {
                    return@flatMap Single.just(episodes[pos])
                } else {
                    logMessage(logTag, "getNextSeason($program)")
                    return@flatMap getPrevSeason(program)
                        .flatMap { prevSeason: MediatekaSeason ->
                            if (prevSeason.seasonId != -1) {
                                return@flatMap getEpisodeById(prevSeason.seasonId)
                            }
                            Single.just<List<MediatekaEpisode>>(emptyList<MediatekaEpisode>())
                        }
                        .map { episodes1 -> episodes1.lastOrNull() ?: MediatekaEpisode.NULL }
                }
            }
    }

    /**
     * Returns the season before the one matched by seasonId, or by programId when seasonId is -1;
     * a match at index 0 or no match gives MediatekaSeason.NULL.
     */
    fun getPrevSeason(program: MediatekaProgram): Single<MediatekaSeason> {

        logMessage(logTag, "1  getNextSeason($program)")
        seasonId = program.seasonId
        seasonListId = program.seasonListId
        if (seasonListId == -1) return Single.just(MediatekaSeason.NULL)
        Log.debug(logTag, "2  getNextSeason($program)")
        return getSeasons(seasonListId)
            .map { seasons: List<MediatekaSeason> ->
                val index = if (program.seasonId != -1)
                    seasons.indexOfFirst { it.seasonId==seasonId }
                else seasons.indexOfFirst {it.programId==program.programId}
                val pos = index -1
                if (index == -1 || pos < 0) MediatekaSeason.NULL else seasons[pos]
            }
    }

    /**
     * Returns cachedSeasons only when the cache is fresh, was filled for the same list id and is
     * not null; otherwise it loads.
     */
    fun getSeasons(seasonListId: Int): Single<List<MediatekaSeason>> {
        return if (isCacheFresh &&
                this.seasonListId==seasonListId &&
                cachedSeasons.isNotNull())
            Single.just(cachedSeasons!!)
        else {
            loadSeasonsById(seasonListId)
        }
    }

    /**
     * Turns a failure into a Single that succeeds with whatever the user picks in the error
     * dialog; the dialog is opened on the main thread and the result is delivered there 600 ms
     * later.
     */
    private fun  <T : Any> solveError(
        th: Throwable,
        getterNext: () -> Single<T>,
        defaultValue: T
    ): Single<T> {
        return Single.create<T> { emitter: SingleEmitter<T> ->
            showErrorDialog(th,defaultValue,getterNext,emitter)
        }
            .delay(600, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
    }
    /**
     * Close completes the emitter with defaultValue; Retry runs getterNext again and forwards its
     * success to the same emitter. Button labels fall back to fixed English text when the resource
     * lookup returns null.
     */
    private fun <T : Any> showErrorDialog(
        th: Throwable,
        defaultValue: T,
        getterNext: () -> Single<T>,
        emitter: SingleEmitter<T>
    ) {
        val closeAction = Pair(resourceProvider.getString(R.string.V) ?: "Close",{emitter.onSuccess(defaultValue) })
        dialogManager.showDialogError(th
            , Pair(resourceProvider.getString(R.string.Z1) ?: "Retry",{
                getterNext().doOnSuccess(emitter::onSuccess)
                    .subscribe()
            })
            , closeAction
        )
    }


    private  fun loadSeasonsById(seasonListId: Int): Single<List<MediatekaSeason>> {
        return (if (seasonListId != -1) repository.fetchSeasons(seasonListId)
            .doOnSuccess { seasons: List<MediatekaSeason> ->
                this.seasonListId = seasonListId
                // The list id is assigned just before this because its setter clears cachedSeasons
                // when the id changes; in the other order the new list would be wiped.
                cachedSeasons = seasons
                lastLoadTime = SystemGapTime.getElapsedSinceGap()
                // Each season is prepared in place: its ids are parsed, its list id is set, and
                // data is copied from parentProgram, else currentProgram.
                for (i in seasons) {
                    val sd = i
                    sd.parseSeasonsAndEpisodesId()
                    sd.seasonListId = seasonListId
                    sd.copyDataFromTree(parentProgram ?: currentProgram )
                    }
                }
        else {
            // Id -1 makes no repository call and yields an empty list, leaving cachedSeasons
            // unfilled.
            this.seasonListId = seasonListId
            lastLoadTime = SystemGapTime.getElapsedSinceGap()
            Single.just(emptyList<MediatekaSeason>())
        }).onErrorResumeNext {th: Throwable -> solveError(th, {loadSeasonsById(seasonListId)},emptyList())}
    }

    /**
     * Remembers program as parentProgram so later loads copy from it, then copies its data into
     * each season, cached ones included.
     */
    fun getSeasonsById(program: MediatekaProgram):Single<List<MediatekaSeason>>{
        parentProgram = program
        return getSeasons(program.seasonListId)
            .map { seasons ->
                for (season in seasons) {
                    season.copyDataFromTree(program)
                }
                return@map seasons
            }
    }



    /**
     * Fetches the episodes of one season and stamps each with the current list id, the season id
     * and data from the cached season, else parentProgram, else currentProgram, then caches them.
     * Failures go through the error dialog with an empty list as the Close value.
     */
    fun loadEpisodesById(seasonId: Int): Single<List<MediatekaEpisode>> {
        return repository.fetchEpisodes(seasonId)
            .doOnSuccess { episodes ->
                val season = cachedSeasons?.find { it.seasonId==seasonId }
                for (episode in episodes) {
                    episode.seasonListId = seasonListId
                    episode.seasonId = seasonId
                    val prog: MediatekaProgram? = season ?:  parentProgram?:currentProgram
                    episode.copyDataFromTree(prog)
                }
                // Only non-empty results are cached, so a season with no episodes is fetched again
                // on each request.
                episodesBySeasonId.remove(seasonId)
                if (episodes.isNotEmpty()){
                    episodesBySeasonId[seasonId] = episodes
                }
            }
            .onErrorResumeNext {th: Throwable ->
                solveError(th, {loadEpisodesById(seasonId)},emptyList())
            }
    }

    /**
     * Season -1 gives an empty list. While the cache is fresh, cached episodes are reused or else
     * loaded. Once stale, the current season list is reloaded first, which refreshes lastLoadTime
     * and the seasons the new episodes copy data from.
     */
    fun getEpisodeById(seasonId: Int): Single<List<MediatekaEpisode>> {
        return if(seasonId==-1) Single.just(emptyList())
        else if (isCacheFresh) {
            val cachedEpisodes = episodesBySeasonId[seasonId]
            if (cachedEpisodes != null)
                Single.just(cachedEpisodes)
            else
                loadEpisodesById(seasonId)
        } else {
            loadSeasonsById(seasonListId).flatMap {
                loadEpisodesById(seasonId)
            }
        }
    }

    fun reset() {
        // invoke returns Unit, so the programs are cleared only when no cancel callback is set.
        cancelCallback?.invoke() ?: let {
            pendingProgram = null
            currentProgram = null
        }
    }

    fun setCancelCallback(callback: (() -> Unit)?) {
        cancelCallback = callback
    }

    companion object {
        /**
         * 3600000 ms is one hour.
         */
        private val CACHE_VALIDITY_MS = 3600000
    }
}

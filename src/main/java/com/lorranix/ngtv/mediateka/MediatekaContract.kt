/*
 * Declares the layers of the mediateka screen as interfaces. An interactor holds the screen state:
 * the current genre, the sort type, the current and selected program, and the filters. A holder
 * keeps the paged program items. A loader and a repository fetch programs, seasons, episodes,
 * genres and details as RxJava Singles. A watched-progress repository and an error dialog manager
 * complete the set. The interactor exposes the programs holder, the seasons holder and the watched
 * repository, so callers reach them through it. Every asynchronous result is a Single, Observable
 * or Completable, so subscribing and threading are left to the caller.
 */
package com.lorranix.ngtv.mediateka

import android.util.SparseArray
import com.lorranix.ngtv.catalog.data.CatalogMenuItem
import com.lorranix.ngtv.data.models.channel.ChannelItem
import com.lorranix.ngtv.mediateka.data.AllFiltersMediateka
import com.lorranix.ngtv.mediateka.data.model.MediatekaEpisode
import com.lorranix.ngtv.mediateka.data.model.MediatekaProgram
import com.lorranix.ngtv.mediateka.data.model.MediatekaSeason
import com.lorranix.ngtv.mediateka.data.model.response.GenresResponse
import com.lorranix.ngtv.mediateka.data.model.response.MediatekaDetailProgramsResponse
import com.lorranix.ngtv.mediateka.data.model.MediatekaSortType
import com.lorranix.ngtv.mvp.view.Openable
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Contracts for the mediateka screen.
 */
interface MediatekaContract {

    /**
     * Screen-level entry point that combines genre and sort selection, program slots, favorites
     * and change streams.
     */
    interface MediatekaInteractor {

        fun isLoading() : Boolean

        fun clear()
        fun release()

        fun getFilters(): AllFiltersMediateka

        val watchedRepository: WatchedMeRepository

        fun loadPrograms(minCount: Int) : Single<List<MediatekaProgram>>

        fun loadGenrePrograms(item: CatalogMenuItem, minCount: Int): Single<List<MediatekaProgram>>

        /**
         * update defaults to false. ProgramsItemsHolder.getGenres takes the same flag but with no
         * default.
         */
        fun getListGenre(update: Boolean = false): Single<List<CatalogMenuItem>>

        fun isGenreSelected(genre: CatalogMenuItem) : Boolean

        fun isGenreVisible(genre: CatalogMenuItem) : Boolean

        fun loadGenreSeries(item: CatalogMenuItem, minCount: Int): Single<List<MediatekaProgram>>

        /**
         * Observable<*> leaves the emitted type open, so subscribers can only react to the fact
         * that something was emitted.
         */
        fun observeProgramChanges(): Observable<*>

        fun observeGenreChanges(): Observable<*>

        fun setGenre(genre: CatalogMenuItem)

        fun setSortType(sortType: MediatekaSortType)

        /**
         * There are two independent nullable slots: the current program (getProgram/setProgram)
         * and the selected program (getSelectedProgram/setSelectedProgram).
         */
        fun getProgram(): MediatekaProgram?

        fun setSelectedProgram(program: MediatekaProgram?)

        fun getSelectedProgram(): MediatekaProgram?

        fun setProgram(program: MediatekaProgram?)

        fun updateProgram(program: MediatekaProgram?)

        fun setDefaultGenre(genre: CatalogMenuItem?)

        fun getProgramsHolder(): ProgramsItemsHolder

        val seasonsHolder: SeasonsSeriesHolder

        /**
         * Takes a nullable program, unlike removeProgramFromFavorites, which requires one.
         */
        fun addProgramToFavorites(mediatekaProgram: MediatekaProgram?): Completable

        fun removeProgramFromFavorites(mediatekaProgram: MediatekaProgram): Completable

        fun getCurrentGenre(): CatalogMenuItem
    }

    /**
     * Holds programs per genre. loadPrograms and reloadPrograms share one signature and accept
     * null filters.
     */
    interface ProgramsItemsHolder{

        fun getItems(): Single<List<MediatekaProgram>>

        fun isGenreLoaded(item: CatalogMenuItem): Boolean

        fun isGenreSelected(genre: CatalogMenuItem): Boolean

        fun getGenres(update: Boolean): Single<List<CatalogMenuItem>>

        fun findGenreById(id: Int?): CatalogMenuItem?

        fun isLoading(): Boolean

        /**
         * The filters are passed in explicitly.
         */
        fun loadPrograms(item: CatalogMenuItem, minCount: Int, filters: AllFiltersMediateka?): Single<List<MediatekaProgram>>

        fun reloadPrograms(item: CatalogMenuItem, minCount: Int, filters: AllFiltersMediateka?): Single<List<MediatekaProgram>>

        fun clearItems()

        fun release()

        fun reset()

    }

    interface MediatekaPresenter : Openable {
    }

    /**
     * Returns results closer to the raw responses than ProgramsRepository does. Programs come as a
     * mutable list paired with a page number, and genres and details come as response objects.
     */
    interface MediatekaProgramsLoader {
        /**
         * page and minCountPrograms describe one paged request; the result pairs the list with its page.
         */
        fun loadPrograms(item: CatalogMenuItem, page: Int, minCountPrograms: Int, filtersMediateka: AllFiltersMediateka?) : Single<Pair<MutableList<out MediatekaProgram>, Int>>

        fun loadSeasons(seriesId: Int): Single<List<MediatekaSeason>>

        fun loadEpisodes(listEpisodesId: Int): Single<List<MediatekaEpisode>>

        fun loadProgramDetails(mediatekaProgram: MediatekaProgram): Single<MediatekaDetailProgramsResponse>

        fun loadGenres(): Single<GenresResponse>
    }

    /**
     * Mirrors the loader with converted results. Genres become CatalogMenuItem lists, and details
     * are paired with a Boolean flag.
     */
    interface ProgramsRepository {

        fun fetchPrograms(item: CatalogMenuItem, page: Int, minCountPrograms: Int, filtersMediateka: AllFiltersMediateka?) : Single<Pair<List<MediatekaProgram>, Int>>

        fun fetchSeasons(seriesId: Int): Single<List<MediatekaSeason>>

        fun fetchEpisodes(listEpisodesId: Int): Single<List<MediatekaEpisode>>

        fun fetchGenres(): Single<List<CatalogMenuItem>>

        /**
         * SparseArray maps int keys to ChannelItem values.
         */
        fun getAvailableChannelIds() : Single<SparseArray<ChannelItem>>

        fun fetchProgramDetails(mediatekaProgram: MediatekaProgram): Single<Pair<MediatekaDetailProgramsResponse, Boolean>>

        fun release()

    }

    /**
     * Reads and records watch progress. Both mark methods accept a null item and report completion
     * through a Completable.
     */
    interface WatchedMeRepository{
        fun getWatchedPrograms(): Single<Boolean>

        fun getWatchedEpisodes(): Single<MediatekaProgram?>

        fun getSeasonProgress(mediatekaProgram: MediatekaProgram): Single<List<MediatekaEpisode>>

        fun markEpisodeWatched(currentItem: MediatekaEpisode?): Completable

        fun getContinueWatching(): Single<List<MediatekaProgram>>


        fun markProgramWatched(currentItem: MediatekaProgram?): Completable
    }

    /**
     * Clicks are exposed as Completables, which only complete or fail, so they signal a press
     * without carrying data.
     */
    interface DialogManager {

        fun observeNegativeClick(): Completable

        fun observePositiveClick(): Completable

        /**
         * Each button is an optional label-and-action pair. Both default to null.
         */
        fun showDialogError(throwable: Throwable,
                            positiveButton: Pair<String, () -> Unit>? = null,
                            negativeButton: Pair<String, () -> Unit>? = null)

        fun hideDialog()
    }
}

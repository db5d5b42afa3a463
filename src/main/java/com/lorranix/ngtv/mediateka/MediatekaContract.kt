package com.lorranix.ngtv.mediateka

import com.lorranix.ngtv.catalog.data.CatalogMenuItem
import com.lorranix.ngtv.mediateka.data.AllFiltersMediateka
import com.lorranix.ngtv.mediateka.data.model.MediatekaEpisode
import com.lorranix.ngtv.mediateka.data.model.MediatekaProgram
import com.lorranix.ngtv.mediateka.data.model.MediatekaSortType
import com.lorranix.ngtv.mvp.view.Openable
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Contracts for the mediateka screen. Many results are typed Single<*>, so callers must cast
 * whatever value is emitted.
 */
interface MediatekaContract {

    interface MediatekaInteractor {

        fun isLoading() : Boolean

        fun clear()
        fun release()

        val filters : AllFiltersMediateka?

        fun loadPrograms(minCount: Int) : Single<*>

        fun loadGenrePrograms(item: CatalogMenuItem, minCount: Int): Single<*>

        fun getListGenre(update: Boolean = false): Single<*>

        fun isGenreSelected(genre: CatalogMenuItem) : Boolean

        fun isGenreVisible(genre: CatalogMenuItem) : Boolean

        fun loadGenreSeries(item: CatalogMenuItem, minCount: Int): Single<*>

        fun observeProgramChanges(): Observable<*>

        fun observeGenreChanges(): Observable<*>

        fun setGenre(genre: CatalogMenuItem)

        fun setSortType(sortType: MediatekaSortType)

        fun getProgram(): MediatekaProgram?

        fun setSelectedProgram(program: MediatekaProgram?)

        fun getSelectedProgram(): MediatekaProgram?

        fun setProgram(program: MediatekaProgram?)

        fun updateProgram(program: MediatekaProgram)

        fun setDefaultGenre(genre: CatalogMenuItem)

        fun getProgramsHolder(): ProgramsItemsHolder

        fun getSeasonsHolder(): SeasonsSeriesHolder

        fun addProgramToFavorites(mediatekaProgram: MediatekaProgram): Completable

        fun removeProgramFromFavorites(mediatekaProgram: MediatekaProgram): Completable

        fun getCurrentGenre(): CatalogMenuItem?
    }

    interface ProgramsItemsHolder{

        /**
         * The emitted list itself may be null, so callers have to handle both a null and an empty
         * list.
         */
        fun getItems(): Single<List<MediatekaProgram>?>

        fun isGenreLoaded(item: CatalogMenuItem): Boolean

        fun isGenreSelected(genre: CatalogMenuItem): Boolean

        fun getGenres(update: Boolean): Single<List<CatalogMenuItem>>

        /**
         * The id may be null and the result is nullable, so a lookup that finds nothing must be
         * handled by the caller.
         */
        fun findGenreById(id: Int?): CatalogMenuItem?

        fun isLoading(): Boolean

        /**
         * Here the genre item is nullable, unlike the interactor's genre methods, and the filters
         * are passed in explicitly.
         */
        fun loadPrograms(item: CatalogMenuItem?, minCount: Int, filters: AllFiltersMediateka?): Single<List<MediatekaProgram>?>

        fun reloadPrograms(item: CatalogMenuItem?, minCount: Int, filters: AllFiltersMediateka?): Single<List<MediatekaProgram>?>

        fun clearItems()

        fun release()

        fun reset()

    }

    interface MediatekaPresenter : Openable {
    }

    interface MediatekaProgramsLoader {
        /**
         * page and minCountPrograms describe one paged request; the resulting list may be null.
         */
        fun loadPrograms(item: CatalogMenuItem?, page: Int, minCountPrograms: Int, filtersMediateka: AllFiltersMediateka?) : Single<List<MediatekaProgram>?>

        fun loadSeasons(seriesId: Int): Single<*>

        fun loadEpisodes(listEpisodesId: Int): Single<*>

        fun loadProgramDetails(mediatekaProgram: MediatekaProgram): Single<*>

        fun loadGenres(): Single<*>
    }

    interface ProgramsRepository {

        /**
         * Same signature as MediatekaProgramsLoader.loadPrograms.
         */
        fun fetchPrograms(item: CatalogMenuItem?, page: Int, minCountPrograms: Int, filtersMediateka: AllFiltersMediateka?) : Single<List<MediatekaProgram>?>

        fun fetchSeasons(seriesId: Int): Single<*>

        fun fetchEpisodes(listEpisodesId: Int): Single<*>

        fun fetchGenres(): Single<*>

        fun fetchAllPrograms() : Single<*>

        fun fetchProgramDetails(mediatekaProgram: MediatekaProgram): Single<*>

        fun release()

    }

    interface WatchedMeRepository{
        /**
         * The returned lists are mutable and may be null.
         */
        fun getWatchedProgramsList(): Single<MutableList<MediatekaProgram>?>

        fun getWatchedEpisodeList(): Single<MutableList<MediatekaEpisode>?>

        fun getSeasonProgress(mediatekaProgram: MediatekaProgram): Single<Int>

        fun markEpisodeWatched(currentItem: MediatekaEpisode): Completable

        /**
         * Each entry pairs an episode with a program; the whole list may be null.
         */
        fun getContinueWatchingList(): Single<MutableList<Pair<MediatekaEpisode, MediatekaProgram>>?>


        fun markProgramWatched(currentItem: MediatekaProgram): Completable
    }

    interface DialogManager {

        /**
         * A Completable carries no value, so it can only signal completion or an error.
         */
        fun observeNegativeClick(): Completable

        fun observePositiveClick(): Completable

        /**
         * Each button is an optional label-and-action pair. Both default to null, and the label
         * inside a pair may also be null.
         */
        fun showDialogError(throwable: Throwable?,
                            buttonPositive: Pair<String?, () -> Unit?>? = null,
                            buttonNegative: Pair<String?, () -> Unit?>? = null)

        fun hideDialog()
    }
}

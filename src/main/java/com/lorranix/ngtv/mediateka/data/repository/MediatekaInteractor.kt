/*
 * Coordinates a media library screen. It hands program and genre loading to the programs holder
 * along with the shared filters, tracks the current genre and the selected program, and records
 * watched programs and episodes through the watched repository. observeGenreChanges clears the
 * holder's items, the selection and the season list id on each content update or filter change.
 * observeProgramChanges keeps that reset subscription alive only while it is itself subscribed.
 * The constructor starts following watched episodes to keep the last watched program, and release
 * disposes that subscription and releases the holder.
 */
package com.lorranix.ngtv.mediateka.data.repository

import com.lorranix.common.SchedulerProvider
import com.lorranix.common.extensions.disposeSafely
import com.lorranix.ngtv.catalog.data.CatalogMenuItem
import com.lorranix.ngtv.contracts.ChannelsContract
import com.lorranix.ngtv.mediateka.MediatekaContract
import com.lorranix.ngtv.mediateka.SeasonsSeriesHolder
import com.lorranix.ngtv.mediateka.data.AllFiltersMediateka
import com.lorranix.ngtv.mediateka.data.model.MediatekaEpisode
import com.lorranix.ngtv.mediateka.data.model.MediatekaProgram
import com.lorranix.ngtv.mediateka.data.model.MediatekaSortType
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

class MediatekaInteractor(
    private val itemsHolder: MediatekaContract.ProgramsItemsHolder,
    private val loader: MediatekaContract.MediatekaProgramsLoader,
    private val repository: MediatekaContract.WatchedMeRepository,
    private val schedulerProvider: SchedulerProvider,
    private val channelsInteractor: ChannelsContract.Interactor,
    val seriesHolder: SeasonsSeriesHolder,
    private val allFilters: AllFiltersMediateka
) : MediatekaContract.MediatekaInteractor {

    override val seasonsHolder: SeasonsSeriesHolder
        get() = seriesHolder

    override val watchedRepository: MediatekaContract.WatchedMeRepository
        get() = repository

    /**
     * Merged with filter changes in observeGenreChanges, where every emission triggers the list
     * reset.
     */
    private val contentUpdates = PublishSubject.create<Any>()
    /**
     * Merged with raw filter changes in observeProgramChanges, and that merged stream is what its
     * subscribers receive.
     */
    private val updateSubject = PublishSubject.create<Any>()

    /**
     * Resolved lazily by getCurrentGenre; setting it back to null makes the next call resolve it
     * again.
     */
    private var selectedGenre: CatalogMenuItem? = null
    /**
     * Default genre from setDefaultGenre, which getCurrentGenre prefers over the page lookup.
     */
    private var pendingGenre: CatalogMenuItem? = null
    /**
     * The single selection slot, written by both setProgram and setSelectedProgram.
     */
    private var pendingProgram: MediatekaProgram? = null

    private val initDisposable: Disposable
    /**
     * Read only in getCurrentGenre, as the id passed to findGenreById.
     */
    var page: Int? = null
        private set

    private var lastWatchedProgram: MediatekaProgram? = null

    /**
     * Any throwable, including a null channel or a channel that cannot be found (the !! calls),
     * falls back to the default storage time. Example: startAt 1000 and storage 3600 give 4600,
     * and with episodes 4600 + 1814400 = 1819000.
     */
    private fun computeTimeAvailable(program: MediatekaProgram) {
        program.timeAvailableSec = program.startAt + try {
            channelsInteractor.getChannelById(program.channel!!.id)!!.storageTimeSec
        } catch (th: Throwable) {
            // 7d
            604_800L
        }
        if (program.hasEpisodes) {
            // 21d
            program.timeAvailableSec += 1_814_400L
        }
    }

    /**
     * Subscribed once at construction and disposed in release. The error handler ignores the
     * failure, and the stream then stops updating lastWatchedProgram.
     */
    init {
        initDisposable = observeWatchedPrograms()
            .subscribe(
                ::setLastWatchedProgram,
                { _: Throwable ->

                })
    }

    fun observeWatchedPrograms() = repository
        .getWatchedEpisodes()
        .subscribeOn(schedulerProvider.mainScheduler)
        .observeOn(schedulerProvider.ioScheduler)

    fun setLastWatchedProgram(program: MediatekaProgram?) {
        lastWatchedProgram = program
    }

    override fun isLoading() = getProgramsHolder().isLoading()

    override fun isGenreSelected(genre: CatalogMenuItem): Boolean {
        return getProgramsHolder().isGenreSelected(genre)
    }

    override fun clear() {
        // Nulling the genre makes the next getCurrentGenre resolve it again from pendingGenre or
        // page.
        selectedGenre = null
        setSelectedProgram(null)
        getProgramsHolder().clearItems()
    }

    override fun isGenreVisible(genre: CatalogMenuItem): Boolean {
        return getProgramsHolder().isGenreLoaded(genre)
    }

    override fun addProgramToFavorites(program: MediatekaProgram?): Completable {
        // A null program completes at once with nothing to store.
        if(program == null) return Completable.complete()

        // Episodes go straight to markEpisodeWatched, without updating lastWatchedProgram or
        // computing the available time.
        if(program is MediatekaEpisode) {
            return repository.markEpisodeWatched(program)
        }

        lastWatchedProgram = program
        // Runs before markProgramWatched, so the program passed to the repository already carries
        // the computed timeAvailableSec.
        computeTimeAvailable(program)

        return repository.markProgramWatched(program)
    }

    override fun getProgram(): MediatekaProgram? {
        // setProgram and setSelectedProgram both write pendingProgram, which getSelectedProgram
        // reads, so clear() and a genre change drop it; the selected program's root is returned.
        return getSelectedProgram()?.rootProgram
    }

    override fun getFilters(): AllFiltersMediateka {
        return allFilters
    }

    override fun observeGenreChanges(): Observable<Any> {
        // Filter changes are mapped to true so both sources merge into one Observable<Any>.
        val listSubject = contentUpdates.mergeWith(getFilters().observeChanges().map { true })
        return listSubject.doOnNext {
            getProgramsHolder().clearItems()
            setSelectedProgram(null)
            // -1 resets the season list id along with the items and the selection.
            seriesHolder.seasonListId = -1
        }
    }

    override fun observeProgramChanges(): Observable<Any> {
        var genreDisposable: Disposable? = null
        // Each subscriber creates its own genre-reset subscription, and doFinally disposes it on
        // completion, error or disposal.
        return updateSubject.mergeWith(getFilters().observeChanges()).doOnSubscribe {
            genreDisposable = observeGenreChanges().subscribe()
        }.doFinally { genreDisposable?.dispose() }
    }

    override fun setGenre(value: CatalogMenuItem) {
        // Setting the same genre again keeps the current selection; only a different genre drops
        // it.
        if (value != selectedGenre) {
            selectedGenre = value
            setSelectedProgram(null)
        }
    }

    override fun setProgram(program: MediatekaProgram?) {
        pendingProgram = program
    }

    override fun updateProgram(program: MediatekaProgram?) {
        // A null program is ignored; otherwise the Completable is run and its result is discarded.
        program ?: return
        addProgramToFavorites(program)
            .subscribeOn(schedulerProvider.mainScheduler)
            .subscribe({}, { err ->

            })
    }

    override fun loadPrograms(minCount: Int): Single<List<MediatekaProgram>> {
        return loadGenrePrograms(getCurrentGenre(), minCount)
    }

    override fun removeProgramFromFavorites(program: MediatekaProgram): Completable {
        // Keeps loading until the program shows up or the genre is fully loaded
        return Completable.fromCallable {
            // The first pass reloads the genre through reloadPrograms, and later passes page in
            // batches of 10 through loadPrograms. blockingGet blocks whichever thread runs this
            // callable.
            var result: List<MediatekaProgram> = loadGenreSeries(getCurrentGenre(), 10).blockingGet()

            while (true) {
                // Holds the matching program itself, not a position; a match is found by comparing
                // rootProgram with the argument.
                val index = result.firstOrNull { it.rootProgram == program }
                if (index != null)
                    break
                val isLoaded = getProgramsHolder().isGenreLoaded(getCurrentGenre())
                // Stops once the holder reports the genre fully loaded, even if the program was
                // never found.
                if (isLoaded) break

                result = loadPrograms(10).blockingGet()
            }
        }
            .subscribeOn(schedulerProvider.mainScheduler)
            .observeOn(schedulerProvider.ioScheduler)
    }

    override fun getCurrentGenre(): CatalogMenuItem {
        if (null == selectedGenre) {
            // If no default genre is set and no genre matches page, selectedGenre stays null, so the
            // lookup runs again on the next call. Meanwhile CatalogMenuItem.All is returned.
            selectedGenre = pendingGenre ?: getProgramsHolder().findGenreById(page)
        }
        // The fallback leaves selectedGenre unchanged.
        return selectedGenre ?: CatalogMenuItem.All
    }

    override fun getProgramsHolder(): MediatekaContract.ProgramsItemsHolder {
        return itemsHolder
    }

    override fun setSortType(sortType: MediatekaSortType) {
        allFilters.setSortType(sortType)
    }

    /**
     * Appends programs for the given genre through the holder's loadPrograms, using the shared
     * filters.
     */
    override fun loadGenrePrograms(genre: CatalogMenuItem, minCount: Int): Single<List<MediatekaProgram>> {
        return getProgramsHolder()
            .loadPrograms(genre, minCount, allFilters)
            .subscribeOn(schedulerProvider.mainScheduler)
            .observeOn(schedulerProvider.ioScheduler)
    }

    override fun release() {
        getProgramsHolder().release()
        initDisposable.disposeSafely()
    }

    override fun setDefaultGenre(genre: CatalogMenuItem?) {
        pendingGenre = genre
    }

    override fun getSelectedProgram(): MediatekaProgram? {
        return pendingProgram
    }

    override fun loadGenreSeries(
        genre: CatalogMenuItem,
        minCount: Int
    ): Single<List<MediatekaProgram>> {
        // Goes through reloadPrograms rather than loadPrograms, using the same shared filters.
        return getProgramsHolder().reloadPrograms(genre, minCount, allFilters)
            .subscribeOn(schedulerProvider.mainScheduler)
            .observeOn(schedulerProvider.ioScheduler)
    }

    override fun setSelectedProgram(program: MediatekaProgram?) {
        pendingProgram = program
    }

    override fun getListGenre(update: Boolean): Single<List<CatalogMenuItem>> {
        // The update flag is passed unchanged to the holder's getGenres.
        return getProgramsHolder()
            .getGenres(update)
            .subscribeOn(schedulerProvider.mainScheduler)
            .observeOn(schedulerProvider.ioScheduler)
    }
}

/*
 * Caches catalog genres and pages through each genre's programs, fetching from the programs
 * repository and keeping only programs not already held. Per-genre state lives in three sparse
 * arrays keyed by id1(): the accumulated program lists, the last loaded page (0 means nothing
 * loaded yet, -1 means the end marker was seen), and the genres themselves. Construction starts a
 * genre fetch, and each genre refresh schedules a timer that wipes programs and pages while
 * keeping the genres. Fetch errors are stored and read back once through isLoading.
 */
package com.lorranix.ngtv.mediateka.data.repository

import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import android.util.SparseIntArray
import com.lorranix.common.extensions.disposeSafely
import com.lorranix.ngtv.catalog.data.CatalogMenuItem
import com.lorranix.ngtv.data.models.channel.ChannelItem
import com.lorranix.ngtv.mediateka.MediatekaContract
import com.lorranix.ngtv.mediateka.data.AllFiltersMediateka
import com.lorranix.ngtv.mediateka.data.model.MediatekaProgram
import com.lorranix.ngtv.mediateka.data.model.ProgramRoot
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.util.Locale

class ProgramsGenreItemsHolder(
    private val programsRepository: MediatekaContract.ProgramsRepository,
    private val watchedMeRepository: MediatekaContract.WatchedMeRepository
) : MediatekaContract.ProgramsItemsHolder {

    /**
     * Runs on the constructing thread's looper when it has one, otherwise on the main looper.
     */
    private val handler = Handler(Looper.myLooper() ?: Looper.getMainLooper())
    private val cacheResetRunnable = Runnable { resetCache() }
    /**
     * Five hours: 5 * 60 * 60 * 1000 = 18,000,000 ms.
     */
    private val cacheTimeoutMillis = 5 * 60 * 60 * 1000L

    private val programsByGenre = SparseArray<MutableList<MediatekaProgram>>()
    private val pageByGenre = SparseIntArray()
    private val genresById = SparseArray<CatalogMenuItem>()
    private val genres = mutableListOf<CatalogMenuItem>()

    /**
     * Loads genres as soon as the holder is built; errors are ignored here apart from what
     * getGenres records in genreError.
     */
    private val initDisposable: Disposable = getGenres(true).subscribe({}, {})

    private var genreError: Throwable? = null
    private var programsError: Throwable? = null

    /**
     * Creates and stores an empty list the first time a genre is seen, so callers can append to
     * the result directly.
     */
    private fun programsFor(genre: CatalogMenuItem) = programsByGenre.get(genre.id1()) ?: mutableListOf<MediatekaProgram>().also {
        programsByGenre.put(genre.id1(), it)
    }

    private fun watchedMePrograms(): Single<List<MediatekaProgram>> {
        val language = Locale.getDefault().toLanguageTag()
        return Single.zip(
            watchedMeRepository.getContinueWatching(),
            programsRepository.getAvailableChannelIds()
        ) { programs, channels ->
            programs.apply {
                forEach {
                    // A program with no channel is looked up under -2, and a missing channel falls
                    // back to a default ChannelItem to supply the paid flag.
                    val channel = channels.get(it.channel?.id ?: -2) ?: ChannelItem()
                    it.isPaidContent = channel.isPaidChannel
                    // Swaps whatever word follows "lang=" in the detail URL for the device
                    // language tag, such as en-US.
                    it.detailUrl = it.detailUrl?.replace("(?<=lang=)(\\w++)".toRegex(), language)
                }
            }
        }
    }

    fun nextPageNumber(genre: CatalogMenuItem): Int {
        // A genre with no stored page gets 0 + 1 = 1, so loading starts from the first page.
        return pageByGenre.get(genre.id1(), 0) + 1
    }

    private fun filterNewPrograms(
        newPrograms: List<MediatekaProgram>,
        genre: CatalogMenuItem
    ): List<MediatekaProgram> = newPrograms.filter { !programsFor(genre).contains(it) }

    /**
     * Replaces all genre state at once: every new genre starts at page 0 with an empty list, and
     * the cache-reset timer restarts from now.
     */
    private fun setGenres(newGenres: List<CatalogMenuItem>) {
        genres.clear()
        genresById.clear()
        programsByGenre.clear()
        pageByGenre.clear()

        genres.addAll(newGenres)
        genres.forEach {
            genresById.put(it.id1(), it)
            pageByGenre.put(it.id1(), 0)
            programsByGenre.put(it.id1(), mutableListOf())
        }

        handler.removeCallbacks(cacheResetRunnable)
        handler.postDelayed(cacheResetRunnable, cacheTimeoutMillis)
    }

    private fun appendPage(
        genre: CatalogMenuItem,
        programs: List<MediatekaProgram>,
        page: Int
    ): List<MediatekaProgram> {
        // The repository marks the last page by including MediatekaProgram.EndPoint. That page is
        // stored as -1 so isGenreLoaded reports the genre complete, and the marker is removed
        // before caching.
        return if (!programs.contains(MediatekaProgram.EndPoint)) {
            pageByGenre.put(genre.id1(), page)
            // Returns only the programs newly appended, not the whole cached list.
            filterNewPrograms(programs, genre).also {
                programsFor(genre).addAll(it)
                it.forEach { it.rootProgram = ProgramRoot(it) }
            }
        } else {
            pageByGenre.put(genre.id1(), -1)
            val modifiedPrograms = programs.toMutableList().apply { remove(MediatekaProgram.EndPoint) }
            filterNewPrograms(modifiedPrograms, genre).also {
                programsFor(genre).addAll(it)
                it.forEach { it.rootProgram = ProgramRoot(it) }
            }
        }
    }

    /**
     * Genres survive the reset. Cleared pages read back as 0, so reloadPrograms fetches again, and
     * the timer re-arms itself to repeat every five hours.
     */
    private fun resetCache() {
        programsByGenre.clear()
        pageByGenre.clear()

        handler.postDelayed(cacheResetRunnable, cacheTimeoutMillis)
    }

    // region [ ProgramsItemsHolder ]
    override fun isLoading(): Boolean {
        // Reading clears both errors, so a recorded failure is reported once.
        val hasError = genreError != null || programsError != null
        genreError = null
        programsError = null
        return hasError
    }

    override fun getItems(): Single<List<MediatekaProgram>> = watchedMeRepository.getContinueWatching()

    override fun isGenreSelected(genre: CatalogMenuItem): Boolean = true

    override fun getGenres(update: Boolean): Single<List<CatalogMenuItem>> {
        // Fetches when nothing is cached or an update is requested; otherwise serves the cached
        // genres.
        val single = if (genresById.size() == 0 || update) {
            programsRepository.fetchGenres()
                .doOnSuccess { setGenres(it) }
                .doOnError { genreError = it }
                .doOnSuccess { genreError = null }
                .map { it }
        } else Single.just(genres)
        // Runs when the Single is built, before any subscription, so a stale error is dropped even
        // if the fetch later fails.
        genreError = null
        // Copies the list so callers cannot change the cached genres.
        return single.map { it.toList() }
    }

    override fun isGenreLoaded(genre: CatalogMenuItem): Boolean =
        genre is CatalogMenuItem.WatchedMe || pageByGenre.get(genre.id1(), 0) == -1

    override fun findGenreById(genreId: Int?): CatalogMenuItem = when (genreId) {
        // WatchedMe is matched before the lookup, null maps to All, and an unknown id also falls
        // back to All.
        CatalogMenuItem.WatchedMe.id1() -> CatalogMenuItem.WatchedMe
        null -> CatalogMenuItem.All
        else -> genresById.get(genreId, CatalogMenuItem.All)
    }

    override fun loadPrograms(
        genre: CatalogMenuItem,
        minCount: Int,
        filters: AllFiltersMediateka?
    ): Single<List<MediatekaProgram>> {
        // The page is fixed when the Single is built. The repository's result pairs the programs
        // with the page number that is then stored.
        val page = nextPageNumber(genre)
        return programsRepository.fetchPrograms(genre, page, minCount, filters)
            .doOnError { programsError = it }
            .doOnSuccess { programsError = null }
            .map { appendPage(genre, it.first, it.second) }
    }

    override fun reloadPrograms(
        genre: CatalogMenuItem,
        minCount: Int,
        filters: AllFiltersMediateka?
    ): Single<List<MediatekaProgram>> {
        return when {
            genre is CatalogMenuItem.WatchedMe -> watchedMePrograms()
            // Page 0 means the genre is not loaded yet, or was cleared, so the first page is
            // fetched. Any other state returns the cached list itself, not a copy.
            pageByGenre.get(genre.id1(), 0) == 0 -> loadPrograms(genre, minCount, filters)
                .doOnError { programsError = it }
                .doOnSuccess { programsError = null }
            else -> Single.just<List<MediatekaProgram>>(programsByGenre.get(genre.id1(), mutableListOf()))
                .also { programsError = null }
        }
    }

    /**
     * Keeps the genres, so later loads start again from page 1 for known genres.
     */
    override fun clearItems() {
        pageByGenre.clear()
        programsByGenre.clear()
    }

    override fun reset() {
    }

    /**
     * Cancels the pending cache reset so the handler no longer runs it after release.
     */
    override fun release() {
        initDisposable.disposeSafely()
        handler.removeCallbacks(cacheResetRunnable)
        programsRepository.release()
        programsByGenre.clear()
        pageByGenre.clear()
        genresById.clear()
        genres.clear()
    }
    // endregion

    companion object
}

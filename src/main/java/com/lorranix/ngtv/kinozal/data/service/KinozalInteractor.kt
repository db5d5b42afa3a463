/*
 * KinozalInteractor sits between the kinozal screens and KinozalRepository; most of its methods
 * forward to the repository, but it builds the paged genre sublists itself. loadItems returns the
 * sublists cached in repository.auxiliaryMap, or calls loadNextSublist when that map is empty.
 * loadNextSublist takes the next batch of up to five categories, starting at the count of keys
 * already in the map. createSublist loads each category in that batch, wraps it in an adapter and
 * a PaginationByGenre, sorts the results and writes them back into the map. Because the map's size
 * is the offset for the next batch, reset clears the map and endReached together so loading starts
 * again from the first category.
 */
package com.lorranix.ngtv.kinozal.data.service

import androidx.core.util.valueIterator

import com.lorranix.common.SchedulerProvider
import com.lorranix.ngtv.catalog.data.CatalogMenuItem
import com.lorranix.ngtv.exoplayer.video.AspectRatio
import com.lorranix.ngtv.kinozal.FilmItem
import com.lorranix.ngtv.kinozal.data.model.AgeLimit
import com.lorranix.ngtv.kinozal.data.model.Country
import com.lorranix.ngtv.kinozal.data.model.Filter
import com.lorranix.ngtv.kinozal.data.model.Genre
import com.lorranix.ngtv.kinozal.data.model.HeaderCountry
import com.lorranix.ngtv.kinozal.data.model.HeaderYears
import com.lorranix.ngtv.kinozal.data.model.KinozalPosition
import com.lorranix.ngtv.kinozal.data.model.KinozalSortType
import com.lorranix.ngtv.kinozal.data.model.SeriesPosition
import com.lorranix.ngtv.kinozal.data.model.VideoItem
import com.lorranix.ngtv.kinozal.data.model.VideoPlaylists
import com.lorranix.ngtv.kinozal.ui.presenters.VideoDetailWithMetadata
import com.lorranix.ngtv.kinozal.data.model.YearsPeriod
import com.lorranix.ngtv.kinozal.data.model.toFilters
import com.lorranix.ngtv.kinozal.ui.adapters.KinozalProgramAdapter
import com.lorranix.ngtv.kinozal.ui.data.SubListData
import com.lorranix.ngtv.kinozal.ui.paginations.PaginationByGenre

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import kotlin.math.min

/**
 * limitItemSublist is handed to every PaginationByGenre that createSublist builds, through
 * getLimitItemSublist.
 */
class KinozalInteractor(
    val repository: KinozalRepository,
    val schedulerProvider: SchedulerProvider,
    private val limitItemSublist: Int
) {

    /**
     * Changed only through setLoading and loadVideoDetails; this class reads it only in isLoading.
     */
    private var loading = false
    /**
     * Set to -1 by loadItems and to the chosen menu id by selectCategory.
     */
    private var selectedCategoryId: Int? = null
    private var selectedCategory: CatalogMenuItem? = null

    private var sublistPair: Pair<List<CatalogMenuItem>, List<CatalogMenuItem>> = Pair(emptyList(), emptyList())
    /**
     * Each loadNextSublist call adds at most this many categories.
     */
    private val sublistBatchSize = 5
    /**
     * Becomes true once a batch reaches the last category, and stays true until reset or
     * setEndReached(false).
     */
    private var endReached = false
    /**
     * notifyListeners calls these in the order they were added.
     */
    private val listeners = mutableListOf<(CatalogMenuItem?) -> Unit>()

    /**
     * Each item's orderIndex is set to its list position before loading starts, because
     * flatMapSingle can emit results in completion order rather than input order; the collected
     * results are then sorted with SubListData.getOrderComparator().
     */
    private fun createSublist(list: List<CatalogMenuItem>): Single<List<SubListData>> {
        list.forEachIndexed { index, catalogMenuItem ->
            catalogMenuItem.orderIndex = index
        }
        return Observable.fromIterable(list)
            .flatMapSingle { genre -> repository.loadCategory(genre).onErrorReturnItem(emptyList()).map { genre to it } }
            .subscribeOn(schedulerProvider.ioScheduler)
            .map {
                // Each sublist gets its own adapter, and its pagination is seeded with the first
                // loaded items through addToEnd.
                val adapter = KinozalProgramAdapter(0)
                val pagination = PaginationByGenre(this@KinozalInteractor, schedulerProvider, getLimitItemSublist()).apply {
                    setMenuItem(it.first)
                    setAdapter(adapter)
                    addToEnd(it.second)
                }
                // A category with no title gets the literal name "null".
                SubListData(name = it.first.title ?: "null", category = it.first, adapter = adapter, pagination = pagination)
            }
            .sorted(SubListData.getOrderComparator())
            .toList()
            .doOnSuccess {
                // Storing each sublist in auxiliaryMap, keyed by its category, is what moves the
                // offset for the next loadNextSublist call.
                it.forEach { subList -> repository.auxiliaryMap[subList.category!!] = subList }
            }
    }

    fun loadGenres(): Single<List<CatalogMenuItem>> {
        return repository.loadListCategories()
            .subscribeOn(schedulerProvider.mainScheduler)
    }

    fun loadCategoryItems(category: CatalogMenuItem): Single<List<VideoItem>> {
        return repository.loadNextItemsByCategory(category)
            .subscribeOn(schedulerProvider.mainScheduler)
    }

    fun loadNextSublist(): Single<List<SubListData>> {
        return loadGenres()
            .map { list ->
                val oldIndex = repository.auxiliaryMap.keys.size
                val newLimit = min(oldIndex + sublistBatchSize, list.size)
                if (newLimit == list.size) {
                    setEndReached(true)
                }
                list.subList(oldIndex, newLimit)
            }
            .flatMap { list -> createSublist(list) }
    }

    fun isLoading() = loading
    fun searchItems(query: String?, categoryForSearch: CatalogMenuItem?) = repository.searchVideos(query, categoryForSearch)

    fun getRepositoryCategory(): CatalogMenuItem? = repository.searchCategory
    fun getSortType(): KinozalSortType = repository.filters.sortType

    /**
     * The cached path returns every stored sublist in the map's iteration order and loads nothing
     * new; the cast expects every map value to be a SubListData.
     */
    fun loadItems(): Single<List<SubListData>> {
        selectedCategoryId = -1
        val auxiliaryMap = repository.auxiliaryMap
        return if (!auxiliaryMap.isNullOrEmpty()) {
            Single.just(repository.auxiliaryMap.values.map { it as SubListData })
        } else {
            loadNextSublist()
        }
    }

    fun observeItems(): Observable<CauseUpdate> {
        return repository.observeUpdates()
    }


    fun isFilterActive(): Boolean {
        return repository.isPaymentRequired()
    }


    fun loadAllPositions(): Single<Boolean> {
        return repository.db.hasHistory()
    }

    fun isCategorySelected(category: CatalogMenuItem): Boolean {
        return repository.isFirstPage(category)
    }

    fun isSearchEnabled(): Boolean {
        return true
    }

    fun isCategoryExhausted(category: CatalogMenuItem): Boolean {
        return repository.isCategoryExhausted(category)
    }

    fun isEndReached(): Boolean {
        return endReached
    }

    fun loadVideo(videoId: Int): Single<VideoDetailWithMetadata> {
        return repository.loadVideoDetail(videoId)
    }

    fun loadVideoDetails(idVideo: Int): Single<VideoPlaylists> {
        // The loading flag is cleared before the playlist request is even made.
        loading = false
        return repository.loadPlaylists(idVideo)
    }

    fun notifyListeners(selected: CatalogMenuItem?) {
        listeners.forEach { it.invoke(selected) }
    }

    fun persistCategory(category: CatalogMenuItem) {
        repository.onCategorySelected(category)
    }

    fun resetFilters(category: CatalogMenuItem) {
        repository.filters = repository.filters.clearGenres()
        repository.filters = repository.filters.resetExceptGenres()
        if (!category.isPredefined) {
            repository.resetCategory(category)
        }
    }

    /**
     * Nothing is saved without an id, for trailers, or when the position is under 5_000.
     */
    fun saveSeenDot(filmItem: FilmItem, livePosition: Long, liveDurationSec: Long?) {
        filmItem.id ?: return

        // Trailer – игнорим
        if (filmItem.isTrailer) return

        // Мало посмотрел – всё ещё игнорим
        if (livePosition < 5_000) return

        // The stored record supplies videoItem, favorites, seen and lastPosition; everything else
        // comes from filmItem. A film without seriaId stores livePosition as seenDot, while an
        // episode stores 0 there and keeps its position in the SeriesPosition below. Both success
        // and error callbacks of the subscription do nothing.
        repository.db.getPosition(filmItem.id!!)
            .subscribeOn(schedulerProvider.mainScheduler)
            .map {

                KinozalPosition().create(
                    videoItem = it.videoItem,
                    favorites = it.favorites,
                    seen = it.seen,
                    seenDot = if (filmItem.seriaId == null) livePosition else 0L,
                    season = filmItem.season,
                    seasons = ArrayList(filmItem.seasons),
                    seria = filmItem.seria,
                    series = ArrayList(filmItem.series),
                    lastPosition = it.lastPosition,
                    languageSelect = filmItem.languageSelect,
                    aspectRatio = AspectRatio.fromOrdinal(filmItem.aspectRatio),
                    durationVideoSec = liveDurationSec,
                    blocked = filmItem.blockedField
                )
            }
            .map { newItem ->
                repository.db.markSeen(newItem)
            }
            .subscribe(
                { /* ok */ },
                { }
            )

        // This call is made right away and doesn't wait on the getPosition chain above.
        if (filmItem.id != null && filmItem.seriaId != null) {
            repository.db.addSeries(
                SeriesPosition().create(
                    idSeries = filmItem.seriaId!!,
                    idVideo = filmItem.id!!,
                    languageSelect = filmItem.languageSelect,
                    season = filmItem.season,
                    series = filmItem.seria,
                    seenDot = livePosition,
                    liveDurationSec = liveDurationSec
                )
            )
        }
    }

    fun setAgeLimit(ageLimit: AgeLimit?) {
        repository.setAgeLimitFilter(ageLimit)
    }

    fun setEndReached(b: Boolean) {
        endReached = b
    }

    fun setSelectedCategory(category: CatalogMenuItem?) {
        selectedCategory = category
    }

    fun setCountryFilter(country: Country?) {
        repository.setCountryFilter(country)
    }

    /**
     * Any other value, null included, calls refresh(), which runs repository.resetFilters(true).
     */
    fun applyFilter(data: Any?) {
        when (data) {
            is Country -> {
                setCountryFilter(data)
            }
            is YearsPeriod -> {
                setYearsPeriodFilter(data)
            }
            is AgeLimit -> {
                setAgeLimit(data)
            }
            else -> refresh()
        }
    }

    /**
     * Forwards to toggleGenre; needUpdateData defaults to true.
     */
    fun updateGenre(genre: Genre, add: Boolean, needUpdateData: Boolean = true) {
        repository.toggleGenre(genre, add, needUpdateData)
    }

    fun setLoading(b: Boolean) {
        loading = b
    }

    fun addListener(listener: (CatalogMenuItem?) -> Unit) {
        listeners.add(listener)
    }

    fun setSearchQuery(query: String, categoryId: CatalogMenuItem?) {
        repository.setSearchQuery(query, categoryId)
    }

    fun observeLoadState(): Completable {
        return repository.approveUser()
    }

    fun setSortType(sortType: KinozalSortType) {
        repository.setSortType(sortType)
    }

    /**
     * After this, the next loadItems finds an empty map and starts from the first batch of
     * categories.
     */
    fun reset() {
        repository.clear()
        endReached = false
        repository.auxiliaryMap.clear()
    }

    fun setYearsPeriodFilter(yearsPeriod: YearsPeriod?) {
        repository.setYearsFilter(yearsPeriod)
    }

    fun refresh(needUpdateData: Boolean = true) {
        repository.resetFilters(needUpdateData)
    }

    fun refreshAll(): Completable {
        return repository.unholdUser()
    }

    fun getSelectedCategoryValue() = selectedCategory

    fun getSelectedGenreIds() = repository.filters.genreIds

    /**
     * The years and country headers are always included, each with its current selection passed to
     * toFilters. FilterClear is appended only when the country list is non-empty, an age limit is
     * set or a years period is set; selected genres alone don't add it.
     */
    fun buildFilters(): List<Filter<*>> {
        val list = mutableListOf<Filter<*>>()
        val headerYears: Filter<YearsPeriod> = HeaderYears()
        headerYears.setFilters(
            repository.yearsPeriodsById.valueIterator().asSequence().toList().toFilters(
                listOfNotNull(
                    repository.filters.yearsPeriod
                )
            )
        )
        list += headerYears
        val headerCountry: Filter<Country> = HeaderCountry()
        val allCountries = repository.countriesById.valueIterator().asSequence().toList()
        headerCountry.setFilters(
            allCountries.toFilters(
                repository.filters.countryIds?.toList()?.mapNotNull { repository.getCountry(it) } ?: emptyList()
            )
        )
        list += headerCountry
        if (repository.filters.countryIds.takeUnless { it == null || it.isEmpty() } != null
            || repository.filters.ageLimit != null
            || repository.filters.yearsPeriod != null
        ) {
            list += Filter.FilterClear
        }
        return list
    }

    fun getGenre(genreId: Int): Genre? {
        return repository.getGenre(genreId)
    }

    fun getLimitItemSublist() = limitItemSublist

    fun selectCategory(category: CatalogMenuItem): Single<List<VideoItem>> {
        // selectedCategoryId always takes the menu id, even when selectedCategory keeps its
        // previous value.
        selectedCategoryId = category.menuId
        // Only searchable categories other than id -4 become the selected category
        selectedCategory = if (category.canSearch && category.menuId != -4) category else selectedCategory
        return repository.loadCategory(category)
            .subscribeOn(schedulerProvider.mainScheduler)
    }


}

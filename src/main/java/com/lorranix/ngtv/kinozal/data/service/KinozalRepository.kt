/*
 * Holds the state behind the video catalog: id lookup tables filled from the all-filters response,
 * a cached item list and a page counter per category, and the current Filters. loadListCategories
 * registers the categories and fills the lookups. loadCategory returns cached items or calls
 * loadNextItemsByCategory, which requests the next page, stores the server's page number and
 * appends the items. The filter, sort, genre and search setters rebuild Filters, empty the caches
 * and rewind pages only when something changed, then push a CauseUpdate through the subject
 * returned by observeUpdates. Favorite and blocked toggles go to the database, and video details
 * are zipped with saved positions before the current season and episode are resolved.
 */
package com.lorranix.ngtv.kinozal.data.service

import android.util.SparseArray
import com.google.gson.Gson
import com.lorranix.common.android.ResourceProvider
import com.lorranix.common.extensions.disposeSafely
import com.lorranix.common.ui.AppStorage
import com.lorranix.core.AuthConfig
import com.lorranix.ngtv.R
import com.lorranix.ngtv.catalog.data.CatalogMenuItem
import com.lorranix.ngtv.exoplayer.video.AspectRatio
import com.lorranix.ngtv.kinozal.data.model.AgeLimit
import com.lorranix.ngtv.kinozal.data.model.AllFilters
import com.lorranix.ngtv.kinozal.data.model.Approve
import com.lorranix.ngtv.kinozal.data.model.AudioTrack
import com.lorranix.ngtv.kinozal.data.model.Country
import com.lorranix.ngtv.kinozal.data.model.Genre
import com.lorranix.ngtv.kinozal.data.model.KinozalPosition
import com.lorranix.ngtv.kinozal.data.model.KinozalSortType
import com.lorranix.ngtv.kinozal.data.model.VideoDetail
import com.lorranix.ngtv.kinozal.data.model.VideoItem
import com.lorranix.ngtv.kinozal.data.model.VideoPlaylists
import com.lorranix.ngtv.kinozal.data.model.YearsPeriod
import com.lorranix.ngtv.kinozal.repository.KinozalDb
import com.lorranix.ngtv.kinozal.ui.presenters.VideoDetailWithMetadata
import com.lorranix.omegatvb2c.domain.model.Tariff
import edu.mit.mobile.android.appupdater.mylogger.Log
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.Locale

class KinozalRepository(val loader: KinozalLoader,
                        val db: KinozalDb,
                        val priorityLanguages: Array<String>,
                        private val resources: ResourceProvider,
                        val storage: AppStorage,
                        private val authConfig: AuthConfig) {

    //cached data
    val countriesById = SparseArray<Country>()
    /**
     * SparseArray lookups keyed by id, filled in loadListCategories and emptied by clear; country,
     * year-period and age-limit ids are converted with toInt before being used as keys.
     */
    val genresById = SparseArray<Genre>()
    val categoriesById = SparseArray<CatalogMenuItem>()
    val ageLimitsById = SparseArray<AgeLimit>()
    val yearsPeriodsById = SparseArray<YearsPeriod>()
    /**
     * Emptied together with the item caches whenever filters change, but kept by clear; nothing in
     * this class writes to it.
     */
    val auxiliaryMap = mutableMapOf<Any, Any>()

    //map by category
    private val itemsByCategory = mutableMapOf<CatalogMenuItem, MutableList<VideoItem>>()
    /**
     * Last page loaded per category: 0 (or no entry) means the next request asks for page 1, and
     * -2 means the last page was reached so further loads return an empty list; its keys also act
     * as the registered category list in loadListCategories.
     */
    private val pageByCategory = mutableMapOf<CatalogMenuItem, Int>()
    /**
     * Always replaced with a freshly built Filters, so each setter can compare the old and new
     * values to decide whether caches must be dropped.
     */
    var filters = Filters.Builder().build()

    //special categories
    val searchCategory: CatalogMenuItem.SearchCategory =
        CatalogMenuItem.SearchCategory(resources.getString(R.string.q1))
    private val watchedMeCategory: CatalogMenuItem.WatchedMe = CatalogMenuItem.WatchedMe
    val favoriteCategory: CatalogMenuItem.Favorite = CatalogMenuItem.Favorite

    //flag to update data
    private var categoryDisposable: Disposable? = null
    /**
     * A PublishSubject, so observers only receive causes emitted after they subscribe.
     */
    private val updates: PublishSubject<CauseUpdate> = PublishSubject.create()

    /**
     * Keeps one database subscription alive only while Favorite is the category being loaded, and
     * any other category disposes it. While it lives, each distinct change of stored positions
     * resets Favorite's page to 0 and emits UPDATE_LIST; errors reach an empty handler.
     */
    private fun updateCategorySubscription(category: CatalogMenuItem) {
        if (category is CatalogMenuItem.Favorite) {
            // Subscribing only when there is no live subscription keeps repeated Favorite loads
            // from stacking listeners.
            if (categoryDisposable == null || categoryDisposable!!.isDisposed) {
                //при изменении позиции в бд сразу формируется новая страница с бд
                categoryDisposable = db
                    .observePositions()
                    .distinctUntilChanged()
                    .doOnNext {
                        pageByCategory[favoriteCategory] = 0
                        updates.onNext(CauseUpdate.UPDATE_LIST)
                    }
                    .subscribe({ }, { })
            }
        } else {
            categoryDisposable.disposeSafely()
        }
        // Both predefined categories restart from page 0 on every category load, whichever
        // category was chosen.
        pageByCategory[favoriteCategory] = 0
        pageByCategory[watchedMeCategory] = 0
    }

    fun isFirstPage(category: CatalogMenuItem): Boolean {
        return (pageByCategory[category] ?: 0) == 0
    }

    fun isCategoryExhausted(category: CatalogMenuItem): Boolean {
        return (pageByCategory[category] ?: 0) == -2
    }

    /**
     * Zips the network detail, the saved position (a failed read becomes an empty KinozalPosition)
     * and the series position; an error from the other two sources fails the whole Single. A saved
     * position with id 0 is replaced by one built from the detail, and the result then goes
     * through calculateCurrentSeasonAndEpisode.
     */
    fun loadVideoDetail(videoId: Int): Single<VideoDetailWithMetadata> {
        return Single.zip(
            loader
                .loadDetail(videoId)
                .map { applyPriorityLanguageToDetail(it, priorityLanguages) },
            db.getPosition(videoId).onErrorReturnItem(KinozalPosition()),
            db.getSeriesPosition(videoId)
        ) { detail, pos, seriesPos ->
            val position =
                if (pos.id == 0) detail.createPositionForDetail(VideoItem.fromVideoDetail(detail))
                else pos
            VideoDetailWithMetadata.create(detail, position, seriesPos, this)
        }
            .flatMap { calculateCurrentSeasonAndEpisode(it) }
    }

    /**
     * The audio tracks of the loaded playlist are reordered by priorityLanguages, and the first
     * track becomes the active source.
     */
    fun loadPlaylists(idVideo: Int): Single<VideoPlaylists> {
        return loader
            .loadPlaylist(idVideo)
            .map { applyPriorityLanguageToPlaylists(it, priorityLanguages) }
    }

    /**
     * Stores needConfirm as the inverse of the approval result, so an approved user clears the
     * flag; the request runs on io and completion is delivered on the main thread.
     */
    fun approveUser(): Completable {
        return loader
            .approve()
            .subscribeOn(Schedulers.io())
            .doOnSuccess { approve: Approve -> storage.putBoolean(AppStorage.needConfirm, !approve.isApproved()) }
            .ignoreElement()
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Same flow as approveUser, storing the inverse of isUnholded under needUnhold.
     */
    fun unholdUser(): Completable {
        return loader
            .unhold()
            .subscribeOn(Schedulers.io())
            .doOnSuccess { approve: Approve -> storage.putBoolean(AppStorage.needUnhold, !approve.isUnholded()) }
            .ignoreElement()
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun onCategorySelected(category: CatalogMenuItem) {
    }

    /**
     * True only for the B2C config when the stored tariff JSON parses to a pricePerDay of exactly
     * 0; a parse failure or null access throws a RuntimeException, which yields false.
     */
    fun isFreeTariffUser(): Boolean {
        return try {
            authConfig.isOmegaB2c && Gson().fromJson(
                storage.getString(AppStorage.currentTariff),
                Tariff::class.java
            ).pricePerDay == 0f
        } catch (e: RuntimeException) {
            false
        }
    }

    /**
     * Builds a new Filters with only the age limit changed; caches are reset and FILTER is emitted
     * only when the result differs, so setting the same value twice triggers no reload.
     */
    fun setAgeLimitFilter(ageLimit: AgeLimit?) {
        val copy = filters
        filters = Filters.Builder()
            .copyFrom(copy)
            .setAgeLimit(ageLimit)
            .build()
        if (copy != filters) {
            clearCachedCategories()
            updates.onNext(CauseUpdate.FILTER)
        }
    }

    /**
     * Drops one category's cached items and rewinds its page so the next load starts again at page
     * 1; other categories keep their caches.
     */
    fun resetCategory(category: CatalogMenuItem) {
        itemsByCategory[category]?.clear()
        pageByCategory[category] = 0
    }

    /**
     * Same compare-then-reset pattern as setAgeLimitFilter, for the country.
     */
    fun setCountryFilter(country: Country?) {
        val copy = filters
        filters = Filters.Builder()
            .copyFrom(copy)
            .setCountry(country)
            .build()
        if (copy != filters) {
            clearCachedCategories()
            updates.onNext(CauseUpdate.FILTER)
        }
    }

    /**
     * Resets lookups, caches, pages and filters and ends the favorites subscription; auxiliaryMap
     * and the search category's query and scope are left as they are.
     */
    fun clear() {
        countriesById.clear()
        genresById.clear()
        categoriesById.clear()
        ageLimitsById.clear()
        yearsPeriodsById.clear()
        itemsByCategory.clear()
        pageByCategory.clear()
        filters = Filters.Builder().build()
        categoryDisposable.disposeSafely()
    }

    /**
     * The early returns skip adding a genre already present and removing one that is absent; when
     * genreIds is null neither check matches and the builder decides. With needUpdateData false,
     * caches are still cleared but no GENRE event is emitted.
     */
    fun toggleGenre(genre: Genre, add: Boolean, needUpdateData: Boolean) {
        if (add && filters.genreIds?.contains(genre.id) == true) return
        if (!add && filters.genreIds?.contains(genre.id) == false) return
        val copy = filters
        val filtersBuilder = Filters.Builder().copyFrom(filters)
        if (add)
            filtersBuilder.addGenre(genre)
        else
            filtersBuilder.removeGenre(genre.id)
        filters = filtersBuilder.build()
        if (copy == filters)
            return
        clearCachedCategories()
        if (needUpdateData)
            updates.onNext(CauseUpdate.GENRE)
    }

    /**
     * resetExceptGenres keeps the genre selection while the other filter values are reset.
     */
    fun resetFilters(needUpdateData: Boolean) {
        val copy = filters
        filters = copy.resetExceptGenres()
        if (copy != filters) {
            clearCachedCategories()
            if (needUpdateData)
                updates.onNext(CauseUpdate.FILTER)
        }
    }

    /**
     * A repeat of the same query and scope (compared by menuId) is ignored; otherwise the search
     * cache is emptied, its page rewound and FIND emitted, without loading anything here.
     */
    fun setSearchQuery(query: String, category: CatalogMenuItem?) {
        if (searchCategory.query == query && searchCategory.menuItem?.menuId == category?.menuId)
            return
        itemsByCategory[searchCategory] = mutableListOf()
        pageByCategory[searchCategory] = 0
        searchCategory.query = query
        searchCategory.menuItem = category
        updates.onNext(CauseUpdate.FIND)
    }

    /**
     * Starting position for a video with no saved one: season and episode index 0, seasons listed
     * by order (a missing order becomes -1), and episodes taken from the first season only, with
     * missing orders dropped. E.g. seasons with orders 1 and 2, the first holding episodes 1,2,3,
     * give seasons [1,2] and series [1,2,3].
     */
    fun VideoDetail.createPositionForDetail(videoItem: VideoItem): KinozalPosition {
        return KinozalPosition().create(
            videoItem = videoItem,
            season = 0,
            seasons = ArrayList(season.map { it.order ?: -1 }),
            seria = 0,
            series = ArrayList(season.firstOrNull()?.episodeList?.mapNotNull { it.order } ?: ArrayList()),
            languageSelect = "",
            aspectRatio = AspectRatio.HORIZONTAL,
            durationVideoSec = videoItem.duration,
            blocked = false
        )
    }

    /**
     * Unlike the other filter setters, this compares only sortType, and it clears caches before
     * the new filters are assigned.
     */
    fun setSortType(sortType: KinozalSortType) {
        if (filters.sortType != sortType) {
            clearCachedCategories()
            filters = Filters.Builder()
                .copyFrom(filters)
                .setSortType(sortType)
                .build()
            updates.onNext(CauseUpdate.SORT)
        }
    }

    fun setYearsFilter(yearsPeriod: YearsPeriod?) {
        val copy = filters
        filters = Filters.Builder()
            .copyFrom(copy)
            .setYearsPeriod(yearsPeriod)
            .build()
        if (copy != filters) {
            clearCachedCategories()
            updates.onNext(CauseUpdate.FILTER)
        }
    }

    /**
     * Reads the saved position on io and passes it to setPositionFavorite; a null id does nothing
     * and a failed read is ignored.
     */
    fun toggleBlockedByFilmItemId(filmItemId: Int?, value: Boolean?) {
        filmItemId?.let {
            db.getPosition(it).subscribeOn(Schedulers.io())
                .doOnSuccess { setPositionFavorite(it, value) }
                .subscribe({}, {})
        }
    }

    /**
     * A non-null value chooses block (true) or unblock (false); with null, the choice is the
     * negation of favoritesBoolean, so a position with favoritesBoolean true is unblocked.
     */
    fun setPositionFavorite(position: KinozalPosition, value: Boolean?) {
        if (value ?: !position.favoritesBoolean) db.block(position)
        else db.unblock(position)
    }

    /**
     * If the database read fails, the passed position, when one is given, is toggled instead.
     */
    fun toggleFavoritesByFilmItemId(filmItemId: Int?, position: KinozalPosition? = null) {
        filmItemId?.let {
            db.getPosition(it).subscribeOn(Schedulers.io())
                .doOnSuccess { p -> toggleFavorite(p) }
                .subscribe({}) {
                    position?.let { toggleFavorite(it) }
                }
        }
    }

    /**
     * Flips the favorite state based on the position's current favoritesBoolean.
     */
    fun toggleFavorite(position: KinozalPosition) {
        if (!position.favoritesBoolean)
            db.addFavorite(position)
        else
            db.removeFavorite(position)
    }

    /**
     * Returns null for an unknown id or when the lookup throws.
     */
    fun getCountry(countryId: Int): Country? {
        return try {
            countriesById[countryId]
        } catch (e: RuntimeException) {
            null
        }
    }

    fun getGenre(genreId: Int): Genre? {
        return try {
            genresById[genreId]
        } catch (e: RuntimeException) {
            null
        }
    }

    /**
     * Negative ids name the predefined categories: -4 search, -3 WatchedMe, -2 Favorite. Other ids
     * go through categoriesById, which only has entries after loadListCategories succeeded.
     */
    fun getCategoryById(categoryId: Int?): CatalogMenuItem? {
        return when (categoryId) {
            null -> null
            -4 -> searchCategory
            -3 -> CatalogMenuItem.WatchedMe
            -2 -> CatalogMenuItem.Favorite
            else -> try {
                categoriesById[categoryId]
            } catch (e: RuntimeException) {
                null
            }
        }
    }

    /**
     * Emits INIT and refreshes the favorites subscription on every call. A non-empty cache is
     * returned as a copy; an empty or missing one leads to a page request, which for an exhausted
     * category yields an empty list.
     */
    fun loadCategory(category: CatalogMenuItem): Single<List<VideoItem>> {
        updates.onNext(CauseUpdate.INIT)
        updateCategorySubscription(category)
        val items = itemsByCategory[category]
        return if (items.isNullOrEmpty())
            loadNextItemsByCategory(category)
        else
            Single.just(items.toList()) //return from cache
    }

    fun loadListCategories(): Single<List<CatalogMenuItem>> {
        searchCategory.partTitle = resources.getString(R.string.q1)
        // Any non-predefined key means the filters response was already processed, so the
        // categories come from pageByCategory keys without a network call; mutableMapOf keeps
        // insertion order, so the list keeps the order in which the categories were first stored.
        return if (pageByCategory.keys.any { !it.isPredefined })
            Single.just(
                pageByCategory.keys
                    .toList()
                    .filter { it.isVisible }
                    .filterNot { it.isPredefined }
            )
        else loader.loadAllFilters(Locale.getDefault().language)
            .map { f -> f.apply { categories = f.categories } }
            .doOnSuccess { f: AllFilters ->
                f.categories.forEach { pageByCategory[it] = 0 }
                f.categories.forEach { itemsByCategory[it] = mutableListOf() }
                f.categories.forEach { categoriesById.put(it.id, it) }
                // Entries with a null id are skipped rather than stored.
                f.country.forEach { it.id?.let { id -> countriesById.put(id.toInt(), it) } }
                f.genres.forEach { genresById.put(it.id, it) }
                // Copies each member title onto its type, using an empty string when the title is
                // null; entries without a type are skipped.
                f.memberTypes.forEach { it.type?.apply { title = it.title ?: "" } ?: return@forEach }
                f.years.forEach { it.id?.let { id -> yearsPeriodsById.put(id.toInt(), it) } }
                f.ageLimits.forEach { it.id?.let { id -> ageLimitsById.put(id.toInt(), it) } }
            }
            .map {
                // The same key-based list as the cached branch, so both paths filter and order the
                // categories alike.
                pageByCategory.keys
                    .toList()
                    .filter { it.isVisible }
                    .filterNot { it.isPredefined }
            }
            .doFinally { resetWatchedAndFavoriteCounts() }
    }

    /**
     * Requests the stored page plus one (page 1 when nothing is stored). On success the server's
     * currentPage is stored, the items are appended to the category's cache, and a last page sets
     * the counter to -2 so later calls return an empty list without a request. E.g. stored 2,
     * request 3, store 3, append.
     */
    fun loadNextItemsByCategory(category: CatalogMenuItem): Single<List<VideoItem>> {
        return if (pageByCategory[category] == -2)
            Single.just(emptyList<VideoItem>())
        else
            when (category) {
                is CatalogMenuItem.SearchCategory -> {
                    // A search scoped to the Favorite id (-2) fails with
                    // UnsupportedOperationException instead of querying.
                    category.menuItem?.menuId?.let { id ->
                        if (id == -2)
                            return@loadNextItemsByCategory Single.error(
                                UnsupportedOperationException(
                                    "Wrong category id ($id)"
                                )
                            )
                    }
                    loader.searchByQuery(
                        category.query,
                        category.menuItem?.menuId,
                        (pageByCategory[category] ?: 0) + 1
                    )
                }
                else -> {
                    loader.loadVideoItems(
                        category,
                        (pageByCategory[category] ?: 0) + 1,
                        filters
                    )
                        .map { page ->
                            val paidContent = isFreeTariffUser()
                            page.apply {
                                videoItems?.forEach { it.isPaidContent = paidContent }
                            }
                        }
                }
            }
                .doOnSuccess { pageByCategory[category] = it.currentPage }
                .doOnSuccess {
                    // A missing list is created for every category except Favorite and WatchedMe;
                    // for those two the append step below then keeps nothing, so their items are
                    // not cached here.
                    if (itemsByCategory[category] == null) {
                        if (category !is CatalogMenuItem.Favorite && category !is CatalogMenuItem.WatchedMe) {
                            val list = mutableListOf<VideoItem>()
                            itemsByCategory[category] = list
                        }
                    }
                }
                .doOnSuccess { itemsByCategory[category]?.addAll(it.videoItems ?: listOf()) }
                .doOnSuccess { page -> if (page.isLastPage()) pageByCategory[category] = -2 }
                .doOnError { Log.debug("test_kinozal", "error ${it.message}") }
                .map { it.videoItems ?: listOf() }
    }

    /**
     * Null queries or queries shorter than 3 characters return an empty list and leave state
     * untouched. A repeat of the current query and scope reuses the cache through loadCategory;
     * otherwise search state is reset as in setSearchQuery, but the first page is loaded directly
     * and no FIND is emitted.
     */
    fun searchVideos(query: String?, category: CatalogMenuItem?): Single<List<VideoItem>> {
        if ((query?.length ?: 0) < 3) return Single.just(emptyList<VideoItem>())
        if (searchCategory.query == query && searchCategory.menuItem?.menuId == category?.menuId)
            return loadCategory(searchCategory)
        itemsByCategory[searchCategory] = mutableListOf()
        pageByCategory[searchCategory] = 0
        searchCategory.query = query!!
        searchCategory.menuItem = category
        return loadCategory(searchCategory)
    }

    fun observeUpdates(): Observable<CauseUpdate> {
        return updates
    }

    private fun applyPriorityLanguageToDetail(videoDetail: VideoDetail, priorityLang: Array<String>): VideoDetail {
        return videoDetail
    }

    /**
     * Moves tracks whose lang matches a priority language to the front, grouped in priority order,
     * keeping their relative order within each language. E.g. tracks [en, ru, uk] with priority
     * [uk, ru] become [uk, ru, en], and uk becomes active.
     */
    private fun applyPriorityLanguageToPlaylists(
        playlist: VideoPlaylists,
        priorityLang: Array<String>
    ): VideoPlaylists {
        var audioTracksSorted = playlist.audioTracks?.toMutableList()
        val priorityTracks = mutableListOf<AudioTrack>()
        // filter returns a new list, so removing from audioTracksSorted inside the inner loop does
        // not disturb that iteration.
        priorityLang.forEach { lang ->
            audioTracksSorted
                ?.filter { it.lang == lang }
                ?.forEach { track ->
                    audioTracksSorted?.remove(track)
                    priorityTracks.add(track)
                }
        }
        audioTracksSorted?.addAll(0, priorityTracks)
        audioTracksSorted?.forEach { it.isActive = false }
        // Only the first track ends up active and its src becomes the playlist's; with no tracks,
        // src keeps its previous value.
        audioTracksSorted?.firstOrNull()?.also {
            it.isActive = true
            playlist.src = it.src
        }
        return playlist.apply {
            audioTracks = audioTracksSorted
        }
    }

    /**
     * Picks the season whose order equals the saved season, else the first season, and the episode
     * the same way within it. If no episode is found, the season's episodes are fetched by id, the
     * first one is selected and the fetched list is stored on the season. A null position or a
     * season without id returns the metadata unchanged.
     */
    private fun calculateCurrentSeasonAndEpisode(metadata: VideoDetailWithMetadata): Single<VideoDetailWithMetadata> {
        metadata.position?.let { position ->
            val currentSeason = position.season
            val currentEpisode = position.seria
            metadata.pair2 = Pair(currentSeason, currentEpisode)
            metadata.selectedSeason = metadata.seasons.firstOrNull {
                it.order == currentSeason
            } ?: metadata.seasons.firstOrNull()
            // without a selected season id there is nothing to resolve
            metadata.selectedSeason?.id ?: return Single.just(metadata)
            metadata.selectedEpisode =
                metadata.selectedSeason?.episodeList?.firstOrNull { it.order == currentEpisode }
                    ?: metadata.selectedSeason?.episodeList?.firstOrNull()
            if (metadata.selectedEpisode == null)
                return loader
                    .getEpisodesBySeason(metadata.selectedSeason?.id!!)
                    .doOnSuccess { metadata.selectedEpisode = it.firstOrNull() }
                    .map {
                        metadata.apply { selectedSeason?.episodeList = it }
                    }
        }

        return Single.just(metadata)
    }

    fun isPaymentRequired(): Boolean {
        return false
    }

    /**
     * Rewinds both predefined categories after each category-list load, whether it succeeded or
     * failed.
     */
    private fun resetWatchedAndFavoriteCounts() {
        pageByCategory[this.watchedMeCategory] = 0
        pageByCategory[this.favoriteCategory] = 0
    }

    /**
     * Empties every cached list but keeps the keys, so registered categories stay listed by
     * loadListCategories; rewinding every page to 0 also lifts the -2 exhausted mark.
     */
    private fun clearCachedCategories() {
        for (entry in itemsByCategory.entries) {
            entry.value?.clear()
        }
        for (entry in pageByCategory.entries) {
            pageByCategory[entry.key] = 0
        }
        auxiliaryMap.clear()
    }

    companion object
}

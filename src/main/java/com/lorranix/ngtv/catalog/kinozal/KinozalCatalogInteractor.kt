/*
 * Adapts a Kinozal interactor to the generic catalog interface, turning each catalog call into
 * calls on the Kinozal interactor, the channel and channel-menu interactors and AppStorage. Simple
 * queries pass straight through. Loads return RxJava Singles that are mapped into catalog types,
 * and each loaded sublist is rebuilt with a new program adapter and category pagination. Playback
 * with confirmation first runs a pending update chosen by two AppStorage flags; server codes 505
 * and 506 set those flags, and the details load is retried once after the update. The side menu is
 * built from zipped genre and position loads, with fixed entries placed in front.
 */
package com.lorranix.ngtv.catalog.kinozal

import com.lorranix.common.SchedulerProvider
import com.lorranix.common.ui.AppStorage
import com.lorranix.ngtv.catalog.adapters.CatalogBaseAdapter
import com.lorranix.ngtv.catalog.adapters.CatalogProgramAdapter
import com.lorranix.ngtv.catalog.data.CatalogFilmographyItem
import com.lorranix.ngtv.catalog.data.CatalogGenreItem
import com.lorranix.ngtv.catalog.data.CatalogInteractor
import com.lorranix.ngtv.catalog.data.CatalogMenuItem
import com.lorranix.ngtv.catalog.data.CatalogProgramItem
import com.lorranix.ngtv.catalog.data.CatalogSortType
import com.lorranix.ngtv.catalog.data.SearchResult
import com.lorranix.ngtv.catalog.sublist.PaginationByCategory
import com.lorranix.ngtv.catalog.sublist.SubListData
import com.lorranix.ngtv.contracts.ChannelsContract
import com.lorranix.ngtv.kinozal.data.errors.KinozalServerError
import com.lorranix.ngtv.kinozal.data.model.Filter
import com.lorranix.ngtv.kinozal.data.model.Genre
import com.lorranix.ngtv.kinozal.data.model.KinozalSortType
import com.lorranix.ngtv.kinozal.data.service.CauseUpdate as KinozalCauseUpdate
import com.lorranix.ngtv.kinozal.data.service.KinozalInteractor
import com.lorranix.ngtv.kinozal.data.service.KinozalRepository
import com.lorranix.ngtv.ui.channelmenu.ChannelMenuInteractor

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Singleton

/**
 * Declares no mutable fields of its own, so all state it reads lives in the injected interactors
 * and AppStorage.
 */
@Singleton
class KinozalCatalogInteractor(
    val interactor: KinozalInteractor,
    private val repository: KinozalRepository,
    private val channelInteractor: ChannelsContract.Interactor,
    val channelMenuInteractor: ChannelMenuInteractor,
    val appStorage: AppStorage,
    schedulerProvider: SchedulerProvider
) : CatalogInteractor(schedulerProvider) {

    /**
     * AllSublist is the default category, and getAllMenuItems places this same entry directly
     * above the genre items.
     */
    override val defaultCategory: CatalogMenuItem = CatalogMenuItem.AllSublist

    /**
     * The answer comes from interactor.isCategorySelected for the given item.
     */
    override fun isCategoryAllowed(menuItem: CatalogMenuItem): Boolean {
        return interactor.isCategorySelected(menuItem)
    }

    /**
     * Read on every access, so it follows interactor.isSearchEnabled as that value changes.
     */
    override val isSortable: Boolean get() {
        return interactor.isSearchEnabled()
    }

    override fun isMenuItemVisible(menuItem: CatalogMenuItem): Boolean {
        return interactor.isCategoryExhausted(menuItem)
    }

    override val isFilterable: Boolean get() {
        return interactor.isEndReached()
    }

    /**
     * Gives a hint only while the repository's current category is a search category, and then it
     * is that category's query; any other category gives null.
     */
    override fun getSearchHint(): String? {
        return when (val category = interactor.getRepositoryCategory()) {
            is CatalogMenuItem.SearchCategory -> category.query
            else -> null
        }
    }

    override fun search(query: String?): Single<SearchResult> {
        return interactor
            .searchItems(query, interactor.getSelectedCategoryValue())
            .map { SearchResult(query, if ((query?.length ?: 0) < 3) null else it) }
    }

    override fun loadVideoState(videoId: Int) = interactor.loadVideo(videoId)

    /**
     * Without confirmation the details load runs directly; with it, any flagged update runs before
     * the first load.
     */
    override fun loadPlaylist(idVideo: Int, withConfirm: Boolean) =
        if (withConfirm) {
            updateIfNeeded()
                .andThen(
                    interactor.loadVideoDetails(idVideo)
                        .onErrorResumeNext { e ->
                            // 505 and 506 set a flag, run the flagged update and retry the request
                            if (e is KinozalServerError && e.code == 505) {
                                // This flag makes updateFlagged choose observeLoadState; the retry
                                // is not wrapped in onErrorResumeNext again, so a second failure
                                // reaches the subscriber.
                                appStorage.putBoolean(AppStorage.needConfirm, true)
                                updateIfNeeded()
                                    .andThen(interactor.loadVideoDetails(idVideo))
                            } else if (e is KinozalServerError && e.code == 506) {
                                // needUnhold leads to refreshAll only when needConfirm is not also
                                // set, because updateFlagged checks needConfirm first.
                                appStorage.putBoolean(AppStorage.needUnhold, true)
                                updateIfNeeded()
                                    .andThen(interactor.loadVideoDetails(idVideo))
                            } else Single.error(e)
                        }
                )
        } else {
            interactor.loadVideoDetails(idVideo)
        }

    override val sortType: CatalogSortType get() {
        return interactor.getSortType()
    }

    override val stateStream get() =
        interactor.observeItems()
            .map {
                // Each Kinozal update cause is mapped to the catalog cause with the same name.
                when (it) {
                    KinozalCauseUpdate.INIT -> CatalogInteractor.CauseUpdate.INIT
                    KinozalCauseUpdate.GENRE -> CatalogInteractor.CauseUpdate.GENRE
                    KinozalCauseUpdate.SORT -> CatalogInteractor.CauseUpdate.SORT
                    KinozalCauseUpdate.FILTER -> CatalogInteractor.CauseUpdate.FILTER
                    KinozalCauseUpdate.CATEGORY -> CatalogInteractor.CauseUpdate.CATEGORY
                    KinozalCauseUpdate.FIND -> CatalogInteractor.CauseUpdate.FIND
                    KinozalCauseUpdate.UPDATE_LIST -> CatalogInteractor.CauseUpdate.UPDATE_LIST
                }
            }

    override val isHdOnly get() = interactor.isFilterActive()

    /**
     * True only while a film is playing and the Kinozal interactor is not loading.
     */
    override val isAvailableOnly get() = channelMenuInteractor.isPlayingFilm && !interactor.isLoading()

    /**
     * Items that are not a Genre fall back to Genre.All. The flag is true when the item's id1 is
     * not among the selected ids, or when there are no selected ids, so picking an already
     * selected genre passes false.
     */
    override fun onGenreSelected(genreItem: CatalogGenreItem) {
        interactor.updateGenre(
            genreItem as? Genre ?: Genre.All,
            !(selectedGenreIds?.contains(genreItem.id1()) ?: false)
        )
    }

    override fun refresh() {
        // Resets the channel interactor, not the Kinozal one; reload is the method that resets
        // Kinozal state.
        channelInteractor.reset()
    }

    override fun selectCategory(menuItem: CatalogMenuItem) {
        interactor.persistCategory(menuItem)
    }

    override fun applyFilter(filter: Any?) {
        interactor.applyFilter(filter)
    }

    override val filters: List<CatalogSortType> get() {
        return KinozalSortType.values().toList()
    }

    override fun isFiltered(): Boolean {
        // Reports filtering as on for every category.
        return true
    }

    override fun reload() {
        // Resets the interactor first and only then clears the selected category.
        interactor.reset()
        interactor.setSelectedCategory(null)
    }

    override fun onCategoryReset() {
        // Returns the genre selection to Genre.All before the refresh, so the refresh runs with no
        // genre narrowing.
        interactor.updateGenre(Genre.All, true, false)
        interactor.refresh(false)
    }

    override fun onSearchQueryChanged(searchQuery: String) {
        // The query is stored first; the repository category it may produce is then handed to the
        // base class through updateCurrentCategory.
        interactor.setSearchQuery(searchQuery, interactor.getSelectedCategoryValue())
        updateCurrentCategory(interactor.getRepositoryCategory())
    }

    override fun setSortType(sortType: CatalogSortType) {
        // Accepts only KinozalSortType values, which are the only kind the filters list offers;
        // any other type fails the cast.
        interactor.setSortType(sortType as KinozalSortType)
    }

    override fun loadCategories(): Single<List<CatalogMenuItem>> {
        return getAllMenuItems()
    }

    // A menu pick clears the repository (reload), so the categories and the filters' lists load again first.
    override fun loadSubcategories(category: CatalogMenuItem): Single<List<CatalogProgramItem>> =
        interactor.loadGenres().flatMap { interactor.selectCategory(category) }
            .map { it.toList() }

    override fun loadItems(menuItem: CatalogMenuItem): Single<List<CatalogProgramItem>> =
        interactor.loadCategoryItems(menuItem)
            .map { it.toList() }

    override fun loadFilterItems(): Single<List<SubListData>> {
        return interactor
            .loadNextSublist()
            .map { list ->
                list.map {
                    // Each sublist gets its own adapter and pagination. The pagination is given
                    // this interactor, the Kinozal scheduler provider and the sublist's page
                    // limit, which is null when the sublist has no pagination.
                    val adapter = CatalogProgramAdapter(orientation())
                    val pagination = PaginationByCategory(
                        this,
                        interactor.schedulerProvider,
                        it.pagination?.limit
                    )
                    pagination.setAdapter(adapter)
                    SubListData(
                        it.getTitle(),
                        it.category,
                        adapter,
                        pagination
                    )
                }
            }
    }

    override fun loadPerson(personId: Int): Single<CatalogFilmographyItem> {
        // The person request is subscribed on mainScheduler and its result is delivered on
        // ioScheduler; the map only widens the result type to CatalogFilmographyItem.
        return interactor.repository.loader.personInfo(personId).subscribeOn(schedulerProvider.mainScheduler).observeOn(schedulerProvider.ioScheduler)
            .map<CatalogFilmographyItem> { it }
    }

    override val selectedGenreIds: IntArray?
        get() = interactor.getSelectedGenreIds()

    override fun getAvailableGenres(): List<Filter<*>> {
        return interactor.buildFilters()
    }

    override fun findGenre(genreItemId: Int): CatalogGenreItem? {
        return interactor.getGenre(genreItemId)
    }

    override fun loadMenu(): Single<List<SubListData>> {
        return interactor.loadItems()
            .map { list ->
                list.map {
                    // Runs once for every sublist, before its adapter is built.
                    interactor.setSelectedCategory(null)
                    val adapter: CatalogBaseAdapter<CatalogProgramItem> = CatalogProgramAdapter(orientation())
                    val pagination = PaginationByCategory(
                        this,
                        interactor.schedulerProvider,
                        it.pagination?.limit
                    )
                    pagination.setAdapter(adapter)
                    // Unlike loadFilterItems, this seeds the new adapter with the items already
                    // held by the source sublist's adapter; a missing source adapter passes null.
                    adapter.setItems(it.adapter?.getItems() as List<CatalogProgramItem>?)
                    SubListData(
                        it.getTitle(),
                        it.category,
                        adapter,
                        pagination
                    )
                }
            }
    }

    // Runs the pending update only when one of the stored flags is set
    private fun updateIfNeeded(): Completable {
        // Checks both flags before updateFlagged makes its choice. Neither this method nor
        // updateFlagged clears the flags, so they stay set for later calls.
        return if (appStorage.getBoolean(AppStorage.needConfirm) || appStorage.getBoolean(AppStorage.needUnhold)) {
            updateFlagged()
        } else Completable.complete()
    }

    private fun updateFlagged(): Completable {
        // needConfirm takes priority: when both flags are set, only observeLoadState runs.
        return if (appStorage.getBoolean(AppStorage.needConfirm)) {
            interactor.observeLoadState()
        } else {
            if (appStorage.getBoolean(AppStorage.needUnhold)) {
                interactor.refreshAll()
            } else Completable.complete()
        }
    }

    private fun getAllMenuItems(): Single<List<CatalogMenuItem>> {
        val genres = interactor.loadGenres()
        val positionsInteractor = interactor.loadAllPositions()
        // Combines both loads with Single.zip, so if either load fails the whole menu fails.
        return Single.zip(
            genres,
            positionsInteractor,
            { genreItems, hasPositions ->
                genreItems.toMutableList()
                    .apply {
                        // Every add inserts at index 0, so the final order is the reverse of the
                        // calls: BackToTV, Divider, ResumeWatching, WatchedMe, Favorite, Divider,
                        // AllSublist, then the genres. For example, with no positions and no film
                        // playing, the list starts BackToTV, Divider, Favorite, Divider,
                        // AllSublist.
                        add(0, CatalogMenuItem.AllSublist)
                        add(0, CatalogMenuItem.Divider)

                        add(0, CatalogMenuItem.Favorite)
                        if (hasPositions) {
                            add(0, CatalogMenuItem.WatchedMe)
                        }
                        if (channelMenuInteractor.isPlayingFilm) {
                            add(0, CatalogMenuItem.ResumeWatching)
                        }
                        add(0, CatalogMenuItem.Divider)

                        add(0, CatalogMenuItem.BackToTV)
                    }
            }
        )
    }
}

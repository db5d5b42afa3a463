/*
 * Adapts the mediateka interactor to the generic catalog interactor contract used by the catalog
 * dialog. Sort type, sort list, HD-only, loading and updating are read from
 * interactor.getFilters() on every access, so they always reflect that object's current state and
 * are never cached here. Category and program loads go to the mediateka interactor, and its
 * program-change stream becomes the catalog state stream.
 */
package com.lorranix.ngtv.catalog.filmontv

import com.lorranix.common.SchedulerProvider
import com.lorranix.ngtv.catalog.data.CatalogInteractor
import com.lorranix.ngtv.catalog.data.CatalogInteractor.CauseUpdate
import com.lorranix.ngtv.catalog.data.CatalogMenuItem
import com.lorranix.ngtv.catalog.data.CatalogProgramItem
import com.lorranix.ngtv.catalog.data.CatalogSortType
import com.lorranix.ngtv.contracts.ChannelsContract
import com.lorranix.ngtv.mediateka.MediatekaContract
import com.lorranix.ngtv.mediateka.data.model.MediatekaSortType
import com.lorranix.ngtv.ui.channelmenu.ChannelMenuInteractor
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import javax.inject.Singleton

@Singleton
class FilmOnTvInteractor(
    private val interactor: MediatekaContract.MediatekaInteractor,
    private val channelInteractor: ChannelsContract.Interactor,
    private val channelMenuInteractor: ChannelMenuInteractor,
    schedulerProvider: SchedulerProvider
) : CatalogInteractor(schedulerProvider) {

    override val stateStream: Observable<CauseUpdate>
        get() = itemsObservable

    override val sortType: CatalogSortType
        get() = interactor.getFilters().sortType

    override val filters: List<CatalogSortType>
        get() = interactor.getFilters().sortTypes

    override val defaultCategory: CatalogMenuItem
        get() = allMenuItem

    /**
     * Comes from the channel menu interactor, not from the mediateka filters like the other flags.
     */
    override val isAvailableOnly: Boolean
        get() = channelMenuInteractor.isCurrentProgramFilmOnTv

    override val isHdOnly: Boolean
        get() = interactor.getFilters().isOnlyHd()

    override val isLoading: Boolean
        get() = interactor.getFilters().loading

    override val isUpdating: Boolean
        get() = interactor.getFilters().updating

    private val allMenuItem: CatalogMenuItem = CatalogMenuItem.All
    /**
     * Built once at construction, so every stateStream read returns this same Observable; Rx cast
     * signals an error if an emitted item is not a CauseUpdate.
     */
    private val itemsObservable: Observable<CauseUpdate> = interactor.observeProgramChanges().cast(CauseUpdate::class.java)

    override fun loadCategories(): Single<List<CatalogMenuItem>> {
        // Zip emits only after both Singles succeed, and an error from either fails the whole
        // load.
        return Single.zip(
            interactor.getListGenre(),
            interactor.watchedRepository.getWatchedPrograms(),
            BiFunction { categories: List<CatalogMenuItem>, isWatchedMeAvailable: Boolean ->
                val list = categories.toMutableList()
                // Each insert goes to index 0, so items end up in reverse order of insertion. With
                // genres [A, B] and the flag true, the result is [BackToTV, Divider, WatchedMe,
                // Divider, A, B]; with false it is [BackToTV, Divider, A, B].
                list.add(0, CatalogMenuItem.Divider)
                if (isWatchedMeAvailable) {
                    list.add(0, CatalogMenuItem.WatchedMe)
                    list.add(0, CatalogMenuItem.Divider)
                }
                list.add(0, CatalogMenuItem.BackToTV)
                list
            }
        )
    }

    override fun loadSubcategories(menuItem: CatalogMenuItem): Single<List<CatalogProgramItem>> {
        // The loaded result is turned into a List typed as CatalogProgramItem, as the catalog
        // contract requires.
        return interactor.loadGenreSeries(menuItem, 20)
            .map { it.toList<CatalogProgramItem>() }
    }

    /**
     * No selection is stored here. isCategoryAllowed reads it from the mediateka interactor.
     */
    override fun selectCategory(menuItem: CatalogMenuItem) {
        // nothing
    }

    override fun loadItems(menuItem: CatalogMenuItem): Single<List<CatalogProgramItem>> {
        return interactor.loadGenrePrograms(menuItem, 20)
            .map { it.toList<CatalogProgramItem>() }
    }

    override fun setSortType(sortType: CatalogSortType) {
        interactor.setSortType(sortType as MediatekaSortType)
    }

    override fun reload() {
        // Reload only clears the mediateka interactor; refresh below resets the channel interactor
        // instead.
        interactor.clear()
    }

    override fun isMenuItemVisible(menuItem: CatalogMenuItem): Boolean {
        return interactor.isGenreVisible(menuItem)
    }

    override fun isCategoryAllowed(menuItem: CatalogMenuItem): Boolean {
        return interactor.isGenreSelected(menuItem)
    }

    override fun onStart() {
        interactor.getFilters().updating = !interactor.getFilters().updating
    }

    override fun onStop() {
        interactor.getFilters().loading = !interactor.getFilters().loading
    }

    override fun refresh() {
        channelInteractor.reset()
    }
}

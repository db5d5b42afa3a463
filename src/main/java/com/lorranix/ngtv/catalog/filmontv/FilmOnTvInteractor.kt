package com.lorranix.ngtv.catalog.filmontv

import com.lorranix.common.SchedulerProvider
import com.lorranix.ngtv.catalog.data.CatalogInteractor
import com.lorranix.ngtv.catalog.data.CatalogMenuItem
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

    override val stateStream: Observable<*>
        get() = itemsObservable

    override val sortType: CatalogSortType
        get() = interactor.filters.sort

    override val filters: List<*>
        get() = interactor.filters.filters

    override val defaultCategory: CatalogMenuItem
        get() = allMenuItem

    override val isAvailableOnly: Boolean
        get() = channelMenuInteractor.isCurrentProgramFilmOnTv

    override val isHdOnly: Boolean
        get() = interactor.isLoading

    override val isLoading: Boolean
        get() = interactor.filters.loading

    override val isUpdating: Boolean
        get() = interactor.filters.updating

    private val allMenuItem: CatalogMenuItem = CatalogMenuItem.All
    /**
     * This stream is taken once, when the object is built, so stateStream hands back the same
     * instance on every read.
     */
    private val itemsObservable: Observable<*> = interactor.observeProgramChanges()

    override fun getItemsMenu(): Single<List<CatalogMenuItem>> {
        // zip emits only after both sources succeed. If either fails, the whole menu fails.
        return Single.zip(
            interactor.getListGenre(),
            interactor.watchedRepository.isWatchedAvailable,
            BiFunction { categories: List<CatalogMenuItem>, isWatchedMeAvailable: Boolean ->
                val list = categories.toMutableList()
                // Each insert goes to index 0, so the menu reads in the reverse of the call order.
                // With watched items it is BackToTV, Divider, WatchedMe, Divider, genres. Without
                // them it is BackToTV, Divider, genres.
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

    override fun getListByCategory(menuItem: CatalogMenuItem): Single<List<CatalogMenuItem>> {
        return interactor.loadGenreSeries(menuItem, 20)
            .map { it.toList() }
    }

    /**
     * No selection is stored here. isSelected reads it from the mediateka interactor.
     */
    override fun selectCategory(menuItem: CatalogMenuItem) {
        // nothing
    }

    override fun getNextItemsByCategory(menuItem: CatalogMenuItem): Single<List<CatalogMenuItem>> {
        return interactor.loadGenrePrograms(menuItem, 20)
            .map { it.toList() }
    }

    override fun setSortType(sortType: CatalogSortType) {
        // This is an unchecked cast. Any CatalogSortType that is not a MediatekaSortType throws
        // ClassCastException here.
        interactor.setSortType(sortType as MediatekaSortType)
    }

    override fun reload() {
        interactor.clear()
    }

    override fun isMenuItemVisible(menuItem: CatalogMenuItem): Boolean {
        return interactor.isGenreVisible(menuItem)
    }

    override fun isSelected(menuItem: CatalogMenuItem): Boolean {
        return interactor.isGenreSelected(menuItem)
    }

    override fun onStart() {
        interactor.filters.updating = !interactor.filters.updating
    }

    override fun onStop() {
        interactor.filters.loading = !interactor.filters.loading
    }

    override fun refresh() {
        channelInteractor.reset()
    }
}

/*
 * Holds the mediateka sort type and the HD-only and only-available flags. The container is read
 * from AppStorage as Gson JSON when the object is built and written back after each change. Each
 * setter acts only when the new value differs from the stored one. It then emits a
 * CatalogInteractor.CauseUpdate on a PublishSubject and persists the whole container. Because the
 * subject is a PublishSubject, subscribers see only changes made after they subscribe.
 * setSortTypes replaces the allowed sort list and falls back to DEFAULT when the current sort is
 * not in it.
 */
package com.lorranix.ngtv.mediateka.data

import com.google.gson.Gson
import com.lorranix.common.ui.AppStorage
import com.lorranix.ngtv.catalog.data.CatalogInteractor
import com.lorranix.ngtv.mediateka.data.model.MediatekaSortType
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class AllFiltersMediateka(private val appStorage: AppStorage) {

    /**
     * Defaults to the DEFAULT sort with both flags off.
     */
    inner class FilterContainer(
        var sortType: MediatekaSortType = MediatekaSortType.DEFAULT,
        var onlyHd: Boolean = false,
        var onlyAvailable: Boolean = false
    )

    /**
     * Carries only the cause of a change; the new values are read back through the getters.
     */
    private val filtersChanged = PublishSubject.create<CatalogInteractor.CauseUpdate>()

    // Falls back to default filters when nothing is stored or the stored value can't be parsed
    private val filterContainer : FilterContainer =
            try {
                Gson().fromJson(appStorage.getString(AppStorage.mediatekaFilters), FilterContainer::class.java)
            }
            catch (er: Throwable){
                FilterContainer()
            }

    /**
     * Subscribers run before the JSON is stored. The container already holds the new value at that
     * point, so getters called from a subscriber return it.
     */
    private fun notifyFiltersChanged(reason: CatalogInteractor.CauseUpdate) {
        filtersChanged.onNext(reason)
        val str: String = Gson().toJson(filterContainer)
        appStorage.putString(AppStorage.mediatekaFilters, str)
    }

    fun observeChanges(): Observable<CatalogInteractor.CauseUpdate> {
        return filtersChanged
    }

    fun isOnlyAvailable(): Boolean {
        return filterContainer.onlyAvailable
    }

    val sortType: MediatekaSortType
        get() = filterContainer.sortType

    /**
     * Filled only by setSortTypes and empty until that is first called.
     */
    val sortTypes: MutableList<MediatekaSortType> = mutableListOf()

    /**
     * The FilmOnTV catalog's HD-only and only-available buttons flip and read the filters under
     * these names.
     */
    var loading: Boolean
        get() = isOnlyHd()
        set(value) = setOnlyHd(value)
    /**
     * Assignment goes through setOnlyAvailable, so assigning an unchanged value emits nothing.
     */
    var updating: Boolean
        get() = isOnlyAvailable()
        set(value) = setOnlyAvailable(value)

    fun isOnlyHd(): Boolean {
        return filterContainer.onlyHd
    }

    fun setOnlyAvailable(hasKinozal: Boolean) {
        if (filterContainer.onlyAvailable != hasKinozal) {
            filterContainer.onlyAvailable = hasKinozal
            notifyFiltersChanged(CatalogInteractor.CauseUpdate.FILTER_AVAILABLE)
        }
    }

    fun setOnlyHd(hasHd: Boolean) {
        if (filterContainer.onlyHd != hasHd) {
            filterContainer.onlyHd = hasHd
            notifyFiltersChanged(CatalogInteractor.CauseUpdate.FILTER_HD)
        }
    }

    fun setSortType(sortType: MediatekaSortType) {
        if (filterContainer.sortType != sortType) {
            filterContainer.sortType = sortType
            notifyFiltersChanged(CatalogInteractor.CauseUpdate.SORT)
        }
    }

    /**
     * If the current sort is absent from the new list, it becomes DEFAULT and SORT is emitted. If
     * the current sort is already DEFAULT, setSortType sees no change and emits nothing, even when
     * DEFAULT itself is absent from the list.
     */
    fun setSortTypes(list: List<MediatekaSortType>){
        sortTypes.clear()
        sortTypes.addAll(list)
        if (!sortTypes.contains(sortType)){
            setSortType(MediatekaSortType.DEFAULT)
        }
    }
}

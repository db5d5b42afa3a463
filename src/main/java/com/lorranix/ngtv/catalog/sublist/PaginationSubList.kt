/*
 * Pages filter items from the interactor into a CatalogBaseAdapter of SubListData rows.
 * loadNextPage fetches one batch, and addToEnd appends it and at once checks whether another page
 * is needed. An adapter observer runs the same check on every data change. setAdapter and
 * cancelRequests dispose the pending request, and the paging flags read interactor properties
 * directly.
 */
package com.lorranix.ngtv.catalog.sublist

import androidx.recyclerview.widget.RecyclerView
import com.lorranix.common.SchedulerProvider
import com.lorranix.common.extensions.disposeSafely
import com.lorranix.ngtv.catalog.adapters.CatalogBaseAdapter
import com.lorranix.ngtv.catalog.data.CatalogInteractor
import com.lorranix.ngtv.catalog.data.CatalogProgramItem
import com.lorranix.ngtv.widgets.multileveldrawer.recyclerview.PaginationRecyclerView
import io.reactivex.disposables.Disposable

class PaginationSubList(
    private val interactor: CatalogInteractor,
    private val schedulersProvider: SchedulerProvider
) : PaginationRecyclerView(3) {

    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            checkLoadNextVertical()
        }
    }

    private var loading = false
    private var adapter: CatalogBaseAdapter<SubListData>? = null
    private var disposable: Disposable? = null

    fun cancelRequests() {
        disposable.disposeSafely()
    }

    /**
     * Any request still running is disposed so its rows never land in the new adapter, and the
     * observer moves along with the adapter.
     */
    fun setAdapter(adapter: CatalogBaseAdapter<SubListData>?) {
        disposable.disposeSafely()
        loading = false
        this.adapter?.unregisterAdapterDataObserver(dataObserver)
        adapter?.registerAdapterDataObserver(dataObserver)
        this.adapter = adapter
    }

    override val hasNoMoreNextItems: Boolean get() = interactor.isHdOnly

    override val isPaginationEnabled: Boolean get() = true

    override val isPreviousPageLoading: Boolean get() = interactor.isSortable

    override val isNextPageLoading: Boolean get() = interactor.isFilterable

    override val isLoading: Boolean get() = loading

    override fun loadNextPage() {
        if (!loading) {
            adapter?.markLoaded()
            loading = true
            disposable.disposeSafely()

            // Results are handled in the doOn callbacks, so the subscribe handlers are empty. An
            // error appends an empty list, which still resets loading.
            disposable = interactor.loadFilterItems()
                .observeOn(schedulersProvider.ioScheduler)
                .doOnSuccess(::addToEnd)
                .doOnError { addToEnd(emptyList()) }
                .subscribe({ }, { })
        }
    }

    override fun loadPreviousPage() { }

    override fun resetPagination() {
        loading = false
    }

    private fun addToEnd(newData: List<SubListData>) {
        adapter?.removeLastItem()
        adapter?.addItems(newData)
        loading = false
        totalItemCount += newData.size
        // The observer overrides only onChanged, so this direct check also runs when the adapter
        // sends a different kind of notification.
        checkLoadNextVertical()
    }
}

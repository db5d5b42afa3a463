/*
 * Loads the programs of one catalog category page by page into a CatalogBaseAdapter, optionally
 * capping the total at limit. After setCategory and setAdapter, loadNextPage requests items from
 * the interactor, and addToEnd appends them, adds to totalItemCount and clears the loading flag.
 * An adapter data observer rechecks the next page after each change, and the paging flags read
 * interactor state or the cap.
 */
package com.lorranix.ngtv.catalog.sublist

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.lorranix.common.SchedulerProvider
import com.lorranix.common.extensions.disposeSafely
import com.lorranix.ngtv.catalog.adapters.CatalogBaseAdapter
import com.lorranix.ngtv.catalog.data.CatalogInteractor
import com.lorranix.ngtv.catalog.data.CatalogMenuItem
import com.lorranix.ngtv.catalog.data.CatalogProgramItem
import com.lorranix.ngtv.widgets.multileveldrawer.recyclerview.PaginationRecyclerView
import io.reactivex.disposables.Disposable

class PaginationByCategory(
    private val interactor: CatalogInteractor,
    private val schedulersProvider: SchedulerProvider,
    private val limit: Int? = null
) : PaginationRecyclerView(20) {

    /**
     * Each adapter change schedules a recheck 500 ms later on the calling thread's looper, or on
     * the main looper when that thread has none.
     */
    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            Handler(Looper.myLooper() ?: Looper.getMainLooper())
                .postDelayed({ checkLoadNextVertical() }, 500)
        }
    }

    /**
     * Keeps loadNextPage to one request at a time, and every completion path resets it.
     */
    private var loading = false
    private var category: CatalogMenuItem? = null
    private var adapter: CatalogBaseAdapter<CatalogProgramItem>? = null
    private var disposable: Disposable? = null

    fun setCategory(category: CatalogMenuItem?) {
        // Disposing here stops a request for the previous category from appending its items after
        // the switch.
        this.disposable.disposeSafely()
        loading = false
        this.category = category
    }

    fun setAdapter(adapter: CatalogBaseAdapter<CatalogProgramItem>?) {
        loading = false
        // Moving the observer stops a replaced adapter from still triggering rechecks.
        this.adapter?.unregisterAdapterDataObserver(dataObserver)
        adapter?.registerAdapterDataObserver(dataObserver)
        this.adapter = adapter
    }

    override val hasNoMoreNextItems: Boolean get() = interactor.isHdOnly

    override val isPaginationEnabled: Boolean get() = true

    override val isPreviousPageLoading: Boolean get() = category?.let(interactor::isCategoryAllowed) ?: true

    /**
     * Reports true once the cap is reached, for example with limit 10 and 11 items counted, and
     * also when there is no category.
     */
    override val isNextPageLoading: Boolean get() =
        if (limit != null && totalItemCount >= limit) true
        else category?.let(interactor::isMenuItemVisible) ?: true

    override val isLoading: Boolean get() = loading

    override fun loadNextPage() {
        if (!loading) {
            loading = true
            adapter?.markLoaded()

            category?.let { category ->
                disposable.disposeSafely()

                // A failed load appends an empty list, which still removes the last item and
                // resets loading.
                disposable = interactor.loadItems(category)
                    .observeOn(schedulersProvider.ioScheduler)
                    .subscribe({ addToEnd(it) }, { addToEnd(emptyList()) })
            } ?: run {
                // Without a category nothing is requested, so the flag is cleared at once.
                loading = false
            }
        }
    }

    override fun loadPreviousPage() { }

    fun disposeRequests() {
        disposable.disposeSafely()
    }

    override fun resetPagination() {
        // Only the interactor's selected category and the loading flag are reset here.
        category?.let { interactor.selectCategory(it) }

        loading = false
    }

    fun addToEnd(newData: List<CatalogProgramItem>) {
        adapter?.removeLastItem()
        val list = limitItems(newData)
        adapter?.addItems(list)
        totalItemCount += list.size
        loading = false
    }

    // Cuts the page to the limit and replaces the overflow with a "More" item
    private fun limitItems(items: List<CatalogProgramItem>): List<CatalogProgramItem> =
        if (limit != null) {
            // With limit 10 and nothing counted yet, a 15-item page is cut to 11 and the eleventh
            // is swapped for a More item. addToEnd then counts 11, which reaches the cap.
            val limitedItems = items
                .take(limit + 1 - totalItemCount)
                .toMutableList()

            if (limitedItems.size > limit) {
                limitedItems.removeAt(limitedItems.size - 1)
                limitedItems.add(CatalogProgramItem.More(category!!))
            }
            limitedItems
        } else {
            items
        }
}

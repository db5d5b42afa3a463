/*
 * Pages catalog items for one menu category into a SimpleAdapter through KinozalInteractor.
 * setMenuItem and setAdapter supply the category and the target. loadNextPage, guarded by the
 * loading flag, shows progress and subscribes on the main scheduler. addToEnd then hides progress,
 * trims to limit, appends and clears the flag. Every adapter change schedules another check for
 * more items after 500ms, and previous pages are never loaded.
 */
package com.lorranix.ngtv.kinozal.ui.paginations

import android.os.Handler

import androidx.recyclerview.widget.RecyclerView

import com.lorranix.common.SchedulerProvider
import com.lorranix.common.extensions.disposeSafely
import com.lorranix.ngtv.catalog.data.CatalogMenuItem
import com.lorranix.ngtv.catalog.data.CatalogProgramItem
import com.lorranix.ngtv.kinozal.data.service.KinozalInteractor
import com.lorranix.ngtv.kinozal.ui.adapters.SimpleAdapter
import com.lorranix.ngtv.widgets.multileveldrawer.recyclerview.PaginationRecyclerView

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class PaginationByGenre(
    private val interactor: KinozalInteractor,
    private val schedulersProvider: SchedulerProvider = object : SchedulerProvider {
        override val mainScheduler: Scheduler get() = AndroidSchedulers.mainThread()
        override val ioScheduler: Scheduler get() = Schedulers.io()
    },
    val limit: Int? = null
) : PaginationRecyclerView(20) {

    override val hasNoMoreNextItems: Boolean get() = interactor.isFilterActive()
    override val isPaginationEnabled: Boolean get() = true
    override val isPreviousPageLoading: Boolean get() = menuItem?.let { interactor.isCategorySelected(it) } ?: true
    override val isNextPageLoading: Boolean get() {
        // Reports loading once the limit is reached, for example with a limit of 40 and 40 items
        // shown.
        if (limit != null && totalItemCount >= limit) {
            return true
        }
        return menuItem?.let { interactor.isCategoryExhausted(it) } ?: true
    }

    override val isLoading: Boolean get() = loading

    override fun loadNextPage() {
        if (!loading) {
            loading = true
            adapter?.showProgress()

            menuItem?.let {
                // Disposes any earlier request so its results cannot also be appended.
                loadDisposable.disposeSafely()
                // A failed load appends an empty list, which still hides progress and clears the
                // flag.
                loadDisposable =
                    interactor.loadCategoryItems(it)
                        .observeOn(schedulersProvider.mainScheduler)
                        .subscribe(
                            { list -> addToEnd(list) },
                            { _ -> addToEnd(listOf()) }
                        )
            } ?: run {
                // Without a menu item nothing is requested and the flag is cleared again.
                loading = false
            }
        }
    }

    override fun loadPreviousPage() {
    }

    override fun resetPagination() {
        // Saves the category through the interactor and clears the flag; an in-flight request is
        // not disposed.
        menuItem?.let {
            interactor.persistCategory(it)
        }
        loading = false
    }

    private var loading = false
    private var menuItem: CatalogMenuItem? = null
    private var adapter: SimpleAdapter<CatalogProgramItem>? = null
    private var loadDisposable: Disposable? = null;

    private val dataObserver: RecyclerView.AdapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            // Each change schedules its own check, so several quick changes trigger several
            // checks.
            Handler().postDelayed({ checkLoadNextVertical() }, 500)
        }
    }

    fun setMenuItem(value: CatalogMenuItem?) {
        // Disposing here keeps the previous category's results out of the new one.
        loadDisposable.disposeSafely()
        loading = false
        menuItem = value
    }

    fun setAdapter(value: SimpleAdapter<CatalogProgramItem>?) {
        loading = false
        // Moves the change observer from the old adapter to the new one, so only the current
        // adapter triggers checks.
        adapter?.unregisterAdapterDataObserver(dataObserver)
        value?.registerAdapterDataObserver(dataObserver)
        adapter = value
    }

    fun addToEnd(newData: List<CatalogProgramItem>) {
        adapter?.hideProgress()
        val list = trimToLimit(newData)
        adapter?.appendData(list)
        totalItemCount += list.size
        loading = false
    }

    // keeps at most limit items in total; the overflow is replaced by a "More" item
    private fun trimToLimit(items: List<CatalogProgramItem>): List<CatalogProgramItem> {
        // Example: limit 20, 15 items shown, 10 arriving: newSize is 6, six are taken, which
        // exceeds the 5 free slots, so the sixth becomes a More item for the current menu item.
        val limit = limit ?: return items
        val newSize = limit + 1 - totalItemCount
        val result = items.take(newSize).toMutableList()
        if (result.size > limit - totalItemCount) {
            result.removeAt(result.size - 1)
            result.add(CatalogProgramItem.More(menuItem!!))
        }
        return result
    }

}

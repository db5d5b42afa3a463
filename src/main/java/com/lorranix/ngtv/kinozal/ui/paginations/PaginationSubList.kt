/*
 * Loads sub-list pages into a SimpleAdapter as the user scrolls, and PaginationRecyclerView
 * decides when to call loadNextPage. Each request comes from the interactor and is observed on the
 * main scheduler. Its result, or an empty list on error, goes to addToEnd, which hides the
 * progress row, appends the data, clears the loading flag and checks again whether another page is
 * needed. The loading flag and the single disposable keep at most one request running at a time.
 */
package com.lorranix.ngtv.kinozal.ui.paginations

import androidx.recyclerview.widget.RecyclerView
import com.lorranix.common.SchedulerProvider
import com.lorranix.common.extensions.disposeSafely
import com.lorranix.ngtv.kinozal.data.service.KinozalInteractor
import com.lorranix.ngtv.kinozal.ui.adapters.SimpleAdapter
import com.lorranix.ngtv.widgets.multileveldrawer.recyclerview.PaginationRecyclerView
import io.reactivex.disposables.Disposable

class PaginationSubList(
  private val interactor: KinozalInteractor,
  private val schedulersProvider: SchedulerProvider
) : PaginationRecyclerView(3) {
  private var adapter: SimpleAdapter<Any>? = null

  private var loading = false
  private var disposable: Disposable? = null

  /**
   * A full data change on the adapter re-runs the next-page check, so replacing the data can start
   * another load.
   */
  private val dataObserver = object : RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
      checkLoadNextVertical()
    }
  }

  /**
   * The old adapter is unregistered first so its changes stop triggering loads here. Any request
   * still running for the old adapter is disposed and isLoading cleared so the new adapter can
   * start loading.
   */
  fun setAdapter(adapter: SimpleAdapter<Any>?) {
    disposable.disposeSafely()
    loading = false
    this.adapter?.unregisterAdapterDataObserver(dataObserver)
    adapter?.registerAdapterDataObserver(dataObserver)
    this.adapter = adapter
  }

  override val hasNoMoreNextItems: Boolean get() = interactor.isFilterActive()

  override val isPaginationEnabled: Boolean get() = true

  override val isPreviousPageLoading: Boolean get() = interactor.isSearchEnabled()

  override val isNextPageLoading: Boolean get() = interactor.isEndReached()

  override val isLoading: Boolean get() = loading

  override fun loadNextPage() {
    if (!loading) {
      adapter?.showProgress()
      loading = true
      disposable.disposeSafely()
      // Empty subscribe handlers keep errors from reaching RxJava's global error handler, because
      // doOnError already turns a failure into an empty page.
      disposable = interactor.loadNextSublist()
        .observeOn(schedulersProvider.mainScheduler)
        .doOnSuccess(::addToEnd)
        .doOnError { addToEnd(emptyList()) }
        .subscribe({}, {})
    }
  }

  override fun loadPreviousPage() {
  }

  override fun resetPagination() {
    loading = false
  }

  private fun addToEnd(newData: List<Any>) {
    adapter?.hideProgress()
    adapter?.appendData(newData)
    loading = false
    // The count grows by the page size, so 20 appended items raise it by 20, while an empty error
    // page leaves it unchanged before the follow-up check.
    totalItemCount += newData.size
    checkLoadNextVertical()
  }
}

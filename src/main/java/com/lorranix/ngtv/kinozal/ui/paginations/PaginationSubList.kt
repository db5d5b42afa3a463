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

  private var isLoading = false
  private var disposable: Disposable? = null

  /**
   * Any wholesale data change re-runs the check for whether the next page should load.
   */
  private val dataObserver = object : RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
      checkLoadNextVertical()
    }
  }

  /**
   * The old adapter is unregistered first so its changes stop triggering loads here. Clearing
   * isLoading lets the new adapter start loading even if a request for the old one is still
   * running.
   */
  fun setAdapter(adapter: SimpleAdapter<Any>?) {
    isLoading = false
    this.adapter?.unregisterAdapterDataObserver(dataObserver)
    adapter?.registerAdapterDataObserver(dataObserver)
    this.adapter = adapter
  }

  override fun hasNoMoreNextItems(): Boolean = interactor.isFilterActive

  override fun isPaginationEnabled(): Boolean = true

  override fun isPreviousPageLoading(): Boolean = interactor.isSearchEnabled

  override fun isNextPageLoading(): Boolean = interactor.isEndReached

  override fun isLoading(): Boolean = isLoading

  override fun loadNextPage() {
    // Only one request at a time; any earlier subscription is disposed before a new one starts.
    if (!isLoading) {
      adapter?.showProgress()
      isLoading = true
      disposable.disposeSafely()
      disposable = interactor.loadNextSublist()
        .observeOn(schedulersProvider.getMainScheduler())
        .doOnSuccess(::addToEnd)
        .doOnError { addToEnd(emptyList()) }
        .subscribe({}, {})
    }
  }

  override fun loadPreviousPage() {
  }

  override fun resetPagination() {
    isLoading = false
  }

  /**
   * Runs on the main scheduler. The count grows by the appended size, then the check runs again.
   */
  private fun addToEnd(newData: List<Any>) {
    adapter?.hideProgress()
    adapter?.appendData(newData)
    isLoading = false
    totalItemCount += newData.size
    checkLoadNextVertical()
  }
}

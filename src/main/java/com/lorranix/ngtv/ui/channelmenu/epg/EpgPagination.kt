/*
 * Pages EPG items into an adapter in both directions by asking the interactor for day ranges, and
 * pushes each result into both the adapter and the optional program bundle. The base list calls
 * loadNextPage or loadPreviousPage. Each one sets the adapter's progress flag at once, so
 * isLoading reads true, and then posts the real load. That load adds a progress row, requests a
 * range, and on success swaps the row for the data. nextPage and prevPage are the shared cursors.
 * They move on whether the request succeeds or fails, and resetPagination restores their starting
 * values and drops the bundle.
 */
package com.lorranix.ngtv.ui.channelmenu.epg

import android.os.Handler
import com.lorranix.common.SchedulerProvider
import com.lorranix.ngtv.ui.channelmenu.ChannelMenuInteractor
import com.lorranix.ngtv.ui.channelmenu.ListProgramBundle
import com.lorranix.ngtv.ui.channelmenu.epg.mapper.EpgListItem
import com.lorranix.ngtv.widgets.multileveldrawer.recyclerview.PaginationRecyclerView

class EpgPagination(
    private val adapter: EpgAdapter,
    private val interactor: ChannelMenuInteractor,
    private val schedulers: SchedulerProvider
) : PaginationRecyclerView(10) {

    private var nextPage = 2
    private var prevPage = -8

    private var programBundle: ListProgramBundle? = null

    fun setProgramBundle(programBundle: ListProgramBundle?) {
        this.programBundle = programBundle
    }

    fun setNextPage(nextPage: Int) {
        this.nextPage = nextPage
    }

    fun setPrevPage(prevPage: Int) {
        this.prevPage = prevPage
    }

    override val hasNoMoreNextItems: Boolean get() {
        return false
    }

    override val isPaginationEnabled: Boolean get() {
        return true
    }

    override val isPreviousPageLoading: Boolean get() {
        return prevPage < getStorageDays()
    }

    override val isNextPageLoading: Boolean get() {
        // With the default of 7 forward days, the pages run 2–3, 4–5 and 6–7, after which nextPage
        // is 8 and this reads true.
        return nextPage > getForwardDays()
    }

    override val isLoading: Boolean get() {
        return adapter.progressShown
    }

    override fun loadNextPage() {
        adapter.progressShown = true
        // Handler() binds to the calling thread's looper, so the load runs on a later message,
        // after the progress flag is already set.
        Handler().post { loadNextPage(this) }
    }

    override fun loadPreviousPage() {
        adapter.progressShown = true
        Handler().post { loadPrevPage(this) }
    }

    override fun resetPagination() {
        nextPage = 2
        prevPage = -8
        programBundle = null
    }

    private fun addToEnd(newData: List<EpgListItem>) {
        adapter.removeProgressFromEnd()
        programBundle?.appendItems(newData)
        adapter.addDataToEnd(newData)
    }

    private fun addToStart(newData: List<EpgListItem>) {
        adapter.removeProgressFromStart()
        programBundle?.prependItems(newData)
        adapter.addDataToStart(newData)
    }

    private fun getForwardDays(): Int {
        return interactor.epgChannel?.forwardTimeDay ?: 7
    }

    private fun getStorageDays(): Int {
        return interactor.epgChannel?.storageTimeDay ?: -7
    }

    private fun loadNextPage(pagination: EpgPagination) {
        pagination.adapter.addProgressToEnd()
        // Requests at most two days and never past the forward limit. pageTo plus one becomes the
        // new cursor on error too, so a failed range is not asked for again.
        val pageTo = minOf(pagination.nextPage.plus(1), pagination.getForwardDays())
        pagination.interactor.loadEpgItems(pagination.nextPage, pageTo)
            .subscribeOn(pagination.schedulers.mainScheduler)
            .observeOn(pagination.schedulers.ioScheduler)
            .doOnSuccess { pagination.setNextPage(pageTo.plus(1)) }
            .doOnError { pagination.setNextPage(pageTo.plus(1)) }
            .subscribe(
                pagination::addToEnd,
                { pagination.adapter.removeProgressFromEnd() }
            )
    }

    // Loads everything from the storage limit up to prevPage in one request
    private fun loadPrevPage(pagination: EpgPagination) {
        pagination.adapter.addProgressToStart()
        pagination.interactor.loadEpgItems(pagination.getStorageDays(), pagination.prevPage)
            .subscribeOn(pagination.schedulers.mainScheduler)
            .observeOn(pagination.schedulers.ioScheduler)
            .doOnSuccess { pagination.setPrevPage(pagination.getStorageDays().minus(1)) }
            .doOnError { pagination.setPrevPage(pagination.getStorageDays().minus(1)) }
            .subscribe(
                pagination::addToStart,
                { pagination.adapter.removeProgressFromStart() }
            )
    }

    companion object
}

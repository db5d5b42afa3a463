/*
 * Drives endless downward loading of programs into a ProgramsAdapter. loadNextPage appends the
 * progress row, sets the loading flag and posts fetchNextPage to the current looper. loadPrograms
 * then runs on the io scheduler and its results come back on the main scheduler, where addToEnd
 * swaps the progress row for the new items, adds to totalItemCount and checks whether another page
 * is needed. Previous-page loading does nothing, and adapter, schedulerProvider and interactor are
 * lateinit, so all three must be set before any load.
 */
package com.lorranix.ngtv.mediateka.ui.programs

import android.os.Handler
import com.lorranix.common.SchedulerProvider
import com.lorranix.ngtv.mediateka.MediatekaContract
import com.lorranix.ngtv.mediateka.data.model.MediatekaProgram
import com.lorranix.ngtv.widgets.multileveldrawer.recyclerview.PaginationRecyclerView

class ProgramsPagination protected constructor() : PaginationRecyclerView(0) {
    private lateinit var adapter: ProgramsAdapter
    private lateinit var schedulerProvider: SchedulerProvider
    private var loading: Boolean = false

    override val isPaginationEnabled = true

    override val hasNoMoreNextItems: Boolean get() {
        return interactor.isLoading()
    }

    override val isPreviousPageLoading: Boolean get() {
        return interactor.getProgramsHolder().isGenreLoaded(interactor.getCurrentGenre())
    }

    override val isNextPageLoading: Boolean get() {
        return interactor.getProgramsHolder().isGenreLoaded(interactor.getCurrentGenre())
    }

    override val isLoading: Boolean get() {
        return loading
    }

    override fun loadNextPage() {
        adapter.addProgressItem()
        loading = true
        Handler().post {
            fetchNextPage()
        }
    }

    override fun loadPreviousPage() {}

    /**
     * Clears the interactor's cached programs and the loading flag; the adapter's rows are left
     * unchanged.
     */
    override fun resetPagination() {
        interactor.getProgramsHolder().reset()
        loading = false
    }

    private fun addToEnd(newData: List<MediatekaProgram>) {
        adapter.removeProgressItem()
        adapter.appendItems(newData)
        loading = false
        totalItemCount += newData.size
        checkLoadNextVertical()
    }

    private lateinit var interactor: MediatekaContract.MediatekaInteractor

    private fun fetchNextPage() {
        interactor
                .loadPrograms(triggerItemLeft)
                .observeOn(schedulerProvider.mainScheduler)
                .subscribeOn(schedulerProvider.ioScheduler)
                .subscribe({ addToEnd(it) }, {
                    // On error the progress row is dropped and loading ends; nothing is appended.
                    adapter.removeProgressItem()
                    loading = false
                })
    }
}

/*
 * Drives the catalog search view. On attach it fills the query with the interactor's search hint.
 * Searches return a Single that also pushes results or errors to the attached view. Clicks and
 * submitted queries go to an optional ActionsListener, which closes the search or navigates, and
 * every call tolerates a missing view or listener.
 */
package com.lorranix.ngtv.catalog.share.presenters

import androidx.navigation.NavDirections
import com.lorranix.common.SchedulerProvider
import com.lorranix.ngtv.catalog.data.CatalogInteractor
import com.lorranix.ngtv.catalog.data.CatalogProgramItem
import com.lorranix.ngtv.catalog.data.SearchResult
import com.lorranix.ngtv.catalog.fragments.ProgramsCatalogFragmentDirections
import com.lorranix.ngtv.catalog.views.SearchCatalogView
import io.reactivex.Single

class CatalogSearchProgramPresenter(private val catalogInteractor: CatalogInteractor, private val schedulerProvider: SchedulerProvider) : Presenter<SearchCatalogView>() {

    private var listener: ActionsListener? = null

    override fun attachView(view: SearchCatalogView) {
        super.attachView(view)
        view.setQuery(catalogInteractor.getSearchHint())
    }

    fun onProgramClick(item: CatalogProgramItem) {
        catalogInteractor.currentProgram = item
        catalogInteractor.cacheProgram(item)
        // The chosen item is stored and cached in the interactor first, and the directions carry
        // only its hash code.
        listener?.navigate(ProgramsCatalogFragmentDirections.actionProgramsToDetail(item.hashCode()))
    }

    fun closeSearch() {
        if (listener != null) {
            listener!!.onClose()
        }
    }

    /**
     * Shows at most four programs and a flag for whether more exist: seven results give the first
     * four and true, while null programs give null and false. Errors go to setError and are turned
     * into an empty SearchResult, so the returned Single never fails.
     */
    fun searchPrograms(query: String?): Single<SearchResult> {
        return catalogInteractor.search(query)
                .subscribeOn(schedulerProvider.mainScheduler)
                .doOnSubscribe { view?.showLoadingDeferred() }
                .observeOn(schedulerProvider.ioScheduler)
                .doOnSuccess { result -> view?.showResults(result.programs?.take(4), (result.programs?.size ?: 0) > 4) }
                .doOnError { view?.setError(it.localizedMessage ?: it.toString()) }
                .onErrorReturnItem(SearchResult())
    }

    fun submitQuery(searchQuery: String) {
        listener?.onClose()
        catalogInteractor.onSearchQueryChanged(searchQuery)
    }

    fun setListener(listener: ActionsListener?) {
        this.listener = listener
    }

    interface ActionsListener {
        fun onClose()
        fun navigate(navDirections: NavDirections)
    }
}

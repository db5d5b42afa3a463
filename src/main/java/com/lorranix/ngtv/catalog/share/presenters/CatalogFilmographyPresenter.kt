/*
 * Presents one person's filmography: loadFilmography clears the view, shows progress and
 * subscribes to interactor.loadPerson, sending the result to the view or to an error dialog. The
 * dialog's retry reruns the load for the same person, and cancel runs cancelLoading, which drops
 * the request and tells the listener to close. Navigation leaves through ActionsListener, so its
 * callbacks do nothing until setActionsListener is called.
 */
package com.lorranix.ngtv.catalog.share.presenters

import androidx.navigation.NavDirections
import com.lorranix.common.android.ResourceProvider
import com.lorranix.common.extensions.disposeSafely
import com.lorranix.ngtv.R
import com.lorranix.ngtv.catalog.data.CatalogFilmographyItem
import com.lorranix.ngtv.catalog.data.CatalogInteractor
import com.lorranix.ngtv.catalog.data.CatalogProgramItem
import com.lorranix.ngtv.catalog.fragments.FilmographyCatalogFragmentDirections
import com.lorranix.ngtv.catalog.views.FilmographyCatalogView
import com.lorranix.ngtv.mediateka.MediatekaContract
import io.reactivex.disposables.Disposable

class CatalogFilmographyPresenter(
        private val interactor: CatalogInteractor,
        private val errorDialogManager: MediatekaContract.DialogManager,
        private val resourceProvider: ResourceProvider
) : Presenter<FilmographyCatalogView>() {
    /**
     * Holds only the latest load; a new load or cancelLoading disposes it.
     */
    private var subscription: Disposable? = null
    private var listener: ActionsListener? = null

    private fun handleError(error: Throwable, personId: Int) {
        // The retry lambda captures personId, so retrying reloads the same person.
        errorDialogManager.showDialogError(error,
                resourceProvider.getString(R.string.retry) to { loadFilmography(personId) },
                resourceProvider.getString(R.string.cancel) to { cancelLoading() })
    }

    private fun handleSuccess(item: CatalogFilmographyItem) {
        view?.setData(item)
    }

    fun navigateBack() {
        listener?.onBack()
    }

    fun cancelLoading() {
        subscription.disposeSafely()
        listener?.onClose()
        view?.clearContent()
    }

    fun openProgram(programItem: CatalogProgramItem) {
        // The program is cached first, and the detail destination receives only
        // programItem.hashCode() as its argument.
        interactor.cacheProgram(programItem)
        listener?.navigate(FilmographyCatalogFragmentDirections.actionFilmographyToDetail(programItem.hashCode()))
    }

    fun setActionsListener(listener: ActionsListener?) {
        this.listener = listener
    }

    fun loadFilmography(personId: Int) {
        view?.clearContent()
        view?.showProgress()
        // Disposing the earlier request keeps an older response from overwriting the newer one.
        subscription?.disposeSafely()
        subscription = interactor
                .loadPerson(personId)
                .subscribe(
                        { handleSuccess(it) },
                        { handleError(it, personId) }
                )
    }

    interface ActionsListener {
        fun navigate(directions: NavDirections)
        fun onClose()
        fun onBack()
    }
}

/*
 * Drives the catalog's left menu: updateMenu loads categories from the interactor, shows them and
 * stores any failure, while bindView follows the interactor's category changes to keep the
 * selected item in step. A failed load raises a delayed dialog whose buttons rerun updateMenu or
 * call the listener's onRetry. The listener also hears when a category is picked, when the menu is
 * refreshed and when a stored error is cleared by a later success. Delayed work runs through
 * view.postDelayed, so it needs an attached view.
 */
package com.lorranix.ngtv.catalog.share.presenters

import android.view.View
import com.lorranix.common.SchedulerProvider
import com.lorranix.common.android.ResourceProvider
import com.lorranix.common.extensions.disposeSafely
import com.lorranix.ngtv.R
import com.lorranix.ngtv.catalog.data.CatalogInteractor
import com.lorranix.ngtv.catalog.data.CatalogMenuItem
import com.lorranix.ngtv.catalog.views.LeftMenuCatalogView
import com.lorranix.ngtv.mediateka.MediatekaContract
import io.reactivex.disposables.Disposable

class CatalogMenuPresenter(
        private val catalogInteractor: CatalogInteractor,
        private val schedulerProvider: SchedulerProvider,
        private val dialogManager: MediatekaContract.DialogManager,
        private val resourceProvider: ResourceProvider
) : Presenter<LeftMenuCatalogView>() {
    private var loadSubscription: Disposable? = null
    private var bindSubscription: Disposable? = null
    private var listener: ActionsListener? = null

    // Notifies the listener once a previous load error has been cleared.
    var error: Throwable? = null
        private set(value) {
            // Fires only on a change from non-null to null: a failed load followed by a success
            // calls onLoadError once, and a second success calls nothing more.
            if (field != null && value == null) {
                listener?.onLoadError()
            }
            field = value
        }

    private fun handleErrorLoadGenres(throwable: Throwable) {
        error = throwable
        view?.hideLoading()
        // The dialog waits 1000 ms, and with no view attached no dialog is shown.
        view?.postDelayed({
            dialogManager.showDialogError(throwable, resourceProvider.getString(R.string.retry) to { updateMenu() },
                    resourceProvider.getString(R.string.cancel) to { retryLoad() })
        }, 1000)
    }

    private fun showGenres(genres: List<CatalogMenuItem>) {
        error = null
        view?.hideLoading()
        view?.setData(genres)
    }

    private fun onChangeCategory(catalogMenuItem: CatalogMenuItem) {
        setSelectedItem(catalogMenuItem)
        hideLoading()
    }

    fun refreshMenu() {
        hideLoading()
        listener?.onMenuRefreshed()
    }

    fun setActionsListener(listener: ActionsListener?) {
        this.listener = listener
    }

    fun setData(data: List<CatalogMenuItem>) {
        view?.setData(data)
    }

    fun setSelectedItem(selected: CatalogMenuItem?) {
        view?.setSelected(selected)
    }

    fun showContent() {
        view?.collapse()
        view?.resetScrollPosition()
    }

    fun hideLoading() {
        view?.expand()
    }

    fun updateMenu(successLoad: (() -> Unit)? = null) {
        view?.visibility = View.VISIBLE
        loadSubscription?.disposeSafely()
        loadSubscription = catalogInteractor
                .loadCategories()
                .subscribeOn(schedulerProvider.mainScheduler)
                .observeOn(schedulerProvider.ioScheduler)
                .doOnSubscribe {
                    view?.showLoading()
                }
                .doOnSuccess {
                    showGenres(it)
                }
                .doOnError {
                    handleErrorLoadGenres(it)
                }
                .doOnSuccess {
                    setData(it)
                }
                .doOnSuccess {
                    successLoad?.invoke()
                }
                .subscribe({
                }, {
                })
    }

    fun bindView(view: LeftMenuCatalogView) {
        super.attachView(view)
        // Disposing the old stream stops repeated bindView calls from stacking category observers.
        bindSubscription.disposeSafely()
        bindSubscription = catalogInteractor
                .categoryChanges
                .observeOn(schedulerProvider.ioScheduler)
                .subscribe {
                    onChangeCategory(it)
                }
    }

    fun retryLoad() {
        listener?.onRetry()
    }

    fun selectCategory(item: CatalogMenuItem) {
        onChangeCategory(item)
        catalogInteractor.reload()
        // The listener learns of the selection 200 ms after the view updates and the reload
        // starts; if no view is attached it is never told.
        view?.postDelayed({
            listener?.onCategorySelected(item)
        }, 200)
    }

    interface ActionsListener {
        fun onRetry()
        fun onCategorySelected(menuItem: CatalogMenuItem)
        fun onMenuRefreshed()
        fun onLoadError()
    }
}

/*
 * Presenter for the catalog's left menu: showMenu makes the view visible, loads genres through the
 * interactor and, on success, builds the full menu list with setData and then runs the caller's
 * callback. On error it hides progress, shows a dialog whose retry button calls showMenu again and
 * whose OK button calls actionCloseAll, and it also calls actionCloseAll itself. attachView must
 * run first so that item clicks reach innerActionListener, which forwards them to actionListener
 * and the interactor.
 */
package com.lorranix.ngtv.kinozal.ui.presenters

import android.view.View
import com.lorranix.common.SchedulerProvider
import com.lorranix.common.android.ResourceProvider
import com.lorranix.common.extensions.disposeSafely
import com.lorranix.ngtv.R
import com.lorranix.ngtv.catalog.data.CatalogMenuItem
import com.lorranix.ngtv.kinozal.FilmItem
import com.lorranix.ngtv.kinozal.data.service.KinozalInteractor
import com.lorranix.ngtv.kinozal.ui.viewholders.SimpleViewHolder
import com.lorranix.ngtv.kinozal.ui.views.KinozalLeftMenuView
import com.lorranix.ngtv.kinozal.ui.views.SimpleRecyclerView
import com.lorranix.ngtv.mediateka.MediatekaContract
import com.lorranix.ngtv.ui.channelmenu.ChannelMenuInteractor
import io.reactivex.disposables.Disposable

class KinozalLeftMenuPresenter(
    val interactor: KinozalInteractor,
    private val schedulerProvider: SchedulerProvider,
    val errorDialogManager: MediatekaContract.DialogManager,
    val resourceProvider: ResourceProvider,
    private val channelsInteractor: ChannelMenuInteractor
) : Presenter<KinozalLeftMenuView>() {

    var view: KinozalLeftMenuView? = null
    var actionListener: SimpleRecyclerView.ActionListener<CatalogMenuItem>? = null
    private var menuDisposable: Disposable? = null
    /**
     * Defaults to a no-op, so the error paths can call it before any owner assigns it.
     */
    var actionCloseAll: () -> Unit = {}

    private val innerActionListener = object : SimpleRecyclerView.ActionListener<CatalogMenuItem> {
        // The external listener runs before the interactor is notified.
        override fun onItemAction(viewHolder: SimpleViewHolder<CatalogMenuItem>, t: CatalogMenuItem) {
            actionListener?.onItemAction(viewHolder, t)
            interactor.notifyListeners(t)
        }
    }

    /**
     * Only resets the view and leaves any genre load running.
     */
    fun hideView(){
        view?.reset()
    }

    /**
     * With genres [G1, G2] and a FilmItem active, the list becomes ResumeWatching, BackToTV,
     * Favorite, WatchedMe, Divider, AllSublist, G1, G2.
     */
    fun setData(data: List<CatalogMenuItem>) {
        val newData = data.toMutableList()
        // Fixed entries are inserted at the head, so they end up in reverse order of the calls
        newData.add(0, CatalogMenuItem.AllSublist)
        newData.add(0, CatalogMenuItem.Divider)
        newData.add(0, CatalogMenuItem.WatchedMe)
        newData.add(0, CatalogMenuItem.Favorite)
        newData.add(0, CatalogMenuItem.BackToTV)
        val activeChannel = channelsInteractor.getActiveChannel()
        if(activeChannel is FilmItem)
            // Added last so that it comes first, and only when the active channel is a FilmItem.
            newData.add(0, CatalogMenuItem.ResumeWatching)
        view?.setData(newData)

    }

    /**
     * Notifies the interactor just as a click does, but does not call actionListener.
     */
    fun selectItem(item: CatalogMenuItem) {
        interactor.notifyListeners(item)
        view?.setSelected(item)
    }

    fun showMenu(successLoad: (() -> Unit)?) {
        view?.setVisibility(View.VISIBLE)

        // Releases the previous load, so that retries or repeated calls do not leave two loads
        // running.
        menuDisposable.disposeSafely()

        menuDisposable = interactor.loadGenres()
            .observeOn(schedulerProvider.ioScheduler)
            .subscribeOn(schedulerProvider.mainScheduler)
            .doOnSubscribe {
                view?.showProgress()
            }
            .doOnSuccess {
                view?.hideProgress()
            }
            .doOnError {
                view?.hideProgress()
            }
            .doOnError { error ->
                errorDialogManager.showDialogError(
                    error,
                    Pair(resourceProvider.getString(R.string.button_retry)) { showMenu(successLoad) },
                    Pair(resourceProvider.getString(R.string.button_ok)) { actionCloseAll() }
                )
            }
            .doOnError {
                // Runs on every error, whichever dialog button is later pressed.
                actionCloseAll()
            }
            .doOnSuccess {
                setData(it)
            }
            .doOnSuccess {
                // Runs only after setData has passed the list to the view.
                successLoad?.invoke()
            }
            .subscribe(
                {},
                {}
            )
    }

    override fun attachView(v: KinozalLeftMenuView?) {
        view = v
        // The view reports item actions to the inner listener, not directly to actionListener.
        v?.setActionListener(innerActionListener)
    }
}

/*
 * Loads a person's filmography and pushes it into the FilmographyView given to attachView, which
 * must be attached before show for anything to appear. show moves the view to a progress state on
 * subscription and to content on success, and a failure opens a retry/cancel dialog. notifyHidden
 * at load start is paired with notifyShown in close.
 */
package com.lorranix.ngtv.kinozal.ui.presenters

import android.annotation.SuppressLint
import com.lorranix.common.SchedulerProvider
import com.lorranix.common.android.ResourceProvider
import com.lorranix.ngtv.kinozal.data.model.Person
import com.lorranix.ngtv.kinozal.data.model.VideoItem
import com.lorranix.ngtv.kinozal.data.service.KinozalInteractor
import com.lorranix.ngtv.kinozal.ui.viewholders.SimpleViewHolder
import com.lorranix.ngtv.kinozal.ui.views.FilmographyView
import com.lorranix.ngtv.kinozal.ui.views.SimpleRecyclerView
import com.lorranix.ngtv.mediateka.MediatekaContract
import com.lorranix.ngtv.R

class KinozalFilmographyPresenter constructor(private val interactor: KinozalInteractor,
                                              private val schedulerProvider: SchedulerProvider,
                                              errorDialogManager: MediatekaContract.DialogManager,
                                              val resourceProvider: ResourceProvider) : Presenter<FilmographyView>() {
    val dialogManager = errorDialogManager
    var view: FilmographyView? = null
    /**
     * close runs first, so the filmography is cleared and hidden before the outer listener gets
     * the item; with no outer listener set, choosing an item only closes the view.
     */
    private val innerActionListener = object : SimpleRecyclerView.ActionListener<VideoItem> {
        override fun onItemAction(viewHolder: SimpleViewHolder<VideoItem>, item: VideoItem) {
            close()
            actionListener?.onItemAction(viewHolder, item)
        }
    }
    var actionListener: SimpleRecyclerView.ActionListener<VideoItem>? = null

    @SuppressLint("CheckResult")
    fun show(person: Person) {
        // person.id must be non-null or this throws before anything subscribes. Failures are
        // handled in doOnError; the empty error consumer in subscribe keeps RxJava from treating
        // them as unhandled.
        interactor.repository
                .loader
                .personInfo(person.id!!)
                .subscribeOn(schedulerProvider.mainScheduler)
                .observeOn(schedulerProvider.ioScheduler)
                .doOnSubscribe {
                    notifyHidden()
                    view?.show()
                    view?.showProgress()
                }
                .doOnSuccess {
                    view?.showContent()
                    view?.setData(it)
                }
                .doOnError {
                    // Retry calls show again with the same person, restarting from the progress
                    // state; cancel closes the view.
                    dialogManager.showDialogError(it,
                            resourceProvider.getString(R.string.retry) to { show(person) },
                            resourceProvider.getString(R.string.cancel) to { close() } )
                }
                .subscribe(
                        { },
                        { }
                )

    }

    fun close() {
        view?.clear()
        view?.hide()
        notifyShown()
    }

    override fun attachView(v: FilmographyView?) {
        view = v
        view?.setActionListener(innerActionListener)
    }

}

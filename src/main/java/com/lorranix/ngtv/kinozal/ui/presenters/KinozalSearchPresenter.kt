/*
 * Runs the search overlay. show() first tells observers the content is hidden, then shows the
 * view. A submitted query is lowercased and trimmed, for example " Matrix " becomes "matrix", then
 * passed to the listener. Afterwards the view hides and observers are told the content is shown
 * again.
 */
package com.lorranix.ngtv.kinozal.ui.presenters

import com.lorranix.common.SchedulerProvider
import com.lorranix.ngtv.kinozal.data.service.KinozalInteractor
import com.lorranix.ngtv.kinozal.ui.views.KinozalSearchView

class KinozalSearchPresenter(
    private val interactor: KinozalInteractor,
    private val schedulerProvider: SchedulerProvider
) : Presenter<KinozalSearchView>() {

    var view: KinozalSearchView? = null
    private var onSearchQueryListener: (String) -> Unit = { query -> }

    fun onDetach() {
    }

    fun resetSearchView() {
        view?.hide()
        view?.onSearchClosed()
        notifyShown()
    }

    fun submitQuery(query: String) {
        onSearchQueryListener(query.toLowerCase().trim())
        resetSearchView()
    }

    fun setQueryListener(listener: (String) -> Unit) {
        onSearchQueryListener = listener
    }

    override fun attachView(view: KinozalSearchView?) {
        this.view = view
    }

    fun show() {
        notifyHidden()
        view?.show()
    }
}

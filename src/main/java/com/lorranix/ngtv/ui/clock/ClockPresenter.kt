/*
 * Forwards open, close and isOpen to the attached clock view, and isOpen reports false while no
 * view is attached. When a view attaches, the presenter registers on it and relays each of its
 * state changes to the listener set on the presenter.
 */
package com.lorranix.ngtv.ui.clock

import com.lorranix.ngtv.mvp.view.Openable

class ClockPresenter : ClockContract.Presenter() {

    private var stateListener: Openable.OnStateChangedListener? = null

    override fun open() {
        view?.open()
    }

    override fun close() {
        view?.close()
    }

    override fun isOpen(): Boolean {
        return view?.isOpen() ?: false
    }

    override fun setOnStageChangedListener(onStateChangedListener: Openable.OnStateChangedListener?) {
        stateListener = onStateChangedListener
    }


    override fun onViewAttached(view: ClockContract.View) {
        view.setOnStageChangedListener(object : Openable.OnStateChangedListener {
            override fun onStateChanged(opened: Boolean) {
                stateListener?.onStateChanged(opened)
            }
        })
    }

    /**
     * The view's listener is cleared before detaching, so the detached view no longer relays
     * changes.
     */
    override fun unbindView() {
        view?.setOnStageChangedListener(null)
        attachView(null)
    }
}

/*
 * Base presenter holding one nullable view reference, set by attachView and cleared by detachView,
 * so subclasses reach the view through safe calls.
 */
package com.lorranix.ngtv.catalog.share.presenters

open class Presenter<T> : ViewHelper.Observable {

    private val observers: MutableList<ViewHelper.Observer> = ArrayList()
    var view: T? = null
        private set

    open fun attachView(view: T) {
        this.view = view
    }

    open fun detachView() {
        view = null
    }
}

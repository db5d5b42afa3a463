/*
 * Base presenter that keeps observers and broadcasts shown (onChanged) and hidden (onCleared)
 * events to them in the order they were added. Both attach and detach go through attachView, with
 * detach passing null.
 */
package com.lorranix.ngtv.kinozal.ui.presenters

import com.lorranix.ngtv.kinozal.ui.views.ViewHelper

abstract class Presenter<V> : ViewHelper.Observable {

    /**
     * No duplicate check; an observer added twice is notified twice.
     */
    private val observers = mutableListOf<ViewHelper.Observer>()

    override fun addObserver(observer: ViewHelper.Observer) {
        observers.add(observer)
    }

    open fun attach(v: V?) {
        attachView(v)
    }

    open fun detach(v: V?) {
        attachView(null)
    }

    abstract fun attachView(v: V?)

    open fun notifyShown() {
        observers.forEach { it.onChanged() }
    }

    open fun notifyHidden() {
        observers.forEach { it.onCleared() }
    }

}

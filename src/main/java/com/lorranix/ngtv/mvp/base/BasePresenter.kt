/*
 * Gives presenters a nullable view, a lazily built CompositeDisposable and lifecycle tracking.
 * bindView stores the view, adds this presenter as an observer of the view's lifecycle owner, then
 * calls onViewAttached. On ON_DESTROY the presenter removes itself from that owner's lifecycle.
 */
package com.lorranix.ngtv.mvp.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BasePresenter<V : BaseView> : IPresenter<V>, LifecycleObserver {
    protected var view: V? = null
    /**
     * Created by the first addDisposable and set back to null by clearDisposables, so a later add
     * starts a new composite.
     */
    private var disposables: CompositeDisposable? = null

    private val className = javaClass.simpleName

    abstract fun onViewAttached(view: V)

    open fun bindView(view: V) {
        log("bindView=${view.hashCode()}")
        this.attachView(view)
        this.onViewAttached(view)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(owner: LifecycleOwner) {
        log("onDestroy")
        owner.lifecycle.removeObserver(this)
    }

    protected fun log(msg: String) {
    }

    protected fun getClassName(): String {
        return className
    }

    init {
        log("init()")
    }

    open fun registerLifecycleObserver() {
        // Does nothing while view is null, for example before bindView.
        view?.lifecycleOwner?.lifecycle?.addObserver(this)
    }

    protected fun attachView(value: V?) {
        view = value
        registerLifecycleObserver()
    }

    protected fun clearDisposables() {
        log("unDispose")
        disposables?.clear()
        disposables = null
    }

    protected fun addDisposable(disposable: Disposable) {
        if (disposables == null) {
            disposables = CompositeDisposable()
        }
        disposables?.add(disposable)
    }
}

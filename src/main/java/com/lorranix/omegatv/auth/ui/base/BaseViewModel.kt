/*
 * Base view model that holds Rx subscriptions until it is cleared. It publishes navigation
 * commands through a single-delivery LiveData for BaseFragment to carry out.
 */
package com.lorranix.omegatv.auth.ui.base

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import timber.log.Timber

abstract class BaseViewModel: ViewModel() {
    private val disposables = CompositeDisposable()
    val navigationEvents = SingleLiveEvent<NavigationCommand>()

    protected fun navigate(navigationCommand: NavigationCommand) {
        // Posting allows calls from any thread. Commands posted twice before the main thread runs
        // collapse to the last one.
        navigationEvents.postValue(navigationCommand)
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    private var disposable: Disposable? = null

    protected fun setDisposable(disposable: Disposable?) {
        this.disposable = disposable
    }

    protected fun Disposable.addDisposable() {
        disposables.add(this)
    }

    fun logInfo(msg: String) {
        Timber.tag(this::class.java.simpleName).d(msg)
    }

    fun logWarning(msg: String) {
        Timber.tag(this::class.java.simpleName).w(msg)
    }
}

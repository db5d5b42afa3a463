/*
 * Logs the user out by running the log-out use case and clearing the stored session once it
 * completes.
 */
package com.lorranix.ngtv.ui.homemenu.profile

import com.lorranix.common.SchedulerProvider
import com.lorranix.core.SessionManager
import com.lorranix.omegatv.auth.ui.base.BaseViewModel
import com.lorranix.omegatvb2c.domain.usecases.LogOutUseCase
import io.reactivex.rxkotlin.subscribeBy

class ProfileViewModel(
    private val logOutUseCase: LogOutUseCase,
    private val sessionManager: SessionManager,
    private val schedulerProvider: SchedulerProvider
) : BaseViewModel() {

    fun logOut() {
        // Results are observed on the IO scheduler. An error is ignored, so clearSession runs only
        // on completion and a failed log-out keeps the session.
        logOutUseCase.logOut().observeOn(schedulerProvider.ioScheduler)
            .subscribeBy(onError = { }, onComplete = {
                sessionManager.clearSession()
            }).addDisposable()
    }
}

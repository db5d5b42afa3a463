/*
 * Presenter for a settings screen that reads toggle states from the interactor, writes user
 * changes back to it, reports a network speed test with the device IP, and runs logout. Two
 * seconds after loadSettings, measureSpeed runs the speed test, asks IpUtil for the address and
 * posts both to the view on the main looper. onViewAttached subscribes one stream per setting,
 * each driving one check state on the view. All subscriptions share the inherited disposable
 * container, which onViewAttached and unbindView clear, so clearing it also cancels a speed-test
 * timer that has not yet fired.
 */
package com.lorranix.ngtv.ui.homemenu.settings

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.lorranix.common.SchedulerProvider
import com.lorranix.common.ui.AppStorage
import com.lorranix.core.SessionManager
import com.lorranix.ngtv.R
import com.lorranix.ngtv.mvp.navigation.ActivityRouter
import com.lorranix.omegatv.auth.ui.data.PreferencesHelper
import com.lorranix.omegatvb2c.data.api.response.error.ServerInternalError
import com.lorranix.omegatvb2c.domain.usecases.LogOutUseCase
import com.lorranix.omegatvb2c.domain.usecases.UnbindDeviceUseCase
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.rxkotlin.subscribeBy
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit

class SettingsPresenter(
    private val settingsInteractor: SettingsContract.SettingsInteractor,
    private val schedulerProvider: SchedulerProvider,
    private val activityRouter: ActivityRouter,
    private val sessionManager: SessionManager,
    private val preferencesHelper: PreferencesHelper,
    private val logOutUseCase: LogOutUseCase,
    private val unbindDeviceUseCase: UnbindDeviceUseCase,
    private val appStorage: AppStorage,
    private val ipUtil: IpUtil
) : SettingsContract.SettingsPresenter() {

    override fun loadSettings() {
        // RxJava runs the timer on its computation scheduler by default, so the blocking speed
        // test in measureSpeed runs off the main thread.
        val disposable = Completable.timer(2, TimeUnit.SECONDS).subscribe {
            measureSpeed()
        }
        addDisposable(disposable)
    }

    fun measureSpeed() {
        // The test URL comes from a string resource resolved through the context that IpUtil
        // exposes.
        val speedTask = SpeedUtil(ipUtil.context.getString(R.string.speed_test_url))
        // Blocks until the speed test task has finished
        val result: SpeedResult = speedTask.execute().get()

        // The callback captures the finished result, so speed and node always come from this one
        // test run; the address it receives may be null.
        ipUtil.getIpAddress(object : IPCallback {
            override fun onIpReceived(ipAddress: String?) {
                // "##.##" keeps at most two fraction digits and drops trailing zeros, so 3.14159
                // becomes "3.14" and 7.0 becomes "7".
                val speed = DecimalFormat("##.##").format(result.speed)
                postSpeedResult(speed, ipAddress, result.node)
            }
        })
    }

    override fun onViewAttached(view: SettingsContract.SettingsView) {
        // Dropping earlier subscriptions first means a second attach does not leave two
        // subscribers per setting writing to the view.
        clearDisposables()
        // Each of the following blocks follows the same pattern: subscribe to one setting stream,
        // cast its value to Boolean and push it into the matching view check state.
        val startAfterBootDisposable = settingsInteractor.observeStartAfterBootEnabled()
            .subscribeOn(schedulerProvider.mainScheduler)
            .observeOn(schedulerProvider.ioScheduler)
            .subscribe { view.setAutoStartChecked(it as Boolean) }
        addDisposable(startAfterBootDisposable)
        val grandmaModeDisposable = settingsInteractor.observeGrandmaMode()
            .subscribeOn(schedulerProvider.mainScheduler)
            .observeOn(schedulerProvider.ioScheduler)
            .subscribe { view.setSlowModeChecked(it as Boolean) }
        addDisposable(grandmaModeDisposable)
        val debugModeDisposable = settingsInteractor.observeDebugModeEnabled()
            .subscribeOn(schedulerProvider.mainScheduler)
            .observeOn(schedulerProvider.ioScheduler)
            .subscribe { view.setDebugModeChecked(it as Boolean) }
        addDisposable(debugModeDisposable)
        val fullScreenDisposable = settingsInteractor.observeFullScreenEnabled()
            .subscribeOn(schedulerProvider.mainScheduler)
            .observeOn(schedulerProvider.ioScheduler)
            .subscribe { view.setFullScreenChecked(it as Boolean) }
        addDisposable(fullScreenDisposable)
        val litePlayerDisposable = settingsInteractor.observeLitePlayerEnabled()
            .subscribeOn(schedulerProvider.mainScheduler)
            .observeOn(schedulerProvider.ioScheduler)
            .subscribe { view.setLitePlayerChecked(it as Boolean) }
        addDisposable(litePlayerDisposable)
        val showCurrentProgramDisposable = settingsInteractor.observeShowCurrentProgramEnabled()
            .subscribeOn(schedulerProvider.mainScheduler)
            .observeOn(schedulerProvider.ioScheduler)
            .subscribe { view.setCurrentProgramChecked(it as Boolean) }
        addDisposable(showCurrentProgramDisposable)
        val correctServerTimeDisposable = settingsInteractor.observeCorrectServerTime()
            .subscribeOn(schedulerProvider.mainScheduler)
            .observeOn(schedulerProvider.ioScheduler)
            .subscribe { view.setCorrectTimeChecked(it as Boolean) }
        addDisposable(correctServerTimeDisposable)
        val autoUpdateDisposable = settingsInteractor.observeAutoUpdate()
            .subscribeOn(schedulerProvider.mainScheduler)
            .observeOn(schedulerProvider.ioScheduler)
            .subscribe { view.setAgeChecked(it == 1) }
        // Unlike the other streams, this value is compared to 1: a value of 1 checks the box and
        // any other value clears it.
        addDisposable(autoUpdateDisposable)
        val debugLoggerPermittedDisposable = settingsInteractor.observeDebugLoggerPermitted()
            .subscribeOn(schedulerProvider.mainScheduler)
            .observeOn(schedulerProvider.ioScheduler)
            .subscribe { view.setSendReportsChecked(it as Boolean) }
        addDisposable(debugLoggerPermittedDisposable)
    }

    override fun onAgeChanged(is21: Boolean) {
        // The age toggle is stored through the auto-update setter, which is the same setting the
        // view reads back through setAgeChecked.
        settingsInteractor.setAutoUpdate(is21)
    }

    override fun onAutoStartChanged(isChecked: Boolean) {
        settingsInteractor.setStartAfterBootEnabled(isChecked)
    }

    override fun onCorrectTimeChanged(isChecked: Boolean) {
        settingsInteractor.setCorrectServerTime(isChecked)
    }

    override fun onSendReportsChanged(isChecked: Boolean) {
        settingsInteractor.setDebugLoggerPermitted(isChecked)
    }

    override fun onDebugModeChanged(isChecked: Boolean) {
        settingsInteractor.setDebugModeEnabled(isChecked)
    }

    override fun onFullScreenChanged(isChecked: Boolean) {
        settingsInteractor.setFullScreenEnabled(isChecked)
    }

    fun postSpeedResult(speed: String?, ipAddress: String?, host: String) {
        // A null speed drops the result, and the view is not updated.
        speed?.let {
            val handler = Handler(Looper.getMainLooper())
            // Posting to the main looper makes showNetworkInfo run on the main thread, whatever
            // thread the IP callback used.
            handler.post {
                view?.showNetworkInfo(speed, ipAddress, host)
            }
        }
    }

    override fun onSlowModeChanged(isChecked: Boolean) {
        settingsInteractor.setGrandmaMode(isChecked)
    }

    override fun onLitePlayerChanged(isChecked: Boolean) {
        settingsInteractor.setLitePlayerEnabled(isChecked)
    }

    override fun onResetRequested() {
        settingsInteractor.resetSettings()
    }

    override fun onCurrentProgramChanged(isChecked: Boolean) {
        settingsInteractor.setShowCurrentProgramEnabled(isChecked)
    }

    override fun onLogoutConfirmed() {
        // Clears the local account state after logout, then completes
        val logout = logOutUseCase.logOut().andThen(CompletableSource {
            // These steps reset the local B2C flag, the bound-to-account flag and the session, in
            // that order, and they run only after the server logout succeeds.
            appStorage.putBoolean(AppStorage.b2cModeSet, false)
            preferencesHelper.setWasBoundToAccount(false)
            sessionManager.clearSession()
            // Without this call the source never completes, so the chain would hang and openAuth
            // would never run.
            it.onComplete()
        })
        // A device signed in with no B2C account (B2B) has no account to unbind from, so it only logs out.
        val uniq = sessionManager.session?.userId
        // With no userId, or with no session, only the logout chain runs. Otherwise the device is
        // unbound first, and a failed unbind ends the chain in onError before any logout or local
        // clearing happens.
        val unbindCompletable = (if (uniq == null || !logOutUseCase.sessionManager.hasSession()) logout else unbindDeviceUseCase.unbindDeviceByUniq(uniq).andThen(logout))
            .observeOn(schedulerProvider.ioScheduler)

        addDisposable(
            unbindCompletable.subscribeBy(
                onComplete = { Handler(Looper.getMainLooper()).post { activityRouter.openAuth() } },
                onError = { throwable ->
                    if (throwable is ServerInternalError) {
                        view?.showError(throwable.messageError)
                    } else {
                        view?.showError(throwable.message)
                    }
                }
            )
        )
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unbindView() {
        log("unbindView")
        // Subscriptions are cleared before the view is released. A result already posted to the
        // main looper then finds a null view and is skipped.
        clearDisposables()
        view = null
    }
}

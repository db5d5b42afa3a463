/*
 * Backs the connected-devices screen: it loads the devices bound to the account, unbinds a device,
 * edits a device's comment and fetches an activation code. Each action reports through its own
 * LiveData stream. result moves from LOADING to SUCCESS or ERROR, messages carries short texts,
 * and updatedDevice, activationCode and errorMessage carry single values. Unbinding the device of
 * the current session also logs out and clears the session, and then loggedOut fires instead of a
 * reload. Errors from load and unbind pass through handleError, which turns only some recognised
 * failures into an ERROR result.
 */
package com.lorranix.ngtv.ui.homemenu.devices

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorranix.common.SchedulerProvider
import com.lorranix.common.android.ResourceProvider
import com.lorranix.core.SessionManager
import com.lorranix.ngtv.R
import com.lorranix.omegatv.auth.ui.base.BaseViewModel
import com.lorranix.omegatv.auth.ui.data.PreferencesHelper
import com.lorranix.omegatvb2c.data.api.response.error.ServerInternalError
import com.lorranix.omegatvb2c.domain.model.Device
import com.lorranix.omegatvb2c.domain.model.DeviceActivationCode
import com.lorranix.omegatvb2c.domain.model.DeviceComment
import com.lorranix.omegatvb2c.domain.model.setCurrentDevice
import com.lorranix.omegatvb2c.domain.usecases.GetDeviceActivationCode
import com.lorranix.omegatvb2c.domain.usecases.GetListConnectedDevicesUseCase
import com.lorranix.omegatvb2c.domain.usecases.GetSMSCode
import com.lorranix.omegatvb2c.domain.usecases.LogOutUseCase
import com.lorranix.omegatvb2c.domain.usecases.UnbindDeviceUseCase
import com.lorranix.omegatvb2c.domain.usecases.UpdateCommentForDeviceUseCase
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.net.UnknownHostException

@SuppressLint("CheckResult", "TimberArgCount")
class DevicesViewModel(
    private val schedulerProvider: SchedulerProvider,
    private val resourceProvider: ResourceProvider,
    private val getDeviceActivationCode: GetDeviceActivationCode,
    private val getSMSCode: GetSMSCode,
    private val getListConnectedDevicesUseCase: GetListConnectedDevicesUseCase,
    private val unbindDeviceUseCase: UnbindDeviceUseCase,
    private val updateCommentForDeviceUseCase: UpdateCommentForDeviceUseCase,
    private val logOutUseCase: LogOutUseCase,
    private val sessionManager: SessionManager,
    private val preferencesHelper: PreferencesHelper
) : BaseViewModel() {

    init {
        logInfo("init  DevicesViewModel [ $this ]")
    }

    private val messageData = MutableLiveData<String>()
    private val resultData = MutableLiveData<Result>()
    private val deviceUpdateData = MutableLiveData<Device?>()
    private val activationCodeData = MutableLiveData<String?>()
    private val errorData = MutableLiveData<String?>()

    val messages: LiveData<String> = messageData
    private val loggedOutData = MutableLiveData<Unit>()
    /** Set once this device is unbound: its session is gone, so the app signs in again. */
    val loggedOut: LiveData<Unit> = loggedOutData
    val result: LiveData<Result> = resultData
    val updatedDevice: LiveData<Device?> = deviceUpdateData

    /**
     * Both streams point to the same instances as their private backing fields, so a write through
     * either name reaches the same observers.
     */
    val activationCode: MutableLiveData<String?> = activationCodeData
    val errorMessage: MutableLiveData<String?> = errorData

    /**
     * Passes resource ids rather than resolved text, so the UI resolves them. A null retryAction
     * means the error screen offers no retry.
     */
    private fun showError(drawableError: Int, messageError: Int, retryAction: (() -> Unit)?) {
        resultData.value = Result(
            State.ERROR, ResultBundle
                .ErrorBundle(drawableError, messageError, retryAction)
        )
    }

    /**
     * A LOADING result has no bundle.
     */
    private fun showLoading() {
        resultData.value = Result(State.LOADING)
    }

    /**
     * sortedBy on the boolean key `!isCurrent` puts false before true, so the current device comes
     * first. The sort is stable, so [A, B(current), C] becomes [B, A, C]. Both `session!!` reads
     * throw if no session exists.
     */
    private fun dispatchSuccess(connectedDevices: GetListConnectedDevicesUseCase.ConnectedDevices) {
        val devices = connectedDevices.devices.setCurrentDevice(sessionManager.session!!.userId)
            .sortedBy { !it.isCurrent }
        resultData.value = Result(
            State.SUCCESS, ResultBundle.SuccessBundle(
                connectedDevices.current,
                connectedDevices.maxCount,
                sessionManager.session!!.userId,
                devices
            )
        )
    }

    /**
     * Only a ServerInternalError with status 4004, or an UnknownHostException, posts an ERROR
     * result. Any other throwable or status code leaves result unchanged, so after load it stays
     * at LOADING.
     */
    private fun handleError(throwable: Throwable, retryAction: (() -> Unit)?) {
        when (throwable) {
            is ServerInternalError -> {
                when (throwable.statusCode) {
                    4004 -> {
                        showError(
                            R.drawable.C, R.string.y0,
                            retryAction
                        )
                    }
                    else -> {
                    }
                }
            }

            is UnknownHostException -> {
                showError(R.drawable.D, R.string.C0, retryAction)
            }
            else -> {
            }
        }
    }


    /**
     * Work runs on the io scheduler. A success posts the code to activationCode, and a failure
     * posts text to errorMessage instead.
     */
    fun loadActivationCode() {
        getDeviceActivationCode.getActivationCode().subscribeOn(Schedulers.io())
            .observeOn(schedulerProvider.ioScheduler).subscribe(object :
                SingleObserver<DeviceActivationCode> {

                override fun onSuccess(t: DeviceActivationCode) {
                    activationCodeData.value = t.code
                    return
                }

                override fun onSubscribe(d: Disposable) {
                    return
                }

                override fun onError(e: Throwable) {
                    val error = (e as ServerInternalError)
                    // Status 1704 gets a resource string. Any other status gets "Error " followed
                    // by the server text, so "timeout" becomes "Error timeout".
                    when (error.statusCode) {
                        1704 -> {
                            errorData.value =
                                resourceProvider.getString(R.string.d)
                            return
                        }
                        else -> {
                            errorData.value = "Error " + error.messageError
                        }
                    }
                }

            })
    }


    /**
     * LOADING is posted first, so observers see it before the outcome. The retry action is
     * this::load, so a retry runs the whole flow again, LOADING included.
     */
    fun load() {
        showLoading()

        val source = getListConnectedDevicesUseCase.getConnectedDevices()
            .observeOn(schedulerProvider.ioScheduler)
        source
                .subscribeBy(
                    onError = {
                        logInfo("loadDevices: error ${it.message}")
                        handleError(it, this::load)
                        it.printStackTrace()
                    },
                    onSuccess = { this.dispatchSuccess(it) }
                ).addDisposable()
    }

    fun onUnbindClick(device: Device) {
        val session = sessionManager.session
        // Matching the device's uniq to the session userId means the device being unbound is this
        // one. Only then is logout chained, after which the bound flag is reset and the session
        // cleared. The Completable completes once both are done.
        val maybeLogOut = if (device.uniq == session?.userId) {
            // Completes once the session is cleared, so the app then signs in again.
            logOutUseCase.logOut().andThen(CompletableSource {
                preferencesHelper.setWasBoundToAccount(false)
                sessionManager.clearSession()
                it.onComplete()
            })
        } else {
            Completable.complete()
        }
        // andThen runs the logout only after the unbind completes, so a failed unbind never logs
        // out.
        val source = unbindDeviceUseCase.unbindDevice(device)
            .andThen(maybeLogOut)
            .observeOn(schedulerProvider.ioScheduler)

        // The null retry means unbind errors offer no retry. On success, a cleared session fires
        // loggedOut, otherwise the list reloads; in both cases a message is posted with the device
        // model.
        source
                .subscribeBy(
                    onError = {
                        logInfo("unbind: error ${it.message}")
                        handleError(it, null)
                        it.printStackTrace()
                    },
                    onComplete = {
                        if (sessionManager.session == null) loggedOutData.value = Unit else load()
                        messageData.value =
                            resourceProvider.getFormattedString(
                                R.string.m0,
                                device.model
                            )
                    }
                ).addDisposable()

    }

    /**
     * An unchanged comment skips the network call and echoes the same device back on
     * updatedDevice.
     */
    fun updateComment(device: Device, comment: String) {
        if (device.comment == comment) {
            deviceUpdateData.value = device
            return
        }

        updateCommentForDeviceUseCase.updateComment(device, comment)
            .observeOn(schedulerProvider.ioScheduler).subscribe(object :
                SingleObserver<DeviceComment> {
                override fun onSuccess(deviceComment: DeviceComment) {
                    // Only code 200 updates the device, with a copy carrying the new comment. Code
                    // 4057 posts a message from the auth module's strings, and any other code is
                    // only logged, so the UI sees nothing.
                    when (deviceComment.code) {
                        200 -> {
                            messageData.value =
                                resourceProvider.getString(R.string.X)
                            deviceUpdateData.value = device.copy(comment = comment)
                        }
                        4057 -> {
                            messageData.value =
                                resourceProvider.getString(com.lorranix.omegatv.auth.ui.R.string.y)
                            logInfo("updateComment: error ${deviceComment.msg}")
                        }
                        else -> {
                            logInfo("updateComment: error ${deviceComment.msg}")
                        }
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    return
                }

                override fun onError(e: Throwable) {
                    // This posts the throwable's own message, which can be null.
                    messageData.value = e.message
                    logInfo("updateComment: error ${e.message}")
                }

            })
    }

    /**
     * The phases of the device list shown on the result stream.
     */
    enum class State {
        LOADING, SUCCESS, ERROR
    }

    /**
     * The bundle is null for LOADING and is otherwise an ErrorBundle or a SuccessBundle.
     */
    data class Result(val currentState: State, val resultBundle: ResultBundle? = null)

    sealed class ResultBundle {

        data class ErrorBundle(
            val drawableError: Int, val messageError: Int, val retryAction: (() -> Unit)?
        ) : ResultBundle()

        /**
         * currentCountDevices and maxCountDevices come straight from the response. currentDeviceId
         * is the session userId, and listDevices already has the current device first.
         */
        data class SuccessBundle(
            val currentCountDevices: Int,
            val maxCountDevices: Int,
            val currentDeviceId: String,
            val listDevices: List<Device>
        ) : ResultBundle()
    }
}

package com.lorranix.omegatv.auth.ui.b2c.phoneinput

import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavDirections
import com.lorranix.common.SchedulerProvider
import com.lorranix.common.android.ResourceProvider
import com.lorranix.common.ui.AppStorage
import com.lorranix.core.AuthConfig
import com.lorranix.core.AuthResultDispatcher
import com.lorranix.core.exception.OutdatedAppException
import com.lorranix.omegatv.auth.domain.Authenticator
import com.lorranix.omegatv.auth.domain.exception.ServerError
import com.lorranix.omegatv.auth.domain.exception.ServerException
import com.lorranix.omegatv.auth.domain.model.TVSession
import com.lorranix.omegatv.auth.ui.AuthErrorConverter
import com.lorranix.omegatv.auth.ui.R
import com.lorranix.omegatv.auth.ui.ResultDispatcher
import com.lorranix.omegatv.auth.ui.b2c.AuthViewModel.ActivationData
import com.lorranix.omegatv.auth.ui.b2c.DialogBundle
import com.lorranix.omegatv.auth.ui.b2c.dialog.DialogType
import com.lorranix.omegatv.auth.ui.base.BaseViewModel
import com.lorranix.omegatv.auth.ui.base.NavigationCommand
import com.lorranix.omegatv.auth.ui.utils.GsonUtils
import com.lorranix.omegatvb2c.PhoneAuthMethod
import com.lorranix.omegatvb2c.data.api.response.TarifInfoUser
import com.lorranix.omegatvb2c.data.api.response.error.ServerInternalError
import com.lorranix.omegatvb2c.domain.usecases.GetDeviceActivationCode
import com.lorranix.omegatvb2c.domain.usecases.GetUserInfoUseCase
import com.lorranix.omegatvb2c.domain.usecases.UnbindDeviceUseCase
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * The phone + SMS code (pin) sign-in, the activation code and the device-code screens.
 * The calls go to the same B2C and device sign-in as AuthViewModel.
 */
class PhoneInputViewModel(
    private val phoneAuth: PhoneAuthMethod,
    private val authenticator: Authenticator,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val getDeviceActivationCode: GetDeviceActivationCode,
    private val unbindDeviceUseCase: UnbindDeviceUseCase,
    private val authErrorConverter: AuthErrorConverter,
    private val schedulerProvider: SchedulerProvider,
    private val resourceProvider: ResourceProvider,
    private val authConfig: AuthConfig,
    private val appStorage: AppStorage,
    private val gsonUtils: GsonUtils,
) : BaseViewModel() {

    // What the screen shows again after its view is rebuilt.
    var isPhoneStep = true
    var phone = ""
    var savedCode = ""
    var savedPin = ""
    var deviceId = ""
    var promoCode = ""
        private set

    val hasUserId = MutableLiveData(false)
    val isPhoneLogin = MutableLiveData(true)
    val isLogin = MutableLiveData(false)
    val isPinRequired = MutableLiveData(false)

    val phoneBlocked = MutableLiveData<Boolean>()
    val nextButtonCountdown = MutableLiveData<Long>()
    val codeBlocked = MutableLiveData<Boolean>()
    val codeBlockTimeLeft = MutableLiveData<Long>()
    val pinBlocked = MutableLiveData<Boolean>()
    val pinBlockTimeLeft = MutableLiveData<Long>()
    val phoneStepRequested = MutableLiveData<Boolean>()
    val pinStepRequested = MutableLiveData<Boolean>()
    val pinStepWithPopupRequested = MutableLiveData<Boolean>()
    val autoPhoneRequest = MutableLiveData<String>()
    val session = MutableLiveData<TVSession>()
    val toastMessage = MutableLiveData<String>()
    val codeMessage = MutableLiveData<String>()
    val pinMessage = MutableLiveData<String>()
    val pinError = MutableLiveData<String>()
    val dialogModel = MutableLiveData<DialogBundle>()
    val tariffInfo = MutableLiveData<TarifInfoUser>()

    // Activation dialogs (ActivationFragment).
    val outdatedFlagLive = MutableLiveData<Boolean>()
    val errorDialogLive = MutableLiveData<DialogBundle>()
    val errorCodeLive = MutableLiveData<Int?>()
    val dismissRequestedLive = MutableLiveData<Boolean>()
    var resultDispatcher: ResultDispatcher? = null

    private var callbacks: AuthResultDispatcher? = null
    private var lastAction: (() -> Unit)? = null
    private var pinErrors = 0
    private var codeErrors = 0
    private val timers = HashMap<MutableLiveData<Long>, Disposable>()

    fun setCallbacks(callbacks: AuthResultDispatcher) {
        this.callbacks = callbacks
    }

    fun setPromoCodeValue(value: String) {
        promoCode = value
    }

    fun setPhoneStepActive(active: Boolean) {
        isPhoneStep = active
    }

    /** The running wait for a new SMS is shown again on the rebuilt phone step. */
    fun onPhoneStepShown() {
        nextButtonCountdown.value?.let { nextButtonCountdown.postValue(it) }
    }

    /** Back on the pin step returns to the phone step; on the phone step it leaves sign-in. */
    fun onBackPressed() {
        if (isPhoneStep) cancelAuth() else phoneStepRequested.postValue(true)
    }

    fun logMessage(msg: String) = logInfo(msg)

    /** A new account: the SMS code is asked for, and the pin step opens with its first-time note. */
    fun sendPhone(phone: String, filled: Boolean) = requestPin(phone, filled, pinStepWithPopupRequested)

    fun sendLoginPhone(phone: String, filled: Boolean) = requestPin(phone, filled, pinStepRequested)

    private fun requestPin(number: String, filled: Boolean, nextStep: MutableLiveData<Boolean>) {
        if (!filled) {
            toastMessage.postValue(resourceProvider.getString(R.string.invalidPhone))
            return
        }
        if ((nextButtonCountdown.value ?: 0) > 0) return
        phone = number
        lastAction = { requestPin(number, filled, nextStep) }
        phoneAuth.receiveAuthCodeHash(number.toLong(), authConfig.companyId.toString())
            .subscribeOn(schedulerProvider.mainScheduler)
            .subscribe({
                nextStep.postValue(true)
                startBlock(phoneBlocked, nextButtonCountdown, SMS_TIMEOUT_MS)
            }, {
                nextStep.postValue(false)
                handleError(it)
            })
            .addDisposable()
    }

    fun submitPin(pin: String) = sendPin(pin)

    fun submitLoginPin(pin: String) = sendPin(pin)

    /** The SMS code signs the account in; MAX_ERRORS wrong codes lock the pin step for a while. */
    private fun sendPin(pin: String) {
        if ((pinBlockTimeLeft.value ?: 0) > 0) return
        lastAction = { sendPin(pin) }
        phoneAuth.sendAuthCode(pin.toIntOrNull() ?: -1)
            .subscribeOn(schedulerProvider.mainScheduler)
            .subscribe({
                pinErrors = 0
                pinMessage.postValue("")
                onAccountSignedIn()
            }, {
                pinMessage.postValue(errorText(it))
                if (++pinErrors >= MAX_ERRORS) {
                    pinErrors = 0
                    startBlock(pinBlocked, pinBlockTimeLeft, BLOCK_MS)
                }
            })
            .addDisposable()
    }

    /**
     * An account without an active tariff goes to payment; otherwise this device is bound to it
     * (unless it already is) and signs in again.
     */
    private fun onAccountSignedIn() {
        phoneAuth.loadAuthState()
            .subscribeOn(schedulerProvider.mainScheduler)
            .doOnSuccess(gsonUtils::setProfileInfo)
            .map { it.response }
            .subscribe({ info ->
                if (info.hasActiveTariff != "1") tariffInfo.postValue(info.tarifInfoUser) else bindDevice()
            }, { bindDevice() })
            .addDisposable()
    }

    private fun bindDevice() {
        val uniq = gsonUtils.getTvSession()?.uniqDevice ?: ""
        getUserInfoUseCase.getUserInfo()
            .flatMap { user -> if (user.isBoundDevice(uniq)) Single.just("") else getDeviceActivationCode.getActivationCode().map { it.code } }
            .subscribe({ code -> authorize(code.ifEmpty { null }) }, ::handleError)
            .addDisposable()
    }

    /** The device is bound to an account with an active tariff: its session ends sign-in. */
    fun handleActiveTariffDevice(tvSession: TVSession) = onSession(tvSession)

    /** Unbinds this TV from the account it was on; the phone is then sent again when asked. */
    fun deactivateDeviceWith(uniq: String, phone: Long, phoneAutoSend: Boolean) {
        unbindDeviceUseCase.unbindDeviceByUniq(uniq)
            .subscribe({ if (phoneAutoSend) autoPhoneRequest.postValue(phone.toString()) }, ::handleError)
            .addDisposable()
    }

    /** A partner's activation code binds the device; MAX_ERRORS wrong codes lock the code step. */
    fun submitCode(code: String) = loginByActivationCode(code)

    fun loginByActivationCode(code: String) {
        if ((codeBlockTimeLeft.value ?: 0) > 0) return
        lastAction = { loginByActivationCode(code) }
        signIn(authenticator.authenticate(activationCode = code, listDomainsJSON = domains())) {
            codeMessage.postValue(errorText(it))
            if (++codeErrors >= MAX_ERRORS) {
                codeErrors = 0
                startBlock(codeBlocked, codeBlockTimeLeft, BLOCK_MS)
            }
            onActivationError(it)
        }
    }

    fun authorize(activationCode: String? = null) {
        lastAction = { authorize(activationCode) }
        signIn(authenticator.authenticate(activationCode = activationCode, listDomainsJSON = domains()), ::onActivationError)
    }

    fun authorizeWithoutCompanyId() = authorize()

    /** The promo channels: the device signs in without an id. */
    fun watchPromo() {
        lastAction = ::watchPromo
        signIn(authenticator.authenticate(whithoutId = true, listDomainsJSON = domains()), ::onActivationError)
    }

    /** The device session that the activation screen opens on (the authenticator's cached answer). */
    fun authFromSession() = authorize()

    fun retryOnError() {
        lastAction?.invoke()
    }

    fun cancelAuth() {
        (callbacks ?: resultDispatcher as? AuthResultDispatcher)?.onCancel()
    }

    fun cancelOnError() = cancelAuth()

    /** Server and connection errors are shown in a dialog with retry and cancel. */
    fun handleError(throwable: Throwable) {
        logWarning("error: ${throwable.message}")
        dialogModel.postValue(
            DialogBundle(
                msg = errorText(throwable),
                positiveButton = Pair(resourceProvider.getString(R.string.retry)) { retryOnError() },
                negativeButton = Pair(resourceProvider.getString(R.string.cancel)) { cancelAuth() },
                type = DialogType.ERROR
            )
        )
    }

    /** Navigates to the tariff choice: 1 with a free tariff offered, 0 without. */
    fun navigateToTariff(freeTariff: Int) = navigate(NavigationCommand.To(object : NavDirections {
        override val actionId = R.id.selectTariffFragment
        override val arguments = bundleOf("free_tariff" to (freeTariff == 1))
    }))

    private fun signIn(request: Single<TVSession>, onError: (Throwable) -> Unit) {
        request.observeOn(schedulerProvider.ioScheduler)
            .subscribe(::onSession, onError)
            .addDisposable()
    }

    private fun onSession(tvSession: TVSession) {
        dismissRequestedLive.postValue(true)
        session.postValue(tvSession)
        resultDispatcher?.onSessionLoaded(tvSession)
    }

    /**
     * An outdated app goes to the host; the code errors (11, 12, 13, 92) stay on the code field;
     * a device without promo gets the activation dialog, a blocked one the suspend dialog.
     */
    private fun onActivationError(throwable: Throwable) {
        if (throwable is OutdatedAppException) {
            resultDispatcher?.onRequestError(throwable)
            outdatedFlagLive.postValue(true)
            return
        }
        val serverError = (throwable as? ServerException)?.serverError
        errorCodeLive.postValue(serverError?.errorCode)
        if (serverError?.errorCode in CODE_ERRORS) return
        val type = when (serverError?.type) {
            ServerError.Type.NO_PROMO -> ActivationData.Type.ACTIVATION
            ServerError.Type.PAUSED, ServerError.Type.LIMITED_BY_REGION -> ActivationData.Type.SERVICE_SUSPENDED
            else -> null
        }
        errorDialogLive.postValue(
            DialogBundle(
                msg = errorText(throwable),
                activationData = type?.let { ActivationData(it, null, serverError?.company, serverError?.uniq) },
                authError = if (type == null) authErrorConverter.convertError(throwable) else null,
                type = DialogType.ERROR
            )
        )
    }

    /** Locks a step: [blocked] is true while [timeLeft] counts down to zero each second. */
    private fun startBlock(blocked: MutableLiveData<Boolean>, timeLeft: MutableLiveData<Long>, durationMs: Long) {
        timers.remove(timeLeft)?.dispose()
        blocked.postValue(true)
        timers[timeLeft] = Observable.intervalRange(0, durationMs / 1000 + 1, 0, 1, TimeUnit.SECONDS)
            .subscribe {
                val left = durationMs - it * 1000
                timeLeft.postValue(left)
                if (left <= 0) blocked.postValue(false)
            }
    }

    private fun domains() = appStorage.getString(AppStorage.listDomains)

    private fun errorText(error: Throwable): String =
        (error as? ServerInternalError)?.messageError ?: authErrorConverter.convertError(error).errorMsg ?: error.toString()

    override fun onCleared() {
        timers.values.forEach { it.dispose() }
        super.onCleared()
    }

    companion object {
        private const val SMS_TIMEOUT_MS = 60_000L
        private const val BLOCK_MS = 300_000L
        private const val MAX_ERRORS = 3
        private val CODE_ERRORS = setOf(11, 12, 13, 92)
    }
}

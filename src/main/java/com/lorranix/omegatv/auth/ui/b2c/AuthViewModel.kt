/*
 * Runs the device sign-in and, for B2C, the account sign-in that comes before it, and publishes
 * every outcome to the screens through LiveData. authorize() starts most device attempts, while
 * onWatchPromo calls the authenticator itself. A success lands in onSessionReceived, which may
 * trade a partner token or offer a tariff before handing the session to the ResultDispatcher. A
 * failure lands in onAuthError, which picks navigation, the code field or an error dialog. SMS and
 * Google sign-ins converge on onAccountSignedIn, which binds the device and calls authorize()
 * again; QR polling and typed codes call authorize() directly. Disposables kept in fields are
 * cancelled before each restart and in onCleared.
 */
package com.lorranix.omegatv.auth.ui.b2c

import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.ParcelCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorranix.common.SchedulerProvider
import com.lorranix.common.android.ResourceProvider
import com.lorranix.common.ui.AppStorage
import com.lorranix.core.AuthConfig
import com.lorranix.core.AuthResultDispatcher
import com.lorranix.core.exception.OutdatedAppException
import com.lorranix.core.session.CompanyInfo
import com.lorranix.omegatv.auth.domain.Authenticator
import com.lorranix.omegatv.auth.domain.exception.ServerError
import com.lorranix.omegatv.auth.domain.exception.ServerException
import com.lorranix.omegatv.auth.domain.internal.AccessTokenManager
import com.lorranix.omegatv.auth.domain.model.PromoPeriod
import com.lorranix.omegatv.auth.domain.model.TVSession
import com.lorranix.omegatv.auth.ui.AuthErrorConverter
import com.lorranix.omegatv.auth.ui.QrAuthMethod
import com.lorranix.omegatv.auth.ui.R
import com.lorranix.omegatv.auth.ui.ResultDispatcher
import com.lorranix.omegatv.auth.ui.analytics.EventTracker
import com.lorranix.omegatv.auth.ui.base.BaseViewModel
import com.lorranix.omegatv.auth.ui.b2c.dialog.DialogType
import com.lorranix.omegatv.auth.ui.check.CheckFragmentDirections
import com.lorranix.omegatv.auth.ui.base.NavigationCommand
import com.lorranix.omegatv.auth.ui.data.PreferencesHelper
import com.lorranix.omegatv.auth.ui.utils.GsonUtils
import com.lorranix.omegatvb2c.PhoneAuthMethod
import com.lorranix.omegatvb2c.domain.session.B2CSessionManager
import com.lorranix.omegatvb2c.domain.usecases.GetAvailableTariffsUseCase
import com.lorranix.omegatvb2c.domain.usecases.GetDeviceActivationCode
import com.lorranix.omegatvb2c.domain.usecases.GetUserInfoUseCase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.lorranix.debuglogger.LoggerManager
import com.lorranix.omegatv.auth.ui.b2c.auth.AuthB2CFragmentDirections
import com.lorranix.omegatv.auth.ui.b2c.auth.model.BaseMessage
import com.lorranix.omegatv.auth.ui.b2c.devicemanager.WarningType
import com.lorranix.omegatv.auth.ui.utils.GoogleServiceUtils
import com.lorranix.omegatvb2c.data.api.response.TarifInfoUser
import com.lorranix.omegatvb2c.data.api.response.error.ServerErrorConst
import com.lorranix.omegatvb2c.data.api.response.error.ServerInternalError
import com.lorranix.omegatvb2c.domain.model.TariffInfo
import com.lorranix.omegatvb2c.domain.model.User
import com.lorranix.omegatvb2c.domain.session.B2CSession
import com.lorranix.common.utils.SystemGapTime
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.util.Locale
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Drives the device sign-in screens: the first check (CheckFragment), partner activation and the
 * B2C sign-in methods share it. Written from its callers; the order of the constructor follows
 * the graph's AuthViewModel_Factory.
 */
class AuthViewModel(
    private val phoneAuth: PhoneAuthMethod,
    private val authErrorConverter: AuthErrorConverter,
    private val getDeviceActivationCode: GetDeviceActivationCode,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    val authenticator: Authenticator,
    private val schedulerProvider: SchedulerProvider,
    private val resourceProvider: ResourceProvider,
    private val preferencesHelper: PreferencesHelper,
    private val eventTracker: EventTracker,
    private val authConfig: AuthConfig,
    private val b2cSessionManager: B2CSessionManager,
    private val gsonUtils: GsonUtils,
    private val googleServiceUtils: GoogleServiceUtils,
    private val appStorage: AppStorage,
    private val locale: Locale,
    private val accessTokenManager: AccessTokenManager,
    private val loggerManager: LoggerManager,
    private val qrAuthMethod: QrAuthMethod,
    private val getAvailableTariffsUseCase: GetAvailableTariffsUseCase,
    private val remoteConfigProvider: () -> FirebaseRemoteConfig,
) : BaseViewModel() {

    /**
     * The B2C screen's panels; viewStateLive starts on INPUT_SELECT, and the select, phone, code,
     * Google and QR handlers below switch it.
     */
    enum class ViewState { INPUT_SELECT, INPUT_PHONE, INPUT_CODE, INPUT_SMS, INPUT_QR, INPUT_GOOGLE }

    /**
     * What the activation and suspend dialogs show: the promo period, the partner's contacts and
     * the device id.
     */
    data class ActivationData(
        val type: Type,
        val promoPeriod: PromoPeriod? = null,
        val contact: CompanyInfo? = null,
        val uniq: String? = null
    ) : Parcelable {
        /**
         * Sent through the parcel by name, so reading depends on the constant names rather than
         * their order.
         */
        enum class Type { ACTIVATION, SERVICE_SUSPENDED }

        /**
         * Reads fields in exactly the order writeToParcel writes them: type, promo period,
         * contact, uniq. A missing type name fails on !!, and an unknown one makes valueOf throw.
         */
        constructor(parcel: Parcel) : this(
            Type.valueOf(parcel.readString()!!),
            ParcelCompat.readParcelable(parcel, PromoPeriod::class.java.classLoader, PromoPeriod::class.java),
            ParcelCompat.readParcelable(parcel, CompanyInfo::class.java.classLoader, CompanyInfo::class.java),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(type.name)
            parcel.writeParcelable(promoPeriod, flags)
            parcel.writeParcelable(contact, flags)
            parcel.writeString(uniq)
        }

        /**
         * Zero: the parcel carries no file descriptors.
         */
        override fun describeContents(): Int = 0

        /**
         * Named CREATOR so that the companion is exposed as the static CREATOR field that
         * Android's Parcelable loading looks up.
         */
        companion object CREATOR : Parcelable.Creator<ActivationData> {
            override fun createFromParcel(parcel: Parcel) = ActivationData(parcel)
            override fun newArray(size: Int): Array<ActivationData?> = arrayOfNulls(size)
        }
    }

    /**
     * Null until setResultDispatcher or attachResultDispatcher runs; every call through it is
     * null-safe, so results that arrive before then reach no host.
     */
    private var resultDispatcher: ResultDispatcher? = null

    private val sessionLive = MutableLiveData<TVSession>()
    val sessionData: LiveData<TVSession> = sessionLive

    /**
     * Carries every dialog this class shows: auth and token errors, the activation dialog and
     * information messages. dialogData and dialogBundleUi both read it.
     */
    private val dialogLive = MutableLiveData<DialogBundle>()
    val dialogData: LiveData<DialogBundle> = dialogLive

    /**
     * True while a promo sign-in from onWatchPromo is in flight; doFinally resets it on success,
     * on error or on cancel.
     */
    private val watchPromoLive = MutableLiveData(false)
    val watchPromoLoading: LiveData<Boolean> = watchPromoLive

    /**
     * False while a device sign-in runs; each success, each error and cancelDialog turn it back
     * on.
     */
    private val inputEnabledLive = MutableLiveData(true)
    val inputEnabledLiveData: LiveData<Boolean> = inputEnabledLive

    /**
     * The running device sign-in; authorize and onWatchPromo dispose and replace it, so only one
     * result arrives.
     */
    private var authDisposable: Disposable? = null
    /**
     * Listens for the authenticator's retry notices during one authorize() call; each success or
     * failure disposes it.
     */
    private var retryDisposable: Disposable? = null

    fun setResultDispatcher(dispatcher: ResultDispatcher) {
        resultDispatcher = dispatcher
    }

    /**
     * The trusted-network check is the device sign-in itself: the server answers by the
     * connection's address when the config asks for it.
     */
    fun startAuthorization() = authorize()

    /**
     * Signs the device in with the stored domain list. A failed attempt that may be retried comes
     * back as RetryInfo, and the next attempt goes to the next domain after a pause.
     */
    fun authorize(activationCode: String? = null) {
        // Dropping the previous attempt and its retry listener first keeps their late results from
        // reaching onSessionReceived or onAuthError after the new attempt starts.
        authDisposable?.dispose()
        retryDisposable?.dispose()
        inputEnabledLive.postValue(false)
        // Each retry notice waits RETRY_DELAY_MS (2 s) on the io scheduler, then asks the
        // authenticator to schedule the next attempt; this listener is set up before the request
        // starts.
        retryDisposable = authenticator.getRetryInfoSubject()
            .delay(RETRY_DELAY_MS, TimeUnit.MILLISECONDS, schedulerProvider.ioScheduler)
            .subscribe { retry ->
                logWarning("retry ${retry.messageAttempts}: ${retry.messageError}")
                authenticator.scheduleReauth()
            }
        // The domain list is read from storage on every attempt. Results are handled on the io
        // scheduler, which is why the handlers use postValue.
        authDisposable = authenticator.authenticate(
            activationCode = activationCode,
            listDomainsJSON = appStorage.getString(AppStorage.listDomains)
        ).observeOn(schedulerProvider.ioScheduler).subscribe(::onSessionReceived, ::onAuthError)
    }

    /**
     * Both retry entry points start a plain attempt with no activation code.
     */
    fun retryAuthorization() = authorize()

    fun retryAfterError() = authorize()

    /**
     * The typed code travels with the sign-in request; its failures take the error dialog path
     * unless restartCreateTVDevice was set.
     */
    fun activateDevice(code: String) = authorize(activationCode = code)

    /**
     * Only re-enables input; a sign-in that is still running is not cancelled.
     */
    fun cancelDialog() {
        inputEnabledLive.postValue(true)
    }

    private fun onSessionReceived(tvSession: TVSession) {
        // A received session ends this attempt's retry loop.
        retryDisposable?.dispose()
        inputEnabledLive.postValue(true)
        // Stores the session; showPendingDialog, ensureBounded and onBindError read its uniqDevice
        // back from here.
        gsonUtils.setTvSession(tvSession)
        // With correction on, the clock follows the server time the answer carries.
        if (appStorage.getBoolean(AppStorage.correctServerTime)) SystemGapTime.setGapTime(System.currentTimeMillis() - tvSession.timestamp)
        sessionLive.postValue(tvSession)
        // A success clears the typed-code flag, so a later failure goes back to the error dialog.
        restartCreateTVDevice.postValue(false)
        val customerToken = tvSession.companyInfo?.customerToken
        // Only a B2C build with a partner customer token and no saved B2C session trades the token
        // first; every other case goes straight on.
        if (authConfig.isEnableB2C && customerToken != null && !b2cSessionManager.hasSession()) {
            checkToken(customerToken, tvSession)
        } else {
            handleFirstEnter(tvSession)
        }
    }

    /**
     * A partner company's customer: its customer token is traded for a B2C session;
     * a failure is shown with retry and cancel.
     */
    private fun checkToken(customerToken: String, tvSession: TVSession) {
        // The request is subscribed on the main scheduler and its result is handled on io, so both
        // branches post values rather than set them.
        phoneAuth.checkToken(customerToken)
            .subscribeOn(schedulerProvider.mainScheduler)
            .observeOn(schedulerProvider.ioScheduler)
            .subscribe({ response ->
                val res = response.customerTokenRes
                // A phone that does not parse as a Long is stored as 0.
                b2cSessionManager.saveSession(B2CSession(res.phone.toLongOrNull() ?: 0, res.billing_token, SystemGapTime.getElapsedSinceGap()))
                // The promo or host step runs only after the B2C session is saved.
                handleFirstEnter(tvSession)
            }, { error ->
                dialogLive.postValue(
                    DialogBundle(
                        msg = error.message,
                        positiveButton = Pair(resourceProvider.getString(R.string.retry), AuthViewModelCheckTokenRetryAction(this)),
                        negativeButton = Pair(resourceProvider.getString(R.string.cancel), AuthViewModelCheckTokenCancelAction(this)),
                        type = DialogType.ERROR
                    )
                )
            }).addDisposable()
    }

    /**
     * A promo session first offers the start tariff; any other session is handed to the host.
     */
    private fun handleFirstEnter(tvSession: TVSession) {
        val promo = tvSession.promo
        if (promo != null && authConfig.isEnableB2C) {
            // The offer shows the company's upsale tariff (else the dearest) from tarif_info/price.
            getAvailableTariffsUseCase.getAvailableTariffs().onErrorReturnItem(emptyList()).subscribe { list ->
                val offer = list.firstOrNull { it.id == tvSession.companyInfo?.upsaleTariffIdB2B } ?: list.maxByOrNull { it.pricePerMonth }
                // With no tariff at all, channels, devices and price go as 0 while promo.daysLeft
                // is still passed; the price is truncated to Int.
                navigate(NavigationCommand.To(CheckFragmentDirections.actionToSession(tvSession, offer?.countChannel ?: 0,
                    offer?.maxCountDevices ?: 0, promo.daysLeft, offer?.pricePerMonth?.toInt() ?: 0)))
            }.addDisposable()
        } else {
            // Without a dispatcher set, a non-promo session reaches no host.
            resultDispatcher?.onSessionLoaded(tvSession)
        }
    }

    /**
     * Blocked, paused and region errors open the suspend message; an outdated app goes to the
     * host; everything else is shown with a retry.
     */
    fun onAuthError(throwable: Throwable) {
        // A failure ends this attempt's retry loop and gives input back before the error is
        // routed.
        retryDisposable?.dispose()
        inputEnabledLive.postValue(true)
        logErrorFor(this, "auth error: ${throwable.message}")
        // Checked before conversion: an outdated app is handed to the host as is, with no dialog.
        if (throwable is OutdatedAppException) {
            resultDispatcher?.onRequestError(throwable)
            return
        }
        val authError = authErrorConverter.convertError(throwable)
        // Only a ServerException carries a ServerError; any other failure gets null here and falls
        // through to the code field or the dialog.
        val serverError = (throwable as? ServerException)?.serverError
        // Checked before NO_PROMO, so a NO_PROMO error with code 3 or 17 still opens the suspend
        // message.
        if (serverError != null && isSuspended(serverError)) {
            val bundle = DialogBundle(
                msg = authError.errorMsg,
                showSupportInfo = true,
                activationData = ActivationData(ActivationData.Type.SERVICE_SUSPENDED, null, serverError.company, serverError.uniq),
                authError = authError,
                type = DialogType.SUSPEND
            )
            navigate(NavigationCommand.To(CheckFragmentDirections.actionToSuspendMessage(bundle)))
            return
        }
        // No promo: B2C builds go to the main flow; others store the activation data for
        // showPendingDialog and open the B2B screen without promo.
        if (serverError?.type == ServerError.Type.NO_PROMO) {
            if (authConfig.isEnableB2C) {
                navigate(NavigationCommand.To(CheckFragmentDirections.actionToMain()))
            } else {
                pendingActivation = ActivationData(ActivationData.Type.ACTIVATION, null, serverError.company, serverError.uniq)
                navigate(NavigationCommand.To(CheckFragmentDirections.actionToAuthB2B(promoAvailable = false)))
            }
            return
        }
        // A typed activation code failed: the message goes to the code field and to errorStatus
        // instead of a dialog, and the flag is cleared.
        if (restartCreateTVDevice.value == true) {
            restartCreateTVDevice.postValue(false)
            codeMessage.postValue(authError.errorMsg)
            errorStatusLive.postValue(authError.errorMsg)
            return
        }
        // Any other failure shows the converted message with a retry that starts a fresh
        // authorize().
        dialogLive.postValue(
            DialogBundle(
                msg = authError.errorMsg,
                showSupportInfo = true,
                positiveButton = Pair(resourceProvider.getString(R.string.retry)) { retryAuthorization() },
                authError = authError,
                type = DialogType.ERROR
            )
        )
    }

    /**
     * Code 1 counts only for the PAUSED or LIMITED_BY_REGION types, codes 3 and 17 count whatever
     * the type, and any other code does not; e.g. code 1 with NO_PROMO is not suspended.
     */
    private fun isSuspended(serverError: ServerError) = when (serverError.errorCode) {
        1 -> serverError.type == ServerError.Type.PAUSED || serverError.type == ServerError.Type.LIMITED_BY_REGION
        3, 17 -> true
        else -> false
    }

    // ---- B2B activation (AuthB2BFragment) ----

    private var pendingActivation: ActivationData? = null

    val loadingData = MutableLiveData(false)

    /**
     * Set, together with the code field message, when a typed activation code fails.
     */
    private val errorStatusLive = MutableLiveData<String>()
    val errorStatus: LiveData<String> = errorStatusLive

    private val tariffErrorLive = MutableLiveData(false)
    val tariffErrorData: LiveData<Boolean> = tariffErrorLive

    /**
     * Filled by onAccountSignedIn when the account has no active tariff, together with
     * phoneNumberExists.
     */
    private val tariffInfoLive = MutableLiveData<TarifInfoUser>()
    val tariffInfoData: LiveData<TarifInfoUser> = tariffInfoLive

    private var pendingPhoneValue = ""
    val pendingPhone: String get() = pendingPhoneValue

    fun setPendingPhone(value: String) {
        pendingPhoneValue = value
    }

    /**
     * The activation screen opens on the activation dialog that the check left for it.
     */
    fun showPendingDialog(promoAvailable: Boolean) {
        // When the check left no activation data, falls back to data with no promo or contact and
        // the stored session's uniqDevice.
        val data = pendingActivation ?: ActivationData(ActivationData.Type.ACTIVATION, null, null, gsonUtils.getTvSession()?.uniqDevice)
        // The dialog carries the caller's promoAvailable and no message.
        dialogLive.postValue(DialogBundle(promoAvailable = promoAvailable, activationData = data, type = DialogType.ACTIVATION))
    }

    /**
     * Watching the promo signs the device in without an id, on the promo channels.
     */
    fun onWatchPromo() {
        // Unlike authorize(), this sets no input lock and no retry listener; the shared success
        // and error handlers still run.
        watchPromoLive.postValue(true)
        // Replaces any device sign-in in progress, so only this one reports.
        authDisposable?.dispose()
        authDisposable = authenticator.authenticate(whithoutId = true, listDomainsJSON = appStorage.getString(AppStorage.listDomains))
            .observeOn(schedulerProvider.ioScheduler)
            .doFinally { watchPromoLive.postValue(false) }
            .subscribe(::onSessionReceived, ::onAuthError)
    }

    /**
     * Acts only when the dispatcher is an AuthResultDispatcher; with any other dispatcher, or
     * none, this does nothing.
     */
    fun cancelAuth() {
        (resultDispatcher as? AuthResultDispatcher)?.onCancel()
    }

    /**
     * Gives input back first, then tells the host that the sign-in was cancelled.
     */
    fun cancelAndDismiss() {
        cancelDialog()
        cancelAuth()
    }

    // ---- B2C sign-in (AuthB2CFragment) ----

    private val viewStateLive = MutableLiveData(ViewState.INPUT_SELECT)
    val viewStateUi: LiveData<ViewState> = viewStateLive
    /**
     * Same LiveData as dialogData, so dialogs posted by the device sign-in also reach the B2C
     * screen.
     */
    val dialogBundleUi: LiveData<DialogBundle> = dialogLive

    /**
     * Gets the short-number message and the SMS request errors.
     */
    private val phoneMessage = MutableLiveData<String>()
    val phoneMessageUi: LiveData<String> = phoneMessage
    /**
     * Gets the errors of wrong or rejected SMS codes, through errorText.
     */
    private val smsMessage = MutableLiveData<String>()
    val smsMessageUi: LiveData<String> = smsMessage
    private val codeMessage = MutableLiveData<String>()
    val codeMessageUi: LiveData<String> = codeMessage

    private val smsSentLive = MutableLiveData<Boolean>()
    val smsIsSent: LiveData<Boolean> = smsSentLive
    private val phoneExistsLive = MutableLiveData<TarifInfoUser>()
    val phoneNumberExists: LiveData<TarifInfoUser> = phoneExistsLive

    /**
     * The phone panel's resend countdown in ms left; onPhoneEntered ignores new requests while it
     * is above 0.
     */
    private val smsTimer = MutableLiveData<Long>()
    val remainingTimeForSendingSmsUi: LiveData<Long> = smsTimer
    /**
     * The SMS panel's lock countdown after too many wrong codes; onSmsEntered ignores codes while
     * it is above 0.
     */
    private val smsAgainTimer = MutableLiveData<Long>()
    val remainingTimeForSendingSmsAgainUi: LiveData<Long> = smsAgainTimer
    /**
     * The code panel's countdown; it shares timerDisposable with smsTimer.
     */
    private val codeTimer = MutableLiveData<Long>()
    val remainingTimeBeginningUi: LiveData<Long> = codeTimer

    /** Set when a typed activation code is on its way, so that its error goes to the code field. */
    val restartCreateTVDevice = MutableLiveData(false)

    private val welcomeLive = MutableLiveData<List<BaseMessage>>()
    /**
     * Both names read the one welcome list that applyRemoteConfig posts.
     */
    val welcomeBlockInfo: LiveData<List<BaseMessage>> = welcomeLive
    val tariffsSource: LiveData<List<BaseMessage>> = welcomeLive

    val tariffsLoadedUi: LiveData<List<TariffInfo>> = AuthViewModelTariffsLiveData(this)
    /**
     * Another name for tariffsLoadedUi, not a separate source.
     */
    val tariffsLive: LiveData<List<TariffInfo>> = tariffsLoadedUi

    private val qrUrlLive = MutableLiveData<String>()
    /** The link that the QR code shows; null when none could be had. */
    val bitmapUi: LiveData<String> = qrUrlLive
    /**
     * True when the QR code expired without any binding answer; generateQR clears it for each new
     * code.
     */
    private val qrBlockedLive = MutableLiveData<Boolean>()
    val qrBlockedUi: LiveData<Boolean> = qrBlockedLive
    /**
     * Seconds that the current QR code stays valid, copied from the server answer.
     */
    var qrBlockedCnt = 0L
        private set

    private var uniqDeviceValue = ""
    val uniqDevice: String get() = uniqDeviceValue

    fun setUniqDevice(value: String) {
        uniqDeviceValue = value
    }

    /**
     * Set just before the SMS request, so it holds the last number tried even if that request
     * failed.
     */
    private var phone = ""
    /**
     * Wrong SMS codes since the last SMS was sent; reset on each new SMS and on reaching
     * MAX_SMS_ERRORS.
     */
    private var smsErrors = 0
    /**
     * Every countdown other than smsAgainTimer runs under this one subscription, so starting one
     * stops the other.
     */
    private var timerDisposable: Disposable? = null
    private var smsAgainTimerDisposable: Disposable? = null
    /**
     * The running QR check and polling chain; backToSelect, a new QR code and onCleared dispose
     * it.
     */
    private var qrDisposable: Disposable? = null

    fun attachResultDispatcher(dispatcher: ResultDispatcher) = setResultDispatcher(dispatcher)

    fun getPhoneNumber(): String = phone

    fun onPhoneSelected() = viewStateLive.postValue(ViewState.INPUT_PHONE)

    fun onCodeSelected() = viewStateLive.postValue(ViewState.INPUT_CODE)

    fun backToSelect() {
        // Stops QR polling, so leaving the panel cannot trigger a later sign-in.
        qrDisposable?.dispose()
        viewStateLive.postValue(ViewState.INPUT_SELECT)
    }

    /**
     * Without Google services there is no Google sign-in: the user is told so.
     */
    fun onGoogleSelected() {
        if (googleServiceUtils.isGooglePlayAvailable) {
            viewStateLive.postValue(ViewState.INPUT_GOOGLE)
        } else {
            dialogLive.postValue(DialogBundle(msg = resourceProvider.getString(R.string.google_auth_unavailable), type = DialogType.INFORMATION))
        }
    }

    /** Shows the phone panel's running SMS timer again (phone), or the SMS panel's. */
    fun repostSmsTimer(phonePanel: Boolean) {
        val timer = if (phonePanel) smsTimer else smsAgainTimer
        // Posts the latest value again so that observers get it once more; nothing happens if that
        // timer never ran, and an expired one reposts 0.
        timer.value?.let { timer.postValue(it) }
    }

    /** Shows the code panel's running lock timer again. */
    fun repostCodeTimer() {
        codeTimer.value?.let { codeTimer.postValue(it) }
    }

    /**
     * A full phone number asks the server for an SMS code; the SMS panel follows, and a new SMS
     * may be asked for once the timer has run out.
     */
    fun onPhoneEntered(phoneNumber: String, filled: Boolean) {
        // An incomplete number only shows a message; no request is made.
        if (!filled) {
            phoneMessage.postValue(resourceProvider.getString(R.string.phone_too_short))
            return
        }
        // While the 60 s countdown is above 0, a second request is ignored; the countdown reaches
        // 0 on its last tick.
        if ((smsTimer.value ?: 0) > 0) return
        phone = phoneNumber
        // The number must be all digits: toLong throws on anything else before any request goes
        // out.
        phoneAuth.receiveAuthCodeHash(phoneNumber.toLong(), appHash())
            .subscribeOn(schedulerProvider.mainScheduler)
            .subscribe({
                // A new SMS clears the wrong-code count and the sent flag before the SMS panel
                // opens.
                smsErrors = 0
                smsSentLive.postValue(false)
                viewStateLive.postValue(ViewState.INPUT_SMS)
                startTimer(smsTimer, SMS_TIMEOUT_MS)
            }, { phoneMessage.postValue(errorText(it)) })
            .addDisposable()
    }

    /**
     * The typed SMS code signs the account in; after MAX_SMS_ERRORS wrong codes input waits.
     */
    fun onSmsEntered(code: String) {
        // While the lock countdown runs, typed codes are ignored.
        if ((smsAgainTimer.value ?: 0) > 0) return
        // A code that does not parse as an Int is sent as -1 rather than skipped.
        phoneAuth.sendAuthCode(code.toIntOrNull() ?: -1)
            .subscribeOn(schedulerProvider.mainScheduler)
            .subscribe(::onAccountSignedIn) {
                smsErrors++
                smsMessage.postValue(errorText(it))
                // On the third failure (MAX_SMS_ERRORS is 3) the count resets and a 60 s lock
                // starts; e.g. after errors 1, 2 and 3 the next attempt waits for the lock.
                if (smsErrors >= MAX_SMS_ERRORS) {
                    smsErrors = 0
                    startTimer(smsAgainTimer, SMS_TIMEOUT_MS)
                }
            }
            .addDisposable()
    }

    /** A partner's activation code typed on the B2C screen binds the device like the B2B one. */
    fun onCodeEntered(code: String) {
        // Set directly, not posted, so the flag is in place before the sign-in starts and
        // onAuthError routes its failure to the code field.
        restartCreateTVDevice.value = true
        authorize(activationCode = code)
    }

    fun authByGoogleToken(idToken: String) {
        // A success runs the same account check as an SMS sign-in.
        phoneAuth.sendGoogleIdToken(idToken)
            .subscribeOn(schedulerProvider.mainScheduler)
            .subscribe(::onAccountSignedIn, AuthViewModelLoginByPhoneError(this))
            .addDisposable()
    }

    /** A Google sign-in failure from the host: shown as a plain message. */
    fun onAuthError(errorCode: Int, errorMessage: String?) {
        // Overload of onAuthError(Throwable); the ::onAuthError references used as Rx error
        // handlers resolve to the one-argument form. A null message falls back to a generic text.
        logErrorFor(this, "google auth error $errorCode: $errorMessage")
        dialogLive.postValue(
            DialogBundle(
                msg = errorMessage ?: resourceProvider.getString(R.string.google_auth_failed),
                negativeButton = Pair(resourceProvider.getString(R.string.cancel), AuthViewModelGoogleAuthErrorNoOp),
                type = DialogType.ERROR
            )
        )
    }

    /**
     * The account is signed in: one without an active tariff goes to payment; otherwise this
     * device is bound to it (unless it already is) and signed in again.
     */
    private fun onAccountSignedIn() {
        // Saves the profile before reading the response; if loading fails, the device is still
        // bound.
        phoneAuth.loadAuthState()
            .subscribeOn(schedulerProvider.mainScheduler)
            .doOnSuccess(gsonUtils::setProfileInfo)
            .map { it.response }
            .subscribe({ info ->
                if (info.hasActiveTariff != "1") {
                    // Any hasActiveTariff value other than the string "1" publishes the tariff
                    // info for payment and binds nothing.
                    phoneExistsLive.postValue(info.tarifInfoUser)
                    tariffInfoLive.postValue(info.tarifInfoUser)
                } else {
                    ensureBounded()
                }
            }, { ensureBounded() })
            .addDisposable()
    }

    private fun ensureBounded() {
        // The stored session's uniqDevice wins; the QR method's id is used only when no session is
        // stored.
        val uniq = gsonUtils.getTvSession()?.uniqDevice ?: qrAuthMethod.getUniqDevice()
        // An empty code means no binding was needed, so the device signs in again without one; the
        // bound mark is set on both paths.
        getUserInfoUseCase.getUserInfo()
            .flatMap { user -> bindIfNeeded(user, uniq) }
            .subscribe({ code -> preferencesHelper.setWasBoundToAccount(true); authorize(activationCode = code.ifEmpty { null }) },
                ::onBindError)
            .addDisposable()
    }

    /**
     * Checked in order: an already bound device gets "" even on a full account; otherwise a full
     * account fails with DeviceLimitException before any code is asked for.
     */
    private fun bindIfNeeded(user: User, uniq: String): Single<String> = when {
        AuthViewModelEnsureBoundedCheck(uniq).invoke(user) -> Single.just("")
        !user.hasAvailableSlotForBindDevive() -> Single.error(DeviceLimitException())
        else -> getDeviceActivationCode.getActivationCode().map { it.code }
    }

    /** The device limit (1704, 1810) opens the device manager; other errors show as the phone's. */
    private fun onBindError(error: Throwable) {
        // Only a ServerInternalError carries a status code; any other error leaves it null.
        val code = (error as? ServerInternalError)?.statusCode
        if (error is DeviceLimitException || code == ServerErrorConst.MAX_DEVICES || code == QrAuthMethod.BindingsError.LIMIT_DEVISES.code) {
            val uniq = gsonUtils.getTvSession()?.uniqDevice ?: ""
            // The device manager opens with the stored session's uniqDevice, or "" when no session
            // is stored.
            navigate(NavigationCommand.To(AuthB2CFragmentDirections.actionToDeviceManagerFragment(WarningType.MAX_DEVICE_B2C, uniq)))
        } else {
            onAuthError(error)
        }
    }

    /**
     * Raised only by bindIfNeeded, so that onBindError can tell a full account from other
     * failures.
     */
    private class DeviceLimitException : Exception("device limit")

    /**
     * The TV side of QR sign-in: the QR code holds the check link; the link is polled until a
     * signed-in phone binds this device, then the device signs in again. The code expires after
     * the server's timeout.
     */
    fun generateQR() {
        /**
         * The first call only switches to the QR panel and returns; the request starts on a call
         * made while the panel is already shown.
         */
        if (viewStateLive.value != ViewState.INPUT_QR) {
            viewStateLive.postValue(ViewState.INPUT_QR)
            return
        }
        /**
         * A new code replaces the old chain and clears the expired mark.
         */
        qrDisposable?.dispose()
        qrBlockedLive.postValue(false)
        val creator = authenticator.getAuthRequestCreator()
        /**
         * The link is posted for display as soon as the check answer arrives, before polling
         * starts.
         */
        qrDisposable = creator.requestQrCheck()
            .subscribeOn(schedulerProvider.mainScheduler)
            .map(AuthViewModelShowQrCheckUrl)
            .doOnSuccess { AuthViewModelPostQrUrl(qrUrlLive).invoke(it.result.link) }
            .flatMapObservable { answer ->
                qrBlockedCnt = answer.result.timeOutSec
                // Polls every 3 s for timeOutSec*1000/3000 checks, one request at a time; e.g. 120
                // s gives 40 checks, 10 s gives 3, and 0 gives none, so the code expires at once.
                Observable.interval(QR_POLL_MS, TimeUnit.MILLISECONDS)
                    .take(answer.result.timeOutSec * 1000 / QR_POLL_MS)
                    .concatMapSingle { creator.checkQrBinding(answer.result.link) }
                    .filter { !it.isWait() }
                    .doOnNext(AuthViewModelCheckQrBinding)
            }
            .firstElement()
            .subscribe({ authorize() }, {
                // The first non-wait answer ends polling and signs the device in. An error is
                // logged and clears the link, and running out of checks with only waits marks the
                // code expired.
                AuthViewModelLogQrError.invoke(it)
                qrUrlLive.postValue(null)
            }, { qrBlockedLive.postValue(true) })
    }

    fun refreshQR() = generateQR()

    /** The welcome texts: title first, the messages, the gift last (Remote Config). */
    fun updateFirebaseFields(config: FirebaseRemoteConfig) = applyRemoteConfig(config)

    /**
     * The config comes from remoteConfigProvider only when none is passed.
     */
    fun applyRemoteConfig(remoteConfig: FirebaseRemoteConfig = remoteConfigProvider()) {
        // Ukrainian locales read the uk keys; every other language reads en.
        val lang = if (locale.language == "uk") "uk" else "en"
        // 0..WELCOME_ITEMS is inclusive, so six messages are built, e.g. from keys
        // welcome_head_0_en through welcome_head_5_en with their texts.
        val messages = (0..WELCOME_ITEMS).map { index ->
            BaseMessage(remoteConfig.getString("welcome_head_${index}_$lang"), remoteConfig.getString("welcome_text_${index}_$lang"))
        }
        welcomeLive.postValue(messages)
    }

    fun navigateWelcome() {
        navigate(NavigationCommand.To(CheckFragmentDirections.actionToMain()))
    }

    private fun startTimer(timer: MutableLiveData<Long>, durationMs: Long) {
        // Disposes the countdown already running in the same slot, so two cannot post to one
        // timer.
        if (timer === smsAgainTimer) smsAgainTimerDisposable?.dispose() else timerDisposable?.dispose()
        // Emits 0 to durationMs/1000 once a second starting now and posts the time left; 60 000 ms
        // gives 61 ticks: 60000, 59000, ..., 0.
        val disposable = Observable.intervalRange(0, durationMs / 1000 + 1, 0, 1, TimeUnit.SECONDS)
            .subscribe { timer.postValue(durationMs - it * 1000) }
        if (timer === smsAgainTimer) smsAgainTimerDisposable = disposable else timerDisposable = disposable
    }

    /**
     * Prefers the server's own message, then the converter's, then the error's toString.
     */
    private fun errorText(error: Throwable): String =
        (error as? ServerInternalError)?.messageError ?: authErrorConverter.convertError(error).errorMsg ?: error.toString()

    /** The hash that the SMS carries so that the phone can read the code itself. */
    private fun appHash() = authConfig.companyId.toString()

    /**
     * Disposes the subscriptions kept in fields: both countdowns, QR polling, the sign-in and its
     * retry listener.
     */
    override fun onCleared() {
        timerDisposable?.dispose()
        smsAgainTimerDisposable?.dispose()
        qrDisposable?.dispose()
        authDisposable?.dispose()
        retryDisposable?.dispose()
        super.onCleared()
    }

    companion object {
        /**
         * Pause between a retry notice and the next scheduled attempt.
         */
        private const val RETRY_DELAY_MS = 2000L
        /**
         * Length of both the SMS resend countdown and the wrong-code lock.
         */
        private const val SMS_TIMEOUT_MS = 60_000L
        private const val MAX_SMS_ERRORS = 3
        /**
         * Interval between QR binding checks; it also divides the timeout into the number of
         * checks.
         */
        private const val QR_POLL_MS = 3000L
        /**
         * Highest welcome index, inclusive.
         */
        private const val WELCOME_ITEMS = 5

        /**
         * These companion functions reach private members and state from outside the class.
         */
        fun handleFirstEnterFor(model: AuthViewModel, tvSession: TVSession) = model.handleFirstEnter(tvSession)

        /**
         * Logs under the runtime class's simple name as the Timber tag.
         */
        fun logErrorFor(model: AuthViewModel, msg: String) = Timber.tag(model::class.java.simpleName).e(msg)

        fun handleAuthErrorFor(model: AuthViewModel, error: Throwable) = model.onAuthError(error)

        fun getTariffsUseCase(model: AuthViewModel) = model.getAvailableTariffsUseCase

        fun getSchedulerProvider(model: AuthViewModel) = model.schedulerProvider
    }
}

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
import io.reactivex.disposables.Disposable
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
    private val appStorage: AppStorage,
    private val accessTokenManager: AccessTokenManager,
    private val qrAuthMethod: QrAuthMethod,
    private val getAvailableTariffsUseCase: GetAvailableTariffsUseCase,
) : BaseViewModel() {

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
        enum class Type { ACTIVATION, SERVICE_SUSPENDED }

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

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<ActivationData> {
            override fun createFromParcel(parcel: Parcel) = ActivationData(parcel)
            override fun newArray(size: Int): Array<ActivationData?> = arrayOfNulls(size)
        }
    }

    private var resultDispatcher: ResultDispatcher? = null

    private val sessionLive = MutableLiveData<TVSession>()
    val sessionData: LiveData<TVSession> = sessionLive

    private val dialogLive = MutableLiveData<DialogBundle>()
    val dialogData: LiveData<DialogBundle> = dialogLive

    private val watchPromoLive = MutableLiveData(false)
    val watchPromoLoading: LiveData<Boolean> = watchPromoLive

    private val inputEnabledLive = MutableLiveData(true)
    val inputEnabledLiveData: LiveData<Boolean> = inputEnabledLive

    private var authDisposable: Disposable? = null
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
        authDisposable?.dispose()
        retryDisposable?.dispose()
        inputEnabledLive.postValue(false)
        retryDisposable = authenticator.getRetryInfoSubject()
            .delay(RETRY_DELAY_MS, TimeUnit.MILLISECONDS, schedulerProvider.ioScheduler)
            .subscribe { retry ->
                logWarning("retry ${retry.messageAttempts}: ${retry.messageError}")
                authenticator.scheduleReauth()
            }
        authDisposable = authenticator.authenticate(
            activationCode = activationCode,
            listDomainsJSON = appStorage.getString(AppStorage.listDomains)
        ).subscribe(::onSessionReceived, ::onAuthError)
    }

    fun retryAuthorization() = authorize()

    fun retryAfterError() = authorize()

    fun activateDevice(code: String) = authorize(activationCode = code)

    fun cancelDialog() {
        inputEnabledLive.postValue(true)
    }

    private fun onSessionReceived(tvSession: TVSession) {
        retryDisposable?.dispose()
        inputEnabledLive.postValue(true)
        gsonUtils.setTvSession(tvSession)
        sessionLive.postValue(tvSession)
        handleFirstEnter(tvSession)
    }

    /**
     * A promo session first offers the start tariff; any other session is handed to the host.
     */
    private fun handleFirstEnter(tvSession: TVSession) {
        val promo = tvSession.promo
        if (promo != null && authConfig.isEnableB2C) {
            navigate(NavigationCommand.To(CheckFragmentDirections.actionToSession(tvSession, 0, 0, promo.daysLeft, 0)))
        } else {
            resultDispatcher?.onSessionLoaded(tvSession)
        }
    }

    /**
     * Blocked, paused and region errors open the suspend message; an outdated app goes to the
     * host; everything else is shown with a retry.
     */
    fun onAuthError(throwable: Throwable) {
        retryDisposable?.dispose()
        inputEnabledLive.postValue(true)
        logErrorFor(this, "auth error: ${throwable.message}")
        if (throwable is OutdatedAppException) {
            resultDispatcher?.onRequestError(throwable)
            return
        }
        val authError = authErrorConverter.convertError(throwable)
        val serverError = (throwable as? ServerException)?.serverError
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

    private fun isSuspended(serverError: ServerError) = when (serverError.errorCode) {
        1 -> serverError.type == ServerError.Type.PAUSED || serverError.type == ServerError.Type.LIMITED_BY_REGION
        3, 17 -> true
        else -> false
    }

    override fun onCleared() {
        authDisposable?.dispose()
        retryDisposable?.dispose()
        super.onCleared()
    }

    companion object {
        private const val RETRY_DELAY_MS = 2000L

        fun handleFirstEnterFor(model: AuthViewModel, tvSession: TVSession) = model.handleFirstEnter(tvSession)

        fun logErrorFor(model: AuthViewModel, msg: String) = Timber.tag(model::class.java.simpleName).e(msg)

        fun handleAuthErrorFor(model: AuthViewModel, error: Throwable) = model.onAuthError(error)

        fun getTariffsUseCase(model: AuthViewModel) = model.getAvailableTariffsUseCase

        fun getSchedulerProvider(model: AuthViewModel) = model.schedulerProvider
    }
}

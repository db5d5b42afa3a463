/*
 * Drives the device-manager screen shown when an account has reached its device limit. On creation
 * it loads the user, the tariff comparison and the maximum device count across tariffs, then posts
 * a view state chosen by warningType. Unbinding a device refreshes the user. If the limit is then
 * no longer exceeded, it gets an activation code, authenticates, updates AppStorage flags and
 * hands the session to resultDispatcher. The user and tariff fields are filled as side effects of
 * these Rx chains. Navigation goes out through navigate() and commandEvents.
 */
package com.lorranix.omegatv.auth.ui.b2c.devicemanager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorranix.common.SchedulerProvider
import com.lorranix.common.android.ResourceProvider
import com.lorranix.common.ui.AppStorage
import com.lorranix.core.AuthConfig
import com.lorranix.core.exception.CanceledException
import com.lorranix.omegatv.auth.domain.Authenticator
import com.lorranix.omegatv.auth.domain.model.TVSession
import com.lorranix.omegatv.auth.ui.R
import com.lorranix.omegatv.auth.ui.ResultDispatcher
import com.lorranix.omegatv.auth.ui.analytics.EventTracker
import com.lorranix.omegatv.auth.ui.base.BaseViewModel
import com.lorranix.omegatv.auth.ui.base.NavigationCommand
import com.lorranix.omegatv.auth.ui.base.SingleLiveEvent
import com.lorranix.omegatv.auth.ui.data.PreferencesHelper
import com.lorranix.omegatv.auth.ui.utils.GsonUtils
import com.lorranix.omegatvb2c.data.api.response.error.ServerInternalError
import com.lorranix.omegatvb2c.domain.model.Device
import com.lorranix.omegatvb2c.domain.model.TariffInfo
import com.lorranix.omegatvb2c.domain.model.User
import com.lorranix.omegatvb2c.domain.model.setCurrentDevice
import com.lorranix.omegatvb2c.domain.session.B2CSessionManager
import com.lorranix.omegatvb2c.domain.usecases.ChangeTariffUseCase
import com.lorranix.omegatvb2c.domain.usecases.GetAvailableTariffsUseCase
import com.lorranix.omegatvb2c.domain.usecases.GetDeviceActivationCode
import com.lorranix.omegatvb2c.domain.usecases.GetUserInfoUseCase
import com.lorranix.omegatvb2c.domain.usecases.UnbindDeviceUseCase
import io.reactivex.Single
import io.reactivex.SingleTransformer
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

/**
 * Two SchedulerProvider instances are injected: observeOn in load and unbindDevice uses
 * schedulerProvider.mainScheduler, while bindDevice uses rxSchedulerProvider.ioScheduler.
 */
class DeviceManagerViewModel(
    private val b2CSessionManager: B2CSessionManager,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val changeTariffUseCase: ChangeTariffUseCase,
    private val unbindDeviceUseCase: UnbindDeviceUseCase,
    private val getAvailableTariffsUseCase: GetAvailableTariffsUseCase,
    private val schedulerProvider: SchedulerProvider,
    private val resourceProvider: ResourceProvider,
    private val preferencesHelper: PreferencesHelper,
    private val eventTracker: EventTracker,
    private val authConfig: AuthConfig,
    private val authenticator: Authenticator,
    private val rxSchedulerProvider: SchedulerProvider,
    private val appStorage: AppStorage,
    private val gsonUtils: GsonUtils,
    private val getDeviceActivationCode: GetDeviceActivationCode
) : BaseViewModel() {

    companion object {}

    /**
     * This must be assigned before cancel() is called or a bind succeeds; otherwise the lateinit
     * access throws UninitializedPropertyAccessException.
     */
    lateinit var resultDispatcher: ResultDispatcher
    private var needsRefreshFlag = false
    var needsRefresh: Boolean
        get() = needsRefreshFlag
        set(value) {
            needsRefreshFlag = value
        }

    /**
     * This is cached by updateUserInfo. navigateToDescription dereferences it with !!, so
     * openDescription needs a successful load or unbind first.
     */
    private var user: User? = null
    private var tariffPair: Pair<*, *>? = null
    /**
     * This holds the second element of the tariff comparison pair. Its pricePerMonth feeds
     * paymentPromotion, and 129f is used while it is null.
     */
    private var tariffInfo: TariffInfo? = null
    /**
     * This selects the setupView branch. Only MAX_DEVICE_B2C and MAX_DEVICE_B2C_TARIFF_MAXIMUM
     * post a state; any other value leaves the view unchanged.
     */
    var warningType = WarningType.NONE
    /**
     * This is passed to setCurrentDevice so the matching entry in connectedDevices is marked; the
     * empty default matches no real id.
     */
    var currentDeviceId: String = ""
    var tariffsLoading = false

    /**
     * Seeding with initial() gives setupView a non-null base to copy, so its NullPointerException
     * branch fires only if null is posted later.
     */
    private val stateData = MutableLiveData<ResolverViewState>(ResolverViewState.initial())
    /**
     * This is exposed as tariffInfoLiveData, but the only writer is load's onError, which posts
     * the error message or, if there is none, the throwable's toString().
     */
    private val deviceInfoData = MutableLiveData<String>()
    /**
     * load posts the negation of "current tariff max < best available max". For example, with
     * current 3 and available 5 the comparison is true, so false is posted.
     */
    val loadingData = MutableLiveData<Boolean>()
    private val viewStateLiveData: LiveData<ResolverViewState> = stateData
    val commandEvents = SingleLiveEvent<NavigationEvent>()
    val viewState: LiveData<ResolverViewState>
        get() = viewStateLiveData
    val tariffInfoLiveData: LiveData<String>
        get() = deviceInfoData

    init {
        load()
    }

    enum class NavigationEvent {
        TO_PAYMENT
    }

    private fun bindDevice() {
        // The activation code is fetched first, then authenticate runs on the io scheduler with
        // that code and the stored domains JSON. Errors are swallowed, so a failed bind leaves the
        // screen as it is.
        val disposable = getDeviceActivationCode.getActivationCode()
            .observeOn(rxSchedulerProvider.ioScheduler)
            .flatMap { codeResponse ->
                authenticator.authenticate(
                    activationCode = codeResponse.code,
                    listDomainsJSON = appStorage.getString(AppStorage.listDomains)
                )
            }
            .subscribeBy(
                onError = {
                },
                onSuccess = { tvSession ->
                    checkKinozal(tvSession)
                    dispatchSession(tvSession)
                }
            )
        disposable.addDisposable()
    }
    /**
     * This runs before dispatchSession so the flags are already stored when the session is handed
     * on.
     */
    private fun checkKinozal(tvSession: TVSession) {
        Timber.d("DM CHECK KINOZAL")
        val firebase_enabled = appStorage.getBoolean(AppStorage.firebaseEnabled)
        // When firebaseEnabled is false, no flags are written and the previous values stay.
        if (firebase_enabled) {
            val archiveKinozal = tvSession.archiveKinozal
            if (archiveKinozal != null) {
                appStorage.putBoolean(AppStorage.authEnabled, true)
                appStorage.putBoolean(AppStorage.needConfirm, archiveKinozal.needApprove())
                appStorage.putBoolean(AppStorage.needUnhold, archiveKinozal.needUnhold())
            } else {
                // Only authEnabled is reset here; needConfirm and needUnhold keep whatever was
                // stored before.
                appStorage.putBoolean(AppStorage.authEnabled, false)
            }
        }
    }
    /**
     * This runs from init, but warningType is read only when the data arrives. If it is still NONE
     * by then, setupView changes nothing. The graph's mainScheduler is a worker thread
     * (AppModule.provideScheduler), so the view state is posted; a failed load shows as an error.
     */
    private fun load() {
        logInfo("load: " + warningType)

        // The compose runs the user fetch and then the tariff comparison one after the other,
        // while the max-devices query runs alongside. The zip fails if any of these fails. For
        // example, with maxCountDevices 2 and tariffAvailable 5, the second value is true.
        val disposable = Single.zip(
            updateUserInfo().compose(updateTariffsInfo()),
            getAvailableTariffsUseCase.getMaxDevicesByTariffs()
        ) { user, tariffAvailable ->
            Pair(user, user.currentTariff.maxCountDevices < tariffAvailable)
        }
            .observeOn(schedulerProvider.mainScheduler)
            .subscribeBy(
                onError = { deviceInfoData.postValue(it.message ?: it.toString()) },
                onSuccess = {
                    setupView(it.first)
                    loadingData.postValue(!it.second)
                })

        disposable.addDisposable()
    }

    /**
     * The literal false and the tariff's monthly price are passed to the select-tariff destination
     * along with the caller's flag and text.
     */
    private fun navigateToDescription(
        fromDeviceManager: Boolean,
        descriptionString: String?
    ) {
        val price = user?.currentTariff?.pricePerMonth!!
        navigate(
            NavigationCommand.To(
                DeviceManagerFragmentDirections.actionDeviceManagerFragmentToSelectTariffFragment(
                    false,
                    fromDeviceManager,
                    descriptionString,
                    price
                )
            )
        )
    }

    private fun setupView(requestedUser: User) {
        logInfo("setupView: " + warningType)
        logInfo("setupView: " + requestedUser)
        val subscriberId = requestedUser.userUIInfo?.accountId ?: ""

        // Both branches build the same state apart from the subtitle string resource. Its format
        // arguments are the account id, the bound and maximum device counts, and two colour
        // strings.
        when (warningType) {
            WarningType.MAX_DEVICE_B2C -> {
                // postValue applies asynchronously, so stateData.value still returns the
                // previously applied state when it is copied here.
                stateData.postValue(
                    (stateData.value ?: throw NullPointerException(
                        "BehaviorSubject<${ResolverViewState::class.java}> not contain value."
                    )).copy(
                        isLoading = false,
                        title = resourceProvider.getString(R.string.K0),
                        subtitle = resourceProvider.getFormattedString(
                            R.string.L0,
                            subscriberId,
                            requestedUser.currentTariff.currentCountBoundDevices.toString(),
                            requestedUser.currentTariff.maxCountDevices.toString(),
                            "colour1",
                            "colour2"
                        ),
                        connectedDevices = requestedUser.connectedDevices.setCurrentDevice(currentDeviceId),
                        changePhone = true,
                        paymentPromotion = requestedUser.getPromotionPaymentType(tariffInfo?.pricePerMonth ?: 129f)
                    )
                )
            }
            WarningType.MAX_DEVICE_B2C_TARIFF_MAXIMUM -> {
                stateData.postValue(
                    (stateData.value ?: throw NullPointerException(
                        "BehaviorSubject<${ResolverViewState::class.java}> not contain value."
                    )).copy(
                        isLoading = false,
                        title = resourceProvider.getString(R.string.K0),
                        subtitle = resourceProvider.getFormattedString(
                            R.string.M0,
                            subscriberId,
                            requestedUser.currentTariff.currentCountBoundDevices.toString(),
                            requestedUser.currentTariff.maxCountDevices.toString(),
                            "colour1",
                            "colour2"
                        ),
                        connectedDevices = requestedUser.connectedDevices.setCurrentDevice(currentDeviceId),
                        changePhone = true,
                        paymentPromotion = requestedUser.getPromotionPaymentType(tariffInfo?.pricePerMonth ?: 129f)
                    )
                )
            }
            else -> {
            }
        }
    }

    /**
     * This throws if resultDispatcher has not been set.
     */
    private fun dispatchSession(tvSession: TVSession) {
        resultDispatcher.onSessionUpdated(tvSession)
    }

    // Refreshes the tariff info and passes the upstream user through unchanged.
    private fun updateTariffsInfo() = SingleTransformer<User, User> { upstream ->
        upstream
            .flatMap { applyTariffsUpdate(it) }
    }

    /**
     * This stores the comparison result in tariffInfo and tariffPair, then maps back to the
     * incoming user so the zip in load still receives a User.
     */
    private fun applyTariffsUpdate(
        user: User
    ) = getAvailableTariffsUseCase
        .getCompareTariffInfo()
        .doOnSuccess { tariffInfo = it.second }
        .doOnSuccess { tariffPair = it }
        .map { user }

    /**
     * This caches the fetched user as a side effect; both load and unbindDevice rely on it.
     */
    private fun updateUserInfo() = getUserInfoUseCase
        .getUserInfo()
        .doOnSuccess { this.user = it }

    /**
     * Cancelling is reported to the dispatcher as a connection error carrying CanceledException.
     */
    fun cancel() {
        resultDispatcher.onConnectionError(CanceledException())
    }

    fun navigateToPayment() {
        commandEvents.postValue(NavigationEvent.TO_PAYMENT)
    }

    /**
     * The B2C session is cleared before navigating. The isOmegaBoth flag chooses between the
     * payment event and going back.
     */
    fun finishDeviceFlow() {
        b2CSessionManager.clearSession()
        if (authConfig.isOmegaBoth) navigateToPayment()
        else navigateBack()
    }

    private fun navigateBack() {
        navigate(NavigationCommand.Back)
    }

    fun openDescription(
        fromDeviceManager: Boolean,
        descriptionString: String?
    ) {
        navigateToDescription(fromDeviceManager, descriptionString)
    }

    /**
     * After the unbind completes, the user is fetched again so the decision below uses the updated
     * device list and limit state.
     */
    fun unbindDevice(device: Device) {
        val disposable = unbindDeviceUseCase.unbindDevice(device)
            .andThen(updateUserInfo())
            .observeOn(schedulerProvider.mainScheduler)
            .doOnSuccess {
                // Unbinding the current device finishes the flow here, and the onSuccess handler
                // below still runs afterwards.
                if (device.isCurrent) {
                    finishDeviceFlow()
                }
            }
            .subscribeBy(
                onError = { throwable ->
                    when (throwable) {
                        is ServerInternalError -> {
                            // Only status 1907 triggers a fresh load(); all other errors are
                            // ignored.
                            when (throwable.statusCode) {
                                1907 -> { load() }
                                else -> {}
                            }
                        }
                        else -> {
                        }
                    }
                },
                onSuccess = {
                    if (!it.isDeviceLimitExceeded) {
                        // Once the user is under the device limit, this device is bound; otherwise
                        // the warning is redrawn with the refreshed user.
                        bindDevice()
                    } else {
                        setupView(it)
                    }
                }
            )
        disposable.addDisposable()
    }
}

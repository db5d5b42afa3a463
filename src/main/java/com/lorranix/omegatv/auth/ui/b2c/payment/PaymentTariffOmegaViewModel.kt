/*
 * Drives the payment screen for a chosen tariff: it requests payment methods from the subscription
 * and LiqPay use cases and turns them into view states for the UI. Callers enter through
 * loadCheckoutWebView or startPayment, which store the tariff parameters in this instance and then
 * load either a single method or a card plus QR pair. handlePaymentMethods folds the returned
 * methods into one PaymentViewState posted on viewState, and handleGetPaymentDataError maps
 * failures to error dialogs. Each dialog's retry button replays loadCheckoutWebView with the
 * stored parameters. Rx subscriptions are registered through addDisposable so that BaseViewModel
 * owns their disposal.
 */
package com.lorranix.omegatv.auth.ui.b2c.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorranix.common.android.ResourceProvider
import com.lorranix.common.device.DeviceConfigHolder
import com.lorranix.common.extensions.toQueryString
import com.lorranix.common.ui.AppStorage
import com.lorranix.omegatv.auth.ui.R
import com.lorranix.core.exception.CanceledException
import com.lorranix.omegatv.auth.domain.exception.PaymentProcessException
import com.lorranix.omegatv.auth.ui.activation.AuthError
import com.lorranix.omegatv.auth.ui.analytics.EventTracker
import com.lorranix.omegatv.auth.ui.b2c.DialogBundle
import com.lorranix.omegatv.auth.ui.b2c.dialog.DialogType
import com.lorranix.omegatv.auth.ui.b2c.payment.enums.PaymentSystemMode
import com.lorranix.omegatv.auth.ui.base.BaseViewModel
import com.lorranix.omegatv.auth.ui.data.PreferencesHelper
import com.lorranix.omegatv.auth.ui.utils.GsonUtils
import com.lorranix.omegatvb2c.data.api.response.error.ServerInternalError
import com.lorranix.omegatvb2c.domain.model.PaymentMethodOmega
import com.lorranix.omegatvb2c.domain.model.PaymentMethodType
import com.lorranix.omegatvb2c.domain.model.User
import com.lorranix.omegatvb2c.domain.session.B2CSessionManager
import com.lorranix.omegatvb2c.domain.usecases.GetAvailableTariffsUseCase
import com.lorranix.omegatvb2c.domain.usecases.GetUserInfoUseCase
import com.lorranix.omegatvb2c.domain.usecases.LiqpayUseCase
import com.lorranix.omegatvb2c.domain.usecases.SubscriptionUseCase
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException

class PaymentTariffOmegaViewModel(
    private val subscriptionUseCase: SubscriptionUseCase,
    private val liqpayUseCase: LiqpayUseCase,
    private val preferencesHelper: PreferencesHelper,
    private val resourceProvider: ResourceProvider,
    private val deviceConfigHolder: DeviceConfigHolder,
    private val getAvailableTariffsUseCase: GetAvailableTariffsUseCase,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val gsonUtils: GsonUtils,
    private val appStorage: AppStorage,
    private val b2CSessionManager: B2CSessionManager
) : BaseViewModel() {

    /**
     * Receives cancel and failure callbacks; it must be assigned before reportPaymentAttribute or
     * cancelPayment is called, or the lateinit access throws.
     */
    lateinit var resultPaymentDispatcher: ResultPaymentDispatcher

    /**
     * Holds the methods from the last successful load: two entries after startPayment, one after
     * changeSubscription. findOrderId reads it, so calling that before any load succeeds throws.
     */
    lateinit var currentPaymentMethods: List<PaymentMethodOmega>

    /**
     * amount, coupon, tariffName, orientationPort and tariffId keep the last request so that error
     * retries can rebuild it; only the load methods write them.
     */
    var amount: Int = 0
        private set

    var coupon: String? = null
        private set
    var tariffName: String? = null
        private set
    var orientationPort: Boolean? = null
        private set

    var tariffId: Int = -1
        private set

    private val loadingFlag = MutableLiveData(false)
    private val viewStateLive = MutableLiveData<PaymentViewState>()
    val userTariffInfoLive = MutableLiveData<UserTariffInfo>()

    private var paymentAttribute =
        EventTracker.PaymentAttribute("payment_omega")

    val viewState: LiveData<PaymentViewState>
        get() = viewStateLive

    private val paymentEventsLive = MutableLiveData<Any>()
    val paymentEvents: LiveData<Any>
        get() = paymentEventsLive

    val loadingState: LiveData<Boolean>
        get() = loadingFlag

    private val paymentSystemModeLive = MutableLiveData<PaymentSystemMode>()

    val paymentSystemMode: LiveData<PaymentSystemMode>
        get() = paymentSystemModeLive


    /**
     * postValue lets this run from any thread, but several posts made before the main thread runs
     * collapse into the last one.
     */
    private fun showProgress(msg: String?) {
        Timber.d("showProgress")
        viewStateLive.postValue(PaymentViewState.LoadingViewState(true, msg))
    }

    /**
     * The cast holds because handleGetPaymentDataError calls this only after an `is
     * ServerInternalError` check; the server status code travels in the dialog as an AuthError.
     */
    private fun showServerError(throwable: Throwable, retryAction: () -> Unit) {
        val type = DialogType.ERROR
        val error = AuthError((throwable as ServerInternalError).statusCode)

        val msg = resourceProvider.getString(R.string.server_error)
        val buttonText = resourceProvider.getString(R.string.retry)
        val negativeButton = Pair(buttonText, { retryAction() })

        val bundle = DialogBundle(msg = msg, negativeButton = negativeButton , authError = error, type = type)
        Timber.d(PaymentProcessException(throwable))
        postErrorState(bundle, throwable)
    }

    /**
     * Used for anything that is neither a server nor a network error; the dialog carries no
     * AuthError, only the message and a retry button.
     */
    private fun showUnknowError(throwable: Throwable, retryAction: () -> Unit) {
        val type = DialogType.ERROR
        val msg = resourceProvider.getString(com.lorranix.omegatv.auth.ui.R.string.unknown_error)
        val button = Pair(resourceProvider.getString(R.string.retry), { retryAction() })
        val bundle = DialogBundle(msg = msg, negativeButton = button, type = type)
        Timber.d(PaymentProcessException(throwable))
        postErrorState(bundle, throwable)
    }

    private fun postErrorState(dialogBundle: DialogBundle, throwable: Throwable) {
        viewStateLive.postValue(
            PaymentViewState.ErrorViewState(
                dialogBundle = dialogBundle,
                throwable = throwable
            )
        )
    }

    /**
     * Builds the state in two passes: a CARD method creates a ReadyViewState, and a QRCODE method
     * is added to it as liqpayData. If no CARD method is present, the state stays at the default
     * LoadingViewState (showLoading true), even when a QR method exists. For example, a list
     * holding only a QRCODE entry leaves the spinner showing.
     */
    private fun handlePaymentMethods(result: List<PaymentMethodOmega>) {
        val emptyStringPair = Pair(" ", " ")
        val initiatePayment = ""

        var paymentState: PaymentViewState = PaymentViewState.LoadingViewState()
        result
            .find { it.type == PaymentMethodType.CARD }
            ?.let {
                // the value is read but not used
                deviceConfigHolder.deviceConfig.deviceType == com.lorranix.common.device.DeviceType.AndroidTv
                val labelCardPayment =
                    resourceProvider.getString(com.lorranix.omegatv.auth.ui.R.string.card_payment_info)
                // Each method is passed to the view as its URL paired with its post parameters
                // encoded as a query string.
                val urlAndParams = Pair(it.url, it.postParameters.toQueryString())
                paymentState =
                    PaymentViewState.ReadyViewState(
                        platonData = urlAndParams,
                        titlePayment = emptyStringPair.first,
                        titleUserId = emptyStringPair.second,
                        titleAmountToCharge = initiatePayment,
                        textInfoAboutPayment = labelCardPayment
                    )
            }

        // The QR data is only added on top of a ready card state
        result
            .find { it.type == PaymentMethodType.QRCODE }
            ?.let {
                // Copied to a local val so the smart cast to ReadyViewState can apply; a var
                // cannot be smart cast inside the lambda.
                val cardInfo = paymentState
                if (cardInfo is PaymentViewState.ReadyViewState) {
                    paymentState = cardInfo.copy(
                        liqpayData = Pair(it.url, it.postParameters.toQueryString())
                    )
                }
            }

        viewStateLive.postValue(paymentState)
    }


    data class GetPaymentDataResult(
        val paymentMethods: List<PaymentMethodOmega>,
        val userId: String,
        val promotionFirstPaymentEnabled: Boolean
    )

    /**
     * Falls back to an empty string when storage has no instance id.
     */
    private fun getAppInstanceId(): String =
        appStorage.getString(AppStorage.appInstanceId) ?: ""

    private fun getFirebaseAppId(): String =
        appStorage.getString(AppStorage.firebaseAppId)

    /**
     * Chains two calls. First it creates a checkout through subscriptionUseCase.subscribe with the
     * stored tariff fields, then it hands that checkout to LiqPay, which returns the QR code and
     * order id. The map is created fresh for each call and filled inside the first flatMap, so it
     * already holds its entry when the QR method is built. Because this reads the stored fields,
     * it must be called after startPayment has assigned them.
     */
    private fun getInfoForQr(): Single<PaymentMethodOmega> {
        val postParameters = HashMap<String, String>()

        return subscriptionUseCase
            .subscribe(
                amount, getFirebaseAppId(),
                getAppInstanceId(),
                tariffId,
                tariffName, coupon
            )
            .flatMap { checkoutResponse ->
                postParameters[checkoutResponse.postParameters.data] = checkoutResponse.postParameters.signature
                // The map gets one entry: the checkout's data string as the key and its signature
                // as the value.
                liqpayUseCase.startPayment(checkoutResponse)
            }
            .flatMap { qrCodeResponse ->
                Single.just(
                    PaymentMethodOmega(
                        PaymentMethodType.QRCODE,
                        qrCodeResponse.qrCode,
                        postParameters,
                        qrCodeResponse.orderId)
                )
            }
    }


    /**
     * All three branches retry through loadCheckoutWebView with the stored fields, so the retry
     * path is chosen by the stored orientationPort. startPayment does not write that field, so a
     * retry after a direct startPayment call follows whatever value was last stored.
     */
    private fun handleGetPaymentDataError(throwable: Throwable) {
        logInfo("handleGetPaymentDataError: $throwable")

        // Every server error produces a dialog with a retry.
        if (throwable is ServerInternalError) {
            showServerError(throwable) {
                loadCheckoutWebView(amount, tariffId, tariffName, coupon, orientationPort)
            }
        } else if (isNetworkError(throwable)) {
            showNetworkError(throwable) {
                loadCheckoutWebView(amount, tariffId, tariffName, coupon, orientationPort)
            }
        } else {
            showUnknowError(throwable) {
                loadCheckoutWebView(amount, tariffId, tariffName, coupon, orientationPort)
            }
        }
    }

    private fun hideLoading() {
        viewStateLive.postValue(PaymentViewState.LoadingViewState(showLoading = false))  // Hide progress
    }



    /**
     * Any exception not matched here goes to the unknown-error dialog, not the network dialog.
     */
    private fun isNetworkError(throwable: Throwable): Boolean =
        (throwable is HttpException) || (throwable is UnknownHostException) || (throwable is SSLHandshakeException) || (throwable is SocketException) || (throwable is SocketTimeoutException)

    /**
     * Branches are checked in order. UnknownHostException gets the no-internet message.
     * SSLHandshakeException and SocketException are IOException subclasses, so along with timeouts
     * and HTTP errors they fall into the generic network-error branch. A throwable that matches no
     * branch posts nothing.
     */
    private fun showNetworkError(throwable: Throwable, retryAction: () -> Unit) {
        when (throwable) {
            is UnknownHostException -> {
                val type = DialogType.INFORMATION
                val msg = resourceProvider.getString(R.string.no_internet_connection)
                val buttonText = resourceProvider.getString(R.string.retry)
                val actionPair = Pair(buttonText, { retryAction() })
                val bundle = DialogBundle(msg = msg, negativeButton = actionPair, type = type)
                postErrorState(bundle, throwable)
            }
            is SocketTimeoutException,
            is IOException,
            is HttpException,
            is retrofit2.adapter.rxjava2.HttpException -> {
                val type = DialogType.INFORMATION
                val msg = resourceProvider.getString(R.string.network_error)
                val acceptTextBtn = resourceProvider.getString(R.string.retry)
                val actionPair = Pair(acceptTextBtn, { retryAction() })
                val bundle = DialogBundle(msg = msg, negativeButton = actionPair, type = type)
                postErrorState(bundle, throwable)
                Timber.d(PaymentProcessException(throwable))
            }
        }
    }



    /**
     * Only publishes the chosen mode; nothing in this class reads it back.
     */
    fun selectPaymentSystem(paymentSystemMode: PaymentSystemMode) {
        paymentSystemModeLive.postValue(paymentSystemMode)
    }

    /**
     * Only logs the payment type and shows a progress state with the checking message; no status
     * request is made here.
     */
    fun checkStatusSubscription(paymentType: PaymentMethodType) {
        logInfo("checkStatusSubscription: $paymentType")

        showProgress(resourceProvider.getString(com.lorranix.omegatv.auth.ui.R.string.checking_payment_status))
    }


    /**
     * Returns the order id of the first method with the given type, or null when none matches.
     */
    fun findOrderId(paymentType: PaymentMethodType): String? {
        for (paymentMethod in currentPaymentMethods) {
            if (paymentMethod.type == paymentType) {
                return paymentMethod.orderId
            }
        }
        return null
    }


    /**
     * Loads the tariffs with promotions and the user info in parallel, and succeeds only if both
     * succeed. On success the tariff list is handed to gsonUtils before the combined result is
     * posted. On failure the message is only logged, and no view state changes.
     */
    fun getTariffAndUserInfo() {
        (
            Single.zip(
                getAvailableTariffsUseCase.getAllTariffsWithPromo(),
                getUserInfoUseCase.getUserInfo(),
                BiFunction<List<Any>, User, UserTariffInfo> { list, user ->
                    UserTariffInfo(list, user)
                }
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        logInfo("loadTariff: ${it.message}")
                    },
                    onSuccess = {
                        gsonUtils.setTariffs(it.list)
                        userTariffInfoLive.postValue(it)
                    }
                )
        ).addDisposable()
    }


    /**
     * Writes the request fields but not orientationPort. It then requests card data
     * (renewSubscription) and QR data (getInfoForQr) together.
     */
    fun startPayment(amount: Int, tariffId: Int, tariffName: String?, coupon: String?) {
        this.amount = amount
        this.tariffId = tariffId
        this.coupon = coupon
        this.tariffName = tariffName
        showProgress(null)

        val cardInfoSingle = subscriptionUseCase.renewSubscription(
            amount, getFirebaseAppId(), getAppInstanceId(),
            tariffId, tariffName, coupon
        )
        val qrInfoSingle = getInfoForQr()

        // zip emits only when both sources succeed; an error from either cancels the other and
        // reaches onError. The zipper stores the pair as currentPaymentMethods with the card entry
        // first.
        Single.zip(
            cardInfoSingle,
            qrInfoSingle,
            BiFunction<PaymentMethodOmega, PaymentMethodOmega, List<PaymentMethodOmega>> { platon, liqpay ->
                currentPaymentMethods = listOf(platon, liqpay)
                currentPaymentMethods
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<List<PaymentMethodOmega>> {
                override fun onSuccess(list: List<PaymentMethodOmega>) {
                    handlePaymentMethods(list)
                }

                // Registers the subscription as soon as it starts, so it can be disposed while
                // still in flight.
                override fun onSubscribe(d: Disposable) {
                    d.addDisposable()
                }

                override fun onError(throwable: Throwable) {
                    handleGetPaymentDataError(throwable)
                }
            })
    }

    /**
     * For example, orientationPort = false goes to startPayment, while true or null stores the
     * fields here and loads a single method.
     */
    fun loadCheckoutWebView(amount: Int, tariffId: Int, tariffName: String?, coupon: String?,
                            orientationPort: Boolean?) {
        // orientationPort is stored first; false sends the request through startPayment (card
        // plus QR) and returns; null or true uses changeSubscription, which yields one
        // method.
        this.orientationPort = orientationPort
        if(orientationPort != null) {
            if (!orientationPort) {
                startPayment(amount, tariffId, tariffName, coupon)
                return
            }
        }
        this.amount = amount
        this.tariffId = tariffId
        this.coupon = coupon
        this.tariffName = tariffName
        showProgress(null)

        val singleSource: Single<PaymentMethodOmega> = subscriptionUseCase.changeSubscription(
            amount, getFirebaseAppId(), getAppInstanceId(),
            tariffId, tariffName, coupon)

        // The one returned method becomes currentPaymentMethods. It produces a ready state only if
        // it is a CARD method.
        val disposable = singleSource
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = {
                    currentPaymentMethods = listOf(it)
                    handlePaymentMethods(currentPaymentMethods)
                }, onError = ::handleGetPaymentDataError
            )
        disposable.addDisposable()

    }

    /**
     * Reports cancellation to the dispatcher with the attribute built from the "payment_omega"
     * label.
     */
    fun reportPaymentAttribute() {
        resultPaymentDispatcher.onPaymentCanceled(paymentAttribute)
    }

    /**
     * Shows the progress state before reporting a CanceledException as a failure to the
     * dispatcher.
     */
    fun cancelPayment() {
        showProgress(null)
        resultPaymentDispatcher.onFailure(CanceledException())
    }

    /**
     * Only a loaded CARD view hides the spinner; a loaded QR view leaves the loading state as it
     * is.
     */
    fun onPaymentViewLoaded(paymentType: PaymentMethodType) {
        Timber.d("onSuccessLoadPaymentView: $paymentType")
        if (paymentType == PaymentMethodType.CARD) {
            hideLoading()
        }
    }


    /**
     * The single stream of screen states: loading (with an optional message), ready with payment
     * data, or an error carrying a dialog and its cause.
     */
    sealed class PaymentViewState {
        data class LoadingViewState(
            val showLoading: Boolean = true,
            val loadingMessage: String? = null
        ) : PaymentViewState()

        /**
         * platonData comes from the CARD method and liqpayData from the QRCODE method; liqpayData
         * stays null when no QR method was returned.
         */
        data class ReadyViewState(
            val platonData: Pair<String, String>, // url & queryString
            val liqpayData: Pair<String, String>? = null, // url & queryString
            val titlePayment: String,
            val titleUserId: String,
            val titleAmountToCharge: String,
            val textInfoAboutPayment: String
        ) : PaymentViewState()

        data class ErrorViewState(
            val dialogBundle: DialogBundle,
            val throwable: Throwable
        ) : PaymentViewState()
    }

    companion object
}

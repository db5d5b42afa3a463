/*
 * Backs a payment screen: it loads the tariff balance, applies promocodes, refreshes user info and
 * starts navigation, and views observe its LiveData fields for the results. loadData posts LOADING
 * to result, then SUCCESS with the tariff details or ERROR with a retry that calls loadData again.
 * applyPromocode turns the response code into a message in errorMessage. Code 200 is handed to
 * handlePromocode instead, which sets promocodeApplied, posts successMessage and reloads userData
 * through loadUserInfo. Every field is written with postValue, so the asynchronous callbacks can
 * update the views from any thread.
 */
package com.lorranix.ngtv.ui.homemenu.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.lorranix.common.SchedulerProvider
import com.lorranix.common.android.ResourceProvider
import com.lorranix.core.AuthConfig
import com.lorranix.ngtv.contracts.DialogsContract
import com.lorranix.ngtv.mvp.navigation.ActivityRouter
import com.lorranix.omegatv.auth.ui.R
import com.lorranix.omegatv.auth.ui.analytics.EventTracker
import com.lorranix.omegatv.auth.ui.b2c.payment.models.PaymentTariffModel
import com.lorranix.omegatv.auth.ui.base.BaseViewModel
import com.lorranix.omegatvb2c.domain.model.PaymentPromotionType
import com.lorranix.omegatvb2c.domain.model.Promocode
import com.lorranix.omegatvb2c.domain.model.User
import com.lorranix.omegatvb2c.domain.usecases.GetLeftDaysInTariffUseCase
import com.lorranix.omegatvb2c.domain.usecases.GetUserInfoUseCase
import com.lorranix.omegatvb2c.domain.usecases.SetPromocodeUseCase
import com.lorranix.omegatvb2c.domain.usecases.SubscriptionUseCase

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

import timber.log.Timber

class PaymentViewModel(
    private val schedulerProvider: SchedulerProvider,
    private val getBalanceDaysUseCase: GetLeftDaysInTariffUseCase,
    private val setPromocodeUseCase: SetPromocodeUseCase,
    private val subscriptionUseCase: SubscriptionUseCase,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val rxSchedulerProvider: SchedulerProvider,
    private val dialogManager: DialogsContract.DialogManager,
    private val activityRouter: ActivityRouter,
    private val resourceProvider: ResourceProvider,
    private val eventTracker: EventTracker,
    private val authConfig: AuthConfig
) : BaseViewModel() {

    /**
     * Holds text that is ready to display. applyPromocode writes it for every response code except
     * 200 and for every failed request.
     */
    val errorMessage = MutableLiveData<String>()
    /**
     * Only handlePromocode writes this, so it changes only after a response with code 200.
     */
    val successMessage = MutableLiveData<String>()
    /**
     * Starts false and is set to true only by handlePromocode. Nothing in this class sets it back
     * to false.
     */
    val promocodeApplied = MutableLiveData(false)

    /**
     * Private and mutable so that only this class posts states; views read it through the
     * read-only result property.
     */
    private val resultData = MutableLiveData<Result>()
    val result: LiveData<Result> get() = resultData

    /**
     * Starts false, and no method shown here posts a new value.
     */
    private val enabledData = MutableLiveData(false)
    val enabled: LiveData<Boolean> get() = enabledData

    /**
     * Only a successful loadUserInfo call fills this; a failed one leaves the previous user in
     * place.
     */
    val userData = MutableLiveData<User>()

    /**
     * No schedulers are set on this chain, so the observer runs on whatever thread the use case's
     * Single emits on. postValue makes those LiveData writes valid from any thread.
     */
    fun applyPromocode(code: String) {
        setPromocodeUseCase.applyPromocode(code)
            .subscribe(object : SingleObserver<Promocode> {
                override fun onSubscribe(d: Disposable) {
                    d.addDisposable()
                }

                override fun onSuccess(t: Promocode) {
                    t.also {
                        // Each listed code posts its own string resource: a response with code
                        // 4006 posts the text of promocode_error_4006. An unlisted code such as
                        // 4010 reaches the else branch.
                        when (it.code) {
                            200 -> {
                                handlePromocode(it)
                            }

                            4005 -> {
                                errorMessage.postValue(
                                    resourceProvider.getString(R.string.promocode_error_4005)
                                )
                            }

                            4006 -> {
                                errorMessage.postValue(
                                    resourceProvider.getString(R.string.promocode_error_4006)
                                )
                            }

                            4007 -> {
                                errorMessage.postValue(
                                    resourceProvider.getString(R.string.promocode_error_4007)
                                )
                            }
                            4064 -> {
                                errorMessage.postValue(
                                    resourceProvider.getString(R.string.promocode_error_4064)
                                )
                            }

                            4008 -> {
                                errorMessage.postValue(
                                    resourceProvider.getString(R.string.promocode_error_4008)
                                )
                            }

                            4009 -> {
                                errorMessage.postValue(
                                    resourceProvider.getString(R.string.promocode_error_4009)
                                )
                            }

                            4011 -> {
                                errorMessage.postValue(
                                    resourceProvider.getString(R.string.promocode_error_4011)
                                )
                            }

                            4046 -> {
                                errorMessage.postValue(resourceProvider.getString(R.string.promocode_error_4046))
                            }

                            4000 -> {
                                errorMessage.postValue(
                                    resourceProvider.getString(R.string.promocode_error_4000)
                                )
                            }

                            else -> {
                                // Unlisted codes use one general template, filled with the msg
                                // that came back in the response.
                                errorMessage.postValue(
                                    resourceProvider.getFormattedString(
                                        R.string.promocode_error_message,
                                        it.msg
                                    )
                                )
                            }
                        }
                    }
                }

                // A failed request uses the same template as the else branch above, filled with
                // the exception's localized message instead of a response msg.
                override fun onError(e: Throwable) {
                    errorMessage.postValue(
                        resourceProvider.getFormattedString(
                            R.string.promocode_error_message,
                            e.localizedMessage
                        )
                    )
                }
            })
    }

    /**
     * Runs the request on the io scheduler and delivers the result on the main scheduler.
     * handlePromocode calls this after code 200 so that userData reflects the applied promocode.
     */
    fun loadUserInfo() {
        getUserInfoUseCase.getUserInfo()
            .subscribeOn(rxSchedulerProvider.ioScheduler)
            .observeOn(rxSchedulerProvider.mainScheduler)
            .subscribe(object : SingleObserver<User> {
                override fun onSubscribe(d: Disposable) {
                    d.addDisposable()
                }

                override fun onSuccess(t: User) {
                    userData.postValue(t)
                }

                override fun onError(e: Throwable) {
                    // A failure is only logged; userData keeps its previous value, so observers
                    // are not notified.
                    Timber.e("TokenResponse Error: %s", e.localizedMessage)
                }
            })
    }

    /**
     * The parameter order differs from the model's: the name comes first in PaymentTariffModel,
     * then the amount and the id. The route is opened with the fixed source tag
     * "home_menu_payment".
     */
    fun onTariffSelected(amount: Float, tariffName: String, tariffId: Int) {
        activityRouter.openTariffPayment(
            "home_menu_payment",
            PaymentTariffModel(
                tariffName,
                amount,
                tariffId
            )
        )
    }

    fun goBack() {
        activityRouter.openOmegaTvAuth()
    }

    /**
     * Describes the stages of loadData. LOADING is posted without a bundle; SUCCESS and ERROR
     * always carry one.
     */
    enum class State {
        LOADING,
        SUCCESS,
        ERROR
    }

    /**
     * resultBundle defaults to null, which is how loadData posts LOADING. The SUCCESS and ERROR
     * results from loadData carry the matching bundle type.
     */
    data class Result(val currentState: State, val resultBundle: ResultBundle? = null)

    sealed class ResultBundle {

        /**
         * drawableError and messageError hold resource ids. The retryAction set by loadData is a
         * reference to loadData itself, so calling it starts the whole load again.
         */
        data class ErrorBundle(
            var drawableError: Int,
            var messageError: Int,
            var retryAction: (() -> Unit)?
        ) : ResultBundle()

        /**
         * Built in loadData from the tariff returned by the days-left use case; leftDays is that
         * tariff's days field.
         */
        data class SuccessBundle(
            val tariffName: String,
            val isFreeTariff: Boolean,
            val leftDays: Int,
            val autoPaymentEnabled: Boolean,
            val paymentPromotionType: PaymentPromotionType?
        ) : ResultBundle()
    }

    fun loadData() {
        logInfo("loadData")
        // LOADING is emitted before subscribing so observers can show progress. A failure is
        // logged and emitted as ERROR, whose retry loads again.
        resultData.postValue(Result(State.LOADING))
        // The result is observed on the main scheduler before the success and error handlers post
        // to resultData.
        getBalanceDaysUseCase.getDaysLeftInTariff()
            .doOnSubscribe { }
            .observeOn(schedulerProvider.mainScheduler)
            .subscribeBy(
                onError = {
                    logInfo("onError: ${it.message}")
                    resultData.postValue(Result(State.ERROR, ResultBundle.ErrorBundle(com.lorranix.ngtv.R.drawable.C, com.lorranix.ngtv.R.string.y0, ::loadData)))
                },
                onSuccess = { tariff ->
                    val result = Result(
                        currentState = State.SUCCESS,
                        resultBundle = ResultBundle.SuccessBundle(
                            tariffName = tariff.tariffName,
                            isFreeTariff = tariff.isFreeTariff,
                            leftDays = tariff.days,
                            autoPaymentEnabled = false,
                            paymentPromotionType = tariff.paymentPromotionType
                        )
                    )
                    resultData.postValue(result)
                }
            )
            .addDisposable()
    }

    /**
     * Public, but within this class it is called only from the code 200 branch of applyPromocode.
     * loadUserInfo only starts an asynchronous request, so promocodeApplied and successMessage are
     * posted before the refreshed userData arrives.
     */
    fun handlePromocode(promocode: Promocode) {
        loadUserInfo()
        promocodeApplied.postValue(true)
        // Exactly one message is emitted. The onehrn case goes to successMessage. Every other
        // accepted promocode also goes to successMessage, with its value turned into text by toString()
        // as the format argument.
        if (promocode.response.onehrn) {
            successMessage.postValue(resourceProvider.getString(R.string.promocode_one_hrn_applied))
        } else {
            successMessage.postValue(
                resourceProvider.getFormattedString(
                    R.string.promocode_value_applied,
                    promocode.response.value.toString()
                )
            )
        }
    }

    companion object
}

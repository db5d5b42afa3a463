/*
 * Presenter for a screen that shows paid-channel tariff information and leads the user into buying
 * or switching a tariff. setChannelId resolves the channel, fetches the tariff comparison and
 * payment promotion, caches the result in viewState and pushes it to the attached view.
 * loadTariffs and loadKinozalTariffs fetch tariff lists for the selection screen. From there,
 * prepareToSetTariff either switches the tariff directly through selectTariffOmega or asks the
 * view to buy. openPayment instead routes to payment, carrying the program strings stored earlier
 * by setMediatekaProgram and setKinozalProgram. Results reach the view only between attachView and
 * detachView.
 */
package com.lorranix.ngtv.ui.channelmenu.paidcontent

import com.lorranix.common.SchedulerProvider
import com.lorranix.common.android.ResourceProvider
import com.lorranix.common.ui.AppStorage
import com.lorranix.core.AuthConfig
import com.lorranix.ngtv.contracts.ChannelsContract
import com.lorranix.ngtv.contracts.PlaybackNavigatorContract
import com.lorranix.ngtv.data.models.channel.ChannelItem
import com.lorranix.ngtv.data.models.channel.KinozalChannel
import com.lorranix.ngtv.mediateka.MediatekaContract
import com.lorranix.ngtv.mvp.navigation.ActivityRouter
import com.lorranix.omegatv.auth.ui.R
import com.lorranix.omegatv.auth.ui.analytics.EventTracker
import com.lorranix.omegatv.auth.ui.b2c.DialogBundle
import com.lorranix.omegatv.auth.ui.b2c.dialog.DialogType
import com.lorranix.omegatv.auth.ui.b2c.payment.models.PaymentTariffModel
import com.lorranix.omegatv.auth.ui.b2c.selecttariff.UtilsTariffs
import com.lorranix.omegatvb2c.domain.model.ChannelTariff
import com.lorranix.omegatvb2c.domain.model.PaymentPromotionType
import com.lorranix.omegatvb2c.domain.model.Tariff
import com.lorranix.omegatvb2c.domain.model.TariffInfo
import com.lorranix.omegatvb2c.domain.model.User
import com.lorranix.omegatvb2c.domain.usecases.ChangeTariffUseCase
import com.lorranix.omegatvb2c.domain.usecases.GetAvailableTariffsUseCase
import com.lorranix.omegatvb2c.domain.usecases.GetUserInfoUseCase
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Two scheduler providers are injected. schedulerProvider serves tariff loading, and
 * rxSchedulerProvider serves the user-info and tariff-change requests.
 */
open class InfoPaidContentPresenter(
    private val activityRouter: ActivityRouter,
    private val channelsInteractor: ChannelsContract.Interactor,
    private val getAvailableTariffsUseCase: GetAvailableTariffsUseCase,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val schedulerProvider: SchedulerProvider,
    private val eventTracker: EventTracker,

    private val changeTariffUseCase: ChangeTariffUseCase,
    private val rxSchedulerProvider: SchedulerProvider,
    private val resourceProvider: ResourceProvider,
    private val playbackNavigatorContract: PlaybackNavigatorContract,
    private val appStorage: AppStorage,
    private val programsRepository: MediatekaContract.MediatekaInteractor,

    private val authConfig: AuthConfig
) : InfoPaidContentContract.Presenter {

    /**
     * Every use is a safe call, so results that arrive after detachView are silently dropped.
     */
    private var view: InfoPaidContentContract.View? = null
    /**
     * Holds the last successful updateInfo result until clearViewState runs. setChannelId falls
     * back to it when the channel id resolves to nothing.
     */
    private var viewState: PaidContentViewState? = null
    /**
     * Tracks only the tariff-list loads and the playback-check timer. The updateInfo,
     * prepareToSetTariff and selectTariffOmega subscriptions are not added here.
     */
    private val disposables = CompositeDisposable()
    /**
     * These two program strings are read later by openPayment and by the successful-upgrade branch
     * of selectTariffOmega, which writes them to AppStorage.
     */
    private var mediatekaProgram: String? = null
    private var kinozalProgram: String? = null

    override fun attachView(viewInfoPaidContent: InfoPaidContentContract.View) {
        view = viewInfoPaidContent
    }

    fun clearViewState() {
        viewState = null
    }

    /**
     * Does nothing unless the config is Omega B2C. If the channel is unknown and no state is
     * cached, nothing is shown. A known channel always triggers a fresh fetch, even when a cached
     * state exists.
     */
    override fun setChannelId(channelId: Int, fullScreen: Boolean) {
        if (!authConfig.isOmegaB2c) {
            return
        }
        var channel = channelsInteractor.getChannelById(channelId)
        // The interactor lookup comes first; KinozalChannel is only used when that lookup returns
        // null for its id.
        if (channel == null && KinozalChannel.id == channelId) {
            channel = KinozalChannel
        }
        // unknown channel: show the last known state if there is one
        if (channel == null && viewState != null) {
            showViewState(viewState, fullScreen)
            return
        }
        channel?.let {
            updateInfo(it) { paidContentViewState ->
                showViewState(paidContentViewState, fullScreen)
            }
        }
    }

    override fun setMediatekaProgram(mediatekaProgram: String?) {
        this.mediatekaProgram = mediatekaProgram
    }


    override fun setKinozalProgram(kinozalProgram: String?) {
        this.kinozalProgram = kinozalProgram
    }

    override fun detachView() {
        view = null
    }

    /**
     * Fetches the tariff comparison and payment promotion together, caches the result in
     * viewState, then hands it on. A device with no B2C account gets no promotion (the price
     * User.getPromotionPaymentType falls back to); on a tariffs error it only logs, so the callback
     * never runs and the previous viewState stays.
     */
    private fun updateInfo(channel: ChannelItem, whenSuccessful: ((PaidContentViewState) -> Unit)?) {
        // doOnSuccess runs before subscribeBy's onSuccess, so viewState is already updated when
        // the callback shows it.
        Single.zip(
            getAvailableTariffsUseCase.getCompareTariffInfo(),
            getUserInfoUseCase.getPaymentPromotion().onErrorReturn { PaymentPromotionType.DummyPaymentPromotion(129f) }
        ) { compareTariff: Pair<TariffInfo, TariffInfo>, paymentPromotion: PaymentPromotionType ->
            createViewState(channel, compareTariff, paymentPromotion)
        }
            .observeOn(schedulerProvider.ioScheduler)
            .doOnSuccess { paidContentViewState: PaidContentViewState ->
                viewState = paidContentViewState
            }.subscribeBy(
                onError = {
                    Timber.d(it)
                },
                onSuccess = {
                    whenSuccessful?.invoke(it)
                },
            )
    }

    /**
     * A null state is ignored, so callers can pass the cached viewState without checking it first.
     */
    private fun showViewState(viewState: PaidContentViewState?, fullScreen: Boolean) {
        viewState ?: return
        view?.showChannelTariffs(
            viewState.channel,
            viewState.compareTariff,
            viewState.paymentPromotionType,
            fullScreen
        )
    }

    /**
     * clear disposes every tracked subscription but keeps the composite usable for later
     * additions. This includes any pending tariff load.
     */
    fun clearDisposables() {
        disposables.clear()
    }

    /**
     * Waits one second, then resets the view on the main thread only if the home menu is not open.
     * When the menu is open, nothing is reset and the timer's own completion clears the
     * disposables.
     */
    fun startPlaybackCheck() {
        Observable.timer(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onNext(t: Long) {
                    if (!playbackNavigatorContract.isHomeMenuOpen) {
                        view?.onReset()
                        // Calling onComplete here clears all disposables, including this timer and
                        // any tariff load still in flight.
                        onComplete()
                    }
                }

                // A timer error gets the same home-menu check as a normal tick, but does not clear
                // the disposables.
                override fun onError(e: Throwable) {
                    if (!playbackNavigatorContract.isHomeMenuOpen) {
                        view?.onReset()
                    }
                }

                override fun onComplete() {
                    clearDisposables()
                }
            })
    }

    /**
     * The Kinozal id short-circuits to a single request. Other channels zip two requests, so
     * either one failing shows the error message, or the exception's simple class name when the
     * message is null.
     */
    override fun loadTariffs(id: Int, channelName: String) {
        if (id == KinozalChannel.id) {
            loadKinozalTariffs(KinozalChannel.name)
            return
        }
        disposables.add(
            Single.zip(
                getAvailableTariffsUseCase.getAllTariffsWithPromo(),
                getAvailableTariffsUseCase.getAvailableTariffsByChannelId(id)
            ) { list, tariffs -> UtilsTariffs().filterPaidTariffs(list) to tariffs }
                .observeOn(schedulerProvider.ioScheduler)
                .subscribeBy(
                    onError = {
                        view?.showError(it.message ?: it::class.java.simpleName)
                        Timber.d(it)
                    },
                    onSuccess = { pair ->
                        if (pair.second.code == 200) {
                            // Pairs the paid tariffs, sorted by descending price, with the
                            // channel's tariff list; the view receives both. Any response code
                            // other than 200 shows the response's own msg instead.
                            val result = UtilsTariffs().sortByPriceDesc(pair.first) to pair.second.response.tariffList.toList()
                            view?.setTariffsToView(result, channelName, id)

                        } else {
                            view?.showError(pair.second.msg)
                        }
                    }
                )
        )
    }

    /**
     * Builds the same pair shape as loadTariffs, but the second element is derived locally from
     * the kinozal flag instead of a per-channel request.
     */
    fun loadKinozalTariffs(channelName: String) {
        disposables.add(
            getAvailableTariffsUseCase.getAllTariffsWithPromo()
                // sorted paid tariffs paired with the ids of tariffs that include Kinozal
                .map { list ->
                    UtilsTariffs().sortByPriceDesc(UtilsTariffs().filterPaidTariffs(list)) to list.filter {
                        it.kinozal
                    }.map { it.id }
                }
                .observeOn(schedulerProvider.ioScheduler)
                .subscribeBy(
                    onError = {
                        view?.showError(it.localizedMessage)
                        Timber.d(it)
                    },
                    onSuccess = {
                        view?.setTariffsToView(it, channelName, KinozalChannel.id!!)
                    }
                )
        )
    }

    /**
     * The "info_paid_content" tag is used both for the analytics event and as the payment route's
     * source. The model carries whatever program strings were last set, which may be null.
     */
    fun openPayment(amount: Float, tariffName: String, tariffId: Int, paidChannelId: Int) {
        eventTracker.trackSubscribePremiumClick("info_paid_content")
        activityRouter.openTariffPayment(
            "info_paid_content",
            PaymentTariffModel(
                tariffName,
                amount,
                tariffId,
                paidChannelId,
                mediatekaProgram,
                kinozalProgram
            )
        )
    }

    /**
     * The balance must be strictly greater than the tariff's daily price to switch directly. For
     * example, balance 50 against pricePerDay 50 goes to view.buyTariff. A user-info error is only
     * logged, so the view gets no feedback.
     */
    override fun prepareToSetTariff(tariff: Tariff, paidChannelId: Int) {
        eventTracker.trackTariffRequest("info_paid_content", tariff.id)
        getUserInfoUseCase.getUserInfo()
            .subscribeOn(rxSchedulerProvider.mainScheduler)
            .observeOn(rxSchedulerProvider.ioScheduler)
            .subscribe(object : SingleObserver<User> {
                override fun onSubscribe(d: Disposable) = Unit

                override fun onSuccess(t: User) {
                    if (t.balance > tariff.pricePerDay) {
                        // The current tariff's daily price is passed along so selectTariffOmega
                        // can choose which dialog to show.
                        selectTariffOmega(t.currentTariff.pricePerDay, tariff, paidChannelId)
                    } else {
                        view?.buyTariff(tariff, paidChannelId)
                    }
                }

                override fun onError(e: Throwable) {
                    Timber.e("getTUserInfoError: %s", e.localizedMessage)
                }
            })
    }

    /**
     * Dialogs are chosen after the change succeeds. A new daily price below currentPrice shows the
     * upgrade message with a no-op OK. An equal or higher price stores the payment context and
     * shows a named-success dialog whose OK opens auth. For example, currentPrice 10 and new price
     * 15 takes the second path.
     */
    fun selectTariffOmega(currentPrice: Float, tariff: Tariff, paidChannelId: Int) {
        changeTariffUseCase.changeTariff(tariff)
            .observeOn(rxSchedulerProvider.ioScheduler)
            .subscribeOn(rxSchedulerProvider.mainScheduler)
            .subscribe(object : SingleObserver<ChangeTariffUseCase.Result> {
                override fun onSubscribe(d: Disposable) = Unit

                override fun onSuccess(t: ChangeTariffUseCase.Result) {
                    if (tariff.pricePerDay < currentPrice) {
                        view?.showDialog(
                            DialogBundle(
                                msg = resourceProvider.getString(R.string.message_success_upgrade_tariff),
                                positiveButton = resourceProvider.getString(R.string.ok_message) to {},
                                type = DialogType.INFORMATION
                            )
                        )
                    } else {
                        // The channel id and program strings are written before the dialog
                        // appears, so they are already stored when OK leads to openAuth.
                        programsRepository.release()
                        appStorage.putInt(AppStorage.channelToPaid, paidChannelId)
                        appStorage.putString(AppStorage.mediatekaProgramToPayment, mediatekaProgram)
                        appStorage.putString(AppStorage.kinozalProgramToPayment, kinozalProgram)
                        view?.showDialog(
                            DialogBundle(
                                msg = resourceProvider.getFormattedString(R.string.message_success_tariff, tariff.name),
                                positiveButton = resourceProvider.getString(R.string.ok_message) to { goBack() },
                                type = DialogType.INFORMATION
                            )
                        )
                    }
                }

                // Only the second success branch wires this to its OK button.
                fun goBack() {
                    activityRouter.openAuth()
                }

                // Shows the exception's toString directly as the dialog message.
                override fun onError(e: Throwable) {
                    view?.showDialog(
                        DialogBundle(
                            msg = e.toString(),
                            positiveButton = resourceProvider.getString(R.string.ok_message) to { },
                            type = DialogType.ERROR
                        )
                    )
                }
            })
    }

    /**
     * An immutable snapshot cached in viewState and unpacked by showViewState. The field order
     * differs from the argument order of createViewState.
     */
    data class PaidContentViewState(
        val compareTariff: Pair<TariffInfo, TariffInfo>,
        val channel: ChannelItem,
        val paymentPromotionType: PaymentPromotionType
    )

    companion object {
        /**
         * Maps the arguments, given in channel-first order, onto the constructor's
         * compareTariff-first order.
         */
        private fun createViewState(
            channel: ChannelItem,
            compareTariff: Pair<TariffInfo, TariffInfo>,
            paymentPromotion: PaymentPromotionType
        ) = PaidContentViewState(compareTariff, channel, paymentPromotion)
    }

}

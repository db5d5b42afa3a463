/*
 * Loads the tariffs a user can choose and the channels of a chosen tariff, and publishes them
 * through LiveData fields that the screen observes. When a tariff is picked, the user's balance
 * and the tariff's promo days decide the outcome: either the payment screen opens through the
 * activity router, or the tariff is changed directly. After a direct change, a dialog or a message
 * is published, depending on whether the new daily price is lower than the current one. Every
 * subscription is passed to addDisposable from BaseViewModel.
 */
package com.lorranix.ngtv.ui.homemenu.tariff

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorranix.common.SchedulerProvider
import com.lorranix.common.android.ResourceProvider
import com.lorranix.ngtv.mvp.navigation.ActivityRouter
import com.lorranix.omegatv.auth.ui.R
import com.lorranix.omegatv.auth.ui.analytics.EventTracker
import com.lorranix.omegatv.auth.ui.b2c.DialogBundle
import com.lorranix.omegatv.auth.ui.b2c.dialog.DialogType
import com.lorranix.omegatv.auth.ui.b2c.payment.models.PaymentTariffModel
import com.lorranix.omegatv.auth.ui.base.BaseViewModel
import com.lorranix.omegatvb2c.domain.model.ChannelInfo
import com.lorranix.omegatvb2c.domain.model.Tariff
import com.lorranix.omegatvb2c.domain.model.User
import com.lorranix.omegatvb2c.domain.usecases.ChangeTariffUseCase
import com.lorranix.omegatvb2c.domain.usecases.GetAvailableTariffsUseCase
import com.lorranix.omegatvb2c.domain.usecases.GetListChannelsForTariffUseCase
import com.lorranix.omegatvb2c.domain.usecases.GetUserInfoUseCase
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

/**
 * The constructor receives all collaborators, and the LiveData fields below hold all the screen
 * state.
 */
class TariffViewModel(
    private val getAvailableTariffsUseCase: GetAvailableTariffsUseCase,
    private val getListChannelsForTariffUseCase: GetListChannelsForTariffUseCase,
    private val changeTariffUseCase: ChangeTariffUseCase,
    private val activityRouter: ActivityRouter,
    private val eventTracker: EventTracker,
    private val resourceProvider: ResourceProvider,
    private val rxSchedulerProvider: SchedulerProvider,
    private val getUserInfoUseCase: GetUserInfoUseCase
) : BaseViewModel() {

    private val loadingFlag = MutableLiveData(false)
    /**
     * Exposed as loadingStatus, and set to false only once a channel list has loaded.
     */
    private val loadingStatusData = MutableLiveData(false)
    val tariffList = MutableLiveData<List<Tariff>>()
    /**
     * Holds the distinct genre names of the last channel list loaded.
     */
    private val genresData = MutableLiveData<List<String>>()
    val channelList = MutableLiveData<List<ChannelInfo>>()

    val dialogData = MutableLiveData<DialogBundle>()
    val messageData = MutableLiveData<String>()

    val loading: LiveData<Boolean> = loadingFlag
    val loadingStatus: LiveData<Boolean> = loadingStatusData

    /**
     * A HashSet collapses duplicates, so the order of the published list is not tied to the
     * channel order; for example, channels with genres News, Sport and News give two entries.
     */
    private fun publishGenres(channels: List<ChannelInfo>) {
        val tempGenres = HashSet<String>()
        channels.forEach {
            tempGenres.add(it.genre.name)
        }
        genresData.value = tempGenres.toList()
    }

    /**
     * Builds the payment model from the monthly price, name and id, tagged with a fixed source
     * string.
     */
    fun openPayment(tariff: Tariff) {
        activityRouter.openTariffPayment(
            source = "home_menu_payment",
            paymentTariffModel = PaymentTariffModel(
                amount = tariff.pricePerMonth,
                tariffName = tariff.name,
                tariffId = tariff.id
            )
        )
    }

    /**
     * Same as openPayment, but it also carries the channel id the user wanted, for the low-balance
     * path.
     */
    fun openPaymentWithChannel(tariff: Tariff, paidChannelId: Int) {
        activityRouter.openTariffPayment(
            source = "home_menu_payment",
            paymentTariffModel = PaymentTariffModel(
                amount = tariff.pricePerMonth,
                tariffName = tariff.name,
                tariffId = tariff.id, paidChannelId = paidChannelId
            )
        )
    }

    /**
     * On error the failure is only logged, and tariffList keeps its previous value.
     */
    fun loadTariff() {
        getAvailableTariffsUseCase.getAllTariffsWithPromo()
            .observeOn(rxSchedulerProvider.ioScheduler)
            .subscribeBy(
                onError = { logInfo("loadTariff: ${it.message}") },
                onSuccess = { tariffList.value = it }
            )
            .also { it.addDisposable() }
    }

    /**
     * Genres are published before channelList. An error only logs, so loadingStatus stays
     * unchanged.
     */
    fun loadChannels(tariff: Tariff) {
        getListChannelsForTariffUseCase.getChannelList(tariff.id)
            .observeOn(rxSchedulerProvider.ioScheduler)
            .subscribeBy(
                onError = { logInfo("loadChannelsByTariff: ${it.message}") },
                onSuccess = {
                    publishGenres(it)
                    channelList.value = it
                    loadingStatusData.value = false
                }
            )
            .also { it.addDisposable() }
    }

    fun prepareToSetTariff(tariff: Tariff, paidChannelId: Int) {
        // The request is tracked before the user info is fetched, so it is counted even if that
        // fetch fails.
        eventTracker.trackTariffRequest(screenName = "HomeMenu", tariffId = tariff.id)
        getUserInfoUseCase.getUserInfo()
            .subscribeOn(rxSchedulerProvider.mainScheduler)
            .observeOn(rxSchedulerProvider.ioScheduler)
            .subscribe(object : SingleObserver<User> {
                // Registers the subscription as soon as it starts, so it is disposed with the
                // ViewModel's others.
                override fun onSubscribe(d: Disposable) { d.addDisposable() }
                override fun onSuccess(t: User) {
                    // A balance above the daily price allows switching directly, unless the tariff has a promo period
                    if (t.balance > tariff.pricePerDay) {
                        // With a promo period, payment opens without the channel id; without one,
                        // the current tariff's daily price is passed on for comparison after the
                        // change.
                        if (tariff.daysPromo != 0) {
                            openPayment(tariff)
                        } else {
                            selectTariffOmega(t.currentTariff.pricePerDay, tariff)
                        }
                    } else {
                        // Also reached when the balance exactly equals the daily price, for
                        // example 5 and 5, because the test is strict.
                        openPaymentWithChannel(tariff, paidChannelId)
                    }
                }

                // Only logs; the user sees no navigation or message.
                override fun onError(e: Throwable) {
                    Timber.e("getTUserInfoError: %s", e.localizedMessage)
                }
            })

    }

    /**
     * Changes the tariff with no feedback on success; errors are only logged.
     */
    fun selectTariff(tariff: Tariff) {
        changeTariffUseCase.changeTariff(tariff)
            .observeOn(rxSchedulerProvider.ioScheduler)
            .subscribeBy(
                onError = { logInfo("onError: $it") },
                onSuccess = {}
            )
            .also { it.addDisposable() }
    }

    fun selectTariffOmega(currentPrice: Float, tariff: Tariff) {
        changeTariffUseCase.changeTariff(tariff)
            .observeOn(rxSchedulerProvider.ioScheduler)
            .subscribeBy(
                onError = { logInfo("onError: $it") },
                onSuccess = {
                    if (tariff.pricePerDay < currentPrice) {
                        // A cheaper tariff gets an information dialog whose single button does
                        // nothing. For example, current 3.0 and new 2.5 gives the dialog, while a
                        // new price of 3.0 or more gives the formatted message with the tariff
                        // name.
                        val dialogBundle = DialogBundle(
                            msg = resourceProvider.getString(R.string.X0),
                            type = DialogType.INFORMATION,

                            positiveButton = Pair(resourceProvider.getString(R.string.O), {})
                        )
                        dialogData.value = dialogBundle
                    } else {
                        messageData.value = resourceProvider
                            .getFormattedString(R.string.W0, tariff.name)
                    }
                }
            )
            .also {
                it.addDisposable()
            }
    }

    companion object
}

/*
 * Backs the tariff selection screen: it loads the user together with the priced tariffs, decides
 * whether a picked tariff is switched to at once, and publishes every outcome through LiveData
 * fields the UI observes. onTariffSelected reads the balance loaded by getInfo, so before getInfo
 * has delivered, a selection only shows the error dialog. Switching goes through setTariff, which
 * posts a message on success and a dialog on a server failure. resultDispatcher must be assigned
 * before dispatchSession or finishFlow run.
 */
package com.lorranix.omegatv.auth.ui.b2c.selecttariff

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.lorranix.common.SchedulerProvider
import com.lorranix.common.android.ResourceProvider
import com.lorranix.omegatv.auth.domain.model.TVSession
import com.lorranix.omegatv.auth.ui.R
import com.lorranix.omegatv.auth.ui.ResultDispatcher
import com.lorranix.omegatv.auth.ui.analytics.EventTracker
import com.lorranix.omegatv.auth.ui.b2c.DialogBundle
import com.lorranix.omegatv.auth.ui.b2c.dialog.DialogType
import com.lorranix.omegatv.auth.ui.base.BaseViewModel
import com.lorranix.omegatv.auth.ui.base.NavigationCommand
import com.lorranix.omegatvb2c.data.api.response.error.ServerInternalError
import com.lorranix.omegatvb2c.domain.model.Tariff
import com.lorranix.omegatvb2c.domain.model.User
import com.lorranix.omegatvb2c.domain.usecases.ChangeTariffUseCase
import com.lorranix.omegatvb2c.domain.usecases.GetAvailableTariffsUseCase
import com.lorranix.omegatvb2c.domain.usecases.GetUserInfoUseCase

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class SelectTariffViewModel(
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val rxSchedulerProvider: SchedulerProvider,
    private val resourceProvider: ResourceProvider,
    private val eventTracker: EventTracker,
    private val getAvailableTariffsUseCase: GetAvailableTariffsUseCase,
    private val changeTariffUseCase: ChangeTariffUseCase
) : BaseViewModel() {

    /**
     * Set from outside after construction; dispatchSession and finishFlow throw
     * UninitializedPropertyAccessException while it is unassigned.
     */
    lateinit var resultDispatcher: ResultDispatcher

    data class SelectTariffInfo(
        val user: User,
        val tariffs: List<Tariff>
    )

    val _tariffInfoLiveData: MutableLiveData<SelectTariffInfo> =
        MutableLiveData<SelectTariffInfo>()
    /**
     * Read-only view of the same LiveData; its value stays null until getInfo's posted result is
     * delivered.
     */
    val infoLiveData: LiveData<SelectTariffInfo> = _tariffInfoLiveData

    /**
     * Set when the balance does not exceed the picked tariff's daily price, so no change is
     * requested.
     */
    val selectedTariffLiveData = MutableLiveData<Tariff>()

    val messageLiveData = MutableLiveData<String?>()

    val dialogLiveData = MutableLiveData<DialogBundle>()

    /**
     * Only ServerInternalError produces a dialog; setTariff merely logs other failures.
     */
    private fun handleServerError(error: Throwable) {
        if (error is ServerInternalError) {
            showErrorDialog()
        }
    }

    /**
     * Assigns value directly, which relies on getInfo observing on the main thread.
     */
    private fun showError(it: Throwable) {
        dialogLiveData.value = DialogBundle(
            type = DialogType.ERROR,
            msg = it.localizedMessage,
            negativeButton = Pair(resourceProvider.getString(R.string.O)) {}
        )
    }

    // Posted: the tariff change answers on the graph's mainScheduler, a worker thread.
    private fun showErrorDialog() {
        dialogLiveData.postValue(DialogBundle(
            type = DialogType.ERROR,
            msg = resourceProvider.getString(R.string.P0),
            negativeButton = Pair(resourceProvider.getString(R.string.O)) {}
        ))
    }

    fun getInfo() {
        // Both requests run on the io scheduler and are combined only if both succeed; either
        // failure reaches showError, and the empty onError keeps it from being unhandled.
        Single.zip(
            getUserInfoUseCase.getUserInfo(),
            getAvailableTariffsUseCase.getAllTariffsWithPromo(),
            { user, tariffs ->
                // tariffs without a monthly price are not offered for selection
                SelectTariffInfo(user, tariffs.filter { it.pricePerMonth != 0F })
            }
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { _tariffInfoLiveData.postValue(it) }
            .doOnError { showError(it) }
            .subscribeBy(onError = {})
            .addDisposable()
    }

    fun dispatchSession(tvSession: TVSession) {
        resultDispatcher.onSessionUpdated(tvSession)
    }

    fun onBackClick() {
        navigate(NavigationCommand.Back)
    }

    fun onTariffSelected(tariff: Tariff) {
        eventTracker.trackTariffRequest(
            "SELECT_TARIFF",
            tariff.id
        )
        // No loaded info yet means the error dialog is shown instead.
        infoLiveData.value?.let {
            // Strict comparison: balance 10 with pricePerDay 10 only stores the tariff in
            // selectedTariffLiveData.
            if (it.user.balance > tariff.pricePerDay) {
                setTariff(it.user.currentTariff.pricePerDay, tariff)
                return
            }
            selectedTariffLiveData.value = tariff
        } ?: showErrorDialog()
    }

    fun setTariff(currentTariffPricePerDay: Float, tariff: Tariff) {
        // A cheaper tariff gets the X0 text, otherwise W0 with the tariff name: current 5 and new
        // 3 give X0, equal prices give W0.
        changeTariffUseCase.changeTariff(tariff)
            .observeOn(rxSchedulerProvider.mainScheduler)
            .subscribeBy(
                onError = {
                    handleServerError(it)
                    logInfo("onError: $it")
                },
                onSuccess = {
                    messageLiveData.postValue(if (tariff.pricePerDay < currentTariffPricePerDay) {
                        resourceProvider.getString(R.string.X0)
                    } else resourceProvider.getFormattedString(R.string.W0, tariff.name))
                }
            )
            .addDisposable()
    }

    fun finishFlow() {
        resultDispatcher.onComplete()
    }
}

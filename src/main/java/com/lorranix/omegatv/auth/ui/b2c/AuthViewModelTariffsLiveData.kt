/*
 * LiveData that loads the tariffs once it is observed, running the load on the IO scheduler and
 * posting the list filtered by AuthViewModelUpdateTariffsList, with errors posted as an empty
 * list. onInactive disposes the subscription, so a cut-short load restarts on the next activation.
 */
package com.lorranix.omegatv.auth.ui.b2c

import androidx.lifecycle.LiveData

import com.lorranix.common.extensions.disposeSafely
import com.lorranix.omegatvb2c.domain.model.TariffInfo

import io.reactivex.disposables.Disposable

internal class AuthViewModelTariffsLiveData(
    private val model: AuthViewModel,
) : LiveData<List<TariffInfo>>() {

    private var disposable: Disposable? = null

    private fun loadTariffs() {
        if (value.isNullOrEmpty()) {
            disposable = AuthViewModel.getTariffsUseCase(model)
                .getAvailableTariffs()
                .subscribeOn(AuthViewModel.getSchedulerProvider(model).ioScheduler)
                .map { AuthViewModelUpdateTariffsList(it) }
                .onErrorReturn { emptyList() }
                .doOnSuccess { postTariffs(this, it) }
                .subscribe()
        }
    }

    override fun onActive() {
        super.onActive()
        // Only a null value starts a load, while any existing list, even an empty one from a
        // failed load, is just posted again.
        if (value == null) loadTariffs() else postValue(value)
    }

    override fun onInactive() {
        super.onInactive()
        disposable.disposeSafely()
    }

    companion object {
        private fun postTariffs(liveData: AuthViewModelTariffsLiveData, list: List<TariffInfo>) =
            liveData.postValue(list)
    }
}

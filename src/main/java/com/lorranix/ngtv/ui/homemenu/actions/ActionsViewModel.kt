/*
 * Loads action offers for a language through ActionsUseCase and publishes them in a LiveData that
 * the fragment observes. On success the list is sorted by order. Unless the stored mediabox flag
 * is set, mediabox entries are removed first. On failure the LiveData is set to null.
 */
package com.lorranix.ngtv.ui.homemenu.actions

import androidx.lifecycle.MutableLiveData
import com.lorranix.common.SchedulerProvider
import com.lorranix.common.ui.AppStorage
import com.lorranix.omegatv.auth.ui.base.BaseViewModel
import com.lorranix.omegatvb2c.domain.model.ActionModel
import com.lorranix.omegatvb2c.domain.usecases.ActionsUseCase
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class ActionsViewModel(
    private val actionsUseCase: ActionsUseCase,
    private val schedulerProvider: SchedulerProvider,
    private val appStorage: AppStorage
) : BaseViewModel() {

    /**
     * Null is a valid value here and signals a failed load.
     */
    private val actionsLiveData = MutableLiveData<List<ActionModel>?>()
    private val mediaboxFilter: String = "mediabox"

    fun getActionsLiveData(): MutableLiveData<List<ActionModel>?> {
        return actionsLiveData
    }

    fun loadActions(locale: String) {
        actionsUseCase.loadActions(locale)
            .subscribeOn(schedulerProvider.mainScheduler)
            .observeOn(schedulerProvider.ioScheduler)
            .subscribe(object : SingleObserver<List<ActionModel>> {

                override fun onSuccess(actions: List<ActionModel>) {
                    val mediaboxAvailable = appStorage.getBoolean(AppStorage.mediaboxAvailable)
                    if(mediaboxAvailable) {
                        // sortedBy orders ascending and keeps ties in their input order, so orders
                        // 3, 1, 2 come out as 1, 2, 3.
                        actionsLiveData.value = actions.sortedBy { it.order }
                    } else {
                        // Without the flag, actions whose id contains the mediabox marker are left out
                        actionsLiveData.value = actions.filter {
                            // A null id gives null, which is not true, so actions without an id
                            // are kept; only ids containing "mediabox" are dropped.
                            it.id?.contains(mediaboxFilter) != true
                        }.sortedBy { it.order }
                    }
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onError(e: Throwable) {
                    actionsLiveData.value = null
                }
            })
    }

}

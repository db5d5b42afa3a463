/*
 * Holds state for the start-tariff screen that outlives the fragment's view: the cached serial
 * string and the dispatcher that receives the session. The fragment sets resultDispatcher in
 * onActivityCreated and later calls onSessionReceived, which forwards the session.
 */
package com.lorranix.omegatv.auth.ui.b2c.starttariff

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.lorranix.common.SchedulerProvider
import com.lorranix.common.android.ResourceProvider
import com.lorranix.core.AuthConfig
import com.lorranix.omegatv.auth.domain.Authenticator
import com.lorranix.omegatv.auth.domain.model.TVSession
import com.lorranix.omegatv.auth.ui.ResultDispatcher
import com.lorranix.omegatv.auth.ui.analytics.EventTracker
import com.lorranix.omegatv.auth.ui.base.BaseViewModel
import com.lorranix.omegatv.auth.ui.data.PreferencesHelper
import com.lorranix.omegatvb2c.PhoneAuthMethod
import com.lorranix.omegatvb2c.domain.usecases.GetDeviceActivationCode
import com.lorranix.omegatvb2c.domain.usecases.GetUserInfoUseCase

class StartTariffViewModel(
    private val authConfig: AuthConfig,
    private val authMethod: PhoneAuthMethod,
    private val getDeviceActivationCode: GetDeviceActivationCode,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val authenticator: Authenticator,
    private val rxSchedulerProvider: SchedulerProvider,
    private val resourceProvider: ResourceProvider,
    private val preferencesHelper: PreferencesHelper,
    private val eventTracker: EventTracker
) : BaseViewModel() {

    /**
     * Must be set before onSessionReceived gets a non-null session, or an
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var resultDispatcher: ResultDispatcher

    /**
     * Starts as true, and nothing in this class changes it.
     */
    private val statusLiveData = MutableLiveData<Boolean>(true)
    val statusObservable: LiveData<Boolean> = statusLiveData

    /**
     * An empty string means no serial has been built yet.
     */
    var serialNumber: String = ""

    fun onSessionReceived(session: TVSession?) {
        // A null session is dropped without calling the dispatcher.
        session?.let { resultDispatcher.onSessionLoaded(it) }
    }

}

/*
 * Holds state for FreeExpiredFragment. It takes all of its collaborators through the constructor,
 * which the injected factory in the fragment is expected to supply. The only state it exposes is a
 * loading flag, published as read-only LiveData and backed by a private mutable copy.
 */
package com.lorranix.omegatv.auth.ui.b2c.freeexpired

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorranix.common.SchedulerProvider
import com.lorranix.common.android.ResourceProvider
import com.lorranix.core.AuthConfig
import com.lorranix.omegatv.auth.domain.Authenticator
import com.lorranix.omegatv.auth.ui.analytics.EventTracker
import com.lorranix.omegatv.auth.ui.base.BaseViewModel
import com.lorranix.omegatv.auth.ui.data.PreferencesHelper
import com.lorranix.omegatvb2c.PhoneAuthMethod
import com.lorranix.omegatvb2c.domain.usecases.GetDeviceActivationCode
import com.lorranix.omegatvb2c.domain.usecases.GetUserInfoUseCase

class FreeExpiredViewModel(
    private val authConfig: AuthConfig,
    private val authMethod: PhoneAuthMethod,
    private val getDeviceActivationCode: GetDeviceActivationCode,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val authenticator: Authenticator,
    private val rxSchedulerProvider: SchedulerProvider,
    private val resourceProvider: ResourceProvider,
    private val preferencesHelper: PreferencesHelper,
    private val eventTracker: EventTracker,
) : BaseViewModel() {

    /**
     * Starts as true, so an observer sees a loading state on its first delivery until the value is
     * changed.
     */
    private val mutableLoading = MutableLiveData(true)
    /**
     * This upcast lets outside code observe the flag but not set it. Writes go only through
     * mutableLoading.
     */
    val loading = mutableLoading as LiveData<Boolean>
}

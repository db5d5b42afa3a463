package com.lorranix.omegatv.auth.ui.b2c.devicemanager

import android.app.Activity
import android.app.Application
import android.provider.Settings
import com.lorranix.common.SchedulerProvider
import com.lorranix.common.persistence.PreferenceStoreImpl
import com.lorranix.common.persistence.PreferenceStoreStrategy
import com.lorranix.common.ui.AppStorage
import com.lorranix.core.AuthConfig
import com.lorranix.core.SuccessAuthListener
import com.lorranix.debuglogger.LoggerManager
import com.lorranix.omegatv.auth.data.storage.ApiAnswerCache
import com.lorranix.omegatv.auth.data.storage.AuthPreferences
import com.lorranix.omegatv.auth.di.AuthDatabase
import com.lorranix.omegatv.auth.di.RetrofitClientChanger
import com.lorranix.omegatv.auth.domain.AuthRequestCreator
import com.lorranix.omegatv.auth.domain.Authenticator
import com.lorranix.omegatv.auth.domain.internal.AccessToken
import com.lorranix.omegatv.auth.domain.internal.AccessTokenManager
import com.lorranix.omegatv.auth.domain.model.TVSession
import com.lorranix.omegatv.auth.domain.stb.STBUniqProvider
import com.lorranix.omegatv.auth.misc.DeviceIdentifierProvider
import com.lorranix.omegatv.auth.misc.MACProvider
import com.lorranix.omegatv.auth.misc.UserAgentProvider
import com.lorranix.omegatv.auth.ui.ResultDispatcher
import com.lorranix.omegatv.auth.ui.b2c.B2CStand
import com.lorranix.omegatv.auth.ui.data.PreferencesHelperImpl
import com.lorranix.omegatv.auth.ui.utils.GsonUtils
import com.lorranix.omegatvb2c.domain.usecases.ChangeTariffUseCase
import com.lorranix.omegatvb2c.domain.usecases.GetDeviceActivationCode
import com.lorranix.omegatvb2c.domain.usecases.UnbindDeviceUseCase
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.State

/** AUTH-9: at the device limit the bound devices are listed; unbinding one binds this signed-in TV by an activation code. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceManagerViewModelTest {
    private val stand = B2CStand(380500000002)

    @After
    fun stop() = stand.server.stop()

    private fun authenticator(): Authenticator {
        val context = stand.context
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        val direct = object : SchedulerProvider {
            override val mainScheduler = Schedulers.trampoline()
            override val ioScheduler = Schedulers.trampoline()
        }
        val config = AuthConfig()
        val tokens = AccessTokenManager(
            PreferenceStoreStrategy(PreferenceStoreImpl(context, "auth"), AccessToken.Serializer(), "token"),
            AuthDatabase.getDatabase(context)
        )
        val stb = STBUniqProvider.getOrCreateInstance().apply { attach(Robolectric.buildActivity(Activity::class.java).get()) }
        val mac = MACProvider(context)
        val creator = AuthRequestCreator(
            config, RetrofitClientChanger(OkHttpClient(), stand.endpoints),
            DeviceIdentifierProvider(context, config, mac, AuthPreferences(context)),
            UserAgentProvider(context, stand.appStorage), tokens, stb, mac, AuthPreferences(context), stand.endpoints, direct
        )
        return Authenticator(
            direct, tokens, ApiAnswerCache(PreferenceStoreImpl(context, "answers")), creator, config,
            AuthDatabase.getDatabase(context), LoggerManager.getOrCreateInstance(context),
            object : SuccessAuthListener { override fun onAuthSuccess(kinozal: Boolean) {} }
        )
    }

    @Test
    fun unbindingTheOtherDeviceBindsThisTv() {
        val other = State.Device().apply { uniq = "OTHER0001"; model = "Phone"; customerId = stand.customer.id }
        stand.server.state().devices[other.uniq] = other
        val authenticator = authenticator()
        var session: TVSession? = null
        authenticator.authenticate().subscribe({ session = it }, { throw it })
        val tvUniq = stand.await { session }.uniqDevice
        session = null
        val model = DeviceManagerViewModel(
            stand.sessions, stand.userInfo, ChangeTariffUseCase(stand.tariffs, stand.schedulers),
            UnbindDeviceUseCase(stand.devices), stand.availableTariffs, stand.schedulers, stand.resources,
            PreferencesHelperImpl(stand.context), stand.events, AuthConfig(), authenticator, stand.schedulers,
            stand.appStorage, GsonUtils(stand.context, stand.appStorage), GetDeviceActivationCode(stand.devices)
        ).apply {
            warningType = WarningType.MAX_DEVICE_B2C
            resultDispatcher = object : ResultDispatcher {
                override fun onSessionLoaded(tvSession: TVSession) {}
                override fun onConnectionError(throwable: Throwable) {}
                override fun onRequestError(throwable: Throwable) {}
                override fun onComplete() {}
                override fun onSessionUpdated(tvSession: TVSession) { session = tvSession }
            }
        }
        val devices = stand.await { model.viewState.value?.connectedDevices }
        assertEquals(listOf("OTHER0001"), devices.map { it.uniq })
        model.unbindDevice(devices.single())
        assertEquals(tvUniq, stand.await { session }.uniqDevice)
        assertNull(other.customerId)
        assertEquals(stand.customer.id, stand.server.state().devices[tvUniq]!!.customerId)
    }
}

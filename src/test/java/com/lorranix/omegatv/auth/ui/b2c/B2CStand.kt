/*
 * Builds the B2C services, repositories and use cases against a stub server started on a free port
 * (0). init then requests an auth code for the phone and saves it as the session. Every repository
 * that reads the session manager is therefore signed in from construction on. Repositories deliver
 * on the main looper, which await drives while answers arrive from io threads.
 */
package com.lorranix.omegatv.auth.ui.b2c

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.lorranix.common.SchedulerProvider
import com.lorranix.common.android.ResourceProvider
import com.lorranix.common.persistence.PreferenceStoreImpl
import com.lorranix.common.ui.AppStorage
import com.lorranix.core.EndpointConfig
import com.lorranix.omegatv.auth.ui.analytics.EventTracker
import com.lorranix.omegatvb2c.data.api.service.LiqpayService
import com.lorranix.omegatvb2c.data.repository.AuthRepositoryImpl
import com.lorranix.omegatvb2c.data.repository.DeviceRepositoryImpl
import com.lorranix.omegatvb2c.data.repository.ProfileRepositoryImpl
import com.lorranix.omegatvb2c.data.repository.SubscriptionRepositoryImpl
import com.lorranix.omegatvb2c.data.repository.TariffRepositoryImpl
import com.lorranix.omegatvb2c.data.storage.SharedPrefApi
import com.lorranix.omegatvb2c.di.ApiB2CModule
import com.lorranix.omegatvb2c.di.AuthB2CModule
import com.lorranix.omegatvb2c.domain.session.AuthTokenInterceptor
import com.lorranix.omegatvb2c.domain.session.B2CSession
import com.lorranix.omegatvb2c.domain.session.B2CSessionManager
import com.lorranix.omegatvb2c.domain.session.SessionStore
import com.lorranix.omegatvb2c.domain.usecases.GetAvailableTariffsUseCase
import com.lorranix.omegatvb2c.domain.usecases.GetUserInfoUseCase
import com.lorranix.tools.analytics.AnalyticsManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import stubserver.StubServer

/**
 * Test helper: the app's B2C layer (services as its modules build them, repositories, use cases)
 * against the stand-in server, signed in by phone through auth/checkin + auth/code.
 */
class B2CStand(phone: Long) {
    val server: StubServer = StubServer.start(0)
    val context: Application = ApplicationProvider.getApplicationContext()
    val schedulers = object : SchedulerProvider {
        override val mainScheduler = AndroidSchedulers.mainThread()
        override val ioScheduler = Schedulers.io()
    }
    /**
     * Trampoline schedulers run the auth repository's calls on the calling thread, so the
     * blockingGet in init returns without any looper being run.
     */
    private val direct = object : SchedulerProvider {
        override val mainScheduler = Schedulers.trampoline()
        override val ioScheduler = Schedulers.trampoline()
    }
    val endpoints = (server.baseUrl() + "/").let { EndpointConfig(false, it, it, it, it, it, it, cmsUrl = it) }
    val sessions = B2CSessionManager(SessionStore(PreferenceStoreImpl(context, "b2c")))
    val auth = AuthRepositoryImpl(AuthB2CModule().provideAuthB2CService(OkHttpClient.Builder(), endpoints), direct)
    /**
     * Only this API client carries the token interceptor, which reads the session saved in init.
     */
    val api = ApiB2CModule().provideApiB2CService(OkHttpClient.Builder(), AuthTokenInterceptor(sessions, context), endpoints)
    val appStorage: AppStorage = AppStorage.getInstance(context)
    val resources = ResourceProvider(context)
    val events = EventTracker(object : AnalyticsManager() {})
    val tariffs = TariffRepositoryImpl(sessions, auth, api, SharedPrefApi(context), schedulers)
    val devices = DeviceRepositoryImpl(sessions, auth, api, schedulers)
    val subscriptions = SubscriptionRepositoryImpl(sessions, auth, api, schedulers)
    /**
     * Built straight with Retrofit on the B2C URL, with no token interceptor.
     */
    val liqpay: LiqpayService = Retrofit.Builder().baseUrl(endpoints.b2cUrl).addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(LiqpayService::class.java)
    val userInfo = GetUserInfoUseCase(ProfileRepositoryImpl(api, schedulers, auth, sessions), appStorage, schedulers)
    val availableTariffs = GetAvailableTariffsUseCase(tariffs, schedulers, appStorage)
    /**
     * Construction fails here if the server's data has no customer with this phone, since first
     * throws when nothing matches.
     */
    val customer = server.state().customers.values.first { it.phone == phone }

    init {
        // Kotlin runs this after every property above, in declaration order, so auth and sessions
        // already exist.
        sessions.saveSession(B2CSession(phone, auth.requestAuthCode(phone).blockingGet(), 0))
    }

    /** Runs the main looper until [value] gives non-null (answers arrive on the io threads). */
    fun <T> await(value: () -> T?): T {
        // 200 rounds with a 25 ms sleep give about 5 s; the looper is idled before each check so
        // queued main-thread results are delivered first.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(25)
        }
        error("no value")
    }
}

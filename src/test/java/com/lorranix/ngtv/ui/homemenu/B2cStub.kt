package com.lorranix.ngtv.ui.homemenu

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import com.lorranix.common.SchedulerProvider
import com.lorranix.common.android.ResourceProvider
import com.lorranix.common.persistence.PreferenceStoreImpl
import com.lorranix.core.EndpointConfig
import com.lorranix.omegatvb2c.data.storage.SharedPrefApi
import com.lorranix.omegatvb2c.di.ApiB2CModule
import com.lorranix.omegatvb2c.di.AuthB2CModule
import com.lorranix.omegatvb2c.di.B2CCoreModule
import com.lorranix.omegatvb2c.domain.session.B2CSession
import com.lorranix.omegatvb2c.domain.session.B2CSessionManager
import com.lorranix.omegatvb2c.domain.session.SessionStore
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import org.robolectric.Shadows.shadowOf
import stubserver.State
import stubserver.StubServer

/** The B2C layer joined as its modules join it, signed in at the stand-in server as its first customer. */
class B2cStub {
    val server: StubServer = StubServer.start(0)
    val context: Application = ApplicationProvider.getApplicationContext()
    val customer: State.Customer = server.state().customers.values.first()
    val resources = ResourceProvider(context)
    /** As the app's AppModule gives it: requests on a worker ("main"), results on the main thread ("io"). */
    val schedulers = object : SchedulerProvider {
        override val mainScheduler = Schedulers.trampoline()
        override val ioScheduler = AndroidSchedulers.mainThread()
    }
    val sessions = B2CSessionManager(SessionStore(PreferenceStoreImpl(context, "b2c_test")))
    private val base = server.baseUrl() + "/"
    private val endpoints = EndpointConfig(false, base, base, base, base, base, base, cmsUrl = base)
    private val core = B2CCoreModule()
    val api = ApiB2CModule().provideApiB2CService(OkHttpClient.Builder(), core.provideAuthTokenInterceptor(sessions, context), endpoints)
    val auth = AuthB2CModule().let { it.provideAuthRepository(it.provideAuthB2CService(OkHttpClient.Builder(), endpoints), schedulers) }
    val devices = core.provideDeviceRepository(sessions, auth, api, schedulers)
    val tariffs = core.provideTariffRepository(sessions, auth, api, schedulers, SharedPrefApi(context))
    val users = core.provideUserRepository(api, schedulers, auth, sessions)

    init {
        val token = State.Token().apply { customerId = customer.id; expiresAt = Long.MAX_VALUE / 2 }
        server.state().tokens["test-token"] = token
        sessions.saveSession(B2CSession(customer.phone, "test-token", 0))
    }

    /** Runs the main looper until [live] holds a value that [done] accepts (results come back through it). */
    fun <T> await(live: LiveData<T>, done: (T?) -> Boolean = { it != null }): T? {
        until { done(live.value) }
        return live.value
    }

    /** The value of [single], its results delivered as the app delivers them (on the main thread). */
    fun <T : Any> result(single: Single<T>): T {
        var value: T? = null
        var error: Throwable? = null
        single.subscribe({ value = it }, { error = it })
        until { value != null || error != null }
        error?.let { throw it }
        return value!!
    }

    fun until(done: () -> Boolean) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    fun stop() = server.stop()
}

package com.lorranix.omegatvb2c.domain.repositories

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorranix.common.SchedulerProvider
import com.lorranix.common.persistence.PreferenceStoreImpl
import com.lorranix.omegatvb2c.data.api.response.AuthCheckinResponse
import com.lorranix.omegatvb2c.data.api.response.AuthCodeResponse
import com.lorranix.omegatvb2c.data.api.response.TariffInfoUserResponse
import com.lorranix.omegatvb2c.data.api.response.WrapperResponse
import com.lorranix.omegatvb2c.data.api.response.error.ServerInternalError
import com.lorranix.omegatvb2c.data.api.service.ApiB2CService
import com.lorranix.omegatvb2c.data.api.service.AuthB2CService
import com.lorranix.omegatvb2c.data.repository.AuthRepositoryImpl
import com.lorranix.omegatvb2c.data.repository.TariffRepositoryImpl
import com.lorranix.omegatvb2c.data.storage.SharedPrefApi
import com.lorranix.omegatvb2c.domain.session.B2CSession
import com.lorranix.omegatvb2c.domain.session.B2CSessionManager
import com.lorranix.omegatvb2c.domain.session.SessionStore
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/** Token refresh on 4011/4000: one refresh through auth/checkin + auth/code, then one retry. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseRepositoryTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    private val schedulers = object : SchedulerProvider {
        override val mainScheduler = Schedulers.trampoline()
        override val ioScheduler = Schedulers.trampoline()
    }

    private inline fun <reified T> wrap(json: String): WrapperResponse<T> =
        Gson().fromJson(json, object : TypeToken<WrapperResponse<T>>() {}.type)

    /** Network boundary: answers the named Retrofit calls, fails on any other. */
    private inline fun <reified S> service(vararg answers: Pair<String, () -> Any>): S =
        Proxy.newProxyInstance(S::class.java.classLoader, arrayOf(S::class.java)) { _, m, _ ->
            answers.toMap()[m.name]?.invoke() ?: error("unexpected ${m.name}")
        } as S

    private fun repository(userAnswers: List<String>): Pair<TariffRepositoryImpl, B2CSessionManager> {
        val sessions = B2CSessionManager(SessionStore(PreferenceStoreImpl(context, "b2c")))
        sessions.saveSession(B2CSession(380501234567, "old", 0))
        val auth = AuthRepositoryImpl(service<AuthB2CService>(
            "checkin" to { Single.just(wrap<AuthCheckinResponse>("""{"code":200,"response":{"tempid":"t1","code":4321}}""")) },
            "activate" to { Single.just(wrap<AuthCodeResponse>("""{"code":200,"response":{"token":"fresh"}}""")) }
        ), schedulers)
        val queue = ArrayDeque(userAnswers)
        val api = service<ApiB2CService>("getTariffInfoByUser" to {
            Single.fromCallable { wrap<TariffInfoUserResponse>(queue.removeFirst()) }
        })
        return TariffRepositoryImpl(sessions, auth, api, SharedPrefApi(context), schedulers) to sessions
    }

    private val tariff = """{"code":200,"response":{"tarif_info_user":{"id":2,"name":"Base","value_month":99,
        "value_day":3.3,"count_channels":120,"count_channels_hd":20,"count_dev_reg":1,"count_dev_max":3}}}"""

    @Test
    fun expiredTokenIsRefreshedOnceAndTheCallRetried() {
        val (repo, sessions) = repository(listOf("""{"code":4011,"msg":"token expired"}""", tariff))
        assertEquals("Base", repo.getCurrentTariff().blockingGet().name)
        assertEquals("fresh", sessions.session!!.accessToken)
    }

    @Test
    fun aSecondTokenErrorOrAnotherCodeIsPassedOn() {
        val twice = repository(listOf("""{"code":4000}""", """{"code":4000,"msg":"again"}""")).first
        val error = runCatching { twice.getCurrentTariff().blockingGet() }.exceptionOrNull()
        assertEquals(4000, (error as ServerInternalError).statusCode)
        val other = repository(listOf("""{"code":1907,"msg":"x"}""", tariff)).first
        assertTrue(runCatching { other.getCurrentTariff().blockingGet() }.exceptionOrNull() is ServerInternalError)
    }
}

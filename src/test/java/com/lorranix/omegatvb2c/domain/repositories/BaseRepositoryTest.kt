package com.lorranix.omegatvb2c.domain.repositories

import android.app.Application
import com.lorranix.ngtv.ui.homemenu.B2cStub
import com.lorranix.omegatvb2c.data.api.response.error.ServerInternalError
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** At the stand-in, a token it refuses (4011 expired, 4000 unknown) is refreshed once through auth/checkin + auth/code and the call repeated once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseRepositoryTest {
    private val b2c = B2cStub()
    private val state = b2c.server.state().apply { tokens["test-token"]!!.expiresAt = 0 }

    @After
    fun stop() = b2c.stop()

    @Test
    fun anExpiredTokenIsRefreshedAndTheCallRepeated() {
        assertEquals(state.tariffs[b2c.customer.tariff]!!.name, b2c.result(b2c.tariffs.getCurrentTariff()).name)
        assertNotEquals("test-token", b2c.sessions.session!!.accessToken)
    }

    /** An unknown token (4000) is refreshed too; the fresh one, refused again (4011), is passed on. */
    @Test
    fun anUnknownTokenIsRefreshedButARefusalAfterTheRefreshIsPassedOn() {
        state.tokens.remove("test-token")
        state.tokenTtlSec = 0
        val error = runCatching { b2c.result(b2c.tariffs.getCurrentTariff()) }.exceptionOrNull()
        assertEquals(4011, (error as ServerInternalError).statusCode)
    }
}

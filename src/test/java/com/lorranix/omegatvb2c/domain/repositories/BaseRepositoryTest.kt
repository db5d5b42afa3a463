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

/** AUTH-18 at the stand-in: a token it refuses (4011 expired) is refreshed once through auth/checkin + auth/code and the call repeated once. */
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

    @Test
    fun aTokenRefusedAgainAfterTheRefreshIsPassedOn() {
        state.tokenTtlSec = 0
        val error = runCatching { b2c.result(b2c.tariffs.getCurrentTariff()) }.exceptionOrNull()
        assertEquals(4011, (error as ServerInternalError).statusCode)
    }
}

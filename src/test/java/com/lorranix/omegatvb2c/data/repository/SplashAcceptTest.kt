/*
 * Sends the splash accept through the B2C service that the app's Dagger modules build against a
 * B2cStub server, with the module's auth token interceptor on the HTTP client. The stub customer's
 * splashAccepted flag is false before the call and true after it, which shows the request reached
 * the server for that customer.
 */
package com.lorranix.omegatvb2c.data.repository

import android.app.Application
import com.lorranix.core.EndpointConfig
import com.lorranix.ngtv.ui.homemenu.B2cStub
import com.lorranix.omegatvb2c.di.AuthB2CModule
import com.lorranix.omegatvb2c.di.B2CCoreModule
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The splash offer's accept is sent for the signed-in account, which the server then keeps. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SplashAcceptTest {
    private val b2c = B2cStub()

    @After
    fun stop() = b2c.stop()

    @Test
    fun acceptingTheSplashIsStoredForTheAccount() {
        val base = b2c.server.baseUrl() + "/"
        val client = OkHttpClient.Builder().addInterceptor(B2CCoreModule().provideAuthTokenInterceptor(b2c.sessions, b2c.context))
        // Every endpoint of the config points at the stub's base URL, so whichever one the service
        // uses reaches the stub.
        val service = AuthB2CModule().provideAuthB2CService(client, EndpointConfig(false, base, base, base, base, base, base, cmsUrl = base))
        assertFalse(b2c.customer.splashAccepted)
        // b2c.result takes the call's outcome before the flag is read.
        b2c.result(AuthRepositoryImpl(service, b2c.schedulers).acceptSplash())
        assertTrue(b2c.customer.splashAccepted)
    }
}

package com.lorranix.ngtv.di

import androidx.test.core.app.ApplicationProvider
import com.lorranix.common.android.ResourceProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConfigModuleTest {
    private val resources = ResourceProvider(ApplicationProvider.getApplicationContext())

    @Test
    fun serversAreTheStandInAndSignInIsB2B() {
        val endpoints = ConfigModule().provideEndpointConfig(resources)
        assertEquals("http://127.0.0.1:8089/", endpoints.baseUrl)
        assertEquals("http://127.0.0.1:8089/", endpoints.b2cUrl)
        assertEquals("http://127.0.0.1:8089", endpoints.cmsUrl)
        val auth = ConfigModule().provideAuthConfig(resources)
        assertEquals(101, auth.companyId)
        assertTrue(auth.onlyB2B)
        assertEquals("http://127.0.0.1:8089/qr/U1", ConfigModule().provideQrAuthEndpointConfig(resources).buildLink("U1"))
    }
}

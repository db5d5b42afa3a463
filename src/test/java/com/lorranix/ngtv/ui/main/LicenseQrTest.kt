package com.lorranix.ngtv.ui.main

import android.view.View
import com.lorranix.common.android.ResourceProvider
import com.lorranix.ngtv.HostApp
import com.lorranix.ngtv.di.ConfigModule
import com.lorranix.ngtv.ui.screen.playback.dropAppStorage
import com.lorranix.ngtv.ui.screen.playback.openPlaybackScreen
import com.lorranix.omegatv.auth.di.RetrofitClientChanger
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * An orphan: the licence request, made as the auth module builds it, yields no licence (today Retrofit
 * has no adapter for its Deferred result, so it fails before any server is asked; a licence stand-in would
 * refuse); the playback screen's error consumer hides the licence QR on that failure.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class LicenseQrTest {

    @After
    fun tearDown() = dropAppStorage()

    @Test
    fun aFailedLicenceRequestHidesTheQrScreen() {
        val activity = openPlaybackScreen()
        activity.qrScreenView.visibility = View.VISIBLE
        val endpoints = ConfigModule().provideEndpointConfig(ResourceProvider(activity))
        val service = RetrofitClientChanger(OkHttpClient(), endpoints).authService
        val licence = runCatching { runBlocking { service.getLicense().await() } }
        assertTrue(licence.isFailure)
        licence.onFailure(LoadErrorConsumer(activity))
        assertEquals(View.GONE, activity.qrScreenView.visibility)
    }
}

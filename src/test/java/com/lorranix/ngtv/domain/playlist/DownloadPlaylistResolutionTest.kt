/*
 * Checks how DownloadPlaylistResolution maps a download error to what it emits. HTTP 403 and 402
 * become HttpForbiddenException and TvServiceUnavailableException. An UnknownHostException while
 * offline yields the cached list if there is one, and NetworkUnavailableException otherwise. Each
 * case builds a fresh resolution from a ConnectionChecker with a fixed isOnline, a permission
 * manager that does nothing, and a sources config. The cached list is supplied through
 * setCachedPlaylist after construction.
 */
package com.lorranix.ngtv.domain.playlist

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.lorranix.common.android.ConnectionChecker
import com.lorranix.ngtv.contracts.PermissionContract
import com.lorranix.ngtv.data.models.channel.ChannelItem
import com.lorranix.ngtv.domain.exceptions.HttpForbiddenException
import com.lorranix.ngtv.domain.exceptions.TvServiceUnavailableException
import com.lorranix.ngtv.domain.playlist.exception.NetworkUnavailableException
import io.reactivex.Single
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Response
import java.net.UnknownHostException

/** How a failed channel-list download is answered (sign-in again, service down, cached list, offline). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadPlaylistResolutionTest {
    /**
     * A permission manager whose methods do nothing; storage permission is reported as not granted
     * and no request as pending.
     */
    private val permissions = object : PermissionContract.PermissionManager {
        override fun releaseActivity(activity: Activity) {}
        override fun requestPermission(requestCode: Int, callback: PermissionContract.OnRequestPermissionCallback) {}
        override fun onRequestPermissionsResult(requestCode: Int, permission: Array<String>, grantResults: IntArray) {}
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}
        override fun isStoragePermissionGranted() = false
        override fun isRequestPending() = false
        override fun setCurrentActivity(activity: Activity) {}
    }
    /**
     * Default source and cache are on and the custom source is off, for every case in this class.
     */
    private val sources = object : SourcesConfig {
        override fun isDefaultSourceEnabled() = true
        override fun isCustomSourceEnabled() = false
        override fun isCacheEnabled() = true
    }

    /**
     * cached?.let passes a null list on as null rather than as a Single of an empty list, so null
     * and emptyList() are distinct inputs.
     */
    private fun resolution(online: Boolean, cached: List<ChannelItem>?) = DownloadPlaylistResolution(
        object : ConnectionChecker(ApplicationProvider.getApplicationContext()) {
            override fun isOnline() = online
        }, permissions, sources
    ).apply { setCachedPlaylist(cached?.let { Single.just(it) }) }

    /**
     * A Retrofit HttpException built from an error Response with the given status and an empty
     * body, the same type a failed Retrofit call raises.
     */
    private fun http(code: Int) = HttpException(Response.error<Any>(code, "".toResponseBody()))

    /**
     * Waits for the Single to terminate and returns its only error. single() throws when there is
     * no error, so a successful result fails the test here.
     */
    private fun error(single: Single<List<ChannelItem>>) = single.test().await().errors().single()

    @Test
    fun failuresMapToWhatTheScreenShows() {
        val cached = listOf(ChannelItem().apply { id = 1 })

        // Both online cases still hold a cached list, yet the HTTP status decides the outcome
        // rather than the cache.
        assertTrue(error(resolution(true, cached).resolve(http(403))) is HttpForbiddenException)
        assertTrue(error(resolution(true, cached).resolve(http(402))) is TvServiceUnavailableException)
        assertEquals(cached, resolution(false, cached).resolve(UnknownHostException()).blockingGet())
        // An empty cached list counts as nothing cached: the offline error is expected instead of
        // an empty success.
        assertTrue(error(resolution(false, emptyList()).resolve(UnknownHostException())) is NetworkUnavailableException)
    }
}

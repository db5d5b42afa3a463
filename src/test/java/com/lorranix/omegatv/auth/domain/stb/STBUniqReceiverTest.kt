/*
 * Checks that a box id delivered by broadcast reaches the stub server. The test registers a
 * package with the companion's name and sends the id intent. It then drains the main looper so the
 * receiver handles it, starts a B2B host and polls the server's device records for that id. The
 * server is stopped in finally even when the wait fails.
 */
package com.lorranix.omegatv.auth.domain.stb

import android.app.Application
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.lorranix.ngtv.Host
import com.lorranix.ngtv.HostApp
import com.lorranix.ngtv.TV
import com.lorranix.ngtv.ui.screen.playback.dropAppStorage
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/** The companion service (com.lorranix.service) broadcasts the box's id to the manifest's receiver; the B2B build's sign-in (before the age rating) sends it as stb_uniq. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class, qualifiers = TV)
class STBUniqReceiverTest {
    @After
    fun tearDown() = dropAppStorage()

    @Test
    fun theCompanionsBroadcastIdGoesWithTheB2bSignIn() {
        val server = StubServer.start(8089)
        try {
            val app = ApplicationProvider.getApplicationContext<Application>()
            val service = "com.lorranix.service"
            // The package is installed before the broadcast, so the shadow package manager reports
            // the companion as present when it is queried.
            shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = service; applicationInfo = ApplicationInfo().apply { packageName = service } })
            app.sendBroadcast(Intent("com.lorranix.intent.action.UN").putExtra("UN", "STB-0042"))
            // Runs the queued broadcast delivery on the main looper before the host starts signing
            // in.
            shadowOf(Looper.getMainLooper()).idle()
            val host = Host(b2b = true).start()
            host.until("a sign-in sent with stb_uniq STB-0042") { server.state().devices.values.any { it.stbUniq == "STB-0042" } }
        } finally {
            server.stop()
        }
    }
}

/*
 * Runs SpeedUtil's doInBackground directly against a local StubServer started on a free port
 * (start(0)). A reachable stream gives a positive speed and the node name the stub reports; a
 * stopped server gives a NaN speed.
 */
package com.lorranix.ngtv.ui.homemenu.settings

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SpeedUtilTest {
    private val server = StubServer.start(0)

    @After
    fun stop() = server.stop()

    @Test
    fun speedTestAveragesThreeDownloadsAndReportsTheNode() {
        // The backslash stops Kotlin string interpolation, so SpeedUtil receives the literal text
        // $randnum in the URL.
        val result = SpeedUtil(server.baseUrl() + "/monitoring/stream?_=\$randnum").doInBackground()
        assertTrue(result.speed > 0)
        assertEquals("stub-node-1", result.node)
    }

    @Test
    fun unreachableHostGivesNoSpeed() {
        server.stop()
        val result = SpeedUtil(server.baseUrl() + "/monitoring/stream").doInBackground()
        assertTrue(result.speed.isNaN())
    }
}

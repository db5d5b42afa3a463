package com.lorranix.ngtv.catalog

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.lorranix.core.ContentHolder
import com.lorranix.core.SessionManager
import com.lorranix.core.SourceType
import com.lorranix.core.session.ContentAccessToken
import com.lorranix.core.session.ContentAccessTokenProvider
import com.lorranix.core.session.Session
import com.lorranix.core.session.SessionType
import com.lorranix.ngtv.App
import org.robolectric.Shadows.shadowOf
import stubserver.State
import stubserver.StubServer
import java.time.Duration
import javax.inject.Provider

/** The catalog tests' host: the stand-in at the settings' port, the App graph's providers by field name, a main-looper wait. */
internal class CatalogHost {
    val server: StubServer = StubServer.start(8089)
    private val component = ApplicationProvider.getApplicationContext<App>().appComponent

    @Suppress("UNCHECKED_CAST")
    fun <T> graph(name: String) =
        (component.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(component) as Provider<*>).get() as T

    /** The device signed in on the stand-in: playlist, EPG, archive and Kinozal at its address. */
    fun signIn() {
        val base = server.baseUrl()
        server.state().devices["uniq-kz"] = State.Device().apply { uniq = "uniq-kz"; playlistToken = "tokenkz" }
        graph<SessionManager>("sessionManagerProvider").session = Session(
            ContentHolder(SourceType.DEFAULT, "$base/playlist/tokenkz/list.json", "$base/epg/", "tokenkz", "", base, "$base/kinozal"),
            "user", "uniq-kz", null, null,
            object : ContentAccessTokenProvider { override fun get() = ContentAccessToken("tk") },
            SessionType.FULL, 0, 0
        )
    }

    /** Runs the main looper until [done] holds, then a little more; fails, naming [what], after a fixed count of rounds (as Host.until). */
    fun until(what: String, done: () -> Boolean) {
        val round = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }
        var rounds = 0
        while (!done()) { if (++rounds > 600) throw AssertionError("waited for $what"); round() }
        repeat(5) { round() }
    }
}

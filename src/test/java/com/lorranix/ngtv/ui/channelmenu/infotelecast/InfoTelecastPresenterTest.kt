/*
 * Drives InfoTelecastPresenter against a StubServer over real HTTP: the EPG repository's network
 * path, the catch-up manager and analytics are built for real, and every other dependency is a
 * proxy that answers null. Both schedulers run inline, so each loadProgram call has reached the
 * bound view before it returns, and the captured results can be read at once. The first program's
 * detail is found and shown as an InfoTelecast; the second asks for a detail the server does not
 * have, and the presenter hands the plain program to showProgram instead.
 */
package com.lorranix.ngtv.ui.channelmenu.infotelecast

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.lorranix.common.SchedulerProvider
import com.lorranix.common.android.ResourceProvider
import com.lorranix.core.AuthConfig
import com.lorranix.ngtv.AppConfig
import com.lorranix.ngtv.data.models.epg.Program
import com.lorranix.ngtv.data.network.DefaultEpgClient
import com.lorranix.ngtv.data.preference.SharedPrefManager
import com.lorranix.ngtv.data.repository.epg.DefaultEpgRepository
import com.lorranix.ngtv.data.repository.epg.EpgRepository
import com.lorranix.ngtv.domain.analytics.AppAnalytics
import com.lorranix.ngtv.domain.catchup.CatchUpManager
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/** The channel menu's program info loads the program's detail from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InfoTelecastPresenterTest {

    /**
     * Proxy for interface T whose every method returns null; T must be an interface, and calling a
     * method with a primitive return type would throw NullPointerException, so it only suits
     * dependencies that the tested path leaves unused or that tolerate null.
     */
    private inline fun <reified T> none(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @Test
    fun programDetailIsShownAndAMissingOneFallsBackToThePlainProgram() {
        // Every URL below is built from baseUrl(), so the test does not depend on which port the
        // server gets.
        val server = StubServer.start(0)
        try {
            val context = ApplicationProvider.getApplicationContext<Context>()
            val schedulers = object : SchedulerProvider {
                // Trampoline on both schedulers keeps subscription and delivery on the test
                // thread, so no looper idling or polling is needed before reading shown or plain.
                override val mainScheduler = Schedulers.trampoline()
                override val ioScheduler = Schedulers.trampoline()
            }
            val resources = ResourceProvider(context)
            val epg = EpgRepository(none(), DefaultEpgRepository(DefaultEpgClient(OkHttpClient()), none(), none()), none())
            val presenter = InfoTelecastPresenter(
                none(), epg, schedulers, resources,
                CatchUpManager(none(), none(), none(), none(), none(), resources, AuthConfig(), schedulers),
                none(), AppAnalytics(context, SharedPrefManager(context), "user", AppConfig(false, false, false, false))
            )
            var shown: InfoTelecast? = null
            var plain: Program? = null
            presenter.bindView(object : InfoTelecastContract.View {
                override fun showInfo(infoTelecast: InfoTelecast) { shown = infoTelecast }
                override fun hideView() {}
                override fun showProgram(program: Program) { plain = program }
            })

            val program = Program().apply {
                title = "Morning"; titlePart = "Part 2"; channelId = 1
                // Detail URL on channel 1 whose last segment is 1_800 * 1000 = 1800000; the
                // assertions below expect the server's detail to describe a 30-minute program on
                // First News, with one poster and one tag.
                detailUrl = server.baseUrl() + "/epg/detail/1/" + 1_800 * 1000 + ".json"
            }
            presenter.loadProgram(program)
            val info = shown!!
            // The expected title is title and titlePart joined by a space.
            assertEquals("Morning Part 2", info.title)
            assertTrue(info.description, info.description.contains("on First News, 30 minutes"))
            assertEquals(1, info.arrayPosters.size)
            assertTrue(info.arrayPosters[0].uri!!.startsWith(server.baseUrl() + "/img/"))
            assertEquals(1, info.arrayTags.size)

            // No detail exists at this path on the server, so the presenter passes the program
            // itself to showProgram rather than calling showInfo.
            presenter.loadProgram(Program().apply { title = "Gone"; detailUrl = server.baseUrl() + "/epg/detail/1/7.json" })
            assertEquals("Gone", plain!!.title)
        } finally {
            server.stop()
        }
    }
}

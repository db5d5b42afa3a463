package com.lorranix.ngtv.ui.epg

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorranix.ngtv.HostApp
import com.lorranix.ngtv.R
import com.lorranix.ngtv.ui.screen.idleUntil
import com.lorranix.ngtv.ui.screen.playback.dropAppStorage
import com.lorranix.ngtv.ui.screen.signedInTvScreen
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/** An orphan (nothing opens EpgView), started directly on the signed-in main screen with the graph's channel-menu interactor. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class, qualifiers = "land")
class EpgViewTest {

    @After
    fun tearDown() = dropAppStorage()

    /** The tabs list the playlist's categories and its channels; a channel's row lists its programs (a run of them, at the current one) from the stand-in's EPG. */
    @Test
    fun tabsListCategoriesChannelsAndAChannelsPrograms() {
        val server = StubServer.start(8089)
        try {
            val activity = signedInTvScreen()
            val menu = activity.channelMenuInteractor
            val channels = menu.channelItems!!
            idleUntil { menu.epgHolder.getEpg(channels[0]) != null }
            val view = EpgView(activity).apply { setInteractor(menu) }
            activity.addContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            val list = view.findViewById<RecyclerView>(R.id.epg_list)
            fun click(row: Int, id: Int) {
                (if (row < 0) view else list.getChildAt(row)).findViewById<View>(id).performClick()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
                view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY))
                view.layout(0, 0, 480, 640) // laid out here: the window's own passes do not run in every test order
            }
            fun rows(id: Int) = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(id).text.toString() }.also { assertTrue(it.isNotEmpty()) }

            click(-1, R.id.epg_channels_tab)
            assertEquals(menu.categories!!.map { it.name }.take(list.childCount), rows(R.id.I1))
            click(-1, R.id.epg_category_tab)
            assertEquals(channels.map { it.name }.take(list.childCount), rows(R.id.T1))
            click(0, R.id.R1)
            val programs = menu.epgHolder.getEpg(channels[0])!!.programsList.map { it.title }
            assertTrue(java.util.Collections.indexOfSubList(programs, rows(R.id.g8)) >= 0) // scrolled to the current program
        } finally {
            server.stop()
        }
    }
}

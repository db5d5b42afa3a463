package com.lorranix.ngtv.ui.portraitmenu

import android.app.Activity
import android.widget.TextView
import com.lorranix.ngtv.ui.portraitmenu.views.PortraitMenuChanelView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** CORE-10 view rules: a level shows alone in the container with its tab selected; tabs report clicks by slot. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PortraitMenuChanelViewTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val view = PortraitMenuChanelView(activity, null).also { activity.setContentView(it) }

    @Test
    fun levelShowsAloneWithItsTabSelectedAndUnclickable() {
        val channels = TextView(activity)
        val epg = TextView(activity)
        view.attachViewToLevel(channels, 1)
        view.attachViewToLevel(epg, 2)
        view.collapseToLevel(1)
        view.collapseToLevel(2)
        assertEquals(1, view.containerView.childCount)
        assertSame(epg, view.containerView.getChildAt(0))
        assertTrue(view.tabTelecast.isSelected)
        assertFalse(view.tabTelecast.isClickable)
        assertTrue(view.tabChanel.isClickable)
    }

    @Test
    fun tabClicksReachTheListenerUntilTheContentIsHidden() {
        val clicks = mutableListOf<String>()
        view.setOnTabClickListener(object : ChanelMenuPortraitContract.OnTabClickListener {
            override fun onTabClickFirst() { clicks += "first" }
            override fun onTabClickSecond() { clicks += "second" }
            override fun onTabClickThird() { clicks += "third" }
            override fun onTabClickFourth() { clicks += "fourth" }
        })
        view.tabCategory.performClick()
        view.tabTelecastInfo.performClick()
        view.hideContent()
        view.tabChanel.performClick()
        assertEquals(listOf("second", "third"), clicks)
    }
}

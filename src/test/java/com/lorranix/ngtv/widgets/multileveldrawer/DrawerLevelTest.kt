/*
 * A pure check of the DirectionExpandable mapping comes first. Then two Robolectric activities
 * each host one level: an ExpandableListDrawer whose callbacks a Recorder logs in the order they
 * arrive, and an ExpandableListReducible built with separate full and short layout params. The
 * listener and the expand direction are set before setContentView and open. Because of that, the
 * recorded sequence covers every call the level makes.
 */
package com.lorranix.ngtv.widgets.multileveldrawer

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.lorranix.ngtv.R
import com.lorranix.ngtv.data.models.categories.Category
import com.lorranix.ngtv.ui.channelmenu.category.CategoryAdapter
import com.lorranix.ngtv.widgets.multileveldrawer.content.DrawerLevelInteractor
import com.lorranix.ngtv.widgets.multileveldrawer.content.ExpandableListDrawer
import com.lorranix.ngtv.widgets.multileveldrawer.content.ExpandableListReducible
import com.lorranix.ngtv.widgets.multileveldrawer.helper.DirectionExpandable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Key routing of the channel-menu levels: opening, closing and leaving a level backwards. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DrawerLevelTest {

    /**
     * Logs only the callbacks the test asserts on. Focus gain and loss and onCloseOwnChild stay
     * empty, so they never appear in the event list. onFocusSearch appends the direction int, so a
     * down search logs as "search130".
     */
    private class Recorder : DrawerLevelInteractor.DrawerLevelListener<Any> {
        val events = mutableListOf<String>()
        override fun onOpening() { events += "opening" }
        override fun onClosing() { events += "closing" }
        override fun onExpand(item: Any) { events += "expand" }
        override fun onReturnToBack() { events += "back" }
        override fun onGainFocus() {}
        override fun onLossFocus() {}
        override fun onCloseOwnChild() {}
        override fun onFocusSearch(direction: Int, focused: View) { events += "search$direction" }
    }

    @Test
    fun backDirectionIsTheOppositeOfTheExpandDirection() {
        assertEquals(View.FOCUS_LEFT, DirectionExpandable.getBackDirection(View.FOCUS_RIGHT))
        assertEquals(View.FOCUS_RIGHT, DirectionExpandable.getBackDirection(View.FOCUS_LEFT))
        assertEquals(View.FOCUS_UP, DirectionExpandable.getBackDirection(View.FOCUS_DOWN))
        // 0 is no focus direction, and the mapping hands it back as 0.
        assertEquals(0, DirectionExpandable.getBackDirection(0))
    }

    @Test
    fun levelReportsOpenCloseAndLeavingBackwards() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The theme is set before the level is constructed, so the level's views are built with
        // it.
        activity.setTheme(R.style.Theme_MaterialComponents_NoActionBar)
        val level = ExpandableListDrawer<Any>(activity)
        val recorder = Recorder()
        level.addLevelListener(recorder)
        // With RIGHT as the expand direction, the first test's mapping makes LEFT the back
        // direction that the focusSearch below exercises.
        level.setExpandableDirection(View.FOCUS_RIGHT)
        activity.setContentView(level)

        level.open()
        assertTrue(level.isOpened)
        assertEquals(View.VISIBLE, level.visibility)
        // Moving left leaves the level backwards. The level answers null and reports "back" to the
        // listener instead of moving focus elsewhere.
        assertNull("leaving to the left goes back, not to another view", level.focusSearch(level.recyclerView, View.FOCUS_LEFT))
        // DOWN is neither the expand nor the back direction. Its result is not checked; only the
        // listener's "search" event is expected.
        level.focusSearch(level.recyclerView, View.FOCUS_DOWN)
        level.close()
        assertFalse(level.isOpened)
        assertEquals(View.GONE, level.visibility)
        // This is the exact order open, back, search and close produced above. Any extra or
        // missing callback fails the comparison.
        assertEquals(listOf("opening", "back", "search${View.FOCUS_DOWN}", "closing"), recorder.events)
    }

    /** The category level as ChannelMenuWithHeader builds it: short when closed, full width again when opened. */
    @Test
    fun reducibleLevelIsFullWidthAgainAfterClosing() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.Theme_MaterialComponents_NoActionBar)
        val level = ExpandableListReducible.Builder<Category>(activity)
                .setFullLayoutParams(FrameLayout.LayoutParams(300, 400))
                .setShortLayoutParams(FrameLayout.LayoutParams(100, 400))
                .setAdapter(CategoryAdapter())
                .build()

        // The level is closed first so the short params are applied. The widths 100 and 300
        // differ, so each state can be told apart. Height is 400 in both, so only width is
        // checked.
        level.close()
        assertEquals(100, level.layoutParams.width)
        level.open()
        assertEquals(300, level.layoutParams.width)
    }
}

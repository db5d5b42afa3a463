/*
 * Checks, under Robolectric, that two grid layout managers with the same simple name from
 * different packages handle an intercepted focus search to the right at a list's last cell the
 * same way. Each one hands the RIGHT key back to the focused cell once the next global layout
 * runs. A helper builds a one-cell horizontal list under the given manager. It records every key
 * code the cell's key listener receives and returns that list. The test expects exactly one RIGHT
 * from each manager.
 */
package com.lorranix.ngtv.catalog.layoutmanager

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorranix.ngtv.catalog.views.BaseCatalogRecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The catalog grids' rule at a list's far end: the key that finds nothing there is pressed again after the next layout. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FocusableGridLayoutManagerTest {
    /**
     * Built once per test instance and shared by both helper calls; each call sets a new list as
     * the content view, replacing the earlier one.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** A grid of one focusable cell under [manager]: the keys the cell is handed after RIGHT on it and the next layout. */
    private fun keysAfterRightAndALayout(manager: GridLayoutManager): List<Int> {
        val keys = mutableListOf<Int>()
        val list = BaseCatalogRecyclerView<Any>(activity, null).apply { layoutManager = manager }
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 1
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(View(activity).apply {
                layoutParams = RecyclerView.LayoutParams(100, 100)
                isFocusable = true
                // Each key code is appended and consumed; the recorded list is the helper's only
                // output.
                setOnKeyListener { _, keyCode, _ -> keys += keyCode; true }
            }) {}
        }
        activity.setContentView(list)
        // Idling the main looper lets the list measure and lay out, so getChildAt(0) below finds
        // the bound cell.
        shadowOf(Looper.getMainLooper()).idle()
        val cell = list.getChildAt(0).apply { requestFocus() }
        // With a single cell there is nothing to the right; the manager's intercept is called
        // directly rather than through a real key event.
        manager.onInterceptFocusSearch(cell, View.FOCUS_RIGHT)
        // Fires the global-layout callbacks by hand as the next layout pass; the expected key is
        // recorded only after this step.
        list.viewTreeObserver.dispatchOnGlobalLayout()
        return keys
    }

    @Test
    fun rightAtTheEndOfAHorizontalGridIsPressedAgainAfterTheNextLayout() {
        assertEquals(listOf(KeyEvent.KEYCODE_DPAD_RIGHT),
            keysAfterRightAndALayout(FocusableGridLayoutManager(activity, 1, RecyclerView.HORIZONTAL, false)))
        // The same expectation, with identical constructor arguments, for the manager of the same
        // simple name from the other package.
        assertEquals(listOf(KeyEvent.KEYCODE_DPAD_RIGHT), keysAfterRightAndALayout(
            com.lorranix.ngtv.kinozal.ui.layoutmanager.FocusableGridLayoutManager(activity, 1, RecyclerView.HORIZONTAL, false)))
    }
}

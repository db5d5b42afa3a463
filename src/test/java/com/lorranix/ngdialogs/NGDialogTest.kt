/*
 * Robolectric tests of NGDialog. A dialog with a title, two buttons, a show listener and a list
 * adapter runs the listener when shown and hides the neutral button, which was never set. A
 * positive click runs that button's callback, submits the adapter's selection and dismisses the
 * dialog. The second test checks isColorDark and that Theme.inferFromContext picks the light
 * theme.
 */
package com.lorranix.ngdialogs

import android.app.Activity
import android.app.Application
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorranix.ngdialogs.internal.list.DialogAdapter
import com.lorranix.ngdialogs.utils.isColorDark
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NGDialogTest {
    /**
     * The adapter has no items and only records submitSelection calls into the shared list, which
     * shows when the dialog submits the list choice.
     */
    private class ChoiceAdapter(val chosen: MutableList<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DialogAdapter {
        override fun getItemCount() = 0
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(View(parent.context)) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        override fun submitSelection() { chosen += "submitted" }
    }

    @Test
    fun buttonsRunTheirCallbacksSubmitTheListChoiceAndDismiss() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val calls = mutableListOf<String>()
        val dialog = NGDialog(activity)
        dialog.setTitle(android.R.string.dialog_alert_title, null)
        dialog.setPositiveButton(android.R.string.ok) { calls += "ok" }
        dialog.setNegativeButton(android.R.string.cancel) { calls += "cancel" }
        dialog.showListeners = listOf<(NGDialog) -> Unit>({ calls += "shown" })
        dialog.recyclerView!!.adapter = ChoiceAdapter(calls)
        // With dismissOnButton on, a button press also closes the dialog, which isShowing confirms
        // at the end.
        dialog.dismissOnButton = true
        dialog.show()
        assertTrue(dialog.isShowing)
        assertEquals(View.VISIBLE, dialog.layout!!.button(WhichButton.POSITIVE).visibility)
        assertEquals(View.GONE, dialog.layout!!.button(WhichButton.NEUTRAL).visibility)

        // Only the enabled state of the negative button is checked; the click below goes to the
        // positive one.
        dialog.setButtonDisabled(WhichButton.NEGATIVE)
        assertFalse(dialog.layout!!.button(WhichButton.NEGATIVE).isEnabled)
        dialog.layout!!.button(WhichButton.POSITIVE).performClick()
        // The order is the show listener first, then the button callback, then the adapter's
        // submit.
        assertEquals(listOf("shown", "ok", "submitted"), calls)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun darkTextPicksTheLightTheme() {
        assertTrue(isColorDark(Color.BLACK))
        assertFalse(isColorDark(Color.WHITE))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setTheme(android.R.style.Theme_Material_Light)
        assertEquals(Theme.LIGHT, Theme.inferFromContext(activity))
    }
}

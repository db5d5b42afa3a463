/*
 * Drives SettingsAdapter by hand, with no RecyclerView: it creates and binds a holder inside a
 * plain FrameLayout, clicks views, and checks what the items' callbacks receive. The cases cover
 * three things: a Switch row's callback and redraw, a holder rebound to a row with no action, and
 * SettingsItem.comparator's ordering together with the adapter's divider rule.
 */
package com.lorranix.ngtv.ui.homemenu.settings.items

import android.widget.CompoundButton
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.lorranix.ngtv.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SettingsAdapterTest {
    private val parent = FrameLayout(ApplicationProvider.getApplicationContext())

    @Test
    fun switchAsksForTheOppositeStateAndRedrawsWhenTheItemChanges() {
        val asked = mutableListOf<Boolean>()
        val item = SettingsItem.Switch(R.string.settings_full_screen, { asked.add(it) }, isChecked = true, order = 60)
        val adapter = SettingsAdapter().apply { setItems(listOf(item)) }
        val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)
        val switch = holder.itemView.findViewById<CompoundButton>(R.id.K5)
        assertTrue(switch.isChecked)
        holder.itemView.findViewById<android.view.View>(R.id.C).performClick()
        // The item starts checked, so one click must pass the opposite state, false, to the
        // callback exactly once.
        assertEquals(listOf(false), asked)
        item.isVisible = false
        // There is no second onBindViewHolder call here, so setting isVisible on the already bound
        // item must by itself leave the switch reading unchecked.
        assertFalse(switch.isChecked)
    }

    @Test
    fun aRecycledRowWithoutAnActionDoesNotRunThePreviousRowsAction() {
        val asked = mutableListOf<Boolean>()
        val adapter = SettingsAdapter().apply {
            setItems(listOf(SettingsItem.Text(R.string.about_version, "4.21.0", { asked.add(it) }, order = 0)))
        }
        val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)
        // Rebinding the same holder to a Text with no callback must drop the click handling set by
        // the first bind, so the click below records nothing.
        adapter.setItems(listOf(SettingsItem.Text(R.string.about_ip, "127.0.0.1", order = 1)))
        adapter.onBindViewHolder(holder, 0)
        holder.itemView.performClick()
        assertEquals(emptyList<Boolean>(), asked)
    }

    @Test
    fun rowsSortByOrderAndDividersOnlyBetweenRowsThatAllowThem() {
        val items = listOf(
            SettingsItem.Button(R.string.settings_logout, order = 100),
            SettingsItem.Text(R.string.about_version, "4.21.0", order = 0),
            SettingsItem.Text(R.string.about_ip, "127.0.0.1", order = 1)
        ).sortedWith(SettingsItem.comparator)
        assertEquals("4.21.0", items.first().text)
        assertTrue(items.last() is SettingsItem.Button)
        val adapter = SettingsAdapter().apply { setItems(items) }
        // After sorting, the rows are version (order 0), IP (order 1) and logout (order 100). A
        // divider is expected after row 0, none after row 1, which precedes the Button, and none
        // after the last row.
        assertTrue(adapter.hasDividerAfter(0))
        assertFalse(adapter.hasDividerAfter(1))
        assertFalse(adapter.hasDividerAfter(2))
    }
}

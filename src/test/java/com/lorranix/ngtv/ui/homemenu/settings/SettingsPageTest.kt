package com.lorranix.ngtv.ui.homemenu.settings

import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.media.tv.TvContract
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorranix.common.ui.AppStorage
import com.lorranix.common.utils.SystemGapTime
import com.lorranix.ngtv.App
import com.lorranix.ngtv.HostApp
import com.lorranix.ngtv.R
import com.lorranix.ngtv.ui.auth.AuthActivity
import com.lorranix.ngtv.ui.homemenu.HomeMenuContract.View.Page
import com.lorranix.ngtv.ui.homemenu.openMenuPage
import com.lorranix.ngtv.ui.homemenu.settle
import com.lorranix.ngtv.ui.screen.playback.dropAppStorage
import com.lorranix.omegatv.auth.ui.b2c.dialog.MessageFragment
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The settings page of the set-top box's home menu: interface language (MENU-10), clock from server time (MENU-13). */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class, qualifiers = "w960dp-h540dp-land-dpad")
class SettingsPageTest {
    /** The system TV provider holding the app's launcher channel (id 7); keeps each update. */
    class TvProvider : ContentProvider() {
        val updates = mutableListOf<Pair<Uri, ContentValues?>>()
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
            MatrixCursor(arrayOf("_id", "type", "display_name")).apply { addRow(arrayOf(7L, "TYPE_PREVIEW", context!!.getString(R.string.tv_channel_name))) }
        override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<out String>?) = 1.also { updates += uri to values }
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun getType(uri: Uri): String? = null
    }

    private val locale = Locale.getDefault()

    @After
    fun tearDown() {
        Locale.setDefault(locale)
        SystemGapTime.setGapTime(0)
        dropAppStorage()
    }

    private fun settings(activity: android.app.Activity) = (activity as androidx.fragment.app.FragmentActivity)
        .supportFragmentManager.fragments.first { it is SettingsFragment } as SettingsFragment

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Clicks the settings row titled [title] as its bound row does, then answers the dialog it asks with Yes. */
    private fun switchAndConfirm(page: SettingsFragment, title: Int) {
        val list = page.requireView().findViewById<RecyclerView>(R.id.c3)
        @Suppress("UNCHECKED_CAST") val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val row = (0 until adapter.itemCount).map { i ->
            adapter.onCreateViewHolder(list, adapter.getItemViewType(i)).also { adapter.onBindViewHolder(it, i) }
        }.first { page.getString(title) in texts(it.itemView) }
        row.itemView.findViewById<View>(R.id.C).performClick()
        settle()
        (page.childFragmentManager.findFragmentByTag("MESSAGE") as MessageFragment).dialogView.positiveButton.performClick()
        settle()
    }

    @Test
    fun ukrainianButtonRelabelsTheMenuRenamesTheLauncherChannelAndIsAppliedAtTheNextStart() {
        val tv = Robolectric.setupContentProvider(TvProvider::class.java, TvContract.AUTHORITY)
        val activity = openMenuPage(Page.SETTINGS)
        settings(activity).requireView().findViewById<View>(R.id.a3).performClick()
        settle()
        assertEquals("uk", AppStorage.getInstance(activity).getString(AppStorage.appLanguage))
        assertTrue(texts(activity.homeMenu).containsAll(listOf("Налаштування", "Про застосунок")))
        assertEquals(TvContract.buildChannelUri(7), tv.updates.single().first)
        assertEquals(activity.getString(R.string.tv_channel_name), tv.updates.single().second!!.getAsString("display_name"))

        Locale.setDefault(Locale.ENGLISH)
        (activity.application as App).applyStoredLocale()
        assertEquals("uk", Locale.getDefault().language)
        assertEquals("Налаштування", activity.application.getString(R.string.settings))
    }

    @Test
    fun clockCorrectionOnSignsInAgainAndOffClearsTheServerOffset() {
        val activity = openMenuPage(Page.SETTINGS)
        val storage = AppStorage.getInstance(activity)
        storage.putBoolean(AppStorage.correctServerTime, false)
        switchAndConfirm(settings(activity), R.string.settings_correct_time)
        assertTrue(storage.getBoolean(AppStorage.correctServerTime))
        assertTrue(activity.isFinishing)
        assertEquals(AuthActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        SystemGapTime.setGapTime(3_600_000)
        switchAndConfirm(settings(activity), R.string.settings_correct_time)
        assertFalse(storage.getBoolean(AppStorage.correctServerTime))
        assertFalse(SystemGapTime.hasGapTime())
    }
}

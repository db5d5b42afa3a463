package com.lorranix.ngtv.ui.homemenu.parental

import android.view.View
import com.lorranix.ngtv.HostApp
import com.lorranix.ngtv.ui.homemenu.HomeMenuContract.View.Page
import com.lorranix.ngtv.ui.homemenu.openMenuPage
import com.lorranix.ngtv.ui.homemenu.settle
import com.lorranix.ngtv.ui.screen.playback.dropAppStorage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** MENU-6 on a set-top box: the home menu's parental control page sets the first PIN, then changes it only after the current one (a wrong one is emptied and marked). */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class, qualifiers = "w960dp-h540dp-land-dpad")
class ParentalControlPageTest {

    @After
    fun tearDown() = dropAppStorage()

    @Test
    fun firstPinThenAChangeAfterTheCurrentOne() {
        val activity = openMenuPage(Page.PARENT_CONTROL)
        val parental = activity.parentalControlManager
        val page = activity.supportFragmentManager.fragments.filterIsInstance<SettingParentalControlFragment>().single()
        val b = page.binding
        assertEquals(View.GONE, b.pinLayout.visibility)
        b.newPassEditText.setText("1234")
        b.verifyNewPassEditText.setText("1234")
        settle()
        assertTrue(parental.isBlockedCategory("1234"))
        assertEquals(View.VISIBLE, b.pinLayout.visibility)

        b.passEditText.setText("9999")
        settle()
        assertEquals("", b.passEditText.text.toString())
        assertNotNull(b.passLabel.error)
        b.passEditText.setText("1234")
        settle()
        assertEquals(View.VISIBLE, b.newPinLayout.visibility)
        b.newPassEditText.setText("5678")
        b.verifyNewPassEditText.setText("5678")
        settle()
        assertTrue(parental.isBlockedCategory("5678"))
        assertFalse(parental.isBlockedCategory("1234"))
    }
}

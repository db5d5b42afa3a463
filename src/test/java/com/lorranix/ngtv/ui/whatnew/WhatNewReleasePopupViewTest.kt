package com.lorranix.ngtv.ui.whatnew

import android.app.Activity
import android.app.AlertDialog
import com.lorranix.common.ui.AppStorage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WhatNewReleasePopupViewTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val storage = AppStorage.getInstance(activity)

    // AppStorage keeps its first context for good; drop it so later tests get their own.
    @After
    fun dropStorage() = AppStorage::class.java.getDeclaredField("instance").run { isAccessible = true; set(null, null) }

    @Test
    fun popupShowsOnceUntilClosedThenNeverForThisVersion() {
        storage.putBoolean(AppStorage.b2cMode, true)
        WhatNewReleasePopupView.showIfNeeded(activity, storage)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(WhatNewReleasePopupView.isShowing())
        dialog.findViewById<android.view.View>(com.lorranix.ngtv.R.id.a0).performClick()
        assertFalse(dialog.isShowing)
        assertEquals(4210001, storage.getInt(AppStorage.lastAppVersion))
        WhatNewReleasePopupView.showIfNeeded(activity, storage)
        assertEquals(dialog, ShadowDialog.getLatestDialog())
    }

    @Test
    fun pagesAreFilteredByModeAndKinozal() {
        val b2b = NewFeature.loadFeatures(activity, isLandscape = false, b2c = false, showKinozal = false)
        assertEquals(listOf(false), b2b.map { it.onlyB2C })
        val b2c = NewFeature.loadFeatures(activity, isLandscape = false, b2c = true, showKinozal = true)
        assertEquals(3, b2c.size)
        assertTrue(NewFeature.hasNewFeatures(activity, b2c = false, showKinozal = false))
    }
}

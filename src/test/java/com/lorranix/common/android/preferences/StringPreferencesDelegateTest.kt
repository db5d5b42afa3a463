/*
 * Robolectric test of StringPreferencesDelegate as a property delegate over the delegates
 * preferences file: a read falls back to the default, a write lands under the given key, and null
 * brings the default back.
 */
package com.lorranix.common.android.preferences

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StringPreferencesDelegateTest {
    private val prefs = ApplicationProvider.getApplicationContext<Application>().getSharedPreferences("delegates", Context.MODE_PRIVATE)

    private inner class Holder {
        var name by StringPreferencesDelegate(prefs, "name", "none")
    }

    @Test
    fun aDelegatedStringReadsItsDefaultThenWhatWasWrittenAndNullRemovesIt() {
        val holder = Holder()
        assertEquals("none", holder.name)
        holder.name = "Anna"
        assertEquals("Anna", prefs.getString("name", null))
        // A fresh Holder, with its own delegate, reads the written value, so the value lives in
        // the preferences file and not in the delegate.
        assertEquals("Anna", Holder().name)
        holder.name = null
        assertEquals("none", holder.name)
    }
}

/*
 * Starts CredProvider under its authority and stores an AuthInfo directly in the provider's Room
 * database. It then goes through the ContentResolver as another app would. A delete on the uniq
 * URI must report zero rows, and a query must return a single row whose first column is the stored
 * uniq. All of this runs on one background thread, and found is read only after join(), so the
 * write is visible to the test thread.
 */
package com.lorranix.ngtv.provider

import android.content.Context
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.lorranix.omegatv.auth.domain.model.AuthInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Another app reads the device uniq through the provider; writes change nothing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CredProviderTest {
    @Test
    fun otherAppsQueryTheStoredUniq() {
        val provider = Robolectric.setupContentProvider(CredProvider::class.java, "com.lorranix.ngtv.credprovider")
        val resolver = ApplicationProvider.getApplicationContext<Context>().contentResolver
        val uri = Uri.parse("content://com.lorranix.ngtv.credprovider/uniq")
        var found: String? = null
        // Providers answer other apps on binder threads; Room refuses the main thread.
        Thread {
            provider.database.authDao().saveAuthInfo(AuthInfo().apply { uniq = "uniq-42" })
            assertEquals(0, resolver.delete(uri, null, null))
            // Exactly one row is required; with none or several, found stays null and the final
            // check fails.
            resolver.query(uri, null, null, null, null)!!.use { if (it.count == 1 && it.moveToFirst()) found = it.getString(0) }
        }.apply { start(); join() }
        assertEquals("uniq-42", found)
        // Closes the provider's Room database opened during the test.
        provider.database.close()
    }
}

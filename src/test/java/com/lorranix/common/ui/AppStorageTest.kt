/*
 * Robolectric tests of AppStorage and CheckSign. The first checks that the AppStorage singleton
 * writes into the app_storage preferences file, reports -1 for an unset int, and gives an observer
 * the current boolean before each change. It also reads a string resource. The second checks that
 * verifySignature refuses both a package with a different signature and a package name that is not
 * installed.
 */
package com.lorranix.common.ui

import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.Signature
import androidx.test.core.app.ApplicationProvider
import com.lorranix.common.android.ResourceProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppStorageTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    /** Other test classes in this sandbox may have made the singleton on an earlier application. */
    @Before
    fun freshStorage() = AppStorage::class.java.getDeclaredField("instance").run { isAccessible = true; set(null, null) }

    @Test
    fun settingsLiveInTheSharedAppStorageFileAndAreObserved() {
        // The singleton may hold an earlier test's application context
        AppStorage::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // getInstance runs only after the instance field is cleared, so the singleton is built on
        // this test's application context.
        val storage = AppStorage.getInstance(context)
        assertEquals(-1, storage.getIntOrMinusOne(AppStorage.ageRating))
        storage.putInt(AppStorage.ageRating, 16)
        assertEquals(16, context.getSharedPreferences("app_storage", Context.MODE_PRIVATE).getInt("age_rating", 0))
        val seen = mutableListOf<Boolean>()
        // The observer gets the current value, false, when it subscribes, and true after the put,
        // which gives the list [false, true].
        storage.observeBoolean(AppStorage.b2cMode).subscribe { seen += it }
        storage.putBoolean(AppStorage.b2cMode, true)
        assertEquals(listOf(false, true), seen)
        assertEquals("Guest", ResourceProvider(context).getString(R.string.profileNamePlaceholder))
    }

    @Test
    fun aPackageSignedByAnotherKeyOrMissingIsRefused() {
        // The package is installed in the shadow package manager with a signature of its own, so
        // verifySignature has a package to compare; the second call covers a name with no package
        // behind it.
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            packageName = "tv.other.android"
            signatures = arrayOf(Signature("30820122"))
        })
        assertFalse(CheckSign().verifySignature(context, "SHA", "tv.other.android"))
        assertFalse(CheckSign().verifySignature(context, "SHA", "not.installed"))
    }
}

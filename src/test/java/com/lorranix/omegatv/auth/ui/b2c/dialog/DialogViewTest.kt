/*
 * Builds a DialogView on the application context with trampoline schedulers, binds it to a
 * DialogBundle, app storage, a SessionManager and two listeners, and then reads its public views.
 * The first test checks an error's heading, its message and its hidden negative block. It then
 * checks that a positive click reports closing at once and runs the button's action only after the
 * main looper has idled. The second test checks the support address and phone that come from the
 * error's company.
 */
package com.lorranix.omegatv.auth.ui.b2c.dialog

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.lorranix.common.SchedulerProvider
import com.lorranix.common.persistence.PreferenceStoreImpl
import com.lorranix.common.ui.AppStorage
import com.lorranix.core.AuthConfig
import com.lorranix.core.SessionManager
import com.lorranix.core.session.CompanyInfo
import com.lorranix.omegatv.auth.ui.activation.AuthError
import com.lorranix.omegatv.auth.ui.b2c.DialogBundle
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The generic dialog shows the title with the error code, the message and its buttons; a button closes it, then acts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DialogViewTest {
    @Test
    fun anErrorShowsItsCodeAndTheButtonClosesTheDialogBeforeItsAction() {
        val context = ApplicationProvider.getApplicationContext<Application>().apply { setTheme(androidx.appcompat.R.style.Theme_AppCompat) }
        // Trampoline schedulers run any Rx work of the session manager on the calling thread, so
        // no result is left waiting on another thread.
        val schedulers = object : SchedulerProvider {
            override val mainScheduler = Schedulers.trampoline()
            override val ioScheduler = Schedulers.trampoline()
        }
        // Each listener and the button action append their own tag here, so the order of the calls
        // can be compared as one list.
        val calls = mutableListOf<String>()
        val view = DialogView(context)
        view.bind(
            DialogBundle(msg = "No access", authError = AuthError(4051), type = DialogType.ERROR, positiveButton = "Retry" to { calls += "retry" }),
            AppStorage.getInstance(context), SessionManager(AuthConfig(), schedulers, PreferenceStoreImpl(context, "s")),
            object : DialogListener { override fun onBackPressed() { calls += "closed" } },
            object : DialogViewListener { override fun onCloseRequested() { calls += "timer" } }
        )
        // The heading is the upper-cased string resource followed by the error's code in brackets,
        // here " (4051)".
        assertEquals(context.getString(com.lorranix.omegatv.auth.ui.R.string.I).uppercase() + " (4051)", view.head.text.toString())
        assertEquals("No access", view.message.text.toString())
        // The bundle gives only a positive button, so the negative block stays gone.
        assertEquals(View.GONE, view.negativeButtonBlock.visibility)
        view.positiveButton.performClick()
        // The click calls onBackPressed at once, but the retry action has not run yet.
        assertEquals(listOf("closed"), calls)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Once the main looper has idled for a second, the delayed action has run, so the list
        // reads closed, then retry.
        assertEquals(listOf("closed", "retry"), calls)
    }

    /** An error of a company that has a web address but no phone shows the address with an empty phone. */
    @Test
    fun anErrorOfACompanyWithNoPhoneShowsItsWebAddress() {
        val context = ApplicationProvider.getApplicationContext<Application>().apply { setTheme(androidx.appcompat.R.style.Theme_AppCompat) }
        val schedulers = object : SchedulerProvider {
            override val mainScheduler = Schedulers.trampoline()
            override val ioScheduler = Schedulers.trampoline()
        }
        // Of these constructor arguments, only the web address is checked; the phone text comes
        // out empty.
        val company = CompanyInfo("Company", arrayOf(), "example.com", false, true, 1, null, null)
        val view = DialogView(context)
        view.bind(
            DialogBundle(msg = "No access", authError = AuthError(4051, company = company), type = DialogType.ERROR),
            AppStorage.getInstance(context), SessionManager(AuthConfig(), schedulers, PreferenceStoreImpl(context, "s")),
            object : DialogListener { override fun onBackPressed() {} },
            object : DialogViewListener { override fun onCloseRequested() {} }
        )
        // The address is shown as given, and the phone view holds empty text.
        assertEquals("example.com", view.supportUrl.text.toString())
        assertEquals("", view.supportPhone.text.toString())
    }
}

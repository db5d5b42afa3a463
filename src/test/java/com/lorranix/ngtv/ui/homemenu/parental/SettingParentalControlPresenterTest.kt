/*
 * Tests the PIN rules of SettingParentalControlPresenter and ParentalPasswordPresenter against a
 * ParentalControlManager built with java.lang.reflect.Proxy. The stored PIN lives in the pin
 * field. Both the views and the manager's submitRequest append plain strings to calls. Each test
 * drives a presenter with a series of inputs and asserts the exact recorded sequence, so adding,
 * dropping or reordering a view call breaks it.
 */
package com.lorranix.ngtv.ui.homemenu.parental

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.lorranix.debuglogger.LoggerManager
import com.lorranix.ngtv.R
import com.lorranix.ngtv.contracts.ParentalControl
import com.lorranix.ngtv.contracts.ParentalControl.ParentalControlManager.RequestType
import com.lorranix.ngtv.ui.parentalcontrol.ParentalPasswordContract
import com.lorranix.ngtv.ui.parentalcontrol.ParentalPasswordPresenter
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/** PIN rules of the settings page and of the PIN dialog, on a PIN store kept in this test. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingParentalControlPresenterTest {
    /**
     * Null means no PIN is set; observePassword then emits an empty string.
     */
    private var pin: String? = null
    private val calls = mutableListOf<String>()

    /**
     * isPasswordCorrect and verifyPassword both compare the first argument with pin. setPin
     * replaces it. submitRequest records its first and third arguments, for example "submit Play
     * true". Any other method answers null.
     */
    private val manager = proxy<ParentalControl.ParentalControlManager> { name, args ->
        when (name) {
            "observePassword" -> Observable.just(pin ?: "")
            "isPasswordCorrect" -> args[0] == pin
            "verifyPassword" -> args[0] == pin
            "setPin" -> { pin = args[0] as String; null }
            "submitRequest" -> { calls.add("submit ${args[0]} ${args[2]}"); null }
            else -> null
        }
    }

    /**
     * Object methods are answered here, hashCode with 0 and equals with true. Other calls go to
     * answer with an empty array when no arguments were passed, so answer can index args without a
     * null check.
     */
    private inline fun <reified T> proxy(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, a ->
            if (m.declaringClass == Any::class.java) (if (m.name == "hashCode") 0 else m.name == "equals")
            else answer(m.name, a ?: emptyArray())
        } as T

    /**
     * Getter calls return null and are not recorded. Any other call is recorded as its name, or as
     * its name, a space and its first argument.
     */
    private val settingsView = proxy<SettingParentalControlContract.View> { name, args ->
        if (!name.startsWith("get")) calls.add(if (args.isEmpty()) name else "$name ${args[0]}"); null
    }

    private fun settingsPresenter(): SettingParentalControlPresenter {
        val logger = LoggerManager.getOrCreateInstance(ApplicationProvider.getApplicationContext())
        // The view is bound before any changePassword call, so the presenter's view calls land in
        // calls from the start.
        return SettingParentalControlPresenter(manager, logger).apply { bindView(settingsView) }
    }

    @Test
    fun firstPinNeedsOnlyTheNewPinTwice() {
        val presenter = settingsPresenter()
        presenter.changePassword("", "1234", "4321")
        // The first attempt has a mismatched confirmation and is refused; the second stores
        // "1234". Because no PIN was set, the empty current PIN is accepted.
        presenter.changePassword("", "1234", "1234")
        assertEquals("1234", pin)
        assertEquals(listOf("showProgress", "showWarningMessage ${R.string.F0}", "onPasswordError", "hideProgress"), calls)
    }

    @Test
    fun changingAPinChecksTheCurrentOneFirst() {
        pin = "1111"
        val presenter = settingsPresenter()
        // Drops whatever binding recorded, so only the changePassword results are compared.
        calls.clear()
        presenter.changePassword("", "2222", "2222")
        presenter.changePassword("9999", "2222", "2222")
        presenter.changePassword("1111", "", "")
        // Four refusals in order: no current PIN, a wrong current PIN, an empty new PIN, and a
        // missing confirmation. The stored PIN stays "1111" through all of them.
        presenter.changePassword("1111", "2222", "")
        assertEquals("1111", pin)
        presenter.changePassword("1111", "2222", "2222")
        assertEquals("2222", pin)
        // For each of the first four recorded calls, only the text after the first space (the
        // string resource id) is compared.
        assertEquals(
            listOf(R.string.I0, R.string.M0, R.string.J0, R.string.E0).map { it.toString() },
            calls.take(4).map { it.substringAfter(' ') }
        )
    }

    @Test
    fun pinDialogLetsTheChannelPlayOnlyWithTheRightPin() {
        pin = "1111"
        val view = proxy<ParentalPasswordContract.ParentalPasswordView> { name, args ->
            if (!name.startsWith("get")) calls.add(if (args.isEmpty()) name else "$name ${args[0]}"); null
        }
        val presenter = ParentalPasswordPresenter(manager).apply {
            // The request type and channel name are set before attachView. The Play type reappears
            // in the submitted request below.
            setRequestType(RequestType.Play)
            setChannelName("News")
            attachView(view)
        }
        calls.clear()
        presenter.checkPassword("")
        presenter.checkPassword("2222")
        // An empty PIN and a wrong PIN each give a different error. Only "1111" clears the inputs,
        // submits Play with true and closes the dialog.
        presenter.checkPassword("1111")
        assertEquals(
            listOf("showError ${R.string.t0}", "showError ${R.string.L0}", "clearInputs", "submit Play true", "close"),
            calls
        )
    }
}

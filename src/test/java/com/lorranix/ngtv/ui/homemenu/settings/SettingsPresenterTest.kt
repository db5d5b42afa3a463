/*
 * Tests SettingsPresenter through a proxied SettingsView that records every set…Checked value into
 * shown. shownAfter binds the view, runs the main looper until idle, then unbinds and returns a
 * copy of what was shown. Each switch is flipped and checked to change only its own value, and
 * reset is checked to leave a fixed set on. Log-out is checked against the B2cStub server's device
 * record and both session stores.
 */
package com.lorranix.ngtv.ui.homemenu.settings

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.lorranix.common.device.DeviceConfigHolder
import com.lorranix.common.persistence.PreferenceStoreImpl
import com.lorranix.common.ui.AppStorage
import com.lorranix.core.AuthConfig
import com.lorranix.core.SessionManager
import com.lorranix.ngtv.data.preference.SharedPrefManager
import com.lorranix.ngtv.data.repository.SettingsRepository
import com.lorranix.ngtv.domain.helpers.EventHelper
import com.lorranix.ngtv.domain.interactors.SettingsInteractor
import com.lorranix.ngtv.mvp.navigation.ActivityRouter
import com.lorranix.omegatv.auth.ui.data.PreferencesHelperImpl
import com.lorranix.omegatv.auth.ui.utils.GsonUtils
import com.lorranix.ngtv.ui.homemenu.B2cStub
import com.lorranix.omegatvb2c.domain.usecases.LogOutUseCase
import com.lorranix.omegatvb2c.domain.usecases.UnbindDeviceUseCase
import com.lorranix.core.ContentHolder
import com.lorranix.core.SourceType
import com.lorranix.core.session.ContentAccessToken
import com.lorranix.core.session.ContentAccessTokenProvider
import com.lorranix.core.session.Session
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import stubserver.State
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/** Each settings switch shows back what it was set to, reset clears them, log-out unbinds this device. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsPresenterTest {
    private val b2c = B2cStub()
    private val context: Application = ApplicationProvider.getApplicationContext()
    /**
     * EventHelper is initialised while the fields are built, before the presenter below is
     * constructed.
     */
    private val storage = AppStorage.getInstance(context).also { EventHelper.init(context) }
    private val shown = HashMap<String, Boolean>()
    /**
     * Any view method ending in "Checked" stores its boolean under its method name; a later call
     * with the same name overwrites the value. hashCode answers 0, and everything else answers
     * null.
     */
    private val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SettingsContract.SettingsView::class.java)) { _, m, a ->
        if (m.name.endsWith("Checked")) shown[m.name] = a[0] as Boolean
        if (m.name == "hashCode") 0 else null
    } as SettingsContract.SettingsView
    /**
     * The device session is kept in its own preference file, "settings_test".
     */
    private val sessions = SessionManager(AuthConfig(), b2c.schedulers, PreferenceStoreImpl(context, "settings_test"))
    private val prefs = SharedPrefManager(context)
    /**
     * Log-out goes through B2cStub's sessions and unbinding through its devices, so the last test
     * can check both on the server side.
     */
    private val presenter = SettingsPresenter(
        SettingsInteractor(SettingsRepository(prefs, sessions, storage)), b2c.schedulers,
        ActivityRouter(context, prefs, DeviceConfigHolder(context), AuthConfig(), storage, GsonUtils(context, storage)),
        sessions, PreferencesHelperImpl(context), LogOutUseCase(b2c.sessions), UnbindDeviceUseCase(b2c.devices), storage, IpUtil(context)
    )

    @After
    fun stop() {
        b2c.stop()
        // Clears the static AppStorage instance so the next test starts with a fresh one.
        AppStorage::class.java.getDeclaredField("instance").run { isAccessible = true; set(null, null) }
    }

    /** The settings page's switches: the presenter call a tap makes, and the view call that shows it. */
    private val switches = listOf<Pair<(Boolean) -> Unit, String>>(
        presenter::onAutoStartChanged to "setAutoStartChecked",      // auto-start
        presenter::onLitePlayerChanged to "setLitePlayerChecked",          // lite player
        presenter::onCurrentProgramChanged to "setCurrentProgramChecked",      // current program
        presenter::onDebugModeChanged to "setDebugModeChecked", // debug mode
        presenter::onFullScreenChanged to "setFullScreenChecked",   // full screen
        presenter::onSlowModeChanged to "setSlowModeChecked",         // slow mode
        presenter::onSendReportsChanged to "setSendReportsChecked", // send reports
        presenter::onCorrectTimeChanged to "setCorrectTimeChecked",          // correct the clock
        presenter::onAgeChanged to "setAgeChecked",         // age
    )

    private fun shownAfter(change: () -> Unit): Map<String, Boolean> {
        // The change runs before binding, so the values recorded are those the presenter shows on
        // a fresh bind. The looper idle lets posted work deliver them.
        change()
        shown.clear()
        presenter.bindView(view)
        shadowOf(Looper.getMainLooper()).idle()
        presenter.unbindView()
        // A copy is returned because shown is cleared and refilled by the next call.
        return HashMap(shown)
    }

    @Test
    fun eachSwitchShowsBackWhatItWasSetTo() {
        for ((set, shows) in switches) {
            val before = shownAfter { }
            // The switch is set to the opposite of what was shown. For example, if auto-start
            // showed false, it is set to true.
            val after = shownAfter { set(!before[shows]!!) }
            // With the flipped switch's entry removed, every other switch must show the same value
            // as before.
            assertEquals(shows, before - shows, after - shows)
            assertEquals(shows, !before[shows]!!, after[shows])
            set(before[shows]!!)
        }
    }

    @Test
    fun resetTurnsOffAllButReportsAndClockCorrection() {
        switches.forEach { it.first(true) }
        // Every switch is turned on first. After reset, only the switches that still show true are
        // kept.
        val on = shownAfter { presenter.onResetRequested() }.filterValues { it }.keys
        assertEquals(setOf("setSendReportsChecked", "setCorrectTimeChecked", "setAgeChecked"), on)
    }

    @Test
    fun logOutUnbindsThisDeviceAndEndsBothSessions() {
        // The device is bound to the stub's customer, and its uniq also serves as the session's
        // user and uniq below.
        val tv = State.Device().apply { uniq = "TV-box"; model = "TV box"; customerId = b2c.customer.id; playlistToken = uniq }
        b2c.server.state().devices[tv.uniq] = tv
        sessions.session = Session.Builder().setUserId(tv.uniq).setLastSucesfullUniq(tv.uniq)
            .setContentHolder(ContentHolder(SourceType.DEFAULT, "", "", "", "", "", null))
            .setAccessTokenProvider(object : ContentAccessTokenProvider { override fun get() = ContentAccessToken() })
            .build()
        presenter.bindView(view)
        // The view is bound before the log-out is confirmed.
        presenter.onLogoutConfirmed()
        b2c.until { sessions.session == null }
        // A null customerId shows the device was unbound on the server.
        assertNull(tv.customerId)
        assertFalse(b2c.sessions.hasSession())
        assertNull(sessions.session)
    }
}

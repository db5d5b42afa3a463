package com.lorranix.ngtv.ui.homemenu.about

import android.app.Activity
import com.lorranix.common.device.DeviceConfigHolder
import com.lorranix.common.ui.AppStorage
import com.lorranix.core.AuthConfig
import com.lorranix.core.SessionManager
import com.lorranix.common.persistence.PreferenceStoreImpl
import com.lorranix.ngtv.R
import com.lorranix.ngtv.data.preference.SharedPrefManager
import com.lorranix.ngtv.data.repository.SettingsRepository
import com.lorranix.ngtv.domain.interactors.SettingsInteractor
import com.lorranix.ngtv.mvp.navigation.ActivityRouter
import com.lorranix.ngtv.ui.homemenu.B2cStub
import com.lorranix.ngtv.ui.homemenu.settings.items.SettingsItem
import com.lorranix.omegatv.auth.ui.b2c.welcome.SupportInfo
import com.lorranix.omegatv.auth.ui.utils.GsonUtils
import com.lorranix.omegatv.auth.ui.utils.SupportInfoUtils
import com.lorranix.omegatvb2c.domain.usecases.GetUserInfoUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/** MENU-16: the about page lists version, IP and update, plus the account and its QR code for a signed-in B2C user. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AboutAppPresenterTest {
    private val b2c = B2cStub()
    private val storage = AppStorage.getInstance(b2c.context)
        .also { SupportInfoUtils.saveSupportInfo(it, SupportInfo(name = "Support", phone = "+100", email = "help@tv.example")) }
    private var items: List<Any> = emptyList()
    private val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AboutAppContract.View::class.java)) { _, m, a ->
        when (m.name) {
            "getViewContext" -> b2c.context
            "showMenuItems" -> { @Suppress("UNCHECKED_CAST") run { items = a[0] as List<Any> }; null }
            "hashCode" -> 0
            "isLandscape" -> false
            else -> null
        }
    } as AboutAppContract.View

    private fun titlesFor(config: AuthConfig): List<Int> {
        val prefs = SharedPrefManager(b2c.context)
        val sessions = SessionManager(config, b2c.schedulers, PreferenceStoreImpl(b2c.context, "about_test"))
        AboutAppPresenter(
            SettingsInteractor(SettingsRepository(prefs, sessions, storage)), b2c.sessions,
            ActivityRouter(b2c.context, prefs, DeviceConfigHolder(b2c.context), config, storage, GsonUtils(b2c.context, storage)),
            b2c.resources, config, GsonUtils(b2c.context, storage), GetUserInfoUseCase(b2c.users, storage, b2c.schedulers), storage
        ).bindView(view)
        return items.map { (it as SettingsItem).titleId }
    }

    @After
    fun stop() {
        b2c.stop()
        AppStorage::class.java.getDeclaredField("instance").run { isAccessible = true; set(null, null) }
    }

    @Test
    fun signedInB2cUsersAlsoGetTheirAccountAndQrCode() {
        assertEquals(listOf(R.string.about_version, R.string.about_ip, R.string.about_update), titlesFor(AuthConfig()))
        assertEquals(listOf(R.string.about_version, R.string.about_ip, R.string.about_account, R.string.about_update, R.string.about_qr),
            titlesFor(AuthConfig(isEnableB2C = true)))
    }
}

/*
 * Checks the ordered list of home menu pages that MenuItemsCreator builds under several AuthConfig
 * modes and source configs. Each case builds a fresh creator through pages(), whose settings
 * interactor answers every call with a given user id, and compares only each item's page.
 */
package com.lorranix.ngtv.ui.homemenu

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.lorranix.common.android.ResourceProvider
import com.lorranix.core.AuthConfig
import com.lorranix.ngtv.data.repository.defaultSources
import com.lorranix.ngtv.di.ConfigModule
import com.lorranix.ngtv.domain.playlist.SourcesConfig
import com.lorranix.ngtv.misc.features.FeaturesManager
import com.lorranix.ngtv.ui.homemenu.HomeMenuContract.View.Page
import com.lorranix.ngtv.ui.homemenu.settings.SettingsContract
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The home menu's pages follow the mode (B2C account, failover session, operator with or without B2C). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MenuItemsCreatorTest {
    /**
     * The settings interactor is a proxy returning userId from every method; a method with a
     * non-String return type would throw ClassCastException on that answer.
     */
    private fun pages(config: AuthConfig, userId: String = "uniq", sources: SourcesConfig = defaultSources) = MenuItemsCreator(
        config, sources,
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SettingsContract.SettingsInteractor::class.java)) { _, _, _ -> userId }
            as SettingsContract.SettingsInteractor,
        FeaturesManager(ApplicationProvider.getApplicationContext()), ApplicationProvider.getApplicationContext()
    ).buildMenuItems().map { it.page }

    @Test
    fun pagesFollowTheMode() {
        assertEquals(listOf(Page.ACTIONS, Page.PARENT_CONTROL, Page.PAYMENT, Page.TARIFFS, Page.SETTINGS, Page.DEVICES, Page.ABOUT),
            pages(AuthConfig(isOnlyB2C = true)))
        // With both Omega flags set and the user id "FAILOVER", only three pages remain.
        assertEquals(listOf(Page.PARENT_CONTROL, Page.SETTINGS, Page.ABOUT), pages(AuthConfig(isOmegaBoth = true, isOmegaB2c = true), "FAILOVER"))
        assertEquals(listOf(Page.DEVICES, Page.PAYMENT, Page.PARENT_CONTROL, Page.ABOUT), pages(AuthConfig(isEnableB2C = true)))
    }

    /** The custom sources page shows after parental control only while custom sources are on; the app's ConfigModule keeps them off. */
    @Test
    fun sourcesPageOnlyWithCustomSources() {
        val module = ConfigModule()
        val res = ResourceProvider(ApplicationProvider.getApplicationContext())
        val app = module.provideSourceConfig(res)
        // The configs from the app's own ConfigModule give the same four pages as isEnableB2C
        // above.
        assertEquals(listOf(Page.DEVICES, Page.PAYMENT, Page.PARENT_CONTROL, Page.ABOUT), pages(module.provideAuthConfig(res), sources = app))
        // Kotlin delegation sends every SourcesConfig member to app except isCustomSourceEnabled,
        // so the custom-sources flag is the only difference from the case above.
        val custom = object : SourcesConfig by app { override fun isCustomSourceEnabled() = true }
        // CUSTOM_SOURCE appears between PARENT_CONTROL and ABOUT.
        assertEquals(listOf(Page.DEVICES, Page.PAYMENT, Page.PARENT_CONTROL, Page.CUSTOM_SOURCE, Page.ABOUT), pages(module.provideAuthConfig(res), sources = custom))
    }
}

/*
 * Builds the ordered list of home menu entries, each pairing an icon, a title, a fragment class
 * and a Page tag. Which entries appear depends on the AuthConfig flags, the stored user id, and
 * whether custom sources are enabled. Every path ends with the ABOUT entry. The list is rebuilt on
 * each call, so config changes show up the next time it is read, and callers get their own mutable
 * copy.
 */
package com.lorranix.ngtv.ui.homemenu

import android.content.Context
import com.lorranix.common.ui.R as CommonR
import com.lorranix.core.AuthConfig
import com.lorranix.ngtv.R
import com.lorranix.ngtv.domain.playlist.SourcesConfig
import com.lorranix.ngtv.misc.features.FeaturesManager
import com.lorranix.ngtv.ui.homemenu.about.AboutAppFragment
import com.lorranix.ngtv.ui.homemenu.actions.ActionsFragment
import com.lorranix.ngtv.ui.homemenu.devices.DevicesFragment
import com.lorranix.ngtv.ui.homemenu.item.MenuItem
import com.lorranix.ngtv.ui.homemenu.parental.SettingParentalControlFragment
import com.lorranix.ngtv.ui.homemenu.payment.PaymentFragment
import com.lorranix.ngtv.ui.homemenu.settings.SettingsContract
import com.lorranix.ngtv.ui.homemenu.settings.SettingsFragment
import com.lorranix.ngtv.ui.homemenu.sources.SourcesFragment
import com.lorranix.ngtv.ui.homemenu.tariff.TariffFragment
import com.lorranix.omegatv.auth.ui.R as AuthR

class MenuItemsCreator(
    private val authConfig: AuthConfig,
    private val sourceConfig: SourcesConfig,
    private val settingsInteractor: SettingsContract.SettingsInteractor,
    private val featuresManager: FeaturesManager,
    private val context: Context
) {

    // Build menu items based on AuthConfig
    fun buildMenuItems(): ArrayList<MenuItem> {
        // Items are appended in display order, so the order of the add calls is the order shown in
        // the menu.
        val menuItems = arrayListOf<MenuItem>()

        if (authConfig.isOmegaBoth || authConfig.isOnlyB2C) {

            // The outer branch admits isOmegaBoth or isOnlyB2C. For example, isOmegaBoth true with
            // isOmegaB2c false falls to the three-item else list, and so does isOnlyB2C with a
            // user id of "FAILOVER".
            when {
                (authConfig.isOmegaB2c || authConfig.isOnlyB2C) && settingsInteractor.getUserId() != "FAILOVER" ->
                    menuItems.apply {
                        // Full seven-item menu, from ACTIONS through ABOUT, using the ic_menu_*
                        // icon set.
                        add(MenuItem(R.drawable.ic_menu_actions, R.string.actions, ActionsFragment::class.java, page = HomeMenuContract.View.Page.ACTIONS))
                        add(MenuItem(R.drawable.ic_menu_parental_control, R.string.parental_control, SettingParentalControlFragment::class.java, page = HomeMenuContract.View.Page.PARENT_CONTROL))
                        add(MenuItem(R.drawable.ic_menu_payment, AuthR.string.payment, PaymentFragment::class.java, page = HomeMenuContract.View.Page.PAYMENT))
                        add(MenuItem(R.drawable.ic_menu_tariffs, R.string.tariffs, TariffFragment::class.java, page = HomeMenuContract.View.Page.TARIFFS))
                        add(MenuItem(R.drawable.ic_menu_settings, R.string.settings, SettingsFragment::class.java, page = HomeMenuContract.View.Page.SETTINGS))
                        add(MenuItem(R.drawable.ic_menu_devices, R.string.devices, DevicesFragment::class.java, page = HomeMenuContract.View.Page.DEVICES))
                        add(MenuItem(R.drawable.ic_menu_about, R.string.about_app, AboutAppFragment::class.java, page = HomeMenuContract.View.Page.ABOUT))
                    }
                else -> menuItems.apply {
                    // Reduced three-item menu with PARENT_CONTROL, SETTINGS and ABOUT, using the
                    // plain ic_* icons instead of the ic_menu_* set.
                    add(MenuItem(R.drawable.ic_parental_control, R.string.parental_control, SettingParentalControlFragment::class.java, page = HomeMenuContract.View.Page.PARENT_CONTROL))
                    add(MenuItem(R.drawable.ic_settings, R.string.settings, SettingsFragment::class.java, page = HomeMenuContract.View.Page.SETTINGS))
                    add(MenuItem(R.drawable.ic_about, R.string.about_app, AboutAppFragment::class.java, page = HomeMenuContract.View.Page.ABOUT))
                }
            }
        } else {
            // In the non-Omega path, isEnableB2C decides between DEVICES plus PAYMENT and, further
            // down, SETTINGS, so these never appear together. With isEnableB2C true and custom
            // sources off, the result is DEVICES, PAYMENT, PARENT_CONTROL, ABOUT.
            if (authConfig.isEnableB2C) {
                menuItems.add(
                    MenuItem(
                        drawableResId = CommonR.drawable.drawableAvatarPlaceholder,
                        title = R.string.devices,
                        clazz = DevicesFragment::class.java,
                        page = HomeMenuContract.View.Page.DEVICES
                    )
                )
                menuItems.add(
                    MenuItem(
                        drawableResId = CommonR.drawable.drawableArrow,
                        title = AuthR.string.payment,
                        clazz = PaymentFragment::class.java,
                        page = HomeMenuContract.View.Page.PAYMENT
                    )
                )
            }
            // PARENT_CONTROL is always present in this path, placed after any B2C entries.
            menuItems.add(
                MenuItem(
                    drawableResId = R.drawable.ic_parental_control,
                    title = R.string.parental_control,
                    clazz = SettingParentalControlFragment::class.java,
                    page = HomeMenuContract.View.Page.PARENT_CONTROL
                )
            )

            // With isEnableB2C false and custom sources on, the list becomes PARENT_CONTROL,
            // CUSTOM_SOURCE, SETTINGS, ABOUT, the largest four-item case in this path.
            if (sourceConfig.isCustomSourceEnabled()) {
                menuItems.add(
                    MenuItem(
                        drawableResId = R.drawable.ic_sources,
                        title = (R.string.sources),
                        clazz = SourcesFragment::class.java,
                        page = HomeMenuContract.View.Page.CUSTOM_SOURCE
                    )
                )
            }
            //isEnableB2C reverse
            if (!authConfig.isEnableB2C) {
                // SETTINGS is added only when isEnableB2C is false, so this path yields three to
                // four items.
                menuItems.add(
                    MenuItem(
                        drawableResId = R.drawable.ic_settings,
                        title = (R.string.settings),
                        clazz = SettingsFragment::class.java,
                        page = HomeMenuContract.View.Page.SETTINGS
                    )
                )

            }
            // ABOUT closes every variant of the menu.
            menuItems.add(
                MenuItem(
                    drawableResId = R.drawable.ic_about,
                    title = R.string.about_app,
                    clazz = AboutAppFragment::class.java,
                    page = HomeMenuContract.View.Page.ABOUT
                )
            )
        }

        return menuItems
    }

    /**
     * Both this accessor and listMenuItems delegate to buildMenuItems, so every call re-evaluates
     * the flags and returns a new list.
     */
    fun getMenuItems(): ArrayList<MenuItem> = buildMenuItems()

    fun listMenuItems(): ArrayList<MenuItem> {
        return buildMenuItems()
    }
}

/*
 * Turns navigation requests from the auth host into NavigationCommand.To commands.
 * navigateByAuthConfig checks isOmegaBoth before isEnableB2C, so the first branch wins when both
 * are set.
 */
package com.lorranix.omegatv.auth.ui.main

import androidx.navigation.NavDirections
import com.lorranix.core.AuthConfig
import com.lorranix.omegatv.auth.ui.base.BaseViewModel
import com.lorranix.omegatv.auth.ui.base.NavigationCommand
import com.lorranix.omegatv.auth.ui.data.PreferencesHelper

class AuthNavigatorViewModel(
    var authConfig: AuthConfig,
    var preferencesHelper: PreferencesHelper,
) : BaseViewModel() {

    /**
     * Wraps the directions in NavigationCommand.To and passes them to the navigate overload that
     * takes a NavigationCommand.
     */
    private fun navigate(navDirections: NavDirections) {
        navigate(NavigationCommand.To(directions = navDirections))
    }

    fun navigateByAuthConfig() {
        when {
            authConfig.isOmegaBoth -> navigate(AuthHostFragmentDirections.actionOnly())
            authConfig.isEnableB2C -> navigate(AuthHostFragmentDirections.actionOnly())
            else -> navigate(AuthHostFragmentDirections.actionOnly())
        }
    }

    fun navigateToSelectTariff() {
        // Uses every default argument, so the tariff screen gets freeTariff and fromDeviceManager
        // as false and a price of 0.
        navigate(AuthHostFragmentDirections.actionToSelectTariffFragment())
    }

}

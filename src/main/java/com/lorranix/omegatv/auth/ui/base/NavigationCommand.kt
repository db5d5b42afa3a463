/*
 * Fixes the set of navigation requests a view model can send. Back and ToRoot carry no data, so
 * they are singletons.
 */
package com.lorranix.omegatv.auth.ui.base

import androidx.annotation.IdRes
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections

sealed class NavigationCommand {
    data class To(val directions: NavDirections, val navArgs: NavArgs? = null) : NavigationCommand()
    data class BackTo(@IdRes val destinationId: Int) : NavigationCommand()
    object Back : NavigationCommand()
    object ToRoot : NavigationCommand()
}

/*
 * Dagger module that wires parental control: the manager is built from the password preferences
 * and analytics, and the presenter is built from that manager. Neither method has a scope
 * annotation, so Dagger calls it for each request.
 */
package com.lorranix.ngtv.ui.parentalcontrol

import com.lorranix.ngtv.contracts.ParentalControl
import com.lorranix.ngtv.contracts.PreferencesContract
import com.lorranix.ngtv.domain.analytics.AppAnalytics
import com.lorranix.ngtv.domain.helpers.ParentalControlManager
import dagger.Module
import dagger.Provides

@Module
class ParentalControlModule
{
    @Provides
    fun createParentalControlManager(
        sharedPreferences: PreferencesContract.PasswordPreferences,
        appAnalytics: AppAnalytics
    ): ParentalControl.ParentalControlManager
    {
        return ParentalControlManager(sharedPreferences, appAnalytics)
    }

    // The manager parameter is satisfied by createParentalControlManager above.
    @Provides
    fun createParentalPasswordPresenter(parentalControlManager: ParentalControl.ParentalControlManager
    ): ParentalPasswordContract.ParentalPasswordPresenter
    {
        return ParentalPasswordPresenter(parentalControlManager)
    }
}

/*
 * Dagger module creating a CrashlyticsManager for every unscoped injection.
 */
package com.lorranix.ngtv.di

import com.lorranix.tools.analytics.CrashlyticsManager
import dagger.Module
import dagger.Provides

@Module
open class CrashlyticsModule {

    @Provides
    fun provideCrashlyticsManager() = CrashlyticsManager()
}

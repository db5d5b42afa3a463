/*
 * Dagger module for the analytics objects. It builds one AppAnalytics singleton from the context,
 * the preferences and the config, and returns that same instance as AnalyticsManager. Separately,
 * it builds a FirebaseAnalyticsLogger from the config's track-events flag.
 */
package com.lorranix.ngtv.di.application

import android.content.Context

import com.google.firebase.analytics.FirebaseAnalytics
import com.lorranix.ngtv.AppConfig
import com.lorranix.ngtv.data.preference.SharedPrefManager
import com.lorranix.ngtv.domain.analytics.AppAnalytics
import com.lorranix.tools.analytics.AnalyticsManager
import com.lorranix.tools.analytics.firebase.FirebaseAnalyticsLogger

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class AnalyticsModule {

    @Provides
    @Singleton
    fun provideAppAnalytics(
        appContext: Context,
        sharedPrefManager: SharedPrefManager,
        appConfig: AppConfig
    ): AppAnalytics =
        AppAnalytics(
            appContext,
            sharedPrefManager,
            "test",
            appConfig
        )

    /**
     * Returns the AppAnalytics singleton itself, so both types resolve to one shared object.
     */
    @Provides
    @Singleton
    fun bindAnalyticsManager(appAnalytics: AppAnalytics): AnalyticsManager = appAnalytics

    @Provides
    @Singleton
    fun provideFirebaseAnalyticsLogger(appContext: Context, appConfig: AppConfig) =
        FirebaseAnalyticsLogger(
            appConfig.enableTrackEvents,
            FirebaseAnalytics.getInstance(appContext)
        )
}

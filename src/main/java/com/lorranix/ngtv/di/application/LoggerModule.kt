/*
 * Configures the debug logger and wires it into OkHttp. Settings built from device labels and flag
 * rules go to LoggerManager. Three interceptors then share that manager and differ only in event
 * type and qualifier. Each one wraps a LoggerInterceptor in a LoggerInterceptorHelper along with
 * one shared set of URL filters. The bindings are @Reusable, so Dagger may cache instances but
 * does not promise a single instance.
 */
package com.lorranix.ngtv.di.application

import android.app.Application
import android.content.Context
import com.lorranix.debuglogger.LoggerInterceptor
import com.lorranix.debuglogger.LoggerManager
import com.lorranix.debuglogger.LoggerSettings
import com.lorranix.debuglogger.data.Event
import com.lorranix.ngtv.contracts.PreferencesContract
import com.lorranix.ngtv.misc.features.Features
import com.lorranix.ngtv.misc.features.FeaturesManager
import com.lorranix.omegatv.auth.ui.utils.GoogleServiceUtils
import com.lorranix.omegatv.auth.ui.utils.TvCheck
import dagger.Module
import dagger.Provides
import dagger.Reusable

@Module
class LoggerModule {

    @Provides
    @Reusable
    fun provideLoggerManager(
        application: Application,
        settings: LoggerSettings,
    ): LoggerManager = LoggerManager
        .getOrCreateInstance(application, settings)

    @Provides
    @Reusable
    fun provideLoggerSettings(
        featuresManager: FeaturesManager,
        preferences: PreferencesContract.SettingsPreferences,
        context: Context,
        googleServiceUtils: GoogleServiceUtils,
    ): LoggerSettings {
        val builder = LoggerSettings.Builder()

        // Labels attached to events: whether Play Services is available, whether TvCheck sees a
        // TV, and the screen width and height in pixels, all as strings.
        builder.setAdditionalLabels(
            mapOf(
                "platform" to "android",
                "google_play_services" to googleServiceUtils.isGooglePlayAvailable.toString(),
                "remote" to TvCheck().isTv(context).toString(),
                "width" to context.resources.displayMetrics.widthPixels.toString(),
                "height" to context.resources.displayMetrics.heightPixels.toString(),
            )
        )

        // The critical flag is added unconditionally, while the debug and warning flags are added
        // below only when both checks pass.
        builder.addSentOnlyByFlag(Event.Flag.criticalFlag)

        // Debug and warning events are sent only when both the remote feature and the preference allow it
        if (featuresManager.isFeatureEnabled(Features.debugLoggerEnabled) &&
            preferences.isDebugLoggerPermitted
        ) {
            builder.addSentOnlyByFlag(Event.Flag.debugFlag)
            builder.addSentOnlyByFlag(Event.Flag.warningFlag)
        }

        // Caps the stored event rows at 100.
        builder.setMaxCountEventRowsDb(100)

        // 900 seconds is a sending period of 15 minutes.
        builder.setPeriodSendingEventSec(900)

        return builder.build()
    }

    @Provides
    @Reusable
    fun provideLoggerFilters(): LoggerInterceptorHelper.Filters {
        // The patterns match URLs containing invalid_devices, timeshift index requests and v3 EPG
        // channel files. Because of the leading and trailing .+, at least one character is needed
        // on each side. How matches are handled is up to LoggerInterceptorHelper.
        val filters = LoggerInterceptorHelper.Filters.Builder()
            .addFilter(Regex(".+invalid_devices.+"))
            .addFilter(Regex(".+/timeshift/get/.+/index.+"))
            .addFilter(Regex(".+epg/v3/.+/channel\\..+"))
            .build()
        return filters
    }

    @Provides
    @AuthOkHttp
    @Reusable
    fun provideAuthLoggerInterceptor(
        loggerManager: LoggerManager,
        filters: LoggerInterceptorHelper.Filters?,
    ): okhttp3.Interceptor = LoggerInterceptorHelper(
        LoggerInterceptor(loggerManager, Event.Type.AUTH),
        filters
    )

    @Provides
    @BillingOkHttp
    @Reusable
    fun provideBillingLoggerInterceptor(
        loggerManager: LoggerManager,
        filters: LoggerInterceptorHelper.Filters?,
    ): okhttp3.Interceptor = LoggerInterceptorHelper(
        LoggerInterceptor(loggerManager, Event.Type.BILLING),
        filters
    )

    @Provides
    @TvOkHttp
    @Reusable
    fun provideTvLoggerInterceptor(
        loggerManager: LoggerManager,
        filters: LoggerInterceptorHelper.Filters?,
    ): okhttp3.Interceptor = LoggerInterceptorHelper(
        LoggerInterceptor(loggerManager, Event.Type.TV),
        filters
    )
}

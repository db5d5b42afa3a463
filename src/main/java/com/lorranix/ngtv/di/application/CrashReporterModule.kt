/*
 * Supplies Crashlytics setup as two no-argument lambdas, so nothing runs until a caller invokes
 * the returned function. The outer lambda switches collection on or off from AppConfig and then
 * runs the inner one, which logs through Timber and tags reports with the start time and user
 * identifier.
 */
package com.lorranix.ngtv.di.application

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lorranix.ngtv.AppConfig
import com.lorranix.ngtv.domain.helpers.logger.LoggerHelper
import dagger.Module
import dagger.Provides
import dagger.Reusable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import timber.log.Timber

@Module
class CrashReporterModule {
    /**
     * Formatted once, when the module instance is built, as month-day and time without a year, in
     * the default locale.
     */
    private val startTime =
        SimpleDateFormat("MM-dd HH:mm:ss", Locale.getDefault()).format(Calendar.getInstance().time)

    @Provides
    @Reusable
    fun provideInitListener(): () -> Unit = {
        Timber.d("FirebaseCrashlytics have been success initialized ")

        Timber.d("Start App: $startTime")
        FirebaseCrashlytics.getInstance().setCustomKey("START_AT", startTime)
        FirebaseCrashlytics.getInstance().setUserId(LoggerHelper.getUserIdentifier())
    }

    /**
     * Collection is switched before initListener runs, so the custom key and user id are set after
     * the configured state is applied.
     */
    @Provides
    fun provideCrashlytics(
        context: Context,
        appConfig: AppConfig,
        initListener: () -> Unit,
    ): () -> Unit = {
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(appConfig.enableCrashReporting)
        initListener()
    }
}

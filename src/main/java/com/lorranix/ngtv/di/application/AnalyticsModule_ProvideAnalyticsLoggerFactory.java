/*
 * Produces the AppAnalytics instance from an Android Context, a SharedPrefManager and an AppConfig
 * via AnalyticsModule.provideAppAnalytics. get() resolves the three Providers in that order and
 * forwards them to the static provideAnalyticsLogger. That method throws a NullPointerException
 * when the module returns null. The AppAnalytics result is the type that
 * AnalyticsModule_ProvideAnalyticsFactory takes through its Provider.
 */
package com.lorranix.ngtv.di.application;

import android.content.Context;

import com.lorranix.ngtv.AppConfig;
import com.lorranix.ngtv.data.preference.SharedPrefManager;
import com.lorranix.ngtv.domain.analytics.AppAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideAnalyticsLoggerFactory implements Factory<AppAnalytics> {

    private final AnalyticsModule module;

    private final Provider<Context> contextProvider;

    private final Provider<SharedPrefManager> sharedPrefManagerProvider;

    private final Provider<AppConfig> appConfigProvider;

    /**
     * Only stores the Providers. The Context, preferences and config are not touched until get().
     */
    public AnalyticsModule_ProvideAnalyticsLoggerFactory(AnalyticsModule module,
                                                         Provider<Context> contextProvider,
                                                         Provider<SharedPrefManager> sharedPrefManagerProvider,
                                                         Provider<AppConfig> appConfigProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.sharedPrefManagerProvider = sharedPrefManagerProvider;
        this.appConfigProvider = appConfigProvider;
    }

    public static AnalyticsModule_ProvideAnalyticsLoggerFactory create(AnalyticsModule module,
                                                                       Provider<Context> contextProvider,
                                                                       Provider<SharedPrefManager> sharedPrefManagerProvider,
                                                                       Provider<AppConfig> appConfigProvider) {
        return new AnalyticsModule_ProvideAnalyticsLoggerFactory(module,
                contextProvider, sharedPrefManagerProvider, appConfigProvider);
    }

    /**
     * The argument order (context, sharedPrefManager, appConfig) matches the parameters of the
     * module method it calls.
     */
    public static AppAnalytics provideAnalyticsLogger(AnalyticsModule module, Context context,
                                                       SharedPrefManager sharedPrefManager, AppConfig appConfig) {
        return Preconditions.checkNotNull(module.provideAppAnalytics(context, sharedPrefManager, appConfig),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AppAnalytics get() {
        // The three Providers are called left to right before the module runs. An exception from
        // any of them stops construction.
        return provideAnalyticsLogger(module, contextProvider.get(),
                sharedPrefManagerProvider.get(), appConfigProvider.get());
    }
}

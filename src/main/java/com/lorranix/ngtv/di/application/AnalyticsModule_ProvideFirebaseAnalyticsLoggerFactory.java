/*
 * Creates the FirebaseAnalyticsLogger from a Context and an AppConfig through
 * AnalyticsModule.provideFirebaseAnalyticsLogger. get() obtains both values from their Providers
 * and forwards them to the static provideFirebaseAnalyticsLogger. That method throws a
 * NullPointerException if the module returns null. No instance is kept, so each get() call runs
 * the module method again.
 */
package com.lorranix.ngtv.di.application;

import android.content.Context;

import com.lorranix.ngtv.AppConfig;
import com.lorranix.tools.analytics.firebase.FirebaseAnalyticsLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideFirebaseAnalyticsLoggerFactory implements Factory<FirebaseAnalyticsLogger> {
    private final AnalyticsModule module;

    private final Provider<Context> contextProvider;

    private final Provider<AppConfig> appConfigProvider;

    public AnalyticsModule_ProvideFirebaseAnalyticsLoggerFactory(AnalyticsModule module,
                                                                 Provider<Context> contextProvider,
                                                                 Provider<AppConfig> appConfigProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.appConfigProvider = appConfigProvider;
    }

    /**
     * Returns a new factory on every call. Two create calls give two independent factories over
     * the same Providers.
     */
    public static AnalyticsModule_ProvideFirebaseAnalyticsLoggerFactory create(AnalyticsModule module,
                                                                               Provider<Context> contextProvider,
                                                                               Provider<AppConfig> appConfigProvider) {
        return new AnalyticsModule_ProvideFirebaseAnalyticsLoggerFactory(module, contextProvider, appConfigProvider);
    }

    /**
     * Usable without a factory when the Context and AppConfig are already resolved.
     */
    public static FirebaseAnalyticsLogger provideFirebaseAnalyticsLogger(AnalyticsModule module,
                                                                          Context context, AppConfig appConfig) {
        return Preconditions.checkNotNull(module.provideFirebaseAnalyticsLogger(context, appConfig),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public FirebaseAnalyticsLogger get() {
        return provideFirebaseAnalyticsLogger(module, contextProvider.get(), appConfigProvider.get());
    }

}

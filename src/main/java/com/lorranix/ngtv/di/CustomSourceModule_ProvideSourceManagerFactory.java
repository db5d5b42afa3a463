/*
 * Builds a SourceContract.SourceManager by passing a Context, a SessionManager and an AppAnalytics
 * to provideSourceManager on a held CustomSourceModule. The three dependencies are kept as
 * providers and resolved only inside get(), so none is fetched until a manager is requested, and
 * each request fetches them again. The static proxy holds the null check and lets callers that
 * already have the three values skip the providers.
 */
package com.lorranix.ngtv.di;

import android.content.Context;

import com.lorranix.core.SessionManager;
import com.lorranix.ngtv.contracts.SourceContract;
import com.lorranix.ngtv.domain.analytics.AppAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CustomSourceModule_ProvideSourceManagerFactory implements Factory<SourceContract.SourceManager> {
    private final CustomSourceModule module;
    private final Provider<Context> contextProvider;
    private final Provider<SessionManager> sessionManagerProvider;
    private final Provider<AppAnalytics> appAnalyticsProvider;

    @Override
    public SourceContract.SourceManager get() {
        // The three providers are read left to right (context, session manager, analytics) and
        // match the proxy's positional parameters.
        return CustomSourceModule_ProvideSourceManagerFactory.proxyProvideSourceManager(this.module, this.contextProvider.get(), this.sessionManagerProvider.get(), this.appAnalyticsProvider.get());
    }

    public static CustomSourceModule_ProvideSourceManagerFactory create(CustomSourceModule module, Provider<Context> contextProvider, Provider<SessionManager> sessionManagerProvider, Provider<AppAnalytics> appAnalyticsProvider) {
        return new CustomSourceModule_ProvideSourceManagerFactory(module, contextProvider, sessionManagerProvider, appAnalyticsProvider);
    }

    /**
     * Delegates straight to the module. A null SourceManager triggers NullPointerException with
     * the message below, so consumers such as DefaultSourceModule_DefaultEpgProviderFactory, which
     * takes this type, never receive null.
     */
    public static SourceContract.SourceManager proxyProvideSourceManager(CustomSourceModule instance, Context context, SessionManager sessionManager, AppAnalytics appAnalytics) {
        return Preconditions.checkNotNull(instance.provideSourceManager(context, sessionManager, appAnalytics), "Cannot return null from a non-@Nullable @Provides method");
    }

    public CustomSourceModule_ProvideSourceManagerFactory(CustomSourceModule module, Provider<Context> contextProvider, Provider<SessionManager> sessionManagerProvider, Provider<AppAnalytics> appAnalyticsProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.appAnalyticsProvider = appAnalyticsProvider;
    }
}

/*
 * Builds a DefaultTimeshiftRepository for Dagger by delegating to
 * TimeshiftModule.provideTimeshiftRepository. The factory holds the module and six Providers.
 * get() pulls one value from each Provider and hands them to the static
 * provideTimeshiftRepository, which calls the module and rejects a null result. The static create
 * and provideTimeshiftRepository methods let callers either wrap Providers or pass dependencies
 * they have already resolved. Nothing is cached here, so every get() call runs the module method
 * again.
 */
package com.lorranix.ngtv.di;

import com.lorranix.common.android.ResourceProvider;
import com.lorranix.core.SessionManager;
import com.lorranix.ngtv.api.timeshift.DefaultTimeshiftClient;
import com.lorranix.ngtv.contracts.SourceContract;
import com.lorranix.ngtv.data.repository.timeshift.DefaultTimeshiftRepository;
import com.lorranix.ngtv.domain.helpers.ScreenHelper;
import com.lorranix.ngtv.domain.playlist.SourcesConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so consumers only see get(). The six Providers below are resolved
 * at each get() call, not at construction.
 */
public final class TimeshiftModule_ProvideTimeshiftRepositoryFactory implements Factory<DefaultTimeshiftRepository> {
    /**
     * Module instance whose provideTimeshiftRepository does the actual construction. It is stored
     * as passed, so a null module only shows up as a NullPointerException on the first get().
     */
    private final TimeshiftModule module;

    private final Provider<DefaultTimeshiftClient> clientProvider;

    private final Provider<ResourceProvider> resourceProvider;

    private final Provider<SourceContract.SourceManager> sourceManagerProvider;

    private final Provider<ScreenHelper> screenHelperProvider;

    private final Provider<SourcesConfig> sourcesConfigProvider;

    private final Provider<SessionManager> sessionManagerProvider;

    /**
     * Only stores the Providers without calling them, so no dependency is created until get().
     */
    public TimeshiftModule_ProvideTimeshiftRepositoryFactory(TimeshiftModule module,
                                   Provider<DefaultTimeshiftClient> clientProvider,
                                   Provider<ResourceProvider> resourceProvider,
                                   Provider<SourceContract.SourceManager> sourceManagerProvider,
                                   Provider<ScreenHelper> screenHelperProvider,
                                   Provider<SourcesConfig> sourcesConfigProvider,
                                   Provider<SessionManager> sessionManagerProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.resourceProvider = resourceProvider;
        this.sourceManagerProvider = sourceManagerProvider;
        this.screenHelperProvider = screenHelperProvider;
        this.sourcesConfigProvider = sourcesConfigProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    /**
     * Static entry that does the same as the constructor and takes the same seven arguments in the
     * same order.
     */
    public static TimeshiftModule_ProvideTimeshiftRepositoryFactory create(TimeshiftModule module, Provider<DefaultTimeshiftClient> clientProvider,
                                                                           Provider<ResourceProvider> resourceProvider,
                                                                           Provider<SourceContract.SourceManager> sourceManagerProvider,
                                                                           Provider<ScreenHelper> screenHelperProvider,
                                                                           Provider<SourcesConfig> sourcesConfigProvider,
                                                                           Provider<SessionManager> sessionManagerProvider) {
        return new TimeshiftModule_ProvideTimeshiftRepositoryFactory(module, clientProvider,
                resourceProvider,
                sourceManagerProvider,
                screenHelperProvider,
                sourcesConfigProvider,
                sessionManagerProvider);
    }

    /**
     * Direct path for callers that already hold resolved dependencies. Arguments go to the module
     * in the order listed here, client first and sessionManager last.
     */
    public static DefaultTimeshiftRepository provideTimeshiftRepository(TimeshiftModule module, DefaultTimeshiftClient client,
                                                                         ResourceProvider resourceProvider,
                                                                         SourceContract.SourceManager sourceManager,
                                                                         ScreenHelper screenHelper,
                                                                         SourcesConfig sourcesConfig,
                                                                         SessionManager sessionManager) {
        // Dagger's Preconditions.checkNotNull throws a NullPointerException with the message below
        // if the module returns null, so a null repository never reaches an injection site.
        return Preconditions.checkNotNull(module.provideTimeshiftRepository(client,
                resourceProvider,
                sourceManager,
                screenHelper,
                sourcesConfig,
                sessionManager),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DefaultTimeshiftRepository get() {
        // Providers are queried left to right. If one of them throws, the later ones are not
        // called and no repository is built.
        return provideTimeshiftRepository(module,
                clientProvider.get(),
                resourceProvider.get(),
                sourceManagerProvider.get(),
                screenHelperProvider.get(),
                sourcesConfigProvider.get(),
                sessionManagerProvider.get());
    }
}

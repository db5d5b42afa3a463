/*
 * Supplies a QrAuthMethod to the dependency graph by drawing storage, the B2C auth service, the
 * session manager, the QR endpoint config and the Gson helpers from their providers and handing
 * them to the module's createQrAuthMethod. The get method resolves every provider again on each
 * call and keeps no result, so whether instances are shared depends on how those providers are
 * scoped. The static provideQrAuthMethod does the same work from values already in hand and
 * rejects a null result.
 */
package com.lorranix.omegatv.auth.ui.di;

import com.lorranix.common.ui.AppStorage;
import com.lorranix.core.QrAuthEndpointConfig;
import com.lorranix.omegatv.auth.ui.QrAuthMethod;
import com.lorranix.omegatv.auth.ui.utils.GsonUtils;
import com.lorranix.omegatvb2c.data.api.service.AuthB2CService;
import com.lorranix.omegatvb2c.domain.session.B2CSessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OmegaAuthModule_ProvideQrAuthMethodFactory implements Factory<QrAuthMethod> {
    /**
     * Module whose createQrAuthMethod builds the result; any state that module holds is shared by
     * every call made through this factory.
     */
    private final OmegaAuthModule module;

    /**
     * Held as providers rather than values, so no dependency is resolved until get runs.
     */
    private final Provider<AppStorage> storageProvider;
    private final Provider<AuthB2CService> serviceProvider;
    private final Provider<B2CSessionManager> sessionManagerProvider;
    private final Provider<QrAuthEndpointConfig> configProvider;
    private final Provider<GsonUtils> utilsProvider;

    public OmegaAuthModule_ProvideQrAuthMethodFactory(OmegaAuthModule module, Provider<AppStorage> storageProvider, Provider<AuthB2CService> serviceProvider, Provider<B2CSessionManager> sessionManagerProvider, Provider<QrAuthEndpointConfig> configProvider, Provider<GsonUtils> utilsProvider) {
        this.module = module;
        this.storageProvider = storageProvider;
        this.serviceProvider = serviceProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.configProvider = configProvider;
        this.utilsProvider = utilsProvider;
    }

    @Override
    public QrAuthMethod get() {
        // Arguments are passed in the order createQrAuthMethod declares them: storage, service,
        // session manager, config, utils.
        return provideQrAuthMethod(module, storageProvider.get(), serviceProvider.get(), sessionManagerProvider.get(), configProvider.get(), utilsProvider.get());
    }

    /**
     * Static counterpart of the constructor that wires the same six inputs.
     */
    public static OmegaAuthModule_ProvideQrAuthMethodFactory create(OmegaAuthModule module, Provider<AppStorage> storageProvider, Provider<AuthB2CService> serviceProvider, Provider<B2CSessionManager> sessionManagerProvider, Provider<QrAuthEndpointConfig> configProvider, Provider<GsonUtils> utilsProvider) {
        return new OmegaAuthModule_ProvideQrAuthMethodFactory(module, storageProvider, serviceProvider, sessionManagerProvider, configProvider, utilsProvider);
    }

    public static QrAuthMethod provideQrAuthMethod(OmegaAuthModule instance, AppStorage storage, AuthB2CService service, B2CSessionManager sessionManager, QrAuthEndpointConfig config, GsonUtils utils) {
        // A null from createQrAuthMethod makes checkNotNull throw NullPointerException with this
        // message instead of passing null into the graph.
        return Preconditions.checkNotNull(instance.createQrAuthMethod(storage, service, sessionManager, config, utils), "Cannot return null from a non-@Nullable @Provides method");
    }
}

/*
 * Builds an AuthNavigatorViewModel from an AuthConfig and a PreferencesHelper, holding only
 * providers so neither dependency is resolved until get is called.
 */
package com.lorranix.omegatv.auth.ui.main;

import com.lorranix.core.AuthConfig;
import com.lorranix.omegatv.auth.ui.data.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthNavigatorViewModel_Factory implements Factory<AuthNavigatorViewModel> {
    private final Provider<AuthConfig> authConfigProvider;
    private final Provider<PreferencesHelper> preferencesHelperProvider;

    public AuthNavigatorViewModel_Factory(Provider<AuthConfig> authConfigProvider,
            Provider<PreferencesHelper> preferencesHelperProvider) {
        this.authConfigProvider = authConfigProvider;
        this.preferencesHelperProvider = preferencesHelperProvider;
    }

    public static AuthNavigatorViewModel_Factory create(Provider<AuthConfig> authConfigProvider,
            Provider<PreferencesHelper> preferencesHelperProvider) {
        return new AuthNavigatorViewModel_Factory(authConfigProvider, preferencesHelperProvider);
    }

    @Override
    public AuthNavigatorViewModel get() {
        // Each call asks both providers in turn, config first, and passes the results to a new
        // view model, so two calls yield two distinct view models even if the providers hand back
        // shared objects.
        return new AuthNavigatorViewModel(authConfigProvider.get(), preferencesHelperProvider.get());
    }
}

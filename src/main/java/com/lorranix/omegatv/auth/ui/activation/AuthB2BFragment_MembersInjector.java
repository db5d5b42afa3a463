/*
 * Fills the three dependency fields of an AuthB2BFragment from providers: injectMembers asks each
 * provider for one value, in a fixed order, and hands it to a static setter that writes the field
 * directly. The static setters can also be called on their own to set a single field.
 */
package com.lorranix.omegatv.auth.ui.activation;

import androidx.lifecycle.ViewModelProvider;

import com.lorranix.core.AuthConfig;
import com.lorranix.omegatv.auth.ui.utils.GsonUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthB2BFragment_MembersInjector implements MembersInjector<AuthB2BFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<AuthConfig> authConfigProvider;

    private final Provider<GsonUtils> gsonUtilsProvider;

    public AuthB2BFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<AuthConfig> authConfigProvider, Provider<GsonUtils> gsonUtilsProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.authConfigProvider = authConfigProvider;
        this.gsonUtilsProvider = gsonUtilsProvider;
    }

    public static MembersInjector<AuthB2BFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<AuthConfig> authConfigProvider, Provider<GsonUtils> gsonUtilsProvider) {
        return new AuthB2BFragment_MembersInjector(viewModelFactoryProvider, authConfigProvider, gsonUtilsProvider);
    }

    @Override
    public void injectMembers(AuthB2BFragment instance) {
        // Each call to injectMembers calls get on every provider again, so the fragment receives
        // whatever each provider returns at that moment. If a provider throws, the fields after it
        // in this sequence are left unset.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectAuthConfig(instance, authConfigProvider.get());
        injectGsonUtils(instance, gsonUtilsProvider.get());
    }

    public static void injectViewModelFactory(AuthB2BFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectAuthConfig(AuthB2BFragment instance, AuthConfig authConfig) {
        instance.authConfig = authConfig;
    }

    public static void injectGsonUtils(AuthB2BFragment instance, GsonUtils gsonUtils) {
        instance.gsonUtils = gsonUtils;
    }
}

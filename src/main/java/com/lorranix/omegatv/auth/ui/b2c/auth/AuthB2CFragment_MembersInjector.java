/*
 * Sets the six injected fields of an AuthB2CFragment: the view-model factory, auth config, app
 * storage, JSON helper, logger manager and Google service helper. The constructor and create store
 * one provider per field. injectMembers then pulls a value from each provider and routes it
 * through the matching static setter, which assigns the fragment's field directly. Because the
 * setters write the fields from outside the class, those fields on the fragment must stay visible
 * to this package.
 */
package com.lorranix.omegatv.auth.ui.b2c.auth;

import androidx.lifecycle.ViewModelProvider;

import com.lorranix.common.ui.AppStorage;
import com.lorranix.core.AuthConfig;
import com.lorranix.debuglogger.LoggerManager;
import com.lorranix.omegatv.auth.ui.utils.GoogleServiceUtils;
import com.lorranix.omegatv.auth.ui.utils.GsonUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthB2CFragment_MembersInjector implements MembersInjector<AuthB2CFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<AuthConfig> authConfigProvider;

    private final Provider<AppStorage> appStorageProvider;

    private final Provider<GsonUtils> gsonUtilsProvider;

    private final Provider<LoggerManager> loggerManagerProvider;

    private final Provider<GoogleServiceUtils> googleServiceUtilsProvider;

    /**
     * The providers are only stored here; none is called until injectMembers runs, so building the
     * injector creates no dependencies.
     */
    public AuthB2CFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<AuthConfig> authConfigProvider, Provider<AppStorage> appStorageProvider, Provider<GsonUtils> gsonUtilsProvider, Provider<LoggerManager> loggerManagerProvider, Provider<GoogleServiceUtils> googleServiceUtilsProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.authConfigProvider = authConfigProvider;
        this.appStorageProvider = appStorageProvider;
        this.gsonUtilsProvider = gsonUtilsProvider;
        this.loggerManagerProvider = loggerManagerProvider;
        this.googleServiceUtilsProvider = googleServiceUtilsProvider;
    }

    /**
     * Static equivalent of the constructor, returning the injector through its MembersInjector
     * interface.
     */
    public static MembersInjector<AuthB2CFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<AuthConfig> authConfigProvider, Provider<AppStorage> appStorageProvider, Provider<GsonUtils> gsonUtilsProvider, Provider<LoggerManager> loggerManagerProvider, Provider<GoogleServiceUtils> googleServiceUtilsProvider) {
        return new AuthB2CFragment_MembersInjector(viewModelFactoryProvider, authConfigProvider, appStorageProvider, gsonUtilsProvider, loggerManagerProvider, googleServiceUtilsProvider);
    }

    @Override
    public void injectMembers(AuthB2CFragment instance) {
        // Values are requested and assigned in the order below, with one get call per provider per
        // injection. If a provider throws, the fields after it keep their previous values.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectAuthConfig(instance, authConfigProvider.get());
        injectAppStorage(instance, appStorageProvider.get());
        injectGsonUtils(instance, gsonUtilsProvider.get());
        injectLoggerManager(instance, loggerManagerProvider.get());
        injectGoogleServiceUtils(instance, googleServiceUtilsProvider.get());
    }

    public static void injectViewModelFactory(AuthB2CFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectAuthConfig(AuthB2CFragment instance, AuthConfig authConfig) {
        instance.authConfig = authConfig;
    }

    public static void injectAppStorage(AuthB2CFragment instance, AppStorage appStorage) {
        instance.appStorage = appStorage;
    }

    public static void injectGsonUtils(AuthB2CFragment instance, GsonUtils gsonUtils) {
        instance.gsonUtils = gsonUtils;
    }

    public static void injectLoggerManager(AuthB2CFragment instance, LoggerManager loggerManager) {
        instance.loggerManager = loggerManager;
    }

    /**
     * Like the other setters, this writes only its one field and calls no provider, so a single
     * dependency can be set on an existing fragment without touching the rest.
     */
    public static void injectGoogleServiceUtils(AuthB2CFragment instance, GoogleServiceUtils googleServiceUtils) {
        instance.googleServiceUtils = googleServiceUtils;
    }
}

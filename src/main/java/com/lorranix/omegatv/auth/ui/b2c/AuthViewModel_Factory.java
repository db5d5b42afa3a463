/*
 * Turns twenty javax.inject Providers into AuthViewModel instances through Dagger's Factory
 * interface. The constructor and the static create only store the providers. None of them is asked
 * for a value until get(), which pulls one object from each provider and passes them by position
 * to the AuthViewModel constructor. Whether two view models share a dependency depends on how each
 * Provider is bound, not on this class. The factory keeps no other state, so one instance can
 * serve any number of get() calls.
 */
package com.lorranix.omegatv.auth.ui.b2c;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.lorranix.common.SchedulerProvider;
import com.lorranix.common.android.ResourceProvider;
import com.lorranix.common.ui.AppStorage;
import com.lorranix.core.AuthConfig;
import com.lorranix.debuglogger.LoggerManager;
import com.lorranix.omegatv.auth.domain.Authenticator;
import com.lorranix.omegatv.auth.domain.internal.AccessTokenManager;
import com.lorranix.omegatv.auth.ui.AuthErrorConverter;
import com.lorranix.omegatv.auth.ui.QrAuthMethod;
import com.lorranix.omegatv.auth.ui.analytics.EventTracker;
import com.lorranix.omegatv.auth.ui.data.PreferencesHelper;
import com.lorranix.omegatv.auth.ui.utils.GoogleServiceUtils;
import com.lorranix.omegatv.auth.ui.utils.GsonUtils;
import com.lorranix.omegatvb2c.PhoneAuthMethod;
import com.lorranix.omegatvb2c.domain.session.B2CSessionManager;
import com.lorranix.omegatvb2c.domain.usecases.GetAvailableTariffsUseCase;
import com.lorranix.omegatvb2c.domain.usecases.GetDeviceActivationCode;
import com.lorranix.omegatvb2c.domain.usecases.GetUserInfoUseCase;
import java.util.Locale;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

/**
 * Builds a new AuthViewModel on every get(), its dependencies in constructor order.
 */
public final class AuthViewModel_Factory implements Factory<AuthViewModel> {
    /**
     * Each field keeps the Provider itself rather than its value, so the dependency is resolved
     * again on every get(); a provider bound without a scope hands each view model its own
     * instance.
     */
    private final Provider<PhoneAuthMethod> phoneAuth;
    private final Provider<AuthErrorConverter> authErrorConverter;
    private final Provider<GetDeviceActivationCode> getDeviceActivationCode;
    private final Provider<GetUserInfoUseCase> getUserInfoUseCase;
    private final Provider<Authenticator> authenticator;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<ResourceProvider> resourceProvider;
    private final Provider<PreferencesHelper> preferenceHelperProvider;
    private final Provider<EventTracker> eventTracker;
    private final Provider<AuthConfig> authConfigProvider;
    private final Provider<B2CSessionManager> b2cSessionManagerProvider;
    private final Provider<GsonUtils> gsonUtilsProvider;
    /**
     * Supplies the GoogleServiceUtils argument, which is thirteenth in the view model constructor.
     */
    private final Provider<GoogleServiceUtils> authOptionsProvider;
    private final Provider<AppStorage> appStorageProvider;
    /**
     * The Locale is read at each get(), so a view model built later receives whatever Locale the
     * provider returns at that time.
     */
    private final Provider<Locale> localeProvider;
    private final Provider<AccessTokenManager> accessTokenManager;
    private final Provider<LoggerManager> loggerManagerProvider;
    private final Provider<QrAuthMethod> qrAuthMethod;
    private final Provider<GetAvailableTariffsUseCase> getAvailableTariffsUseCase;
    /**
     * Supplies a zero-argument function rather than the FirebaseRemoteConfig itself, so the view
     * model gets the config only when it invokes that function, not when it is built.
     */
    private final Provider<Function0<FirebaseRemoteConfig>> remoteConfigProvider;

    /**
     * No argument is checked for null here; a null provider surfaces only as a
     * NullPointerException when get() dereferences it.
     */
    public AuthViewModel_Factory(Provider<PhoneAuthMethod> phoneAuth,
            Provider<AuthErrorConverter> authErrorConverter,
            Provider<GetDeviceActivationCode> getDeviceActivationCode,
            Provider<GetUserInfoUseCase> getUserInfoUseCase,
            Provider<Authenticator> authenticator,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<ResourceProvider> resourceProvider,
            Provider<PreferencesHelper> preferenceHelperProvider,
            Provider<EventTracker> eventTracker,
            Provider<AuthConfig> authConfigProvider,
            Provider<B2CSessionManager> b2cSessionManagerProvider,
            Provider<GsonUtils> gsonUtilsProvider,
            Provider<GoogleServiceUtils> authOptionsProvider,
            Provider<AppStorage> appStorageProvider,
            Provider<Locale> localeProvider,
            Provider<AccessTokenManager> accessTokenManager,
            Provider<LoggerManager> loggerManagerProvider,
            Provider<QrAuthMethod> qrAuthMethod,
            Provider<GetAvailableTariffsUseCase> getAvailableTariffsUseCase,
            Provider<Function0<FirebaseRemoteConfig>> remoteConfigProvider) {
        // The fields are final and assigned one to one, so the wiring cannot change after
        // construction.
        this.phoneAuth = phoneAuth;
        this.authErrorConverter = authErrorConverter;
        this.getDeviceActivationCode = getDeviceActivationCode;
        this.getUserInfoUseCase = getUserInfoUseCase;
        this.authenticator = authenticator;
        this.schedulerProvider = schedulerProvider;
        this.resourceProvider = resourceProvider;
        this.preferenceHelperProvider = preferenceHelperProvider;
        this.eventTracker = eventTracker;
        this.authConfigProvider = authConfigProvider;
        this.b2cSessionManagerProvider = b2cSessionManagerProvider;
        this.gsonUtilsProvider = gsonUtilsProvider;
        this.authOptionsProvider = authOptionsProvider;
        this.appStorageProvider = appStorageProvider;
        this.localeProvider = localeProvider;
        this.accessTokenManager = accessTokenManager;
        this.loggerManagerProvider = loggerManagerProvider;
        this.qrAuthMethod = qrAuthMethod;
        this.getAvailableTariffsUseCase = getAvailableTariffsUseCase;
        this.remoteConfigProvider = remoteConfigProvider;
    }

    /**
     * Static entry point with the same twenty parameters in the same order as the constructor.
     * Every Provider here has a distinct type argument, so passing two of them in swapped order
     * fails to compile instead of wiring the wrong dependency.
     */
    public static AuthViewModel_Factory create(Provider<PhoneAuthMethod> phoneAuth,
            Provider<AuthErrorConverter> authErrorConverter,
            Provider<GetDeviceActivationCode> getDeviceActivationCode,
            Provider<GetUserInfoUseCase> getUserInfoUseCase,
            Provider<Authenticator> authenticator,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<ResourceProvider> resourceProvider,
            Provider<PreferencesHelper> preferenceHelperProvider,
            Provider<EventTracker> eventTracker,
            Provider<AuthConfig> authConfigProvider,
            Provider<B2CSessionManager> b2cSessionManagerProvider,
            Provider<GsonUtils> gsonUtilsProvider,
            Provider<GoogleServiceUtils> authOptionsProvider,
            Provider<AppStorage> appStorageProvider,
            Provider<Locale> localeProvider,
            Provider<AccessTokenManager> accessTokenManager,
            Provider<LoggerManager> loggerManagerProvider,
            Provider<QrAuthMethod> qrAuthMethod,
            Provider<GetAvailableTariffsUseCase> getAvailableTariffsUseCase,
            Provider<Function0<FirebaseRemoteConfig>> remoteConfigProvider) {
        // Returns a new factory on every call; two factories built from the same providers behave
        // alike, since they hold nothing but those providers.
        return new AuthViewModel_Factory(phoneAuth, authErrorConverter, getDeviceActivationCode, getUserInfoUseCase, authenticator, schedulerProvider, resourceProvider, preferenceHelperProvider, eventTracker, authConfigProvider, b2cSessionManagerProvider, gsonUtilsProvider, authOptionsProvider, appStorageProvider, localeProvider, accessTokenManager, loggerManagerProvider, qrAuthMethod, getAvailableTariffsUseCase, remoteConfigProvider);
    }

    @Override
    public AuthViewModel get() {
        // Calls each provider's get() in field order, left to right as Java evaluates arguments.
        // If one provider throws, the providers after it are not asked and no view model is
        // returned. Each successful call yields a new AuthViewModel, never a cached one.
        return new AuthViewModel(phoneAuth.get(),
                authErrorConverter.get(),
                getDeviceActivationCode.get(),
                getUserInfoUseCase.get(),
                authenticator.get(),
                schedulerProvider.get(),
                resourceProvider.get(),
                preferenceHelperProvider.get(),
                eventTracker.get(),
                authConfigProvider.get(),
                b2cSessionManagerProvider.get(),
                gsonUtilsProvider.get(),
                authOptionsProvider.get(),
                appStorageProvider.get(),
                localeProvider.get(),
                accessTokenManager.get(),
                loggerManagerProvider.get(),
                qrAuthMethod.get(),
                getAvailableTariffsUseCase.get(),
                remoteConfigProvider.get());
    }
}

package com.lorranix.omegatv.auth.ui.b2c.auth;

import androidx.lifecycle.ViewModelProvider;

import com.lorranix.common.ui.AppStorage;
import com.lorranix.core.AuthConfig;
import com.lorranix.debuglogger.LoggerManager;
import com.lorranix.omegatv.auth.ui.utils.GoogleServiceUtils;
import com.lorranix.omegatv.auth.ui.utils.GsonUtils;

import dagger.MembersInjector;

/**
 * Fills the six injected fields of AuthB2CFragment. The setters are independent of each other, so
 * their order does not matter.
 */
public final class AuthB2CFragment_MembersInjector implements MembersInjector<AuthB2CFragment> {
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
     * Field assignment only, so nothing is checked for null.
     */
    public static void injectGoogleServiceUtils(AuthB2CFragment instance, GoogleServiceUtils googleServiceUtils) {
        instance.googleServiceUtils = googleServiceUtils;
    }
}

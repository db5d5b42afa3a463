package com.lorranix.omegatv.auth.ui.activation;

import androidx.lifecycle.ViewModelProvider;

import com.lorranix.core.AuthConfig;
import com.lorranix.omegatv.auth.ui.utils.GsonUtils;

import dagger.MembersInjector;

/**
 * Dagger calls these static setters to fill the fragment's fields. Each one only assigns, so the
 * fields must be visible to this package and must not be private.
 */
public final class AuthB2BFragment_MembersInjector implements MembersInjector<AuthB2BFragment> {
    public static void injectViewModelFactory(AuthB2BFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectAuthConfig(AuthB2BFragment instance, AuthConfig authConfig) {
        instance.authConfig = authConfig;
    }

    public static void injectGsonUtils(AuthB2BFragment instance, GsonUtils gsonUtils) {
        // The utility arrives already built and is assigned as is.
        instance.gsonUtils = gsonUtils;
    }
}

package com.lorranix.omegatv.auth.ui.main;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public final class AuthHostFragment_MembersInjector implements MembersInjector<AuthHostFragment> {
    /**
     * Writes the field directly, so viewModelFactory must stay non-private and visible from this
     * package.
     */
    public static void injectViewModelFactory(AuthHostFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}

/*
 * Fills the viewModelFactory field of an AuthHostFragment that already exists, fetching the
 * factory from the held provider at injection time rather than when this injector is built.
 */
package com.lorranix.omegatv.auth.ui.main;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthHostFragment_MembersInjector implements MembersInjector<AuthHostFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public AuthHostFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<AuthHostFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new AuthHostFragment_MembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(AuthHostFragment instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Writes the field directly, so it must stay visible from this package; it can be called on
     * its own when a factory is already at hand.
     */
    public static void injectViewModelFactory(AuthHostFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}

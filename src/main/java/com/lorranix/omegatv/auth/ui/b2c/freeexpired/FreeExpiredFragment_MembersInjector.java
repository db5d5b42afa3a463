package com.lorranix.omegatv.auth.ui.b2c.freeexpired;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

/**
 * The view model factory is the only injected member.
 */
public final class FreeExpiredFragment_MembersInjector implements MembersInjector<FreeExpiredFragment> {
    public static void injectViewModelFactory(FreeExpiredFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}

/*
 * Creates a new PreferencesHelperImpl on every get call, each time passing a Context freshly taken
 * from the stored provider.
 */
package com.lorranix.omegatv.auth.ui.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesHelperImpl_Factory implements Factory<PreferencesHelperImpl> {
  private final Provider<Context> contextProvider;

  public PreferencesHelperImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesHelperImpl get() {
    return new PreferencesHelperImpl(contextProvider.get());
  }
}

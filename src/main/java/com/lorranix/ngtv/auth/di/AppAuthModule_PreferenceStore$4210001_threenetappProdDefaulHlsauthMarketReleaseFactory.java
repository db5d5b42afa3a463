/*
 * Dagger factory whose get passes the current Context to AppAuthModule.providePreferenceStore and
 * returns the store it gives.
 */
package com.lorranix.ngtv.auth.di;

import android.content.Context;
import com.lorranix.common.persistence.PreferenceStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the session preference store from AppAuthModule; nothing is kept here.
 */
public final class AppAuthModule_PreferenceStore$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory implements Factory<PreferenceStore> {
  private final AppAuthModule module;

  private final Provider<Context> contextProvider;

  public AppAuthModule_PreferenceStore$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(AppAuthModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Each get reads the context provider and calls the module again; a null result makes
   * checkNotNull throw a NullPointerException with the message.
   */
  @Override
  public PreferenceStore get() {
    return Preconditions.checkNotNull(module.providePreferenceStore(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor: the module and provider are only stored, and nothing is called until
   * get.
   */
  public static AppAuthModule_PreferenceStore$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory create(AppAuthModule module,
      Provider<Context> contextProvider) {
    return new AppAuthModule_PreferenceStore$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(module, contextProvider);
  }
}

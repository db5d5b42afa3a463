/*
 * Produces GoogleServiceUtils by passing a Context from the provider to
 * GoogleServiceModule.provideGoogleServiceUtils and null-checking the result. create builds the
 * factory from a module and a provider. The static proxy makes the same checked call with a
 * Context supplied by the caller. No value is cached, so each get() resolves the Context and calls
 * the module again.
 */
package com.lorranix.ngtv.di.application;

import android.content.Context;

import com.lorranix.omegatv.auth.ui.utils.GoogleServiceUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoogleServiceModule_ProvidesGoogleServiceUtilsFactory
    implements Factory<GoogleServiceUtils> {
  private final GoogleServiceModule module;

  private final Provider<Context> provider;

  public GoogleServiceModule_ProvidesGoogleServiceUtilsFactory(
      GoogleServiceModule module, Provider<Context> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public GoogleServiceUtils get() {
    // A null from provideGoogleServiceUtils makes checkNotNull throw a NullPointerException with
    // the message below.
    return Preconditions.checkNotNull(
        module.provideGoogleServiceUtils(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GoogleServiceModule_ProvidesGoogleServiceUtilsFactory create(
      GoogleServiceModule module, Provider<Context> provider) {
    return new GoogleServiceModule_ProvidesGoogleServiceUtilsFactory(module, provider);
  }

  /** Proxies {@link GoogleServiceModule#provideGoogleServiceUtils(Context)}. */
  public static GoogleServiceUtils proxyProvidesGoogleServiceUtils(
      GoogleServiceModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideGoogleServiceUtils(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

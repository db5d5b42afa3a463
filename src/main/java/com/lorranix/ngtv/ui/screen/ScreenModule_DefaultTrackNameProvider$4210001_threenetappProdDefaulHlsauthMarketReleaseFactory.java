/*
 * Dagger factory that builds an ExtendedTrackNameProvider from a Context by calling
 * ScreenModule.createTrackNameProvider. get() resolves the Context and delegates to the static
 * provideTrackNameProvider; create() is a static shortcut for the constructor.
 */
package com.lorranix.ngtv.ui.screen;

import android.content.Context;

import com.lorranix.ngtv.exoplayer.multi_language.ExtendedTrackNameProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenModule_DefaultTrackNameProvider$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory implements Factory<ExtendedTrackNameProvider> {
  private final ScreenModule module;

  private final Provider<Context> contextProvider;

  public ScreenModule_DefaultTrackNameProvider$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(
      ScreenModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ExtendedTrackNameProvider get() {
    // The Context is resolved from its provider on every call; this factory keeps no instance
    // between calls.
    return provideTrackNameProvider(module, contextProvider.get());
  }

  public static ExtendedTrackNameProvider provideTrackNameProvider(ScreenModule instance,
      Context context) {
    // A null result from the module method throws a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.createTrackNameProvider(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ScreenModule_DefaultTrackNameProvider$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory create(
      ScreenModule module, Provider<Context> contextProvider) {
    return new ScreenModule_DefaultTrackNameProvider$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(module, contextProvider);
  }
}

/*
 * Dagger factory that builds an AudioChangeManager by resolving an ExtendedTrackNameProvider and
 * passing it to ScreenModule.createAudioChangeManager. get() resolves the dependency and delegates
 * to the static provideAudioChangeManager, which can also be called directly with an
 * already-resolved provider; create() is a static shortcut for the constructor.
 */
package com.lorranix.ngtv.ui.screen;

import com.lorranix.ngtv.exoplayer.multi_language.AudioChangeManager;
import com.lorranix.ngtv.exoplayer.multi_language.ExtendedTrackNameProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenModule_AudioChangeManager$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory implements Factory<AudioChangeManager> {
  private final ScreenModule module;

  private final Provider<ExtendedTrackNameProvider> providerProvider;

  public ScreenModule_AudioChangeManager$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(
      ScreenModule module, Provider<ExtendedTrackNameProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public AudioChangeManager get() {
    // Resolves the provider on every call and caches nothing, so each get() runs the module method
    // again.
    return provideAudioChangeManager(module, providerProvider.get());
  }

  public static AudioChangeManager provideAudioChangeManager(ScreenModule instance,
      ExtendedTrackNameProvider provider) {
    // If the module method returns null, this throws a NullPointerException with this message
    // rather than passing null on.
    return Preconditions.checkNotNull(instance.createAudioChangeManager(provider), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ScreenModule_AudioChangeManager$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory create(
      ScreenModule module, Provider<ExtendedTrackNameProvider> providerProvider) {
    return new ScreenModule_AudioChangeManager$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(module, providerProvider);
  }
}

/*
 * Dagger factory that builds a VideoResolutionChangeManager by resolving an
 * ExtendedTrackNameProvider and passing it to ScreenModule.createVideoResolutionChangeManager. It
 * takes the same dependency type as the AudioChangeManager factory. get() delegates to the static
 * provideVideoResolutionChangeManager, and create() is a static shortcut for the constructor.
 */
package com.lorranix.ngtv.ui.screen;

import com.lorranix.ngtv.exoplayer.multi_language.ExtendedTrackNameProvider;
import com.lorranix.ngtv.exoplayer.multi_resolution.VideoResolutionChangeManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenModule_VideoResolutionChangeManager$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory implements Factory<VideoResolutionChangeManager> {
  private final ScreenModule module;

  private final Provider<ExtendedTrackNameProvider> providerProvider;

  public ScreenModule_VideoResolutionChangeManager$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(
      ScreenModule module, Provider<ExtendedTrackNameProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public VideoResolutionChangeManager get() {
    // Resolves the track name provider on each call; this factory keeps no instance between calls.
    return provideVideoResolutionChangeManager(module, providerProvider.get());
  }

  public static VideoResolutionChangeManager provideVideoResolutionChangeManager(ScreenModule instance,
      ExtendedTrackNameProvider provider) {
    // If the module method returns null, this throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.createVideoResolutionChangeManager(provider), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ScreenModule_VideoResolutionChangeManager$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory create(
      ScreenModule module, Provider<ExtendedTrackNameProvider> providerProvider) {
    return new ScreenModule_VideoResolutionChangeManager$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(module, providerProvider);
  }
}

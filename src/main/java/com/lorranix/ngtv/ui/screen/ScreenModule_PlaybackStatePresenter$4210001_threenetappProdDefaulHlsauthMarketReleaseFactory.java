/*
 * Dagger factory that builds a PlaybackStatePresenter from a ConnectionChecker and a
 * ResourceProvider through ScreenModule.createPlaybackStatePresenter. get() resolves both
 * providers and hands them to the static providePlaybackStatePresenter, which rejects a null
 * result. create() is a static shortcut for the constructor.
 */
package com.lorranix.ngtv.ui.screen;

import com.lorranix.common.android.ConnectionChecker;
import com.lorranix.common.android.ResourceProvider;
import com.lorranix.ngtv.ui.screen.stateview.PlaybackStatePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenModule_PlaybackStatePresenter$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory implements Factory<PlaybackStatePresenter> {
  private final ScreenModule module;

  private final Provider<ConnectionChecker> connectionCheckerProvider;

  /**
   * Despite the field's name, this supplies the plain ResourceProvider that becomes the
   * resourceProvider argument of the module method.
   */
  private final Provider<ResourceProvider> resourceProvider2Provider;

  public ScreenModule_PlaybackStatePresenter$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(
      ScreenModule module, Provider<ConnectionChecker> connectionCheckerProvider,
      Provider<ResourceProvider> resourceProvider2Provider) {
    this.module = module;
    this.connectionCheckerProvider = connectionCheckerProvider;
    this.resourceProvider2Provider = resourceProvider2Provider;
  }

  @Override
  public PlaybackStatePresenter get() {
    // Both providers are resolved on each call, the connection checker first, in the module
    // method's parameter order; nothing is cached, so every get() builds through the module again.
    return providePlaybackStatePresenter(module, connectionCheckerProvider.get(), resourceProvider2Provider.get());
  }

  public static PlaybackStatePresenter providePlaybackStatePresenter(ScreenModule instance,
      ConnectionChecker connectionChecker, ResourceProvider resourceProvider) {
    // A null from createPlaybackStatePresenter becomes a NullPointerException with this message
    // instead of a null presenter.
    return Preconditions.checkNotNull(instance.createPlaybackStatePresenter(connectionChecker, resourceProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ScreenModule_PlaybackStatePresenter$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory create(
      ScreenModule module, Provider<ConnectionChecker> connectionCheckerProvider,
      Provider<ResourceProvider> resourceProvider2Provider) {
    return new ScreenModule_PlaybackStatePresenter$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(module, connectionCheckerProvider, resourceProvider2Provider);
  }
}

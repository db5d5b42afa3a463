/*
 * Supplies SeasonsSeriesHolder, a concrete class rather than a contract interface, by resolving a
 * programs repository, a dialog manager and a resource provider and passing them to
 * MediatekaModule.provideSeasonsSeriesHolder. get gathers the three values and delegates to the
 * static provideSeasonsSeriesHolder, which turns a null from the module into a
 * NullPointerException. This class keeps no holder, so each get yields whatever the module method
 * returns on that call.
 */
package com.lorranix.ngtv.mediateka.di;

import com.lorranix.common.android.ResourceProvider;
import com.lorranix.ngtv.mediateka.MediatekaContract;
import com.lorranix.ngtv.mediateka.SeasonsSeriesHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediatekaModule_ProvideSeasonsSeriesHolder$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory implements Factory<SeasonsSeriesHolder> {
  private final MediatekaModule module;

  private final Provider<MediatekaContract.ProgramsRepository> repositoryProvider;

  private final Provider<MediatekaContract.DialogManager> dialogManagerProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  public MediatekaModule_ProvideSeasonsSeriesHolder$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(
      MediatekaModule module, Provider<MediatekaContract.ProgramsRepository> repositoryProvider,
      Provider<MediatekaContract.DialogManager> dialogManagerProvider,
      Provider<ResourceProvider> resourceProviderProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.dialogManagerProvider = dialogManagerProvider;
    this.resourceProviderProvider = resourceProviderProvider;
  }

  /**
   * The factory method matches the constructor argument for argument. The module must not be null,
   * because the static provide method calls it directly.
   */
  public static MediatekaModule_ProvideSeasonsSeriesHolder$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory create(
      MediatekaModule module, Provider<MediatekaContract.ProgramsRepository> repositoryProvider,
      Provider<MediatekaContract.DialogManager> dialogManagerProvider,
      Provider<ResourceProvider> resourceProviderProvider) {
    return new MediatekaModule_ProvideSeasonsSeriesHolder$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(module, repositoryProvider, dialogManagerProvider, resourceProviderProvider);
  }

  /**
   * Dependencies are passed in the order repository, dialog manager, resource provider, as the
   * module method's signature requires. The non-null check applies only to the result, not to the
   * inputs.
   */
  public static SeasonsSeriesHolder provideSeasonsSeriesHolder(MediatekaModule instance,
      MediatekaContract.ProgramsRepository repository, MediatekaContract.DialogManager dialogManager,
      ResourceProvider resourceProvider) {
    return Preconditions.checkNotNull(instance.provideSeasonsSeriesHolder(repository, dialogManager, resourceProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call resolves all three providers afresh before delegating. Whether the same repository
   * or dialog manager comes back each time depends on how those providers are bound.
   */
  @Override
  public SeasonsSeriesHolder get() {
    return provideSeasonsSeriesHolder(module, repositoryProvider.get(), dialogManagerProvider.get(), resourceProviderProvider.get());
  }
}

/*
 * Supplies a CatalogProgramsPresenter through CatalogModule.provideCatalogProgramsPresenterAlt,
 * using the same five inputs as the plain programs factory. Those inputs are the interactor,
 * schedulers, dialog manager, resources and AuthConfig. They are stored as Provider handles and
 * resolved on each get(). The static proxy then forwards them to the Alt module method and throws
 * if it returns null. Apart from which module method is called, the two programs factories are
 * interchangeable in shape.
 */
package com.lorranix.ngtv.catalog.di;

import com.lorranix.common.SchedulerProvider;
import com.lorranix.common.android.ResourceProvider;
import com.lorranix.core.AuthConfig;
import com.lorranix.ngtv.catalog.data.CatalogInteractor;
import com.lorranix.ngtv.catalog.share.presenters.CatalogProgramsPresenter;
import com.lorranix.ngtv.mediateka.MediatekaContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CatalogModule_ProvideCatalogProgramsPresenterFilmOnTvFactory implements Factory<CatalogProgramsPresenter> {
  private final CatalogModule module;

  private final Provider<CatalogInteractor> interactorProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<MediatekaContract.DialogManager> dialogManagerProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<AuthConfig> authConfigProvider;

  public CatalogModule_ProvideCatalogProgramsPresenterFilmOnTvFactory(CatalogModule module,
      Provider<CatalogInteractor> interactorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<MediatekaContract.DialogManager> dialogManagerProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<AuthConfig> authConfigProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.schedulerProvider = schedulerProvider;
    this.dialogManagerProvider = dialogManagerProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.authConfigProvider = authConfigProvider;
  }

  @Override
  public CatalogProgramsPresenter get() {
    // Each call asks every provider for a value, left to right, and passes them with the stored
    // module to the proxy; no instance is kept between calls.
    return proxyProvideCatalogProgramsPresenterFilmOnTv(module, interactorProvider.get(), schedulerProvider.get(), dialogManagerProvider.get(), resourceProviderProvider.get(), authConfigProvider.get());
  }

  public static CatalogModule_ProvideCatalogProgramsPresenterFilmOnTvFactory create(
      CatalogModule module, Provider<CatalogInteractor> interactorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<MediatekaContract.DialogManager> dialogManagerProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<AuthConfig> authConfigProvider) {
    return new CatalogModule_ProvideCatalogProgramsPresenterFilmOnTvFactory(module, interactorProvider, schedulerProvider, dialogManagerProvider, resourceProviderProvider, authConfigProvider);
  }

  /**
   * Accepts already-resolved dependencies, so the Alt module method can be reached without a
   * factory instance.
   */
  public static CatalogProgramsPresenter proxyProvideCatalogProgramsPresenterFilmOnTv(
      CatalogModule instance, CatalogInteractor interactor, SchedulerProvider schedulerProvider,
      MediatekaContract.DialogManager dialogManager, ResourceProvider resourceProvider,
      AuthConfig authConfig) {
    // A null from provideCatalogProgramsPresenterAlt is rejected here with a NullPointerException
    // carrying the message, instead of being handed on as the binding's value.
    return Preconditions.checkNotNull(instance.provideCatalogProgramsPresenterAlt(interactor, schedulerProvider, dialogManager, resourceProvider, authConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}

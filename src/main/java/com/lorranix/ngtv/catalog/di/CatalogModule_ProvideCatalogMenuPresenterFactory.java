/*
 * Supplies CatalogMenuPresenter instances by delegating to
 * CatalogModule.provideCatalogMenuPresenter. The four dependencies are held as Provider handles
 * and resolved only when get() runs. They are then passed, with the module instance, to the static
 * proxy, which rejects a null result. The static create and proxy methods let a caller either
 * build a reusable factory or invoke the module method directly with instances it already holds.
 */
package com.lorranix.ngtv.catalog.di;

import com.lorranix.common.SchedulerProvider;
import com.lorranix.common.android.ResourceProvider;
import com.lorranix.ngtv.catalog.data.CatalogInteractor;
import com.lorranix.ngtv.catalog.share.presenters.CatalogMenuPresenter;
import com.lorranix.ngtv.mediateka.MediatekaContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CatalogModule_ProvideCatalogMenuPresenterFactory implements Factory<CatalogMenuPresenter> {
  private final CatalogModule module;

  private final Provider<CatalogInteractor> interactorProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<MediatekaContract.DialogManager> dialogManagerProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  public CatalogModule_ProvideCatalogMenuPresenterFactory(
      CatalogModule module,
      Provider<CatalogInteractor> interactorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<MediatekaContract.DialogManager> dialogManagerProvider,
      Provider<ResourceProvider> resourceProviderProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.schedulerProvider = schedulerProvider;
    this.dialogManagerProvider = dialogManagerProvider;
    this.resourceProviderProvider = resourceProviderProvider;
  }

  @Override
  public CatalogMenuPresenter get() {
    // Each call resolves all four providers afresh, left to right, before the module method runs,
    // so a failure in an earlier provider stops the later ones from being asked.
    return proxyProvideCatalogMenuPresenter(
        module, interactorProvider.get(), schedulerProvider.get(), dialogManagerProvider.get(), resourceProviderProvider.get());
  }

  public static CatalogModule_ProvideCatalogMenuPresenterFactory create(
      CatalogModule module,
      Provider<CatalogInteractor> interactorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<MediatekaContract.DialogManager> dialogManagerProvider,
      Provider<ResourceProvider> resourceProviderProvider) {
    return new CatalogModule_ProvideCatalogMenuPresenterFactory(module, interactorProvider, schedulerProvider, dialogManagerProvider, resourceProviderProvider);
  }

  /**
   * Takes already-resolved dependencies, so it can be called without constructing a factory or
   * holding any Provider.
   */
  public static CatalogMenuPresenter proxyProvideCatalogMenuPresenter(
      CatalogModule instance,
      CatalogInteractor interactor,
      SchedulerProvider schedulerProvider,
      MediatekaContract.DialogManager dialogManager,
      ResourceProvider resourceProvider) {
    // checkNotNull throws a NullPointerException with this message when the module method returns
    // null, so a null presenter never reaches the injection site.
    return Preconditions.checkNotNull(
            instance.provideCatalogMenuPresenter(
                interactor,
                schedulerProvider,
                dialogManager,
                resourceProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

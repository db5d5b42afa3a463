/*
 * Supplies CatalogProgramsPresenter instances by calling
 * CatalogModule.provideCatalogProgramsPresenter with five dependencies. Those dependencies are the
 * interactor, schedulers, dialog manager, resources and an AuthConfig. Each dependency is held as
 * a Provider and resolved only when get() is called. The resolved instances pass through the
 * static proxy, which forwards them to the module and rejects a null result. Compared with the
 * menu factories, the extra AuthConfig input is the only structural difference.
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

public final class CatalogModule_ProvideCatalogProgramsPresenterFactory implements Factory<CatalogProgramsPresenter> {
  private final CatalogModule module;

  private final Provider<CatalogInteractor> interactorProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<MediatekaContract.DialogManager> dialogManagerProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  /**
   * This is the extra input that separates the programs presenter from the menu presenter; it is
   * resolved last in get().
   */
  private final Provider<AuthConfig> authConfigProvider;

  public CatalogModule_ProvideCatalogProgramsPresenterFactory(
      CatalogModule module,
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
    // Resolves all six values, the module plus five providers, on every call; nothing is cached
    // here, so reuse depends entirely on how those providers and the module method behave.
    return proxyProvideCatalogProgramsPresenter(
        module, interactorProvider.get(), schedulerProvider.get(), dialogManagerProvider.get(), resourceProviderProvider.get(), authConfigProvider.get());
  }

  public static CatalogModule_ProvideCatalogProgramsPresenterFactory create(
      CatalogModule module,
      Provider<CatalogInteractor> interactorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<MediatekaContract.DialogManager> dialogManagerProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<AuthConfig> authConfigProvider) {
    return new CatalogModule_ProvideCatalogProgramsPresenterFactory(module, interactorProvider, schedulerProvider, dialogManagerProvider, resourceProviderProvider, authConfigProvider);
  }

  /**
   * Lets a caller that already holds resolved instances build the presenter without going through
   * Provider lookups.
   */
  public static CatalogProgramsPresenter proxyProvideCatalogProgramsPresenter(
      CatalogModule instance,
      CatalogInteractor interactor,
      SchedulerProvider schedulerProvider,
      MediatekaContract.DialogManager dialogManager,
      ResourceProvider resourceProvider,
      AuthConfig authConfig) {
    // checkNotNull turns a null from the module method into a NullPointerException with this
    // message, so consumers can rely on a non-null presenter.
    return Preconditions.checkNotNull(
            instance.provideCatalogProgramsPresenter(
                interactor,
                schedulerProvider,
                dialogManager,
                resourceProvider,
                authConfig),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

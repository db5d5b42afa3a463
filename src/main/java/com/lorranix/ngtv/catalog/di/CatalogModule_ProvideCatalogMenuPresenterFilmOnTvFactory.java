/*
 * Supplies a CatalogMenuPresenter through CatalogModule.provideCatalogMenuPresenterAlt rather than
 * provideCatalogMenuPresenter. It takes the same four inputs as the plain menu factory:
 * interactor, schedulers, dialog manager and resources. The dependencies are kept as Provider
 * handles and resolved on each get(). They then flow through the static proxy, which fails fast on
 * a null return, so the only difference between the two menu factories is which module method
 * builds the presenter.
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

public final class CatalogModule_ProvideCatalogMenuPresenterFilmOnTvFactory implements Factory<CatalogMenuPresenter> {
  private final CatalogModule module;

  private final Provider<CatalogInteractor> interactorProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<MediatekaContract.DialogManager> dialogManagerProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  public CatalogModule_ProvideCatalogMenuPresenterFilmOnTvFactory(CatalogModule module,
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
    // Every call pulls fresh values from all four providers, in argument order, and hands them to
    // the proxy together with the stored module.
    return proxyProvideCatalogMenuPresenterFilmOnTv(module, interactorProvider.get(), schedulerProvider.get(), dialogManagerProvider.get(), resourceProviderProvider.get());
  }

  public static CatalogModule_ProvideCatalogMenuPresenterFilmOnTvFactory create(CatalogModule module,
      Provider<CatalogInteractor> interactorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<MediatekaContract.DialogManager> dialogManagerProvider,
      Provider<ResourceProvider> resourceProviderProvider) {
    return new CatalogModule_ProvideCatalogMenuPresenterFilmOnTvFactory(module, interactorProvider, schedulerProvider, dialogManagerProvider, resourceProviderProvider);
  }

  /**
   * Usable directly with concrete instances, bypassing the Provider fields entirely.
   */
  public static CatalogMenuPresenter proxyProvideCatalogMenuPresenterFilmOnTv(CatalogModule instance,
      CatalogInteractor interactor, SchedulerProvider schedulerProvider,
      MediatekaContract.DialogManager dialogManager, ResourceProvider resourceProvider) {
    // The Alt module method is the one invoked here, and a null return becomes a
    // NullPointerException carrying the given message instead of a silent null binding.
    return Preconditions.checkNotNull(instance.provideCatalogMenuPresenterAlt(interactor, schedulerProvider, dialogManager, resourceProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}

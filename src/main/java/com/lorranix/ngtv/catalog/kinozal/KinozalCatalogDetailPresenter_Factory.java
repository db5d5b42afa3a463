package com.lorranix.ngtv.catalog.kinozal;

import com.lorranix.common.SchedulerProvider;
import com.lorranix.common.android.ResourceProvider;
import com.lorranix.common.ui.AppStorage;
import com.lorranix.core.AuthConfig;
import com.lorranix.ngtv.catalog.data.CatalogInteractor;
import com.lorranix.ngtv.contracts.DialogsContract;
import com.lorranix.ngtv.kinozal.analytics.UtilAnalytics;
import com.lorranix.ngtv.kinozal.data.service.KinozalRepository;
import com.lorranix.ngtv.kinozal.player.KinozalSerialController;
import com.lorranix.ngtv.mediateka.MediatekaContract;
import com.lorranix.omegatv.auth.ui.analytics.EventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new KinozalCatalogDetailPresenter on every get(), its dependencies in constructor order.
 */
public final class KinozalCatalogDetailPresenter_Factory implements Factory<KinozalCatalogDetailPresenter> {
  private final Provider<CatalogInteractor> interactorProvider;

  private final Provider<KinozalRepository> repositoryProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  private final Provider<DialogsContract.DialogManager> dialogManagerProvider;

  private final Provider<MediatekaContract.DialogManager> errorDialogManagerProvider;

  private final Provider<KinozalSerialController> serialControllerProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<UtilAnalytics> analyticsProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<AppStorage> appStorageProvider;

  private final Provider<AuthConfig> authConfigProvider;

  public KinozalCatalogDetailPresenter_Factory(Provider<CatalogInteractor> interactorProvider,
      Provider<KinozalRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<DialogsContract.DialogManager> dialogManagerProvider,
      Provider<MediatekaContract.DialogManager> errorDialogManagerProvider,
      Provider<KinozalSerialController> serialControllerProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<UtilAnalytics> analyticsProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<AppStorage> appStorageProvider,
      Provider<AuthConfig> authConfigProvider) {
    this.interactorProvider = interactorProvider;
    this.repositoryProvider = repositoryProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.dialogManagerProvider = dialogManagerProvider;
    this.errorDialogManagerProvider = errorDialogManagerProvider;
    this.serialControllerProvider = serialControllerProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.analyticsProvider = analyticsProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.appStorageProvider = appStorageProvider;
    this.authConfigProvider = authConfigProvider;
  }

  @Override
  public KinozalCatalogDetailPresenter get() {
    return new KinozalCatalogDetailPresenter(interactorProvider.get(), repositoryProvider.get(), schedulerProviderProvider.get(), dialogManagerProvider.get(), errorDialogManagerProvider.get(), serialControllerProvider.get(), eventTrackerProvider.get(), analyticsProvider.get(), resourceProviderProvider.get(), appStorageProvider.get(), authConfigProvider.get());
  }

  public static KinozalCatalogDetailPresenter_Factory create(Provider<CatalogInteractor> interactorProvider,
      Provider<KinozalRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<DialogsContract.DialogManager> dialogManagerProvider,
      Provider<MediatekaContract.DialogManager> errorDialogManagerProvider,
      Provider<KinozalSerialController> serialControllerProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<UtilAnalytics> analyticsProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<AppStorage> appStorageProvider,
      Provider<AuthConfig> authConfigProvider) {
    return new KinozalCatalogDetailPresenter_Factory(interactorProvider, repositoryProvider, schedulerProviderProvider, dialogManagerProvider, errorDialogManagerProvider, serialControllerProvider, eventTrackerProvider, analyticsProvider, resourceProviderProvider, appStorageProvider, authConfigProvider);
  }
}

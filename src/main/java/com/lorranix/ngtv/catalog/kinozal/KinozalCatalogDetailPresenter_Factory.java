/*
 * Builds a KinozalCatalogDetailPresenter for the Kinozal catalog detail screen from eleven
 * Providers. The constructor and create() only keep the Providers. get() is the single place that
 * pulls values from them, in the exact order the presenter's constructor declares, and it returns
 * a new instance on each call. Whether two presenters share a repository, scheduler or dialog
 * manager depends on the scope of each binding, not on this class.
 */
package com.lorranix.ngtv.catalog.kinozal;

import com.lorranix.common.SchedulerProvider;
import com.lorranix.common.android.ResourceProvider;
import com.lorranix.common.ui.AppStorage;
import com.lorranix.core.AuthConfig;
import com.lorranix.ngtv.contracts.DialogsContract;
import com.lorranix.ngtv.kinozal.analytics.UtilAnalytics;
import com.lorranix.ngtv.kinozal.data.service.KinozalRepository;
import com.lorranix.ngtv.kinozal.player.KinozalSerialController;
import com.lorranix.ngtv.mediateka.MediatekaContract;
import com.lorranix.omegatv.auth.ui.analytics.EventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds KinozalCatalogDetailPresenter in constructor order; every get() resolves each Provider again.
 */
public final class KinozalCatalogDetailPresenter_Factory implements Factory<KinozalCatalogDetailPresenter> {
  /**
   * First argument of the presenter. It is the same type that KinozalCatalogInteractor_Factory
   * builds, so resolving it can run that factory's get().
   */
  private final Provider<KinozalCatalogInteractor> kinozalCatalogInteractorProvider;

  private final Provider<KinozalRepository> kinozalRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Two dialog managers of different contract types are passed side by side: the DialogsContract
   * one as the fourth argument and the MediatekaContract one as the fifth.
   */
  private final Provider<DialogsContract.DialogManager> dialogManagerProvider;

  private final Provider<MediatekaContract.DialogManager> errorDialogManagerProvider;

  /**
   * Sixth argument. It is fetched like the rest, with no lazy wrapper, so the serial controller is
   * obtained when the presenter is built rather than on first use.
   */
  private final Provider<KinozalSerialController> kinozalSerialControllerProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<UtilAnalytics> utilAnalyticsProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<AppStorage> appStorageProvider;

  private final Provider<AuthConfig> authConfigProvider;

  /**
   * Only assigns fields and calls no Provider, so building the factory cannot fail on a missing
   * dependency. A null Provider would surface as a NullPointerException only when get() calls it.
   */
  public KinozalCatalogDetailPresenter_Factory(Provider<KinozalCatalogInteractor> kinozalCatalogInteractorProvider, Provider<KinozalRepository> kinozalRepositoryProvider, Provider<SchedulerProvider> schedulerProvider, Provider<DialogsContract.DialogManager> dialogManagerProvider, Provider<MediatekaContract.DialogManager> errorDialogManagerProvider, Provider<KinozalSerialController> kinozalSerialControllerProvider, Provider<EventTracker> eventTrackerProvider, Provider<UtilAnalytics> utilAnalyticsProvider, Provider<ResourceProvider> resourceProvider, Provider<AppStorage> appStorageProvider, Provider<AuthConfig> authConfigProvider) {
    this.kinozalCatalogInteractorProvider = kinozalCatalogInteractorProvider;
    this.kinozalRepositoryProvider = kinozalRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.dialogManagerProvider = dialogManagerProvider;
    this.errorDialogManagerProvider = errorDialogManagerProvider;
    this.kinozalSerialControllerProvider = kinozalSerialControllerProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.utilAnalyticsProvider = utilAnalyticsProvider;
    this.resourceProvider = resourceProvider;
    this.appStorageProvider = appStorageProvider;
    this.authConfigProvider = authConfigProvider;
  }

  @Override
  public KinozalCatalogDetailPresenter get() {
    // Providers are called left to right as written. An exception from any of them stops the chain
    // before the presenter is constructed, so no half-built presenter is returned.
    return new KinozalCatalogDetailPresenter(kinozalCatalogInteractorProvider.get(), kinozalRepositoryProvider.get(), schedulerProvider.get(), dialogManagerProvider.get(), errorDialogManagerProvider.get(), kinozalSerialControllerProvider.get(), eventTrackerProvider.get(), utilAnalyticsProvider.get(), resourceProvider.get(), appStorageProvider.get(), authConfigProvider.get());
  }

  /**
   * Same as calling the constructor. Arguments are forwarded by position, so their order must stay
   * identical to the constructor's.
   */
  public static KinozalCatalogDetailPresenter_Factory create(Provider<KinozalCatalogInteractor> kinozalCatalogInteractorProvider, Provider<KinozalRepository> kinozalRepositoryProvider, Provider<SchedulerProvider> schedulerProvider, Provider<DialogsContract.DialogManager> dialogManagerProvider, Provider<MediatekaContract.DialogManager> errorDialogManagerProvider, Provider<KinozalSerialController> kinozalSerialControllerProvider, Provider<EventTracker> eventTrackerProvider, Provider<UtilAnalytics> utilAnalyticsProvider, Provider<ResourceProvider> resourceProvider, Provider<AppStorage> appStorageProvider, Provider<AuthConfig> authConfigProvider) {
    return new KinozalCatalogDetailPresenter_Factory(kinozalCatalogInteractorProvider, kinozalRepositoryProvider, schedulerProvider, dialogManagerProvider, errorDialogManagerProvider, kinozalSerialControllerProvider, eventTrackerProvider, utilAnalyticsProvider, resourceProvider, appStorageProvider, authConfigProvider);
  }
}

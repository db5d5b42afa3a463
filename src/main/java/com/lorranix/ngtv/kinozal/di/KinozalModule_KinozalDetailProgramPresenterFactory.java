/*
 * Builds KinozalDetailProgramPresenter for Dagger by delegating to
 * KinozalModule.provideDetailProgramPresenter. Construction only records the module and nine
 * Providers. Each get() asks every Provider once, left to right, and passes the values in that
 * same order. A null from the module is turned into a NullPointerException, and no instance is
 * kept between calls.
 */
package com.lorranix.ngtv.kinozal.di;

import com.lorranix.common.SchedulerProvider;
import com.lorranix.common.android.ResourceProvider;
import com.lorranix.ngtv.contracts.ChannelsContract;
import com.lorranix.ngtv.contracts.DialogsContract;
import com.lorranix.ngtv.kinozal.analytics.UtilAnalytics;
import com.lorranix.ngtv.kinozal.data.service.KinozalInteractor;
import com.lorranix.ngtv.kinozal.player.KinozalSerialController;
import com.lorranix.ngtv.kinozal.ui.presenters.KinozalDetailProgramPresenter;
import com.lorranix.ngtv.mediateka.MediatekaContract;
import com.lorranix.omegatv.auth.ui.analytics.EventTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies KinozalDetailProgramPresenter through KinozalModule.provideDetailProgramPresenter.
 */
public final class KinozalModule_KinozalDetailProgramPresenterFactory implements Factory<KinozalDetailProgramPresenter> {
  /**
   * KinozalModule whose provideDetailProgramPresenter does the construction; every get() calls it
   * again.
   */
  private final KinozalModule module;

  /**
   * Dependencies are held as Providers, so their values are fetched at each get() call, not at
   * construction.
   */
  private final Provider<KinozalInteractor> kinozalInteractorProvider;

  /**
   * This is a Provider of SchedulerProvider. Its get() yields the SchedulerProvider passed as the
   * second module argument.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<ChannelsContract.Interactor> channelsInteractorProvider;

  private final Provider<DialogsContract.DialogManager> dialogManagerProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<UtilAnalytics> utilAnalyticsProvider;

  /**
   * The type is MediatekaContract.DialogManager, which differs from the
   * DialogsContract.DialogManager held above. The module receives both, the latter fourth and this
   * one seventh.
   */
  private final Provider<MediatekaContract.DialogManager> errorDialogManagerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<KinozalSerialController> kinozalSerialControllerProvider;

  /**
   * Plain field assignment with no null checks. A null Provider only fails when get() reaches it.
   */
  public KinozalModule_KinozalDetailProgramPresenterFactory(KinozalModule module, Provider<KinozalInteractor> kinozalInteractorProvider, Provider<SchedulerProvider> schedulerProvider, Provider<ChannelsContract.Interactor> channelsInteractorProvider, Provider<DialogsContract.DialogManager> dialogManagerProvider, Provider<EventTracker> eventTrackerProvider, Provider<UtilAnalytics> utilAnalyticsProvider, Provider<MediatekaContract.DialogManager> errorDialogManagerProvider, Provider<ResourceProvider> resourceProvider, Provider<KinozalSerialController> kinozalSerialControllerProvider) {
    this.module = module;
    this.kinozalInteractorProvider = kinozalInteractorProvider;
    this.schedulerProvider = schedulerProvider;
    this.channelsInteractorProvider = channelsInteractorProvider;
    this.dialogManagerProvider = dialogManagerProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.utilAnalyticsProvider = utilAnalyticsProvider;
    this.errorDialogManagerProvider = errorDialogManagerProvider;
    this.resourceProvider = resourceProvider;
    this.kinozalSerialControllerProvider = kinozalSerialControllerProvider;
  }

  @Override
  public KinozalDetailProgramPresenter get() {
    // Arguments run left to right. If dialogManagerProvider.get(), the fourth, throws, the last
    // five Providers are not asked and the module is never called. A null return raises a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(module.provideDetailProgramPresenter(kinozalInteractorProvider.get(), schedulerProvider.get(), channelsInteractorProvider.get(), dialogManagerProvider.get(), eventTrackerProvider.get(), utilAnalyticsProvider.get(), errorDialogManagerProvider.get(), resourceProvider.get(), kinozalSerialControllerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor with the identical parameter order. It adds no checks or
   * caching.
   */
  public static KinozalModule_KinozalDetailProgramPresenterFactory create(KinozalModule module, Provider<KinozalInteractor> kinozalInteractorProvider, Provider<SchedulerProvider> schedulerProvider, Provider<ChannelsContract.Interactor> channelsInteractorProvider, Provider<DialogsContract.DialogManager> dialogManagerProvider, Provider<EventTracker> eventTrackerProvider, Provider<UtilAnalytics> utilAnalyticsProvider, Provider<MediatekaContract.DialogManager> errorDialogManagerProvider, Provider<ResourceProvider> resourceProvider, Provider<KinozalSerialController> kinozalSerialControllerProvider) {
    return new KinozalModule_KinozalDetailProgramPresenterFactory(module, kinozalInteractorProvider, schedulerProvider, channelsInteractorProvider, dialogManagerProvider, eventTrackerProvider, utilAnalyticsProvider, errorDialogManagerProvider, resourceProvider, kinozalSerialControllerProvider);
  }
}

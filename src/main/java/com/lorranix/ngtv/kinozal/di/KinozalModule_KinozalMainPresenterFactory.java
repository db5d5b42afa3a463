/*
 * Builds the Kinozal screen's KinozalPresenter for Dagger through
 * KinozalModule.provideKinozalPresenter. Among its thirteen Providers are five that supply child
 * presenters, so each get() obtains those children before the main presenter is created. The
 * constructor or create only stores references. get() evaluates every Provider once, in parameter
 * order, and refuses a null result. Nothing is cached, so every get() runs the module method anew.
 */
package com.lorranix.ngtv.kinozal.di;

import com.lorranix.common.SchedulerProvider;
import com.lorranix.common.android.ResourceProvider;
import com.lorranix.common.ui.AppStorage;
import com.lorranix.ngtv.contracts.DialogsContract;
import com.lorranix.ngtv.kinozal.analytics.UtilAnalytics;
import com.lorranix.ngtv.kinozal.data.service.KinozalInteractor;
import com.lorranix.ngtv.kinozal.ui.presenters.KinozalDetailProgramPresenter;
import com.lorranix.ngtv.kinozal.ui.presenters.KinozalFilmographyPresenter;
import com.lorranix.ngtv.kinozal.ui.presenters.KinozalLeftMenuPresenter;
import com.lorranix.ngtv.kinozal.ui.presenters.KinozalPresenter;
import com.lorranix.ngtv.kinozal.ui.presenters.KinozalProgramsPresenter;
import com.lorranix.ngtv.kinozal.ui.presenters.KinozalSearchPresenter;
import com.lorranix.ngtv.mediateka.MediatekaContract;
import com.lorranix.omegatv.auth.ui.analytics.EventTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies KinozalPresenter through KinozalModule.provideKinozalPresenter.
 */
public final class KinozalModule_KinozalMainPresenterFactory implements Factory<KinozalPresenter> {
  /**
   * KinozalModule whose provideKinozalPresenter receives all thirteen values.
   */
  private final KinozalModule module;

  private final Provider<KinozalInteractor> kinozalInteractorProvider;

  /**
   * The left menu, programs, detail program, filmography and search Providers are the first five
   * after the interactor. Their get() runs before provideKinozalPresenter, so the child presenters
   * exist before the main one is built.
   */
  private final Provider<KinozalLeftMenuPresenter> leftMenuPresenterProvider;

  private final Provider<KinozalProgramsPresenter> programsPresenterProvider;

  private final Provider<KinozalDetailProgramPresenter> detailProgramPresenterProvider;

  private final Provider<KinozalFilmographyPresenter> filmographyPresenterProvider;

  private final Provider<KinozalSearchPresenter> searchPresenterProvider;

  /**
   * A Provider of SchedulerProvider, passed seventh to the module.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<AppStorage> appStorageProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<UtilAnalytics> utilAnalyticsProvider;

  /**
   * MediatekaContract.DialogManager, passed eleventh. This is a different type from the
   * DialogsContract.DialogManager passed thirteenth, so swapping the two positions would not
   * compile.
   */
  private final Provider<MediatekaContract.DialogManager> errorDialogManagerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  /**
   * DialogsContract.DialogManager, the last module argument.
   */
  private final Provider<DialogsContract.DialogManager> dialogManagerProvider;

  /**
   * Only assigns fields. A null Provider surfaces as a NullPointerException at the first get(),
   * not at construction.
   */
  public KinozalModule_KinozalMainPresenterFactory(KinozalModule module, Provider<KinozalInteractor> kinozalInteractorProvider, Provider<KinozalLeftMenuPresenter> leftMenuPresenterProvider, Provider<KinozalProgramsPresenter> programsPresenterProvider, Provider<KinozalDetailProgramPresenter> detailProgramPresenterProvider, Provider<KinozalFilmographyPresenter> filmographyPresenterProvider, Provider<KinozalSearchPresenter> searchPresenterProvider, Provider<SchedulerProvider> schedulerProvider, Provider<AppStorage> appStorageProvider, Provider<EventTracker> eventTrackerProvider, Provider<UtilAnalytics> utilAnalyticsProvider, Provider<MediatekaContract.DialogManager> errorDialogManagerProvider, Provider<ResourceProvider> resourceProvider, Provider<DialogsContract.DialogManager> dialogManagerProvider) {
    this.module = module;
    this.kinozalInteractorProvider = kinozalInteractorProvider;
    this.leftMenuPresenterProvider = leftMenuPresenterProvider;
    this.programsPresenterProvider = programsPresenterProvider;
    this.detailProgramPresenterProvider = detailProgramPresenterProvider;
    this.filmographyPresenterProvider = filmographyPresenterProvider;
    this.searchPresenterProvider = searchPresenterProvider;
    this.schedulerProvider = schedulerProvider;
    this.appStorageProvider = appStorageProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.utilAnalyticsProvider = utilAnalyticsProvider;
    this.errorDialogManagerProvider = errorDialogManagerProvider;
    this.resourceProvider = resourceProvider;
    this.dialogManagerProvider = dialogManagerProvider;
  }

  @Override
  public KinozalPresenter get() {
    // The thirteen get() calls run left to right. For example, if searchPresenterProvider.get(),
    // the sixth, throws, the remaining seven Providers are never asked and provideKinozalPresenter
    // is not reached. A null from the module becomes a NullPointerException carrying the message
    // below.
    return Preconditions.checkNotNull(module.provideKinozalPresenter(kinozalInteractorProvider.get(), leftMenuPresenterProvider.get(), programsPresenterProvider.get(), detailProgramPresenterProvider.get(), filmographyPresenterProvider.get(), searchPresenterProvider.get(), schedulerProvider.get(), appStorageProvider.get(), eventTrackerProvider.get(), utilAnalyticsProvider.get(), errorDialogManagerProvider.get(), resourceProvider.get(), dialogManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor with the same fourteen parameters in the same order.
   */
  public static KinozalModule_KinozalMainPresenterFactory create(KinozalModule module, Provider<KinozalInteractor> kinozalInteractorProvider, Provider<KinozalLeftMenuPresenter> leftMenuPresenterProvider, Provider<KinozalProgramsPresenter> programsPresenterProvider, Provider<KinozalDetailProgramPresenter> detailProgramPresenterProvider, Provider<KinozalFilmographyPresenter> filmographyPresenterProvider, Provider<KinozalSearchPresenter> searchPresenterProvider, Provider<SchedulerProvider> schedulerProvider, Provider<AppStorage> appStorageProvider, Provider<EventTracker> eventTrackerProvider, Provider<UtilAnalytics> utilAnalyticsProvider, Provider<MediatekaContract.DialogManager> errorDialogManagerProvider, Provider<ResourceProvider> resourceProvider, Provider<DialogsContract.DialogManager> dialogManagerProvider) {
    return new KinozalModule_KinozalMainPresenterFactory(module, kinozalInteractorProvider, leftMenuPresenterProvider, programsPresenterProvider, detailProgramPresenterProvider, filmographyPresenterProvider, searchPresenterProvider, schedulerProvider, appStorageProvider, eventTrackerProvider, utilAnalyticsProvider, errorDialogManagerProvider, resourceProvider, dialogManagerProvider);
  }
}

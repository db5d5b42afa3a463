/*
 * Dagger factory holding one provider per constructor parameter of FilmOnTvCatalogDetailPresenter.
 * Each get reads every provider once, in parameter order, and builds a new presenter from the
 * results. Nothing is cached between calls, so which dependencies are shared across presenters
 * depends on how each provider is scoped, not on this class.
 */
package com.lorranix.ngtv.catalog.filmontv;

import com.lorranix.common.SchedulerProvider;
import com.lorranix.common.android.ResourceProvider;
import com.lorranix.ngtv.domain.analytics.AppAnalytics;
import com.lorranix.ngtv.domain.catchup.CatchUpManager;
import com.lorranix.ngtv.mediateka.FilmOnTvController;
import com.lorranix.ngtv.mediateka.MediatekaContract;
import com.lorranix.ngtv.mediateka.SeasonsSeriesHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds FilmOnTvCatalogDetailPresenter through its constructor; the FilmOnTV interactor is its
 * catalog interactor.
 */
public final class FilmOnTvCatalogDetailPresenter_Factory implements Factory<FilmOnTvCatalogDetailPresenter> {
  private final Provider<FilmOnTvInteractor> catalogInteractorProvider;

  private final Provider<MediatekaContract.ProgramsRepository> programsRepositoryProvider;

  /**
   * Supplies the SchedulerProvider instance; the field name drops the type's Provider suffix.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<SeasonsSeriesHolder> seasonsSeriesHolderProvider;

  /**
   * Supplies MediatekaContract.WatchedMeRepository, apart from the programs repository above.
   */
  private final Provider<MediatekaContract.WatchedMeRepository> repositoryProvider;

  private final Provider<FilmOnTvController> filmOnTvControllerProvider;

  /**
   * Supplies MediatekaContract.MediatekaInteractor, a separate object from the FilmOnTV catalog
   * interactor in the first field.
   */
  private final Provider<MediatekaContract.MediatekaInteractor> interactorProvider;

  private final Provider<CatchUpManager> catchUpManagerProvider;

  private final Provider<AppAnalytics> appAnalyticsProvider;

  private final Provider<MediatekaContract.DialogManager> dialogManagerProvider;

  /**
   * Only stores the eleven providers; no dependency is built here.
   */
  public FilmOnTvCatalogDetailPresenter_Factory(
      Provider<FilmOnTvInteractor> catalogInteractorProvider,
      Provider<MediatekaContract.ProgramsRepository> programsRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<SeasonsSeriesHolder> seasonsSeriesHolderProvider,
      Provider<MediatekaContract.WatchedMeRepository> repositoryProvider,
      Provider<FilmOnTvController> filmOnTvControllerProvider,
      Provider<MediatekaContract.MediatekaInteractor> interactorProvider,
      Provider<CatchUpManager> catchUpManagerProvider,
      Provider<AppAnalytics> appAnalyticsProvider,
      Provider<MediatekaContract.DialogManager> dialogManagerProvider) {
    this.catalogInteractorProvider = catalogInteractorProvider;
    this.programsRepositoryProvider = programsRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.resourceProvider = resourceProvider;
    this.seasonsSeriesHolderProvider = seasonsSeriesHolderProvider;
    this.repositoryProvider = repositoryProvider;
    this.filmOnTvControllerProvider = filmOnTvControllerProvider;
    this.interactorProvider = interactorProvider;
    this.catchUpManagerProvider = catchUpManagerProvider;
    this.appAnalyticsProvider = appAnalyticsProvider;
    this.dialogManagerProvider = dialogManagerProvider;
  }

  /**
   * Returns a new presenter on every call, with each dependency taken fresh from its provider.
   */
  @Override
  public FilmOnTvCatalogDetailPresenter get() {
    // Argument order must match the FilmOnTvCatalogDetailPresenter constructor.
    return new FilmOnTvCatalogDetailPresenter(catalogInteractorProvider.get(), programsRepositoryProvider.get(), schedulerProvider.get(), resourceProvider.get(), seasonsSeriesHolderProvider.get(), repositoryProvider.get(), filmOnTvControllerProvider.get(), interactorProvider.get(), catchUpManagerProvider.get(), appAnalyticsProvider.get(), dialogManagerProvider.get());
  }

  /**
   * Takes the providers in constructor order and returns a new factory; nothing is read until get.
   */
  public static FilmOnTvCatalogDetailPresenter_Factory create(
      Provider<FilmOnTvInteractor> catalogInteractorProvider,
      Provider<MediatekaContract.ProgramsRepository> programsRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<SeasonsSeriesHolder> seasonsSeriesHolderProvider,
      Provider<MediatekaContract.WatchedMeRepository> repositoryProvider,
      Provider<FilmOnTvController> filmOnTvControllerProvider,
      Provider<MediatekaContract.MediatekaInteractor> interactorProvider,
      Provider<CatchUpManager> catchUpManagerProvider,
      Provider<AppAnalytics> appAnalyticsProvider,
      Provider<MediatekaContract.DialogManager> dialogManagerProvider) {
    return new FilmOnTvCatalogDetailPresenter_Factory(catalogInteractorProvider, programsRepositoryProvider, schedulerProvider, resourceProvider, seasonsSeriesHolderProvider, repositoryProvider, filmOnTvControllerProvider, interactorProvider, catchUpManagerProvider, appAnalyticsProvider, dialogManagerProvider);
  }
}

/*
 * Yields a FilmOnTvController by passing seven dependencies to
 * MediatekaModule.provideFilmOnTvController, whereas FilmOnTvController_Factory calls the
 * controller's constructor directly. The constructor and create keep the module and providers;
 * get() reads every provider in a fixed order and forwards the values to the static proxy, which
 * throws NullPointerException if the module returns null. Inputs such as the interactor, programs
 * loader and dialog manager have types that other MediatekaModule factories here produce, so when
 * wired to them one get() can set off further provider calls.
 */
package com.lorranix.ngtv.mediateka.di;

import com.lorranix.common.SchedulerProvider;
import com.lorranix.ngtv.domain.catchup.CatchUpManager;
import com.lorranix.ngtv.mediateka.FilmOnTvController;
import com.lorranix.ngtv.mediateka.MediatekaContract;
import com.lorranix.ngtv.mediateka.SeasonsSeriesHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediatekaModule_ProvideFilmOnTvController$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory implements Factory<FilmOnTvController> {
    private final Provider<CatchUpManager> catchUpManagerProvider;

    private final MediatekaModule module;

    private final Provider<MediatekaContract.DialogManager> dialogManagerProvider;

    private final Provider<MediatekaContract.MediatekaInteractor> interactorProvider;

    private final Provider<MediatekaContract.MediatekaProgramsLoader> programsLoaderProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    private final Provider<SeasonsSeriesHolder> seasonsSeriesHolderProvider;

    private final Provider<MediatekaContract.WatchedMeRepository> watchedMeRepositoryProvider;

    /**
     * Argument order is module, interactor, programs loader, scheduler, catch-up manager, watched
     * repository, seasons holder, dialog manager; in FilmOnTvController_Factory the catch-up
     * manager comes before the scheduler, so the two cannot share a call site unchanged.
     */
    public MediatekaModule_ProvideFilmOnTvController$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(MediatekaModule module, Provider<MediatekaContract.MediatekaInteractor> interactorProvider, Provider<MediatekaContract.MediatekaProgramsLoader> programsLoaderProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CatchUpManager> catchUpManagerProvider, Provider<MediatekaContract.WatchedMeRepository> watchedMeRepositoryProvider, Provider<SeasonsSeriesHolder> seasonsSeriesHolderProvider, Provider<MediatekaContract.DialogManager> dialogManagerProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
        this.programsLoaderProvider = programsLoaderProvider;
        this.schedulerProvider = schedulerProvider;
        this.catchUpManagerProvider = catchUpManagerProvider;
        this.watchedMeRepositoryProvider = watchedMeRepositoryProvider;
        this.seasonsSeriesHolderProvider = seasonsSeriesHolderProvider;
        this.dialogManagerProvider = dialogManagerProvider;
    }

    public static MediatekaModule_ProvideFilmOnTvController$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory create(MediatekaModule module, Provider<MediatekaContract.MediatekaInteractor> interactorProvider, Provider<MediatekaContract.MediatekaProgramsLoader> programsLoaderProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CatchUpManager> catchUpManagerProvider, Provider<MediatekaContract.WatchedMeRepository> watchedMeRepositoryProvider, Provider<SeasonsSeriesHolder> seasonsSeriesHolderProvider, Provider<MediatekaContract.DialogManager> dialogManagerProvider) {
        return new MediatekaModule_ProvideFilmOnTvController$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(module, interactorProvider, programsLoaderProvider, schedulerProvider, catchUpManagerProvider, watchedMeRepositoryProvider, seasonsSeriesHolderProvider, dialogManagerProvider);
    }

    /**
     * Static and free of provider state, so a component can build the controller from values it
     * already has; the argument list mirrors the module method one to one.
     */
    public static FilmOnTvController proxyProvideFilmOnTvController(MediatekaModule instance, MediatekaContract.MediatekaInteractor interactor, MediatekaContract.MediatekaProgramsLoader programsLoader, SchedulerProvider schedulerProvider, CatchUpManager catchUpManager, MediatekaContract.WatchedMeRepository watchedMeRepository, SeasonsSeriesHolder seasonsSeriesHolder, MediatekaContract.DialogManager dialogManager) {
        return Preconditions.checkNotNull(instance.provideFilmOnTvController(interactor, programsLoader, schedulerProvider, catchUpManager, watchedMeRepository, seasonsSeriesHolder, dialogManager), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public FilmOnTvController get() {
        // Providers are read left to right before the module runs; if programsLoaderProvider is
        // backed by MediatekaModule_ProvideMediatekaLoaderFactory, that read in turn asks for a
        // client, a context and a scheduler.
        return proxyProvideFilmOnTvController(this.module, this.interactorProvider.get(), this.programsLoaderProvider.get(), this.schedulerProvider.get(), this.catchUpManagerProvider.get(), this.watchedMeRepositoryProvider.get(), this.seasonsSeriesHolderProvider.get(), this.dialogManagerProvider.get());
    }
}

/*
 * Builds the MediatekaInteractor through MediatekaModule.provideMediatekaInteractor from seven
 * collaborators: a programs items holder, the watched repository, a scheduler, the programs
 * loader, the channels interactor, the seasons holder and the full filter set. The constructor and
 * create keep the module and providers; get() reads each provider once per call, in that order,
 * and passes the values to the static proxy, which turns a null module result into a
 * NullPointerException.
 */
package com.lorranix.ngtv.mediateka.di;

import com.lorranix.common.SchedulerProvider;
import com.lorranix.ngtv.contracts.ChannelsContract;
import com.lorranix.ngtv.mediateka.MediatekaContract;
import com.lorranix.ngtv.mediateka.SeasonsSeriesHolder;
import com.lorranix.ngtv.mediateka.data.AllFiltersMediateka;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediatekaModule_ProvideMediatekaInteractorFactory implements Factory<MediatekaContract.MediatekaInteractor> {
    /**
     * Typed to AllFiltersMediateka, the type the AllFiltersMediateka module factory in this
     * package makes from AppStorage.
     */
    private final Provider<AllFiltersMediateka> allFiltersProvider;

    private final Provider<ChannelsContract.Interactor> channelsInteractorProvider;

    private final MediatekaModule module;

    private final Provider<MediatekaContract.ProgramsItemsHolder> programsItemsHolderProvider;

    /**
     * Same type as the loader the MediatekaModule FilmOnTvController factory needs and the one
     * MediatekaModule_ProvideMediatekaLoaderFactory yields.
     */
    private final Provider<MediatekaContract.MediatekaProgramsLoader> programsLoaderProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    private final Provider<SeasonsSeriesHolder> seasonsSeriesHolderProvider;

    private final Provider<MediatekaContract.WatchedMeRepository> watchedMeRepositoryProvider;

    /**
     * Parameter order after the module: items holder, watched repository, scheduler, loader,
     * channels interactor, seasons holder, filters; create and the proxy follow it, and since
     * every slot has its own type, a swapped argument fails to compile.
     */
    public MediatekaModule_ProvideMediatekaInteractorFactory(MediatekaModule module, Provider<MediatekaContract.ProgramsItemsHolder> programsItemsHolderProvider, Provider<MediatekaContract.WatchedMeRepository> watchedMeRepositoryProvider, Provider<SchedulerProvider> schedulerProvider, Provider<MediatekaContract.MediatekaProgramsLoader> programsLoaderProvider, Provider<ChannelsContract.Interactor> channelsInteractorProvider, Provider<SeasonsSeriesHolder> seasonsSeriesHolderProvider, Provider<AllFiltersMediateka> allFiltersProvider) {
        this.module = module;
        this.programsItemsHolderProvider = programsItemsHolderProvider;
        this.watchedMeRepositoryProvider = watchedMeRepositoryProvider;
        this.schedulerProvider = schedulerProvider;
        this.programsLoaderProvider = programsLoaderProvider;
        this.channelsInteractorProvider = channelsInteractorProvider;
        this.seasonsSeriesHolderProvider = seasonsSeriesHolderProvider;
        this.allFiltersProvider = allFiltersProvider;
    }

    public static MediatekaModule_ProvideMediatekaInteractorFactory create(MediatekaModule module, Provider<MediatekaContract.ProgramsItemsHolder> programsItemsHolderProvider, Provider<MediatekaContract.WatchedMeRepository> watchedMeRepositoryProvider, Provider<SchedulerProvider> schedulerProvider, Provider<MediatekaContract.MediatekaProgramsLoader> programsLoaderProvider, Provider<ChannelsContract.Interactor> channelsInteractorProvider, Provider<SeasonsSeriesHolder> seasonsSeriesHolderProvider, Provider<AllFiltersMediateka> allFiltersProvider) {
        return new MediatekaModule_ProvideMediatekaInteractorFactory(module, programsItemsHolderProvider, watchedMeRepositoryProvider, schedulerProvider, programsLoaderProvider, channelsInteractorProvider, seasonsSeriesHolderProvider, allFiltersProvider);
    }

    public static MediatekaContract.MediatekaInteractor proxyProvideMediatekaInteractor(MediatekaModule instance, MediatekaContract.ProgramsItemsHolder programsItemsHolder, MediatekaContract.WatchedMeRepository watchedMeRepository, SchedulerProvider schedulerProvider, MediatekaContract.MediatekaProgramsLoader programsLoader, ChannelsContract.Interactor channelsInteractor, SeasonsSeriesHolder seasonsSeriesHolder, AllFiltersMediateka allFilters) {
        return Preconditions.checkNotNull(instance.provideMediatekaInteractor(programsItemsHolder, watchedMeRepository, schedulerProvider, programsLoader, channelsInteractor, seasonsSeriesHolder, allFilters), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public MediatekaContract.MediatekaInteractor get() {
        // All seven providers are read before the module method runs, so a failure in any one,
        // such as a null rejected by another module factory, stops construction before the
        // interactor exists.
        return proxyProvideMediatekaInteractor(this.module, this.programsItemsHolderProvider.get(), this.watchedMeRepositoryProvider.get(), this.schedulerProvider.get(), this.programsLoaderProvider.get(), this.channelsInteractorProvider.get(), this.seasonsSeriesHolderProvider.get(), this.allFiltersProvider.get());
    }
}

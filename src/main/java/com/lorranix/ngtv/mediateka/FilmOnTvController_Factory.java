/*
 * Builds a FilmOnTvController straight from its constructor, feeding it one value from each of
 * seven providers kept since construction. The providers are raw, so get() casts every result to
 * the matching parameter type; a provider holding the wrong type fails with ClassCastException
 * only when get() runs.
 */
package com.lorranix.ngtv.mediateka;

import com.lorranix.common.SchedulerProvider;
import com.lorranix.ngtv.domain.catchup.CatchUpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilmOnTvController_Factory implements Factory<FilmOnTvController> {
    private Provider catchUpManagerProvider;

    private Provider dialogManagerProvider;

    private Provider interactorProvider;

    private Provider programsLoaderProvider;

    private Provider schedulerProvider;

    private Provider seasonsSeriesHolderProvider;

    private Provider watchedMeRepositoryProvider;

    /**
     * Parameters run interactor, programs loader, catch-up manager, watched repository, scheduler,
     * seasons holder, dialog manager; get() passes them in this order, which is neither the field
     * order nor the order the module factory for the same controller uses.
     */
    public FilmOnTvController_Factory(Provider interactorProvider, Provider programsLoaderProvider, Provider catchUpManagerProvider, Provider watchedMeRepositoryProvider, Provider schedulerProvider, Provider seasonsSeriesHolderProvider, Provider dialogManagerProvider) {
        this.interactorProvider = interactorProvider;
        this.programsLoaderProvider = programsLoaderProvider;
        this.catchUpManagerProvider = catchUpManagerProvider;
        this.watchedMeRepositoryProvider = watchedMeRepositoryProvider;
        this.schedulerProvider = schedulerProvider;
        this.seasonsSeriesHolderProvider = seasonsSeriesHolderProvider;
        this.dialogManagerProvider = dialogManagerProvider;
    }

    @Override
    public FilmOnTvController get() {
        return new FilmOnTvController((MediatekaContract.MediatekaInteractor) this.interactorProvider.get(), (MediatekaContract.MediatekaProgramsLoader) this.programsLoaderProvider.get(), (CatchUpManager) this.catchUpManagerProvider.get(), (MediatekaContract.WatchedMeRepository) this.watchedMeRepositoryProvider.get(), (SchedulerProvider) this.schedulerProvider.get(), (SeasonsSeriesHolder) this.seasonsSeriesHolderProvider.get(), (MediatekaContract.DialogManager) this.dialogManagerProvider.get());
    }
}

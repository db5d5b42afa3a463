/*
 * Builds the ProgramDetailContract.Presenter for an archive program's detail screen by calling
 * MediatekaModule.provideInfoTelecastMediatekaPresenter. The constructor and create only record
 * the module and thirteen Providers. Each get() asks every Provider once, in parameter order,
 * hands the values to the module and rejects a null presenter. No instance is kept, so repeated
 * get() calls reach the module method each time, and sharing is decided outside this class.
 */
package com.lorranix.ngtv.mediateka.di;

import com.lorranix.common.SchedulerProvider;
import com.lorranix.common.android.ResourceProvider;
import com.lorranix.ngtv.contracts.EpgContract;
import com.lorranix.ngtv.contracts.PlaybackNavigatorContract;
import com.lorranix.ngtv.domain.analytics.AppAnalytics;
import com.lorranix.ngtv.domain.catchup.CatchUpManager;
import com.lorranix.ngtv.mediateka.FilmOnTvController;
import com.lorranix.ngtv.mediateka.MediatekaContract;
import com.lorranix.ngtv.mediateka.SeasonsSeriesHolder;
import com.lorranix.ngtv.mediateka.ui.program_detail.ProgramDetailContract;
import com.lorranix.ngtv.ui.channelmenu.ChannelMenuInteractor;
import com.lorranix.ngtv.ui.screen.playback.PlaybackController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the archive program's detail presenter (the info telecast) through
 * MediatekaModule.provideInfoTelecastMediatekaPresenter.
 */
public final class MediatekaModule_ProvideInfoTelecastMediatekaPresenter$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory implements Factory<ProgramDetailContract.Presenter> {
    /**
     * MediatekaModule holding provideInfoTelecastMediatekaPresenter; every get() calls it through
     * this field.
     */
    private final MediatekaModule module;

    /**
     * Typed as Provider<ChannelMenuInteractor>. Its value is the first module argument.
     */
    private final Provider<ChannelMenuInteractor> channelsInteractorProvider;

    /**
     * Dependencies are kept as Providers, so each is resolved at get() time and not when the
     * factory is created.
     */
    private final Provider<EpgContract.EpgRepository> epgRepositoryProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    private final Provider<ResourceProvider> resourceProvider;

    private final Provider<CatchUpManager> catchUpManagerProvider;

    private final Provider<PlaybackNavigatorContract> playbackNavigatorProvider;

    private final Provider<AppAnalytics> appAnalyticsProvider;

    /**
     * Provider of MediatekaContract.ProgramsRepository, passed eighth to the module.
     */
    private final Provider<MediatekaContract.ProgramsRepository> programsLoaderProvider;

    private final Provider<MediatekaContract.WatchedMeRepository> watchedMeRepositoryProvider;

    private final Provider<MediatekaContract.MediatekaInteractor> interactorMediatekaProvider;

    private final Provider<SeasonsSeriesHolder> seriesHolderProvider;

    private final Provider<FilmOnTvController> filmOnTvControllerProvider;

    /**
     * Holds a Provider<PlaybackController>. Its value is the thirteenth and last module argument.
     */
    private final Provider<PlaybackController> playbackPlayerParametersProvider;

    /**
     * Assigns fields only and validates nothing. A null module or Provider fails with a
     * NullPointerException when get() first uses it.
     */
    public MediatekaModule_ProvideInfoTelecastMediatekaPresenter$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(MediatekaModule module, Provider<ChannelMenuInteractor> channelsInteractorProvider, Provider<EpgContract.EpgRepository> epgRepositoryProvider, Provider<SchedulerProvider> schedulerProvider, Provider<ResourceProvider> resourceProvider, Provider<CatchUpManager> catchUpManagerProvider, Provider<PlaybackNavigatorContract> playbackNavigatorProvider, Provider<AppAnalytics> appAnalyticsProvider, Provider<MediatekaContract.ProgramsRepository> programsLoaderProvider, Provider<MediatekaContract.WatchedMeRepository> watchedMeRepositoryProvider, Provider<MediatekaContract.MediatekaInteractor> interactorMediatekaProvider, Provider<SeasonsSeriesHolder> seriesHolderProvider, Provider<FilmOnTvController> filmOnTvControllerProvider, Provider<PlaybackController> playbackPlayerParametersProvider) {
        this.module = module;
        this.channelsInteractorProvider = channelsInteractorProvider;
        this.epgRepositoryProvider = epgRepositoryProvider;
        this.schedulerProvider = schedulerProvider;
        this.resourceProvider = resourceProvider;
        this.catchUpManagerProvider = catchUpManagerProvider;
        this.playbackNavigatorProvider = playbackNavigatorProvider;
        this.appAnalyticsProvider = appAnalyticsProvider;
        this.programsLoaderProvider = programsLoaderProvider;
        this.watchedMeRepositoryProvider = watchedMeRepositoryProvider;
        this.interactorMediatekaProvider = interactorMediatekaProvider;
        this.seriesHolderProvider = seriesHolderProvider;
        this.filmOnTvControllerProvider = filmOnTvControllerProvider;
        this.playbackPlayerParametersProvider = playbackPlayerParametersProvider;
    }

    /**
     * Static counterpart of the constructor. It takes the same fourteen parameters in the same
     * order and adds no checks or caching.
     */
    public static MediatekaModule_ProvideInfoTelecastMediatekaPresenter$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory create(MediatekaModule module, Provider<ChannelMenuInteractor> channelsInteractorProvider, Provider<EpgContract.EpgRepository> epgRepositoryProvider, Provider<SchedulerProvider> schedulerProvider, Provider<ResourceProvider> resourceProvider, Provider<CatchUpManager> catchUpManagerProvider, Provider<PlaybackNavigatorContract> playbackNavigatorProvider, Provider<AppAnalytics> appAnalyticsProvider, Provider<MediatekaContract.ProgramsRepository> programsLoaderProvider, Provider<MediatekaContract.WatchedMeRepository> watchedMeRepositoryProvider, Provider<MediatekaContract.MediatekaInteractor> interactorMediatekaProvider, Provider<SeasonsSeriesHolder> seriesHolderProvider, Provider<FilmOnTvController> filmOnTvControllerProvider, Provider<PlaybackController> playbackPlayerParametersProvider) {
        return new MediatekaModule_ProvideInfoTelecastMediatekaPresenter$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(module, channelsInteractorProvider, epgRepositoryProvider, schedulerProvider, resourceProvider, catchUpManagerProvider, playbackNavigatorProvider, appAnalyticsProvider, programsLoaderProvider, watchedMeRepositoryProvider, interactorMediatekaProvider, seriesHolderProvider, filmOnTvControllerProvider, playbackPlayerParametersProvider);
    }

    @Override
    public ProgramDetailContract.Presenter get() {
        // The thirteen get() calls run left to right. If catchUpManagerProvider.get(), the fifth,
        // throws, the eight Providers after it are never asked and the module is not called. The
        // module's result is passed through checkNotNull, so a null becomes a NullPointerException
        // with the message below instead of a null presenter.
        return Preconditions.checkNotNull(this.module.provideInfoTelecastMediatekaPresenter(this.channelsInteractorProvider.get(), this.epgRepositoryProvider.get(), this.schedulerProvider.get(), this.resourceProvider.get(), this.catchUpManagerProvider.get(), this.playbackNavigatorProvider.get(), this.appAnalyticsProvider.get(), this.programsLoaderProvider.get(), this.watchedMeRepositoryProvider.get(), this.interactorMediatekaProvider.get(), this.seriesHolderProvider.get(), this.filmOnTvControllerProvider.get(), this.playbackPlayerParametersProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}

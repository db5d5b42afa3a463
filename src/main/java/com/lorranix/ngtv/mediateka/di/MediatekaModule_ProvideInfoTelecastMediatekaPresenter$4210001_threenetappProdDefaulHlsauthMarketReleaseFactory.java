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
    private final MediatekaModule module;

    private final Provider<ChannelMenuInteractor> channelsInteractorProvider;

    private final Provider<EpgContract.EpgRepository> epgRepositoryProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    private final Provider<ResourceProvider> resourceProvider;

    private final Provider<CatchUpManager> catchUpManagerProvider;

    private final Provider<PlaybackNavigatorContract> playbackNavigatorProvider;

    private final Provider<AppAnalytics> appAnalyticsProvider;

    private final Provider<MediatekaContract.ProgramsRepository> programsLoaderProvider;

    private final Provider<MediatekaContract.WatchedMeRepository> watchedMeRepositoryProvider;

    private final Provider<MediatekaContract.MediatekaInteractor> interactorMediatekaProvider;

    private final Provider<SeasonsSeriesHolder> seriesHolderProvider;

    private final Provider<FilmOnTvController> filmOnTvControllerProvider;

    private final Provider<PlaybackController> playbackPlayerParametersProvider;

    public MediatekaModule_ProvideInfoTelecastMediatekaPresenter$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(MediatekaModule module2, Provider<ChannelMenuInteractor> channelsInteractorProvider2, Provider<EpgContract.EpgRepository> epgRepositoryProvider2, Provider<SchedulerProvider> schedulerProvider2, Provider<ResourceProvider> resourceProvider2, Provider<CatchUpManager> catchUpManagerProvider2, Provider<PlaybackNavigatorContract> playbackNavigatorProvider2, Provider<AppAnalytics> appAnalyticsProvider2, Provider<MediatekaContract.ProgramsRepository> programsLoaderProvider2, Provider<MediatekaContract.WatchedMeRepository> watchedMeRepositoryProvider2, Provider<MediatekaContract.MediatekaInteractor> interactorMediatekaProvider2, Provider<SeasonsSeriesHolder> seriesHolderProvider2, Provider<FilmOnTvController> filmOnTvControllerProvider2, Provider<PlaybackController> playbackPlayerParametersProvider2) {
        this.module = module2;
        this.channelsInteractorProvider = channelsInteractorProvider2;
        this.epgRepositoryProvider = epgRepositoryProvider2;
        this.schedulerProvider = schedulerProvider2;
        this.resourceProvider = resourceProvider2;
        this.catchUpManagerProvider = catchUpManagerProvider2;
        this.playbackNavigatorProvider = playbackNavigatorProvider2;
        this.appAnalyticsProvider = appAnalyticsProvider2;
        this.programsLoaderProvider = programsLoaderProvider2;
        this.watchedMeRepositoryProvider = watchedMeRepositoryProvider2;
        this.interactorMediatekaProvider = interactorMediatekaProvider2;
        this.seriesHolderProvider = seriesHolderProvider2;
        this.filmOnTvControllerProvider = filmOnTvControllerProvider2;
        this.playbackPlayerParametersProvider = playbackPlayerParametersProvider2;
    }

    public static MediatekaModule_ProvideInfoTelecastMediatekaPresenter$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory create(MediatekaModule module2, Provider<ChannelMenuInteractor> channelsInteractorProvider2, Provider<EpgContract.EpgRepository> epgRepositoryProvider2, Provider<SchedulerProvider> schedulerProvider2, Provider<ResourceProvider> resourceProvider2, Provider<CatchUpManager> catchUpManagerProvider2, Provider<PlaybackNavigatorContract> playbackNavigatorProvider2, Provider<AppAnalytics> appAnalyticsProvider2, Provider<MediatekaContract.ProgramsRepository> programsLoaderProvider2, Provider<MediatekaContract.WatchedMeRepository> watchedMeRepositoryProvider2, Provider<MediatekaContract.MediatekaInteractor> interactorMediatekaProvider2, Provider<SeasonsSeriesHolder> seriesHolderProvider2, Provider<FilmOnTvController> filmOnTvControllerProvider2, Provider<PlaybackController> playbackPlayerParametersProvider2) {
        return new MediatekaModule_ProvideInfoTelecastMediatekaPresenter$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(module2, channelsInteractorProvider2, epgRepositoryProvider2, schedulerProvider2, resourceProvider2, catchUpManagerProvider2, playbackNavigatorProvider2, appAnalyticsProvider2, programsLoaderProvider2, watchedMeRepositoryProvider2, interactorMediatekaProvider2, seriesHolderProvider2, filmOnTvControllerProvider2, playbackPlayerParametersProvider2);
    }

    @Override
    public ProgramDetailContract.Presenter get() {
        return Preconditions.checkNotNull(this.module.provideInfoTelecastMediatekaPresenter(this.channelsInteractorProvider.get(), this.epgRepositoryProvider.get(), this.schedulerProvider.get(), this.resourceProvider.get(), this.catchUpManagerProvider.get(), this.playbackNavigatorProvider.get(), this.appAnalyticsProvider.get(), this.programsLoaderProvider.get(), this.watchedMeRepositoryProvider.get(), this.interactorMediatekaProvider.get(), this.seriesHolderProvider.get(), this.filmOnTvControllerProvider.get(), this.playbackPlayerParametersProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}

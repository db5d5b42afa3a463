/*
 * Wires the mediateka feature into Dagger: a header-adding OkHttp client feeds MediatekaClient,
 * which feeds the programs loader, then the programs repository, the genre items holder and
 * finally the interactor that the presenters and FilmOnTvController consume. WatchedMeRepository
 * is built on AppDatabase and AllFiltersMediateka on AppStorage, and each is handed to several
 * consumers. No provider carries a scope, so Dagger builds a new object for every injection point.
 * Several bindings map a MediatekaContract interface to its implementation, so consumers depend on
 * the interfaces rather than the classes.
 */
package com.lorranix.ngtv.mediateka.di

import android.content.Context

import com.lorranix.common.SchedulerProvider
import com.lorranix.common.android.ResourceProvider
import com.lorranix.common.ui.AppStorage
import com.lorranix.core.AuthConfig
import com.lorranix.core.SessionManager
import com.lorranix.ngtv.contracts.ChannelsContract
import com.lorranix.ngtv.contracts.DialogsContract
import com.lorranix.ngtv.contracts.EpgContract
import com.lorranix.ngtv.contracts.PlaybackNavigatorContract
import com.lorranix.ngtv.data.database.db.AppDatabase
import com.lorranix.ngtv.domain.analytics.AppAnalytics
import com.lorranix.ngtv.domain.catchup.CatchUpManager
import com.lorranix.ngtv.mediateka.FilmOnTvController
import com.lorranix.ngtv.mediateka.MediatekaContract
import com.lorranix.ngtv.mediateka.SeasonsSeriesHolder
import com.lorranix.ngtv.mediateka.data.AllFiltersMediateka
import com.lorranix.ngtv.mediateka.data.repository.MediatekaInteractor
import com.lorranix.ngtv.mediateka.data.repository.ProgramsGenreItemsHolder
import com.lorranix.ngtv.mediateka.data.repository.ProgramsRepository
import com.lorranix.ngtv.mediateka.data.repository.WatchedMeRepository
import com.lorranix.ngtv.mediateka.data.service.MediatekaClient
import com.lorranix.ngtv.mediateka.data.service.MediatekaProgramsLoader
import com.lorranix.ngtv.mediateka.ui.MediatekaPresenter
import com.lorranix.ngtv.mediateka.ui.port.MediatekaPresenterPort
import com.lorranix.ngtv.mediateka.ui.program_detail.ProgramDetailContract
import com.lorranix.ngtv.mediateka.ui.program_detail.ProgramDetailPresenter
import com.lorranix.ngtv.mediateka.ui.views.dialogs.MediatekaDialogManager
import com.lorranix.ngtv.misc.features.FeaturesManager
import com.lorranix.ngtv.ui.channelmenu.ChannelMenuInteractor
import com.lorranix.ngtv.ui.screen.playback.PlaybackController
import com.lorranix.omegatvb2c.domain.session.HeadersRequestInterceptor

import dagger.Module
import dagger.Provides
import javax.inject.Named

import okhttp3.OkHttpClient

@Module
class MediatekaModule {

    @Named("mediateka")
    @Provides
    fun provideOkHttpClient(headersRequestInterceptor: HeadersRequestInterceptor): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(headersRequestInterceptor)
            .build()
    }

    /**
     * Takes the qualified client, so requests sent through MediatekaClient pass through
     * HeadersRequestInterceptor.
     */
    @Provides
    fun provideMediatekaClient(
        @Named("mediateka") client: OkHttpClient,
        sessionManager: SessionManager,
        appStorage: AppStorage
    ): MediatekaClient {
        return MediatekaClient(client, sessionManager, appStorage)
    }

    /**
     * The return type is inferred from the constructor call, so the binding key is
     * MediatekaPresenter itself; changing the expression's type changes the key that injection
     * sites must request.
     */
    @Provides
    fun provideMediatekaPresenter(
        channelMenuInteractor: ChannelMenuInteractor,
        schedulerProvider: SchedulerProvider,
        interactorMediateka: MediatekaContract.MediatekaInteractor,
        featuresManager: FeaturesManager,
        dialogManager: MediatekaContract.DialogManager,
        resourceProvider: ResourceProvider,
        appStorage: AppStorage,
        context: Context
    ) =
        MediatekaPresenter(
            channelMenuInteractor,
            schedulerProvider,
            interactorMediateka,
            featuresManager,
            dialogManager,
            resourceProvider,
            appStorage,
            context
        )


    /**
     * Arguments are positional: resourceProvider is passed before dialogManager here, unlike this
     * method's parameter order, so any reordering must follow the MediatekaPresenterPort
     * constructor.
     */
    @Provides
    fun provideMediatekaPresenterPort(
        interactorMediateka: MediatekaContract.MediatekaInteractor,
        channelMenuInteractor: ChannelMenuInteractor,
        schedulerProvider: SchedulerProvider,
        dialogManager: MediatekaContract.DialogManager,
        resourceProvider: ResourceProvider,
        appStorage: AppStorage
    ): MediatekaPresenterPort =
        MediatekaPresenterPort(
            interactorMediateka,
            channelMenuInteractor,
            schedulerProvider,
            resourceProvider,
            dialogManager,
            appStorage
        )

    /**
     * Builds the feature-level MediatekaContract.DialogManager from the app-wide
     * DialogsContract.DialogManager, AuthConfig and context; both presenters, FilmOnTvController
     * and SeasonsSeriesHolder receive it.
     */
    @Provides
    fun provideMediatekaDialogManager(
        context: Context,
        dialogManager: DialogsContract.DialogManager,
        authConfig: AuthConfig
    ): MediatekaContract.DialogManager =
        MediatekaDialogManager(context, dialogManager, authConfig)


    /**
     * Binds ProgramDetailContract.Presenter to ProgramDetailPresenter; programsLoader here is the
     * ProgramsRepository binding, and watchedMeRepository is passed after seriesHolder rather than
     * in parameter order.
     */
    @Provides
    fun provideInfoTelecastMediatekaPresenter(
        channelsInteractor: ChannelMenuInteractor,
        epgRepository: EpgContract.EpgRepository,
        schedulerProvider: SchedulerProvider,
        resourceProvider: ResourceProvider,
        catchUpManager: CatchUpManager,
        playbackNavigator: PlaybackNavigatorContract,
        appAnalytics: AppAnalytics,
        programsLoader: MediatekaContract.ProgramsRepository,
        watchedMeRepository: MediatekaContract.WatchedMeRepository,
        interactorMediateka: MediatekaContract.MediatekaInteractor,
        seriesHolder: SeasonsSeriesHolder,
        filmOnTvController: FilmOnTvController,
        playbackPlayerParameters: PlaybackController
    ): ProgramDetailContract.Presenter =
        ProgramDetailPresenter(
            channelsInteractor,
            epgRepository,
            schedulerProvider,
            resourceProvider,
            catchUpManager,
            playbackNavigator,
            appAnalytics,
            programsLoader,
            interactorMediateka,
            seriesHolder,
            watchedMeRepository,
            playbackPlayerParameters
        )

    /**
     * FilmOnTvController takes the MediatekaProgramsLoader binding directly rather than the
     * repository, and receives schedulerProvider fifth, after watchedMeRepository.
     */
    @Provides
    fun provideFilmOnTvController(
        interactorMediateka: MediatekaContract.MediatekaInteractor,
        loader: MediatekaContract.MediatekaProgramsLoader,
        schedulerProvider: SchedulerProvider,
        catchUpManager: CatchUpManager,
        watchedMeRepository: MediatekaContract.WatchedMeRepository,
        seasonsSeriesHolder: SeasonsSeriesHolder,
        dialogManager: MediatekaContract.DialogManager
    ) = FilmOnTvController(
        interactorMediateka,
        loader,
        catchUpManager,
        watchedMeRepository,
        schedulerProvider,
        seasonsSeriesHolder,
        dialogManager
    )

    /**
     * MediatekaClient is consumed only here in this module; the interactor, programs repository
     * and FilmOnTvController each receive their own loader instance.
     */
    @Provides
    fun provideMediatekaProgramsLoader(
        client: MediatekaClient,
        context: Context,
        schedulerProvider: SchedulerProvider
    ): MediatekaContract.MediatekaProgramsLoader =
        MediatekaProgramsLoader(client, context, schedulerProvider)

    /**
     * Combines the genre items holder, loader, watched history, channels interactor, series holder
     * and filters; loader is passed second, ahead of watchedMeRepository, so the call follows the
     * constructor rather than this parameter list.
     */
    @Provides
    fun provideMediatekaInteractor(
        holder: MediatekaContract.ProgramsItemsHolder,
        watchedMeRepository: MediatekaContract.WatchedMeRepository,
        schedulerProvider: SchedulerProvider,
        loader: MediatekaContract.MediatekaProgramsLoader,
        channelsInteractor: ChannelsContract.Interactor,
        seriesHolder: SeasonsSeriesHolder,
        allFiltersMediateka: AllFiltersMediateka
    ): MediatekaContract.MediatekaInteractor =
        MediatekaInteractor(
            holder,
            loader,
            watchedMeRepository,
            schedulerProvider,
            channelsInteractor,
            seriesHolder,
            allFiltersMediateka
        )

    /**
     * The parameter named channelsInteractor is a ChannelsContract.PlaylistRepository; context
     * goes first in the constructor call, and only recommendChannelDao is taken from AppDatabase.
     */
    @Provides
    fun provideProgramsRepository(
        loader: MediatekaContract.MediatekaProgramsLoader,
        channelsInteractor: ChannelsContract.PlaylistRepository,
        context: Context,
        appStorage: AppStorage,
        allFiltersMediateka: AllFiltersMediateka,
        appDatabase: AppDatabase
    ): MediatekaContract.ProgramsRepository =
        ProgramsRepository(
            context,
            loader,
            channelsInteractor,
            appStorage,
            allFiltersMediateka,
            appDatabase.recommendChannelDao
        )

    /**
     * ProgramsGenreItemsHolder implements ProgramsItemsHolder on top of the repository and watched
     * history; in this module, the interactor is its consumer.
     */
    @Provides
    fun provideProgramsItemsHolder(
        repositiory: MediatekaContract.ProgramsRepository,
        watchedMeRepository: MediatekaContract.WatchedMeRepository
    ): MediatekaContract.ProgramsItemsHolder =
        ProgramsGenreItemsHolder(repositiory, watchedMeRepository)

    /**
     * Unscoped, so each consumer gets a separate WatchedMeRepository, each built over the injected
     * AppDatabase.
     */
    @Provides
    fun provideWatchedMeRepository(db: AppDatabase): MediatekaContract.WatchedMeRepository =
        WatchedMeRepository(db)

    /**
     * Depends on the ProgramsRepository binding, although the parameter is named loader, plus the
     * feature dialog manager and resource provider.
     */
    @Provides
    fun provideSeasonsSeriesHolder(
        loader: MediatekaContract.ProgramsRepository,
        dialogManager: MediatekaContract.DialogManager,
        resourceProvider: ResourceProvider
    ): SeasonsSeriesHolder =
        SeasonsSeriesHolder(loader, dialogManager, resourceProvider)

    /**
     * Unscoped: the interactor and the programs repository each get their own AllFiltersMediateka
     * built on AppStorage, so the two never receive the same object unless a scope is added.
     */
    @Provides
    fun provideAllFiltersMediateka(appStorage: AppStorage) = AllFiltersMediateka(appStorage)
}

/*
 * Builds the Kinozal feature's object graph for Dagger. Requests pass through a chain of objects:
 * an OkHttp client with a header interceptor, the API made by KinozalClient, KinozalLoaderImpl,
 * KinozalRepository, KinozalInteractor, and finally the presenters. The sub-presenters are also
 * injected into KinozalPresenter. No provider has a scope annotation, so Dagger calls each method
 * again for every place that needs the value. Two settings come from Android resources: an integer
 * for the interactor and a string array of language codes for the repository.
 */
package com.lorranix.ngtv.kinozal.di

import android.content.Context

import com.lorranix.common.SchedulerProvider
import com.lorranix.common.android.ResourceProvider
import com.lorranix.common.ui.AppStorage
import com.lorranix.core.AuthConfig
import com.lorranix.core.EndpointConfig
import com.lorranix.core.SessionManager
import com.lorranix.ngtv.R
import com.lorranix.ngtv.contracts.ChannelsContract
import com.lorranix.ngtv.contracts.DialogsContract
import com.lorranix.ngtv.exoplayer.R as ExoR
import com.lorranix.ngtv.kinozal.analytics.UtilAnalytics
import com.lorranix.ngtv.kinozal.data.service.KinozalClient
import com.lorranix.ngtv.kinozal.data.service.KinozalInteractor
import com.lorranix.ngtv.kinozal.data.service.KinozalLoader
import com.lorranix.ngtv.kinozal.data.service.KinozalLoaderImpl
import com.lorranix.ngtv.kinozal.data.service.KinozalRepository
import com.lorranix.ngtv.kinozal.player.KinozalSerialController
import com.lorranix.ngtv.kinozal.repository.KinozalDb
import com.lorranix.ngtv.kinozal.ui.presenters.KinozalDetailProgramPresenter
import com.lorranix.ngtv.kinozal.ui.presenters.KinozalFilmographyPresenter
import com.lorranix.ngtv.kinozal.ui.presenters.KinozalLeftMenuPresenter
import com.lorranix.ngtv.kinozal.ui.presenters.KinozalPresenter
import com.lorranix.ngtv.kinozal.ui.presenters.KinozalProgramsPresenter
import com.lorranix.ngtv.kinozal.ui.presenters.KinozalSearchPresenter
import com.lorranix.ngtv.mediateka.MediatekaContract
import com.lorranix.ngtv.ui.channelmenu.ChannelMenuInteractor
import com.lorranix.omegatv.auth.ui.analytics.EventTracker
import com.lorranix.omegatvb2c.domain.session.HeadersRequestInterceptor

import dagger.Module
import dagger.Provides

import okhttp3.OkHttpClient

/**
 * Holds no state. Every binding is built only from parameters that Dagger resolves from this
 * module or from other modules in the component.
 */
@Module
class KinozalModule {

    /**
     * Dagger resolves the five sub-presenters through the matching provide methods below. Because
     * nothing is scoped, the interactor given here is a separate instance from the one each
     * sub-presenter gets.
     */
    @Provides
    fun provideKinozalPresenter(
        interactor: KinozalInteractor,
        leftMenuPresenter: KinozalLeftMenuPresenter,
        programsPresenter: KinozalProgramsPresenter,
        detailProgramPresenter: KinozalDetailProgramPresenter,
        filmographyPresenter: KinozalFilmographyPresenter,
        searchPresenter: KinozalSearchPresenter,
        schedulerProvider: SchedulerProvider,
        appStorage: AppStorage,
        eventTracker: EventTracker,
        utilAnalytics: UtilAnalytics,
        errorDialogManager: MediatekaContract.DialogManager,
        resourceProvider: ResourceProvider,
        dialogManager: DialogsContract.DialogManager
    ): KinozalPresenter {
        // Arguments are passed by position, so their order must follow KinozalPresenter's
        // constructor, including the MediatekaContract error dialog manager and resourceProvider
        // at the end.
        return KinozalPresenter(
                interactor,
                leftMenuPresenter,
                programsPresenter,
                detailProgramPresenter,
                filmographyPresenter,
                searchPresenter,
                schedulerProvider,
                appStorage,
                eventTracker,
                utilAnalytics,
                errorDialogManager,
                resourceProvider
        )
    }

    /**
     * Needs Context only to read one resource value. Android resolves it through the current
     * configuration, so resource qualifiers can give different values.
     */
    @Provides
    fun provideKinozalInteractor(
        repository: KinozalRepository,
        schedulerProvider: SchedulerProvider,
        context: Context
    ): KinozalInteractor {
        // The integer comes from the app module's R, not from the ExoPlayer R imported as ExoR.
        return KinozalInteractor(
                repository,
                schedulerProvider,
                context.resources.getInteger(R.integer.kinozalInteractorValue)
        )
    }

    /**
     * The loader and the repository both receive KinozalDb. This module does not create KinozalDb,
     * so its lifetime depends on where it is bound.
     */
    @Provides
    fun provideKinozalRepository(
        loader: KinozalLoader,
        kinozalDb: KinozalDb,
        context: Context,
        resourceProvider: ResourceProvider,
        appStorage: AppStorage,
        authConfig: AuthConfig
    ): KinozalRepository {
        // Read through the ExoR alias, because both R classes are imported and their names would
        // clash. The array comes back as Array<String>, in resource order.
        val preferredLanguageCodes = context.resources.getStringArray(ExoR.array.preferredLanguageCodes)
        return KinozalRepository(
                loader,
                kinozalDb,
                preferredLanguageCodes,
                resourceProvider,
                appStorage,
                authConfig
        )
    }

    /**
     * Binds the KinozalLoader interface to KinozalLoaderImpl. Callers depend only on the
     * interface, so the implementation can be swapped in this one place.
     */
    @Provides
    fun provideKinozalLoader(
        kinozalApi: KinozalClient.KinozalApi,
        sessionManager: SessionManager,
        db: KinozalDb,
        endpointConfig: EndpointConfig
    ): KinozalLoader {
        return KinozalLoaderImpl(
                kinozalApi,
                sessionManager,
                db,
                endpointConfig
        )
    }

    @Provides
    fun provideKinozalApi(
            client: OkHttpClient,
            sessionManager: SessionManager
    ): KinozalClient.KinozalApi {
        // The KinozalClient wrapper is created only to produce the API through createApi(). The
        // wrapper itself is not kept.
        return KinozalClient(client, sessionManager).createApi()
    }

    /**
     * Every call made by this client first passes through headersRequestInterceptor.
     */
    @Provides
    fun provideOkHttpClient(headersRequestInterceptor: HeadersRequestInterceptor): OkHttpClient {

        val builder = OkHttpClient.Builder()
        // Added as an application interceptor, so OkHttp runs it once per call, even when
        // redirects or retries happen underneath.
        builder.addInterceptor(headersRequestInterceptor)

        // Each call builds a separate client, with its own connection pool and dispatcher.
        return builder.build()
    }

    /**
     * Takes ChannelMenuInteractor. This is a different type from the ChannelsContract.Interactor
     * used by the detail presenter and the serial controller.
     */
    @Provides
    fun provideLeftMenuPresenter(
        interactor: KinozalInteractor,
        schedulerProvider: SchedulerProvider,
        errorDialogManager: MediatekaContract.DialogManager,
        resourceProvider: ResourceProvider,
        channelsInteractor: ChannelMenuInteractor
    ): KinozalLeftMenuPresenter {
        return KinozalLeftMenuPresenter(
                interactor,
                schedulerProvider,
                errorDialogManager,
                resourceProvider,
                channelsInteractor
        )
    }

    /**
     * kinozalSerialController is supplied by provideSerialController further down, which builds it
     * from a new interactor.
     */
    @Provides
    fun provideDetailProgramPresenter(
        interactor: KinozalInteractor,
        schedulerProvider: SchedulerProvider,
        channelsInteractor: ChannelsContract.Interactor,
        dialogManager: DialogsContract.DialogManager,
        eventTracker: EventTracker,
        utilAnalytics: UtilAnalytics,
        errorDialogManager: MediatekaContract.DialogManager,
        resourceProvider: ResourceProvider,
        kinozalSerialController: KinozalSerialController
    ): KinozalDetailProgramPresenter {
        return KinozalDetailProgramPresenter(
                interactor,
                schedulerProvider,
                channelsInteractor,
                dialogManager,
                eventTracker,
                utilAnalytics,
                errorDialogManager,
                resourceProvider,
                kinozalSerialController
        )
    }

    /**
     * UtilAnalytics has a no-argument constructor here. A new object is returned for each
     * injection.
     */
    @Provides
    fun provideUtilAnalytics(): UtilAnalytics {
        return UtilAnalytics()
    }

    /**
     * The trailing comma after resourceProvider is valid Kotlin syntax and changes nothing.
     */
    @Provides
    fun provideFilmographyPresenter(
        interactor: KinozalInteractor,
        schedulerProvider: SchedulerProvider,
        errorDialogManager: MediatekaContract.DialogManager,
        resourceProvider: ResourceProvider,
    ): KinozalFilmographyPresenter {
        return KinozalFilmographyPresenter(
                interactor,
                schedulerProvider,
                errorDialogManager,
                resourceProvider
        )
    }

    @Provides
    fun provideSerialController(
        interactor: KinozalInteractor,
        channelsInteractor: ChannelsContract.Interactor,
        schedulerProvider: SchedulerProvider
    ): KinozalSerialController {
        // Gets the same dependency types as the detail presenter's interactor and channels
        // arguments, but as separate instances.
        return KinozalSerialController(
                interactor,
                channelsInteractor,
                schedulerProvider
        )
    }

    /**
     * Needs only the interactor and schedulers. It gets no error dialog manager or resource
     * provider.
     */
    @Provides
    fun provideSearchPresenter(
        interactor: KinozalInteractor,
        schedulerProvider: SchedulerProvider
    ): KinozalSearchPresenter {
        return KinozalSearchPresenter(
                interactor,
                schedulerProvider
        )
    }

    @Provides
    fun provideProgramsPresenter(
        interactor: KinozalInteractor,
        kinozalSearchPresenter: KinozalSearchPresenter,
        schedulerProvider: SchedulerProvider,
        errorDialogManager: MediatekaContract.DialogManager,
        resourceProvider: ResourceProvider
    ): KinozalProgramsPresenter {
        // Builds the programs presenter from four arguments, in the order its constructor declares
        // them.
        return KinozalProgramsPresenter(
                interactor,
                schedulerProvider,
                errorDialogManager,
                resourceProvider
        )
    }
}

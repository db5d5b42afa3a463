/*
 * Dagger module that builds the app-wide object graph: the application Context, one
 * SharedPrefManager exposed under several preference interfaces, the Room database, presenters,
 * managers and navigation. Most bindings are @Singleton, so one instance lives as long as the
 * component. The unscoped bindings are ActivityRouter, the preference interfaces,
 * ActivityLifecycleMonitor and the LoggerHelper lambda, and they are resolved again on each
 * injection. Startup work is not run here. It is returned as () -> Unit lambdas, some tagged with
 * the Initializers or AsyncInitializers qualifiers, and the side that injects them decides when to
 * invoke them. Presenters flow into PlaybackNavigator, which then feeds KeyEventManager,
 * InfoTelecastPresenter and InfoPaidContentPresenter, so Dagger builds those presenters before any
 * of these consumers.
 */
package com.lorranix.ngtv.di.application

import android.app.Application
import android.content.Context
import androidx.room.Room
import com.google.firebase.FirebaseApp
import com.lorranix.common.SchedulerProvider
import com.lorranix.common.android.ConnectionChecker
import com.lorranix.common.android.ResourceProvider
import com.lorranix.common.device.DeviceConfigHolder
import com.lorranix.common.ui.AppStorage
import com.lorranix.core.AuthConfig
import com.lorranix.ngtv.AppConfig
import com.lorranix.ngtv.contracts.ChannelsContract
import com.lorranix.ngtv.contracts.DialogsContract
import com.lorranix.ngtv.contracts.EpgContract
import com.lorranix.ngtv.contracts.PermissionContract
import com.lorranix.ngtv.contracts.PlaybackNavigatorContract
import com.lorranix.ngtv.contracts.PreferencesContract
import com.lorranix.ngtv.data.database.db.AppDatabase
import com.lorranix.ngtv.data.preference.SharedPrefManager
import com.lorranix.ngtv.deeplink.ReferrerLinkProvider
import com.lorranix.ngtv.domain.analytics.AppAnalytics
import com.lorranix.ngtv.domain.catchup.CatchUpManager
import com.lorranix.ngtv.domain.helpers.DialogManager
import com.lorranix.ngtv.domain.helpers.EventHelper
import com.lorranix.ngtv.domain.helpers.KeyEventManager
import com.lorranix.ngtv.domain.helpers.PermissionManager
import com.lorranix.ngtv.domain.helpers.ScreenHelper
import com.lorranix.ngtv.domain.helpers.logger.LifecycleActivityLogger
import com.lorranix.ngtv.domain.helpers.logger.LoggerHelper
import com.lorranix.ngtv.domain.interactors.SettingsInteractor
import com.lorranix.ngtv.kinozal.ui.presenters.KinozalPresenter
import com.lorranix.ngtv.mediateka.FilmOnTvController
import com.lorranix.ngtv.mediateka.MediatekaContract
import com.lorranix.ngtv.mediateka.ui.MediatekaPresenter
import com.lorranix.ngtv.misc.ActivityLifecycleMonitor
import com.lorranix.ngtv.misc.config.DefaultConfigManager
import com.lorranix.ngtv.misc.config.RemoteConfig
import com.lorranix.ngtv.misc.features.FeaturesManager
import com.lorranix.ngtv.misc.internalupdate.MainApkUpdater
import com.lorranix.ngtv.misc.monitoring.MonitoringManager
import com.lorranix.ngtv.mvp.navigation.ActivityRouter
import com.lorranix.ngtv.mvp.navigation.PlaybackNavigator
import com.lorranix.ngtv.ui.channelmenu.infotelecast.InfoTelecastContract
import com.lorranix.ngtv.ui.channelmenu.infotelecast.InfoTelecastPresenter
import com.lorranix.ngtv.ui.channelmenu.paidcontent.InfoPaidContentPresenter
import com.lorranix.ngtv.ui.clock.ClockContract
import com.lorranix.ngtv.ui.clock.ClockPresenter
import com.lorranix.ngtv.ui.homemenu.HomeMenuContract
import com.lorranix.ngtv.ui.homemenu.settings.IpUtil
import com.lorranix.ngtv.ui.main.PlaybackContract
import com.lorranix.ngtv.ui.screen.ScreenContract
import com.lorranix.ngtv.ui.selector.SelectorOfChannelContract
import com.lorranix.ngtv.utils.UserAgentProvider
import com.lorranix.omegatv.auth.ui.analytics.EventTracker
import com.lorranix.omegatv.auth.ui.data.PreferencesHelper
import com.lorranix.omegatv.auth.ui.data.PreferencesHelperImpl
import com.lorranix.omegatv.auth.ui.utils.GsonUtils
import com.lorranix.omegatvb2c.domain.usecases.ChangeTariffUseCase
import com.lorranix.omegatvb2c.domain.usecases.GetAvailableTariffsUseCase
import com.lorranix.omegatvb2c.domain.usecases.GetUserInfoUseCase
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Qualifier
import javax.inject.Singleton
import timber.log.Timber

/**
 * Declared open, together with the open connection-checker provider, so a subclass module can
 * override that binding.
 */
@Module
open class AppModule {

    /**
     * Hands out the application context rather than an Activity, so the singletons that keep this
     * Context do not hold on to a screen.
     */
    @Provides
    @Singleton
    fun provideApplicationContext(application: Application): Context {
        return application.applicationContext
    }

    @Provides
    @Singleton
    fun provideScreenHelper(context: Context): ScreenHelper {
        return ScreenHelper(context)
    }

    @Provides
    @Singleton
    fun provideUserAgentProvider(context: Context): UserAgentProvider {
        return UserAgentProvider(context)
    }

    @Provides
    fun provideApplicationPreferences(sharedPrefManager: SharedPrefManager): PreferencesContract.ApplicationPreferences {
        return sharedPrefManager
    }

    @Provides
    fun provideSettingsPreferences(sharedPrefManager: SharedPrefManager): PreferencesContract.SettingsPreferences {
        return sharedPrefManager
    }

    /**
     * Singleton, so every preference interface in this module shares this one instance built from
     * the app Context.
     */
    @Provides
    @Singleton
    fun provideSharedPrefManager(context: Context): SharedPrefManager {
        return SharedPrefManager(context)
    }

    /**
     * Qualifier that keeps startup lambdas apart from other () -> Unit bindings; BINARY retention
     * keeps it in class files for annotation processing without making it visible to runtime
     * reflection.
     */
    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class Initializers

    /**
     * Qualifier of the same kind as Initializers, marking a separate group of startup lambdas;
     * nothing in this module decides which thread runs them.
     */
    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class AsyncInitializers

    @Provides
    fun provideGuidePreferences(sharedPrefManager: SharedPrefManager): PreferencesContract.GuidePreferences {
        return sharedPrefManager
    }

    @Provides
    fun providePlaybackPreferences(sharedPrefManager: SharedPrefManager): PreferencesContract.PlaybackPreferences {
        return sharedPrefManager
    }

    @Provides
    fun providePasswordPreferences(sharedPrefManager: SharedPrefManager): PreferencesContract.PasswordPreferences {
        return sharedPrefManager
    }

    @Provides
    fun providePermissionPreferences(sharedPrefManager: SharedPrefManager): PreferencesContract.PermissionPreferences {
        return sharedPrefManager
    }

    /**
     * Unscoped, so each injection site gets its own ActivityRouter built from shared singletons
     * such as DeviceConfigHolder and AppStorage.
     */
    @Provides
    fun provideActivityRouter(
        context: Context, guidePreferences: PreferencesContract.GuidePreferences,
        deviceConfigHolder: DeviceConfigHolder,
        authConfig: AuthConfig,
        appStorage: AppStorage,
        gsonUtils: GsonUtils
    ): ActivityRouter {
        return ActivityRouter(
            context,
            guidePreferences,
            deviceConfigHolder,
            authConfig,
            appStorage,
            gsonUtils
        )
    }

    @Provides
    @Singleton
    fun provideAppDatabase(context: Context): AppDatabase {
        // The file name "app_db" locates existing user data, so renaming it starts an empty
        // database. The migrations step one version at a time from 2 to 14. There is no
        // destructive fallback, so Room throws on open when no path reaches the current version,
        // for example from version 1. A new schema version needs a matching migration added here.
        return Room.databaseBuilder(context, AppDatabase::class.java, "app_db")
            .addMigrations(AppDatabase.migration2To3)
            .addMigrations(AppDatabase.migration3To4)
            .addMigrations(AppDatabase.migration4To5)
            .addMigrations(AppDatabase.migration5To6)
            .addMigrations(AppDatabase.migration6To7)
            .addMigrations(AppDatabase.migration7To8)
            .addMigrations(AppDatabase.migration8To9)
            .addMigrations(AppDatabase.migration9To10)
            .addMigrations(AppDatabase.migration10To11)
            .addMigrations(AppDatabase.migration11To12)
            .addMigrations(AppDatabase.migration12To13)
            .addMigrations(AppDatabase.migration13To14)
            .build()
    }

    @Provides
    @Singleton
    fun provideRemoteConfig(): RemoteConfig {
        return DefaultConfigManager().remoteConfig
    }

    /**
     * Returns the EventHelper setup as a lambda. Nothing runs until the caller invokes it, and the
     * log line records which thread that turns out to be.
     */
    @Provides
    @Singleton
    fun toastHelper(appContext: Context): () -> Unit {
        return {
            Timber.d("init EventHelper thread = ${Thread.currentThread()}")
            EventHelper.init(appContext)
        }
    }

    /**
     * Each invocation registers one more LifecycleActivityLogger, so invoking this lambda twice
     * would log every activity event twice.
     */
    @Provides
    @Singleton
    @Initializers
    fun provideLifecycleLogger(application: Application): () -> Unit {
        return {
            Timber.d("init LifecycleLogger thread = ${Thread.currentThread()}")
            application.registerActivityLifecycleCallbacks(LifecycleActivityLogger())
        }
    }

    /**
     * Inside the lambda, the FirebaseApp step comes before DefaultConfigManager.getInstance(), so
     * a default Firebase app is in place by the time the config manager is reached.
     */
    @Provides
    @Singleton
    @AsyncInitializers
    fun provideInitializerRemoteConfig(application: Application): () -> Unit {
        return {
            // Initializes Firebase only if no default instance exists yet
            try {
                // The returned app is discarded. The call works only as a probe: the
                // IllegalStateException it throws when no default app exists is what selects the
                // initialization branch.
                FirebaseApp.getInstance()
            } catch (ex: IllegalStateException) {
                FirebaseApp.initializeApp(application)
            }

            DefaultConfigManager.getInstance()
        }
    }

    @Provides
    @Singleton
    @AsyncInitializers
    fun provideReferrerLinkProvider(referrerLinkProvider: ReferrerLinkProvider): () -> Unit =
        {
        }

    /**
     * Unscoped: each injection gets a fresh lambda, which calls LoggerHelper.init with the
     * Application and AppConfig only when invoked.
     */
    @Provides
    fun provideLoggerHelper(application: Application, appConfig: AppConfig) =
        {
            LoggerHelper.init(application, appConfig)
        }

    @Provides
    @Singleton
    fun provideMonitoringManager(context: Context): MonitoringManager {
        return MonitoringManager(context)
    }

    @Provides
    @Singleton
    fun provideFeaturesManager(context: Context): FeaturesManager {
        return FeaturesManager(context)
    }

    /**
     * Singleton that needs PlaybackNavigator, so the whole presenter set behind the navigator is
     * built before the first KeyEventManager.
     */
    @Provides
    @Singleton
    fun provideKeyEventManager(
        playbackNavigator: PlaybackNavigatorContract,
        deviceConfigHolder: DeviceConfigHolder,
        monitoringManage: MonitoringManager,
        featuresManager: FeaturesManager
    ): KeyEventManager {
        // Arguments go in a different order from the parameters, with the monitoring and features
        // managers before deviceConfigHolder, so an edit must follow the constructor's positions
        // and not this parameter list.
        return KeyEventManager(playbackNavigator, monitoringManage, featuresManager, deviceConfigHolder)
    }

    /**
     * Both dependencies are singletons, so this manager shares the app-wide dialog manager and the
     * SharedPrefManager that sits behind PermissionPreferences.
     */
    @Provides
    @Singleton
    fun providePermissionManager(
        dialogManager: DialogsContract.DialogManager,
        sharedPrefManager: PreferencesContract.PermissionPreferences): PermissionContract.PermissionManager {
        return PermissionManager(dialogManager, sharedPrefManager)
    }

    @Provides
    @Singleton
    fun providePlaybackNavigator(
        channelsMenuPresenter: ChannelsContract.ChannelMenuPresenter,
            screenPresenter: ScreenContract.Presenter,
            homeMenuPresenter: HomeMenuContract.Presenter,
            selectorOfChannelPresenter: SelectorOfChannelContract.Presenter,
            playbackPresenter: PlaybackContract.Presenter,
            clockPresenter: ClockContract.Presenter,
            kinozalPresenter: KinozalPresenter,
            mediatekaPresenter: MediatekaPresenter,
            filmOnTvController: FilmOnTvController
    ): PlaybackNavigatorContract {
        // mediatekaPresenter is passed ahead of kinozalPresenter, the reverse of the parameter
        // list. These are positional arguments, so keep them matched to the constructor when
        // editing.
        return PlaybackNavigator(
        channelsMenuPresenter,
        screenPresenter,
        homeMenuPresenter,
        selectorOfChannelPresenter,
        playbackPresenter,
        clockPresenter,
                mediatekaPresenter,
                kinozalPresenter,
                filmOnTvController
                )
    }

    /**
     * Reuses the singleton PermissionManager and DialogManager, so the updater works on the same
     * permission and dialog instances as every other consumer.
     */
    @Provides
    @Singleton
    fun provideMainApkUpdater(context: Context,
                                       permissionManager: PermissionContract.PermissionManager,
                                       resourceProvider: ResourceProvider,
                                       settingsInteractor: SettingsInteractor,
                                       dialogManager: DialogsContract.DialogManager): MainApkUpdater {
        return MainApkUpdater(context, permissionManager, resourceProvider, settingsInteractor, dialogManager)
    }


    /**
     * Built with no dependencies; as a singleton, the same instance goes to PlaybackNavigator and
     * to every other injector.
     */
    @Provides
    @Singleton
    fun provideClockPresenter(): ClockContract.Presenter {
        return ClockPresenter()
    }

    @Provides
    @Singleton
    fun provideScheduler(): SchedulerProvider {
        return object : SchedulerProvider {
            override val ioScheduler: Scheduler
                get() = AndroidSchedulers.mainThread()

            override val mainScheduler: Scheduler
                get() = Schedulers.io()
        }
    }

    /**
     * Unscoped, so each injection creates a new monitor from the app Context.
     */
    @Provides
    fun provideActivityLifecycleMonitor(context: Context) : ActivityLifecycleMonitor {
        return ActivityLifecycleMonitor(context)
    }

    @Singleton
    @Provides
    fun provideAppContext(application: Application): Context {
        return application.applicationContext
    }

    @Provides
    @Singleton
    fun provideDeviceConfigHolder(context: Context): DeviceConfigHolder {
        return DeviceConfigHolder(context)
    }

    @Provides
    @Singleton
    fun provideResourceProvider(context: Context): ResourceProvider {
        return ResourceProvider(context)
    }

    /**
     * Depends only on AuthConfig. As a singleton it is the one instance shared by
     * PermissionManager, MainApkUpdater and the other injectors.
     */
    @Provides
    @Singleton
    fun provideDialogManager(authConfig: AuthConfig): DialogsContract.DialogManager {
        return DialogManager(authConfig)
    }

    /**
     * Needs the singleton PlaybackNavigator, so this presenter is created only after every
     * presenter that the navigator needs.
     */
    @Provides
    @Singleton
    fun provideInfoTelecastPresenter(channelsInteractor: ChannelsContract.Interactor,
                                              epgRepository: EpgContract.EpgRepository,
                                              schedulerProvider: SchedulerProvider,
                                              resourceProvider: ResourceProvider,
                                              catchUpManager: CatchUpManager,
                                              playbackNavigator: PlaybackNavigatorContract,
                                              appAnalytics: AppAnalytics
        ): InfoTelecastContract.Presenter {
        return InfoTelecastPresenter(
            channelsInteractor,
            epgRepository,
            schedulerProvider,
            resourceProvider,
            catchUpManager,
            playbackNavigator,
            appAnalytics
        )
    }

    @Provides
    @Singleton
    open fun provideConnectionChecker(context: Context): ConnectionChecker {
        return ConnectionChecker(context)
    }

    /**
     * Binds the PreferencesHelper interface to PreferencesHelperImpl, built from the Application;
     * being a singleton, all injectors share it.
     */
    @Provides
    @Singleton
    fun providePreferencesHelper(application: Application): PreferencesHelper {
        return PreferencesHelperImpl(application)
    }

    @Singleton
    @Provides
    fun provideInfoPaidContentPresenter(
        activityRouter: ActivityRouter,
        channelsInteractor: ChannelsContract.Interactor,
        getAvailableTariffsUseCase: GetAvailableTariffsUseCase,
        getUserInfoUseCase: GetUserInfoUseCase,
        schedulerProvider: SchedulerProvider,
        eventTracker: EventTracker,
        changeTariffUseCase: ChangeTariffUseCase,
        rxSchedulerProvider: SchedulerProvider,
        resourceProvider: ResourceProvider,
        playbackNavigator: PlaybackNavigatorContract,
        appStorage: AppStorage,
        programsRepository: MediatekaContract.MediatekaInteractor,
        authConfig: AuthConfig
    ): InfoPaidContentPresenter {
        return InfoPaidContentPresenter(
            activityRouter,
            channelsInteractor,
            getAvailableTariffsUseCase,
            getUserInfoUseCase,
            schedulerProvider,
            eventTracker,
            changeTariffUseCase,
            rxSchedulerProvider,
            resourceProvider,
            playbackNavigator,
            appStorage,
            programsRepository,
            authConfig
        )
    }

    /**
     * IpUtil is built once from the app Context and shared.
     */
    @Provides
    @Singleton
    fun provideIpUtil(context: Context): IpUtil {
        return IpUtil(context)
    }
}

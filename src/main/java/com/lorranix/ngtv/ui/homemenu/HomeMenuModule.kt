/*
 * Dagger module that wires the home menu's presenters and its menu builder from injected
 * configuration, storage and use-case objects. None of the provider methods carries a scope
 * annotation, so Dagger calls each one again for every injection request and hands out a fresh
 * instance. HomeMenuPresenter and HomeMenuPresenterPort are both built from the same three
 * dependencies. Any constructor change in the presenters or in MenuItemsCreator has to be mirrored
 * in the argument order here.
 */
package com.lorranix.ngtv.ui.homemenu

import com.lorranix.core.SessionManager
import android.content.Context
import com.lorranix.common.android.ResourceProvider
import com.lorranix.common.ui.AppStorage
import com.lorranix.core.AuthConfig
import com.lorranix.debuglogger.LoggerManager
import com.lorranix.ngtv.contracts.ParentalControl
import com.lorranix.ngtv.domain.playlist.SourcesConfig
import com.lorranix.ngtv.misc.features.FeaturesManager
import com.lorranix.ngtv.mvp.navigation.ActivityRouter
import com.lorranix.ngtv.ui.bottommenu.HomeMenuPresenterPort
import com.lorranix.ngtv.ui.homemenu.about.AboutAppContract
import com.lorranix.ngtv.ui.homemenu.about.AboutAppPresenter
import com.lorranix.ngtv.ui.homemenu.parental.SettingParentalControlContract
import com.lorranix.ngtv.ui.homemenu.parental.SettingParentalControlPresenter
import com.lorranix.ngtv.ui.homemenu.settings.SettingsContract
import com.lorranix.omegatv.auth.ui.utils.GsonUtils
import com.lorranix.omegatvb2c.domain.session.B2CSessionManager
import com.lorranix.omegatvb2c.domain.usecases.GetUserInfoUseCase
import dagger.Module
import dagger.Provides

@Module
class HomeMenuModule {

    /**
     * The arguments are forwarded in the exact order of AboutAppPresenter's constructor, and that
     * constructor takes two separate session managers.
     */
    @Provides
    fun provideAboutAppPresenter(
        settingsInteractor: SettingsContract.SettingsInteractor,
        b2CSessionManager: B2CSessionManager,
        activityRouter: ActivityRouter,
        resourceProvider: ResourceProvider,
        authConfig: AuthConfig, gsonUtils: GsonUtils,
        getUserInfoUseCase: GetUserInfoUseCase,
        appStorage: AppStorage,
        sessionManager: SessionManager
    ): AboutAppContract.Presenter =
        AboutAppPresenter(
            settingsInteractor,
            b2CSessionManager,
            activityRouter,
            resourceProvider,
            authConfig,
            gsonUtils,
            getUserInfoUseCase,
            appStorage,
            sessionManager
        )

    /**
     * The return type is inferred, so the binding is the concrete MenuItemsCreator class rather
     * than an interface.
     */
    @Provides
    fun provideMenuItemsCreator(
        authConfig: AuthConfig,
        sourcesConfig: SourcesConfig,
        settingsInteractor: SettingsContract.SettingsInteractor,
        featuresManager: FeaturesManager,
        context: Context
    ) = MenuItemsCreator(authConfig, sourcesConfig, settingsInteractor, featuresManager, context)

    @Provides
    fun provideSettingParentalControlPresenter(
        parentalControlManager: ParentalControl.ParentalControlManager,
        loggerManager: LoggerManager
    ): SettingParentalControlContract.Presenter =
        SettingParentalControlPresenter(parentalControlManager, loggerManager)

    /**
     * This binds the interface type, so consumers inject HomeMenuContract.Presenter, while the
     * port below is bound under its concrete class.
     */
    @Provides
    fun provideHomeMenuPresenter(
        getUserInfoUseCase: GetUserInfoUseCase,
        authConfig: AuthConfig,
        gsonUtils: GsonUtils
    ): HomeMenuContract.Presenter = HomeMenuPresenter(
        getUserInfoUseCase, authConfig, gsonUtils
    )

    /**
     * Takes the same three dependencies as the presenter above but passes them in a different
     * order, gsonUtils before authConfig, which must match HomeMenuPresenterPort's constructor.
     */
    @Provides
    fun provideHomeMenuPresenterPort(
        getUserInfoUseCase: GetUserInfoUseCase,
        gsonUtils: GsonUtils,
        authConfig: AuthConfig
    ) = HomeMenuPresenterPort(getUserInfoUseCase, gsonUtils, authConfig)
}

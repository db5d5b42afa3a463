/*
 * Dagger module that wires the settings screen. The repository is built from the settings
 * preferences, the session manager and app storage. The interactor wraps that repository, and the
 * presenter takes the interactor plus routing, session, logout, unbind, storage and IpUtil
 * helpers. The module also supplies an auth-success listener that writes two storage flags.
 */
package com.lorranix.ngtv.di.settings

import android.content.Context
import com.lorranix.common.SchedulerProvider
import com.lorranix.common.ui.AppStorage
import com.lorranix.core.SessionManager
import com.lorranix.core.SuccessAuthListener
import com.lorranix.ngtv.contracts.PreferencesContract
import com.lorranix.ngtv.data.repository.SettingsRepository
import com.lorranix.ngtv.di.scope.AppContext
import com.lorranix.ngtv.domain.interactors.SettingsInteractor
import com.lorranix.ngtv.misc.features.Features
import com.lorranix.ngtv.mvp.navigation.ActivityRouter
import com.lorranix.ngtv.ui.homemenu.settings.IpUtil
import com.lorranix.ngtv.ui.homemenu.settings.SettingsContract
import com.lorranix.ngtv.ui.homemenu.settings.SettingsPresenter
import com.lorranix.omegatv.auth.ui.data.PreferencesHelper
import com.lorranix.omegatvb2c.domain.usecases.LogOutUseCase
import com.lorranix.omegatvb2c.domain.usecases.UnbindDeviceUseCase
import dagger.Module
import dagger.Provides

@Module
class SettingsModule {

    /**
     * Builds a new listener on each injection, since the method is unscoped. The listener keeps
     * the given storage and Context and reads the feature flag on every onAuthSuccess call, so a
     * flag change takes effect on the next success without rebuilding anything.
     */
    @Provides
    fun provideSuccessAuthListener(appStorage: AppStorage, @AppContext context: Context): SuccessAuthListener {
        return object : SuccessAuthListener {
            override fun onAuthSuccess(kinozal: Boolean) {
                // When the feature is on, firebaseEnabled is written as true and authEnabled as
                // whether the session carries the Kinozal archive.
                if(Features.instance.megogoEnabled.isEnabled(context)) {
                    appStorage.putBoolean(AppStorage.firebaseEnabled, true)
                    appStorage.putBoolean(AppStorage.authEnabled, kinozal)
                } else {
                    // With the feature off, both flags are forced to false whatever kinozal says,
                    // which overwrites an earlier true written by the enabled branch.
                    appStorage.putBoolean(AppStorage.firebaseEnabled, false)
                    appStorage.putBoolean(AppStorage.authEnabled, false)
                }
            }

        }
    }

    /**
     * Binds the interactor contract to SettingsInteractor over whichever repository
     * provideRepository supplies.
     */
    @Provides
    fun provideInteractor(settingsRepository: SettingsContract.SettingsRepository): SettingsContract.SettingsInteractor {
        return SettingsInteractor(settingsRepository)
    }

    /**
     * Arguments are forwarded positionally, so any change to the order of SettingsPresenter's
     * parameters must be mirrored in the call below.
     */
    @Provides
    fun providePresenter(
            settingsInteractor: SettingsContract.SettingsInteractor,
            schedulerProvider: SchedulerProvider,
            activityRouter: ActivityRouter,
            sessionManager: SessionManager,
            preferencesHelper: PreferencesHelper,
            logOutUseCase: LogOutUseCase,
            unbindDeviceUseCase: UnbindDeviceUseCase,
            appStorage: AppStorage,
            ipUtil: IpUtil
    ): SettingsContract.SettingsPresenter {
        return SettingsPresenter(
                settingsInteractor, schedulerProvider, activityRouter,
                sessionManager, preferencesHelper, logOutUseCase, unbindDeviceUseCase, appStorage, ipUtil
        )
    }

    /**
     * The preferences argument is the settings-preferences contract rather than a concrete
     * manager, and the repository also receives the SessionManager and AppStorage types the
     * presenter gets.
     */
    @Provides
    fun provideRepository(sharedPrefManager: PreferencesContract.SettingsPreferences,
                          sessionManager: SessionManager,
                          appStorage: AppStorage): SettingsContract.SettingsRepository {
        return SettingsRepository(sharedPrefManager, sessionManager, appStorage)
    }

}

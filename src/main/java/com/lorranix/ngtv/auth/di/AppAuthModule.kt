/*
 * Dagger module that builds the session layer as singletons. One PreferenceStore, backed by the
 * "SessionStore" name, is shared by both B2CSessionManager (wrapped in a SessionStore) and
 * SessionManager, so both read and write the same stored data. SessionMonitor is built on that
 * same SessionManager. Context, AuthConfig and SchedulerProvider must come from the component that
 * installs this module.
 */
package com.lorranix.ngtv.auth.di

import android.content.Context
import com.lorranix.common.SchedulerProvider
import com.lorranix.common.persistence.PreferenceStore
import com.lorranix.common.persistence.PreferenceStoreImpl
import com.lorranix.core.AuthConfig
import com.lorranix.core.SessionManager
import com.lorranix.core.SessionMonitor
import com.lorranix.omegatvb2c.domain.session.B2CSessionManager
import com.lorranix.omegatvb2c.domain.session.SessionStore
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AppAuthModule {

    @Provides
    @Singleton
    fun providePreferenceStore(context: Context): PreferenceStore {
        // Every consumer of PreferenceStore in this graph gets this one named store.
        return PreferenceStoreImpl(context, "SessionStore")
    }

    @Provides
    @Singleton
    fun provideB2CSessionManager(preferenceStore: PreferenceStore): B2CSessionManager {
        return B2CSessionManager(SessionStore(preferenceStore))
    }

    @Provides
    @Singleton
    fun provideSessionManager(
        authConfig: AuthConfig,
        schedulerProvider: SchedulerProvider,
        preferenceStore: PreferenceStore
    ): SessionManager {
        return SessionManager(authConfig, schedulerProvider, preferenceStore)
    }

    @Provides
    @Singleton
    fun provideSessionMonitor(
        sessionManager: SessionManager,
        schedulerProvider: SchedulerProvider
    ): SessionMonitor {
        // Depends on the singleton SessionManager above, so it monitors the same session instance.
        return SessionMonitor(sessionManager, schedulerProvider)
    }
}

/*
 * Dagger module that binds the source, EPG and playlist contracts to mock implementations, and the
 * source manager to a DefaultSourceManager. None of these providers has a scope annotation, so
 * each injection gets a new instance. Subclasses can override the open providers to supply other
 * implementations.
 */
package com.lorranix.ngtv.di

import android.content.Context
import com.lorranix.core.SessionManager
import com.lorranix.ngtv.contracts.EpgContract
import com.lorranix.ngtv.contracts.PlaylistContract
import com.lorranix.ngtv.contracts.SourceContract
import com.lorranix.ngtv.domain.analytics.AppAnalytics
import com.lorranix.ngtv.feature.DefaultSourceManager
import com.lorranix.ngtv.feature.MockCustomEpgRepository
import com.lorranix.ngtv.feature.MockCustomPlaylistRepository
import com.lorranix.ngtv.feature.MockSourceInteractor
import dagger.Module
import dagger.Provides

@Module
open class CustomSourceModule {
    @Provides
    fun provideSourceInteractor(): SourceContract.Interactor = MockSourceInteractor()

    /**
     * The DefaultSourceManager is constructed from SessionManager alone.
     */
    @Provides
    open fun provideSourceManager(
        context: Context,
        sessionManager: SessionManager,
        appAnalytics: AppAnalytics
    ): SourceContract.SourceManager =
        DefaultSourceManager(sessionManager)

    @Provides
    open fun provideCustomEpgProvider(): EpgContract.CustomEpgProvider = MockCustomEpgRepository()

    @Provides
    open fun provideCustomPlaylistProvider(): PlaylistContract.CustomPlaylistProvider =
        MockCustomPlaylistRepository()
}

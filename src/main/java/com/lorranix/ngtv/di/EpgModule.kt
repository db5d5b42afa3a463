/*
 * Wires the EPG layer. EpgRepository combines the source manager with the default and custom EPG
 * providers. EpgInteractor sits on top of it, together with EpgHolder, the scheduler and the
 * download manager.
 */
package com.lorranix.ngtv.di

import com.lorranix.common.SchedulerProvider
import com.lorranix.ngtv.contracts.EpgContract
import com.lorranix.ngtv.contracts.SourceContract
import com.lorranix.ngtv.data.repository.epg.EpgRepository
import com.lorranix.ngtv.domain.epg.DownloadEpgManager
import com.lorranix.ngtv.domain.epg.EpgHolder
import com.lorranix.ngtv.domain.interactors.EpgInteractor
import dagger.Module
import dagger.Provides

@Module
open class EpgModule {

    /**
     * Unscoped, so each injection point receives its own EpgHolder rather than a shared one.
     */
    @Provides
    fun provideEpgHolder(schedulerProvider: SchedulerProvider): EpgHolder =
        EpgHolder(schedulerProvider)

    /**
     * Open, so a subclass of this module can return a different EpgContract.EpgRepository while
     * the other bindings stay as they are.
     */
    @Provides
    open fun provideEpgRepository(
        sourceManager: SourceContract.SourceManager,
        defaultEpgProvider: EpgContract.DefaultEpgProvider,
        customEpgProvider: EpgContract.CustomEpgProvider
    ): EpgContract.EpgRepository = EpgRepository(
        sourceManager, defaultEpgProvider, customEpgProvider
    )

    @Provides
    fun provideEpgInteractor(
        repository: EpgContract.EpgRepository,
        epgHolder: EpgHolder,
        schedulerProvider: SchedulerProvider,
        downloadEpgManager: DownloadEpgManager
    ): EpgContract.EpgInteractor =
        EpgInteractor(
            repository, epgHolder, schedulerProvider, downloadEpgManager
        )
}

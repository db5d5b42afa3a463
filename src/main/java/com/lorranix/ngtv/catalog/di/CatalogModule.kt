/*
 * Supplies the catalog menu and programs presenters to Dagger, each under both the Kinozal and
 * FilmOnTv qualifiers, so an injection site picks a binding by its qualifier. Both qualified
 * bindings build identical presenters from the same dependencies, which the component has to bind
 * elsewhere. With no scope annotation on any method, every injection gets a fresh presenter.
 */
package com.lorranix.ngtv.catalog.di

import com.lorranix.common.SchedulerProvider
import com.lorranix.common.android.ResourceProvider
import com.lorranix.core.AuthConfig
import com.lorranix.ngtv.catalog.data.CatalogInteractor
import com.lorranix.ngtv.catalog.share.presenters.CatalogMenuPresenter
import com.lorranix.ngtv.catalog.share.presenters.CatalogProgramsPresenter
import com.lorranix.ngtv.mediateka.MediatekaContract
import dagger.Module
import dagger.Provides

@Module
class CatalogModule {
    /**
     * Kinozal menu presenter; the arguments go to the constructor in the order it declares.
     */
    @Provides
    @Kinozal
    fun provideCatalogMenuPresenter(
        catalogInteractor: CatalogInteractor,
        schedulerProvider: SchedulerProvider,
        dialogManager: MediatekaContract.DialogManager,
        resourceProvider: ResourceProvider
    ): CatalogMenuPresenter {
        return CatalogMenuPresenter(
            catalogInteractor, schedulerProvider,
            dialogManager, resourceProvider
        )
    }

    /**
     * FilmOnTv twin of the menu binding, taking the same dependencies but giving a separate
     * instance.
     */
    @Provides
    @FilmOnTv
    fun provideCatalogMenuPresenterAlt(
        catalogInteractor: CatalogInteractor,
        schedulerProvider: SchedulerProvider,
        dialogManager: MediatekaContract.DialogManager,
        resourceProvider: ResourceProvider
    ): CatalogMenuPresenter {
        return CatalogMenuPresenter(
            catalogInteractor, schedulerProvider,
            dialogManager, resourceProvider
        )
    }

    /**
     * The programs presenter also needs AuthConfig, which the menu presenter does not take.
     */
    @Provides
    @Kinozal
    fun provideCatalogProgramsPresenter(
        interactor: CatalogInteractor,
        schedulerProvider: SchedulerProvider,
        errorDialogManager: MediatekaContract.DialogManager,
        resourceProvider: ResourceProvider,
        authConfig: AuthConfig
    ): CatalogProgramsPresenter {
        return CatalogProgramsPresenter(
            interactor,
            schedulerProvider,
            errorDialogManager,
            resourceProvider,
            authConfig
        )
    }

    /**
     * FilmOnTv twin of the programs binding, constructed exactly like the Kinozal one.
     */
    @Provides
    @FilmOnTv
    fun provideCatalogProgramsPresenterAlt(
        interactor: CatalogInteractor,
        schedulerProvider: SchedulerProvider,
        errorDialogManager: MediatekaContract.DialogManager,
        resourceProvider: ResourceProvider,
        authConfig: AuthConfig
    ): CatalogProgramsPresenter {
        return CatalogProgramsPresenter(
            interactor,
            schedulerProvider,
            errorDialogManager,
            resourceProvider,
            authConfig
        )
    }
}

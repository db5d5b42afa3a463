package com.lorranix.ngtv.ui.selector

import com.lorranix.common.SchedulerProvider
import com.lorranix.ngtv.contracts.ChannelsContract
import com.lorranix.ngtv.domain.analytics.AppAnalytics
import dagger.Provides

@dagger.Module
class SelectorOfChannelModule {

    /**
     * Unscoped, so every injection site gets a new presenter wired to the shared interactor.
     */
    @Provides
    fun providePresenter(
            interactor: ChannelsContract.Interactor,
            schedulerProvider: SchedulerProvider,
            analytics: AppAnalytics
    ): SelectorOfChannelContract.Presenter {
        return SelectorOfChannelPresenter(interactor, schedulerProvider, analytics)
    }

}

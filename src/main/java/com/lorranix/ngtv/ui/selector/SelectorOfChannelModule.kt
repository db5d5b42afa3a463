package com.lorranix.ngtv.ui.selector

import com.lorranix.common.SchedulerProvider
import com.lorranix.ngtv.contracts.ChannelsContract
import com.lorranix.ngtv.domain.analytics.AppAnalytics
import com.lorranix.ngtv.utils.AppSchedulerProvider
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
        // The graph's SchedulerProvider (AppModule.provideScheduler) hands io as its main scheduler, and the
        // selector shows its result from the main one: it takes the app's own schedulers.
        return SelectorOfChannelPresenter(interactor, AppSchedulerProvider(), analytics)
    }

}

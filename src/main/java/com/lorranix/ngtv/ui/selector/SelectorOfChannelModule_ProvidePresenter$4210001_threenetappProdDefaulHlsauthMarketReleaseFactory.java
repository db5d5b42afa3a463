/*
 * Supplies SelectorOfChannelContract.Presenter instances by delegating to the module's
 * providePresenter method. get() fetches the interactor, scheduler provider and analytics from
 * three raw providers, casts them, and passes them with the stored module to
 * proxyProvidePresenter, which rejects a null result. Each call repeats both the fetch and the
 * module call, so no instance is kept here.
 */
package com.lorranix.ngtv.ui.selector;

import com.lorranix.common.SchedulerProvider;
import com.lorranix.ngtv.contracts.ChannelsContract;
import com.lorranix.ngtv.domain.analytics.AppAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectorOfChannelModule_ProvidePresenter$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory implements Factory<SelectorOfChannelContract.Presenter> {
  private final SelectorOfChannelModule module;

  private final Provider interactorProvider;

  private final Provider schedulerProviderProvider;

  private final Provider analyticsProvider;

  public SelectorOfChannelModule_ProvidePresenter$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(
      SelectorOfChannelModule module,
      Provider interactorProvider,
      Provider schedulerProviderProvider,
      Provider analyticsProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SelectorOfChannelContract.Presenter get() {
    // A provider that returns an object of another type fails with ClassCastException at this
    // cast, before the module is ever called.
    return proxyProvidePresenter(module, (ChannelsContract.Interactor) interactorProvider.get(),
        (SchedulerProvider) schedulerProviderProvider.get(), (AppAnalytics) analyticsProvider.get());
  }

  /**
   * Only forwards its arguments, in the same order, to the constructor.
   */
  public static SelectorOfChannelModule_ProvidePresenter$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory create(
      SelectorOfChannelModule module,
      Provider interactorProvider,
      Provider schedulerProviderProvider,
      Provider analyticsProvider) {
    return new SelectorOfChannelModule_ProvidePresenter$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(
        module, interactorProvider, schedulerProviderProvider, analyticsProvider);
  }

  public static SelectorOfChannelContract.Presenter proxyProvidePresenter(
      SelectorOfChannelModule instance,
      ChannelsContract.Interactor interactor,
      SchedulerProvider schedulerProvider,
      AppAnalytics appAnalytics) {
    // Throws NullPointerException with this message if providePresenter returns null, so callers
    // of get() never receive null.
    return Preconditions.checkNotNull(
        instance.providePresenter(interactor, schedulerProvider, appAnalytics),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

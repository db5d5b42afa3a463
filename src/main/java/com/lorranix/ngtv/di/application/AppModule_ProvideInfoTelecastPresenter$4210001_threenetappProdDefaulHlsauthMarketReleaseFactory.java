/*
 * Builds the InfoTelecastContract.Presenter for injection by handing
 * AppModule.provideInfoTelecastPresenter seven dependencies drawn from the stored providers. The
 * constructor or create captures the module and the providers once. Each get call then resolves
 * every provider and passes the results to the static proxy, which calls the module and rejects a
 * null result. The static proxy can also be called directly with values already resolved,
 * bypassing the providers.
 */
package com.lorranix.ngtv.di.application;

import com.lorranix.common.SchedulerProvider;
import com.lorranix.common.android.ResourceProvider;
import com.lorranix.ngtv.contracts.ChannelsContract;
import com.lorranix.ngtv.contracts.EpgContract;
import com.lorranix.ngtv.contracts.PlaybackNavigatorContract;
import com.lorranix.ngtv.domain.analytics.AppAnalytics;
import com.lorranix.ngtv.domain.catchup.CatchUpManager;
import com.lorranix.ngtv.ui.channelmenu.infotelecast.InfoTelecastContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideInfoTelecastPresenter$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory implements Factory<InfoTelecastContract.Presenter> {
  /**
   * Module whose provideInfoTelecastPresenter method does the actual construction; the same module
   * is reused on every get call.
   */
  private final AppModule module;

  /**
   * Each of these providers is resolved only inside get, never at construction, so dependencies
   * are looked up per presenter request.
   */
  private final Provider<ChannelsContract.Interactor> interactorProvider;

  private final Provider<EpgContract.EpgRepository> repositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<CatchUpManager> catchUpManagerProvider;

  private final Provider<PlaybackNavigatorContract> navigatorProvider;

  private final Provider<AppAnalytics> analyticsProvider;

  public AppModule_ProvideInfoTelecastPresenter$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(
      AppModule module, Provider<ChannelsContract.Interactor> interactorProvider,
      Provider<EpgContract.EpgRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<ResourceProvider> resourceProvider,
      Provider<CatchUpManager> catchUpManagerProvider,
      Provider<PlaybackNavigatorContract> navigatorProvider,
      Provider<AppAnalytics> analyticsProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.resourceProvider = resourceProvider;
    this.catchUpManagerProvider = catchUpManagerProvider;
    this.navigatorProvider = navigatorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Static creator equivalent to the constructor; the providers are stored as given and none is
   * queried here.
   */
  public static AppModule_ProvideInfoTelecastPresenter$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory create(
      AppModule module, Provider<ChannelsContract.Interactor> interactorProvider,
      Provider<EpgContract.EpgRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<ResourceProvider> resourceProvider,
      Provider<CatchUpManager> catchUpManagerProvider,
      Provider<PlaybackNavigatorContract> navigatorProvider,
      Provider<AppAnalytics> analyticsProvider) {
    return new AppModule_ProvideInfoTelecastPresenter$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(module, interactorProvider, repositoryProvider, schedulerProvider, resourceProvider, catchUpManagerProvider, navigatorProvider, analyticsProvider);
  }

  /**
   * Usable without any providers when the caller already holds all seven dependencies; they are
   * forwarded unchanged to the module.
   */
  public static InfoTelecastContract.Presenter proxyProvideInfoTelecastPresenter(
      AppModule instance, ChannelsContract.Interactor interactor,
      EpgContract.EpgRepository repository, SchedulerProvider scheduler,
      ResourceProvider resource, CatchUpManager catchUp, PlaybackNavigatorContract navigator,
      AppAnalytics analytics) {
    // checkNotNull throws a NullPointerException carrying this message if the module returns null,
    // so a null presenter never reaches an injection site.
    return Preconditions.checkNotNull(instance.provideInfoTelecastPresenter(interactor, repository, scheduler, resource, catchUp, navigator, analytics), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public InfoTelecastContract.Presenter get() {
    // Java evaluates arguments left to right, so the providers are queried from interactor to
    // analytics before the module runs; if one throws, the later ones are not queried and no
    // presenter is built.
    return proxyProvideInfoTelecastPresenter(module, interactorProvider.get(), repositoryProvider.get(), schedulerProvider.get(), resourceProvider.get(), catchUpManagerProvider.get(), navigatorProvider.get(), analyticsProvider.get());
  }
}

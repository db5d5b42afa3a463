/*
 * Supplies a PlaybackContract.Presenter by asking a PlaybackModule instance to build it from ten
 * dependencies. Each get() pulls a value from every provider and forwards the values to the static
 * proxyProvidePresenter. The proxy calls the module's providePlaybackPresenter and turns a null
 * result into an exception. create is a static route to the constructor, and the proxy can also be
 * called directly with ready-made values. The factory keeps no result, so whether repeated calls
 * return the same presenter depends on the module and the providers, not on this class.
 */
package com.lorranix.ngtv.ui.main;

import com.lorranix.common.SchedulerProvider;
import com.lorranix.common.android.ResourceProvider;
import com.lorranix.core.SessionManager;
import com.lorranix.core.SessionMonitor;
import com.lorranix.ngtv.contracts.ChannelsContract;
import com.lorranix.ngtv.contracts.DialogsContract;
import com.lorranix.ngtv.contracts.EpgContract;
import com.lorranix.ngtv.contracts.SourceContract;
import com.lorranix.ngtv.mvp.navigation.ActivityRouter;
import com.lorranix.omegatv.auth.ui.data.PreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlaybackModule_ProvidePresenter$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory implements Factory<PlaybackContract.Presenter> {
  /**
   * Module whose providePlaybackPresenter does the building; get() passes it unchanged to the
   * proxy on every call.
   */
  private final PlaybackModule module;

  private final Provider<ChannelsContract.Interactor> channelsInteractorProvider;

  private final Provider<EpgContract.EpgInteractor> epgInteractorProvider;

  private final Provider<SourceContract.Interactor> sourceInteractorProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  private final Provider<SessionMonitor> sessionMonitorProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ActivityRouter> routerProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<DialogsContract.DialogManager> dialogManagerProvider;

  /**
   * Only stores the module and providers; nothing is fetched or built until get() is called.
   */
  public PlaybackModule_ProvidePresenter$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(
      PlaybackModule module, Provider<ChannelsContract.Interactor> channelsInteractorProvider,
      Provider<EpgContract.EpgInteractor> epgInteractorProvider,
      Provider<SourceContract.Interactor> sourceInteractorProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<SessionMonitor> sessionMonitorProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<ActivityRouter> routerProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<DialogsContract.DialogManager> dialogManagerProvider) {
    this.module = module;
    this.channelsInteractorProvider = channelsInteractorProvider;
    this.epgInteractorProvider = epgInteractorProvider;
    this.sourceInteractorProvider = sourceInteractorProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.sessionMonitorProvider = sessionMonitorProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.routerProvider = routerProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.dialogManagerProvider = dialogManagerProvider;
  }

  /**
   * Java evaluates arguments left to right, so providers are queried in parameter order: channels
   * interactor first, dialog manager last. If any of them throws, the module is never called and
   * no presenter is returned.
   */
  @Override
  public PlaybackContract.Presenter get() {
    return proxyProvidePresenter(module, channelsInteractorProvider.get(), epgInteractorProvider.get(), sourceInteractorProvider.get(), schedulerProviderProvider.get(), sessionMonitorProvider.get(), sessionManagerProvider.get(), routerProvider.get(), preferencesHelperProvider.get(), resourceProviderProvider.get(), dialogManagerProvider.get());
  }

  /**
   * Static counterpart of the constructor with identical parameters; it returns a new factory on
   * each call.
   */
  public static PlaybackModule_ProvidePresenter$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory create(
      PlaybackModule module, Provider<ChannelsContract.Interactor> channelsInteractorProvider,
      Provider<EpgContract.EpgInteractor> epgInteractorProvider,
      Provider<SourceContract.Interactor> sourceInteractorProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<SessionMonitor> sessionMonitorProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<ActivityRouter> routerProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<DialogsContract.DialogManager> dialogManagerProvider) {
    return new PlaybackModule_ProvidePresenter$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(module, channelsInteractorProvider, epgInteractorProvider, sourceInteractorProvider, schedulerProviderProvider, sessionMonitorProvider, sessionManagerProvider, routerProvider, preferencesHelperProvider, resourceProviderProvider, dialogManagerProvider);
  }

  /**
   * Static, so a caller holding concrete values can build the presenter without a factory
   * instance. The arguments go to providePlaybackPresenter in exactly this order.
   */
  public static PlaybackContract.Presenter proxyProvidePresenter(PlaybackModule instance,
      ChannelsContract.Interactor channelsInteractor, EpgContract.EpgInteractor epgInteractor,
      SourceContract.Interactor sourceInteractor, SchedulerProvider schedulerProvider,
      SessionMonitor sessionMonitor, SessionManager sessionManager, ActivityRouter router,
      PreferencesHelper preferencesHelper, ResourceProvider resourceProvider,
      DialogsContract.DialogManager dialogManager) {
    // A null returned by the module becomes a NullPointerException carrying this message, instead
    // of a null presenter reaching whatever asked for it.
    return Preconditions.checkNotNull(instance.providePlaybackPresenter(channelsInteractor, epgInteractor, sourceInteractor, schedulerProvider, sessionMonitor, sessionManager, router, preferencesHelper, resourceProvider, dialogManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}

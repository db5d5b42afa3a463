/*
 * Lets Dagger obtain a PlaybackController by calling createPlaybackController on the held
 * ScreenModule instance with twelve dependencies. The constructor or create() stores the module
 * and the providers. Each get() resolves every provider once, in order, passes the results to the
 * module method and rejects a null result. The building logic lives in the module method; this
 * factory only fixes the argument order and the null check.
 */
package com.lorranix.ngtv.ui.screen;

import com.lorranix.common.SchedulerProvider;
import com.lorranix.common.android.ConnectionChecker;
import com.lorranix.common.android.ResourceProvider;
import com.lorranix.ngtv.contracts.DialogsContract;
import com.lorranix.ngtv.contracts.TimeshiftContract;
import com.lorranix.ngtv.domain.epg.EpgHolder;
import com.lorranix.ngtv.exoplayer.multi_language.AudioChangeManager;
import com.lorranix.ngtv.exoplayer.multi_resolution.VideoResolutionChangeManager;
import com.lorranix.ngtv.kinozal.player.KinozalSerialController;
import com.lorranix.ngtv.mediateka.FilmOnTvController;
import com.lorranix.ngtv.ui.main.PlaybackViewState;
import com.lorranix.ngtv.ui.screen.playback.FastChannelInteractor;
import com.lorranix.ngtv.ui.screen.playback.PlaybackController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the playback controller from ScreenModule.
 */
public final class ScreenModule_PlaybackController$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory implements Factory<PlaybackController> {
  /**
   * The module object whose method builds the controller. A null module fails with a
   * NullPointerException on the first get(), not at construction.
   */
  private final ScreenModule module;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  private final Provider<EpgHolder> epgHolderProvider;

  private final Provider<TimeshiftContract.Interactor> timeshiftInteractorProvider;

  private final Provider<ConnectionChecker> connectionCheckerProvider;

  private final Provider<AudioChangeManager> audioChangeManagerProvider;

  private final Provider<VideoResolutionChangeManager> videoResolutionChangeManagerProvider;

  private final Provider<KinozalSerialController> kinozalSerialControllerProvider;

  private final Provider<FilmOnTvController> filmOnTvControllerProvider;

  /**
   * Provider of PlaybackViewState.Interactor, passed to the module method as its ninth argument.
   */
  private final Provider<PlaybackViewState.Interactor> viewStateProvider;

  private final Provider<DialogsContract.DialogManager> dialogManagerProvider;

  private final Provider<FastChannelInteractor> fastChannelInteractorProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  /**
   * Takes the module first, then the twelve providers in the module method's parameter order.
   * Nothing is resolved here.
   */
  public ScreenModule_PlaybackController$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(ScreenModule module,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<EpgHolder> epgHolderProvider,
      Provider<TimeshiftContract.Interactor> timeshiftInteractorProvider,
      Provider<ConnectionChecker> connectionCheckerProvider,
      Provider<AudioChangeManager> audioChangeManagerProvider,
      Provider<VideoResolutionChangeManager> videoResolutionChangeManagerProvider,
      Provider<KinozalSerialController> kinozalSerialControllerProvider,
      Provider<FilmOnTvController> filmOnTvControllerProvider,
      Provider<PlaybackViewState.Interactor> viewStateProvider,
      Provider<DialogsContract.DialogManager> dialogManagerProvider,
      Provider<FastChannelInteractor> fastChannelInteractorProvider,
      Provider<ResourceProvider> resourceProviderProvider) {
    this.module = module;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.epgHolderProvider = epgHolderProvider;
    this.timeshiftInteractorProvider = timeshiftInteractorProvider;
    this.connectionCheckerProvider = connectionCheckerProvider;
    this.audioChangeManagerProvider = audioChangeManagerProvider;
    this.videoResolutionChangeManagerProvider = videoResolutionChangeManagerProvider;
    this.kinozalSerialControllerProvider = kinozalSerialControllerProvider;
    this.filmOnTvControllerProvider = filmOnTvControllerProvider;
    this.viewStateProvider = viewStateProvider;
    this.dialogManagerProvider = dialogManagerProvider;
    this.fastChannelInteractorProvider = fastChannelInteractorProvider;
    this.resourceProviderProvider = resourceProviderProvider;
  }

  @Override
  public PlaybackController get() {
    // Java evaluates these arguments left to right, so each dependency is requested in the listed
    // order, resource provider last. Preconditions.checkNotNull then throws a NullPointerException
    // with the message below if the module method returns null, so a null controller never reaches
    // the caller.
    return Preconditions.checkNotNull(module.createPlaybackController(schedulerProviderProvider.get(), epgHolderProvider.get(), timeshiftInteractorProvider.get(), connectionCheckerProvider.get(), audioChangeManagerProvider.get(), videoResolutionChangeManagerProvider.get(), kinozalSerialControllerProvider.get(), filmOnTvControllerProvider.get(), viewStateProvider.get(), dialogManagerProvider.get(), fastChannelInteractorProvider.get(), resourceProviderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart to the constructor. It takes the same arguments and returns a new factory
   * on each call.
   */
  public static ScreenModule_PlaybackController$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory create(ScreenModule module,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<EpgHolder> epgHolderProvider,
      Provider<TimeshiftContract.Interactor> timeshiftInteractorProvider,
      Provider<ConnectionChecker> connectionCheckerProvider,
      Provider<AudioChangeManager> audioChangeManagerProvider,
      Provider<VideoResolutionChangeManager> videoResolutionChangeManagerProvider,
      Provider<KinozalSerialController> kinozalSerialControllerProvider,
      Provider<FilmOnTvController> filmOnTvControllerProvider,
      Provider<PlaybackViewState.Interactor> viewStateProvider,
      Provider<DialogsContract.DialogManager> dialogManagerProvider,
      Provider<FastChannelInteractor> fastChannelInteractorProvider,
      Provider<ResourceProvider> resourceProviderProvider) {
    return new ScreenModule_PlaybackController$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(module, schedulerProviderProvider, epgHolderProvider, timeshiftInteractorProvider, connectionCheckerProvider, audioChangeManagerProvider, videoResolutionChangeManagerProvider, kinozalSerialControllerProvider, filmOnTvControllerProvider, viewStateProvider, dialogManagerProvider, fastChannelInteractorProvider, resourceProviderProvider);
  }
}

/*
 * Fills the injectable fields of an already constructed CompareTariffPaidChannelView from seven
 * providers captured at construction. injectMembers asks each provider for one value per call and
 * hands it to a matching static setter, in a fixed order: storage, auth config, dialog manager,
 * the two use cases, playback navigator, then presenter. The static setters can also be called on
 * their own to set one field without going through the providers. Nothing is cached here, so
 * whether repeated calls share instances depends only on the providers passed in.
 */
package com.lorranix.ngtv.ui.screen.paidcontent;

import com.lorranix.common.ui.AppStorage;
import com.lorranix.core.AuthConfig;
import com.lorranix.ngtv.contracts.DialogsContract;
import com.lorranix.ngtv.contracts.PlaybackNavigatorContract;
import com.lorranix.ngtv.ui.channelmenu.paidcontent.InfoPaidContentPresenter;
import com.lorranix.omegatvb2c.domain.usecases.GetAvailableTariffsUseCase;
import com.lorranix.omegatvb2c.domain.usecases.GetUserInfoUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompareTariffPaidChannelView_MembersInjector
    implements MembersInjector<CompareTariffPaidChannelView> {
  private final Provider<AppStorage> storageProvider;
  private final Provider<AuthConfig> authConfigProvider;
  private final Provider<DialogsContract.DialogManager> dialogManagerProvider;
  private final Provider<GetAvailableTariffsUseCase> availableTariffsUseCaseProvider;
  private final Provider<GetUserInfoUseCase> userInfoUseCaseProvider;
  private final Provider<PlaybackNavigatorContract> playbackNavigatorProvider;
  private final Provider<InfoPaidContentPresenter> presenterProvider;

  public CompareTariffPaidChannelView_MembersInjector(Provider<AppStorage> storageProvider, Provider<AuthConfig> authConfigProvider, Provider<DialogsContract.DialogManager> dialogManagerProvider, Provider<GetAvailableTariffsUseCase> availableTariffsUseCaseProvider, Provider<GetUserInfoUseCase> userInfoUseCaseProvider, Provider<PlaybackNavigatorContract> playbackNavigatorProvider, Provider<InfoPaidContentPresenter> presenterProvider) {
    this.storageProvider = storageProvider;
    this.authConfigProvider = authConfigProvider;
    this.dialogManagerProvider = dialogManagerProvider;
    this.availableTariffsUseCaseProvider = availableTariffsUseCaseProvider;
    this.userInfoUseCaseProvider = userInfoUseCaseProvider;
    this.playbackNavigatorProvider = playbackNavigatorProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Takes the providers in the same order as the constructor and only forwards them to it.
   */
  public static MembersInjector<CompareTariffPaidChannelView> create(Provider<AppStorage> storageProvider, Provider<AuthConfig> authConfigProvider, Provider<DialogsContract.DialogManager> dialogManagerProvider, Provider<GetAvailableTariffsUseCase> availableTariffsUseCaseProvider, Provider<GetUserInfoUseCase> userInfoUseCaseProvider, Provider<PlaybackNavigatorContract> playbackNavigatorProvider, Provider<InfoPaidContentPresenter> presenterProvider) {
    return new CompareTariffPaidChannelView_MembersInjector(storageProvider, authConfigProvider, dialogManagerProvider, availableTariffsUseCaseProvider, userInfoUseCaseProvider, playbackNavigatorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CompareTariffPaidChannelView instance) {
    // Each get() runs at this point, so a provider that builds a new object gives a fresh one to
    // every view injected. A provider that throws stops injection and leaves the later fields,
    // including presenter, unset.
    injectStorage(instance, storageProvider.get());
    injectAuthConfig(instance, authConfigProvider.get());
    injectDialogManager(instance, dialogManagerProvider.get());
    injectAvailableTariffsUseCase(instance, availableTariffsUseCaseProvider.get());
    injectUserInfoUseCase(instance, userInfoUseCaseProvider.get());
    injectPlaybackNavigator(instance, playbackNavigatorProvider.get());
    // Presenter is assigned last, so every other injected field is already in place when this one
    // is set.
    injectPresenter(instance, presenterProvider.get());
  }


  /**
   * Writes the view's appStorage field directly, so that field must be visible from this package;
   * there is no null check, so a null storage is stored as is.
   */
  public static void injectStorage(CompareTariffPaidChannelView instance, AppStorage storage) {
    instance.appStorage = storage;
  }

  public static void injectAuthConfig(CompareTariffPaidChannelView instance, AuthConfig authConfig) {
    instance.authConfig = authConfig;
  }

  public static void injectDialogManager(CompareTariffPaidChannelView instance,
      DialogsContract.DialogManager dialogManager) {
    instance.dialogManager = dialogManager;
  }

  public static void injectAvailableTariffsUseCase(CompareTariffPaidChannelView instance,
      GetAvailableTariffsUseCase availableTariffsUseCase) {
    // The field on the view is named differently from the parameter: the value lands in
    // getAvailableTariffsUseCase.
    instance.getAvailableTariffsUseCase = availableTariffsUseCase;
  }

  public static void injectUserInfoUseCase(CompareTariffPaidChannelView instance,
      GetUserInfoUseCase userInfoUseCase) {
    instance.getUserInfoUseCase = userInfoUseCase;
  }

  public static void injectPlaybackNavigator(CompareTariffPaidChannelView instance,
      PlaybackNavigatorContract playbackNavigator) {
    // Stored under playbackNavigatorContract on the view.
    instance.playbackNavigatorContract = playbackNavigator;
  }

  public static void injectPresenter(CompareTariffPaidChannelView instance,
      InfoPaidContentPresenter presenter) {
    instance.presenter = presenter;
  }
}

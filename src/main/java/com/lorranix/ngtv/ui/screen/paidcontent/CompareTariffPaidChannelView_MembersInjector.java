package com.lorranix.ngtv.ui.screen.paidcontent;

import com.lorranix.common.ui.AppStorage;
import com.lorranix.core.AuthConfig;
import com.lorranix.ngtv.contracts.DialogsContract;
import com.lorranix.ngtv.contracts.PlaybackNavigatorContract;
import com.lorranix.ngtv.ui.channelmenu.paidcontent.InfoPaidContentPresenter;
import com.lorranix.omegatvb2c.domain.usecases.GetAvailableTariffsUseCase;
import com.lorranix.omegatvb2c.domain.usecases.GetUserInfoUseCase;

import dagger.MembersInjector;

/**
 * Static setters that write each dependency straight into the view's fields. They only assign:
 * nothing is checked for null. Call order does not matter because no setter reads another field.
 */
public final class CompareTariffPaidChannelView_MembersInjector
    implements MembersInjector<CompareTariffPaidChannelView> {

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

  /**
   * The parameter name differs from the field: the value is stored in getAvailableTariffsUseCase.
   */
  public static void injectAvailableTariffsUseCase(CompareTariffPaidChannelView instance,
      GetAvailableTariffsUseCase availableTariffsUseCase) {
    instance.getAvailableTariffsUseCase = availableTariffsUseCase;
  }

  public static void injectUserInfoUseCase(CompareTariffPaidChannelView instance,
      GetUserInfoUseCase userInfoUseCase) {
    instance.getUserInfoUseCase = userInfoUseCase;
  }

  public static void injectPlaybackNavigator(CompareTariffPaidChannelView instance,
      PlaybackNavigatorContract playbackNavigator) {
    instance.playbackNavigator = playbackNavigator;
  }

  public static void injectPresenter(CompareTariffPaidChannelView instance,
      InfoPaidContentPresenter presenter) {
    instance.presenter = presenter;
  }
}

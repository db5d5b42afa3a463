package com.lorranix.ngtv.ui.channelmenu.paidcontent;

import com.lorranix.common.ui.AppStorage;
import com.lorranix.core.AuthConfig;
import com.lorranix.ngtv.contracts.DialogsContract;

import dagger.MembersInjector;

/**
 * Each inject method writes one field of the view directly, so those fields must stay non-private
 * and in this package. The methods are independent, and no order among them is enforced.
 */
public final class InfoPaidContentViewNew_MembersInjector
    implements MembersInjector<InfoPaidContentViewNew> {
  public static void injectPresenter(InfoPaidContentViewNew instance,
      InfoPaidContentPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAuthConfig(InfoPaidContentViewNew instance,
      AuthConfig authConfig) {
    instance.authConfig = authConfig;
  }

  public static void injectDialogManager(InfoPaidContentViewNew instance,
      DialogsContract.DialogManager dialogManager) {
    instance.dialogManager = dialogManager;
  }

  public static void injectAppStorage(InfoPaidContentViewNew instance,
      AppStorage appStorage) {
    instance.appStorage = appStorage;
  }
}

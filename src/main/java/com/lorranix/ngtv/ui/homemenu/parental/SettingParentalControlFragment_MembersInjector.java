package com.lorranix.ngtv.ui.homemenu.parental;

import dagger.MembersInjector;

/**
 * Presenter is written directly into the fragment, replacing any earlier value.
 */
public final class SettingParentalControlFragment_MembersInjector implements MembersInjector<SettingParentalControlFragment> {
  public static void injectPresenter(SettingParentalControlFragment instance,
      SettingParentalControlContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}

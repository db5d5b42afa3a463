/*
 * Gives an existing SettingParentalControlFragment its presenter by taking one value from the
 * stored provider on each injectMembers call. The static injectPresenter writes the field directly
 * and can be used without any provider.
 */
package com.lorranix.ngtv.ui.homemenu.parental;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingParentalControlFragment_MembersInjector implements MembersInjector<SettingParentalControlFragment> {
  private final Provider<SettingParentalControlContract.Presenter> presenterProvider;

  public SettingParentalControlFragment_MembersInjector(Provider<SettingParentalControlContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingParentalControlFragment> create(Provider<SettingParentalControlContract.Presenter> presenterProvider) {
    return new SettingParentalControlFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingParentalControlFragment instance) {
    // Only one field is set, so a provider that throws leaves the presenter field exactly as it
    // was.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SettingParentalControlFragment instance,
      SettingParentalControlContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}

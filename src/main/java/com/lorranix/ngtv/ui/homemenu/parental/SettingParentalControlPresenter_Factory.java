/*
 * Creates a new SettingParentalControlPresenter from a parental control manager and a logger each
 * time get() is called, asking both providers again on every call.
 */
package com.lorranix.ngtv.ui.homemenu.parental;

import com.lorranix.debuglogger.LoggerManager;
import com.lorranix.ngtv.contracts.ParentalControl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingParentalControlPresenter_Factory implements Factory<SettingParentalControlPresenter> {
  public SettingParentalControlPresenter_Factory(
      Provider<ParentalControl.ParentalControlManager> managerProvider,
      Provider<LoggerManager> loggerProvider) {
    this.managerProvider = managerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public SettingParentalControlPresenter get() {
    // The manager is fetched before the logger, matching the presenter constructor's parameter
    // order.
    return new SettingParentalControlPresenter(managerProvider.get(), loggerProvider.get());
  }

  private Provider<ParentalControl.ParentalControlManager> managerProvider;

  private Provider<LoggerManager> loggerProvider;
}

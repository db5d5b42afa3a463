package com.lorranix.ngtv.di.application;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  private Provider primaryProvider;
  private Provider authRepositoryProvider;
  private Provider authRepository;
  private Provider downloadEpgManagerProvider;

  /**
   * Static accessor lets other code read the private authRepository provider from a given
   * component.
   */
  static Provider getThirdProvider(DaggerAppComponent daggerAppComponent) {
    return daggerAppComponent.authRepository;
  }

  /**
   * Returns the downloadEpgManagerProvider field.
   */
  static Provider getPrimaryProvider(DaggerAppComponent daggerAppComponent) {
    return daggerAppComponent.downloadEpgManagerProvider;
  }
}

/*
 * Fills three fields of a CheckFragment: a ViewModel factory, an AppStorage and an AuthConfig.
 * Each injectMembers call takes one object from each stored Provider and assigns it through a
 * matching static setter.
 */
package com.lorranix.omegatv.auth.ui.check;

import androidx.lifecycle.ViewModelProvider;

import com.lorranix.common.ui.AppStorage;
import com.lorranix.core.AuthConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckFragment_MembersInjector implements MembersInjector<CheckFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppStorage> appStorageProvider;

  private final Provider<AuthConfig> authConfigProvider;

  /**
   * Providers are stored, not called; resolution waits for injectMembers.
   */
  public CheckFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStorage> appStorageProvider, Provider<AuthConfig> authConfigProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appStorageProvider = appStorageProvider;
    this.authConfigProvider = authConfigProvider;
  }

  @Override
  public void injectMembers(CheckFragment instance) {
    // If a get call throws, the fields after it in this order stay as they were.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAppStorage(instance, appStorageProvider.get());
    injectAuthConfig(instance, authConfigProvider.get());
  }

  /**
   * Writes the field directly, so the fragment field must be visible to this package.
   */
  public static void injectViewModelFactory(CheckFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAppStorage(CheckFragment instance, AppStorage appStorage) {
    instance.appStorage = appStorage;
  }

  public static void injectAuthConfig(CheckFragment instance, AuthConfig authConfig) {
    instance.authConfig = authConfig;
  }
}

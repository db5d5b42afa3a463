/*
 * Sets the auth configuration, feature manager and ViewModel factory fields on a DevicesFragment
 * that already exists. The providers are kept from construction, and each injectMembers call draws
 * one value from each of them in a fixed order, passing it to a static setter that assigns the
 * fragment field directly. The setters are public, so one field can be set without the others.
 */
package com.lorranix.ngtv.ui.homemenu.devices;

import androidx.lifecycle.ViewModelProvider;

import com.lorranix.core.AuthConfig;
import com.lorranix.ngtv.misc.features.FeaturesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DevicesFragment_MembersInjector implements MembersInjector<DevicesFragment> {
  private final Provider<AuthConfig> authConfigProvider;
  private final Provider<FeaturesManager> featuresManagerProvider;
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public DevicesFragment_MembersInjector(Provider<AuthConfig> authConfigProvider, Provider<FeaturesManager> featuresManagerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.authConfigProvider = authConfigProvider;
    this.featuresManagerProvider = featuresManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DevicesFragment> create(Provider<AuthConfig> authConfigProvider, Provider<FeaturesManager> featuresManagerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new DevicesFragment_MembersInjector(authConfigProvider, featuresManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DevicesFragment instance) {
    // If a provider throws here, injection stops and the feature manager and factory fields are
    // not reached.
    injectAuthConfig(instance, authConfigProvider.get());
    injectFeaturesManager(instance, featuresManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectAuthConfig(DevicesFragment instance, AuthConfig authConfig) {
    instance.authConfig = authConfig;
  }

  public static void injectFeaturesManager(DevicesFragment instance,
      FeaturesManager featuresManager) {
    instance.featuresManager = featuresManager;
  }

  /**
   * Overwrites whatever factory the fragment already held with the value passed in.
   */
  public static void injectViewModelFactory(DevicesFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

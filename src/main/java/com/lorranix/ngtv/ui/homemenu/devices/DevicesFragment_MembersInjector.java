package com.lorranix.ngtv.ui.homemenu.devices;

import androidx.lifecycle.ViewModelProvider;

import com.lorranix.core.AuthConfig;
import com.lorranix.ngtv.misc.features.FeaturesManager;

import dagger.MembersInjector;

/**
 * Each method assigns one field directly, so these DevicesFragment fields must stay visible within
 * this package.
 */
public final class DevicesFragment_MembersInjector implements MembersInjector<DevicesFragment> {
  public static void injectAuthConfig(DevicesFragment instance, AuthConfig authConfig) {
    instance.authConfig = authConfig;
  }

  public static void injectFeaturesManager(DevicesFragment instance,
      FeaturesManager featuresManager) {
    instance.featuresManager = featuresManager;
  }

  public static void injectViewModelFactory(DevicesFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

package com.lorranix.ngtv.ui.homemenu.actions;

import androidx.lifecycle.ViewModelProvider;

import com.lorranix.common.android.ResourceProvider;
import com.lorranix.common.ui.AppStorage;
import com.lorranix.core.EndpointConfig;
import com.lorranix.ngtv.mvp.navigation.ActivityRouter;

import dagger.MembersInjector;

/**
 * Each method assigns one field directly, so these ActionsFragment fields must stay visible within
 * this package.
 */
public final class ActionsFragment_MembersInjector implements MembersInjector<ActionsFragment> {
  public static void injectRouter(ActionsFragment instance, ActivityRouter router) {
    instance.activityRouter = router;
  }

  public static void injectAppStorage(ActionsFragment instance, AppStorage appStorage) {
    instance.appStorage = appStorage;
  }

  public static void injectEndpointConfig(ActionsFragment instance, EndpointConfig endpointConfig) {
    instance.endpointConfig = endpointConfig;
  }

  public static void injectResourceProvider(ActionsFragment instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  /**
   * This factory builds the fragment's view models, so it must be set before any view model is
   * requested.
   */
  public static void injectViewModelFactory(ActionsFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

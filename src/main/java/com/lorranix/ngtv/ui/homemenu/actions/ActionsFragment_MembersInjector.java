/*
 * Sets five dependency fields, the router and ViewModel factory among them, on an ActionsFragment
 * that was built elsewhere. The constructor only stores the providers; each injectMembers call
 * pulls one value from every provider and hands it to the matching static setter, always in the
 * same order. The setters write the fragment's fields directly from another class, so those fields
 * cannot be private. Any one setter can also be called on its own to replace a single dependency
 * without touching the others.
 */
package com.lorranix.ngtv.ui.homemenu.actions;

import androidx.lifecycle.ViewModelProvider;

import com.lorranix.common.android.ResourceProvider;
import com.lorranix.common.ui.AppStorage;
import com.lorranix.core.EndpointConfig;
import com.lorranix.ngtv.mvp.navigation.ActivityRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActionsFragment_MembersInjector implements MembersInjector<ActionsFragment> {
  private final Provider<ActivityRouter> routerProvider;
  private final Provider<AppStorage> appStorageProvider;
  private final Provider<EndpointConfig> endpointConfigProvider;
  private final Provider<ResourceProvider> resourceProviderProvider;
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Providers are stored, not invoked, so nothing is created until injectMembers runs.
   */
  public ActionsFragment_MembersInjector(Provider<ActivityRouter> routerProvider, Provider<AppStorage> appStorageProvider, Provider<EndpointConfig> endpointConfigProvider, Provider<ResourceProvider> resourceProviderProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.routerProvider = routerProvider;
    this.appStorageProvider = appStorageProvider;
    this.endpointConfigProvider = endpointConfigProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Same as the constructor, with the result typed as the MembersInjector interface.
   */
  public static MembersInjector<ActionsFragment> create(Provider<ActivityRouter> routerProvider, Provider<AppStorage> appStorageProvider, Provider<EndpointConfig> endpointConfigProvider, Provider<ResourceProvider> resourceProviderProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ActionsFragment_MembersInjector(routerProvider, appStorageProvider, endpointConfigProvider, resourceProviderProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ActionsFragment instance) {
    // Setters run in this fixed order; if a provider throws, the fields already assigned keep
    // their new values and the later ones are left as they were.
    injectRouter(instance, routerProvider.get());
    injectAppStorage(instance, appStorageProvider.get());
    injectEndpointConfig(instance, endpointConfigProvider.get());
    injectResourceProvider(instance, resourceProviderProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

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
   * The field takes the generic ViewModelProvider.Factory interface, so any factory binding can be
   * supplied.
   */
  public static void injectViewModelFactory(ActionsFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

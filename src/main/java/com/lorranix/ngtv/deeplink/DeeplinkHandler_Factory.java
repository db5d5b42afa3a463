/*
 * Builds a DeeplinkHandler from a QrAuthEndpointConfig and an AppStorage, each taken from its own
 * provider. create() and the constructor only store the two providers, and each get() pulls one
 * value from each provider and constructs a new handler, so the factory never holds or reuses a
 * handler itself.
 */
package com.lorranix.ngtv.deeplink;

import com.lorranix.common.ui.AppStorage;
import com.lorranix.core.QrAuthEndpointConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeeplinkHandler_Factory implements Factory<DeeplinkHandler> {
  private final Provider<QrAuthEndpointConfig> endpointConfigProvider;

  private final Provider<AppStorage> appStorageProvider;

  public DeeplinkHandler_Factory(Provider<QrAuthEndpointConfig> endpointConfigProvider,
      Provider<AppStorage> appStorageProvider) {
    this.endpointConfigProvider = endpointConfigProvider;
    this.appStorageProvider = appStorageProvider;
  }

  @Override
  public DeeplinkHandler get() {
    // Arguments follow the constructor's order: the endpoint config first, then the storage.
    return new DeeplinkHandler(endpointConfigProvider.get(), appStorageProvider.get());
  }

  public static DeeplinkHandler_Factory create(
      Provider<QrAuthEndpointConfig> endpointConfigProvider,
      Provider<AppStorage> appStorageProvider) {
    return new DeeplinkHandler_Factory(endpointConfigProvider, appStorageProvider);
  }
}

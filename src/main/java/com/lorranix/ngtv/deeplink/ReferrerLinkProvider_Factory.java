/*
 * Supplies ReferrerLinkProvider instances from three providers: an AppStorage, an Android Context
 * and a DeeplinkHandler. Nothing is resolved when the factory is built. Each get() asks every
 * provider once and passes the results to a freshly constructed ReferrerLinkProvider.
 */
package com.lorranix.ngtv.deeplink;

import android.content.Context;

import com.lorranix.common.ui.AppStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReferrerLinkProvider_Factory implements Factory<ReferrerLinkProvider> {
  private final Provider<AppStorage> appStorageProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DeeplinkHandler> deeplinkHandlerProvider;

  public ReferrerLinkProvider_Factory(Provider<AppStorage> appStorageProvider,
      Provider<Context> contextProvider, Provider<DeeplinkHandler> deeplinkHandlerProvider) {
    this.appStorageProvider = appStorageProvider;
    this.contextProvider = contextProvider;
    this.deeplinkHandlerProvider = deeplinkHandlerProvider;
  }

  @Override
  public ReferrerLinkProvider get() {
    // Providers are read in the constructor's parameter order (storage, context, handler), and
    // each is read once per call.
    return new ReferrerLinkProvider(appStorageProvider.get(), contextProvider.get(), deeplinkHandlerProvider.get());
  }

  public static ReferrerLinkProvider_Factory create(Provider<AppStorage> appStorageProvider,
      Provider<Context> contextProvider, Provider<DeeplinkHandler> deeplinkHandlerProvider) {
    return new ReferrerLinkProvider_Factory(appStorageProvider, contextProvider, deeplinkHandlerProvider);
  }
}

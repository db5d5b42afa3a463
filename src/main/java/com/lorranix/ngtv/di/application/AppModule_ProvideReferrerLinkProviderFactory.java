/*
 * Returns the no-argument Unit function that AppModule.provideReferrerLinkProvider builds from a
 * ReferrerLinkProvider, which is resolved on each get call. The static proxy makes the module call
 * and throws on null. The function is passed back uninvoked, so its work happens only when the
 * receiver calls it.
 */
package com.lorranix.ngtv.di.application;

import com.lorranix.ngtv.deeplink.ReferrerLinkProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AppModule_ProvideReferrerLinkProviderFactory implements Factory<Function0<Unit>> {
  private AppModule module;

  private Provider<ReferrerLinkProvider> referrerLinkProviderProvider;

  public AppModule_ProvideReferrerLinkProviderFactory(
      AppModule module,
      Provider<ReferrerLinkProvider> referrerLinkProviderProvider) {
    this.module = module;
    this.referrerLinkProviderProvider = referrerLinkProviderProvider;
  }

  public static Function0<Unit> proxyProvideReferrerLinkProvider(AppModule instance,
      ReferrerLinkProvider referrerLinkProvider) {
    // NullPointerException with this message if the module hands back null.
    return Preconditions.checkNotNull(instance.provideReferrerLinkProvider(referrerLinkProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Function0<Unit> get() {
    return proxyProvideReferrerLinkProvider(module, referrerLinkProviderProvider.get());
  }
}

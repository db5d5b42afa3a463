/*
 * Yields a UserAgentProvider by calling AppModule.provideUserAgentProvider with a Context taken
 * from the provider, and throws if the result is null. Instances are made through the public
 * constructor. The static proxy makes the same checked call for a caller that already holds a
 * Context.
 */
package com.lorranix.ngtv.di.application;

import android.content.Context;

import com.lorranix.ngtv.utils.UserAgentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideUserAgentProvider$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory
    implements Factory<UserAgentProvider> {
  private AppModule module;

  private Provider<Context> provider;

  public AppModule_ProvideUserAgentProvider$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(
      AppModule module,
      Provider<Context> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public UserAgentProvider get() {
    // The Context is resolved on each call, and a null from the module makes checkNotNull throw a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideUserAgentProvider(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /** Proxies {@link AppModule#provideUserAgentProvider(Context)}. */
  public static UserAgentProvider proxyProvideUserAgentProvider(AppModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideUserAgentProvider(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

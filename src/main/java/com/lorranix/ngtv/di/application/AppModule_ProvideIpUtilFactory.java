/*
 * Yields the IpUtil that AppModule.provideIpUtil builds from a Context; get resolves the context
 * provider and routes it through the static proxy, which refuses a null result.
 */
package com.lorranix.ngtv.di.application;

import android.content.Context;

import com.lorranix.ngtv.ui.homemenu.settings.IpUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideIpUtilFactory implements Factory<IpUtil> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideIpUtilFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AppModule_ProvideIpUtilFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideIpUtilFactory(module, contextProvider);
  }

  public static IpUtil proxyProvideIpUtil(AppModule instance, Context context) {
    // Throws a NullPointerException with this message when provideIpUtil returns null, rather than
    // injecting null.
    return Preconditions.checkNotNull(instance.provideIpUtil(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public IpUtil get() {
    // The context is resolved again on every get call, not cached by this factory.
    return proxyProvideIpUtil(module, contextProvider.get());
  }
}

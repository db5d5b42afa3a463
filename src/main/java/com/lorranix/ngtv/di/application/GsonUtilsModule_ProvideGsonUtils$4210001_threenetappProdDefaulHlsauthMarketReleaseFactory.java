/*
 * Builds GsonUtils from a Context and an AppStorage through GsonUtilsModule.provideGsonUtils.
 * get() resolves both providers, calls the module and returns the result once it is shown not to
 * be null. create and the constructor take the module and both providers. The static proxy accepts
 * the two values directly. The AppStorage provider holds the same type that AppStorageModule's
 * factory yields, but the wiring is chosen by whoever calls create.
 */
package com.lorranix.ngtv.di.application;

import android.content.Context;

import com.lorranix.common.ui.AppStorage;
import com.lorranix.omegatv.auth.ui.utils.GsonUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GsonUtilsModule_ProvideGsonUtils$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory
    implements Factory<GsonUtils> {
  private final GsonUtilsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppStorage> storageProvider;

  public GsonUtilsModule_ProvideGsonUtils$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(
      GsonUtilsModule module,
      Provider<Context> contextProvider,
      Provider<AppStorage> storageProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public GsonUtils get() {
    // Arguments are evaluated left to right: the Context provider is asked first, then the
    // AppStorage provider. If the first throws, the second is never asked. A null from the module
    // throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideGsonUtils(contextProvider.get(), storageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GsonUtilsModule_ProvideGsonUtils$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory create(
      GsonUtilsModule module,
      Provider<Context> contextProvider,
      Provider<AppStorage> storageProvider) {
    return new GsonUtilsModule_ProvideGsonUtils$4210001_threenetappProdDefaulHlsauthMarketReleaseFactory(
        module, contextProvider, storageProvider);
  }

  /** Proxies {@link GsonUtilsModule#provideGsonUtils(Context, AppStorage)}. */
  public static GsonUtils proxyProvideGsonUtils(
      GsonUtilsModule instance, Context context, AppStorage storage) {
    return Preconditions.checkNotNull(
        instance.provideGsonUtils(context, storage),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies a SuccessAuthListener by passing app storage and an Android Context to the module's
 * provideSuccessAuthListener. Each get() reads storage first, then the context. A null result from
 * the module throws a NullPointerException with a fixed message.
 */
package com.lorranix.ngtv.di.settings;

import android.content.Context;

import com.lorranix.common.ui.AppStorage;
import com.lorranix.core.SuccessAuthListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_ProvideSuccessAuthListenerFactory implements Factory<SuccessAuthListener> {
  private final SettingsModule module;

  private final Provider<AppStorage> storageProvider;

  /**
   * The listener receives whichever Context this provider is bound to; the factory itself does not
   * choose one.
   */
  private final Provider<Context> contextProvider;

  public SettingsModule_ProvideSuccessAuthListenerFactory(SettingsModule module,
      Provider<AppStorage> storageProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SuccessAuthListener get() {
    return provideSuccessAuthListener(module, storageProvider.get(), contextProvider.get());
  }

  public static SettingsModule_ProvideSuccessAuthListenerFactory create(SettingsModule module,
      Provider<AppStorage> storageProvider, Provider<Context> contextProvider) {
    // create only stores the three arguments; no provider is read until get() is called.
    return new SettingsModule_ProvideSuccessAuthListenerFactory(module, storageProvider, contextProvider);
  }

  public static SuccessAuthListener provideSuccessAuthListener(SettingsModule instance,
      AppStorage storage, Context context) {
    return Preconditions.checkNotNull(instance.provideSuccessAuthListener(storage, context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Produces a DeviceIdentifierProvider from four inputs: a Context, an AuthConfig, a MACProvider
 * and AuthPreferences. Each get call resolves all four in that order and passes them with the
 * AuthOmegaTvModule instance to createDeviceIdentifierProvider. Nothing is cached between calls,
 * and a null result becomes a NullPointerException.
 */
package com.lorranix.omegatv.auth.di;

import android.content.Context;

import com.lorranix.core.AuthConfig;
import com.lorranix.omegatv.auth.data.storage.AuthPreferences;
import com.lorranix.omegatv.auth.misc.DeviceIdentifierProvider;
import com.lorranix.omegatv.auth.misc.MACProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthOmegaTvModule_DeviceIdentifierProvider$omegatv_auth_releaseFactory implements Factory<DeviceIdentifierProvider> {
  private final AuthOmegaTvModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AuthConfig> configProvider;

  // This provider yields the MACProvider that is passed on to the module under the parameter name
  // deviceProvider.
  private final Provider<MACProvider> macProvider;

  private final Provider<AuthPreferences> preferencesProvider;

  public AuthOmegaTvModule_DeviceIdentifierProvider$omegatv_auth_releaseFactory(
      AuthOmegaTvModule module, Provider<Context> contextProvider,
      Provider<AuthConfig> configProvider, Provider<MACProvider> macProvider,
      Provider<AuthPreferences> preferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.macProvider = macProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public DeviceIdentifierProvider get() {
    // The argument order here must match provideDeviceIdentifierProvider's parameters: context,
    // config, MAC provider, then preferences.
    return provideDeviceIdentifierProvider(module, contextProvider.get(), configProvider.get(), macProvider.get(), preferencesProvider.get());
  }

  public static AuthOmegaTvModule_DeviceIdentifierProvider$omegatv_auth_releaseFactory create(
      AuthOmegaTvModule module, Provider<Context> contextProvider,
      Provider<AuthConfig> configProvider, Provider<MACProvider> macProvider,
      Provider<AuthPreferences> preferencesProvider) {
    return new AuthOmegaTvModule_DeviceIdentifierProvider$omegatv_auth_releaseFactory(module, contextProvider, configProvider, macProvider, preferencesProvider);
  }

  // The static form lets a caller that already holds the four values build the provider directly;
  // the same null check applies.
  public static DeviceIdentifierProvider provideDeviceIdentifierProvider(AuthOmegaTvModule instance,
      Context context, AuthConfig authConfig, MACProvider deviceProvider,
      AuthPreferences preferences) {
    return Preconditions.checkNotNull(instance.createDeviceIdentifierProvider(context, authConfig, deviceProvider, preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}

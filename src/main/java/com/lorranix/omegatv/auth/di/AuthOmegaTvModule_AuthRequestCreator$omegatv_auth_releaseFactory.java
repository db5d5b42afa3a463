/*
 * A Dagger factory for the sign-in request creator. It keeps the module and ten providers. get()
 * asks each provider for its value at that moment, passes all of them to the module's
 * createAuthRequestCreator in a fixed order and turns a null result into an error. create() only
 * wraps the constructor, and neither of them resolves anything when the factory is built.
 */
package com.lorranix.omegatv.auth.di;

import com.lorranix.common.SchedulerProvider;
import com.lorranix.core.AuthConfig;
import com.lorranix.core.EndpointConfig;
import com.lorranix.omegatv.auth.data.storage.AuthPreferences;
import com.lorranix.omegatv.auth.domain.AuthRequestCreator;
import com.lorranix.omegatv.auth.domain.internal.AccessTokenManager;
import com.lorranix.omegatv.auth.domain.stb.STBUniqProvider;
import com.lorranix.omegatv.auth.misc.DeviceIdentifierProvider;
import com.lorranix.omegatv.auth.misc.MACProvider;
import com.lorranix.omegatv.auth.misc.UserAgentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the sign-in request creator from AuthOmegaTvModule.
 */
public final class AuthOmegaTvModule_AuthRequestCreator$omegatv_auth_releaseFactory implements Factory<AuthRequestCreator> {
  /**
   * Supplies createAuthRequestCreator, the method that actually builds the result.
   */
  private final AuthOmegaTvModule module;

  /**
   * Each provider field is read only inside get(), so dependencies are resolved when a creator is
   * asked for, not when the factory is built.
   */
  private final Provider<AuthConfig> authConfigProvider;

  private final Provider<RetrofitClientChanger> retrofitClientChangerProvider;

  private final Provider<DeviceIdentifierProvider> deviceIdentifierProviderProvider;

  private final Provider<UserAgentProvider> userAgentProviderProvider;

  private final Provider<AccessTokenManager> accessTokenManagerProvider;

  private final Provider<STBUniqProvider> stbUniqProviderProvider;

  private final Provider<MACProvider> macProviderProvider;

  private final Provider<AuthPreferences> authPreferencesProvider;

  private final Provider<EndpointConfig> endpointConfigProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  /**
   * Only stores its arguments; nothing is requested from the providers here.
   */
  public AuthOmegaTvModule_AuthRequestCreator$omegatv_auth_releaseFactory(AuthOmegaTvModule module,
      Provider<AuthConfig> authConfigProvider,
      Provider<RetrofitClientChanger> retrofitClientChangerProvider,
      Provider<DeviceIdentifierProvider> deviceIdentifierProviderProvider,
      Provider<UserAgentProvider> userAgentProviderProvider,
      Provider<AccessTokenManager> accessTokenManagerProvider,
      Provider<STBUniqProvider> stbUniqProviderProvider,
      Provider<MACProvider> macProviderProvider,
      Provider<AuthPreferences> authPreferencesProvider,
      Provider<EndpointConfig> endpointConfigProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    // Fields are assigned one to one from the parameters, in the same order in which get() passes
    // them to the module method.
    this.module = module;
    this.authConfigProvider = authConfigProvider;
    this.retrofitClientChangerProvider = retrofitClientChangerProvider;
    this.deviceIdentifierProviderProvider = deviceIdentifierProviderProvider;
    this.userAgentProviderProvider = userAgentProviderProvider;
    this.accessTokenManagerProvider = accessTokenManagerProvider;
    this.stbUniqProviderProvider = stbUniqProviderProvider;
    this.macProviderProvider = macProviderProvider;
    this.authPreferencesProvider = authPreferencesProvider;
    this.endpointConfigProvider = endpointConfigProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  /**
   * Each call runs the module method again; this class keeps no copy of an earlier result.
   */
  @Override
  public AuthRequestCreator get() {
    // Arguments go to the module in parameter order. Preconditions.checkNotNull throws a
    // NullPointerException with the message below if the module returns null, so callers never
    // receive null.
    return Preconditions.checkNotNull(module.createAuthRequestCreator(authConfigProvider.get(), retrofitClientChangerProvider.get(), deviceIdentifierProviderProvider.get(), userAgentProviderProvider.get(), accessTokenManagerProvider.get(), stbUniqProviderProvider.get(), macProviderProvider.get(), authPreferencesProvider.get(), endpointConfigProvider.get(), schedulerProviderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same arguments and effect as the constructor, with no caching or checks added.
   */
  public static AuthOmegaTvModule_AuthRequestCreator$omegatv_auth_releaseFactory create(AuthOmegaTvModule module,
      Provider<AuthConfig> authConfigProvider,
      Provider<RetrofitClientChanger> retrofitClientChangerProvider,
      Provider<DeviceIdentifierProvider> deviceIdentifierProviderProvider,
      Provider<UserAgentProvider> userAgentProviderProvider,
      Provider<AccessTokenManager> accessTokenManagerProvider,
      Provider<STBUniqProvider> stbUniqProviderProvider,
      Provider<MACProvider> macProviderProvider,
      Provider<AuthPreferences> authPreferencesProvider,
      Provider<EndpointConfig> endpointConfigProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    // Passes every argument through unchanged, in constructor order.
    return new AuthOmegaTvModule_AuthRequestCreator$omegatv_auth_releaseFactory(module, authConfigProvider, retrofitClientChangerProvider, deviceIdentifierProviderProvider, userAgentProviderProvider, accessTokenManagerProvider, stbUniqProviderProvider, macProviderProvider, authPreferencesProvider, endpointConfigProvider, schedulerProviderProvider);
  }
}

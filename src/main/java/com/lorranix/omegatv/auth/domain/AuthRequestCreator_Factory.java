/*
 * Builds an AuthRequestCreator for Dagger by calling its constructor directly, with no module
 * method involved. Ten providers are stored at construction and each is resolved only when get()
 * runs, so the configuration, Retrofit client changer, identifier providers, token manager,
 * preferences, endpoint config and scheduler are all looked up per call. Unlike the module-based
 * factories, it has no static create() and no null check, and the constructor's result is returned
 * as is.
 */
package com.lorranix.omegatv.auth.domain;

import com.lorranix.common.SchedulerProvider;
import com.lorranix.core.AuthConfig;
import com.lorranix.core.EndpointConfig;
import com.lorranix.omegatv.auth.data.storage.AuthPreferences;
import com.lorranix.omegatv.auth.di.RetrofitClientChanger;
import com.lorranix.omegatv.auth.domain.internal.AccessTokenManager;
import com.lorranix.omegatv.auth.domain.stb.STBUniqProvider;
import com.lorranix.omegatv.auth.misc.DeviceIdentifierProvider;
import com.lorranix.omegatv.auth.misc.MACProvider;
import com.lorranix.omegatv.auth.misc.UserAgentProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthRequestCreator_Factory implements Factory<AuthRequestCreator> {
  private Provider<AuthConfig> config;

  private Provider<RetrofitClientChanger> retrofitClientChanger;

  private Provider<DeviceIdentifierProvider> deviceIdentifierProvider;

  private Provider<UserAgentProvider> userAgentProvider;

  private Provider<AccessTokenManager> accessTokenManager;

  private Provider<STBUniqProvider> stbUniqProvider;

  private Provider<MACProvider> macProvider;

  private Provider<AuthPreferences> authPreferences;

  private Provider<EndpointConfig> endpointConfig;

  private Provider<SchedulerProvider> schedulerProvider;

  /**
   * The order of these providers is the order in which get() passes their values to the
   * AuthRequestCreator constructor.
   */
  public AuthRequestCreator_Factory(
      Provider<AuthConfig> config,
      Provider<RetrofitClientChanger> retrofitClientChanger,
      Provider<DeviceIdentifierProvider> deviceIdentifierProvider,
      Provider<UserAgentProvider> userAgentProvider,
      Provider<AccessTokenManager> accessTokenManager,
      Provider<STBUniqProvider> stbUniqProvider,
      Provider<MACProvider> macProvider,
      Provider<AuthPreferences> authPreferences,
      Provider<EndpointConfig> endpointConfig,
      Provider<SchedulerProvider> schedulerProvider) {
    this.config = config;
    this.retrofitClientChanger = retrofitClientChanger;
    this.deviceIdentifierProvider = deviceIdentifierProvider;
    this.userAgentProvider = userAgentProvider;
    this.accessTokenManager = accessTokenManager;
    this.stbUniqProvider = stbUniqProvider;
    this.macProvider = macProvider;
    this.authPreferences = authPreferences;
    this.endpointConfig = endpointConfig;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public AuthRequestCreator get() {
    // Every call re-resolves all ten dependencies and builds a new AuthRequestCreator.
    return new AuthRequestCreator(config.get(), retrofitClientChanger.get(), deviceIdentifierProvider.get(), userAgentProvider.get(), accessTokenManager.get(), stbUniqProvider.get(), macProvider.get(), authPreferences.get(), endpointConfig.get(), schedulerProvider.get());
  }
}

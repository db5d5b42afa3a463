/*
 * Supplies GetDeviceActivationCode instances to Dagger. Each one is built around a
 * DeviceRepository taken from the stored provider when get runs.
 */
package com.lorranix.omegatvb2c.domain.usecases;

import com.lorranix.omegatvb2c.domain.repositories.DeviceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetDeviceActivationCode_Factory implements Factory<GetDeviceActivationCode> {
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  public GetDeviceActivationCode_Factory(Provider<DeviceRepository> deviceRepositoryProvider) {
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  @Override
  public GetDeviceActivationCode get() {
    // Nothing is cached, so two get calls give two distinct objects; they share a repository only
    // if its provider returns the same one.
    return new GetDeviceActivationCode(deviceRepositoryProvider.get());
  }

  // Gives the same result as calling the constructor directly.
  public static GetDeviceActivationCode_Factory create(
      Provider<DeviceRepository> deviceRepositoryProvider) {
    return new GetDeviceActivationCode_Factory(deviceRepositoryProvider);
  }
}

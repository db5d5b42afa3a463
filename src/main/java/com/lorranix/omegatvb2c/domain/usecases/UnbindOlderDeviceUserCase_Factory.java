/*
 * Builds UnbindOlderDeviceUserCase objects for Dagger, each from a DeviceRepository resolved
 * through the stored provider when get runs. This factory is built only through its public
 * constructor.
 */
package com.lorranix.omegatvb2c.domain.usecases;

import com.lorranix.omegatvb2c.domain.repositories.DeviceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UnbindOlderDeviceUserCase_Factory implements Factory<UnbindOlderDeviceUserCase> {
  private Provider<DeviceRepository> deviceRepositoryProvider;

  public UnbindOlderDeviceUserCase_Factory(Provider<DeviceRepository> deviceRepositoryProvider) {
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  @Override
  public UnbindOlderDeviceUserCase get() {
    // Returns a new instance on each call.
    return new UnbindOlderDeviceUserCase(deviceRepositoryProvider.get());
  }
}

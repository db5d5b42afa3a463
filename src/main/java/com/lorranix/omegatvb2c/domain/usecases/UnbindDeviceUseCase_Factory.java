/*
 * Creates UnbindDeviceUseCase instances for Dagger from a DeviceRepository provider. The
 * repository is resolved inside get, so each call builds a new use case; create is a static
 * shortcut for the constructor.
 */
package com.lorranix.omegatvb2c.domain.usecases;

import com.lorranix.omegatvb2c.domain.repositories.DeviceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UnbindDeviceUseCase_Factory implements Factory<UnbindDeviceUseCase> {
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  public UnbindDeviceUseCase_Factory(Provider<DeviceRepository> deviceRepositoryProvider) {
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  @Override
  public UnbindDeviceUseCase get() {
    // Whether instances share one repository depends on the provider passed in.
    return new UnbindDeviceUseCase(deviceRepositoryProvider.get());
  }

  public static UnbindDeviceUseCase_Factory create(
      Provider<DeviceRepository> deviceRepositoryProvider) {
    return new UnbindDeviceUseCase_Factory(deviceRepositoryProvider);
  }
}

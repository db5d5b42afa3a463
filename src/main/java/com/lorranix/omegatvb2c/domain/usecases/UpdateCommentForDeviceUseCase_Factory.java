/*
 * Supplies UpdateCommentForDeviceUseCase instances to Dagger, each wrapping a DeviceRepository
 * fetched from the provider when get runs. Callers can get the factory from the constructor or
 * from the static create method, which behave the same.
 */
package com.lorranix.omegatvb2c.domain.usecases;

import com.lorranix.omegatvb2c.domain.repositories.DeviceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdateCommentForDeviceUseCase_Factory implements Factory<UpdateCommentForDeviceUseCase> {
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  public UpdateCommentForDeviceUseCase_Factory(
      Provider<DeviceRepository> deviceRepositoryProvider) {
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  @Override
  public UpdateCommentForDeviceUseCase get() {
    // Returns a new use case per call; the factory keeps no state beyond the provider.
    return new UpdateCommentForDeviceUseCase(deviceRepositoryProvider.get());
  }

  public static UpdateCommentForDeviceUseCase_Factory create(
      Provider<DeviceRepository> deviceRepositoryProvider) {
    return new UpdateCommentForDeviceUseCase_Factory(deviceRepositoryProvider);
  }
}

/*
 * Supplies GetListConnectedDevicesUseCase objects to Dagger, each combining a DeviceRepository
 * with a TariffRepository. The constructor stores both providers, and get resolves them, the
 * device repository first, and passes them to the use case constructor. create offers the same
 * construction as a static call.
 */
package com.lorranix.omegatvb2c.domain.usecases;

import com.lorranix.omegatvb2c.domain.repositories.DeviceRepository;
import com.lorranix.omegatvb2c.domain.repositories.TariffRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetListConnectedDevicesUseCase_Factory implements Factory<GetListConnectedDevicesUseCase> {
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  // The tariff repository is injected next to the device repository; the use case receives both.
  private final Provider<TariffRepository> tariffRepositoryProvider;

  public GetListConnectedDevicesUseCase_Factory(Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<TariffRepository> tariffRepositoryProvider) {
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.tariffRepositoryProvider = tariffRepositoryProvider;
  }

  @Override
  public GetListConnectedDevicesUseCase get() {
    // The use case constructor takes the device repository first and the tariff repository second;
    // because the two types differ, swapping them would not compile.
    return new GetListConnectedDevicesUseCase(deviceRepositoryProvider.get(), tariffRepositoryProvider.get());
  }

  public static GetListConnectedDevicesUseCase_Factory create(
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<TariffRepository> tariffRepositoryProvider) {
    return new GetListConnectedDevicesUseCase_Factory(deviceRepositoryProvider, tariffRepositoryProvider);
  }
}

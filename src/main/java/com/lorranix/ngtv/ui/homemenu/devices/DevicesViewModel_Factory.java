/*
 * Builds a DevicesViewModel on demand for Dagger. The constructor or the static create() stores
 * ten providers, and each get() takes one instance from every provider and passes them straight to
 * the view model's constructor. No provider is called before get(), and the factory keeps no view
 * model it has built, so every get() returns a new one. Whether the dependencies inside it are
 * shared depends on how the providers handed in are scoped.
 */
package com.lorranix.ngtv.ui.homemenu.devices;

import com.lorranix.common.SchedulerProvider;
import com.lorranix.common.android.ResourceProvider;
import com.lorranix.core.SessionManager;
import com.lorranix.omegatv.auth.ui.data.PreferencesHelper;
import com.lorranix.omegatvb2c.domain.usecases.GetDeviceActivationCode;
import com.lorranix.omegatvb2c.domain.usecases.GetListConnectedDevicesUseCase;
import com.lorranix.omegatvb2c.domain.usecases.GetSMSCode;
import com.lorranix.omegatvb2c.domain.usecases.LogOutUseCase;
import com.lorranix.omegatvb2c.domain.usecases.UnbindDeviceUseCase;
import com.lorranix.omegatvb2c.domain.usecases.UpdateCommentForDeviceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Generated-style factory; the graph calls create() with the
 * providers in constructor order.
 */
public final class DevicesViewModel_Factory implements Factory<DevicesViewModel> {
  /**
   * The fields follow the same order as the parameters of both construction paths and of the view
   * model's constructor. Keep all three in step when adding a dependency.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<GetDeviceActivationCode> getDeviceActivationCodeProvider;

  private final Provider<GetSMSCode> getSMSCodeProvider;

  private final Provider<GetListConnectedDevicesUseCase> getListConnectedDevicesUseCaseProvider;

  private final Provider<UnbindDeviceUseCase> unbindDeviceUseCaseProvider;

  private final Provider<UpdateCommentForDeviceUseCase> updateCommentForDeviceUseCaseProvider;

  private final Provider<LogOutUseCase> logOutUseCaseProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  /**
   * Only stores the providers. A null one is not rejected here and surfaces as a
   * NullPointerException on the first get().
   */
  public DevicesViewModel_Factory(Provider<SchedulerProvider> schedulerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<GetDeviceActivationCode> getDeviceActivationCodeProvider,
      Provider<GetSMSCode> getSMSCodeProvider,
      Provider<GetListConnectedDevicesUseCase> getListConnectedDevicesUseCaseProvider,
      Provider<UnbindDeviceUseCase> unbindDeviceUseCaseProvider,
      Provider<UpdateCommentForDeviceUseCase> updateCommentForDeviceUseCaseProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.schedulerProvider = schedulerProvider;
    this.resourceProvider = resourceProvider;
    this.getDeviceActivationCodeProvider = getDeviceActivationCodeProvider;
    this.getSMSCodeProvider = getSMSCodeProvider;
    this.getListConnectedDevicesUseCaseProvider = getListConnectedDevicesUseCaseProvider;
    this.unbindDeviceUseCaseProvider = unbindDeviceUseCaseProvider;
    this.updateCommentForDeviceUseCaseProvider = updateCommentForDeviceUseCaseProvider;
    this.logOutUseCaseProvider = logOutUseCaseProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public DevicesViewModel get() {
    // Each call asks every provider once, left to right, then builds the view model. The ten
    // provided types all differ from each other, so a misplaced argument is caught by the compiler
    // unless the slot it lands in accepts that type.
    return new DevicesViewModel(schedulerProvider.get(), resourceProvider.get(), getDeviceActivationCodeProvider.get(), getSMSCodeProvider.get(), getListConnectedDevicesUseCaseProvider.get(), unbindDeviceUseCaseProvider.get(), updateCommentForDeviceUseCaseProvider.get(), logOutUseCaseProvider.get(), sessionManagerProvider.get(), preferencesHelperProvider.get());
  }

  /**
   * Gives the same result as calling the constructor with these arguments, and returns a new
   * factory on each call.
   */
  public static DevicesViewModel_Factory create(Provider<SchedulerProvider> schedulerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<GetDeviceActivationCode> getDeviceActivationCodeProvider,
      Provider<GetSMSCode> getSMSCodeProvider,
      Provider<GetListConnectedDevicesUseCase> getListConnectedDevicesUseCaseProvider,
      Provider<UnbindDeviceUseCase> unbindDeviceUseCaseProvider,
      Provider<UpdateCommentForDeviceUseCase> updateCommentForDeviceUseCaseProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new DevicesViewModel_Factory(schedulerProvider, resourceProvider, getDeviceActivationCodeProvider, getSMSCodeProvider, getListConnectedDevicesUseCaseProvider, unbindDeviceUseCaseProvider, updateCommentForDeviceUseCaseProvider, logOutUseCaseProvider, sessionManagerProvider, preferencesHelperProvider);
  }
}

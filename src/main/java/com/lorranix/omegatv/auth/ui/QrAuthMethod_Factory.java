/*
 * Builds QrAuthMethod instances for Dagger from five providers: the B2C auth service, the B2C
 * session manager, app storage, the QR auth endpoint config and a Gson helper. Each get() resolves
 * all five providers and constructs a new method object. Unlike the other factories shown, this
 * one has no static create() method, so it is built through its public constructor.
 */
package com.lorranix.omegatv.auth.ui;

import com.lorranix.common.ui.AppStorage;
import com.lorranix.core.QrAuthEndpointConfig;
import com.lorranix.omegatv.auth.ui.utils.GsonUtils;
import com.lorranix.omegatvb2c.data.api.service.AuthB2CService;
import com.lorranix.omegatvb2c.domain.session.B2CSessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QrAuthMethod_Factory implements Factory<QrAuthMethod> {
  private Provider<AuthB2CService> authB2CServiceProvider;

  private Provider<B2CSessionManager> b2cSessionManagerProvider;

  private Provider<AppStorage> appStorageProvider;

  private Provider<QrAuthEndpointConfig> qrAuthEndpointConfigProvider;

  private Provider<GsonUtils> gsonUtilsProvider;

  public QrAuthMethod_Factory(
      Provider<AuthB2CService> authB2CServiceProvider,
      Provider<B2CSessionManager> b2cSessionManagerProvider,
      Provider<AppStorage> appStorageProvider,
      Provider<QrAuthEndpointConfig> qrAuthEndpointConfigProvider,
      Provider<GsonUtils> gsonUtilsProvider) {
    this.authB2CServiceProvider = authB2CServiceProvider;
    this.b2cSessionManagerProvider = b2cSessionManagerProvider;
    this.appStorageProvider = appStorageProvider;
    this.qrAuthEndpointConfigProvider = qrAuthEndpointConfigProvider;
    this.gsonUtilsProvider = gsonUtilsProvider;
  }

  @Override
  public QrAuthMethod get() {
    // Arguments are passed in the constructor's order: service, session manager, storage, endpoint
    // config, then Gson helper.
    return
            new QrAuthMethod(
                    authB2CServiceProvider.get(),
                    b2cSessionManagerProvider.get(),
                    appStorageProvider.get(),
                    qrAuthEndpointConfigProvider.get(),
                    gsonUtilsProvider.get()

            );
  }
}

/*
 * Supplies an ActionsRepository by handing an ApiCmsService to
 * B2CCoreModule.provideActionsRepository. The constructor and create() just keep the module and
 * the service provider. get() fetches the service and calls the static proxy, which checks that
 * the repository is not null before returning it.
 */
package com.lorranix.omegatvb2c.di;

import com.lorranix.omegatvb2c.data.api.service.ApiCmsService;
import com.lorranix.omegatvb2c.domain.repositories.ActionsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class B2CCoreModule_ProvideActionsRepositoryFactory implements Factory<ActionsRepository> {
  private final B2CCoreModule module;

  private final Provider<ApiCmsService> apiCmsServiceProvider;

  public B2CCoreModule_ProvideActionsRepositoryFactory(B2CCoreModule module,
      Provider<ApiCmsService> apiCmsServiceProvider) {
    this.module = module;
    this.apiCmsServiceProvider = apiCmsServiceProvider;
  }

  public static B2CCoreModule_ProvideActionsRepositoryFactory create(B2CCoreModule module,
      Provider<ApiCmsService> apiCmsServiceProvider) {
    return new B2CCoreModule_ProvideActionsRepositoryFactory(module, apiCmsServiceProvider);
  }

  public static ActionsRepository proxyProvideActionsRepository(B2CCoreModule instance,
      ApiCmsService apiCmsService) {
    // A null from provideActionsRepository makes checkNotNull throw a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        instance.provideActionsRepository(apiCmsService), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ActionsRepository get() {
    // The service is resolved on each call and the result is not stored here.
    return proxyProvideActionsRepository(module, apiCmsServiceProvider.get());
  }
}

/*
 * Supplies ActionsUseCase instances to Dagger. The factory holds an ActionsRepository provider,
 * and each get call asks it for a repository and builds a new use case around it.
 */
package com.lorranix.omegatvb2c.domain.usecases;

import com.lorranix.omegatvb2c.domain.repositories.ActionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActionsUseCase_Factory implements Factory<ActionsUseCase> {
  private final Provider<ActionsRepository> actionsRepositoryProvider;

  public ActionsUseCase_Factory(Provider<ActionsRepository> actionsRepositoryProvider) {
    this.actionsRepositoryProvider = actionsRepositoryProvider;
  }

  @Override
  public ActionsUseCase get() {
    // The repository is fetched when get runs, not when the factory is built, so its provider
    // decides whether use cases share one.
    return new ActionsUseCase(actionsRepositoryProvider.get());
  }

  // Static form of the public constructor, with the same result.
  public static ActionsUseCase_Factory create(
      Provider<ActionsRepository> actionsRepositoryProvider) {
    return new ActionsUseCase_Factory(actionsRepositoryProvider);
  }
}

/*
 * Supplies the MediatekaContract.ProgramsItemsHolder binding. get resolves a ProgramsRepository
 * and a WatchedMeRepository from their providers and passes both to
 * MediatekaModule.provideProgramsItemsHolder through the static provideProgramsHolder, which
 * refuses a null result. Nothing is cached here, so each get call invokes the module method again.
 */
package com.lorranix.ngtv.mediateka.di;

import com.lorranix.ngtv.mediateka.MediatekaContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediatekaModule_ProvideProgramsHolderFactory implements Factory<MediatekaContract.ProgramsItemsHolder> {
  private final MediatekaModule module;

  private final Provider<MediatekaContract.ProgramsRepository> repositoryProvider;

  private final Provider<MediatekaContract.WatchedMeRepository> watchedMeRepositoryProvider;

  public MediatekaModule_ProvideProgramsHolderFactory(MediatekaModule module,
      Provider<MediatekaContract.ProgramsRepository> repositoryProvider,
      Provider<MediatekaContract.WatchedMeRepository> watchedMeRepositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.watchedMeRepositoryProvider = watchedMeRepositoryProvider;
  }

  public static MediatekaModule_ProvideProgramsHolderFactory create(MediatekaModule module,
      Provider<MediatekaContract.ProgramsRepository> repositoryProvider,
      Provider<MediatekaContract.WatchedMeRepository> watchedMeRepositoryProvider) {
    return new MediatekaModule_ProvideProgramsHolderFactory(module, repositoryProvider, watchedMeRepositoryProvider);
  }

  /**
   * This static entry serves callers that already hold both dependencies. The programs repository
   * comes first and the watched-list repository second, which is the order the module method
   * takes.
   */
  public static MediatekaContract.ProgramsItemsHolder provideProgramsHolder(MediatekaModule instance,
      MediatekaContract.ProgramsRepository repository, MediatekaContract.WatchedMeRepository watchedMeRepository) {
    return Preconditions.checkNotNull(instance.provideProgramsItemsHolder(repository, watchedMeRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The repository provider is asked before the watched-list provider, so any work either provider
   * does on first use happens in that order.
   */
  @Override
  public MediatekaContract.ProgramsItemsHolder get() {
    return provideProgramsHolder(module, repositoryProvider.get(), watchedMeRepositoryProvider.get());
  }
}

/*
 * Supplies a MediatekaContract.ProgramsRepository to the Dagger graph by resolving six
 * dependencies from their providers and handing them to MediatekaModule.provideProgramsRepository.
 * The instance method get and the static provideMediatekaRepository share one path. get pulls each
 * dependency and then delegates to the static method, which rejects a null result. This class
 * keeps no built repository, so every get call asks the module again.
 */
package com.lorranix.ngtv.mediateka.di;

import android.content.Context;

import com.lorranix.common.ui.AppStorage;
import com.lorranix.ngtv.contracts.ChannelsContract;
import com.lorranix.ngtv.data.database.db.AppDatabase;
import com.lorranix.ngtv.mediateka.MediatekaContract;
import com.lorranix.ngtv.mediateka.data.AllFiltersMediateka;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediatekaModule_ProvideMediatekaRepositoryFactory implements Factory<MediatekaContract.ProgramsRepository> {
  /**
   * This is the module instance whose provideProgramsRepository builds the repository; the factory
   * only forwards calls to it and never looks inside.
   */
  private final MediatekaModule module;

  private final Provider<MediatekaContract.MediatekaProgramsLoader> loaderProvider;

  private final Provider<ChannelsContract.PlaylistRepository> repositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AppStorage> storageProvider;

  private final Provider<AllFiltersMediateka> mediatekaProvider;

  private final Provider<AppDatabase> databaseProvider;

  public MediatekaModule_ProvideMediatekaRepositoryFactory(MediatekaModule module,
      Provider<MediatekaContract.MediatekaProgramsLoader> loaderProvider,
      Provider<ChannelsContract.PlaylistRepository> repositoryProvider, Provider<Context> contextProvider,
      Provider<AppStorage> storageProvider, Provider<AllFiltersMediateka> mediatekaProvider,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.loaderProvider = loaderProvider;
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
    this.storageProvider = storageProvider;
    this.mediatekaProvider = mediatekaProvider;
    this.databaseProvider = databaseProvider;
  }

  /**
   * The static creation hook only wraps its seven arguments, and none is checked here. A null
   * module or provider therefore fails only later, when get dereferences it.
   */
  public static MediatekaModule_ProvideMediatekaRepositoryFactory create(MediatekaModule module,
      Provider<MediatekaContract.MediatekaProgramsLoader> loaderProvider,
      Provider<ChannelsContract.PlaylistRepository> repositoryProvider, Provider<Context> contextProvider,
      Provider<AppStorage> storageProvider, Provider<AllFiltersMediateka> mediatekaProvider,
      Provider<AppDatabase> databaseProvider) {
    return new MediatekaModule_ProvideMediatekaRepositoryFactory(module, loaderProvider, repositoryProvider, contextProvider, storageProvider, mediatekaProvider, databaseProvider);
  }

  /**
   * It can be called without a factory instance when the dependencies are already resolved. If the
   * module returns null, this throws a NullPointerException with the message below instead of
   * binding null.
   */
  public static MediatekaContract.ProgramsRepository provideMediatekaRepository(MediatekaModule instance,
      MediatekaContract.MediatekaProgramsLoader loader, ChannelsContract.PlaylistRepository repository, Context context,
      AppStorage storage, AllFiltersMediateka mediateka, AppDatabase database) {
    return Preconditions.checkNotNull(instance.provideProgramsRepository(loader, repository, context, storage, mediateka, database), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MediatekaContract.ProgramsRepository get() {
    return provideMediatekaRepository(module, loaderProvider.get(), repositoryProvider.get(), contextProvider.get(), storageProvider.get(), mediatekaProvider.get(), databaseProvider.get());
  }
}

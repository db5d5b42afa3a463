/*
 * Fills the seven dependency fields of an already constructed RecommendedProgramsUpdater, as
 * Dagger's MembersInjector for that type. Each field has its own Provider, stored when the
 * injector is built. injectMembers pulls one value from each provider and passes it to a matching
 * static setter, which writes it straight into the target's field. The setters are public and
 * static, so a single field can also be set without the providers.
 */
package com.lorranix.ngtv.initializereciever;

import com.lorranix.common.ui.AppStorage;
import com.lorranix.ngtv.data.database.db.AppDatabase;
import com.lorranix.ngtv.mediateka.MediatekaContract;
import com.lorranix.ngtv.mediateka.data.AllFiltersMediateka;
import com.lorranix.ngtv.misc.features.FeaturesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecommendedProgramsUpdater_MembersInjector
    implements MembersInjector<RecommendedProgramsUpdater> {

  /**
   * Providers are kept instead of values, so every injectMembers call asks each provider again;
   * whether that returns a shared or new object is decided by the provider.
   */
  private Provider<MediatekaContract.ProgramsRepository> programsRepositoryProvider;

  private Provider<RecommendChannelHelper> recommendChannelHelperProvider;

  private Provider<AppStorage> appStorageProvider;

  private Provider<FeaturesManager> featuresManagerProvider;

  private Provider<AllFiltersMediateka> allFiltersProvider;

  private Provider<AppDatabase> databaseProvider;

  private Provider<ChannelWorker> channelWorkerProvider;

  /**
   * Only stores the providers; no get() runs here, so nothing is built until injectMembers is
   * called.
   */
  public RecommendedProgramsUpdater_MembersInjector(
      Provider<MediatekaContract.ProgramsRepository> programsRepositoryProvider,
      Provider<RecommendChannelHelper> recommendChannelHelperProvider,
      Provider<AppStorage> appStorageProvider, Provider<FeaturesManager> featuresManagerProvider,
      Provider<AllFiltersMediateka> allFiltersProvider, Provider<AppDatabase> databaseProvider,
      Provider<ChannelWorker> channelWorkerProvider) {
    this.programsRepositoryProvider = programsRepositoryProvider;
    this.recommendChannelHelperProvider = recommendChannelHelperProvider;
    this.appStorageProvider = appStorageProvider;
    this.featuresManagerProvider = featuresManagerProvider;
    this.allFiltersProvider = allFiltersProvider;
    this.databaseProvider = databaseProvider;
    this.channelWorkerProvider = channelWorkerProvider;
  }

  /**
   * Static entry point that does exactly what the constructor does, with the same argument order.
   */
  public static MembersInjector<RecommendedProgramsUpdater> create(
      Provider<MediatekaContract.ProgramsRepository> programsRepositoryProvider,
      Provider<RecommendChannelHelper> recommendChannelHelperProvider,
      Provider<AppStorage> appStorageProvider, Provider<FeaturesManager> featuresManagerProvider,
      Provider<AllFiltersMediateka> allFiltersProvider, Provider<AppDatabase> databaseProvider,
      Provider<ChannelWorker> channelWorkerProvider) {
    return new RecommendedProgramsUpdater_MembersInjector(programsRepositoryProvider,
        recommendChannelHelperProvider, appStorageProvider, featuresManagerProvider,
        allFiltersProvider, databaseProvider, channelWorkerProvider);
  }

  /**
   * Resolves and assigns the fields in a fixed order, repository first and worker last; if a
   * provider throws, the fields before it stay set and the later ones keep their old values.
   */
  @Override
  public void injectMembers(RecommendedProgramsUpdater instance) {
    injectProgramsRepository(instance, this.programsRepositoryProvider.get());
    injectRecommendChannelHelper(instance, this.recommendChannelHelperProvider.get());
    injectAppStorage(instance, this.appStorageProvider.get());
    injectFeaturesManager(instance, this.featuresManagerProvider.get());
    injectAllFilters(instance, this.allFiltersProvider.get());
    injectDatabase(instance, this.databaseProvider.get());
    injectChannelWorker(instance, this.channelWorkerProvider.get());
  }

  /**
   * Writes directly into a field of the instance that is not private, which works only because
   * this class is in the same package; there is no null check, so a null argument is stored as is.
   */
  public static void injectProgramsRepository(RecommendedProgramsUpdater instance,
      MediatekaContract.ProgramsRepository programsRepository) {
    instance.programsRepository = programsRepository;
  }

  public static void injectRecommendChannelHelper(RecommendedProgramsUpdater instance,
      RecommendChannelHelper recommendChannelHelper) {
    instance.recommendChannelHelper = recommendChannelHelper;
  }

  public static void injectAppStorage(RecommendedProgramsUpdater instance, AppStorage appStorage) {
    instance.appStorage = appStorage;
  }

  public static void injectFeaturesManager(RecommendedProgramsUpdater instance,
      FeaturesManager featuresManager) {
    instance.featuresManager = featuresManager;
  }

  /**
   * The target field is allFiltersMediateka even though the setter is named injectAllFilters.
   */
  public static void injectAllFilters(RecommendedProgramsUpdater instance,
      AllFiltersMediateka allFiltersMediateka) {
    instance.allFiltersMediateka = allFiltersMediateka;
  }

  public static void injectDatabase(RecommendedProgramsUpdater instance, AppDatabase database) {
    instance.database = database;
  }

  public static void injectChannelWorker(RecommendedProgramsUpdater instance,
      ChannelWorker channelWorker) {
    instance.channelWorker = channelWorker;
  }
}

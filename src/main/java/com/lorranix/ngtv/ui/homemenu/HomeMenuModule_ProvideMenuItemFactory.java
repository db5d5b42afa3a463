/*
 * Supplies the MenuItemsCreator for Dagger by calling HomeMenuModule.provideMenuItemsCreator.
 * get() resolves five providers, including an Android Context. It passes their values, together
 * with the module, to the static provideMenuItems, which rejects a null result from the module.
 */
package com.lorranix.ngtv.ui.homemenu;

import android.content.Context;

import com.lorranix.core.AuthConfig;
import com.lorranix.ngtv.domain.playlist.SourcesConfig;
import com.lorranix.ngtv.misc.features.FeaturesManager;
import com.lorranix.ngtv.ui.homemenu.settings.SettingsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeMenuModule_ProvideMenuItemFactory
    implements Factory<MenuItemsCreator> {
  private HomeMenuModule module;

  private Provider<AuthConfig> authConfigProvider;

  private Provider<SourcesConfig> sourcesConfigProvider;

  private Provider<SettingsContract.SettingsInteractor> settingsInteractorProvider;

  private Provider<FeaturesManager> featuresManagerProvider;

  private Provider<Context> contextProvider;

  /**
   * Stores the module and the five providers as given; nothing is resolved until get().
   */
  public HomeMenuModule_ProvideMenuItemFactory(HomeMenuModule module,
      Provider<AuthConfig> authConfigProvider, Provider<SourcesConfig> sourcesConfigProvider,
      Provider<SettingsContract.SettingsInteractor> settingsInteractorProvider,
      Provider<FeaturesManager> featuresManagerProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.authConfigProvider = authConfigProvider;
    this.sourcesConfigProvider = sourcesConfigProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.featuresManagerProvider = featuresManagerProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Static form that calls the module directly. A null from provideMenuItemsCreator becomes a
   * NullPointerException carrying the message below.
   */
  public static MenuItemsCreator provideMenuItems(HomeMenuModule instance,
      AuthConfig authConfig, SourcesConfig sourcesConfig,
      SettingsContract.SettingsInteractor settingsInteractor,
      FeaturesManager featuresManager, Context context) {
    return Preconditions.checkNotNull(instance.provideMenuItemsCreator(authConfig, sourcesConfig, settingsInteractor, featuresManager, context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MenuItemsCreator get() {
    // Every call resolves all five providers before asking the module, so a provider that throws
    // prevents the module call.
    return provideMenuItems(module, authConfigProvider.get(), sourcesConfigProvider.get(), settingsInteractorProvider.get(), featuresManagerProvider.get(), contextProvider.get());
  }
}

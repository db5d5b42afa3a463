/*
 * Dagger member injector for CatalogDialogFragment. It holds one Provider per injected field, and
 * on injectMembers it pulls a value from each provider and writes it straight into the fragment's
 * fields. The static inject methods do the single-field writes, so they can also be called on
 * their own with a ready value.
 */
package com.lorranix.ngtv.catalog.share;

import androidx.lifecycle.ViewModelProvider;

import com.lorranix.ngtv.contracts.PreferencesContract;
import com.lorranix.ngtv.ui.main.PlaybackViewState;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CatalogDialogFragment_MembersInjector implements MembersInjector<CatalogDialogFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PlaybackViewState.Interactor> interactorProvider;

  private final Provider<PreferencesContract.SettingsPreferences> settingsPreferencesProvider;

  public CatalogDialogFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<PlaybackViewState.Interactor> interactorProvider, Provider<PreferencesContract.SettingsPreferences> settingsPreferencesProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.interactorProvider = interactorProvider;
    this.settingsPreferencesProvider = settingsPreferencesProvider;
  }

  @Override
  public void injectMembers(CatalogDialogFragment instance) {
    // Calls get() on each provider at every injection, so the binding behind each provider decides
    // whether the fragment gets a shared object or a new one. Fields are set in a fixed order:
    // view-model factory, then interactor, then settings preferences.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectInteractor(instance, interactorProvider.get());
    injectSettingsPreferences(instance, settingsPreferencesProvider.get());
  }

  public static void injectViewModelFactory(CatalogDialogFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectInteractor(CatalogDialogFragment instance,
      PlaybackViewState.Interactor interactor) {
    // The interactor lands in the fragment's playbackStateInteractor field, not in a field named
    // after the method.
    instance.playbackStateInteractor = interactor;
  }

  public static void injectSettingsPreferences(CatalogDialogFragment instance,
      PreferencesContract.SettingsPreferences settingsPreferences) {
    instance.settingsPreferences = settingsPreferences;
  }
}

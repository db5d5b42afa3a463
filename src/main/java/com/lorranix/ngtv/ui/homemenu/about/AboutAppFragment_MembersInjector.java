/*
 * Fills the updater and presenter fields of an AboutAppFragment that already exists, taking one
 * value from each stored provider per call. Dagger's MembersInjector contract drives
 * injectMembers, while the public static setters let other injection code assign a single field
 * directly.
 */
package com.lorranix.ngtv.ui.homemenu.about;

import com.lorranix.ngtv.misc.internalupdate.MainApkUpdater;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutAppFragment_MembersInjector implements MembersInjector<AboutAppFragment> {
  private final Provider<MainApkUpdater> updaterProvider;
  private final Provider<AboutAppContract.Presenter> presenterProvider;

  public AboutAppFragment_MembersInjector(Provider<MainApkUpdater> updaterProvider, Provider<AboutAppContract.Presenter> presenterProvider) {
    this.updaterProvider = updaterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AboutAppFragment> create(Provider<MainApkUpdater> updaterProvider, Provider<AboutAppContract.Presenter> presenterProvider) {
    return new AboutAppFragment_MembersInjector(updaterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AboutAppFragment instance) {
    // Each provider is asked once per call, so injecting the same fragment twice fetches both
    // values again; the updater is always set before the presenter.
    injectUpdater(instance, updaterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectUpdater(AboutAppFragment instance, MainApkUpdater updater) {
    instance.mainApkUpdater = updater;
  }

  public static void injectPresenter(AboutAppFragment instance, AboutAppContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}

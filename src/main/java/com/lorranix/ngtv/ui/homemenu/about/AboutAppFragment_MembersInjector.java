package com.lorranix.ngtv.ui.homemenu.about;

import com.lorranix.ngtv.misc.internalupdate.MainApkUpdater;

import dagger.MembersInjector;

/**
 * Fields are written directly, so updater and presenter must stay visible within this package.
 */
public final class AboutAppFragment_MembersInjector implements MembersInjector<AboutAppFragment> {
  public static void injectUpdater(AboutAppFragment instance, MainApkUpdater updater) {
    instance.mainApkUpdater = updater;
  }

  public static void injectPresenter(AboutAppFragment instance, AboutAppContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}

/*
 * Builds a new DownloadEpgManager on each get() from an ActivityRouter and a
 * SourceContract.SourceManager taken from their providers. The static create method only stores
 * the two providers, so nothing is resolved until get() is called.
 */
package com.lorranix.ngtv.domain.epg;

import com.lorranix.ngtv.contracts.SourceContract;
import com.lorranix.ngtv.mvp.navigation.ActivityRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadEpgManager_Factory implements Factory<DownloadEpgManager> {
  private final Provider<ActivityRouter> activityRouterProvider;

  private final Provider<SourceContract.SourceManager> sourceManagerProvider;

  public DownloadEpgManager_Factory(Provider<ActivityRouter> activityRouterProvider,
      Provider<SourceContract.SourceManager> sourceManagerProvider) {
    this.activityRouterProvider = activityRouterProvider;
    this.sourceManagerProvider = sourceManagerProvider;
  }

  @Override
  public DownloadEpgManager get() {
    // The argument order must match the DownloadEpgManager constructor: router first, then source
    // manager.
    return new DownloadEpgManager(activityRouterProvider.get(), sourceManagerProvider.get());
  }

  public static DownloadEpgManager_Factory create(
      Provider<ActivityRouter> activityRouterProvider,
      Provider<SourceContract.SourceManager> sourceManagerProvider) {
    return new DownloadEpgManager_Factory(activityRouterProvider, sourceManagerProvider);
  }
}

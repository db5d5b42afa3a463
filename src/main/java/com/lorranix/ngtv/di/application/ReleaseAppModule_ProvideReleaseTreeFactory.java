/*
 * Supplies a Timber.Tree by calling the stored ReleaseAppModule's provideCrashlyticsTree on each
 * get, with no other inputs.
 */
package com.lorranix.ngtv.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import timber.log.Timber;

public final class ReleaseAppModule_ProvideReleaseTreeFactory implements Factory<Timber.Tree> {
  private ReleaseAppModule module;

  public ReleaseAppModule_ProvideReleaseTreeFactory(ReleaseAppModule module) {
    this.module = module;
  }

  @Override
  public Timber.Tree get() {
    return proxyProvideReleaseTree(module);
  }

  public static ReleaseAppModule_ProvideReleaseTreeFactory create(ReleaseAppModule module) {
    return new ReleaseAppModule_ProvideReleaseTreeFactory(module);
  }

  /**
   * A null from the module method is turned into a NullPointerException with the given message;
   * any other tree is returned as is.
   */
  public static Timber.Tree proxyProvideReleaseTree(ReleaseAppModule instance) {
    return Preconditions.checkNotNull(instance.provideCrashlyticsTree(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

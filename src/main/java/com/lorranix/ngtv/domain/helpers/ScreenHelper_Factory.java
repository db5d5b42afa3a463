/*
 * Creates a new ScreenHelper on each get(), handing it whichever Context the provider returns; no
 * instance is kept between calls.
 */
package com.lorranix.ngtv.domain.helpers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenHelper_Factory implements Factory<ScreenHelper> {
  private Provider<Context> contextProvider;

  public ScreenHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ScreenHelper get() {
    return new ScreenHelper(contextProvider.get());
  }
}

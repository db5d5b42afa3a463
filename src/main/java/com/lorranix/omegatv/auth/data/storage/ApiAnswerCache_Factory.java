/*
 * Gives Dagger a new ApiAnswerCache on each get() call, built from the PreferenceStore that the
 * stored provider returns; a value of another type fails the cast.
 */
package com.lorranix.omegatv.auth.data.storage;

import com.lorranix.common.persistence.PreferenceStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiAnswerCache_Factory implements Factory<ApiAnswerCache> {
  private Provider preferenceStoreProvider;

  public ApiAnswerCache_Factory(Provider preferenceStoreProvider) {
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  @Override
  public ApiAnswerCache get() {
    return new ApiAnswerCache((PreferenceStore) preferenceStoreProvider.get());
  }
}

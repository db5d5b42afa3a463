/*
 * Builds a SessionStore on demand for Dagger. Each get call takes one PreferenceStore from the
 * stored provider and passes it to the SessionStore constructor.
 */
package com.lorranix.omegatvb2c.domain.session;

import com.lorranix.common.persistence.PreferenceStore;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SessionStore_Factory implements Factory<SessionStore> {
  private Provider<PreferenceStore> preferenceStoreProvider;

  public SessionStore_Factory(Provider<PreferenceStore> preferenceStoreProvider) {
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  @Override
  public SessionStore get() {
    // Each call creates a new SessionStore, because nothing is cached here; whether stores share a
    // PreferenceStore depends on that provider.
    return new SessionStore(preferenceStoreProvider.get());
  }
}

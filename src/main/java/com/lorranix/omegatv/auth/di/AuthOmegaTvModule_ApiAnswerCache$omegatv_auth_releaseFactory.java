/*
 * Supplies an ApiAnswerCache by taking a PreferenceStore from its provider and passing it to
 * AuthOmegaTvModule.createApiAnswerCache on every get call, with no caching in between. A null
 * cache returned by the module becomes a NullPointerException.
 */
package com.lorranix.omegatv.auth.di;

import com.lorranix.common.persistence.PreferenceStore;
import com.lorranix.omegatv.auth.data.storage.ApiAnswerCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthOmegaTvModule_ApiAnswerCache$omegatv_auth_releaseFactory implements Factory<ApiAnswerCache> {
  private final AuthOmegaTvModule module;

  private final Provider<PreferenceStore> storeProvider;

  public AuthOmegaTvModule_ApiAnswerCache$omegatv_auth_releaseFactory(AuthOmegaTvModule module,
      Provider<PreferenceStore> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  @Override
  public ApiAnswerCache get() {
    // The store is resolved again on each call, so the cache receives whatever instance the
    // store's binding yields at that moment.
    return provideApiAnswerCache(module, storeProvider.get());
  }

  public static AuthOmegaTvModule_ApiAnswerCache$omegatv_auth_releaseFactory create(
      AuthOmegaTvModule module, Provider<PreferenceStore> storeProvider) {
    return new AuthOmegaTvModule_ApiAnswerCache$omegatv_auth_releaseFactory(module, storeProvider);
  }

  public static ApiAnswerCache provideApiAnswerCache(AuthOmegaTvModule instance,
      PreferenceStore preferenceStore) {
    return Preconditions.checkNotNull(instance.createApiAnswerCache(preferenceStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}

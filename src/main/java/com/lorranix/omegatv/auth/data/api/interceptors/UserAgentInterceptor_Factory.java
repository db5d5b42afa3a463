/*
 * Supplies Dagger with a UserAgentInterceptor, built on each get() call from whatever the stored
 * provider returns; a value that is not a UserAgentProvider makes the cast throw
 * ClassCastException.
 */
package com.lorranix.omegatv.auth.data.api.interceptors;

import com.lorranix.omegatv.auth.misc.UserAgentProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserAgentInterceptor_Factory implements Factory<UserAgentInterceptor> {
  private Provider userAgentProvider;

  public UserAgentInterceptor_Factory(Provider userAgentProvider) {
    this.userAgentProvider = userAgentProvider;
  }

  @Override
  public UserAgentInterceptor get() {
    return new UserAgentInterceptor((UserAgentProvider) userAgentProvider.get());
  }
}

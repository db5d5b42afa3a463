/*
 * Creates AuthOmegaTvViewModel instances for Dagger from five providers: session manager,
 * user-agent provider, auth config, analytics manager and AuthDatabase. The providers are stored
 * at construction and resolved only inside get(). Each call therefore builds a new view model from
 * whatever the providers return at that moment. create() is a static shortcut for the constructor
 * and resolves nothing.
 */
package com.lorranix.omegatv.auth.ui;

import com.lorranix.core.AuthConfig;
import com.lorranix.core.SessionManager;
import com.lorranix.omegatv.auth.di.AuthDatabase;
import com.lorranix.omegatv.auth.misc.UserAgentProvider;
import com.lorranix.tools.analytics.AnalyticsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthOmegaTvViewModel_Factory implements Factory<AuthOmegaTvViewModel> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<UserAgentProvider> userAgentProviderProvider;

  private final Provider<AuthConfig> authConfigProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<AuthDatabase> authDatabaseProvider;

  public AuthOmegaTvViewModel_Factory(
      Provider<SessionManager> sessionManagerProvider,
      Provider<UserAgentProvider> userAgentProviderProvider,
      Provider<AuthConfig> authConfigProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AuthDatabase> authDatabaseProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.userAgentProviderProvider = userAgentProviderProvider;
    this.authConfigProvider = authConfigProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.authDatabaseProvider = authDatabaseProvider;
  }

  @Override
  public AuthOmegaTvViewModel get() {
    // The five values are passed by position and must match the AuthOmegaTvViewModel constructor
    // order. All five types differ here, so any mismatch in order fails at compile time.
    return new AuthOmegaTvViewModel(
        sessionManagerProvider.get(),
        userAgentProviderProvider.get(),
        authConfigProvider.get(),
        analyticsManagerProvider.get(),
        authDatabaseProvider.get());
  }

  public static AuthOmegaTvViewModel_Factory create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<UserAgentProvider> userAgentProviderProvider,
      Provider<AuthConfig> authConfigProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AuthDatabase> authDatabaseProvider) {
    return new AuthOmegaTvViewModel_Factory(
        sessionManagerProvider,
        userAgentProviderProvider,
        authConfigProvider,
        analyticsManagerProvider,
        authDatabaseProvider);
  }
}

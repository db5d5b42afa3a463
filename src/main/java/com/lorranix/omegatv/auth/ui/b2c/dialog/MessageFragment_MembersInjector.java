/*
 * Fills a MessageFragment's Android injector, session manager and app storage fields.
 * injectMembers pulls one value from each provider, in that order, and assigns it through the
 * matching static setter.
 */
package com.lorranix.omegatv.auth.ui.b2c.dialog;

import com.lorranix.common.ui.AppStorage;
import com.lorranix.core.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.android.DispatchingAndroidInjector;

public final class MessageFragment_MembersInjector implements MembersInjector<MessageFragment> {
  private final Provider<DispatchingAndroidInjector> androidInjectorProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<AppStorage> appStorageProvider;

  /**
   * No provider is called here; the dependencies are fetched anew on each injectMembers call.
   */
  public MessageFragment_MembersInjector(Provider<DispatchingAndroidInjector> androidInjectorProvider, Provider<SessionManager> sessionManagerProvider, Provider<AppStorage> appStorageProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.appStorageProvider = appStorageProvider;
  }

  @Override
  public void injectMembers(MessageFragment instance) {
    // If a provider throws, the fields after it in this sequence are left as they were.
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectAppStorage(instance, appStorageProvider.get());
  }

    /**
     * Writes the field directly, so the fragment's androidInjector field must stay visible to this
     * package.
     */
    public static void injectAndroidInjector(MessageFragment instance, DispatchingAndroidInjector androidInjector) {
        instance.androidInjector = androidInjector;
    }

    public static void injectSessionManager(MessageFragment instance, SessionManager sessionManager) {
        instance.sessionManager = sessionManager;
    }

    public static void injectAppStorage(MessageFragment instance, AppStorage appStorage) {
        instance.appStorage = appStorage;
    }
}

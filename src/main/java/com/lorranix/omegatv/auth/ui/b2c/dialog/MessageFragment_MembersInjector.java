package com.lorranix.omegatv.auth.ui.b2c.dialog;

import com.lorranix.common.ui.AppStorage;
import com.lorranix.core.SessionManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

/**
 * MessageFragment receives its own DispatchingAndroidInjector, so it can inject the fragments it
 * hosts.
 */
public final class MessageFragment_MembersInjector implements MembersInjector<MessageFragment> {
    /**
     * The parameter is a raw type, so no type argument is checked here.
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

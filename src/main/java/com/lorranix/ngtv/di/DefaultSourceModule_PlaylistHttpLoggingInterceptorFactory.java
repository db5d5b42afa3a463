/*
 * Returns the interceptor from providePlaylistLoggingInterceptor on a held DefaultSourceModule. It
 * shares the HttpLoggingInterceptor type with
 * DefaultSourceModule_EpgHttpLoggingInterceptorFactory, so a consumer's provider decides which of
 * the two it receives.
 */
package com.lorranix.ngtv.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class DefaultSourceModule_PlaylistHttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
    private final DefaultSourceModule module;

    @Override
    public HttpLoggingInterceptor get() {
        return DefaultSourceModule_PlaylistHttpLoggingInterceptorFactory.proxyPlaylistHttpLoggingInterceptor(this.module);
    }

    public static DefaultSourceModule_PlaylistHttpLoggingInterceptorFactory create(DefaultSourceModule module) {
        return new DefaultSourceModule_PlaylistHttpLoggingInterceptorFactory(module);
    }

    /**
     * The factory name says PlaylistHttp, but the module method is
     * providePlaylistLoggingInterceptor. A null result becomes NullPointerException with this
     * message.
     */
    public static HttpLoggingInterceptor proxyPlaylistHttpLoggingInterceptor(DefaultSourceModule instance) {
        return Preconditions.checkNotNull(instance.providePlaylistLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public DefaultSourceModule_PlaylistHttpLoggingInterceptorFactory(DefaultSourceModule module) {
        this.module = module;
    }
}

/*
 * Hands out the HttpLoggingInterceptor that provideEpgLoggingInterceptor on a held
 * DefaultSourceModule returns. DefaultSourceModule_PlaylistHttpLoggingInterceptorFactory yields
 * the same type, so the two are told apart only by which factory is wired in.
 */
package com.lorranix.ngtv.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class DefaultSourceModule_EpgHttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
    private final DefaultSourceModule module;

    @Override
    public HttpLoggingInterceptor get() {
        return DefaultSourceModule_EpgHttpLoggingInterceptorFactory.proxyEpgHttpLoggingInterceptor(this.module);
    }

    public static DefaultSourceModule_EpgHttpLoggingInterceptorFactory create(DefaultSourceModule module) {
        return new DefaultSourceModule_EpgHttpLoggingInterceptorFactory(module);
    }

    /**
     * Throws NullPointerException with the message below if the module returns null.
     */
    public static HttpLoggingInterceptor proxyEpgHttpLoggingInterceptor(DefaultSourceModule instance) {
        return Preconditions.checkNotNull(instance.provideEpgLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public DefaultSourceModule_EpgHttpLoggingInterceptorFactory(DefaultSourceModule module) {
        this.module = module;
    }
}

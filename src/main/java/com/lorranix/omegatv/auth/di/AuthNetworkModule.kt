/*
 * Builds the network objects the auth component shares. One scoped OkHttpClient passes each
 * request through AuthInterceptor and then the logging interceptors. RetrofitClientChanger uses
 * that same client to create its Retrofit services.
 */
package com.lorranix.omegatv.auth.di

import android.content.Context
import com.lorranix.common.ui.AppStorage
import com.lorranix.core.EndpointConfig
import com.lorranix.omegatv.auth.data.api.interceptors.AuthInterceptor
import com.lorranix.omegatv.auth.domain.internal.AccessTokenManager
import com.lorranix.omegatv.auth.misc.UserAgentProvider
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber

@Module
class AuthNetworkModule {

    @Provides
    @AuthOmegaScope
    fun provideOkHttpClient(
        context: Context,
        userAgentProvider: UserAgentProvider,
        accessTokenManager: AccessTokenManager,
        appStorage: AppStorage,
        httpLoggingInterceptor: HttpLoggingInterceptor,
        loggerInterceptor: Interceptor,
        debugNetworkInterceptors: @JvmSuppressWildcards Set<Interceptor>
    ): OkHttpClient {
        // Interceptors run in the order they are added, so the logging interceptors see requests
        // after AuthInterceptor has handled them. Connecting may take 60 s, but each read waits
        // only 10 s.
        val builder = okhttp3.OkHttpClient.Builder()
            .addInterceptor(AuthInterceptor(context, userAgentProvider, accessTokenManager, appStorage))
            .addInterceptor(httpLoggingInterceptor)
            .addInterceptor(loggerInterceptor)
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)

        // Debug interceptors from the injected set are added after the others, and an empty set
        // adds nothing.
        builder.interceptors().addAll(debugNetworkInterceptors)

        return builder.build()
    }

    @Provides
    @AuthOmegaScope
    fun authHttpLoggingInterceptor(
        context: Context
    ): HttpLoggingInterceptor {
        // The BODY level writes headers and full request and response bodies to Timber under this
        // tag.
        return HttpLoggingInterceptor(HttpLoggingInterceptor.Logger { Timber.tag("AUTH -> HTTP").d(it) })
            .setLevel(HttpLoggingInterceptor.Level.BODY)
    }

    @Provides
    @AuthOmegaScope
    fun provideRetrofitClientChanger(
        okHttpClient: OkHttpClient,
        endpointConfig: EndpointConfig
    ): RetrofitClientChanger {
        return RetrofitClientChanger(okHttpClient, endpointConfig)
    }

    companion object
}

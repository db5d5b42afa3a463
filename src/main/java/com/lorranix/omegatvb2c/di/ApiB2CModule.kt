/*
 * Builds the Retrofit service for the B2C API. provideOkHttpClientBuilder creates an OkHttp
 * builder with two generic interceptors, the header interceptor and every injected set
 * interceptor, and gives it 10-second connect, read and write timeouts. provideApiB2CService then
 * adds the auth-token interceptor to that builder, builds the client and pairs it with a Gson that
 * has custom adapters for primitive long and boolean. Because the service provider changes the
 * builder it receives, it depends on getting the builder from the provider above.
 */
package com.lorranix.omegatvb2c.di

import com.google.gson.GsonBuilder
import com.lorranix.core.EndpointConfig
import com.lorranix.omegatvb2c.data.api.BooleanTypeAdapter
import com.lorranix.omegatvb2c.data.api.LongTypeAdapter
import com.lorranix.omegatvb2c.data.api.service.ApiB2CService
import com.lorranix.omegatvb2c.domain.session.AuthTokenInterceptor
import com.lorranix.omegatvb2c.domain.session.HeadersRequestInterceptor
import dagger.Module
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber

@Module
class ApiB2CModule {

    fun provideApiB2CService(
        okHttpClientBuilder: OkHttpClient.Builder,
        authTokenInterceptor: AuthTokenInterceptor,
        endpointConfig: EndpointConfig
    ): ApiB2CService {
        // addInterceptor changes the builder object that was passed in, so any other client later
        // built from this same builder instance also carries the auth-token interceptor.
        okHttpClientBuilder
            .addInterceptor(authTokenInterceptor)

        val client = okHttpClientBuilder.build()

        // Registering against Long.TYPE and Boolean.TYPE makes Gson use these adapters only for
        // primitive long and boolean fields, which Kotlin uses for non-null Long and Boolean;
        // boxed nullable fields fall back to Gson's defaults.
        val gson = GsonBuilder()
            .registerTypeAdapter(java.lang.Long.TYPE, LongTypeAdapter())
            .registerTypeAdapter(java.lang.Boolean.TYPE, BooleanTypeAdapter())
            .create()
        val rxAdapter = RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io())

        val retrofit = Retrofit.Builder()
            .baseUrl(endpointConfig.b2cUrl)
            .client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()

        return retrofit.create(ApiB2CService::class.java)
    }

    fun provideOkHttpClientBuilder(
        interceptors: Set<@JvmSuppressWildcards Interceptor>,
        loggerInterceptor: Interceptor,
        loggingInterceptor: Interceptor,
        headersRequestInterceptor: HeadersRequestInterceptor
    ): OkHttpClient.Builder {

        val okHttpClientBuilder = OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .addInterceptor(loggerInterceptor)
            .addInterceptor(headersRequestInterceptor)
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)

        // add custom interceptors
        okHttpClientBuilder.interceptors().addAll(interceptors)

        return okHttpClientBuilder
    }

    fun provideHttpInterceptor(): Interceptor {
        // Each log line goes to Timber at debug level under the tag "B2C_API -> HTTP".
        val httpLoggingInterceptor = HttpLoggingInterceptor { message ->
            Timber.tag("B2C_API -> HTTP").d(message)
        }

        // BODY level logs request and response lines, headers and full bodies.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
        return httpLoggingInterceptor
    }

    companion object
}

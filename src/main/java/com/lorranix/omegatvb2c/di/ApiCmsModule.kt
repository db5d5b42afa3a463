/*
 * Builds the Retrofit service for the CMS API from its own OkHttp builder, which has a body-level
 * logging interceptor that writes to Timber and 10-second connect, read and write timeouts. The
 * base URL comes from the endpoint config's CMS address.
 */
package com.lorranix.omegatvb2c.di

import com.lorranix.core.EndpointConfig
import com.lorranix.omegatvb2c.data.api.service.ApiCmsService
import dagger.Module
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber

@Module
class ApiCmsModule {
    fun provideApiCmsService(
        okHttpClientBuilder: OkHttpClient.Builder,
        endpointConfig: EndpointConfig
    ): ApiCmsService {
        val okHttpClient = okHttpClientBuilder.build()

        val retrofit = Retrofit.Builder()
            .baseUrl("${endpointConfig.cmsUrl}/")
            .client(okHttpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        return retrofit.create(ApiCmsService::class.java)
    }

    fun provideOkHttpClientBuilder(
        httpLoggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient.Builder {
        return OkHttpClient.Builder()
            .addInterceptor(httpLoggingInterceptor)
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
    }

    fun provideHttpInterceptor(): HttpLoggingInterceptor =
        HttpLoggingInterceptor { message ->
            Timber.tag("B2C_API -> HTTP").d(message)
        }.setLevel(HttpLoggingInterceptor.Level.BODY)
}

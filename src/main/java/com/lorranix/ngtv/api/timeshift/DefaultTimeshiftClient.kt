/*
 * Builds a Retrofit TimeshiftApi whose base URL is read from the session on each createApi call,
 * falling back to the local server URL.
 */
package com.lorranix.ngtv.api.timeshift

import com.lorranix.core.LOCAL_SERVER_URL
import com.lorranix.core.SessionManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Default client for the timeshift API, using the CDN of the current session when available
 */
class DefaultTimeshiftClient(private val okHttpClient: OkHttpClient, private val sessionManager: SessionManager) {
    private val defaultUrl = "$LOCAL_SERVER_URL"
    fun createApi(): TimeshiftApi {
        // The host is taken per call, so an API made before a session exists keeps the local URL;
        // the trailing slash added below lets Retrofit resolve relative paths.
        val baseUrl = sessionManager.session?.contentHolder?.timeshiftCdn ?: defaultUrl
        return Retrofit.Builder()
            .baseUrl("$baseUrl/")
            .client(okHttpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(TimeshiftApi::class.java)
    }
}

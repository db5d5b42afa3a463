/*
 * Builds a Retrofit client for EPG (programme guide) data, sending requests through a
 * caller-supplied OkHttpClient to LOCAL_SERVER_URL and parsing JSON with Gson. The caller
 * constructs the class, calls createApi once and keeps the proxy. Each endpoint takes a full URL
 * through @Url, which Retrofit resolves against the base URL. Every method returns a plain
 * Retrofit Call, so the caller chooses synchronous execute or asynchronous enqueue.
 */
package com.lorranix.ngtv.data.network

import com.lorranix.core.LOCAL_SERVER_URL
import com.lorranix.ngtv.data.models.epg.Epg
import com.lorranix.ngtv.data.models.epg.Program
import com.lorranix.ngtv.data.models.epg.ProgramDetail
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

class DefaultEpgClient(private val okHttpClient: OkHttpClient) {

    companion object {
        private val tag = DefaultEpgClient::class.java.simpleName
    }

    /**
     * Each call builds a new Retrofit instance and proxy, so callers should cache the result
     * rather than call this per request.
     */
    fun createApi(): EpgApi {
        return Retrofit.Builder()
            .baseUrl(LOCAL_SERVER_URL)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build()
            .create(EpgApi::class.java)
    }

    interface EpgApi {

        /**
         * The fast and noslate defaults of 1 apply only when Kotlin callers omit them; passing
         * null makes Retrofit leave that query parameter out.
         */
        @GET
        fun getEpg(
            @Url url: String?,
            @Query("lang") language: String,
            @Query("all") allEpgParam: Int,
            @Query("from") from: Int,
            @Query("to") to: Int,
            @Query("fast") fast: Int? = 1,
            @Query("noslate") noslate: Int? = 1
        ): Call<List<Epg>>

        @GET
        fun getEpgForSpecifiedNumberOfDays(
            @Url url: String?,
            @Query("lang") language: String,
            @Query("from") from: Int,
            @Query("to") to: Int,
            @Query("fast") fast: Int? = 1,
            @Query("noslate") noslate: Int? = 1
        ): Call<List<Program>>

        /**
         * Takes no query parameters, so any language or range filters must already be part of the
         * URL.
         */
        @GET
        fun getProgramDetail(@Url url: String?): Call<ProgramDetail>
    }
}

/*
 * Builds a Retrofit client for channel playlists, using a caller-supplied OkHttpClient, Gson
 * parsing and an RxJava2 call adapter so that every endpoint returns a Single. The Singles are
 * created without a scheduler, so the caller picks threads with subscribeOn and observeOn. Two
 * endpoints take a full URL; the company-id endpoints use fixed paths. Both company-id endpoints
 * request the same list.json but parse it into different response models.
 */
package com.lorranix.ngtv.data.network

import com.lorranix.core.LOCAL_SERVER_URL
import com.lorranix.ngtv.data.models.channel.ChannelItem
import com.lorranix.ngtv.data.models.channel.ChannelItemTwoTranscoder
import com.lorranix.ngtv.data.models.channel.ResponseFilterChannel
import com.lorranix.omegatvb2c.data.api.response.ChannelsTariffResponse
import io.reactivex.Single
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

class DefaultPlaylistClient(private val okHttpClient: OkHttpClient) {

    companion object {
        /**
         * Private and held in the companion, so every instance builds its API against the same
         * base URL.
         */
        private var baseUrl: String = LOCAL_SERVER_URL
    }

    fun createApi(): PlaylistApi {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(PlaylistApi::class.java)
    }

    interface PlaylistApi {

        /**
         * Null language or quality values are dropped from the query string instead of being sent
         * empty.
         */
        @GET
        fun getPlaylist(
            @Url url: String?,
            @Query("lang") language: String?,
            @Query("img_q") quality: String?,
            @Query("fast") fast: Int? = 1,
            @Query("noslate") noslate: Int? = 1
        ): Single<List<ChannelItem>>

        /**
         * The leading slash makes Retrofit resolve this path from the host root, discarding any
         * path segment in the base URL.
         */
        @GET("/cdn/channels/by_company_id/{companyId}/list.json")
        fun getPlaylistByCompanyId(@Path("companyId") companyId: Int): Single<ResponseFilterChannel>

        @GET("/cdn/channels/by_company_id/{company_id}/list.json")
        fun getFullListChannelsByTariffs(@Path("company_id") companyId: Int): Single<ChannelsTariffResponse>

        @GET
        fun getPlaylistTwoTranscoder(
            @Url url: String?
        ): Single<List<ChannelItemTwoTranscoder>>
    }
}

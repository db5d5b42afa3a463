/*
 * Builds the typed HTTP interface used to reach a video catalogue service, and falls back to a
 * stub when it cannot be built. createApi puts the shared OkHttpClient, Gson decoding and
 * LOCAL_SERVER_URL together into a Retrofit proxy of KinozalApi. Every endpoint takes its address
 * through @Url, so callers supply each path, and most add a lang query. If building throws a
 * RuntimeException, KinozalApiStub is returned instead, whose Singles all fail with
 * KinozalServerError, so callers see one error path in both cases.
 */
package com.lorranix.ngtv.kinozal.data.service

import com.lorranix.core.LOCAL_SERVER_URL
import com.lorranix.core.SessionManager
import com.lorranix.ngtv.kinozal.data.errors.KinozalServerError
import com.lorranix.ngtv.kinozal.data.model.AllFilters
import com.lorranix.ngtv.kinozal.data.model.Approve
import com.lorranix.ngtv.kinozal.data.model.Category
import com.lorranix.ngtv.kinozal.data.model.Episode
import com.lorranix.ngtv.kinozal.data.model.ImageCategory
import com.lorranix.ngtv.kinozal.data.model.KinozalSortType
import com.lorranix.ngtv.kinozal.data.model.PersonFilmography
import com.lorranix.ngtv.kinozal.data.model.VideoDetail
import com.lorranix.ngtv.kinozal.data.model.VideoPlaylists
import com.lorranix.ngtv.kinozal.data.model.VideosPage
import com.lorranix.ngtv.kinozal.data.model.WrapperResponse
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url
import java.util.Locale

class KinozalClient(private val okHttpClient: OkHttpClient, private val sessionManager: SessionManager) {
    /**
     * Each call builds a fresh Retrofit instance and proxy, and nothing is cached between calls.
     * Builder errors such as a malformed base URL or an invalid interface method are
     * IllegalArgumentExceptions, so they are caught here rather than reaching the caller.
     */
    fun createApi(): KinozalApi =
            try {
                Retrofit.Builder()
                    .baseUrl(LOCAL_SERVER_URL)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okHttpClient)
                    .build()
                    .create(KinozalApi::class.java)
            } catch (t: RuntimeException) {
                // fall back to a stub whose every request fails
                KinozalApiStub()
            }

    interface KinozalApi {

        @GET
        fun approve(@Url approveUrl: String): Single<WrapperResponse<Approve>>

        @GET
        fun unhold(@Url unHoldUrl: String): Single<WrapperResponse<Approve>>

        @GET
        fun getAllFilters(
            @Url url: String,
            @Query("lang") language: String
        ): Single<WrapperResponse<AllFilters>>

        /**
         * With year_min = 1990, year_max = 2000 and both id strings null, only lang, year_max,
         * year_min and sort are sent. sortType is written with its toString(), which for an enum
         * without an override is its constant name, so POPULAR by default.
         */
        @GET
        fun getVideosByCategory(
            @Url url: String,
            @Query("lang") language: String = Locale.getDefault().language,
            @Query("year_max") year_max: Int? = null,
            @Query("year_min") year_min: Int? = null,
            @Query("genre") genresIds: String? = null,
            @Query("country") countriesIds: String? = null,
            @Query("sort") sortType: KinozalSortType = KinozalSortType.POPULAR
        ): Single<WrapperResponse<VideosPage>>

        @GET
        fun getCategoryList(
            @Url url: String,
            @Query("lang") language: String = Locale.getDefault().language
        ): Single<WrapperResponse<List<Category>>>

        /**
         * A null categoryId drops category_id, while page is always sent because it has no
         * default.
         */
        @GET
        fun searchByQuery(
            @Url url: String,
            @Query("query") query: String,
            @Query("category_id") categoryId: Int?,
            @Query("page") page: Int,
            @Query("lang") language: String = Locale.getDefault().language
        ): Single<WrapperResponse<VideosPage>>

        @GET
        fun getVideoDetail(
            @Url url: String,
            @Query("lang") language: String = Locale.getDefault().language
        ): Single<WrapperResponse<VideoDetail>>

        @GET
        fun getVideoPlaylists(
            @Url url: String,
            @Query("lang") language: String = Locale.getDefault().language
        ): Single<WrapperResponse<VideoPlaylists>>

        @GET
        fun getEpisodesBySeason(
            @Url url: String,
            @Query("lang") language: String = Locale.getDefault().language
        ): Single<WrapperResponse<List<Episode>>>

        @GET
        fun personInfo(
            @Url url: String,
            @Query("lang") language: String = Locale.getDefault().language
        ): Single<WrapperResponse<PersonFilmography>>

        /**
         * Unlike the other endpoints, this one sends no lang and decodes ImageCategory.Result
         * directly instead of a WrapperResponse.
         */
        @GET
        fun getCategoryIcons(
            @Url categoryIconsUrl: String
        ): Single<ImageCategory.Result>
    }

    /**
     * No request is made here. Each Single fails with KinozalServerError only when it is
     * subscribed, so callers handle it in onError, as they would a failed server call. The
     * overrides keep the interface's default arguments, so call sites compile the same against
     * either implementation.
     */
    class KinozalApiStub : KinozalApi {
        override fun approve(approveUrl: String): Single<WrapperResponse<Approve>> =
            Single.error(KinozalServerError("unavailable"))

        override fun unhold(unHoldUrl: String): Single<WrapperResponse<Approve>> =
            Single.error(KinozalServerError("unavailable"))

        override fun getAllFilters(url: String, language: String): Single<WrapperResponse<AllFilters>> =
            Single.error(KinozalServerError("unavailable"))

        override fun getCategoryList(url: String, language: String): Single<WrapperResponse<List<Category>>> =
            Single.error(KinozalServerError("unavailable"))

        override fun getVideosByCategory(
            url: String,
            language: String,
            year_max: Int?,
            year_min: Int?,
            genresIds: String?,
            countriesIds: String?,
            sortType: KinozalSortType
        ): Single<WrapperResponse<VideosPage>> =
            Single.error(KinozalServerError("unavailable"))

        override fun searchByQuery(
            url: String,
            query: String,
            categoryId: Int?,
            page: Int,
            language: String
        ): Single<WrapperResponse<VideosPage>> =
            Single.error(KinozalServerError("unavailable"))

        override fun getVideoDetail(url: String, language: String): Single<WrapperResponse<VideoDetail>> =
            Single.error(KinozalServerError("unavailable"))

        override fun getVideoPlaylists(url: String, language: String): Single<WrapperResponse<VideoPlaylists>> =
            Single.error(KinozalServerError("unavailable"))

        override fun getEpisodesBySeason(url: String, language: String): Single<WrapperResponse<List<Episode>>> =
            Single.error(KinozalServerError("unavailable"))

        override fun personInfo(
            url: String,
            language: String
        ): Single<WrapperResponse<PersonFilmography>> = Single.error(KinozalServerError("unavailable"))

        override fun getCategoryIcons(categoryIconsUrl: String): Single<ImageCategory.Result> =
            Single.error(KinozalServerError("unavailable"))
    }

    companion object {
        private val TAG = KinozalClient::class.java.simpleName

    }
}

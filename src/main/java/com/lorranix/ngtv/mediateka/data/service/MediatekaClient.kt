/*
 * Builds, once per instance, a Retrofit service for the catalog HTTP endpoints. The lazy
 * mediatakaApi property picks the base URL from the current session, then the value saved in
 * AppStorage, then LOCAL_SERVER_URL. It trims that URL to scheme and host, saves it back to
 * AppStorage, and creates the MediatakaApi proxy with Gson conversion and RxJava 2 Singles.
 */
package com.lorranix.ngtv.mediateka.data.service

import com.lorranix.common.ui.AppStorage
import com.lorranix.core.LOCAL_SERVER_URL
import com.lorranix.core.SessionManager
import com.lorranix.ngtv.mediateka.data.model.MediatekaEpisode
import com.lorranix.ngtv.mediateka.data.model.MediatekaSeason
import com.lorranix.ngtv.mediateka.data.model.response.GenresResponse
import com.lorranix.ngtv.mediateka.data.model.response.MediatekaDetailProgramsResponse
import com.lorranix.ngtv.mediateka.data.model.response.ProgramsResponse
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import java.util.regex.Pattern

class MediatekaClient(
    private val okHttpClient: OkHttpClient,
    private val sessionManager: SessionManager,
    private val appStorage: AppStorage
) {

    companion object {
        private val TAG = MediatekaClient::class.java.simpleName
    }

    /**
     * Evaluated on first access only, so a session URL that changes later does not affect this
     * instance; the saved value lets a later instance without a session reuse the last host.
     */
    val mediatakaApi: MediatakaApi by lazy {
        val session = sessionManager.session
        var baseUrl = session?.contentHolder?.epgBaseUrl ?: appStorage.getString(AppStorage.mediatekaBaseUrl)
        if (baseUrl == null) baseUrl = LOCAL_SERVER_URL
        // Keep only the scheme and host part of the url
        val p = Pattern.compile("(https?://).*?(?=/)")
        val m = p.matcher(baseUrl!!)
        if (m.find()) {
            baseUrl = baseUrl!!.substring(m.start(), m.end())
        }
        appStorage.putString(AppStorage.mediatekaBaseUrl, baseUrl)
        return@lazy Retrofit.Builder()
            .baseUrl(baseUrl!!)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build()
            .create(MediatakaApi::class.java)
    }

    /**
     * Each path starts with a slash, so it resolves against the host root, and every list request
     * passes the device language as lang.
     */
    interface MediatakaApi {

        @GET("/v1/catalog/tags.json")
        fun getGenreList(@Query("lang") language: String): Single<GenresResponse>

        @GET("/v1/catalog/{tag_id}/{page}/list.json")
        fun getProgramsByGenre(
            @Path("tag_id") genreId: Int,
            @Path("page") page: Int,
            @Query("lang") language: String,
            @Query("sort") sortType: String?
        ): Single<ProgramsResponse>

        @GET("/v1/catalog/seasons/{season_id}/list.json")
        fun getSeasonById(
            @Path("season_id") seasonsId: Int,
            @Query("lang") language: String,
            @Query("img_q") imageQuality: String
        ): Single<List<MediatekaSeason>>

        @GET("/v1/catalog/series/{series_id}/list.json")
        fun getSeriesById(
            @Path("series_id") seriesId: Int,
            @Query("lang") language: String,
            @Query("img_q") imageQuality: String
        ): Single<List<MediatekaEpisode>>

        /**
         * The program supplies its own URL, and a relative one resolves against the trimmed base.
         */
        @GET
        fun getProgramDetail(@Url detailUrl: String?): Single<MediatekaDetailProgramsResponse>
    }
}

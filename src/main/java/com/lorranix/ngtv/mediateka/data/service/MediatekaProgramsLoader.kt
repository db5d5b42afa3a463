/*
 * Loads catalog genres, program pages, seasons, episodes and program details through
 * MediatekaClient and passes the device language on each request. Program pages and the genre list
 * have a retry path that re-issues the request after network or HTTP errors, with a delay taken
 * from retryDelays, up to three times. Both retry paths share a single retryCount field. It is
 * reset on success, when the retries run out, on a 403 (which becomes HttpForbiddenException) and
 * on any other error. Program pages come back paired with their page number, and the EndPoint
 * marker is appended once the last page arrives.
 */
package com.lorranix.ngtv.mediateka.data.service

import android.content.Context
import android.util.SparseArray
import com.lorranix.common.SchedulerProvider
import com.lorranix.common.extensions.isNotNull
import com.lorranix.ngtv.catalog.data.CatalogMenuItem
import com.lorranix.ngtv.domain.exceptions.HttpForbiddenException
import com.lorranix.ngtv.mediateka.MediatekaContract
import com.lorranix.ngtv.mediateka.data.AllFiltersMediateka
import com.lorranix.ngtv.mediateka.data.model.MediatekaEpisode
import com.lorranix.ngtv.mediateka.data.model.MediatekaProgram
import com.lorranix.ngtv.mediateka.data.model.MediatekaSeason
import com.lorranix.ngtv.mediateka.data.model.Quality
import com.lorranix.ngtv.mediateka.data.model.response.GenresResponse
import com.lorranix.ngtv.mediateka.data.model.response.MediatekaDetailProgramsResponse
import com.lorranix.ngtv.mediateka.data.model.response.ProgramsResponse
import com.lorranix.ngtv.mediateka.data.service.exeption.EmptyListGenreException
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Locale
import java.util.concurrent.TimeUnit

class MediatekaProgramsLoader(
    private val mediatekaClient: MediatekaClient,
    context: Context,
    private val schedulerProvider: SchedulerProvider
) : MediatekaContract.MediatekaProgramsLoader {

    /**
     * Supplies the icon request that loadGenres waits on together with the genre list.
     */
    private val tagIconsHelper = TagIconsHelper(mediatekaClient, context)

    // Waits for the tag icons, but passes only the genres response on
    private fun zipGenresWithIcons(): BiFunction<GenresResponse, SparseArray<*>, GenresResponse> {
        return BiFunction { t1, _ ->
            t1
        }
    }

    /**
     * Counts the retries already made in the current chain and indexes the next delay; it reaches
     * 3 only after three retries.
     */
    private var retryCount = 0
    /**
     * Delays in milliseconds for the first, second and third retry.
     */
    private val retryDelays = arrayOf<Long>(1000, 5000, 10000)

    override fun loadPrograms(
        genre: CatalogMenuItem,
        page: Int,
        minCountPrograms: Int,
        filters: AllFiltersMediateka?
    ): Single<Pair<MutableList<out MediatekaProgram>, Int>> {
        return mediatekaClient.mediatakaApi.getProgramsByGenre(
            genre.id1(),
            page,
            Locale.getDefault().language,
            filters?.sortType?.typeName
        ).onErrorResumeNext {
            solveErrorPrograms(it, genre, page, minCountPrograms, filters)
        }
            .map {
                // When the last page arrives, for example page 5 with totalPages 5, the EndPoint
                // marker is appended so consumers can tell the list is complete.
                if (it.page >= it.totalPages)
                    it.mediatekas += MediatekaProgram.EndPoint
                Pair(it.mediatekas.toMutableList(), it.page)
            }
    }

    // Retries the request with growing delays; a 403 answer stops retrying
    private fun solveErrorPrograms(
        throwable: Throwable,
        genre: CatalogMenuItem,
        page: Int,
        minCountPrograms: Int,
        filter: AllFiltersMediateka?
    ): Single<ProgramsResponse> {

        // The 403 check applies only while retries remain; once retryCount is 3, a 403 falls
        // through to the final branch and is emitted unchanged.
        if (retryCount < retryDelays.size && throwable is HttpException && throwable.code() == 403) {
            retryCount = 0
            return Single.error(HttpForbiddenException())
        }

        // Trace: failures at retryCount 0, 1 and 2 re-issue the request with delays of 1000, 5000
        // and 10000 ms and leave the count at 3. The fourth failure resets the count and emits the
        // original error, so a page gets at most four attempts.
        return if (retryCount < retryDelays.size && (throwable is UnknownHostException || throwable is SocketTimeoutException || throwable is IOException || throwable is HttpException)) {

            mediatekaClient.mediatakaApi.getProgramsByGenre(
                genre.id1(),
                page,
                Locale.getDefault().language,
                filter?.sortType?.typeName
            ).delay(retryDelays[retryCount++], TimeUnit.MILLISECONDS)
                .onErrorResumeNext {
                    // A failure of the re-issued request re-enters this method and continues the
                    // same count.
                    solveErrorPrograms(
                        it,
                        genre,
                        page,
                        minCountPrograms,
                        filter
                    )
                }.doOnSuccess { retryCount = 0 }

        } else {
            retryCount = 0
            Single.error(throwable)
        }

    }

    override fun loadSeasons(seasonListId: Int): Single<List<MediatekaSeason>> {
        return mediatekaClient.mediatakaApi.getSeasonById(
            seasonListId,
            Locale.getDefault().language,
            Quality.UHD.title.toLowerCase()
        )
            .subscribeOn(schedulerProvider.mainScheduler)
    }

    override fun loadEpisodes(seasonId: Int): Single<List<MediatekaEpisode>> {
        return mediatekaClient.mediatakaApi.getSeriesById(
            seasonId,
            Locale.getDefault().language,
            Quality.UHD.title.toLowerCase()
        )
            .subscribeOn(schedulerProvider.mainScheduler)
    }

    override fun loadProgramDetails(mediateka: MediatekaProgram): Single<MediatekaDetailProgramsResponse> {
        return mediatekaClient.mediatakaApi.getProgramDetail(mediateka.detailUrl)
    }

    override fun loadGenres(): Single<GenresResponse> {
        // The zip waits for both the genre list and the tag icons, and a failure of either fails
        // the result; only the genres response is passed on.
        return Single.zip(
            mediatekaClient.mediatakaApi.getGenreList(Locale.getDefault().language)
                .onErrorResumeNext { solverErrorGenre(it) },
            tagIconsHelper.getTagIcons(),
            zipGenresWithIcons()
        )
            .flatMap { item ->
                if (item.genre.isNotNull()) {
                    return@flatMap Single.just(item)
                } else {
                    // A response whose genre field fails the isNotNull check becomes
                    // EmptyListGenreException instead of a success.
                    return@flatMap Single.error(EmptyListGenreException())
                }
            }
            .doOnSuccess { retryCount = 0 }
    }

    // Retries the request with growing delays; a 403 answer stops retrying
    private fun solverErrorGenre(throwable: Throwable): Single<GenresResponse> {
        if (retryCount < retryDelays.size && throwable is HttpException && throwable.code() == 403) {
            retryCount = 0
            return Single.error(HttpForbiddenException())
        }
        // Follows the same policy as solveErrorPrograms but re-issues getGenreList, advancing the
        // same shared retryCount.
        return if (retryCount < retryDelays.size && (throwable is UnknownHostException || throwable is SocketTimeoutException || throwable is IOException || throwable is HttpException)) {
            mediatekaClient.mediatakaApi.getGenreList(Locale.getDefault().language)
                .delay(retryDelays[retryCount++], TimeUnit.MILLISECONDS)
                .onErrorResumeNext { solverErrorGenre(it) }
                .doOnSuccess { retryCount = 0 }
        } else {
            retryCount = 0
            Single.error(throwable)
        }
    }

}

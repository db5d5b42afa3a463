/*
 * Builds request URLs from the current session and fetches catalog data through the injected API,
 * returning each result as an RxJava Single. Most methods build their URL inside
 * Single.fromCallable, so the session is read only on subscription and a missing token arrives as
 * an onError instead of a throw at call time. The URL then goes to the API, and the reply is
 * unwrapped with convertToSuccess. Watched and favorite listings come from the local database
 * instead of the network. Approve and unhold calls go to the local server rather than the
 * session's content URL.
 */
package com.lorranix.ngtv.kinozal.data.service

import com.lorranix.core.EndpointConfig
import com.lorranix.core.LOCAL_SERVER_URL
import com.lorranix.core.SessionManager
import com.lorranix.ngtv.catalog.data.CatalogMenuItem
import com.lorranix.ngtv.kinozal.data.errors.KinozalPlaylistError
import com.lorranix.ngtv.kinozal.data.model.AllFilters
import com.lorranix.ngtv.kinozal.data.model.KinozalSortType
import com.lorranix.ngtv.kinozal.data.model.VideoPlaylists
import com.lorranix.ngtv.kinozal.data.model.VideosPage
import com.lorranix.ngtv.kinozal.data.model.convertToSuccess
import com.lorranix.ngtv.kinozal.repository.KinozalDb
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.util.regex.Pattern

class KinozalLoaderImpl(
    val service: KinozalClient.KinozalApi,
    val sessionManager: SessionManager,
    private val kinozalDb: KinozalDb,
    val endpointConfig: EndpointConfig
) : KinozalLoader {

    /**
     * Read on every call, so a token change in the session shows up in the next URL built. Throws
     * UnsupportedOperationException when the session, its content holder or its token is null.
     */
    val playlistToken: () -> String = {
        val contentHolder = sessionManager.session?.contentHolder
        contentHolder?.playlistToken
            ?: throw UnsupportedOperationException("playlistToken is null")
    }

    /**
     * Inner class instance, created lazily, that uses this loader's session and endpoint config;
     * it caches no URLs and rebuilds each string on every call.
     */
    private val urlCreator by lazy {
        RequestUrlCreator()
    }

    override fun loadAllFilters(language: String): Single<AllFilters> {
        return Single.fromCallable { urlCreator.allFiltersUrl() }
            .flatMap { urlCreat ->
                service.getAllFilters(urlCreat, language)
            }.zipWith(service.getCategoryIcons(urlCreator.categoriesUrl())
                .map { it.categories }
                .onErrorReturn { emptyMap() },
                BiFunction { filters, categories ->
                    filters.result?.categories?.forEach { category ->
                        categories[category.id]?.let {
                            // Example: with CDN base B and icon path "/a.png", drawableUrlSd
                            // becomes "B/a.png". Categories whose id has no icon entry keep their
                            // current value.
                            category.drawableUrlSd = urlCreator.cdnUrl() + it.high
                        }
                    }
                    // The filters object is changed in place and passed on as the zipped result.
                    filters
                })
            .convertToSuccess()
    }


    override fun unhold() =
        Single.fromCallable { buildUnholdUrl() }
            .flatMap { urlCreat ->
                service.unhold(urlCreat)
            }
            .convertToSuccess()


    override fun loadPlaylist(videoItemId: Int): Single<VideoPlaylists> {
        return Single.fromCallable { urlCreator.streamUrl(videoItemId) }
            .flatMap { urlCreat ->
                service.getVideoPlaylists(urlCreat)
            }
            .convertToSuccess()
            .flatMap { playlists: VideoPlaylists ->
                playlists.restrictions?.firstOrNull()
                    ?.let {
                        Single.error<VideoPlaylists>(
                            KinozalPlaylistError(it.message.orEmpty(), it.code)
                        )
                    }
                    ?: Single.just(playlists)
            }
    }

    inner class RequestUrlCreator {

        fun allFiltersUrl() = "${baseUrl()}/filters/all.json"
        fun videoInfoUrl(videoId: Int) = "${baseUrl()}/video/$videoId/info.json"
        fun categoriesUrl() = "${cdnUrl()}/cdn/categories/megogo/index.json"
        fun personInfoUrl(peopleID: Int) = "${baseUrl()}/people/$peopleID/info.json"
        fun streamUrl(videoId: Int) = "${baseUrl()}/video/$videoId/stream.json"
        fun categoryListUrl(categoryId: Int, page: Int) =
            "${baseUrl()}/category/$categoryId/$page/list.json"

        fun searchUrl() = "${baseUrl()}/search/list.json"
        fun seasonListUrl(seasonId: Int) = "${baseUrl()}/video/season/$seasonId/list.json"

        /**
         * A null kinozalUrl is written into the string as the text "null". playlistToken() throws
         * when no token is present. Example: host H and token T give "H/T".
         */
        fun baseUrl() = "${sessionManager.session?.contentHolder?.kinozalUrl}/${playlistToken()}"
        /**
         * Comes from the endpoint config, not the session, so categoriesUrl does not need a
         * playlist token.
         */
        fun cdnUrl() = endpointConfig.baseUrl
    }

    override fun getEpisodesBySeason(seasonId: Int) =
        Single.fromCallable { urlCreator.seasonListUrl(seasonId) }
            .flatMap { urlCreat ->
                service.getEpisodesBySeason(urlCreat)
            }
            .convertToSuccess()

    override fun personInfo(personId: Int) =
        Single.fromCallable { urlCreator.personInfoUrl(personId) }
            .flatMap { urlCreat ->
                service.personInfo(urlCreat)
            }
            .convertToSuccess()

    override fun approve() =
        Single.fromCallable { buildApproveUrl() }
            .flatMap { urlCreat ->
                service.approve(urlCreat)
            }
            .convertToSuccess()


    override fun searchByQuery(
        query: String,
        categoryId: Int?,
        page: Int
    ) =
        Single.fromCallable { urlCreator.searchUrl() }
            .flatMap { urlCreat ->
                service.searchByQuery(urlCreat, query, categoryId, page)
            }
            .convertToSuccess()


    override fun loadVideoItems(
        category: CatalogMenuItem,
        page: Int,
        filters: Filters?
    ): Single<VideosPage> = if (category == CatalogMenuItem.WatchedMe) {
        kinozalDb.getPageSingle(page)
            .map { list -> list.map { it.videoItem.apply { progress = it.progress } } }
            .map {
                VideosPage().apply {
                    currentPage = page
                    videoItems = it
                    // Example: page 2 with 10 items gives pagesCount 3, and an empty page 2 gives
                    // pagesCount 2.
                    pagesCount = if (it.isNotEmpty()) page + 1 else page
                }
            }
    } else if (category == CatalogMenuItem.Favorite) {
        kinozalDb.getPage(page)
            .map { list -> list.map { it.videoItem } }
            .map {
                VideosPage().apply {
                    currentPage = page
                    videoItems = it
                    pagesCount = if (it.isNotEmpty()) page + 1 else page
                }
            }
    } else {
        // With null filters every filter argument is null and sorting falls back to POPULAR. Id
        // lists are joined with joinToString's default ", " separator.
        Single.fromCallable { urlCreator.categoryListUrl(category.menuId, page) }
            .flatMap { urlCreat ->
                // the second parameter keeps its default value
                service.getVideosByCategory(
                    urlCreat,
                    year_max = filters?.yearMax,
                    year_min = filters?.yearMin,
                    genresIds = filters?.activeGenreIds?.joinToString(),
                    countriesIds = filters?.activeCountryIds?.joinToString(),
                    sortType = filters?.sortType ?: KinozalSortType.POPULAR
                )
            }
            .convertToSuccess()
    }

    override fun loadDetail(videoItemId: Int) =
        Single.fromCallable { urlCreator.videoInfoUrl(videoItemId) }
            .flatMap { urlCreat ->
                service.getVideoDetail(urlCreat)
            }
            .convertToSuccess()


    /**
     * Throws through playlistToken() when there is no token; approve() reports this as an error of
     * its Single.
     */
    private fun buildApproveUrl(): String {
        val kinozalUrl = sessionManager.session?.contentHolder?.kinozalUrl
        val matcher = Pattern.compile("(https?://).*?(?=/)").matcher(kinozalUrl)
        // the extracted domain is not used in the resulting url
        val baseDomain = if (matcher.find()) { kinozalUrl?.substring(matcher.start(), matcher.end()) } else ""
        return "$LOCAL_SERVER_URL/v1/archive_megogo/client/${playlistToken()}/approve"
    }

    /**
     * Same local-server path as approve, ending in unhold; it also needs a token.
     */
    private fun buildUnholdUrl() =
        "$LOCAL_SERVER_URL/v1/archive_megogo/client/${playlistToken()}/unhold"

}

/*
 * Turns a failed playlist download into the error or fallback playlist the caller should receive,
 * according to the strategy set by setStrategy. resolve dispatches to resolveDefault or
 * resolveCustom. HTTP status codes select auth, geo or service errors, offline failures become
 * NetworkUnavailableException, and other failures try the Single set by setCachedPlaylist when
 * SourcesConfig enables the cache. Both the strategy and the cache are read while resolving, so
 * they must be set before resolve is called. Failures other than network unavailability are logged
 * to separate default and custom log channels.
 */
package com.lorranix.ngtv.domain.playlist

import com.lorranix.common.android.ConnectionChecker
import com.lorranix.core.SourceType
import com.lorranix.ngtv.contracts.PermissionContract
import com.lorranix.ngtv.data.models.channel.ChannelItem
import com.lorranix.ngtv.domain.exceptions.HttpForbiddenException
import com.lorranix.ngtv.domain.exceptions.IncorrectGeoIpException
import com.lorranix.ngtv.domain.exceptions.TvServiceUnavailableException
import com.lorranix.ngtv.domain.helpers.logger.LoggerHelper
import com.lorranix.ngtv.domain.playlist.exception.GeneralPlaylistDownloadException
import com.lorranix.ngtv.domain.playlist.exception.NetworkUnavailableException
import com.lorranix.ngtv.domain.playlist.exception.NoPermissionOnReadStorageException
import com.lorranix.ngtv.domain.playlist.exception.OpenPlaylistFileException
import io.reactivex.Single
import io.reactivex.functions.Function
import retrofit2.HttpException
import java.io.FileNotFoundException
import java.net.UnknownHostException

/**
 * Compared with HttpException.code() in the is* checks below.
 */
const val HTTP_CODE_FORBIDDEN = 403
const val HTTP_CODE_PAYMENT_REQUIRED = 402
const val HTTP_CODE_UNPROCESSABLE_ENTITY = 422
const val HTTP_CODE_GEO_IP = 544

class DownloadPlaylistResolution(
    private val connectionChecker: ConnectionChecker,
    private val permissionManager: PermissionContract.PermissionManager,
    private val sourcesConfig: SourcesConfig
) {
    /**
     * Null means no cache; the Single is only subscribed when the Single returned from resolve is
     * subscribed.
     */
    private var cachedPlaylist: Single<List<ChannelItem>>? = null
    // 0 - default source, 1 - custom source
    private var strategy = 0

    private fun isForbidden(throwable: Throwable): Boolean {
        return throwable is HttpException && throwable.code() == HTTP_CODE_FORBIDDEN
    }

    private fun isPaymentRequired(throwable: Throwable): Boolean {
        return throwable is HttpException && throwable.code() == HTTP_CODE_PAYMENT_REQUIRED
    }

    private fun isUnprocessableEntity(throwable: Throwable): Boolean {
        return throwable is HttpException && throwable.code() == HTTP_CODE_UNPROCESSABLE_ENTITY
    }

    private fun isIncorrectGeoIp(throwable: Throwable): Boolean {
        return throwable is HttpException && throwable.code() == HTTP_CODE_GEO_IP
    }

    private fun isEmptyPlaylist(channelItems: List<ChannelItem>): Boolean {
        return channelItems.isEmpty()
    }

    /**
     * Used on the custom path; neither log helper reports NetworkUnavailableException, so being
     * offline is not recorded as a download failure.
     */
    private fun logDebugError(throwable: Throwable) {
        if (throwable !is NetworkUnavailableException) {
            LoggerHelper.getEventLogger().logPlaylistDownloadFailure(throwable)
            LoggerHelper.getExceptionLogger().logCustomPlaylistDownloadException(throwable)
        }
    }

    private fun logFullError(throwable: Throwable) {
        if (throwable !is NetworkUnavailableException) {
            LoggerHelper.getEventLogger().logPlaylistDownloadFailure(throwable)
            LoggerHelper.getExceptionLogger().logDefaultPlaylistDownloadException(throwable)
        }
    }

    private fun forbiddenError(): Single<List<ChannelItem>> {
        return Single.error(HttpForbiddenException())
    }

    private fun networkUnavailableError(): Single<List<ChannelItem>> {
        return Single.error(NetworkUnavailableException())
    }

    private fun noStoragePermissionError(): Single<List<ChannelItem>> {
        return Single.error(NoPermissionOnReadStorageException())
    }

    private fun openFileError(): Single<List<ChannelItem>> {
        return Single.error(OpenPlaylistFileException())
    }

    /**
     * The source type follows the strategy at call time: 0 gives DEFAULT, while 1 or any other
     * value gives CUSTOM.
     */
    private fun generalError(cause: Throwable): Single<List<ChannelItem>> {
        val type = if (strategy == 0) {
            SourceType.DEFAULT
        } else {
            SourceType.CUSTOM
        }
        return Single.error(GeneralPlaylistDownloadException(cause, type))
    }

    private fun geoIpError(throwable: Throwable): Single<List<ChannelItem>> {
        return Single.error(IncorrectGeoIpException(throwable))
    }

    /**
     * Online with an HTTP 500 returns the same error; online with UnknownHostException, or any
     * error while offline, returns NetworkUnavailableException.
     */
    private fun passThroughIfOnline(t: Throwable): Single<List<ChannelItem>> {
        return if (connectionChecker.isOnline() && t !is UnknownHostException) {
            Single.error(t)
        } else {
            networkUnavailableError()
        }
    }

    /**
     * A disabled cache, a null cache or an empty cached list each give
     * GeneralPlaylistDownloadException; an error from the cached Single itself propagates for the
     * caller to handle.
     */
    private fun fallbackToCachedPlaylist(exception: Throwable): Single<List<ChannelItem>> {
        return if (!sourcesConfig.isCacheEnabled()) {
            generalError(exception)
        } else {
            cachedPlaylist
                ?.flatMap {
                    if (isEmptyPlaylist(it)) {
                        generalError(exception)
                    } else {
                        Single.just(it)
                    }
                }
                ?: generalError(exception)
        }
    }

    private fun resolveCustom(t: Throwable): Single<List<ChannelItem>> {
        return when (t) {
            is FileNotFoundException -> {
                when {
                    // With the storage permission granted, the cache is tried first and its failure becomes
                    // OpenPlaylistFileException. Otherwise NoPermissionOnReadStorageException is
                    // returned, which DownloadPlaylistManager pairs with a permission-request
                    // retry.
                    permissionManager.isStoragePermissionGranted() -> {
                        fallbackToCachedPlaylist(t)
                            .onErrorResumeNext(openFileError())
                    }
                    else -> {
                        noStoragePermissionError()
                    }
                }
            }
            else -> {
                // Subscribed only to log the classified error; the result is discarded, and
                // because it is always an error the success callback never runs.
                passThroughIfOnline(t)
                    .subscribe({}) { throwable -> logDebugError(throwable) }

                // A usable cached list is returned as is; otherwise the fallback's own error, not
                // t, goes through passThroughIfOnline, so when online a cache miss surfaces as
                // GeneralPlaylistDownloadException.
                fallbackToCachedPlaylist(t)
                    .onErrorResumeNext(Function<Throwable, Single<List<ChannelItem>>> { passThroughIfOnline(it) })
            }
        }
    }

    private fun resolveDefault(t: Throwable): Single<List<ChannelItem>> {
        // 403 and 422 both become HttpForbiddenException before logging, and
        // DownloadPlaylistManager answers that error by opening the auth screen.
        if (isForbidden(t) || isUnprocessableEntity(t)) return forbiddenError()
        passThroughIfOnline(t)
            .subscribe({}) { throwable -> logFullError(throwable) }

        return when {
            isForbidden(t) -> {
                forbiddenError()
            }
            // Geo-IP and payment-required failures skip the cache; the geo error keeps t as its
            // cause.
            isIncorrectGeoIp(t) -> {
                geoIpError(t)
            }
            isPaymentRequired(t) -> {
                Single.error(TvServiceUnavailableException())
            }
            else -> {
                fallbackToCachedPlaylist(t)
                    .onErrorResumeNext(Function<Throwable, Single<List<ChannelItem>>> { passThroughIfOnline(it) })
            }
        }
    }

    /**
     * Passing null removes the cache, so later fallbacks give GeneralPlaylistDownloadException.
     */
    fun setCachedPlaylist(single: Single<List<ChannelItem>>?) {
        cachedPlaylist = single
    }

    fun setStrategy(currentStrategy: Int) {
        strategy = currentStrategy
    }

    /**
     * An unknown strategy neither logs nor tries the cache and yields
     * GeneralPlaylistDownloadException tagged CUSTOM.
     */
    fun resolve(t: Throwable): Single<List<ChannelItem>> {
        return when (strategy) {
            0 -> resolveDefault(t)
            1 -> resolveCustom(t)
            else -> generalError(t)
        }
    }
}

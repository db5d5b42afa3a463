/*
 * Turns any EPG download error into a failed Single carrying a domain exception, chosen by the
 * strategy set earlier through setStrategy.
 */
package com.lorranix.ngtv.domain.epg

import com.lorranix.core.SourceType
import com.lorranix.ngtv.domain.epg.exception.GeneralEpgDownloadException
import com.lorranix.ngtv.domain.exceptions.HttpForbiddenException
import io.reactivex.Single
import retrofit2.HttpException

class DownloadEpgResolution<T : Any> {

    /**
     * Defaults to 0, so until setStrategy is called errors are treated as coming from the default
     * source.
     */
    private var strategy = 0

    fun setStrategy(strategy: Int) {
        this.strategy = strategy
    }

    fun resolveError(t: Throwable): Single<T> {
        // strategy 1 means the EPG comes from a custom source
        return if (strategy == 1) {
            errorForCustomSource(t)
        } else {
            errorForDefaultSource(t)
        }

    }

    private fun errorForCustomSource(t: Throwable): Single<T> {
        return generalError(t, SourceType.CUSTOM)
    }

    private fun errorForDefaultSource(t: Throwable): Single<T> {
        // Only the default source singles out HTTP 403, which becomes HttpForbiddenException; a
        // 404 or an IOException instead becomes GeneralEpgDownloadException with
        // SourceType.DEFAULT, and custom-source errors are always wrapped as general.
        return if (isForbiddenError(t)) {
            forbiddenError()
        } else {
            generalError(t, SourceType.DEFAULT)
        }
    }

    private fun isForbiddenError(throwable: Throwable): Boolean =
        throwable is HttpException && throwable.code() == 403

    private fun forbiddenError(): Single<T> {
        return Single.error(HttpForbiddenException())
    }

    private fun generalError(throwable: Throwable, sourceType: SourceType): Single<T> {
        return Single.error(GeneralEpgDownloadException(throwable, sourceType))
    }

    companion object
}

/*
 * Resolves a channel ID and a timestamp in seconds to a playable timeshift stream URL, using the
 * playlist token and CDN prefix held in the current session. The request goes through the
 * timeshift client API. HTTP 404 errors are turned into TimeshiftSourceException from the parsed
 * error body, and other failures pass through unchanged. An optional callback sees each decoded
 * response before it is checked for success.
 */
package com.lorranix.ngtv.data.repository.timeshift

import android.annotation.SuppressLint
import com.google.gson.Gson
import com.lorranix.common.android.ResourceProvider
import com.lorranix.core.LOCAL_SERVER_URL
import com.lorranix.core.SessionManager
import com.lorranix.ngtv.api.timeshift.DefaultTimeshiftClient
import com.lorranix.ngtv.api.timeshift.response.ErrorResponse
import com.lorranix.ngtv.api.timeshift.response.TimeshiftResponse
import com.lorranix.ngtv.contracts.SourceContract
import com.lorranix.ngtv.domain.catchup.exception.TimeshiftSourceException
import com.lorranix.ngtv.domain.helpers.ScreenHelper
import com.lorranix.ngtv.domain.playlist.SourcesConfig
import io.reactivex.Single
import retrofit2.HttpException

class DefaultTimeshiftRepository(
    private val timeshiftClient: DefaultTimeshiftClient,
    private var resourceProvider: ResourceProvider,
    private val sourceManager: SourceContract.SourceManager,
    private val screenHelper: ScreenHelper,
    private val sourcesConfig: SourcesConfig,
    private val sessionManager: SessionManager
) {

    /**
     * Returns a failed Single without any network call when the session, its content holder or its
     * token is null. The CDN value is read once here, when the Single is built, not when it is
     * subscribed.
     */
    @SuppressLint("CheckResult")
    fun getSource(channelId: Int, timestampSec: Long,
                  timeshiftResponseCallback: ((TimeshiftResponse) -> Unit)? = null): Single<String> {
        val playlistToken = sessionManager.session?.contentHolder?.playlistToken
        val timeshiftCdn = sessionManager.session?.contentHolder?.timeshiftCdn
        return playlistToken?.let {
            timeshiftClient.createApi().getSource(it, channelId, timestampSec)
                    .onErrorResumeNext { throwable: Throwable ->
                        throwable.let {
                            // The 404 body is parsed as JSON into ErrorResponse. When the body or
                            // its fields are absent, the code defaults to 0 and the message
                            // defaults to an empty value.
                            if (it is HttpException && it.code() == 404) {
                                val errorResponse: ErrorResponse? = Gson().fromJson(it.response()?.errorBody()?.string(), ErrorResponse::class.java)
                                return@onErrorResumeNext Single.error<TimeshiftResponse>(TimeshiftSourceException(errorResponse?.errorCode ?: 0, errorResponse?.message ?: ""))
                            }
                            // 502 and every other error are re-emitted unchanged, so callers can
                            // still inspect the original HttpException.
                            if (it is HttpException && it.code() == 502) {
                                return@onErrorResumeNext Single.error<TimeshiftResponse>(throwable)
                            }
                            return@onErrorResumeNext Single.error<TimeshiftResponse>(throwable)
                        }
                    }
                    .flatMap { timeshiftResponse ->
                        timeshiftResponseCallback?.invoke(timeshiftResponse)
                        // The callback has already run at this point, so it also receives
                        // responses that end up rejected here as invalid.
                        if (timeshiftResponse.isSuccessful) {
                            // The playable URL is the session's timeshift CDN prefix (the client's
                            // default server when the session has none) followed by the m3u8 path.
                            Single.just((timeshiftCdn ?: LOCAL_SERVER_URL) + timeshiftResponse.m3u8)
                        } else {
                            Single.error(TimeshiftSourceException(msg = "Invalid Response"))
                        }
                    }
        }
                ?: Single.error(TimeshiftSourceException(msg = "playlist token is null"))
    }

}

/*
 * Publishes the playlist download state to subscribers and decides how download failures are
 * handled. Callers push states through emitDownloading, emitError and emitSuccess into one
 * PublishSubject, which getStateFlowable exposes. handleErrorAndRetryIfNeeded turns each failure
 * into a delayed retry signal, an auth redirect plus error, or a plain error. A storage-permission
 * error carries an action that asks for the permission and, once it is granted, runs the action
 * stored by setRetryAction, so that action must be set before the permission result arrives.
 */
package com.lorranix.ngtv.domain.playlist

import com.lorranix.ngtv.contracts.PermissionContract
import com.lorranix.ngtv.data.models.channel.ChannelItem
import com.lorranix.ngtv.domain.exceptions.HttpForbiddenException
import com.lorranix.ngtv.domain.helpers.logger.LoggerHelper
import com.lorranix.ngtv.domain.playlist.exception.EmptyPlaylistException
import com.lorranix.ngtv.domain.playlist.exception.GeneralPlaylistDownloadException
import com.lorranix.ngtv.domain.playlist.exception.NetworkUnavailableException
import com.lorranix.ngtv.domain.playlist.exception.NoPermissionOnReadStorageException
import com.lorranix.ngtv.domain.playlist.exception.OpenPlaylistFileException
import com.lorranix.ngtv.mvp.navigation.ActivityRouter
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.functions.Action
import io.reactivex.subjects.PublishSubject
import org.reactivestreams.Publisher
import java.util.concurrent.TimeUnit

class DownloadPlaylistManager(
    private val activityRouter: ActivityRouter,
    private val permissionManager: PermissionContract.PermissionManager
) {

    /**
     * States pushed to subscribers; only Error holds data, and its retryAction is non-null only
     * for storage-permission failures.
     */
    sealed class DownloadPlaylistState {
        object Downloading : DownloadPlaylistState()
        data class Error(val throwable: Throwable, val retryAction: Action?) : DownloadPlaylistState()
        object Success : DownloadPlaylistState()
    }

    companion object {
        const val PLAYLIST_ERROR_TIMER_SEC = 3L
        private const val REQUEST_STORAGE_PERMISSION_CODE = 736
    }

    /**
     * Set by setRetryAction and run after the permission is granted; while it is null, a grant
     * does nothing.
     */
    private var retryAction: Action? = null
    private val stateSubject = PublishSubject.create<DownloadPlaylistState>()

    private val requestPermissionAction = Action {
        requestStoragePermission()
    }

    /**
     * Запрашиваем разрешение и повторяем загрузку, если оно выдано
     */
    private fun requestStoragePermission() {
        permissionManager.requestPermission(
            REQUEST_STORAGE_PERMISSION_CODE,
            ::onPermissionResult
        )
    }

    /**
     * The permission name is ignored, and a denial emits no new state, so the download stays
     * failed.
     */
    private fun onPermissionResult(permission: String, granted: Boolean) {
        if (granted) {
            retryDownload()
        }
    }

    private fun createDelayedFlowable(): Flowable<Any?> {
        return Flowable.just(Any())
            .delay(PLAYLIST_ERROR_TIMER_SEC, TimeUnit.SECONDS)
    }

    /**
     * Completable.fromAction runs the action when subscribed, so the download restarts on the
     * thread that delivers the permission result.
     */
    private fun retryDownload() {
        retryAction?.let { action ->
            Completable.fromAction(action).subscribe()
        }
    }

    fun validatePlaylist(channelItems: List<ChannelItem>): Completable {
        LoggerHelper.setMetadata("COUNT_CHANNEL", channelItems.size.toString())
        // A list whose only item is named "default" with type "hls" counts as empty, just like a
        // list with no items; any other non-empty list passes.
        return if (channelItems.isEmpty()) {
            Completable.error(EmptyPlaylistException())
        } else if (channelItems.size == 1 && "default" == channelItems[0].name && "hls" == channelItems[0].type) {
            Completable.error(EmptyPlaylistException())
        } else {
            Completable.complete()
        }
    }

    /**
     * Because the source is a PublishSubject, states emitted before subscribing are lost; LATEST
     * keeps only the newest state for a slow subscriber.
     */
    fun getStateFlowable(): Flowable<DownloadPlaylistState> = stateSubject.toFlowable(BackpressureStrategy.LATEST)

    fun handleErrorAndRetryIfNeeded(throwableFlowable: Flowable<Throwable>): Publisher<Any?> {
        // Shaped for retryWhen: the three download failures emit one item after
        // PLAYLIST_ERROR_TIMER_SEC (3 s), which resubscribes the source, while any other error
        // ends the stream, including forbidden, which first opens the auth screen.
        return throwableFlowable.flatMap { throwable ->
            when (throwable) {
                is NetworkUnavailableException,
                is GeneralPlaylistDownloadException,
                is OpenPlaylistFileException ->
                    createDelayedFlowable()
                is HttpForbiddenException -> {
                    activityRouter.openAuth()
                    Flowable.error<Any?>(throwable)
                }
                else ->
                    Flowable.error<Any?>(throwable)
            }
        }
    }

    fun emitSuccess() {
        stateSubject.onNext(DownloadPlaylistState.Success)
    }

    fun setRetryAction(repeatDownloadPlaylistAction: Action) {
        retryAction = repeatDownloadPlaylistAction
    }

    fun emitError(throwable: Throwable) {
        stateSubject.onNext(
            DownloadPlaylistState.Error(
                throwable,
                if (throwable is NoPermissionOnReadStorageException) {
                    requestPermissionAction
                } else {
                    null
                }
            )
        )
    }

    fun emitDownloading() {
        stateSubject.onNext(DownloadPlaylistState.Downloading)

    }
}

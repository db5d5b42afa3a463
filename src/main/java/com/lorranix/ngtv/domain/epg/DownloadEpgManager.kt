/*
 * Handles EPG download failures. Each one is logged, and an HttpForbiddenException calls
 * activityRouter.openAuth. A GeneralEpgDownloadException schedules a delayed retry and logs the
 * exception by source type. The retry runs whatever Action was last passed to
 * setEpgRepeatDownloadAction, so until one is set no retry happens. At most one pending retry is
 * held in retryDisposable, and cancelRetry drops it.
 */
package com.lorranix.ngtv.domain.epg

import com.lorranix.common.extensions.disposeSafely
import com.lorranix.core.SourceType
import com.lorranix.ngtv.contracts.SourceContract
import com.lorranix.ngtv.domain.epg.exception.GeneralEpgDownloadException
import com.lorranix.ngtv.domain.exceptions.HttpForbiddenException
import com.lorranix.ngtv.domain.helpers.EventHelper
import com.lorranix.ngtv.domain.helpers.logger.LoggerHelper
import com.lorranix.ngtv.mvp.navigation.ActivityRouter
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

class DownloadEpgManager(
    private val activityRouter: ActivityRouter,
    private val sourceManager: SourceContract.SourceManager
) {

    private var epgRepeatDownloadAction: Action? = null
    private var retryDisposable: Disposable? = null

    private fun scheduleEpgDownloadRetry() {
        // Without an action nothing is scheduled; any earlier pending retry is disposed first, so
        // repeated errors restart the 20-second wait instead of stacking retries.
        epgRepeatDownloadAction?.let { action ->
            retryDisposable.disposeSafely()
            retryDisposable = Observable
                .just(1)
                .delay(20, TimeUnit.SECONDS)
                .flatMapCompletable { Completable.fromAction(action) }
                .subscribe(Action {}, Consumer<Throwable> {})
        }
    }

    fun onDownloadError(t: Throwable) {
        LoggerHelper.getEventLogger().logEpgDownloadFailure(t)
        // Throwables of any other type are only logged.
        when (t) {
            is HttpForbiddenException -> activityRouter.openAuth()
            is GeneralEpgDownloadException -> {
                scheduleEpgDownloadRetry()
                // Custom-source failures also fire UPDATE_EPG_ERROR and attach the current source
                // path and name as log metadata before logging the underlying cause.
                if (t.sourceType == SourceType.CUSTOM) {
                    EventHelper.handleEvent("UPDATE_EPG_ERROR")
                    LoggerHelper.setMetadata("CUSTOM_EPG_URL", sourceManager.currentSourcePath)
                    LoggerHelper.setMetadata("CUSTOM_PLAYLIST_URL", sourceManager.sourceName)
                    LoggerHelper.getExceptionLogger().logCustomEpgDownloadException(t.cause)
                } else {
                    LoggerHelper.getExceptionLogger().logDefaultEpgDownloadException(t.cause)
                }
            }
        }
    }

    fun cancelRetry() {
        retryDisposable.disposeSafely()
        retryDisposable = null
    }

    fun setEpgRepeatDownloadAction(epgRepeatDownloadAction: Action) {
        this.epgRepeatDownloadAction = epgRepeatDownloadAction
    }

    companion object {
        private val TAG = DownloadEpgManager::class.java.simpleName
    }
}

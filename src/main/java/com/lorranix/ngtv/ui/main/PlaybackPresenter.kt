/*
 * Drives the playback screen by tying channel and EPG setup to the user session and to playlist
 * download progress. initialize releases both interactors, registers a session listener and starts
 * them again only if the session has not expired. onViewAttached subscribes to the download state:
 * Downloading opens the view with progress, Success closes it and dismisses dialogs, and Error
 * turns the exception into an error dialog. unbindView undoes all of this by clearing
 * subscriptions, removing the listener and releasing both interactors.
 */
package com.lorranix.ngtv.ui.main

import android.content.Intent
import com.lorranix.common.SchedulerProvider
import com.lorranix.common.android.ResourceProvider
import com.lorranix.common.extensions.disposeSafely
import com.lorranix.core.SessionManager
import com.lorranix.core.SessionMonitor
import com.lorranix.core.session.Session
import com.lorranix.ngtv.R
import com.lorranix.ngtv.contracts.ChannelsContract
import com.lorranix.ngtv.contracts.DialogsContract
import com.lorranix.ngtv.contracts.EpgContract
import com.lorranix.ngtv.contracts.SourceContract
import com.lorranix.ngtv.domain.exceptions.IncorrectGeoIpException
import com.lorranix.ngtv.domain.exceptions.TvServiceUnavailableException
import com.lorranix.ngtv.domain.helpers.logger.LoggerHelper
import com.lorranix.ngtv.domain.playlist.DownloadPlaylistManager
import com.lorranix.ngtv.domain.playlist.exception.EmptyPlaylistException
import com.lorranix.ngtv.domain.playlist.exception.GeneralPlaylistDownloadException
import com.lorranix.ngtv.domain.playlist.exception.NetworkUnavailableException
import com.lorranix.ngtv.domain.playlist.exception.NoPermissionOnReadStorageException
import com.lorranix.ngtv.domain.playlist.exception.OpenPlaylistFileException
import com.lorranix.ngtv.mvp.navigation.ActivityRouter
import com.lorranix.ngtv.mvp.view.Openable
import com.lorranix.omegatv.auth.ui.b2c.DialogBundle
import com.lorranix.omegatv.auth.ui.b2c.dialog.DialogType
import com.lorranix.omegatv.auth.ui.data.PreferencesHelper
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action

class PlaybackPresenter(
    private val channelInteractor: ChannelsContract.Interactor,
    private val epgInteractor: EpgContract.EpgInteractor,
    private val sourceInteractor: SourceContract.Interactor,
    private val schedulerProvider: SchedulerProvider,
    private val sessionMonitor: SessionMonitor,
    private val sessionManager: SessionManager,
    private val activityRouter: ActivityRouter,
    private val preferencesHelper: PreferencesHelper,
    private val resourceProvider: ResourceProvider,
    private val dialogManager: DialogsContract.DialogManager
) : PlaybackContract.Presenter() {

    private var filePath: String? = null
    private var disposable: Disposable? = null

    /**
     * Registered in initialize and removed in unbindView; only expiry reacts, by routing to the
     * auth screen.
     */
    private val sessionListener = object : SessionManager.SessionListener {

        override fun onSessionStarted(session: Session) {}

        override fun onSessionExpired(session: Session) {
            activityRouter.openAuth()
        }

        override fun onSessionCleared(session: Session?) {}
    }

    private fun onPlaylistSkipped() {}

    /**
     * Runs the retry action once, at subscription; no error consumer is passed, so a failure
     * inside the action is not handled here.
     */
    private fun runAction(action: Action) {
        Completable.fromAction(action).subscribe()
    }

    /**
     * Progress is hidden before any dialog is chosen. The first matching branch wins, and any
     * exception type not listed gets the same message as GeneralPlaylistDownloadException.
     */
    private fun showPlaylistError(throwable: Throwable, action: Action?) {
        view?.hideProgress()
        when (throwable) {
            is IncorrectGeoIpException ->
                showIncorrectGeoIpError(throwable)
            is NetworkUnavailableException ->
                showSimpleError(throwable, resourceProvider.getString(R.string.O0))
            is OpenPlaylistFileException ->
                showSimpleError(throwable, resourceProvider.getString(R.string.Q0))
            is GeneralPlaylistDownloadException ->
                showSimpleError(throwable, resourceProvider.getString(R.string.H0))
            is EmptyPlaylistException ->
                showSimpleError(throwable, resourceProvider.getString(R.string.U0))
            is NoPermissionOnReadStorageException -> {
                // Only this case uses the retry action; when it is null no dialog is shown,
                // although progress has already been hidden.
                action?.run {
                    showStoragePermissionError(this)
                }
            }
            is TvServiceUnavailableException ->
                showSimpleError(throwable, resourceProvider.getString(R.string.b2))
            else ->
                showSimpleError(throwable, resourceProvider.getString(R.string.H0))
        }
    }

    /**
     * Unlike the other error dialogs, its button retries through runAction instead of finishing
     * the activity.
     */
    private fun showStoragePermissionError(action: Action) {
        dialogManager.showBundleDialog(
            DialogBundle(
                msg = resourceProvider.getString(R.string.b2).toString(),
                negativeButton = resourceProvider.getString(R.string.T0) to { runAction(action) },
                type = DialogType.ERROR_PROGRESSBAR
            )
        )
    }

    /**
     * The button finishes the activity, so every error routed here ends the screen rather than
     * offering a retry.
     */
    private fun showSimpleError(throwable: Throwable, message: String?) {
        dialogManager.showBundleDialog(
            DialogBundle(
                msg = message.toString(),
                negativeButton = resourceProvider.getString(R.string.V0) to { activityRouter.finishActivity() },
                type = DialogType.ERROR_PROGRESSBAR
            )
        )
    }

    /**
     * Requires errorIp to be set, because it is asserted with !! and formatted into the message.
     */
    private fun showIncorrectGeoIpError(throwable: IncorrectGeoIpException) {
        dialogManager.showBundleDialog(
            DialogBundle(
                msg = resourceProvider.getFormattedString(R.string.K0, throwable.errorIp!!).toString(),
                negativeButton = resourceProvider.getString(R.string.V0) to { activityRouter.finishActivity() },
                type = DialogType.ERROR_PROGRESSBAR
            )
        )
    }

    /**
     * Each emitted download state is mapped to a view or dialog change; a stream error only calls
     * onPlaylistSkipped.
     */
    private fun subscribeToPlaylistState() {
        val disposable = channelInteractor.observeDownloadState()
            .subscribeOn(schedulerProvider.mainScheduler)
            .observeOn(schedulerProvider.ioScheduler)
            .subscribe(
                {
                    // Opens the view only if it is closed, then shows progress on every
                    // Downloading event.
                    if (it is DownloadPlaylistManager.DownloadPlaylistState.Downloading) {
                        view?.run {
                            if (!isOpen()) {
                                open()
                            }
                            showProgress()
                        }
                    } else if (it is DownloadPlaylistManager.DownloadPlaylistState.Success) {
                        // On success the view is hidden and closed, and any error dialog still on
                        // screen is dismissed.
                        view?.run {
                            hideProgress()
                            close()
                        }
                        onPlaylistSkipped()
                        dialogManager.dismissAll()
                    } else if (it is DownloadPlaylistManager.DownloadPlaylistState.Error) {
                        if (it.throwable is EmptyPlaylistException) {
                            onPlaylistSkipped()
                        }
                        showPlaylistError(it.throwable, it.retryAction)
                    }
                },
                { onPlaylistSkipped() }
            )
        // Tracked so that clearDisposables in onViewAttached and unbindView cancels this
        // subscription.
        addDisposable(disposable)
    }

    /**
     * Both interactors are released first, so they start from a clean state. The logging
     * identifier comes from the current session, which may be null.
     */
    override fun initialize() {
        channelInteractor.release()
        epgInteractor.release()
        sessionManager.addListener(sessionListener)

        val session = sessionManager.session
        LoggerHelper.setUserIdentifier(session?.userId)
        log("release [ChannelInteractor, EpgInteractor]")

        // When expiry is reported the method returns early, and both interactors stay released.
        if (sessionMonitor.expireIfNeeded()) {
            log("triggerVerification")
            return
        } else {
            channelInteractor.initialize()
            epgInteractor.initialize()
            log("initialize [ChannelInteractor, EpgInteractor]")
        }
    }

    override fun open() {
        view?.open()
    }

    /**
     * Always throws; this presenter does not accept state listeners.
     */
    override fun setOnStageChangedListener(onStateChangedListener: Openable.OnStateChangedListener?) =
        throw UnsupportedOperationException()

    /**
     * filePath changes only when the extras contain SourceContract.pathKey; otherwise it keeps its
     * previous value.
     */
    override fun handleIntent(intent: Intent) {
        intent.extras
            .takeIf { it?.containsKey(SourceContract.pathKey) == true }
            ?.apply { filePath = intent.getStringExtra(FILE_PATH_KEY) }
    }

    override fun attachView(view: PlaybackContract.View) = bindView(view)

    /**
     * Teardown undoes initialize and onViewAttached: subscriptions, listener, both interactors and
     * the stored disposable.
     */
    override fun unbindView() {
        if (view == this.view) {
            clearDisposables()
            sessionManager.removeListener(sessionListener)
            channelInteractor.release()
            epgInteractor.release()
            disposable.disposeSafely()
            disposable = null
            log("unBindView= [${view.hashCode()}]")
            this.view = null
        }
    }

    override fun close() {
        view?.close()
    }

    /**
     * Returns false when no view is bound.
     */
    override fun isOpen(): Boolean {
        return view?.isOpen() ?: false
    }

    /**
     * Returns false when no view is bound.
     */
    override fun isLocked(): Boolean {
        return view?.isLocked() ?: false
    }

    /**
     * Old subscriptions are cleared first, so reattaching does not stack duplicate download-state
     * observers.
     */
    override fun onViewAttached(view: PlaybackContract.View) {
        clearDisposables()
        subscribeToPlaylistState()
    }

    companion object {

        private val TAG = PlaybackPresenter::class.java.simpleName
        private const val FILE_PATH_KEY = "path_to_file"
    }
}

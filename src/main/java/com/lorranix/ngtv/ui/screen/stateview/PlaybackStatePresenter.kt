/*
 * Receives playback and state callbacks and turns each one into calls on an attached view; while
 * no view is attached, every call becomes a no-op. Two flags coordinate the callbacks.
 * wantsVisible records whether the latest prepare, start or seek event wants the overlay shown,
 * and onBuffering uses it to choose between showing and closing the view. overlayLocked is set by
 * onFatalError and onSeekStarted, and it makes onPlaybackPrepared and onPlaybackStarted skip their
 * view changes until onBuffering clears it. attachView must be called after start, because start
 * clears the view reference.
 */
package com.lorranix.ngtv.ui.screen.stateview

import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.source.UnrecognizedInputFormatException

import com.lorranix.common.android.ConnectionChecker
import com.lorranix.common.android.ResourceProvider
import com.lorranix.common.extensions.extractNumber
import com.lorranix.ngtv.R
import com.lorranix.ngtv.ui.screen.ScreenContract

class PlaybackStatePresenter(private val connectionChecker: ConnectionChecker,
                             private val resourceProvider: ResourceProvider) : ScreenContract.IPlaybackState.Presenter,
    ScreenContract.IPlaybackState.PlaybackStateListener {

    private var view: ScreenContract.IPlaybackState.View? = null
    private var wantsVisible: Boolean = false
    private var overlayLocked: Boolean = false

    override fun start() {
        this.view = null
    }

    // Playback status
    override fun onPlaybackPrepared() {
        this.wantsVisible = true

        // wantsVisible is stored before the lock check, so a later onBuffering still applies it
        // even when the lock suppresses this view change.
        if (overlayLocked) return
        this.view?.run {
            ensureVisible()
            setProgressVisible(false)
        }
    }

    override fun attachView(view: ScreenContract.IPlaybackState.View) {
        this.view = view
    }

    override fun onPlaybackStarted() {
        this.wantsVisible = false

        if (overlayLocked) return
        this.view?.run {
            close()
            setProgressVisible(true)
        }
    }

    /**
     * Progress updates ignore overlayLocked and always force the view visible.
     */
    override fun onProgressUpdate(playbackProgressMs: Long, seekOffset: Long, isSeekBackward: Boolean) {
        this.view?.run {
            ensureVisible()
            updateProgress(playbackProgressMs, seekOffset, isSeekBackward)
        }
    }

    override fun onPlaybackEnded() {
        this.view?.run {
            ensureVisible()
            showEmpty()
        }
    }

    override fun onPlaybackError(exception: Exception?) {
        this.view?.run {
            ensureVisible()
            showContent()
        }
    }

    override fun onPlaybackReset() {
        this.view?.run {
            ensureVisible()
            setProgressVisible(false)
        }
    }

    override fun onFatalError(e: Exception) {
        // The lock is set before the null check on the view, so it holds even if no view is
        // attached yet.
        overlayLocked = true
        this.view?.run {
            ensureVisible()
            // Being offline takes precedence over the exception cause and goes straight to the
            // view's hideControls dialog.
            if (!connectionChecker.isOnline()) {
                hideControls()
            } else {
                // The message is chosen by cause: no cause calls showLoading, an HTTP
                // response-code failure passes the number extracted from its message, an
                // unrecognized format passes a string resource, and any other cause passes its
                // simple class name.
                when(val cause = e.cause) {
                    null -> showLoading()
                    is HttpDataSource.InvalidResponseCodeException-> showMessage(cause.message.extractNumber())
                    is UnrecognizedInputFormatException -> showMessage(resourceProvider.getString(R.string.S0))
                    else -> showMessage(cause.javaClass.simpleName)
                }
            }
        }
    }

    // Playback States
    override fun onBuffering() {
        // Buffering is the only callback that clears the lock. For example, after
        // onPlaybackPrepared (wantsVisible true) the view stays visible with a progress bar and no
        // frame; after onPlaybackStarted or onSeekStarted it closes, with progress set to overlap.
        overlayLocked = false
        this.view?.apply {
            if (wantsVisible) {
                ensureVisible()
                setProgressVisible(false)
            } else {
                close()
                setProgressVisible(true)
            }
        }
    }

    override fun onBufferingEnded() {
        this.view?.showOverlayMainMessage()
    }

    override fun onSeekStarted() {
        overlayLocked = true
        // Clearing wantsVisible makes the buffering that follows a seek close the view instead of
        // keeping it open.
        wantsVisible = false
        this.view?.run {
            setProgressVisible(true)
            ensureVisible()
        }
    }

    override fun onSeekEnded() {
        this.view?.run {
            // The lock set by onSeekStarted is left in place here; only onBuffering releases it.
            close()
            setProgressVisible(true)
        }
    }

    override fun onPause() {
        this.view?.run {
            ensureVisible()
            showError()
        }
    }
}

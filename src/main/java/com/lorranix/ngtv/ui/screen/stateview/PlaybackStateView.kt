/*
 * A FrameLayout that implements the playback-state view contract by switching which of its child
 * widgets are visible: a progress bar with an optional frame, an icon with a text, the seek info
 * overlay, or a dialog. close and ensureVisible toggle the whole view, independently of which
 * content is showing. Most show methods first hide every sibling and then reveal one group. The
 * dialog-based methods go through showDialog, which reads the lateinit fields, so
 * injectDependencies must run before any of them. Otherwise Kotlin throws
 * UninitializedPropertyAccessException.
 */
package com.lorranix.ngtv.ui.screen.stateview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.lorranix.common.ui.AppStorage
import com.lorranix.core.SessionManager
import com.lorranix.ngtv.R
import com.lorranix.ngtv.databinding.PlaybackStateViewBinding
import com.lorranix.ngtv.mvp.view.Openable
import com.lorranix.ngtv.ui.screen.ScreenContract
import com.lorranix.omegatv.auth.ui.b2c.DialogBundle
import com.lorranix.omegatv.auth.ui.b2c.dialog.DialogType
import com.lorranix.omegatv.auth.ui.b2c.dialog.DialogView
import com.lorranix.omegatv.auth.ui.utils.GsonUtils

class PlaybackStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ScreenContract.IPlaybackState.View {

    /**
     * With attachToRoot true, the inflated children belong to this view at construction, so the
     * widget fields below are valid immediately.
     */
    var binding: PlaybackStateViewBinding = PlaybackStateViewBinding.inflate(
        LayoutInflater.from(context),
        this, true
    )
    var infoContainer: ViewGroup = binding.actionRow
    var imageView: ImageView = binding.stateIcon
    var tvMessage: TextView = binding.stateText
    var btnAction: Button = binding.retryButton
    var frOverlay: FrameLayout = binding.progressFrame
    var stateSeekProgressView: PlaybackStateInfoOverlayView = binding.infoOverlayView
    var progressBar: ProgressBar = binding.progressBar
    var dialogView: DialogView = binding.dialogView
    /**
     * Set only through injectDependencies; showDialog reads appStorage and sessionManager.
     */
    lateinit var appStorage: AppStorage
    lateinit var sessionManager: SessionManager
    lateinit var gsonUtils: GsonUtils

    fun injectDependencies(appStorage: AppStorage, sessionManager: SessionManager, gsonUtils: GsonUtils) {
        this.appStorage = appStorage
        this.sessionManager = sessionManager
        this.gsonUtils = gsonUtils
    }


    // View
    override fun close() {
        visibility = View.GONE
    }

    override fun isVisible() = visibility == View.VISIBLE

    /**
     * withOverlap controls only the frame behind the bar; the progress bar itself is always made
     * visible and every other child is hidden.
     */
    override fun setProgressVisible(withOverlap: Boolean) {
        dialogView.visibility = View.GONE
        frOverlay.visibility = if (withOverlap) View.VISIBLE else View.GONE
        if (progressBar.visibility != View.VISIBLE) progressBar.visibility = View.VISIBLE

        stateSeekProgressView.visibility = View.GONE

        imageView.visibility = View.GONE
        tvMessage.visibility = View.GONE

        btnAction.visibility = View.GONE
    }

    override fun ensureVisible() {
        if (!isVisible()) visibility = View.VISIBLE
    }

    /**
     * Unlike setProgressVisible, this also hides the progress bar, so the seek overlay is the only
     * visible child.
     */
    override fun updateProgress(currentPlaybackTime: Long, seekOffset: Long, isBackward: Boolean) {
        dialogView.visibility = View.GONE
        frOverlay.visibility = View.GONE
        imageView.visibility = View.GONE
        tvMessage.visibility = View.GONE

        btnAction.visibility = View.GONE

        progressBar.visibility = View.GONE

        stateSeekProgressView.visibility = View.VISIBLE
        stateSeekProgressView.showSeekProgress(currentPlaybackTime, seekOffset, isBackward)
    }

    /**
     * Shows the frame with an icon and text but no action button.
     */
    override fun showEmpty() {
        dialogView.visibility = View.GONE

        stateSeekProgressView.visibility = View.GONE

        frOverlay.visibility = View.VISIBLE
        imageView.visibility = View.VISIBLE
        tvMessage.visibility = View.VISIBLE
        btnAction.visibility = View.GONE
        progressBar.visibility = View.GONE

        imageView.setImageResource(R.drawable.V)
        tvMessage.setText(R.string.p)
    }

    override fun showLoading() {
        // This shows a dialog rather than the progress bar, using the same error-typed dialog as
        // the other message methods.
        val message = this.resources.getString(R.string.z0)
        showDialog(message = message)
    }

    override fun showContent() {
        val message = this.resources.getString(R.string.N0)
        showDialog(message = message)
    }

    override fun showOverlayMainMessage() {
        dialogView.visibility = View.GONE
        frOverlay.visibility = View.GONE

        imageView.visibility = View.GONE
        tvMessage.visibility = View.GONE
        btnAction.visibility = View.GONE

        progressBar.visibility = View.GONE

        stateSeekProgressView.visibility = View.VISIBLE
        stateSeekProgressView.showMainMessage()
    }

    override fun showError() {
        dialogView.visibility = View.GONE
        frOverlay.visibility = View.GONE

        imageView.visibility = View.GONE
        tvMessage.visibility = View.GONE
        btnAction.visibility = View.GONE

        progressBar.visibility = View.GONE

        stateSeekProgressView.visibility = View.VISIBLE
        stateSeekProgressView.showSecondaryMessage()
    }

    override fun hideControls() {
        val message = this.resources.getString(R.string.C0)
        showDialog(message = message)
    }

    override fun showMessage(error: String) {
        // A format string with the error text inserted as its argument, e.g. the response code
        // passed by the presenter.
        val message = this.resources.getString(R.string.A0, error)
        showDialog(message = message)
    }

    /**
     * Every dialog is given the ERROR type, and its timer and buttons are hidden before binding.
     * Other children keep their visibility, so the dialog appears on top of whatever state was
     * already shown.
     */
    private fun showDialog(message: String) {
        val data = DialogBundle(
            message,
            type = DialogType.ERROR
        )
        dialogView.hideTimerAndButtons()
        dialogView.bind(data, appStorage = appStorage, sessionManager = sessionManager)
        dialogView.visibility = View.VISIBLE
    }

    /**
     * Any call throws UnsupportedOperationException, so callers must not register a listener
     * through this view.
     */
    override fun setOnStageChangedListener(onStateChangedListener: Openable.OnStateChangedListener?) {
        throw UnsupportedOperationException()
    }
}

/*
 * Draws the on-screen playback controls as a FrameLayout and serves as
 * ScreenContract.PlaybackControlView. Clicks, D-pad keys, repeated touches and seek-bar drags
 * become calls on whichever listener interfaces the presenter has set, and the presenter pushes
 * state back through setters that enable, dim, hide or re-icon buttons and move the seek bar.
 * Enabled buttons are fully opaque and focusable, while disabled ones dim and drop out of D-pad
 * focus, so many setters change state rather than visibility. The settings button follows the OR
 * of the audio and video selection flags, and switching it off goes through a delayed main-thread
 * Handler message that a quick re-enable cancels. open and close toggle visibility and seek-bar
 * focusability and notify the Openable listener, and each time a child takes focus a delayed
 * update shows that view's content description.
 */
package com.lorranix.ngtv.ui.screen.playback

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.lorranix.common.extensions.setPaddingIfChanged
import com.lorranix.common.extensions.setTextOrGone
import com.lorranix.customtoast.ToastMessage
import com.lorranix.ngtv.R
import com.lorranix.ngtv.databinding.PlaybackViewBinding
import com.lorranix.ngtv.domain.helpers.EventHelper
import com.lorranix.ngtv.exoplayer.multi_language.AudioTrackItem
import com.lorranix.ngtv.exoplayer.multi_resolution.VideoTrackItem
import com.lorranix.ngtv.mediateka.data.model.MediatekaEpisode
import com.lorranix.ngtv.mediateka.data.model.MediatekaProgram
import com.lorranix.ngtv.mediateka.share.isContainerFor
import com.lorranix.ngtv.mvp.view.Openable
import com.lorranix.ngtv.ui.screen.ScreenContract
import com.lorranix.ngtv.ui.screen.ScreenContract.PlaybackControlView.AnyTouchEventListener
import com.lorranix.ngtv.ui.screen.ScreenContract.PlaybackControlView.ChannelActionListener
import com.lorranix.ngtv.ui.screen.ScreenContract.PlaybackControlView.ChannelAudioListener
import com.lorranix.ngtv.ui.screen.ScreenContract.PlaybackControlView.ChannelNavigationListener
import com.lorranix.ngtv.ui.screen.ScreenContract.PlaybackControlView.ChannelVideoListener
import com.lorranix.ngtv.ui.screen.ScreenContract.PlaybackControlView.MediatekaProgramListener
import com.lorranix.ngtv.ui.screen.ScreenContract.PlaybackControlView.PlaybackControlsListener
import com.lorranix.ngtv.ui.screen.playback.audioVideoSelector.SelectorUtil
import com.lorranix.ngtv.ui.screen.playback.audioVideoSelector.SelectorView
import com.lorranix.ngtv.ui.screen.playback.audioVideoSelector.toDialogSelectorItems
import com.lorranix.ngtv.utils.logMessage
import kotlin.text.isNullOrBlank

class PlaybackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ScreenContract.PlaybackControlView, Openable {

    /**
     * At most one track popup is kept. Each new selector dismisses the previous one first, and
     * close dismisses it too.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * Dialog from showAudioTrackSelectorByError; its isShowing check keeps a second dialog from
     * stacking on top while one is open.
     */
    private var dialog: Dialog? = null

    /**
     * Relayed from the popup and the dialog whenever the selector reports any touch or event.
     */
    var anyTouchEventListener: AnyTouchEventListener? = null
    /**
     * These two flags are ORed into enablePlaybackSetting by setEnableSelectAudio and
     * setEnableSelectVideo.
     */
    private var enableSelectAudio = false
    private var enableSelectVideo = false

    private var playbackControlsListener: PlaybackControlsListener? = null
    private var mediatekaProgramListener: MediatekaProgramListener? = null
    private var channelActionListener: ChannelActionListener? = null
    private var channelNavigationListener: ChannelNavigationListener? = null
    private var onStateChangedListener: Openable.OnStateChangedListener? = null

    /**
     * True only between onStartTrackingTouch and onStopTrackingTouch; progress changes are
     * forwarded to the listener only while it is set.
     */
    var isDragging: Boolean = false

    /**
     * Starts as true so that the setEnablePlaybackSetting(false) call in init passes the change
     * check and schedules the delayed disable.
     */
    private var enablePlaybackSetting = true

    /**
     * Empty in landscape and " / " in portrait; setTimeString appends it after the current time.
     */
    private var timeSeparator = ""
    private val messageAudio = 1
    private val messageVideo = 2
    private val messageHideSettings = 3
    /**
     * Milliseconds before the settings button greys out after it is switched off; enabling it
     * again within this window cancels the message.
     */
    private val hideSettingsDelay = 800L
    /**
     * Runs on the main thread, so the handler may change views directly. It handles only the
     * hide-settings message by disabling the button and dimming it to 0.4, and it returns false
     * for unknown codes.
     */
    private val handler = Handler(Looper.getMainLooper()) { msg: Message ->
        when (msg.what) {
            messageAudio, messageVideo -> true
            messageHideSettings -> {
                btSettingsPlayback.isEnabled = false
                btSettingsPlayback.isFocusable = false
                btSettingsPlayback.alpha = 0.4f
                true
            }
            else -> false
        }
    }

    var binding: PlaybackViewBinding
    /**
     * Like the other view fields, assigned once in init from the inflated binding; the casts to
     * AppCompatImageButton throw at construction if the layout supplies another view type.
     */
    var btnPrevious: AppCompatImageButton
    var btnNext: AppCompatImageButton

    var btnPreviousTextMediateka: TextView
    var btnNextTextMediateka: TextView
    var btnPreviousMediateka: View
    var btnNextMediateka: View

    var btnRewind: AppCompatImageButton
    var btnPlayPause: AppCompatImageButton
    var btnForward: AppCompatImageButton
    var btnBlock: AppCompatImageButton
    var btnFavorite: AppCompatImageButton
    var btnLive: View
    var imLiveIndicator: AppCompatImageView
    var btnAspect: AppCompatImageButton
    var seekBar: CustomSeekBar
    var startTime: TextView
    var endTime: TextView
    var view: View
    /**
     * Read by the handler callback; the first hide message is sent at the end of init, after this
     * field is assigned.
     */
    lateinit var btSettingsPlayback: ImageView
    var btSettingsBadgePlayback: TextView

    /**
     * Looked up through rootView during init and may be null, so every use is null-safe.
     */
    var tvDescriptionFocusedView: TextView? = null

    /**
     * Bottom padding is set by setUIToFilm and cleared by showPortControls.
     */
    var bottomLinePort: View? = null

    init {
        // attachToRoot is true, so the inflated layout becomes this FrameLayout's child.
        binding = PlaybackViewBinding.inflate(LayoutInflater.from(context), this, true)

        btnPrevious = binding.settingsButton as AppCompatImageButton
        btnNext = binding.subtitlesButton as AppCompatImageButton
        btnPreviousTextMediateka = binding.genreText
        btnNextTextMediateka = binding.descriptionText
        btnPreviousMediateka = binding.bottomRow
        btnNextMediateka = binding.controlsRow
        btnRewind = binding.fullscreenButton as AppCompatImageButton
        btnPlayPause = binding.audioButton as AppCompatImageButton
        btnForward = binding.skipPreviousButton as AppCompatImageButton
        btnBlock = binding.playButton as AppCompatImageButton
        btnFavorite = binding.forwardButton as AppCompatImageButton
        btnLive = binding.progressDivider
        imLiveIndicator = binding.thumbnailImage
        btnAspect = binding.rewindButton as AppCompatImageButton
        seekBar = binding.seekBar
        startTime = binding.statusText
        endTime = binding.channelText
        view = binding.titleText
        btSettingsPlayback = binding.logoImage
        btSettingsBadgePlayback = binding.currentTimeText

        btnPrevious.setOnClickListener { notifyPreviousChannel() }
        btnNext.setOnClickListener { notifyNextChannel() }
        btnPreviousMediateka.setOnClickListener { notifyPreviousMediateka() }
        btnNextMediateka.setOnClickListener { notifyNextMediateka() }
        // The episode buttons mirror focus into the selected state, so a focused button is drawn
        // as selected and loses that state with focus.
        btnPreviousMediateka.setOnFocusChangeListener { _, focused ->
            setPreviousMediatekaSelected(focused)
        }
        btnNextMediateka.setOnFocusChangeListener { _, focused ->
            setNextMediatekaSelected(focused)
        }
        btnPlayPause.setOnClickListener { notifyPlayPause() }
        btnBlock.setOnClickListener { notifyBlockToggle() }
        btnFavorite.setOnClickListener { notifyFavoriteToggle() }
        btnLive.setOnClickListener { notifyLiveSelected() }
        btnAspect.setOnClickListener { notifyAspectChanged() }
        btSettingsPlayback.setOnClickListener { notifySettingsOpened() }

        // The live button starts hidden and disabled, with a dim indicator, until showLiveButton
        // is called.
        resetLiveIndicator()
        setupListeners()

        // Only portrait adds the time separator and makes the view with id z7 request landscape;
        // the check runs once, at construction.
        if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            timeSeparator = " / "
            rootView.findViewById<View>(R.id.z7)?.setOnClickListener {
                requestLandscapeOrientation()
            }
        }

        // Routed through the delayed path, so the settings button greys out 800 ms after
        // construction unless an audio or video update enables it first.
        setEnablePlaybackSetting(false)

        tvDescriptionFocusedView = rootView.findViewById(R.id.K7)

        bottomLinePort = findViewById(R.id.u7)
    }

    // region UI helpers

    private fun disableButton(imageButton: View) {
        imageButton.isEnabled = false
        imageButton.isFocusable = false
        imageButton.alpha = 0.5f
    }

    /**
     * Same as disableButton, but also removes the view from layout with GONE.
     */
    private fun disableAndHideButton(imageButton: View) {
        imageButton.isEnabled = false
        imageButton.isFocusable = false
        imageButton.alpha = 0.5f
        imageButton.visibility = View.GONE
    }

    /**
     * Does nothing when the button is already enabled, so repeated calls do not clear focus from
     * an enabled button the user is on.
     */
    private fun enableButton(imageButton: View) {
        if (!imageButton.isEnabled) {
            imageButton.isEnabled = true
            imageButton.isFocusable = true
            imageButton.clearFocus()
            imageButton.alpha = 1f
        }
    }

    /**
     * Visibility is restored only inside the guard: a view that is already enabled keeps whatever
     * visibility it has.
     */
    private fun enableAndShowButton(imageButton: View) {
        if (!imageButton.isEnabled) {
            imageButton.isEnabled = true
            imageButton.isFocusable = true
            imageButton.clearFocus()
            imageButton.alpha = 1f
            imageButton.visibility = View.VISIBLE
        }
    }

    // endregion  UI helpers

    @SuppressLint("ClickableViewAccessibility")
    private fun setupListeners() {
        // Enter and D-pad center on these buttons trigger one seek step through the key handlers
        // below.
        btnForward.setOnKeyListener(this::onForwardKey)
        btnRewind.setOnKeyListener(this::onRewindKey)

        // Timings in milliseconds, shared by both touch listeners; RepeatListener receives them
        // with the step action to run.
        val shortPressDelayInMS = 400
        val repeatIntervalInMS = 100
        btnRewind.setOnTouchListener(
            RepeatListener(
                shortPressDelayInMS,
                repeatIntervalInMS
            ) { notifyRewindClick() }
        )
        btnForward.setOnTouchListener(
            RepeatListener(
                shortPressDelayInMS,
                repeatIntervalInMS
            ) { notifyForwardClick() }
        )

        // Left and right on a focused seek bar become rewind and forward steps. Consuming them
        // keeps the SeekBar's own key stepping from running and keeps horizontal D-pad presses
        // from moving focus off it.
        seekBar.setOnKeyListener(this::onSeekBarKey)

        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Changes made from code (setProgress, the animator) arrive with fromUser false and
            // are not echoed back to the listener.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (isDragging && fromUser) {
                    playbackControlsListener?.onSeekProgressChanged(progress, true)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                isDragging = true
            }

            // The flag is cleared before onSeekStopped, so the listener sees dragging as finished.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                isDragging = false
                playbackControlsListener?.onSeekStopped()
            }
        })
    }

    private fun setEnablePlaybackSetting(isEnable: Boolean) {
        // Repeated calls with the same value do nothing, so multiple disable calls do not queue
        // duplicate hide messages.
        if (enablePlaybackSetting != isEnable) {
            enablePlaybackSetting = isEnable

            if (!isEnable) {
                handler.sendEmptyMessageDelayed(messageHideSettings, hideSettingsDelay)
            } else {
                // Enabling cancels a pending hide, so a disable followed by an enable within 800
                // ms never dims the button.
                if (handler.hasMessages(messageHideSettings)) {
                    handler.removeMessages(messageHideSettings)
                }

                // Focus is read before the changes, and clearFocus runs only when the button did
                // not hold focus, so a focused button keeps its focus.
                val hasFocus = btSettingsPlayback.hasFocus()

                btSettingsPlayback.isFocusable = true
                btSettingsPlayback.isEnabled = true
                btSettingsPlayback.alpha = 1f

                if (!hasFocus) {
                    btSettingsPlayback.clearFocus()
                }
            }
        }
    }

    private fun onForwardKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        // Only ACTION_DOWN is handled; key-up and other keys return false and take the default
        // path.
        if (event.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_DPAD_CENTER -> {
                    notifyForwardClick()
                    return true
                }
            }
        }
        return false
    }

    private fun onRewindKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_DPAD_CENTER -> {
                    notifyRewindClick()
                    return true
                }
            }
        }
        return false
    }

    private fun onSeekBarKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    notifyRewindClick()
                    return true
                }
                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    notifyForwardClick()
                    return true
                }
            }
        }
        return false
    }

    /**
     * Every rewind path (repeated touch, Enter/center, D-pad left on the seek bar) ends here and
     * passes 0 to the listener; notifyForwardClick does the same for forward.
     */
    private fun notifyRewindClick() {
        playbackControlsListener?.onRewind(0)
    }

    private fun notifyForwardClick() {
        playbackControlsListener?.onFastForward(0)
    }

    /**
     * Requires the view's context to be an Activity; with any other context the cast throws.
     */
    fun requestLandscapeOrientation() {
        (context as Activity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
    }

    // region new mediateka

    fun notifyPreviousMediateka() {
        mediatekaProgramListener?.onPreviousProgram()
    }

    fun notifyNextMediateka() {
        mediatekaProgramListener?.onNextProgram()
    }

    fun setPreviousMediatekaSelected(isSelected: Boolean) {
        btnPreviousMediateka.isSelected = isSelected
    }

    fun setNextMediatekaSelected(isSelected: Boolean) {
        btnNextMediateka.isSelected = isSelected
    }

    // endregion  new mediateka

    fun notifyPreviousChannel() {
        // Previous maps to onChannelDown and next maps to onChannelUp.
        channelNavigationListener?.onChannelDown()
    }

    fun notifyNextChannel() {
        channelNavigationListener?.onChannelUp()
    }

    fun notifyPlayPause() {
        playbackControlsListener?.onPlayPauseClick()
    }

    fun notifyBlockToggle() {
        channelActionListener?.onBlockToggle()
    }

    fun notifyFavoriteToggle() {
        channelActionListener?.onFavoriteToggle()
    }

    fun notifyLiveSelected() {
        playbackControlsListener?.onLiveClick()
    }

    fun notifyAspectChanged() {
        channelActionListener?.onAspectChange()
    }

    fun notifySettingsOpened() {
        playbackControlsListener?.onTracksClick()
    }

    /**
     * Used at construction: hides the live button and dims the indicator to 0.3.
     */
    private fun resetLiveIndicator() {
        disableAndHideButton(btnLive)
        imLiveIndicator.alpha = 0.3f
    }

    // region user functions

    override fun setChannelNavigationVisibility(visibility: Int) {
        // Any value other than VISIBLE, INVISIBLE included, disables both buttons; this method
        // never changes their visibility.
        if (visibility == View.VISIBLE) {
            enableButton(btnPrevious)
            enableButton(btnNext)
        } else {
            disableButton(btnPrevious)
            disableButton(btnNext)
        }
    }

    override fun setChannelActionsVisibility(visibility: Int) {
        // All three channel actions get the same value, so each is enabled together or disabled
        // together.
        updateChannelActions(visibility, visibility, visibility)
    }

    override fun disableAspect() {
        disableButton(btnAspect)
    }

    fun disableForward() {
        disableButton(btnForward)
    }

    override fun disableFavorite() {
        disableButton(btnFavorite)
    }

    /**
     * Focus moves to play/pause before the live button becomes GONE, so it does not stay on a
     * hidden view. Unlike resetLiveIndicator, the indicator ends fully opaque: after
     * showLiveButton it is 0.3, and after this call it is 1.
     */
    fun resetLiveState() {
        if (btnLive.hasFocus() ||
            btnForward.hasFocus()
        ) {
            btnPlayPause.requestFocus()
        }

        disableAndHideButton(btnLive)
        imLiveIndicator.alpha = 1f
    }

    override fun disableSeekForwardAlways() {
        seekBar.setCanSeekForwardAlways(false)
    }

    override fun enableAspect() {
        enableButton(btnAspect)
    }

    fun enableForward() {
        enableButton(btnForward)
    }

    override fun enableFavorite() {
        enableButton(btnFavorite)
    }

    fun showLiveButton() {
        enableAndShowButton(btnLive)
        imLiveIndicator.alpha = 0.3f
    }

    override fun enableSeekForwardAlways() {
        seekBar.setCanSeekForwardAlways(true)
    }

    override fun resetSeekBar() {
        seekBar.clearLiveProgress()
    }

    /**
     * Hiding the thumb and disabling play, rewind and forward leaves the seek bar's progress as it
     * is.
     */
    override fun setPlaybackControlsVisibility(visibility: Int) {
        if (visibility == View.VISIBLE) {
            seekBar.setThumbVisible(true)
            enableButton(btnPlayPause)
            enableButton(btnRewind)
            enableButton(btnForward)
        } else {
            seekBar.setThumbVisible(false)
            disableButton(btnPlayPause)
            disableButton(btnRewind)
            disableButton(btnForward)
        }
    }

    override fun setCurrentlyPlaying(isCurrentlyPlaying: Boolean) {
        if (isCurrentlyPlaying) {
            btnPlayPause.setImageResource(R.drawable.j0)
        } else {
            btnPlayPause.setImageResource(R.drawable.k0)
        }
    }

    override fun setBlocked(isBlocked: Boolean) {
        if (isBlocked) {
            btnBlock.setImageResource(R.drawable.V)
        } else {
            btnBlock.setImageResource(R.drawable.W)
        }
    }

    override fun setFavorite(isFavorite: Boolean) {
        if (isFavorite) {
            btnFavorite.setImageResource(R.drawable.t)
        } else {
            btnFavorite.setImageResource(R.drawable.s)
        }
    }

    /**
     * text replaces the old value, and the separator is then appended. For example, "12:34" shows
     * as "12:34 / " in portrait and "12:34" in landscape.
     */
    override fun setTimeString(playbackTime: String) {
        startTime.text = playbackTime
        startTime.append(timeSeparator)
    }

    override fun setDurationString(durationTime: String) {
        endTime.text = durationTime
    }

    /**
     * Animates through the SeekBar's progress setter over 1000 ms with deceleration. The call is
     * skipped when the value is already equal, and each call starts a new animator. The changes
     * are not from the user, so the listener is not notified.
     */
    fun setProgressAnimate(progress: Int) {
        if (seekBar.progress != progress) {
            val animation = ObjectAnimator.ofInt(seekBar, "progress", seekBar.progress, progress)
            animation.duration = 1000
            animation.interpolator = DecelerateInterpolator()
            animation.start()
        }
    }

    override fun setProgress(progress: Int) {
        seekBar.progress = progress
    }

    override fun setPlaybackProgressVisibility(visibility: Int) {
        // The argument only takes effect while the live button is VISIBLE; otherwise progress is
        // forced visible. For example, with live GONE, a call with GONE still shows the seek bar
        // and times.
        val newVis = if (btnLive.visibility != View.VISIBLE) View.VISIBLE else visibility

        seekBar.visibility = newVis
        startTime.visibility = newVis
        endTime.visibility = newVis

        // When hidden, both times are cleared and progress resets to 0, so stale values are gone
        // when it reappears.
        if (newVis != View.VISIBLE) {
            endTime.text = null
            startTime.text = null
            seekBar.progress = 0
        }
    }

    override fun setLiveProgress(progress: Int) {
        seekBar.setLiveProgress(progress)
    }

    override fun getChannelActionListener(): ChannelActionListener? = channelActionListener

    override fun setChannelActionListener(channelActionListener: ChannelActionListener) {
        this.channelActionListener = channelActionListener
    }

    override fun setPlaybackControlListener(playbackControlListener: PlaybackControlsListener?) {
        this.playbackControlsListener = playbackControlListener
    }

    fun setMediatekaControlListener(mediatekaProgramListener: MediatekaProgramListener?) {
        this.mediatekaProgramListener = mediatekaProgramListener
    }

    override fun setChannelNavigationListener(channelNavigationListener: ChannelNavigationListener) {
        this.channelNavigationListener = channelNavigationListener
    }

    override fun setOnStageChangedListener(onStateChangedListener: Openable.OnStateChangedListener?) {
        this.onStateChangedListener = onStateChangedListener
    }

    /**
     * isShown is true only when this view and all its ancestors are visible and attached to a
     * window.
     */
    override fun isOpen(): Boolean = isShown

    /**
     * Makes the seek bar focusable, shows the view, then focuses play/pause if it is enabled or
     * btnNext otherwise. bringToFront puts it above sibling views before the listener hears true.
     */
    override fun open() {
        seekBar.setCanTakeFocus(true)
        visibility = View.VISIBLE
        if (btnPlayPause.isEnabled) {
            btnPlayPause.requestFocus()
        } else {
            btnNext.requestFocus()
        }
        bringToFront()
        onStateChangedListener?.onStateChanged(true)
    }

    /**
     * Same as open but requests no focus, so whatever view holds focus keeps it.
     */
    fun openWithFocus() {
        seekBar.setCanTakeFocus(true)
        visibility = View.VISIBLE
        bringToFront()
        onStateChangedListener?.onStateChanged(true)
    }

    /**
     * The seek bar loses focusability before the view goes GONE; any open track popup is dismissed
     * and the listener hears false.
     */
    override fun close() {
        seekBar.setCanTakeFocus(false)
        visibility = View.GONE
        popupWindow?.dismiss()
        onStateChangedListener?.onStateChanged(false)
    }

    override fun onDestroyView() {
    }

    fun clearPendingMessages() {
        // Removes every queued message, including a pending settings disable, so the settings
        // button keeps its current state.
        handler.removeCallbacksAndMessages(null)
    }

    override fun focusSearch(focused: View?, direction: Int): View? {
        val nextFocusView = super.focusSearch(focused, direction)
        // Hide the description when focus leaves this view.
        if (!isContainerFor(nextFocusView)) {
            tvDescriptionFocusedView?.visibility = INVISIBLE
        }

        return nextFocusView
    }

    /**
     * Builds a popup with both track lists. Choosing a track tells the selector listener first,
     * then channelActionListener, then dismisses; the dismiss request waits 200 ms, and any touch
     * is relayed.
     */
    override fun showVideoAndAudioTrackSelector(
        trackAudio: List<AudioTrackItem>,
        trackVideo: List<VideoTrackItem>,
        selectAudioListener: ChannelAudioListener,
        selectVideoListener: ChannelVideoListener
    ) {
        popupWindow?.dismiss()

        val context = this.context
        popupWindow = SelectorUtil.createPopupWindow(
            context,
            trackAudio,
            trackVideo,
            { trackItem ->
                selectAudioListener.onAudioTrackSelected(trackItem)
                channelActionListener?.onAudioFormatSelected(trackItem.track)
                popupWindow?.dismiss()
            },
            {
                selectVideoListener.onVideoTrackSelected(it)
                channelActionListener?.onVideoFormatSelected(it.format)
                popupWindow?.dismiss()
            },
            { postDelayed({ popupWindow?.dismiss() }, 200) },
            { anyTouchEventListener?.onAnyTouch() }
        )

        // Shown at the END edge of this view's window with no offset.
        popupWindow?.showAtLocation(this, Gravity.END, 0, 0)
    }

    override fun showAudioTrackSelectorByError(
        tracks: List<AudioTrackItem>,
        selectItemListener: ChannelAudioListener
    ) {
        // Any track popup closes first. If the dialog is already showing, the call does nothing,
        // and the shown tracks are not updated.
        popupWindow?.dismiss()

        if (dialog?.isShowing != true) {
            val context = this.context

            // Declared before the callbacks so they can dismiss the dialog that is created further
            // down; it stays null until the builder runs.
            var dialogRef: AlertDialog? = null

            val onDismiss = {
                postDelayed({ dialogRef?.dismiss() }, 200)
            }
            val onAnyEvent = {
                anyTouchEventListener?.onAnyTouch()
            }
            // A chosen track goes to the selector listener and then channelActionListener, after
            // which both the stored dialog and this one are dismissed.
            val onItemSelected = { track: AudioTrackItem ->
                selectItemListener.onAudioTrackSelected(track)
                channelActionListener?.onAudioFormatSelected(track.track)

                dialog?.dismiss()
                dialogRef?.dismiss()
            }

            val view = SelectorView(context).apply {
                dismissCallback = { onDismiss() }
                selectedCallback = {
                    onItemSelected(it.item as AudioTrackItem)
                }
                anyEventCallback = { onAnyEvent() }
                setItems(tracks.toDialogSelectorItems().toList())
            }
            // The !! throws if the SelectorView layout has no x9 view; the title is forced visible
            // with a fixed string.
            val titleView = view.findViewById<TextView>(R.id.x9)!!.apply {
                isVisible = true
                setText(R.string.p0)
            }
            // Existing layout params are reused or new ones are created, and either way they end
            // up full width and wrap-content height.
            view.layoutParams = ((view.layoutParams) ?: ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )).apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }

            dialogRef =
                AlertDialog.Builder(context, R.style.c)
                    .setView(view)
                    .create()
            dialogRef.show()
            // Stored only after show(), so the isShowing check guards later calls.
            dialog = dialogRef
        }
    }

    fun showInfoMessage(msg: String) {
        EventHelper.postNotification(msg, EventHelper.TypeNotification.INFORMATION, true, false, true, 0)
    }

    override fun showErrorToast() {
        val toast = ToastMessage.error(
            context, context.resources.getString(R.string.i),
            3000, false
        )
        // The error toast is centered on screen, overriding its default position.
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    override fun updateAudioSelector(
        label: String,
        enableSelect: Boolean
    ) {
        // Only the enable flag changes state here; it feeds the combined settings-button flag.
        setEnableSelectAudio(enableSelect)
    }

    override fun updateVideoResolution(
        heightResolution: Int,
        isAutoSelect: Boolean,
        enableSelect: Boolean
    ) {
        // The enable flag goes into the combined settings state before the badge is updated.
        setEnableSelectVideo(enableSelect)

        // The plural resource depends on auto-select, and the height is passed as the format
        // argument.
        val plurals = if (isAutoSelect) R.plurals.b else R.plurals.a
        val text = context.resources.getQuantityString(plurals, heightResolution * heightResolution, heightResolution)
        // Text is passed only when the height is above 0; for 0 or a negative value, null goes to
        // setTextOrGone.
        btSettingsBadgePlayback.setTextOrGone(
            text.takeIf { heightResolution > 0 }
        )
    }

    private fun setEnableSelectAudio(isEnable: Boolean) {
        enableSelectAudio = isEnable
        // The settings button stays enabled while either selection is allowed. For example, audio
        // true with video false enables it, and both false schedule the delayed disable.
        setEnablePlaybackSetting(enableSelectAudio || enableSelectVideo)
    }

    private fun setEnableSelectVideo(isEnable: Boolean) {
        enableSelectVideo = isEnable
        setEnablePlaybackSetting(enableSelectVideo || enableSelectAudio)
    }

    override fun updateChannelActions(
        favoriteVisible: Int,
        blockVisible: Int,
        aspectVisible: Int
    ) {
        // Each action is enabled only for VISIBLE; INVISIBLE and GONE both disable. None of the
        // buttons is ever hidden here.
        when (favoriteVisible) {
            View.VISIBLE -> enableButton(btnFavorite)
            else -> disableButton(btnFavorite)
        }

        when (blockVisible) {
            View.VISIBLE -> enableButton(btnBlock)
            else -> disableButton(btnBlock)
        }

        when (aspectVisible) {
            View.VISIBLE -> enableButton(btnAspect)
            else -> disableButton(btnAspect)
        }
    }

    override fun setPrevNextEpisodeKinozal(prevNextEpisodeKinozal: Pair<Boolean?, Boolean?>) {
        logMessage("test_epg", "setPrevNextEpisodeKinozal $prevNextEpisodeKinozal")

        // Channel prev/next show only when both sides are null; any non-null side hides them
        // together with the live button.
        if (prevNextEpisodeKinozal.first == null && prevNextEpisodeKinozal.second == null) {
            btnPrevious.visibility = View.VISIBLE
            btnNext.visibility = View.VISIBLE
        } else {
            btnPrevious.visibility = View.GONE
            btnNext.visibility = View.GONE
            btnLive.visibility = View.GONE
        }

        // Labels are fixed strings and content descriptions are cleared, unlike the Mediateka
        // variant, which uses program names.
        btnPreviousTextMediateka.text = context.getString(R.string.N2)
        btnPreviousMediateka.contentDescription = null

        btnNextTextMediateka.text = context.getString(R.string.M2)
        btnNextMediateka.contentDescription = null

        btnPreviousMediateka.findViewById<TextView>(R.id.P7)?.also {
            val season = (prevNextEpisodeKinozal.first as? MediatekaEpisode)?.seasonTitle
            it.visibility = season?.let { View.VISIBLE } ?: View.GONE
            it.text = season ?: ""
        }

        btnNextMediateka.findViewById<TextView>(R.id.N7)?.also {
            val season = (prevNextEpisodeKinozal.second as? MediatekaEpisode)?.seasonTitle
            it.visibility = season?.let { View.VISIBLE } ?: View.GONE
            it.text = season ?: ""
        }

        // Focus is moved before an episode button that holds it is hidden (Next on the last
        // episode), so it does not stay on a GONE view, as in resetLiveState.
        if (btnPreviousMediateka.hasFocus() && prevNextEpisodeKinozal.first != true ||
            btnNextMediateka.hasFocus() && prevNextEpisodeKinozal.second != true
        ) {
            btnPlayPause.requestFocus()
        }

        // Only an exact true shows an episode button; null and false both make it GONE. For
        // example, (true, false) shows previous and hides next, moving focus off next first.
        btnPreviousMediateka.isGone = prevNextEpisodeKinozal.first != true
        btnNextMediateka.isGone = prevNextEpisodeKinozal.second != true
    }

    override fun setPrevNextEpisodeMediateka(prevNextEpisodeMediateka: Pair<MediatekaProgram?, MediatekaProgram?>) {
        logMessage("test_epg", "setPrevNextEpisodeMediateka $prevNextEpisodeMediateka")

        // Each channel button shows only when its side has no program, and the live button is
        // hidden as soon as either side has one.
        btnPrevious.visibility = if (prevNextEpisodeMediateka.first == null) View.VISIBLE else View.GONE
        btnNext.visibility = if (prevNextEpisodeMediateka.second == null) View.VISIBLE else View.GONE
        if (prevNextEpisodeMediateka.first != null || prevNextEpisodeMediateka.second != null) {
            btnLive.visibility = View.GONE
        }

        // A null side sets null, which clears the label and the description.
        btnPreviousTextMediateka.text = prevNextEpisodeMediateka.first?.nameSeasonAndEpisode
        btnPreviousMediateka.contentDescription = prevNextEpisodeMediateka.first?.nameSeasonAndEpisode

        btnNextTextMediateka.text = prevNextEpisodeMediateka.second?.nameSeasonAndEpisode
        btnNextMediateka.contentDescription = prevNextEpisodeMediateka.second?.nameSeasonAndEpisode

        // The season label shows only for a MediatekaEpisode with a non-null seasonTitle;
        // otherwise it is GONE with empty text.
        btnPreviousMediateka.findViewById<TextView>(R.id.P7)?.also {
            val season = (prevNextEpisodeMediateka.first as? MediatekaEpisode)?.seasonTitle
            it.visibility = season?.let { View.VISIBLE } ?: View.GONE
            it.text = season ?: ""
        }

        btnNextMediateka.findViewById<TextView>(R.id.N7)?.also {
            val season = (prevNextEpisodeMediateka.second as? MediatekaEpisode)?.seasonTitle
            it.visibility = season?.let { View.VISIBLE } ?: View.GONE
            it.text = season ?: ""
        }

        // INVISIBLE keeps the button's layout space, unlike the GONE used by the Kinozal variant.
        // A NullProgram hides the episode button, yet being non-null it also hides the channel
        // button above. For example, (NullProgram, episode) leaves previous empty on both counts.
        btnPreviousMediateka.isInvisible = null == prevNextEpisodeMediateka.first ||
                prevNextEpisodeMediateka.first is MediatekaProgram.NullProgram
        btnNextMediateka.isInvisible = null == prevNextEpisodeMediateka.second ||
                prevNextEpisodeMediateka.second is MediatekaProgram.NullProgram
    }

    fun setUIToFilm(serial: Boolean) {
        // Live becomes GONE and unfocusable; because live is not VISIBLE, the next call forces
        // progress visible whatever it is passed.
        btnLive.visibility = View.GONE
        btnLive.isFocusable = false

        btnNext.visibility = View.GONE
        btnPrevious.visibility = View.GONE

        setPlaybackProgressVisibility(View.VISIBLE)
        // Clears any live progress left on the seek bar from a live stream.
        resetSeekBar()

        bottomLinePort?.setPaddingIfChanged(
            bottom = resources.getDimensionPixelSize(R.dimen.e)
        )
    }

    /**
     * These descriptions feed tvDescriptionFocusedView through requestChildFocus;
     * setPrevNextEpisodeMediateka later replaces the episode button descriptions.
     */
    fun setContentDescriptions() {
        btnPreviousTextMediateka.text = context.getString(R.string.N2)
        btnNextTextMediateka.text = context.getString(R.string.M2)

        btnPlayPause.contentDescription = context.getString(R.string.d0)
        btnNext.contentDescription = context.getString(R.string.c0)
        btnPrevious.contentDescription = context.getString(R.string.e0)
        btnRewind.contentDescription = context.getString(R.string.f0)
        btnForward.contentDescription = context.getString(R.string.b0)
        btnBlock.contentDescription = context.getString(R.string.Z)
        btnFavorite.contentDescription = context.getString(R.string.a0)
        btSettingsPlayback.contentDescription = context.getString(R.string.g0)

        btnLive.contentDescription = context.getString(R.string.h0)
        btnAspect.contentDescription = context.getString(R.string.Y)

        (btnLive.findViewWithTag<View>("text") as? TextView)?.also {
            it.setText(R.string.Y0)
        }
    }

    // endregion  user functions

    override fun requestChildFocus(child: View?, focused: View?) {
        super.requestChildFocus(child, focused)

        // Runs 100 ms later with the focused view captured now, so the description follows focus
        // once it has settled.
        postDelayed({ updateDescriptionFocusedView(focused) }, 100)
    }

    // Shows the content description of the focused view, if any.
    private fun updateDescriptionFocusedView(focused: View?) {
        tvDescriptionFocusedView?.apply {
            // Hidden only when the description is blank and this view itself is not focused. If
            // this view is focused and the description is blank, the text view stays visible with
            // empty text.
            visibility = if (focused?.contentDescription.isNullOrBlank() && !this@PlaybackView.isFocused)
                INVISIBLE
            else
                VISIBLE
        }

        tvDescriptionFocusedView?.text = focused?.contentDescription
    }

    /**
     * Undoes setUIToFilm: live and channel navigation are shown and the bottom padding returns to
     * 0. Only visibility changes here, so a live button disabled earlier is shown still disabled.
     */
    fun showPortControls() {
        btnLive.visibility = View.VISIBLE

        btnNext.visibility = View.VISIBLE
        btnPrevious.visibility = View.VISIBLE

        bottomLinePort?.setPaddingIfChanged(bottom = 0)
    }
}

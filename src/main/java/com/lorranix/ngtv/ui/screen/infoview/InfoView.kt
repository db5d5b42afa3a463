/*
 * Shows the info overlay for a playback screen: channel or film titles, a logo, a clock, live or
 * catch-up labels and two sets of action controls whose clicks go to one listener. The init block
 * inflates the binding, keeps references to its child views and wires every menu-side control to
 * onPrimaryClick and every home-side control to onSecondaryClick. A lazily started coroutine
 * refreshes the clock once a second, but only while timerShows is true, which open and close
 * toggle. The clock job is started on attach, cancelled on detach and rebuilt on the next attach.
 */
package com.lorranix.ngtv.ui.screen.infoview

import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.lorranix.common.extensions.setTextOrHide
import com.lorranix.common.utils.SystemGapTime
import com.lorranix.ngtv.R
import com.lorranix.ngtv.databinding.InfoViewBinding
import com.lorranix.ngtv.kinozal.FilmItem
import com.lorranix.ngtv.kinozal.data.model.HierarchyTitles
import com.lorranix.ngtv.mvp.view.Openable
import com.lorranix.ngtv.ui.screen.ScreenContract
import com.lorranix.ngtv.ui.screen.playback.PlaybackMode
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Clock refresh period in milliseconds; one second matches the seconds shown by the HH:mm:ss
 * format.
 */
const val TEXT_CLOCK_UPDATE_DELAY = 1000L

class InfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr), ScreenContract.InfoView {

    private var placeholder: Drawable? = null
    /**
     * Loaded on first read and cached in placeholder, so later reads return the same drawable; the
     * !! throws if the resource lookup gave null.
     */
    private val placeholderDrawable: Drawable
        get() {
            if (placeholder == null) {
                placeholder = AppCompatResources.getDrawable(context, R.drawable.g0)
            }
            return placeholder!!
        }
    /**
     * Stays null until setOnInteractionButtonClickListener is called, and until then every click
     * handler does nothing.
     */
    private var interactionButtonClickListener: ScreenContract.InfoView.InteractionButtonClickListener? = null

    var binding: InfoViewBinding
    var tvChannelName: TextView
    internal var tvCategoryName: TextView
    internal var tvProgramName: TextView
    internal var ivChannelLogo: ImageView
    internal var ivDivider: ImageView

    /**
     * These views are nullable and every use goes through ?., so a view absent from the layout
     * just skips its action.
     */
    internal var ibHome: ImageView? = null
    internal var ibMenu: ImageView? = null

    internal var ibMenuFullSide: View? = null
    internal var ibHomeFullSide: View? = null
    internal var textClock: TextView? = null
    internal var labelLive: View? = null
    internal var labelCatchup: View? = null
    internal var infoViewTopContent: View? = null
    var timerShows = false
    /**
     * Created lazily in init, so the loop does not run until onAttachedToWindow starts it.
     */
    var timerJob: Job
    init {
        binding = InfoViewBinding.inflate(LayoutInflater.from(context), this, true)

        val view = binding

        tvChannelName = view.secondText
        tvCategoryName = view.firstText
        tvProgramName = view.thirdText
        ivChannelLogo = view.arrowImage
        ivDivider = view.iconImage
        ibHome = view.closeButton
        ibHomeFullSide = view.bottomLayout
        ibMenuFullSide = view.menuLayout
        infoViewTopContent = view.infoLayout
        textClock = view.footerText
        labelLive = view.subtitleText
        labelCatchup = view.titleText
        ibMenu = view.backButton
        // The menu button, the menu side panel and that panel's child tagged "image" all lead to
        // onPrimaryClick.
        ibMenu?.setOnClickListener { onMenuButtonClick(it) }
        ibMenuFullSide?.setOnClickListener { onMenuFullSideClick(it) }
        ibMenuFullSide?.findViewWithTag<View>("image")?.setOnClickListener {
            onMenuImageClick(
                it
            )
        }
        // The home side mirrors the menu side, and all three of its controls lead to
        // onSecondaryClick.
        ibHome?.setOnClickListener { onHomeClick(it) }
        ibHomeFullSide?.setOnClickListener { onHomeFullSideClick(it) }
        ibHomeFullSide?.findViewWithTag<View>("image")?.setOnClickListener {
            onHomeImageClick(
                it
            )
        }
        // In portrait the small buttons start hidden; showMenu and hideMenu keep ibMenu consistent
        // with this rule.
        if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            ibHome?.visibility = View.GONE
            ibMenu?.visibility = View.GONE
        }
        timerJob = launchTimer()

        view.bottomLayout?.let {
            // Sets the navigation bar's bottom inset as the end margin of bottomLayout, e.g. a 48
            // px bar gives a 48 px marginEnd, and passes the insets on unchanged.
            ViewCompat.setOnApplyWindowInsetsListener(it) { v, insets ->
                val bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                val lp = v.layoutParams as ViewGroup.MarginLayoutParams
                lp.setMarginEnd(bottom)
                v.layoutParams = lp
                insets
            }
        }
    }

    /**
     * The scope is not tied to the view, so only the cancel in onDetachedFromWindow stops the
     * loop. While timerShows is false the loop still wakes every second but skips the update.
     */
    private fun launchTimer(): Job = CoroutineScope(Dispatchers.Default).launch(start = CoroutineStart.LAZY) {
        while (isActive) {
            if (timerShows) {
                val time = SystemGapTime.getElapsedSinceGap()
                withContext(Dispatchers.Main) {
                    // The value from SystemGapTime.getElapsedSinceGap() is treated as epoch
                    // milliseconds and formatted in the default time zone. The view is updated
                    // on Main because the loop itself runs on Dispatchers.Default.
                    textClock?.text = SimpleDateFormat("HH:mm:ss").format(Date(time))
                }
            }
            delay(TEXT_CLOCK_UPDATE_DELAY)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A cancelled job cannot be restarted, so a fresh lazy job replaces it; start() on a job
        // that is already active has no effect.
        if (timerJob.isCancelled) timerJob = launchTimer()
        timerJob.start()
    }

    override fun onDetachedFromWindow() {
        // Cancelling here stops the background loop from writing to textClock while the view is
        // off-window.
        timerJob.cancel()
        super.onDetachedFromWindow()
    }

    // Обработка нажатий
    private fun onMenuButtonClick(v: View) {
        interactionButtonClickListener?.onPrimaryClick()
    }

    private fun onMenuFullSideClick(v: View) {
        interactionButtonClickListener?.onPrimaryClick()
    }

    private fun onMenuImageClick(v: View) {
        interactionButtonClickListener?.onPrimaryClick()
    }

    private fun onHomeClick(v: View) {
        interactionButtonClickListener?.onSecondaryClick()
    }

    private fun onHomeFullSideClick(v: View) {
        interactionButtonClickListener?.onSecondaryClick()
    }

    private fun onHomeImageClick(v: View) {
        interactionButtonClickListener?.onSecondaryClick()
    }

    /**
     * All three panels start their animations at the same time; visibility is not changed here,
     * only animated.
     */
    fun playShowAnimations() {
        ibHomeFullSide?.startAnimation(AnimationUtils.loadAnimation(context, R.anim.i))
        ibMenuFullSide?.startAnimation(AnimationUtils.loadAnimation(context, R.anim.h))
        infoViewTopContent?.startAnimation(AnimationUtils.loadAnimation(context, R.anim.j))
    }

    fun playHideAnimations() {
        ibHomeFullSide?.startAnimation(AnimationUtils.loadAnimation(context, R.anim.e))
        ibMenuFullSide?.startAnimation(AnimationUtils.loadAnimation(context, R.anim.d))
        infoViewTopContent?.startAnimation(AnimationUtils.loadAnimation(context, R.anim.f))
    }

    /**
     * Setting timerShows makes the clock update on the loop's next tick, at most about one second
     * later.
     */
    override fun open() {
        this.visibility = View.VISIBLE
        timerShows = true
    }

    /**
     * ON_AIR shows only the live label; TIMESHIFT and CATCH_UP show only the catch-up label; null
     * or any other mode hides both.
     */
    fun updateLabelsForMode(playbackMode: PlaybackMode?) {
        when (playbackMode) {
            PlaybackMode.ON_AIR -> {
                labelLive?.visibility = View.VISIBLE
                labelCatchup?.visibility = View.GONE
            }
            PlaybackMode.TIMESHIFT, PlaybackMode.CATCH_UP -> {
                labelLive?.visibility = View.GONE
                labelCatchup?.visibility = View.VISIBLE
            }
            else -> {
                labelLive?.visibility = View.GONE
                labelCatchup?.visibility = View.GONE
            }
        }
    }

    override fun setOnStageChangedListener(onStateChangedListener: Openable.OnStateChangedListener?) {
        // Always throws, so callers of this contract method must not use it on this view.
        throw UnsupportedOperationException()
    }

    override fun close() {
        this.visibility = View.GONE
        timerShows = false
    }

    /**
     * isShown is true only when this view and all its ancestors are visible and it is attached, so
     * it can be false right after open().
     */
    override fun isOpen(): Boolean = isShown

    /**
     * The as? casts mean a label that is not a TextView keeps its text and no exception is thrown.
     */
    fun setLabelTexts() {
        (labelLive as? TextView)?.setText(R.string.s1)
        (labelCatchup as? TextView)?.setText(R.string.r1)
    }

    fun setCategoryName(categoryName: String?) {
        tvCategoryName.text = categoryName
        // INVISIBLE keeps the divider's space in the layout. setChannelName writes the same
        // divider, so the last call wins, e.g. setCategoryName("News") then setChannelName(null)
        // leaves it invisible.
        ivDivider.visibility = if (categoryName.isNullOrEmpty()) INVISIBLE else VISIBLE
    }

    fun setChannelLogo(urlLogo: String?) {
        // A null or empty URL shows the placeholder at once, and a failed load falls back to it in
        // onError; onSuccess needs no action.
        if (urlLogo.isNullOrEmpty()) {
            ivChannelLogo.setImageDrawable(placeholderDrawable)
        } else {
            Picasso.get().load(urlLogo).into(ivChannelLogo, object : Callback {
                override fun onSuccess() {}

                override fun onError(e: Exception) {
                    ivChannelLogo.setImageDrawable(placeholderDrawable)
                }
            })
        }
    }

    fun setChannelName(channelName: String?) {
        tvChannelName.text = channelName
        ivDivider.visibility = if (channelName.isNullOrEmpty()) INVISIBLE else VISIBLE
    }

    /**
     * On each side panel, focusability goes to its "image" child when one exists, otherwise to the
     * panel itself; image is reset between the two lookups so the home side cannot reuse the menu
     * side's child.
     */
    fun setFocusableActionButton(focusableActionButton: Boolean) {
        ibHome?.isFocusable = focusableActionButton
        ibMenu?.isFocusable = focusableActionButton
        var image: View? = null
        ibMenuFullSide?.findViewWithTag<View>("image")?.let { image = it }
        if (image != null) {
            image?.isFocusable = focusableActionButton
        } else {
            ibMenuFullSide?.isFocusable = focusableActionButton
        }
        image = null
        ibHomeFullSide?.findViewWithTag<View>("image")?.let { image = it }
        if (image != null) {
            image?.isFocusable = focusableActionButton
        } else {
            ibHomeFullSide?.isFocusable = focusableActionButton
        }
        // The container itself is always made non-focusable, so focus lands on the child controls.
        super.setFocusable(false)
    }

    fun setOnInteractionButtonClickListener(onInteractionButtonClickListener: ScreenContract.InfoView.InteractionButtonClickListener) {
        this.interactionButtonClickListener = onInteractionButtonClickListener
    }

    fun setProgramName(titleProgram: String?) {
        tvProgramName.text = titleProgram
        // Only null hides the program name; an empty string keeps it visible and blank, unlike the
        // isNullOrEmpty checks on the divider.
        val visibility = if (titleProgram != null) View.VISIBLE else View.GONE
        tvProgramName.visibility = visibility
    }

    fun setKinozalName(filmItem: FilmItem?) {
        // The channel-name slot shows the film's category, with null turned into an empty string.
        tvChannelName.setTextOrHide(filmItem?.categoryName.orEmpty())

        // The category slot prefers the hierarchy name and falls back to the film's own name when
        // there is no hierarchy.
        tvCategoryName.setTextOrHide(filmItem?.hierarchyTitles?.let { with(HierarchyTitles) { it.getName() } } ?: filmItem?.name)
        // Season and episode info is joined with a space, and it is null when the film has no
        // hierarchy titles.
        tvProgramName.setTextOrHide(filmItem?.hierarchyTitles?.let { with(HierarchyTitles) { it.infoSeasonEpisode(" ") } })
    }

    /**
     * Resets the category, logo (to the placeholder) and program name; the channel name is left as
     * it is.
     */
    fun clearInfo() {
        setCategoryName(null)
        setChannelLogo(null)
        setProgramName(null)
    }

    /**
     * While the menu is shown, ibMenu is hidden in portrait; hideMenu reverses this, and both swap
     * the icon and the panel's "text" label.
     */
    fun showMenu() {
        ivChannelLogo.visibility = View.VISIBLE
        ibMenu?.setImageResource(R.drawable.R)
        (ibMenuFullSide?.findViewWithTag<View>("text") as TextView?)?.setText(R.string.O)
        if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
            ibMenu?.visibility = View.GONE
    }

    fun hideMenu() {
        ivChannelLogo.visibility = View.GONE
        ibMenu?.setImageResource(R.drawable.q)
        (ibMenuFullSide?.findViewWithTag<View>("text") as TextView?)?.setText(R.string.l)
        if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
            ibMenu?.visibility = View.VISIBLE
    }
}

/*
 * A LinearLayout that inflates its own layout and shows one of three states: an icon with only the
 * secondary text, an icon with the main text, or seek feedback with the formatted playback time
 * above a bracketed, signed offset. Each method sets the icon, the text and the top padding it
 * needs. A method does not reset visibility it does not touch: tvMain stays GONE after
 * showSecondaryMessage until showMainMessage or showSeekProgress makes it visible again.
 */
package com.lorranix.ngtv.ui.screen.stateview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.lorranix.common.utils.TimeUtils
import com.lorranix.ngtv.R
import com.lorranix.ngtv.databinding.PlaybackStateContainerBinding

class PlaybackStateInfoOverlayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with attachToRoot true adds the layout to this view during construction, so the
     * view fields below can read from the binding at once; they must stay declared after it.
     */
    var binding: PlaybackStateContainerBinding = PlaybackStateContainerBinding.inflate(
        LayoutInflater.from(context),
        this, true
    )
    var imageView: ImageView = binding.stateImage
    var tvMain: TextView = binding.primaryText
    var tvSecondary: TextView = binding.secondaryText

    fun showSecondaryMessage() {
        imageView.setImageResource(R.drawable.X)
        tvMain.visibility = View.GONE
        tvSecondary.visibility = View.VISIBLE
        tvSecondary.setText(R.string.J1)
        // setPadding takes pixels, so this is a raw 10px top offset; both other methods set the
        // top padding back to 0.
        tvSecondary.setPadding(tvSecondary.paddingLeft, 10, tvSecondary.paddingRight, tvSecondary.paddingBottom)
    }

    fun showMainMessage() {
        imageView.setImageResource(R.drawable.X)
        tvMain.visibility = View.VISIBLE
        tvMain.setText(R.string.d3)
        tvMain.setPadding(tvMain.paddingLeft, 0, tvMain.paddingRight, tvMain.paddingBottom)
        tvSecondary.text = null
    }

    fun showSeekProgress(progressPlaybackMs: Long, seekOffset: Long, isBackward: Boolean) {
        val playbackTime = TimeUtils.formatDuration(progressPlaybackMs, short = false, includeSeconds = true)
        val offsetTime = TimeUtils.formatDuration(seekOffset, short = false, includeSeconds = true)
        // Only a positive offset gets an explicit "+"; zero and negative offsets show whatever
        // formatDuration returns, e.g. seekOffset 30000 gives "[+" followed by the formatted value
        // and "]".
        val sign = if (seekOffset > 0) "+" else ""

        // The icon depends only on isBackward, not on the sign of seekOffset.
        imageView.setImageResource(
            when (isBackward) {
                true -> R.drawable.F
                else -> R.drawable.E
            }
        )
        tvMain.visibility = View.VISIBLE
        tvMain.text = playbackTime

        tvSecondary.text = "[$sign$offsetTime]"
        tvSecondary.setPadding(tvSecondary.paddingLeft, 0, tvSecondary.paddingRight, tvSecondary.paddingBottom)
    }
}

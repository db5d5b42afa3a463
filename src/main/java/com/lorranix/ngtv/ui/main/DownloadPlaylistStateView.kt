/*
 * Overlay view that the playback presenter drives through PlaybackContract.View to show playlist
 * download progress, or an error with an action button and a block of contact lines. The
 * visibility of the whole view stands for open or closed, while showProgress, hideProgress and
 * resetState switch individual children. close resets the children before hiding, so the next open
 * starts with nothing shown. The view counts as locked while it is open and its progress bar is
 * visible.
 */
package com.lorranix.ngtv.ui.main

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.LifecycleOwner
import com.lorranix.ngtv.R
import com.lorranix.ngtv.databinding.ErrorViewBinding
import com.lorranix.ngtv.mvp.asLifecycleOwner
import com.lorranix.ngtv.mvp.view.Openable

class DownloadPlaylistStateView @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, set, defStyleAttr), PlaybackContract.View {

    /**
     * Inflates the layout with this view as parent and attaches it; binding must be declared above
     * the child fields because Kotlin runs property initializers in order.
     */
    var binding: ErrorViewBinding = ErrorViewBinding.inflate(LayoutInflater.from(context), this@DownloadPlaylistStateView, true)

    internal var ivError: ImageView = binding.error_icon
    internal var tvErrorMsg: TextView = binding.text
    internal var progressBar: ProgressBar = binding.error_progress
    internal var btnAction: Button = binding.button

    /**
     * Container for the four contact lines below; resetState hides it with GONE.
     */
    internal var llContainerCompany: LinearLayout = binding.error_layout
    var tvCompanyName: TextView = binding.tvError
    var tvPhone: TextView = binding.tvErrorLine1
    var tvUrl: TextView = binding.tvErrorLine2
    var tvIp: TextView = binding.tvErrorLine3
    var tvUniq: TextView = binding.tvErrorLine4


    init {
        // Starts with progress hidden. The company line always gets the u icon, even when that
        // drawable fails to load and comes back null; the phone and URL lines get an icon only
        // when theirs loads.
        progressBar.visibility = GONE
        tvCompanyName.setCompoundDrawablesWithIntrinsicBounds(
            getDrawable(R.drawable.u),
            null, null, null
        )
        getDrawable(R.drawable.Y)?.let { phone ->
            tvPhone.setCompoundDrawablesWithIntrinsicBounds(
                phone,
                null, null, null
            )
        }
        getDrawable(R.drawable.H)?.let { url ->
            tvUrl.setCompoundDrawablesWithIntrinsicBounds(
                url,
                null, null, null
            )
        }
    }

    private fun getDrawable(resIdDrawable: Int): Drawable? = AppCompatResources.getDrawable(context, resIdDrawable)


    override fun open() {
        visibility = VISIBLE
    }

    /**
     * Hides only the bar; the error icon, message and button stay GONE if showProgress hid them,
     * so callers must make them visible again.
     */
    override fun hideProgress() {
        progressBar.visibility = GONE
    }

    /**
     * GONE, not INVISIBLE, so the hidden error widgets give up their space to the progress bar;
     * the check skips a redundant visibility set.
     */
    override fun showProgress() {
        ivError.visibility = GONE
        tvErrorMsg.visibility = GONE
        btnAction.visibility = GONE
        if (progressBar.visibility != VISIBLE) progressBar.visibility = VISIBLE
    }

    override fun close() {
        resetState()
        visibility = GONE
    }

    override fun isOpen(): Boolean {
        return visibility == VISIBLE
    }

    override fun setOnStageChangedListener(onStateChangedListener: Openable.OnStateChangedListener?) {
        throw UnsupportedOperationException()
    }

    override val viewContext: Context
        get() = context

    /**
     * Resolved from the context on each read, not cached.
     */
    override val lifecycleOwner: LifecycleOwner
        get() = context.asLifecycleOwner()

    /**
     * The error widgets use INVISIBLE so they keep their layout space, while the progress bar and
     * contact block are removed with GONE. Clearing the listener stops an earlier action from
     * firing after the view is reused.
     */
    fun resetState() {
        // hide everything
        progressBar.visibility = GONE
        ivError.visibility = INVISIBLE
        tvErrorMsg.visibility = INVISIBLE
        btnAction.visibility = INVISIBLE
        // clear action
        btnAction.setOnClickListener(null)
        llContainerCompany.visibility = GONE
    }

    /**
     * True only while the view is open and showing progress; a closed view or hidden progress both
     * give false.
     */
    override fun isLocked(): Boolean {
        return isOpen() && progressBar.visibility == VISIBLE
    }


    companion object {
        private val TAG = DownloadPlaylistStateView::class.java.simpleName
    }
}

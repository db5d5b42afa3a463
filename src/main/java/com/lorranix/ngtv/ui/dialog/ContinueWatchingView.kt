/*
 * Holds the widgets of a continue-watching entry: its binding, channel logo, names, date, progress
 * bar and progress time.
 */
package com.lorranix.ngtv.ui.dialog

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.lorranix.ngtv.databinding.ViewContinueWatchingBinding

class ContinueWatchingView protected constructor() : LinearLayout(null) {
    /**
     * Every field is lateinit, and reading one before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ViewContinueWatchingBinding

    lateinit var ivChannelLogo: ImageView
    lateinit var tvChannelName: TextView
    lateinit var tvProgramName: TextView
    lateinit var tvProgramDate: TextView
    lateinit var progressBar: ProgressBar
    lateinit var tvTimeProgress: TextView
}

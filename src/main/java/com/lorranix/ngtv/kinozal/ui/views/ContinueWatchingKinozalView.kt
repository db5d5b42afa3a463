/*
 * A LinearLayout holding a view binding and lateinit references to a channel logo, texts and a
 * progress bar. Each lateinit field throws if read before it is assigned, as
 * LogoFallbackCallback's logo access would.
 */
package com.lorranix.ngtv.kinozal.ui.views

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.lorranix.ngtv.databinding.ViewContinueWatchingBinding

class ContinueWatchingKinozalView protected constructor() : LinearLayout(null) {

    lateinit var binding: ViewContinueWatchingBinding

    lateinit var ivChannelLogo: ImageView
    lateinit var tvChannelName: TextView
    lateinit var tvProgramName: TextView
    lateinit var tvProgramDate: TextView
    lateinit var progressBar: ProgressBar
    lateinit var tvTimeProgress: TextView
}

/*
 * Marks the view port expanded when a transition ends at the Y8 state and clears the flag for any
 * other end state. viewPort must be set before the first completion.
 */
package com.lorranix.ngtv.mediateka.ui.port

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.TransitionAdapter
import com.lorranix.ngtv.R

class MediatekaViewPortTransitionListener : TransitionAdapter() {

    lateinit var viewPort: MediatekaViewPort

    override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
        viewPort.setExpanded(currentId == R.id.Y8)
    }
}

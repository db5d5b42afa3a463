/*
 * Shows five dots and moves a highlight across them in a loop on the main thread. init inflates
 * the layout, collects the dots into list in order and starts the animation. onDetachedFromWindow
 * cancels the loop, and onAttachedToWindow restarts it only when no active job exists, so
 * attaching right after construction does not start a second loop.
 */
package com.lorranix.omegatv.auth.ui.b2c.dialog.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorranix.omegatv.auth.ui.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ProgressBarDots @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val list = mutableListOf<ImageView>()

    private var job: Job? = null

    var iv1 : ImageView
    var iv2 : ImageView
    var iv3 : ImageView
    var iv4 : ImageView
    var iv5 : ImageView

init {
    val view = View.inflate(context, R.layout.F, this)
    iv1 = view.findViewById<ImageView>(R.id.Y1)
    iv2 = view.findViewById<ImageView>(R.id.Z1)
    iv3 = view.findViewById<ImageView>(R.id.a2)
    iv4 = view.findViewById<ImageView>(R.id.b2)
    iv5 = view.findViewById<ImageView>(R.id.c2)
    list.add(iv1)
    list.add(iv2)
    list.add(iv3)
    list.add(iv4)
    list.add(iv5)
    doAnimation()

}
    // Highlights one dot at a time, moving to the next every 300 ms
    private fun doAnimation() {
        var count = 0
        job = CoroutineScope(Dispatchers.Main).launch {
            delay(300)
            do {

                // Wraps after the last dot: count runs from 0 to 4, becomes 5 after the fifth dot
                // and is reset here, so one full cycle takes 5 × 300 = 1500 ms.
                if (count >= list.size) {
                    count = 0
                }
                // Clearing every dot first leaves exactly one white dot at each step.
                list.forEach { v ->
                    v.clearColorFilter()
                }
                list[count].setColorFilter(Color.WHITE)
                count++
                delay(300)
            } while (true)

        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (job?.isActive != true) {
            // count is local to each doAnimation call, so a restart begins again from the first
            // dot.
            doAnimation()
        }
    }

    override fun onDetachedFromWindow() {
        job?.cancel()
        job = null
        super.onDetachedFromWindow()
    }

}

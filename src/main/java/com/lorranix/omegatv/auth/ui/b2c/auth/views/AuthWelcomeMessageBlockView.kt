/*
 * Shows a block of four page-indicator progress bars and animates them on the main thread as a
 * repeating sequence. The first setInfo call records the bars and starts a coroutine. Every 100 ms
 * that coroutine adds one unit to the current bar. When the bar reaches 100 it moves on to the
 * next one, and after the last bar it empties all of them and starts over. The shared fields
 * working, time and indexPb carry the loop's state. Detaching from the window cancels the loop.
 */
package com.lorranix.omegatv.auth.ui.b2c.auth.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import com.lorranix.omegatv.auth.ui.b2c.auth.model.BaseMessage
import com.lorranix.omegatv.auth.ui.databinding.ViewAuthWelcomeMessageBlockBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AuthWelcomeMessageBlockView constructor(
    context: Context,
    attributeSet: AttributeSet,
) : ConstraintLayout(context, attributeSet) {

    /**
     * Guards setInfo so the bars are registered and the loop launched only once, even if setInfo
     * is called again.
     */
    var working: Boolean = false
    /**
     * Progress of the bar being filled, counted from 0 up to MAX_PERCENTAGE.
     */
    var time: Int = 0
    /**
     * Index into pbIds of the bar being filled, exposed as LiveData so observers see each page
     * change.
     */
    var indexPb = MutableLiveData<Int>()
    val pbIds = ArrayList<ProgressBar>()
    private var animation: Job? = null

    /**
     * Inflated without attaching, then added as the only child in init.
     */
    val binding = ViewAuthWelcomeMessageBlockBinding
        .inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
    }

    fun setInfo(list: List<BaseMessage>) {
        if (!working) {
            working = true
            indexPb.value = 0
            pbIds.add(binding.pageIndicator1.progressBar)
            pbIds.add(binding.pageIndicator2.progressBar)
            pbIds.add(binding.pageIndicator3.progressBar)
            pbIds.add(binding.pageIndicator4.progressBar)
            // Fills the current progress bar step by step, then moves to the next one and restarts after the last
            animation = CoroutineScope(Dispatchers.Main).launch {
                delay(WAIT_AND_ANIM)
                // With 100 ticks of 100 ms each, one bar fills in about 10 s and all four in about
                // 40 s.
                while (true) {
                    time++
                    pbIds[indexPb.value!!].progress = time
                    if (time >= MAX_PERCENTAGE) {
                        time = 0
                        // Example: at index 3, which is lastIndex of four bars, every bar is reset
                        // to 0 and the index goes back to 0.
                        if (indexPb.value != pbIds.lastIndex) indexPb.value = indexPb.value!! + 1
                        else {
                            for (progressBar in pbIds)
                                progressBar.progress = LACK_OF_ANIMATION
                            indexPb.value = FIRST_PB
                        }
                    }
                    delay(WAIT_AND_ANIM)
                }
            }
        }
    }

    /** The loop ends with the view, so it no longer ticks or holds the view once the page is gone. */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animation?.cancel()
    }

    companion object {
        const val FIRST_PB = 0
        const val WAIT_AND_ANIM = 100L
        const val LACK_OF_ANIMATION = 0
        const val MAX_PERCENTAGE = 100
    }

}

/*
 * Animates a wrapped Android view in or out and switches its visibility to show or hide the clock.
 * Open state is read back from visibility alone, so isOpen is true only while the view is VISIBLE.
 * Each open or close notifies the registered listener, which ClockPresenter relays onward.
 */
package com.lorranix.ngtv.ui.clock

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.lifecycle.LifecycleOwner
import com.lorranix.ngtv.R
import com.lorranix.ngtv.mvp.asLifecycleOwner
import com.lorranix.ngtv.mvp.view.Openable

class ClockView(
    private val view: android.view.View
) : ClockContract.View {



    private var stateListener: Openable.OnStateChangedListener? = null

    override fun open() {
        val animation: Animation =
            AnimationUtils.loadAnimation(view.context, R.anim.a
            )
        view.startAnimation(animation)
        // Raises the clock above its sibling views so the overlay is drawn on top.
        view.bringToFront()
        view.visibility = android.view.View.VISIBLE
        // The listener is told right away, before the animation finishes.
        stateListener?.onStateChanged(true)
    }

    override fun close() {
        val animation: Animation =
            AnimationUtils.loadAnimation(view.context, R.anim.b
            )
        view.startAnimation(animation)
        view.visibility = android.view.View.GONE
        stateListener?.onStateChanged(false)
    }

    override fun isOpen(): Boolean {
        return view.visibility == android.view.View.VISIBLE
    }


    /**
     * This is resolved from the view's context on every access.
     */
    override val lifecycleOwner: LifecycleOwner
        get() = view.context.asLifecycleOwner()

    override val viewContext: android.content.Context
        get() = view.context

    override fun setOnStageChangedListener(onStateChangedListener: Openable.OnStateChangedListener?) {
        stateListener = onStateChangedListener
    }
}

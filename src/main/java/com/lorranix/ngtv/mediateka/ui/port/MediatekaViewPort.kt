/*
 * A portrait container that switches between a MotionLayout screen and a ProgramDetailView,
 * showing one and hiding the other with each switch. showProgram loads a program into the detail
 * view, and showProgramDetail and showMotionLayout swap which one is visible. Each time the
 * paid-content click handler is set, it is also passed to the detail view. isExpanded is written
 * from outside by the transition listener. The lateinit views must be assigned before any method
 * uses them; otherwise Kotlin throws UninitializedPropertyAccessException.
 */
package com.lorranix.ngtv.mediateka.ui.port

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.constraintlayout.motion.widget.MotionLayout
import com.lorranix.ngtv.R
import com.lorranix.ngtv.mediateka.data.model.MediatekaProgram
import com.lorranix.ngtv.mediateka.ui.program_detail.ProgramDetailView
import com.lorranix.ngtv.ui.portraitmenu.views.PopupWindowPortrait

class MediatekaViewPort protected constructor() : FrameLayout(null) {

    var spanCountContent: Int = 0
        private set

    /**
     * Written through setExpanded by MediatekaViewPortTransitionListener after each completed
     * transition; this class never reads it.
     */
    private var isExpanded: Boolean = false

    fun setExpanded(expanded: Boolean) {
        this.isExpanded = expanded
    }

    fun showMotionLayout() {
        programDetailView.visibility = View.GONE
        motionLayout.visibility = View.VISIBLE
    }

    fun transitionToInitial() {
        motionLayout.transitionToState(R.id.Z8)
    }

    private var paidContentListener: (Int, MediatekaProgram) -> Unit = EmptyPaidContentListener

    /**
     * The getter returns the stored handler, which starts as the no-op listener. The setter keeps
     * the handler and the detail view's copy in step.
     */
    var listenerOnClickPaidContent: (Int, MediatekaProgram) -> Unit
        get() = paidContentListener
        set(value) {
            paidContentListener = value
            programDetailView.listenerOnClickPaidContent = value
        }

    val programsDetailLevel: ProgramDetailView get() = programDetailView

    lateinit var popupWindow: PopupWindowPortrait
        private set

    private lateinit var motionLayout: MotionLayout
    private lateinit var programDetailView: ProgramDetailView
    private lateinit var buttonGenre: Button

    fun showProgramDetail() {
        programDetailView.visibility = View.VISIBLE
        motionLayout.visibility = View.GONE
    }

    fun showProgram(program: MediatekaProgram) {
        // Resets the detail view before each setData call, including when the same view is reused
        // for another program.
        programDetailView.reset()
        programDetailView.setData(program)
    }

    fun showPopup(view: View) {
        popupWindow.showContent(this, view)
    }

    fun setTextButtonGenre(text: String) = buttonGenre.setText(text)
    fun setTextButtonGenre(textId: Int) = buttonGenre.setText(textId)
}

/*
 * Screen container for the Kinozal catalog. It shows or hides its sort, filter and search controls
 * according to the flags of the current category, and sends an unconsumed back press to the
 * presenter so it returns to TV. It consumes every touch it receives.
 */
package com.lorranix.ngtv.kinozal.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.lorranix.common.utils.AndroidUtil
import com.lorranix.ngtv.catalog.data.CatalogMenuItem
import com.lorranix.ngtv.kinozal.ui.presenters.KinozalPresenter
import com.lorranix.ngtv.mvp.view.Openable
import javax.inject.Inject

class KinozalView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    @Inject
    lateinit var presenter: KinozalPresenter
    var onStateChangedListener: Openable.OnStateChangedListener? = null
    /**
     * Each button reference is nullable and used only through ?., so the calls on them do nothing
     * while the reference is null.
     */
    private var menuButton: View? = null
    private var sortButton: View? = null
    private var filterButton: View? = null
    private var searchButton: View? = null


    /**
     * Checks this view is on screen
     *
     * @return true if shown.
     */
    val isVisible: Boolean
        get() = visibility == VISIBLE

    // Does nothing; the listener is kept in onStateChangedListener.
    fun setOnStageChangedListener(listener: Openable.OnStateChangedListener?) {
    }

    /**
     * The category argument is not read; the method only simulates a click on the menu button.
     */
    fun selectCategory(category: CatalogMenuItem) {
        menuButton?.performClick()
    }

    fun updateControls(category: CatalogMenuItem?) {
        // A null category hides all three controls.
        sortButton?.visibility = if (category != null && category.canSorted) VISIBLE else GONE
        filterButton?.visibility = if (category != null && category.canFilter) VISIBLE else GONE
        searchButton?.visibility = if (category != null && category.canSearch) VISIBLE else GONE
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val dispatchKeyEvent: Boolean = super.dispatchKeyEvent(event)
        // Only an unconsumed ACTION_DOWN of the back key goes to returnToTv, so children that
        // handle back keep priority.
        return if (!dispatchKeyEvent && event.action == KeyEvent.ACTION_DOWN && AndroidUtil.isBackKey(
                event.keyCode
            )
        ) {
            presenter.returnToTv()
            true
        } else {
            dispatchKeyEvent
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Children still receive the event, but its result is ignored and true is returned, so no
        // touch passes through to views behind this one.
        super.dispatchTouchEvent(ev)
        return true
    }
}

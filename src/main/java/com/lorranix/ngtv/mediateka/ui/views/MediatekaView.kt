/*
 * Drawer panel that opens and closes by switching its own visibility, and reports each change to a
 * single registered listener. open() opens the drawer-level interactors stored under keys 5 and 6,
 * detaches the header drawer, becomes visible, and then tells the key-5 level it is shown. close()
 * closes every interactor in the list, reattaches the header and sets GONE. isOpen() reads
 * visibility directly, so any other code that changes visibility also changes the reported state.
 */
package com.lorranix.ngtv.mediateka.ui.views

import android.graphics.Rect
import android.util.SparseArray
import android.view.View
import android.widget.FrameLayout

import com.lorranix.ngtv.mediateka.ui.programs.grid.GridHeaderView
import com.lorranix.ngtv.mvp.view.Openable
import com.lorranix.ngtv.widgets.multileveldrawer.content.DrawerLevelInteractor
import com.lorranix.ngtv.widgets.multileveldrawer.header.HeaderDrawer
import com.lorranix.ngtv.widgets.multileveldrawer.header.HeaderDrawerView

class MediatekaView protected constructor() : FrameLayout(null), Openable {

    companion object

    var headerDrawer: HeaderDrawerView? = null
    var llDrawerContent: FrameLayout? = null
    var llDrawerList: FrameLayout? = null
    var headerGridDrawer: GridHeaderView? = null

    private var stateChangedListener: Openable.OnStateChangedListener? = null
    private var drawerLevelInteractors = SparseArray<Any>()
    private var interactors = arrayListOf<DrawerLevelInteractor<*>>()

    override fun open() {
        (drawerLevelInteractors.get(5) as DrawerLevelInteractor<*>).open()
        (drawerLevelInteractors.get(6) as DrawerLevelInteractor<*>).open()
        headerDrawer!!.onDetach()
        visibility = View.VISIBLE
        (drawerLevelInteractors.get(5) as DrawerLevelInteractor<*>).onShown()
        stateChangedListener?.onStateChanged(true)
    }

    fun clearDrawerList() {
        llDrawerList!!.removeAllViews()
    }

    override fun close() {
        interactors.forEach { it.close() }
        headerDrawer!!.onAttach()

        visibility = View.GONE
        stateChangedListener?.onStateChanged(false)
    }

    override fun isOpen(): Boolean = this.visibility == View.VISIBLE

    override fun focusSearch(focused: View?, direction: Int): View? {
        // When the normal search finds no next view, focus stays on the current view instead of
        // leaving the panel. A null focused view still gives null.
        return super.focusSearch(focused, direction) ?: focused
    }



    val headerInteractor: HeaderDrawer?
        get() = headerDrawer

    override fun setOnStageChangedListener(onStateChangedListener: Openable.OnStateChangedListener?) {
        stateChangedListener = onStateChangedListener
    }
    /**
     * The drawer list's children are removed each time the panel leaves the window, so a later
     * attach starts with an empty list.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clearDrawerList()
    }

    /**
     * Always reports that no descendant took focus, so a focus request on this view does not pass
     * focus to its children by this path.
     */
    override fun onRequestFocusInDescendants(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        return false
    }
}

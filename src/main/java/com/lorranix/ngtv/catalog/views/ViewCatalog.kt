/*
 * Base FrameLayout for catalog screens. It can save the focused descendant, request focus on it
 * again later, and requires subclasses to restore their state in refreshState.
 */
package com.lorranix.ngtv.catalog.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

abstract class ViewCatalog(
        context: Context,
        attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    var dumpFocusedView: View? = null

    fun rememberFocus() {
        val focus = findFocus()
        focus?.also { dumpFocusedView = focus }
    }

    fun restoreFocus(): Boolean {
        // The saved view is cleared even when requestFocus fails.
        val result = dumpFocusedView?.requestFocus() ?: false
        dumpFocusedView = null
        return result
    }

    /**
     * Позволяет вьюхе, восстановить свое состояние
     */
    abstract fun refreshState()
}

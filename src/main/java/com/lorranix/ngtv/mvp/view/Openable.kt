/*
 * Declares a contract for components that can be opened, closed, locked and observed for
 * open-state changes.
 */
package com.lorranix.ngtv.mvp.view

interface Openable {
    fun open()
    fun close()
    fun isOpen(): Boolean = false
    fun isLocked(): Boolean = false
    fun setOnStageChangedListener(onStateChangedListener: OnStateChangedListener?)

    interface OnStateChangedListener {
        fun onStateChanged(opened: Boolean)
    }
}

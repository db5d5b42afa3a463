/*
 * Lets holders ask which item is current and which are selected.
 */
package com.lorranix.ngtv.kinozal.ui.viewholders

interface SelectorCallback<T> {
    fun getCurrentItem(): T?

    fun getSelectedItems(): Set<T>?
}

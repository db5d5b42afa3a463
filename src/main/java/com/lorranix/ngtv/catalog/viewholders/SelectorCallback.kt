/*
 * Lets holders ask which item is current and which items are selected.
 */
package com.lorranix.ngtv.catalog.viewholders

interface SelectorCallback<T> {
    fun getCurrentItem(): T?
    fun getSelectedItems(): Set<T>?
}

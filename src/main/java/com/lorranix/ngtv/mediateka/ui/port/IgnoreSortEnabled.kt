/*
 * Default receiver for the sort-enabled flag; the Boolean is discarded.
 */
package com.lorranix.ngtv.mediateka.ui.port

internal object IgnoreSortEnabled : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
    }
}

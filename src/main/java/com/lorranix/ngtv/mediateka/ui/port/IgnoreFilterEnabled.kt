/*
 * Default receiver for the filter-enabled flag; the Boolean is discarded.
 */
package com.lorranix.ngtv.mediateka.ui.port

internal object IgnoreFilterEnabled : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
    }
}

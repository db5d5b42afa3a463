/*
 * Wraps a view callback, so each invoke or dispatchView call forwards the view to it.
 */
package com.lorranix.ngtv.mediateka.ui

import android.view.View

internal class ViewDispatcher(private val receiver: ((View) -> Unit)): (View) -> Unit {
    override fun invoke(view: View) = dispatchView(view)

    fun dispatchView(view: View) = receiver(view)
}

/*
 * Copies a toggled widget's checked state into the interactor filters' HD-only flag on every call.
 */
package com.lorranix.ngtv.mediateka.ui

import android.widget.Checkable

internal class FilterToggleListener(private val presenter: MediatekaPresenter) : (Checkable) -> Unit {
    override fun invoke(widget: Checkable) = presenter.mediatekaInteractor.getFilters().setOnlyHd(widget.isChecked)
}

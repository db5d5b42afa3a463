package com.lorranix.ngdialogs

import android.view.View

/**
 * Requests focus on [view], if it is set, when invoked with a dialog.
 */

class DefaultFocusView(var view: View? = null) : (NGDialog) -> Unit {

    /**
     * Requests focus for the given dialog.
     */
    override fun invoke(dialog: NGDialog) {
        focusDialog(dialog)
    }

    private fun focusDialog(dialog: NGDialog) {
        // Does nothing while view is null; the dialog argument is not used.
        view?.requestFocus()
    }
}

package com.lorranix.ngdialogs

import androidx.appcompat.widget.AppCompatButton

class DefaultFocusButton(private val targetView: AppCompatButton) : (NGDialog) -> Unit {

    /**
     * Requests focus on the target button for the given dialog.
     */
    override fun invoke(dialog: NGDialog) {
        focusDialog(dialog)
    }

    private inline fun focusDialog(dialog: NGDialog) {
        // Focus always goes to targetView; the dialog argument is ignored.
        targetView.requestFocus()
    }
}
